/*
 * Carries the extra answers a login step may need: a token context string, plus an optional
 * picture code (its id and the entered code) and an optional security question with its answer.
 * Each setter builds a fresh nested object, replacing any earlier one. The getters return "" while
 * that nested object is still null.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;

public class DynamicToken {
	public String tokenContext;
	public LoginPicCode loginPicCode;
	public LoginSecq loginSecq;

	public static class LoginPicCode {
		public String picId;
		public String valiCode;
	}

	public static class LoginSecq {
		public String question;
		public String answer;
	}

	public void setLoginPicCode(String picid, String valiCode) {
		this.loginPicCode = new LoginPicCode();
		this.loginPicCode.picId = picid;
		this.loginPicCode.valiCode = valiCode;
	}

	public void setLoginSecq(String secqQue, String secqAns) {
		this.loginSecq = new LoginSecq();
		this.loginSecq.question = secqQue;
		this.loginSecq.answer = secqAns;
	}
	
	public String getPicCodeId()
	{
		return loginPicCode != null ? loginPicCode.picId : "";
	}
	
	public String getPicValiCode()
	{
		return loginPicCode != null ? loginPicCode.valiCode : "";
	}
	
	public String getSecqQue()
	{
		// Unlike the picture-code getters, these also turn a null or empty question or answer into
		// "", so they never return null.
		return loginSecq != null ? TextUtils.isEmpty(loginSecq.question) ?"" : loginSecq.question : "";
	}
	
	public String getSecqAns()
	{
		return loginSecq != null ? TextUtils.isEmpty(loginSecq.answer) ?"" : loginSecq.answer : "";
	}
	
	public void setTokenContext(String tokenContext) {
		this.tokenContext = tokenContext;
	}
	
	public String getTokenContext() {
		return tokenContext;
	}

	@Override
	public String toString() {
		return String
				.format("tokenContext = %s ,loginPicCode.picId = %s,loginPicCode.valiCode = %s,loginSecq.question = %s , loginSecq.question = %s",
						this.tokenContext, getPicCodeId(), getPicValiCode(), getSecqQue(), getSecqAns());
	}
}
