package com.yy.udbauth;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies of the account server. uiAction tells the page what to do: 0 success, 1 error, 2 a
 * further verification (nextVerifies), 3 credit no longer valid.
 */
public class AuthEvent
{
	public static class AuthBaseEvent
	{
		public int uiAction;
		public int errCode;
		public String description = "";
		public String context;
	}

	public static class NextVerify
	{
		public int strategy;
		public String selectTitle = "";
		public String promptTitle = "";
		public String promptContent = "";
		public String data = "";
		public int dataType;
	}

	public static class ThirdPartyInfo
	{
		public String nickname;
	}

	public static class LoginEvent extends AuthBaseEvent
	{
		public String uid;
		public String credit;
		public boolean isNewUser;
		public ThirdPartyInfo thirdPartyInfo;
		public List<NextVerify> nextVerifies = new ArrayList<NextVerify>();
	}

	public static class TimeoutEvent extends AuthBaseEvent
	{
	}

	public static class AnonymousEvent extends AuthBaseEvent
	{
		public String uid;
	}

	public static class CheckRegisterEvent extends AuthBaseEvent
	{
	}

	public static class RegisterEvent extends AuthBaseEvent
	{
	}

	public static class SendSmsEvent extends AuthBaseEvent
	{
		public boolean isUserExist;
	}
}
