/*
 * On each tick, asks the service to reconnect the link when a network is available but the state
 * is not StateConnected; otherwise it does nothing.
 */
package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;

public class PushLinkMonitorTimerTask extends PushTimerTask {
	public PushLinkMonitorTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
	}

	@Override
	public void run(PushService pushService) {
		if (NetUtil.isNetworkAvailable(pushService)
				&& !(pushService.getState() instanceof StateConnected)) {
			PushLog.inst().log("PushLinkMonitorTimerTask.run try reconnect");
			pushService.linkReconnect();
		}
	}

}
