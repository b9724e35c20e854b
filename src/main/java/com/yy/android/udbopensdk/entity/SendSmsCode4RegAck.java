/*
 * Carries the result of sending a registration SMS code and maps its result code to one of three
 * fixed messages, or to an unknown-result fallback.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;

import com.yy.android.udbopensdk.callback.IUdbResult;

import java.util.HashMap;
import java.util.Map;

public class SendSmsCode4RegAck implements IUdbResult {

	public final static int SUCCESS = 0;

	public static final int SMSCODE_FAIL = 7;

	public final static int RE_REGISTER = 14;// 用户已注册

	private Map<Integer, String> resCodeInfos = new HashMap<Integer, String>();

	{
		resCodeInfos.put(SUCCESS, "成功");
		resCodeInfos.put(SMSCODE_FAIL, "下发短信验证码失败");
		resCodeInfos.put(RE_REGISTER, "账户已经被注册");
	}

	public String getResCodeInfo() {
		String info = resCodeInfos.get(resCode);
		if (TextUtils.isEmpty(info)) {
			info = "未知结果";
		}
		return info;
	}

	public String strSeq = "null"; // 短信注册的结果
	public String reason = "null"; // 原因
	/**
	 * Starts at 0, which equals SUCCESS, so an unset object reports success.
	 */
	public int resCode = 0;// 返回的结果码
	public String strCallBack = "null";
}
