/*
 * A voice account type (table voice_account_type): which columns an account of the type needs
 * besides the contract, the start date and the comment.
 */
package ru.seltevo.bgbilling.modules.voice.common.bean;

import ru.seltevo.common.model.IdTitle;

public class VoiceAccountType
	extends IdTitle
{
	private boolean needPhone;
	private boolean needLines;
	private boolean needLogin;

	public boolean isNeedPhone()
	{
		return needPhone;
	}

	public VoiceAccountType setNeedPhone( boolean needPhone )
	{
		this.needPhone = needPhone;
		return this;
	}

	/**
	 * Whether an account of the type needs a line count.
	 */
	public boolean isNeedLines()
	{
		return needLines;
	}

	public VoiceAccountType setNeedLines( boolean needLines )
	{
		this.needLines = needLines;
		return this;
	}

	/**
	 * Whether an account of the type needs a login and a password.
	 */
	public boolean isNeedLogin()
	{
		return needLogin;
	}

	public VoiceAccountType setNeedLogin( boolean needLogin )
	{
		this.needLogin = needLogin;
		return this;
	}
}
