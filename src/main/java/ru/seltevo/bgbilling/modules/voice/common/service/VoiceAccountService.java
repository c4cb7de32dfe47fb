/*
 * Voice accounts of a voice module instance (the module id of the call): their types.
 */
package ru.seltevo.bgbilling.modules.voice.common.service;

import java.util.List;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.modules.voice.common.bean.VoiceAccountType;
import ru.seltevo.common.model.IdTitle;

@WebService
public interface VoiceAccountService
{
	/**
	 * The account types of the module instance, its own and the common ones, by title.
	 */
	@WebMethod
	List<IdTitle> voiceAccountSpecTitleList()
		throws BGException;

	/**
	 * The account type with this id, if the module instance has it.
	 */
	@WebMethod
	VoiceAccountType voiceAccountTypeGet( @WebParam(name = "id") int id )
		throws BGException;
}
