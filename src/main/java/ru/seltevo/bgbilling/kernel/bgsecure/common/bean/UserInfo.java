/*
 * A user of the program (table user): id, login and name, shown by name.
 */
package ru.seltevo.bgbilling.kernel.bgsecure.common.bean;

import ru.seltevo.common.model.IdTitle;

public class UserInfo
	extends IdTitle
{
	private String login;

	public String getLogin()
	{
		return login;
	}

	public UserInfo setLogin( String login )
	{
		this.login = login;
		return this;
	}
}
