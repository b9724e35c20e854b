/*
 * Checks whether the service is disconnected while the device reports an available network, every
 * half hour by default. If so, it probes real access to the current network on a pool thread and
 * passes the result to the service's main thread as event 204. The probe runs off the timer so a
 * slow ping does not hold up other tasks. Any exception in the probe is logged, not passed on.
 */
package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;
import com.yy.pushsvc.util.StringUtil;

public class PushCheckNetAccessTimerTask extends PushTimerTask {
	/**
	 * 1800 * 1000 ms is 30 minutes; the L suffix makes the product a long.
	 */
	public static final long INTERVAL = 1800 * 1000L;

	public PushCheckNetAccessTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
	}

	@Override
	public void run(PushService pushService) {
		PushLog.inst().log(
				"PushCheckNetAccessTimerTask.run, current state="
						+ pushService.getState().getName() + ", net="
						+ NetUtil.isNetworkAvailable(pushService));
		if (!(pushService.getState() instanceof StateConnected) 
				&& NetUtil.isNetworkAvailable(pushService)) {
			// if not connected and network is available
			// ping
			Runnable task = new Runnable() {
				@Override
				public void run() {
					PushLog.inst().log(
							"PushCheckNetAccessTimerTask.run thread run, ping internet start");
					try {
						Thread.currentThread().setName("YY_Push_CheckNet");
						NetUtil.ENetworkAccess access = NetUtil
								.getAccessToCurrentNetwork(pushService
										.getApplicationContext());
						pushService.sendEventToServiceOnMainThread(
								204, access);
						PushLog.inst().log(
								"PushCheckNetAccessTimerTask.run thread run, "
										+ "ping internet end, "
										+ "getAccessToCurrentNetwork="
										+ access.toString());
					} catch (Exception e) {
						PushLog.inst()
								.log("PushCheckNetAccessTimerTask.run thread run, "
										+ "getAccessToCurrentNetwork has error: "
										+ StringUtil.exception2String(e));
					}
				}
			};

			PushThreadPool.getPool().execute(task);
		}
	}

}
