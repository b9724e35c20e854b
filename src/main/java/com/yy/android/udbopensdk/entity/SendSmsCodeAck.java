/*
 * Carries the result of sending an SMS verification code, with a table built for each instance
 * that maps its seven result codes to messages, and a toString that lists the returned fields.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;

import com.yy.android.udbopensdk.callback.IUdbResult;

import java.util.HashMap;
import java.util.Map;

public class SendSmsCodeAck implements IUdbResult {

	/**
	 * 成功
	 */
	public static final int SUC = 0;
	/**
	 * 下发短信验证失败
	 */
	public static final int SEND_MESSAGE_AUTH_FAIL = 1;
	/**
	 * 账号或密码错误
	 */
	public static final int ACCOUNT_PWD_ERROR = 2;
	/**
	 * 票据验证失败
	 */
	public static final int TOKEN_AUTH_FAIL = 3;
	/**
	 * 非法操作，请求拒绝处理
	 */
	public static final int ILLEGAL_OPERA = 4;
	/**
	 * 系统暂时错误，需重试
	 */
	public static final int SYSTEM_ERROR = 99;
	/**
	 * 参数错误
	 */
	public static final int PARAMS_ERROR = 100;

	private Map<Integer, String> resCodeInfos = new HashMap<Integer, String>();

	{
		resCodeInfos.put(SUC, "成功");
		resCodeInfos.put(SEND_MESSAGE_AUTH_FAIL, "下发短信验证失败");
		resCodeInfos.put(ACCOUNT_PWD_ERROR, "账号或密码错误");
		resCodeInfos.put(ILLEGAL_OPERA, "非法操作拒绝处理");
		resCodeInfos.put(SYSTEM_ERROR, "系统暂时错误，需重试");
		resCodeInfos.put(PARAMS_ERROR, "参数错误");
		resCodeInfos.put(TOKEN_AUTH_FAIL, "票据验证失败");
	}

	/**
	 * No defaults are set: the string fields start as Java null and resCode as 0, which equals
	 * SUC.
	 */
	public String reason;//返回的结果

	public int resCode;// 返回的结果码

	public String context;// 透传背回来的值

	public String extension; // 扩展协议
 
	@Override
	public String toString() {
		// %s formats null fields as the text null and formats the int resCode in decimal.
		return String.format("context = %s,extension = %s,reason= %s,resCode = %s", context, extension, reason, resCode);

	}

	public String getResCodeInfo() {
		// A code with no entry, such as 5, misses the table and returns a fallback worded
		// differently from the other result classes.
		String info = resCodeInfos.get(resCode);
		if (TextUtils.isEmpty(info)) {
			info = "未知结果返回";
		}
		return info;
	}
}
