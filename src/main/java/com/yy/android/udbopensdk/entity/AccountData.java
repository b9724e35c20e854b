/*
 * Holds one account's login record as a serializable value object, with public fields for
 * credentials, last-login details, user ids, access token and phone. The string getters turn null
 * or empty into "", while the numeric getters return fields unchanged. Three checks judge the
 * record: a positive yyUid, a login type of 0, or a login type of 1 with both name and password
 * present.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class AccountData implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * isStaticLogin is true only for 0, and isLoginDataOK2 can be true only for 1, so any other
	 * value fails both.
	 */
	public int loginType = 0; // 0 means static login.
	public String accountName = "";
	public String pwd = "";
	public String last_loginTime = "";
	public int last_loginType = 0;
	public String logmsg = "";
	public String accountInfo = "";
	public long yyUid = 0L;
	public String accessToken = "";
	public String mobilePhone = "";
	public long yyid = 0L;
	public long udbUid = 0L;
	
	/**
	 * Looks only at yyUid, whatever the other fields hold: for example, 0 or -1 gives false and
	 * 12345 gives true.
	 */
	public boolean isLoginDataOK()
	{
		if(yyUid > 0L)
		{
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * TextUtils.isEmpty treats null and "" alike, so a null accountName comes back as ""; the
	 * other string getters follow the same rule.
	 */
	public String getAccount()
	{
		return TextUtils.isEmpty(accountName)?"":accountName;
	}
	
	public String getPwd()
	{
		return TextUtils.isEmpty(pwd)?"":pwd;
	}
	public String getLastLoginTime()
	{
		return TextUtils.isEmpty(this.last_loginTime)?"":last_loginTime;
	}
	
	public int getLastLoginType()
	{
		return last_loginType;
	}
	
	public String getLogMsg()
	{
		return TextUtils.isEmpty(logmsg)?"":logmsg;
	}
	
	public int getLoginType()
	{
		return loginType;
	}
	
	public String getAccountInfo()
	{
		return TextUtils.isEmpty(accountInfo)?"":accountInfo;
	}
	
	public long getYyUid()
	{
		return yyUid;
	}
	
	public long getYyId()
	{
		return yyid;
	}
	
	public long getUdbUid()
	{
		return udbUid;
	}
	
	public String getAccessToken()
	{
		return TextUtils.isEmpty(accessToken)?"":accessToken;
	}
	
	public String getMobilePhone()
	{
		return TextUtils.isEmpty(mobilePhone)?"":mobilePhone;
	}
	
	public boolean isStaticLogin()
	{
		return loginType == 0 ? true : false;
	}
	
	@Override
	public String toString() {
		// The password and access token are printed only as their lengths. A null value prints as empty.
		return String.format("accountName = %s, pwd_length = %s,last_loginTime = %s,last_loginType = %s,logmsg = %s,loginType = %s,accountInfo = %s,yyUid = %s,accessToken_length = %s,mobilePhone = %s, yyid = %s,udbUid = %s"
				,this.accountName,pwd == null ? "":pwd.length(),this.last_loginTime,this.last_loginType,this.logmsg,this.loginType,this.accountInfo,this.yyUid,accessToken == null ? "":accessToken.length(),this.mobilePhone,this.yyid,this.udbUid);
	}
	
	
	/*
	 * 判断当前存在的数据是否登录成功的数据；
	 *  如果都存在，并且有效，则属于登录成功的数据；否则不是
	 */
	public boolean isLoginDataOK2()
	{
		// Login type 0 always yields false here, even with name and password set, unlike
		// isLoginDataOK, which reads only yyUid.
		if(this.loginType == 1)
		{
			if(TextUtils.isEmpty(this.accountName) || TextUtils.isEmpty(this.pwd))
			{
				return false;
			}else {
				return true;
			}
		}else {
			return false;
		}
	}
}
