/*
 * Stand-in for the account (UDB) sign-in SDK: no account server is reached. It makes request
 * contexts and password digests, reads a server reply (a JSON object with the op_cmd of
 * AuthRequest and the fields of AuthEvent) into an AuthEvent, and keeps the credit of a
 * successful login for the uid it names. Tokens and cookies are empty: nobody signs in here.
 */
package com.yy.udbauth;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class AuthSDK
{
	private static final AtomicLong sContextSeq = new AtomicLong();
	private static final Map<String, String> sCredits = new HashMap<String, String>();
	private static boolean sInit;

	public static boolean init(Context context, String appId, String appKey, String terminalType,
			boolean isEncrypt, String extra)
	{
		Global.setAppId(appId);
		sInit = context != null;
		return sInit;
	}

	public static String generateContext()
	{
		return System.currentTimeMillis() + "_" + sContextSeq.incrementAndGet();
	}

	public static String getPasswdSha1(String password)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(password.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
			{
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		}
		catch (Exception e)
		{
			return "";
		}
	}

	public static synchronized String getCredit(String uid)
	{
		String credit = sCredits.get(uid);
		return credit == null ? "" : credit;
	}

	public static String getToken(String appId)
	{
		return "";
	}

	public static String getWebToken()
	{
		return "";
	}

	public static byte[] getYYCookies()
	{
		return new byte[0];
	}

	/** An unreadable reply counts as a timeout. */
	public static AuthEvent.AuthBaseEvent toAuthEvent(String authData)
	{
		JSONObject json;
		try
		{
			json = new JSONObject(authData);
		}
		catch (Exception e)
		{
			AuthEvent.TimeoutEvent timeout = new AuthEvent.TimeoutEvent();
			timeout.uiAction = 1;
			timeout.description = "timeout";
			return timeout;
		}
		AuthEvent.AuthBaseEvent event;
		switch (json.optInt("op_cmd", AuthRequest.OpCmd.OP_INVALID_REQ))
		{
			case AuthRequest.OpCmd.OP_PASSWORD_LOGIN:
			case AuthRequest.OpCmd.OP_CREDIT_LOGIN:
			case AuthRequest.OpCmd.OP_TICKET_LOGIN:
			case AuthRequest.OpCmd.OP_THIRD_LOGIN:
				event = loginEvent(json);
				break;
			case AuthRequest.OpCmd.OP_SEND_SMS:
				AuthEvent.SendSmsEvent sms = new AuthEvent.SendSmsEvent();
				sms.isUserExist = json.optBoolean("is_user_exist");
				event = sms;
				break;
			case AuthRequest.OpCmd.OP_SMS_REG_LOGIN:
				event = new AuthEvent.RegisterEvent();
				break;
			case AuthRequest.OpCmd.OP_CHECK_REGISTER:
				event = new AuthEvent.CheckRegisterEvent();
				break;
			case AuthRequest.OpCmd.OP_ANONYMOUS_LOGIN:
				AuthEvent.AnonymousEvent anonymous = new AuthEvent.AnonymousEvent();
				anonymous.uid = json.optString("uid", null);
				event = anonymous;
				break;
			default:
				event = new AuthEvent.TimeoutEvent();
		}
		event.uiAction = json.optInt("ui_action", 1);
		event.errCode = json.optInt("err_code");
		event.description = json.optString("description");
		event.context = json.optString("context", null);
		if (event instanceof AuthEvent.LoginEvent && event.uiAction == 0)
		{
			AuthEvent.LoginEvent login = (AuthEvent.LoginEvent) event;
			synchronized (AuthSDK.class)
			{
				sCredits.put(login.uid, login.credit);
			}
		}
		return event;
	}

	private static AuthEvent.LoginEvent loginEvent(JSONObject json)
	{
		AuthEvent.LoginEvent login = new AuthEvent.LoginEvent();
		login.uid = json.optString("uid", null);
		login.credit = json.optString("credit", null);
		login.isNewUser = json.optBoolean("is_new_user");
		JSONArray verifies = json.optJSONArray("next_verifies");
		for (int i = 0; verifies != null && i < verifies.length(); i++)
		{
			JSONObject item = verifies.optJSONObject(i);
			AuthEvent.NextVerify verify = new AuthEvent.NextVerify();
			verify.strategy = item.optInt("strategy");
			verify.selectTitle = item.optString("select_title");
			verify.promptTitle = item.optString("prompt_title");
			verify.promptContent = item.optString("prompt_content");
			verify.data = item.optString("data");
			verify.dataType = item.optInt("data_type");
			login.nextVerifies.add(verify);
		}
		return login;
	}
}
