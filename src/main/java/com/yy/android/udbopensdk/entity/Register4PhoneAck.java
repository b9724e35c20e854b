/*
 * Holds the result of a phone registration request in public fields and turns its numeric result
 * code into a fixed Chinese message through a lookup table that each instance builds for itself.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;

import com.yy.android.udbopensdk.callback.IUdbResult;

import java.util.HashMap;
import java.util.Map;

public class Register4PhoneAck implements IUdbResult {

	public final static int SUCCESS = 0;

	public static final int SMSCODE_FAIL = 7;

	public final static int RE_REGISTER = 14;// 用户已注册
	
	public final static int RE_SMSCODEERROR = 11;// 短信验证码错误
	
	public final static int RE_SMSREPEATTOOMUCH = 12;// 短信验证码重复提交次数过多

	private Map<Integer, String> resCodeInfos = new HashMap<Integer, String>();

	{
		resCodeInfos.put(SUCCESS, "成功");
		resCodeInfos.put(SMSCODE_FAIL, "下发短信验证码失败");
		resCodeInfos.put(RE_REGISTER, "账户已经被注册");
		resCodeInfos.put(RE_SMSCODEERROR, "短信验证码错误");
		resCodeInfos.put(RE_SMSREPEATTOOMUCH, "短信验证码重复提交次数过多");
	}

	public String getResCodeInfo() {
		// resCode is autoboxed for the lookup, so a code with no entry, such as 13, gets null,
		// which isEmpty accepts, and the method returns the unknown-result text.
		String info = resCodeInfos.get(resCode);
		if (TextUtils.isEmpty(info)) {
			info = "未知结果";
		}
		return info;
	}

	public String strSeq = "null"; // 短信注册的结果

	public String reason = "null"; // 原因

	/**
	 * Starts at 0, which equals SUCCESS, so an object whose code is never set reports success.
	 */
	public int resCode = 0;// 返回的结果码

	public long yyuid;// 如果有值 就是注册密码方式成功
	
	public long yyid;

	public String passport; // 密码方式返回的passport

	public String ms0; // 返回的其它信息
}
