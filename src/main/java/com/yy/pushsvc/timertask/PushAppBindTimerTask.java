/*
 * Timer task that, once given an app ID above zero and a non-null account, sends the app-bind
 * value over HTTP and saves the account to persistence if none is stored yet. While the link state
 * is StateConnected it also reports a bind-response timeout metric and a failure event. The
 * setters must be called before the task runs, or run only logs.
 */
package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.PushLog;

public class PushAppBindTimerTask extends PushTimerTask {
	public static long INTERVAL = 30 * 1000;

	private int mAppID = -1;
	private String mAccount = null;

	public PushAppBindTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
	}

	@Override
	public void run(PushService pushService) {
		PushLog.inst().log("PushAppBindTimerTask.run appid="
				+ mAppID + ", account=" + mAccount);
		// With the -1 default the task does nothing until setAppID stores a value above zero.
		if (mAppID > 0 && mAccount != null) {
			pushService.setAppBindValuebyHttp(pushService, 
					String.valueOf(mAppID), mAccount);
			if (pushService.getDB() != null
					&& pushService.getDB().getAccountFromPersistence() == null) {
				pushService.getDB().savePushAccountToPersistence(mAccount);
			}
			// 只有在连接marsd情况下才定位为利用HTTP发送SetAppBind的具体原因
			if (pushService.getState() instanceof StateConnected) {
				final String kAppBindStateNm = "AppBindState";
				final String kAppBindResTimeoutCntKey = "appBindResTimeoutCnt";
				
				PushReporter.getInstance().reportReturnCodeToMetrics(
						kAppBindStateNm, kAppBindResTimeoutCntKey);
				
				final String kAppBindResEventId = "AppBindResEventId";
				// Long.parseLong throws NumberFormatException if the account is not a decimal
				// number, and nothing in run catches it.
				PushReporter.getInstance().newReportFailEvtToWellato(
						Long.parseLong(mAccount), kAppBindResEventId, "0", 
						null, pushService.getTokenID());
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
