/*
 * Models a second form of the login reply: result code, reason and description, the user's yyuid,
 * dynamic verification options, picture-code data, login data and callback data. The constructor
 * gives every field a default, mostly the literal text "null" or an empty array or list, with
 * loginData left null and resCode set to RETRY. The constructor also fills the shared static
 * code-to-text map that getResCodeInfo reads. The nested types follow the same default pattern and
 * feed their fields into toString.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;
import android.util.SparseArray;

import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.utils.CommonUtils;
import com.yy.android.udbopensdk.utils.StringsUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginAck2 implements IUdbResult {

	public static final int SUCCESS = 0;
	public static final int NEED_PICCODE_VERIFY = 1;
	public static final int NEED_NEXT_VERIFY = 2;
	public static final int PWD_ERR = 3;
	public static final int TICKET_ERR = 4;
	public static final int LOCKED = 5;
	public static final int FROZEN = 6;
	public static final int REJECT = 7;
	public static final int MOB_TOKEN_ERR = 8;
	public static final int HW_TOKEN_ERR = 9;
	public static final int PICCODE_ERR = 10;
	public static final int SEC_QUESTION_ERR = 11;
	public static final int SMS_CODE_ERR = 12;
	public static final int YID_LOGIN_LIMIT = 13;
	public static final int NO_LOGIN_AUTH = 14;
	public static final int ACCTINFO_ERR = 15;
	public static final int OTP_ERR = 16;
	public static final int SMS_VERIFY_LIMIT = 17;
	public static final int SERVER_BANNED = 18;
	public static final int NO_WEB_LOGIN_AUTH = 21;
	public static final int RETRY = 99;
	public static final int PARAM_ERR = 100;
	/**
	 * Codes 19 and 20, and any other value not listed here, have no text in the map.
	 */
	public static final int USER_NOT_EXIST = 97;

	public String context;
	public int resCode;
	public String reason;
	public String description;
	public long yyuid;
	public List<DynamicTokenReqAck> dynamicTokenReqs;
	public String picId;
	public byte[] picData;
	public LoginDataAck loginData;
	public String callbackData;
	public String extension;

	/**
	 * The map is static, so all instances share it. Each constructor call puts the same 23 entries
	 * again, which only overwrites them with equal values.
	 */
	private static SparseArray<String> resCodeInfos = new SparseArray<String>();

	public LoginAck2() {
		resCodeInfos.put(SUCCESS, "成功");
		resCodeInfos.put(NEED_PICCODE_VERIFY, "需要图片验证码验证");
		resCodeInfos.put(NEED_NEXT_VERIFY, "需要动态验证");
		resCodeInfos.put(PWD_ERR, "账号或者密码错误");
		resCodeInfos.put(TICKET_ERR, "票据验证失败");
		resCodeInfos.put(LOCKED, "账号被锁定");
		resCodeInfos.put(FROZEN, "账号被临时冻结");
		resCodeInfos.put(REJECT, "非法操作拒绝处理");
		resCodeInfos.put(MOB_TOKEN_ERR, "手机令牌错误");
		resCodeInfos.put(HW_TOKEN_ERR, "硬件令牌错误");
		resCodeInfos.put(PICCODE_ERR, "图片验证码错误");
		resCodeInfos.put(SEC_QUESTION_ERR, "密保问题验证错误");
		resCodeInfos.put(SMS_CODE_ERR, "短信验证码错误");
		resCodeInfos.put(YID_LOGIN_LIMIT, "未开通yy号登录权限");
		resCodeInfos.put(NO_LOGIN_AUTH, "无web登录权限");
		resCodeInfos.put(ACCTINFO_ERR, "acctinfo错误");
		resCodeInfos.put(OTP_ERR, "otp验证失败");
		resCodeInfos.put(SMS_VERIFY_LIMIT, "短信验证码验证次数限制");
		resCodeInfos.put(SERVER_BANNED, "运营封禁");
		resCodeInfos.put(NO_WEB_LOGIN_AUTH, "web封禁");
		resCodeInfos.put(USER_NOT_EXIST, "用户不存在");
		resCodeInfos.put(RETRY, "需重试");
		resCodeInfos.put(PARAM_ERR, "参数错误");
		this.context = "null";
		// A new ack reads as 99 until resCode is assigned, so getResCodeInfo on an untouched
		// instance returns "需重试".
		resCode = RETRY;
		this.reason = "null";
		this.description = "null";
		this.yyuid = 0L;
		this.dynamicTokenReqs = new ArrayList<LoginAck2.DynamicTokenReqAck>(0);
		this.picId = "null";
		this.picData = new byte[0];
		this.loginData = null;
		this.callbackData = "null";
		this.extension = "null";
	}

	/**
	 * Falls back to "未知结果" for a code with no entry, such as 19; this text differs from the
	 * fallback in LoginAck.
	 */
	public String getResCodeInfo() {
		String resCodeInfo = resCodeInfos.get(resCode);
		return TextUtils.isEmpty(resCodeInfo) ? "未知结果" : resCodeInfo;
	};

	public static class LoginDataAck {
		public long yyid;
		public long udbuid;
		public String passport;
		public String accessToken;
		public String accountInfo;
		public List<JumpTokenAck> jumpTokens;
		public byte[] ticket;
		public byte[] yyCookie;
		public String cookie;

		public LoginDataAck() {
			this.yyid = 0L;
			this.udbuid = 0L;
			this.passport = "null";
			this.accessToken = "";
			this.accountInfo = "null";
			this.jumpTokens = new ArrayList<JumpTokenAck>(0);
			this.ticket = new byte[0];
			this.yyCookie = new byte[0];
			this.cookie = "null";
		}

		public static class JumpTokenAck {
			public String appId;
			public String token;
			public int result;
			public String reason;

			public JumpTokenAck() {
				this.appId = "null";
				this.token = "null";
				this.result = 0;
				this.reason = "null";
			}

			@Override
			public String toString() {
				return "JumpTokenAck [appId=" + appId + ", token=" + token
						+ ", result=" + result + ", reason=" + reason + "]";
			}
		}

		@Override
		public String toString() {
			String accesstoken = "";
			try {
				// token is shown hex-encoded; empty token prints as ""
				if (!StringsUtils.isEmpty(accessToken)) {
					// ISO-8859-1 maps each char from 0 to 255 to exactly one byte. For example,
					// chars with codes 1 and 65 become bytes 0x01 and 0x41 before hex encoding.
					accesstoken = CommonUtils.bytes2HexString(accessToken
							.getBytes("iso8859-1"));
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				// Every Java platform must support ISO-8859-1, so this branch is not expected to
				// run; if it did, the whole description would be lost, not just the token.
				return "";
			}
			StringBuilder builder = new StringBuilder();
			builder.append("LoginDataAck [");
			// ticket and yyCookie print as full decimal byte lists through Arrays.toString, for
			// example [12, -3]. jumpTokens prints through its list's toString, which for the
			// default ArrayList calls JumpTokenAck.toString on each entry.
			builder.append("yyid=").append(yyid).append(", udbuid=")
					.append(udbuid).append(", passport=").append(passport)
					.append(", accessToken=").append(accesstoken)
					.append(", accountInfo=").append(accountInfo)
					.append(", jumpTokens=").append(jumpTokens)
					.append(", ticket=")
					.append(Arrays.toString(ticket)).append(", yyCookie=")
					.append(Arrays.toString(yyCookie)).append(", cookie=")
					.append(cookie).append("]");
			return builder.toString();
		}

	}

	public static class DynamicTokenReqAck {
		public int tokenType;
		public String verificationSelectionTitle;
		public String verificationTitle;
		public String tokenData;

		public DynamicTokenReqAck() {
			this.tokenType = 0;
			this.verificationSelectionTitle = "null";
			this.verificationTitle = "null";
			this.tokenData = "null";
		}
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("LoginAck2 [");
		// DynamicTokenReqAck has no toString of its own, so its entries print as a class name and
		// hash. A null loginData prints as empty.
		builder.append("context=").append(context).append(", resCode=")
				.append(resCode).append(", reason=").append(reason)
				.append(", description=").append(description)
				.append(", yyuid=").append(yyuid).append(", dynamicTokenReqs=")
				.append(dynamicTokenReqs).append(", picId=").append(picId)
				.append(", picData=").append(Arrays.toString(picData))
				.append(", loginData=")
				.append(loginData == null ? "" : loginData.toString())
				.append(", callbackData=").append(callbackData)
				.append(", extension=").append(extension).append("]");
		return builder.toString();
	}

}
