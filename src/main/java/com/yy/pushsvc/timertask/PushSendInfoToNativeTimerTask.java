package com.yy.pushsvc.timertask;

import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.msg.PushReqReportInfo;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushThreadPool;

/**
 * Tells the push core (here the server behind the link) the device's network kind and whether the
 * app runs, as a report of client facts (0x19), while the link is up.
 */
public class PushSendInfoToNativeTimerTask extends PushTimerTask {
	public static final long INTERVAL = 60 * 1000;

	public PushSendInfoToNativeTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
	}

	@Override
	public void run(PushService pushService) {
		if (!(pushService.getState() instanceof StateConnected)) {
			return;
		}
		PushReqReportInfo info = new PushReqReportInfo();
		info.mAppID = AppPackageUtil.getAppKey(pushService);
		info.mVersion = CommonHelper.getVersion();
		String token = pushService.getTokenID();
		info.mToken = token == null ? new byte[0] : token.getBytes();
		info.mReportInfos.put("NetState", String.valueOf(NetUtil.getNetWorkType(pushService)));
		info.mReportInfos.put("AppRunningStatus", String.valueOf(AppPackageUtil.getAppRunningStatus(pushService)));
		final byte[] body = info.marshall();
		final PushService.NetworkTransceiver link = pushService.getNetworkTransceiver();
		PushThreadPool.getPool().execute(new Runnable() {
			@Override
			public void run() {
				link.sendRequest(0x19, body);
			}
		});
	}
}
