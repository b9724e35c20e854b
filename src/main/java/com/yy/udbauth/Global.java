package com.yy.udbauth;

/**
 * Process-wide settings of the auth SDK, set by AuthSDK.init.
 */
public class Global
{
	private static String sAppId = "";

	public static String getAppId()
	{
		return sAppId;
	}

	static void setAppId(String appId)
	{
		sAppId = appId == null ? "" : appId;
	}
}
