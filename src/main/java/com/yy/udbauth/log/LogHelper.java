package com.yy.udbauth.log;

import android.util.Log;

/**
 * Request log of the auth SDK: each record is written to logcat as one line of its fields.
 */
public class LogHelper
{
	private static final String TAG = "udbauth";
	private static final LogHelper sInstance = new LogHelper();

	public static LogHelper getInstance()
	{
		return sInstance;
	}

	public void logToDBForCommon(String table, int level, String appId, String user, String uid,
			String opCmd, String strategy, String context, String result, String extra)
	{
		logToDBForCommon(table, level, appId, user, 0, uid, opCmd, strategy, context, result, extra);
	}

	public void logToDBForCommon(String table, int level, String appId, String user,
			int accountType, String uid, String opCmd, String strategy, String context,
			String result, String extra)
	{
		Log.println(level <= 1 ? Log.INFO : Log.WARN, TAG, table + "|" + appId + "|" + user + "|"
				+ accountType + "|" + uid + "|" + opCmd + "|" + strategy + "|" + context + "|"
				+ result + "|" + extra);
	}
}
