/*
 * Builds the phone-registration request and turns its reply into an account record. getReqByteData
 * hashes the password with CommonUtils.sha1, encrypts that hash with XXTea keyed by the xxTeaHead
 * bytes, and passes it with the phone, SMS code and device and version fields to the native
 * encoder. A reply then runs through parseResultAck (raw bytes to TransMsgAck), parseResultData
 * (its trans_msg to UdbRegister4PhoneRes) and transResultData (byte fields to Register4PhoneAck
 * strings). getAccountData maps that ack onto an AccountData. Password, phone and SMS code must be
 * set before getReqByteData runs.
 */
package com.yy.android.udbopensdk.connect.request;

import com.yy.android.udbopensdk.UdbConfig;
import com.yy.android.udbopensdk.UdbProtoNative;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.connect.ISocketParams;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.Register4PhoneAck;
import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.utils.CommonUtils;
import com.yy.android.udbopensdk.utils.XXTea;

import java.io.UnsupportedEncodingException;

public class UdbRegister4PhoneReq implements ISocketParams {

	/**
	 * Plain password as the caller set it; getReqByteData sends only its hashed and encrypted
	 * form.
	 */
	private String strPwd;
	private String strSmsCode;
	/**
	 * XXTea key for the password hash, used on its own; the SMS request classes append the user
	 * name to their key instead.
	 */
	private String xxTeaHead = "3E371BB3H0938B79F16DQ02A7D73C869ED13IFB1";
	private final String TAG = UdbRegister4PhoneReq.class.getSimpleName();
	/**
	 * Public, static and not final, so one assignment changes the destination module for every
	 * instance built afterwards and for ones already built.
	 */
	public static String DST_MODULE = "flow_registerd";

	/**
	 * @return the strPwd
	 */
	public String getStrPwd() {
		return strPwd;
	}

	/**
	 * @param strPwd
	 *            the strPwd to set
	 */
	public void setStrPwd(String strPwd) {
		this.strPwd = strPwd;
	}

	/**
	 * @return the strSmsCode
	 */
	public String getStrSmsCode() {
		return strSmsCode;
	}

	/**
	 * @param strSmsCode
	 *            the strSmsCode to set
	 */
	public void setStrSmsCode(String strSmsCode) {
		this.strSmsCode = strSmsCode;
	}

	private int appType = 2;
	/**
	 * Device id, app id and version strings are read once when the instance is created; the
	 * setters can replace the first two before getReqByteData.
	 */
	private String deviceId = CommonUtils.getImei();
	private String appId = UdbConfig.INSTANCE.getAppId();
	private String sdkVerStr = UdbConfig.INSTANCE.getVerStr();
	private String protocolVer = UdbConfig.INSTANCE.getVerProto();
	private String callbackData = "";

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public int getAppType() {
		return appType;
	}

	public void setAppType(int appType) {
		this.appType = appType;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getCallbackData() {
		return callbackData;
	}

	public void setCallbackData(String callbackData) {
		this.callbackData = callbackData;
	}

	private String phone;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public byte[] getReqByteData() {
		 // strPwd must not be null here, because toString() is called on it.
		 String encryPwd = CommonUtils.sha1(strPwd.toString());
		
		String str = xxTeaHead;
		byte[] tempbb = encryPwd.getBytes();
		LogUtil.e(TAG, " getUserTokenByte, password ");
		// The key is xxTeaHead's bytes alone, so the same password always yields the same
		// encrypted bytes whatever the phone number.
		tempbb = XXTea.encrypt(tempbb, str.getBytes());
		try {
			new String(tempbb, "iso8859-1");
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
		}
		// Only the encrypted hash goes out for the password, while the SMS code is passed as plain
		// text; the argument order must match the native registerByPhone signature.
		return UdbProtoNative.registerByPhone(DST_MODULE, appId, deviceId,
				sdkVerStr, protocolVer, callbackData, phone, appType, tempbb,strSmsCode);
	}

	@Override
	public UdbProtoParser.TransMsgAck parseResultAck(byte[] ackResultByte) {
		LogUtil.i(TAG, " parserResultAck  ");
		UdbProtoParser.TransMsgAck transMsgAck = null;
		// A null or zero-length reply skips the native parser and returns null, which
		// parseResultData then treats as no result.
		if (ackResultByte != null && ackResultByte.length > 0) {
			transMsgAck = (UdbProtoParser.TransMsgAck) UdbProtoNative
					.nativeParse(ackResultByte);
			LogUtil.e(TAG, " transMsgAck result  = %s ",
					transMsgAck.result.name());
		} else {
			LogUtil.e(TAG, "parseResultAck: no data!");
		}
		return transMsgAck;
	}

	@Override
	public UdbProtoParser.UdbProto parseResultData(
			UdbProtoParser.TransMsgAck transMsgAck) {
		UdbProtoParser.UdbProto resultData = null;
		// Both the ack and its trans_msg must be present; the cast throws ClassCastException if
		// the native parser returns any other message type.
		if (transMsgAck != null && transMsgAck.trans_msg != null) {
			resultData = (UdbProtoParser.UdbRegister4PhoneRes) UdbProtoNative
					.nativeProtocolParse(transMsgAck.trans_msg);
			LogUtil.e(TAG, " UDBSendSmscodeRes4Reg resCode =  %s",
					((UdbProtoParser.UdbRegister4PhoneRes) resultData).resCode);
		} else {
			LogUtil.i(TAG, " UDBSendSmscodeRes4Reg result == null ");
		}

		return resultData;
	}

	@Override
	public IUdbResult transResultData(UdbProtoParser.UdbProto resultData) {
		IUdbResult ack = null;
		// instanceof is false for null as well, so any reply that is not a UdbRegister4PhoneRes
		// yields null.
		if (resultData == null
				|| !(resultData instanceof UdbProtoParser.UdbRegister4PhoneRes)) {
			LogUtil.i(TAG, " transResultData , ack = null ");
			return null;
		}
		UdbProtoParser.UdbRegister4PhoneRes result = (UdbProtoParser.UdbRegister4PhoneRes) resultData;
		Register4PhoneAck privateAck = new Register4PhoneAck();
		// Byte fields are converted only when present; absent ones keep Register4PhoneAck's
		// defaults, while resCode and the two ids are always copied.
		if (result.strSeq != null) {
			String strSeq = CommonUtils.byteToString(result.strSeq);
			privateAck.strSeq = strSeq;
		}
		privateAck.resCode = result.resCode;
		privateAck.yyid = result.yyid;
		privateAck.yyuid = result.yyuid;
		if (result.passport != null) {
			privateAck.passport = CommonUtils
					.byteToString((result.passport));
		}
		if (result.reason != null) {
			privateAck.reason = CommonUtils.byteToString(result.reason);
		}
		if (result.ms0 != null) {
			// ms0 alone is given the iso8859-1 charset name, which maps each byte to exactly one
			// char, so its bytes can be restored unchanged from the string.
			privateAck.ms0 = CommonUtils.byteToString(result.ms0,
					"iso8859-1");
		}
		ack = privateAck;
		LogUtil.e(TAG, " transResultData, rescode = %d, reason = %s, description = %s ", privateAck.resCode, privateAck.reason,
				privateAck.passport);
		return ack;
	}

	@Override
	public String getDataString() {
		// Password and SMS code are left out of this log string.
		String body = String
				.format("deviceId[%s],callbackData[%s],phone[%s]",
						deviceId, callbackData, phone);
		return body;
	}

	@Override
	public String toString4RepeatChecking() {
		// Object.toString is built from the class name and identity hash code, so this key follows
		// the instance, not its field values.
		return super.toString();
	}

	@Override
	public AccountData getAccountData(IUdbResult ack) {
		// The record is built first but returned only when ack is a Register4PhoneAck; otherwise
		// the result is null.
		AccountData record = new AccountData();
		if (ack == null || !(ack instanceof Register4PhoneAck))
			return null;
		Register4PhoneAck info = (Register4PhoneAck) ack;
		if (info == null)
			return null;
		LogUtil.e(TAG," getAccountData, record ");
		record.yyid = info.yyid;
		record.yyUid = info.yyuid;
		record.accountName = info.passport;
		// Login time is the current System.currentTimeMillis() value written as a decimal string.
		record.last_loginTime = String.valueOf(System.currentTimeMillis());
		record.last_loginType = 0;
		record.udbUid = 0L;
		record.accountInfo = "";
		// The ms0 string from the reply becomes the stored access token.
		record.accessToken = info.ms0;
		LogUtil.e(TAG," getAccountData, record ["+ record.toString() + "]");
		return record;
	}

}
