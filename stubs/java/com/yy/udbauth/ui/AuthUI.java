/*
 * Stand-in for the account SDK's own sign-in pages (further verification after a password
 * login). There is no account server behind them, so asking for a verification page answers
 * the listener with a cancel at once.
 */
package com.yy.udbauth.ui;

import android.app.Activity;
import android.content.Context;

import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.AuthSDK;
import com.yy.udbauth.ui.style.PageStyle;
import com.yy.udbauth.ui.tools.OnUdbAuthListener;
import com.yy.udbauth.ui.tools.OpreateType;

import java.util.ArrayList;

public class AuthUI
{
	private static final AuthUI sInstance = new AuthUI();

	private PageStyle mPageStyle;

	public static AuthUI getInstance()
	{
		return sInstance;
	}

	public boolean init(Context context, String appId, String appKey, String terminalType,
			boolean isEncrypt, String extra)
	{
		return AuthSDK.init(context, appId, appKey, terminalType, isEncrypt, extra);
	}

	public void resetLayoutRes()
	{
		mPageStyle = null;
	}

	public void setGlobalPageStyle(PageStyle pageStyle)
	{
		mPageStyle = pageStyle;
	}

	public void showNextVerifyActivityForPwdLogin(Activity activity, String account, String passSha1,
			ArrayList<AuthEvent.NextVerify> verifies, OnUdbAuthListener listener)
	{
		if (listener != null)
		{
			listener.onCancel(OpreateType.NEXT_VERIFY);
		}
	}
}
