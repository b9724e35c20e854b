/*
 * Carries the result of a request to send a login SMS code and maps its numeric code to a fixed
 * message through a table that all instances share.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;
import android.util.SparseArray;

import com.yy.android.udbopensdk.callback.IUdbResult;

public class SendSMS4LoginResAck implements IUdbResult {

	/**
	 * 成功
	 */
	public static final int SUCCESS = 0;
	/**
	 * 参数错误
	 */
	public static final int PARAM_ERR = 1000001;
	/**
	 * 短信验证码发送失败
	 */
	public static final int SENT_SMSCODE_FAIL = 1000008;
	/**
	 * 短信验证码发送次数超过限制
	 */
	public static final int SENT_SMSCODE_LIMIT = 1000009;
	/**
	 * 客户端需重试，系统错误可以暂时不需要细分
	 */
	public static final int RETRY = 1009900;
	
	private static SparseArray<String> resCodeInfos = new SparseArray<String>();
	{
		resCodeInfos.put(SUCCESS, "成功");
		resCodeInfos.put(PARAM_ERR, "参数错误");
		resCodeInfos.put(RETRY, "客户端需重试，系统错误可以暂时不需要细分");
		resCodeInfos.put(SENT_SMSCODE_FAIL, "下发短信验证码失败");
		resCodeInfos.put(SENT_SMSCODE_LIMIT, "下发短信验证码次数超出次数限制");
	}
	
	public String getResCodeInfo() {
		// Codes outside the five constants get null from the SparseArray, and the method falls
		// back to the unknown-result text.
		String info = resCodeInfos.get(resCode);
		if (TextUtils.isEmpty(info)) {
			info = "未知结果";
		}
		return info;
	}
	
	public String reason = "null";//返回码

	public String description = "null";//返回码描述

	public String extension = "null";//扩展项

	/**
	 * Defaults to RETRY, so an unset result reads as the retry message.
	 */
	public int resCode = RETRY;//错误码

	public String context = "null";
	
	
}
