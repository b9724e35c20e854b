/*
 * Timer task that unbinds, much like the bind task: with an app ID above zero and a non-null
 * account it sends the unbind value over HTTP. While the link state is StateConnected it also
 * reports an unbind-response timeout metric and a failure event. Unlike the bind task, it stores
 * nothing in persistence.
 */
package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.PushLog;

public class PushAppUnbindTimerTask extends PushTimerTask {
	public static final long INTERVAL = 60 * 1000;
	
	private int mAppID = -1;
	private String mAccount = null;

	public PushAppUnbindTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
	}

	@Override
	public void run(PushService pushService) {
		PushLog.inst().log("PushAppUnbindTimerTask.run appid="
				+ mAppID + ", account=" + mAccount);
		if (mAppID > 0 && mAccount != null) {
			pushService.setAppUnBindValuebyHttp(String.valueOf(mAppID), mAccount);
			// 只有在连接marsd情况下才定位为利用HTTP发送SetAppUnBind的具体原因
			if (pushService.getState() instanceof StateConnected) {
				final String kAppUnBindStateNm = "AppUnBindState";
				final String kAppUnBindResTimeoutCntKey = 
						"appUnBindResTimeoutCnt";
				PushReporter.getInstance().reportReturnCodeToMetrics(
						kAppUnBindStateNm, kAppUnBindResTimeoutCntKey);
				
				final String kAppUnBindResEventId = "AppUnBindResEventId";
				// The account must parse as a long, or NumberFormatException leaves run.
				PushReporter.getInstance().newReportFailEvtToWellato(
						Long.parseLong(mAccount), kAppUnBindResEventId, 
						"0", null, pushService.getTokenID());
			}
		}
	}

	public void setAppID(int appId) {
		mAppID = appId;
	}

	public void setAccount(String account) {
		mAccount = account;
	}
}
