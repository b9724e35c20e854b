/*
 * Top-level entry that sends requests into the native SDK and routes its callbacks to the login,
 * channel and report modules, which are created lazily. When the native library failed to load, no
 * ImSdk is made and every request is dropped with a log line. start creates only the login and
 * channel modules, so report events stay unhandled until getReport has been called once.
 */
package com.im.protomgr;

import com.duowan.mobile.utils.IMLog;
import com.im.base.IIMAPICallback;
import com.im.base.ImImplBase;
import com.im.channel.ImChannelImpl;
import com.im.jni.ImSdk;
import com.im.login.ImLoginImpl;
import com.im.protobase.ProtoReq;
import com.im.report.ImReportImpl;

/**
 * 总的模块入口
 *
 */
public class ImProtoMgrImpl implements IIMAPICallback
{
	private ImSdk mSdkJni;
	
	private ImLoginImpl mLogin;
	private ImChannelImpl mChannel;
	private ImReportImpl mReport;
	
	public ImProtoMgrImpl(boolean loadSuccess)
	{
		if (!loadSuccess) {
			IMLog.info(this, "ImSdk LoadLibrary failed,don't call native init!!!");
			mSdkJni = null;			
		} else {
			mSdkJni = new ImSdk(this);		
		}
	}
	
	public ImLoginImpl getLogin()
	{
		if (mLogin == null) {
			mLogin = new ImLoginImpl(this);
		}
		
		return mLogin;
	}
	
	public ImImplBase getChannel()
	{
		if (mChannel == null) {
			mChannel = new ImChannelImpl(this);
		}
		
		return mChannel;
	}
	public ImImplBase getReport()
	{
		if (mReport == null) {
			mReport = new ImReportImpl(this);
		}
		
		return mReport;
	}

	
	public void start()
	{
		getLogin();
		getChannel();
	}
	
	public void sendRequest(ProtoReq request)
	{
		if (mSdkJni == null) {
			IMLog.info(this, "ImSdk LoadLibrary failed,can't do any request!!!");
			return;
		}
		
		// A request is refused when it is null, carries the internal module type 10001, or has
		// request type -1.
		if (request != null
			&& request.modType() != 10001
			&& request.reqType() != -1)
		{
			ImSdk.sendRequest(request.modType(), request.reqType(), request.marshall());
		} else {
			IMLog.info(this, "invalid request!!!");
		}
	}

	public void onEvent(int mType, int eType, final byte[] body)
	{
		if (mType == 10001) { //MOD_SDK_INTERNAL			
			return;
		} else {
			// Module codes 0, 100 and 3 go to login, channel and report. Any other code, or a
			// module not yet created, falls through to the error log below.
			if (mLogin != null && mType == 0) { //MOD_LOGIN
				mLogin.onEvent(mType, eType, body);
				return;
			} else if (mChannel != null && mType == 100) { //MOD_CHANNEL
				mChannel.onEvent(mType, eType, body);
				return;
			} else if (mReport != null && mType == 3) { //MOD_REPORT
				mReport.onEvent(mType, eType, body);
				return;
			}
		}
		
		IMLog.error("ImModule", "ImProtoMgrImpl.onEvent mType=%d, eType=%d", mType, eType);
	}
}
