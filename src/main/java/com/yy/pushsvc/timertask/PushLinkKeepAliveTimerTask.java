package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.msg.APPing;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.PushThreadPool;

/**
 * The heartbeat: while the link is up, each run sends a ping. Its interval is the ping period,
 * which PushPingMgr changes through the timer worker when the screen goes off.
 */
public class PushLinkKeepAliveTimerTask extends PushTimerTask {
	public static final long INTERVAL = 30 * 1000;

	public PushLinkKeepAliveTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
	}

	@Override
	public void run(final PushService pushService) {
		if (!(pushService.getState() instanceof StateConnected)) {
			return;
		}
		// The link is written off the main thread, where the timer worker runs its tasks.
		PushThreadPool.getPool().execute(new Runnable() {
			@Override
			public void run() {
				if (pushService.getNetworkTransceiver().sendRequest(2, new APPing().marshall())) {
					pushService.increaseSendPingTimes();
				}
			}
		});
	}
}
