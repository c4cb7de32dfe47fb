/*
 * A server loader utility: loads a text in the transaction of a LoaderService call.
 */
package ru.seltevo.bgbilling.kernel.contract.loader.server;

import org.json.JSONObject;

import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;

public interface LoaderServUtil
{
	/**
	 * Loads the text with the settings of the config; returns a report for the user.
	 */
	String doUtil( ServerContext context, String data, JSONObject config )
		throws Exception;
}
