/*
 * Carries the outcome of an SMS-code login: a result code with text fields and, on success, login
 * data that includes per-app jump tokens, a ticket and cookie bytes. getResCodeInfo maps the code
 * through a SparseArray that all instances share and falls back to a generic unknown-result
 * message.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;
import android.util.SparseArray;

import com.yy.android.udbopensdk.callback.IUdbResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SMS2LoginResAck implements IUdbResult{
	
	/**
	 * 成功
	 */
	public static final int SUCCESS = 0;
	/**
	 * 参数错误
	 */
	public static final int PARAM_ERR = 1000001;
	/**
	 * 短信已过期
	 */
	public static final int SMSCODE_EXPIRE = 1000010;
	/**
	 * 无效验证码(未发送过的)
	 */
	public static final int INVALID_SMSCODE = 1000011;
	/**
	 * 短信验证错误
	 */
	public static final int SMSCODE_ERR = 1000012;
	/**
	 * 验证次数超过限制
	 */
	public static final int SMS_VFY_TIMES_LIMIT = 1000013;
	/**
	 * 客户端需重试，系统错误可以暂时不需要细分
	 */
	public static final int RETRY = 1009900;

	/**
	 * Static, so all instances share one table; the instance initializer below puts the same seven
	 * entries each time an object is built, and each put overwrites the entry with the same value.
	 */
	private static SparseArray<String> resCodeInfos = new SparseArray<String>();

	{
		resCodeInfos.put(SUCCESS, "成功");
		resCodeInfos.put(PARAM_ERR, "参数错误");
		resCodeInfos.put(RETRY, "客户端需重试，系统错误可以暂时不需要细分");
		resCodeInfos.put(SMSCODE_EXPIRE, "短信已过期");
		resCodeInfos.put(INVALID_SMSCODE, "无效验证码(未发送过的)");
		resCodeInfos.put(SMSCODE_ERR, "短信验证错误");
		resCodeInfos.put(SMS_VFY_TIMES_LIMIT, "短信验证次数过多");
	}

	public String getResCodeInfo() {
		// SparseArray.get returns null for an absent key, and isEmpty accepts null, so any code
		// outside the seven constants yields the unknown-result text.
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
	 * Defaults to RETRY rather than SUCCESS, so an object whose code is never set reports the
	 * retry message.
	 */
	public int resCode = RETRY;//错误码

	public String context = "null";//回传的内容

	//返回
	public LoginDataAck loginData;
	public long yyuid;
	public byte[] picData;
	public String picId;
	/**
	 * 客户端再次认证使用的
	 */
	public String authToken;
	
	/**
	 * 业务透传数据
	 */
	public String callbackData;

	/**
	 * Most string fields default to the text null and accessToken to an empty string, while the
	 * list and arrays start empty, so none of these fields holds a Java null unless it is
	 * reassigned.
	 */
	public static class LoginDataAck {
		/** YYID */
		public long yyid = 0;
		/** UDBUID */
		public long udbuid = 0;
		/** 登录后的passport */
		public String passport = "null";
		/** 登录的accessToken */
		public String accessToken = "";
		/** accountInfo */
		public String accountInfo = "null";
		/** 其他登录信息 */
		public List<JumpTokenAck> jumpTokens = new ArrayList<JumpTokenAck>(0);
		/** ticket */
		public byte[] ticket = new byte[0];
		/** YY Cookie信息二进制流 */
		public byte[] yyCookie = new byte[0];
		/** 服务器返回的cookie内容 */
		public String cookie = "null";

		public static class JumpTokenAck {
			/** appId */
			public String appId = "null";
			/** 该APPID的token值 */
			public String token = "null";
			/** 错误码 */
			public int result = 0;
			/** 登录失败原因 */
			public String reason = "null";
		}

		@Override
		public String toString() {
			// Arrays.toString prints each byte of the arrays; jumpTokens prints each JumpTokenAck
			// with Object's default toString, because that class does not override it.
			return "LoginDataAck [yyid=" + yyid + ", udbuid=" + udbuid + ", passport=" + passport + ", accessToken=" + accessToken + ", accountInfo=" + accountInfo + ", jumpTokens=" + jumpTokens + ", ticket="
					+ Arrays.toString(ticket) + ", yyCookie=" + Arrays.toString(yyCookie) + ", cookie=" + cookie + "]";
		}

	}
}
