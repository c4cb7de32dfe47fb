/*
 * LoaderService: runs the loader utility named by its class, if it is one of this program's, in
 * the call's transaction.
 */
package ru.seltevo.bgbilling.kernel.contract.loader.server.service;

import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import jakarta.jws.WebService;

import org.json.JSONObject;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.BGMessageException;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.contract.loader.common.service.LoaderService;
import ru.seltevo.bgbilling.kernel.contract.loader.server.LoaderServUtil;
import ru.seltevo.bgbilling.kernel.contract.loader.server.utils.LoaderImportVoiceServUtil;

@WebService(endpointInterface = "ru.seltevo.bgbilling.kernel.contract.loader.common.service.LoaderService")
public class LoaderServiceImpl
	extends AbstractService
	implements LoaderService
{
	/**
	 * The loader utilities of this program, by class name.
	 */
	private static final Map<String, Supplier<LoaderServUtil>> UTILS = Map.of(
		LoaderImportVoiceServUtil.class.getName(), LoaderImportVoiceServUtil::new );

	@Override
	public String doUtil( String className, String data, String config )
		throws BGException
	{
		Supplier<LoaderServUtil> util = UTILS.get( className );
		if( util == null )
		{
			throw new BGMessageException( "Неизвестная утилита загрузки: " + className );
		}
		return tryReturn( () -> util.get().doUtil( context, Objects.toString( data, "" ), new JSONObject( config ) ) );
	}
}
