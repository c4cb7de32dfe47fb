/*
 * VoiceAccountService on table voice_account_type for the module instance of the call; the types
 * with mid 0 belong to every voice instance.
 */
package ru.seltevo.bgbilling.modules.voice.server.service;

import java.util.List;

import jakarta.jws.WebService;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.BGIllegalArgumentException;
import ru.seltevo.bgbilling.common.BGMessageException;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.modules.voice.common.bean.VoiceAccountType;
import ru.seltevo.bgbilling.modules.voice.common.service.VoiceAccountService;
import ru.seltevo.common.model.IdTitle;

@WebService(endpointInterface = "ru.seltevo.bgbilling.modules.voice.common.service.VoiceAccountService")
public class VoiceAccountServiceImpl
	extends AbstractService
	implements VoiceAccountService
{
	@Override
	public List<IdTitle> voiceAccountSpecTitleList()
		throws BGException
	{
		// The module check comes first, so a call without a module instance fails before any query
		// runs.
		checkModule();
		// The mid filter takes both shared and instance types: with moduleId 3 the list holds the
		// types of mid 0 and mid 3, sorted by title.
		return tryReturn( () -> ServerContext.select( "SELECT id, title FROM voice_account_type WHERE mid IN (0, ?) ORDER BY title",
			rs -> new IdTitle( rs.getInt( "id" ), rs.getString( "title" ) ), moduleId ) );
	}

	@Override
	public VoiceAccountType voiceAccountTypeGet( int id )
		throws BGException
	{
		checkModule();
		// Uses the same mid filter as the list, so a type of another instance, e.g. mid 5 asked
		// for from instance 3, gives no row.
		List<VoiceAccountType> types = tryReturn( () -> ServerContext.select( "SELECT * FROM voice_account_type WHERE id=? AND mid IN (0, ?)",
			rs -> {
				VoiceAccountType type = new VoiceAccountType().setNeedPhone( rs.getBoolean( "need_phone" ) )
					.setNeedLines( rs.getBoolean( "need_lines" ) ).setNeedLogin( rs.getBoolean( "need_login" ) );
				// setId and setTitle come from IdTitle, so they are called on the built object
				// separately, and type itself is returned.
				type.setId( rs.getInt( "id" ) ).setTitle( rs.getString( "title" ) );
				return type;
			}, id, moduleId ) );
		// No matching row gives a BGMessageException naming the id rather than a null result.
		if( types.isEmpty() )
		{
			throw new BGMessageException( "Тип аккаунта не найден: " + id );
		}
		return types.get( 0 );
	}

	private void checkModule()
		throws BGException
	{
		// moduleId comes from AbstractService; zero or a negative value means that no module
		// instance was chosen for the call.
		if( moduleId <= 0 )
		{
			throw new BGIllegalArgumentException( "Не выбран модуль" );
		}
	}
}
