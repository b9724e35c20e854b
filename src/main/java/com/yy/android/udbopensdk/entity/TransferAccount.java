/*
 * Serializable holder for one user's account details: name, password, login history and type, ids
 * and tokens, all stored as strings. The fields are public and set directly; each getter turns a
 * null or empty field into an empty string so callers never receive null, while toString formats
 * the raw fields.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 封装用户账号和密码的实体类
 *
 */
public class TransferAccount implements Serializable {
	/**
	 * Fixed, so objects serialized while the field set is unchanged still deserialize; changing it
	 * makes earlier serialized objects fail to load.
	 */
	private static final long serialVersionUID = 123L;

	public String name;

	public String pwd;

	public String lastLoginTime;

	public String lastLoginType;

	public String logMsg;

	public String loginType;

	public String accountInfo;

	public String yyUid;

	public String accessToken;

	public String mobilePhone;

	public String yyId;

	public String udbUid;

	public String getName() {
		// TextUtils.isEmpty is true for both null and a zero-length string, so either case returns
		// an empty string.
		if (TextUtils.isEmpty(name)){
			return "";
		}
		return name;
	}

	public String getAccessToken() {
		if (TextUtils.isEmpty(accessToken)){
			return "";
		}
		return accessToken;
	}

	public String getAccountInfo() {
		if (TextUtils.isEmpty(accountInfo)){
			return "";
		}
		return accountInfo;
	}

	public String getLastLoginTime() {
		if (TextUtils.isEmpty(lastLoginTime)){
			return "";
		}
		return lastLoginTime;
	}

	public String getLastLoginType() {
		if (TextUtils.isEmpty(lastLoginType)){
			return "";
		}
		return lastLoginType;
	}

	public String getLoginType() {
		if (TextUtils.isEmpty(loginType)){
			return "";
		}
		return loginType;
	}

	public String getLogMsg() {
		if (TextUtils.isEmpty(logMsg)){
			return "";
		}
		return logMsg;
	}

	public String getMobilePhone() {
		if (TextUtils.isEmpty(mobilePhone)){
			return "";
		}
		return mobilePhone;
	}

	public String getPwd() {
		if (TextUtils.isEmpty(pwd)){
			return "";
		}
		return pwd;
	}

	public String getUdbUid() {
		if (TextUtils.isEmpty(udbUid)){
			return "";
		}
		return udbUid;
	}

	public String getYyId() {
		if (TextUtils.isEmpty(yyId)){
			return "";
		}
		return yyId;
	}

	public String getYyUid() {
		if (TextUtils.isEmpty(yyUid)){
			return "";
		}
		return yyUid;
	}

	@Override
	public String toString() {
		// Reads the fields directly rather than through the getters, so unset values print as null
		// rather than blank.
		return String
				.format("accountName = %s, pwd = %s,last_loginTime = %s,last_loginType = %s,logmsg = %s,loginType = %s,accountInfo = %s,yyUid = %s,accessToken = %s,mobilePhone = %s, yyid = %s,udbUid = %s",
						name, pwd, lastLoginTime, lastLoginType, logMsg, loginType, accountInfo, yyUid, accessToken, mobilePhone, yyId,
						udbUid);

	}
}
