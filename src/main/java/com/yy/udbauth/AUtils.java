package com.yy.udbauth;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AUtils
{
	/** The local time as "yyyy-MM-dd HH:mm:ss". */
	public static String getSystemTime()
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}
}
