/*
 * Carries the result of a second kind of SMS-code send request, covering credential, ticket, OTP
 * and phone-binding failures, and maps the result code to a fixed message through a HashMap built
 * for each instance.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;

import com.yy.android.udbopensdk.callback.IUdbResult;

import java.util.HashMap;
import java.util.Map;

public class SendSmsCodeAck2 implements IUdbResult {
	/**
	 * 成功
	 */
	public static final int SUCCESS = 0;

	/**
	 * 账号或密码错误
	 */
	public static final int PWD_ERR = 1;
	/**
	 * 票据验证失败
	 */
	public static final int TICKET_ERR = 2;
	/**
	 * Acctinfo验证失败
	 */
	public static final int ACCINFO_ERR = 3;
	/**
	 * otp验证失败
	 */
	public static final int OTP_ERR = 4;
	/**
	 * 未绑定手机
	 */
	public static final int BIND_NO_MOBILE = 5;
	/**
	 * 非法操作，请求拒绝处理
	 */
	public static final int REJECT = 6;
	/**
	 * 下发短信验证码失败
	 */
	public static final int SMSCODE_FAIL = 7;
	/**
	 * 下发短信验证码次数超出次数限制
	 */
	public static final int SMSCODE_LIMIT = 8;
	/**
	 * 用户不存在
	 */
	public static final int USER_NOT_EXIST = 97;
	/**
	 * 客户端需重试
	 */
	public static final int RETRY = 99;
	/**
	 * 参数错误
	 */
	public static final int PARAM_ERR = 100;

	/**
	 * Each instance fills its own twelve-entry map, one entry for each constant above.
	 */
	private Map<Integer, String> resCodeInfos = new HashMap<Integer, String>();

	{
		resCodeInfos.put(SUCCESS, "成功");
		resCodeInfos.put(PWD_ERR, "账号或密码错误");
		resCodeInfos.put(TICKET_ERR, "票据验证失败");
		resCodeInfos.put(ACCINFO_ERR, "Acctinfo验证失败");
		resCodeInfos.put(OTP_ERR, "otp验证失败");
		resCodeInfos.put(BIND_NO_MOBILE, "未绑定手机");
		resCodeInfos.put(REJECT, "非法操作拒绝处理");
		resCodeInfos.put(SMSCODE_FAIL, "下发短信验证码失败");
		resCodeInfos.put(SMSCODE_LIMIT, "下发短信验证码次数超出次数限制");
		resCodeInfos.put(USER_NOT_EXIST, "用户不存在");
		resCodeInfos.put(RETRY, "客户端需重试");
		resCodeInfos.put(PARAM_ERR, "参数错误");
	}

	public String reason = "null";//返回码

	public String description = "null";//返回码描述

	public String extension = "null";//扩展项

	/**
	 * Defaults to RETRY (99), so an object that is never filled reports that the client should
	 * retry, not success.
	 */
	public int resCode = RETRY;//错误码

	public String context = "null";//回传的内容

	public String getResCodeInfo() {
		// resCode is boxed for the lookup; a code such as 9 has no entry, so get returns null and
		// the method returns the unknown-result text.
		String info = resCodeInfos.get(resCode);
		if (TextUtils.isEmpty(info)) {
			info = "未知结果";
		}
		return info;
	}

}
