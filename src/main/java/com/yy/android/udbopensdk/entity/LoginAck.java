/*
 * Models the server's reply to a login request: a result code with reason text, plus optional user
 * data, a picture code to solve next, and jump tokens. A static map from result codes to Chinese
 * descriptions is built once when the class loads. Both getResCodeInfo variants look codes up in
 * that map and fall back to a fixed unknown-result text. The nested classes are plain field
 * holders whose toString methods format their fields for logs.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;
import android.util.SparseArray;

import com.yy.android.udbopensdk.callback.IUdbResult;

import java.util.List;

public class LoginAck implements IUdbResult {

	/*
	 * 结果码： 0 ：登录成功 1 ：需要进一步验证，（下发类图片验证码） 2 ：需要进行动态验证 3 ：账号或者密码错误 4 ：票据验证失败 5
	 * ：账号被锁定 6 ：账号被临时冻结 7 ：非法操作拒绝处理 8 ：手机令牌错误 9 ：硬件令牌错误 10 ：图片验证码错误 11 ：密保问题验证错误 12
	 * ：系统短信验证码错误 13 ：无YY号登录权限 14 ：无登录权限 99 ：系统暂时错误，需重试 100： 参数错误
	 */
	public static final int SUC = 0;
	/**
	 * The constants down to PARAMS_ERROR are the values expected in resCode. Every one has a text
	 * in initResCodeInfo, and each one except 21 also matches the list in the comment above.
	 */
	public static final int NEED_VERIFY = 1;
	public static final int NEED_DYNAMIC_VERIFY = 2;
	public static final int ACCOUNT_OR_PWD_ERROR = 3;
	public static final int TOKEN_ERROR = 4;
	public static final int ACCOUNT_LOCK = 5;
	public static final int ACCOUNT_FREEING = 6;
	public static final int ILLEGAL_OPERA = 7;
	public static final int PHONE_TOKEN_ERROR = 8;
	public static final int HARDWARE_TOKEN_ERROR = 9;
	public static final int IMAGE_VERIFICATION_CODE_ERROR = 10;
	public static final int PASSWORD_VERIFICATION_ERROR = 11;
	public static final int MESSAGE_AUTH_ERROR = 12;
	public static final int YID_LOGIN_REJECT = 13;
	public static final int USER_NO_LOGIN_AUTH = 14;
	public static final int USER_NO_WEB_LOGIN_AUTH = 21;
	public static final int SERVER_SYSTEM_ERROR = 99;
	public static final int PARAMS_ERROR = 100;

	/**
	 * Holds one of the code constants above. A code outside them, such as 15, is still accepted,
	 * but getResCodeInfo then returns the unknown-result text.
	 */
	public int resCode;
	public String reason;
	public String context;
	public int dynamicStra;
	public LoginDataAck loginData;
	public PicCodeLoadAck nextNeedPicCode;
	public String nextNeedContext;
	/**
	 * Static and shared by all instances, filled when the class is loaded, so the static
	 * getResCodeInfo(int) works before any LoginAck has been constructed.
	 */
	private static SparseArray<String> resCodeInfos = new SparseArray<String>();
	static {
		initResCodeInfo();
	}
	/**
	 * Null until assigned, since the constructor sets nothing; toString prints "" for null.
	 */
	public List<JumpTokenAck> jumpTokens;
	public String extension;//协议体内对扩展数据的描述

	public LoginAck()
	{
	}

	/**
	 * Called once, from the static initializer above.
	 */
	private static void initResCodeInfo() {
		resCodeInfos.put(SUC, "成功");
		resCodeInfos.put(NEED_VERIFY, "需要进一步验证，（下发类图片验证码）");
		resCodeInfos.put(NEED_DYNAMIC_VERIFY, "需要进行动态验证");
		resCodeInfos.put(ACCOUNT_OR_PWD_ERROR, "账号或者密码错误");
		resCodeInfos.put(TOKEN_ERROR, "票据验证失败");
		resCodeInfos.put(ACCOUNT_LOCK, "账号被锁定");
		resCodeInfos.put(ACCOUNT_FREEING, "账号被临时冻结");
		resCodeInfos.put(ILLEGAL_OPERA, "非法操作拒绝处理");
		resCodeInfos.put(PHONE_TOKEN_ERROR, "手机令牌错误");
		resCodeInfos.put(HARDWARE_TOKEN_ERROR, "硬件令牌错误");
		resCodeInfos.put(IMAGE_VERIFICATION_CODE_ERROR, "图片验证码错误");
		resCodeInfos.put(PASSWORD_VERIFICATION_ERROR, "密保问题验证错误");
		resCodeInfos.put(MESSAGE_AUTH_ERROR, "系统短信验证码错误");
		resCodeInfos.put(YID_LOGIN_REJECT, "无YY号登录权限");
		resCodeInfos.put(USER_NO_LOGIN_AUTH, "无登录权限");
		resCodeInfos.put(USER_NO_WEB_LOGIN_AUTH, "web封禁");
		resCodeInfos.put(SERVER_SYSTEM_ERROR, "系统暂时错误，需重试");
		resCodeInfos.put(PARAMS_ERROR, "参数错误");
	}

	public String toString() {
		String loginDataAck = "";
		String nextNeedPicCodeAck = "";

		if (loginData != null) {
			loginDataAck = loginDataAck.toString();
		}

		if (nextNeedPicCode != null) {
			nextNeedPicCodeAck = "".toString();
		}
		String jumpTokenAck = "";
		if (jumpTokens != null) {
			jumpTokenAck = jumpTokens.toString();
		}
		return String.format(
				" context = %s ,resCode = %s, reason = %s , dynamicStra = %s, loginData = %s,nextNeedPicCode = %s, nextNeedPicCode = %s,jumpTokens = %s, extension = %s",
				context, resCode, reason, dynamicStra, loginDataAck,
				nextNeedPicCodeAck, nextNeedPicCodeAck, jumpTokenAck,extension);
	}

	/**
	 * SparseArray.get gives null for a missing key and TextUtils.isEmpty treats null as empty. So
	 * resCode 15 yields "未知结果返回", while 3 yields its mapped text.
	 */
	public String getResCodeInfo() {
		String resCodeInfo = resCodeInfos.get(resCode);
		return TextUtils.isEmpty(resCodeInfo) ? "未知结果返回" : resCodeInfo;
	}
	
	/**
	 * Same lookup without an instance, so it can serve a code obtained elsewhere; the map is
	 * already filled at class load.
	 */
	public static String getResCodeInfo(int resCode1) {
		String resCodeInfo = resCodeInfos.get(resCode1);
		return TextUtils.isEmpty(resCodeInfo) ? "未知结果返回" : resCodeInfo;
	}

	public static class LoginDataAck {
		public long yyUid;
		public long yyId;
		public long udbUid;
		public String passport;
		public String accessToken;
		public String accountInfo;
		public String mobileMask;

		public String toString() {
			return String
					.format(" yyUid = %s ,yyId = %s, udbUid = %s , passport = %s, accessToken = %s,accountInfo = %s,mobileMask = %s",
							yyUid, yyId, udbUid, passport, accessToken,
							accountInfo, mobileMask);
		}
	}

	public static class PicCodeLoadAck {
		public String picId;
		public byte[] picCode;
		public String reason;

		public String toString() {
			// Only the image length is printed, 0 when picCode is null, so the raw bytes never
			// reach the output.
			int picCodeLen = picCode != null ? picCode.length : 0;
			return String.format(" picId = %s ,picCode.length = %s, reason = %s ",
							picId, picCodeLen, reason);
		}
	}

	public static class JumpTokenAck {
		public String appId;
		public String token;
		public int result;
		public String reason;

		public String toString() {
			return String.format(
					" appId = %s ,token = %s, result = %s ," + "reason = %s",
					appId, token, result, reason);
		}
	}
}
