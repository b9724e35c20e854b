package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;

/**
 * relogin task
 * 
 * network unavailable: insert relogin after short interval(5min)
 * link connected: insert relogin after longer interval(30min)
 * link not connected: reconnect, insert relogin after normal interval(15min)
 * no new task is inserted while another relogin task exists,
 * except when the link is connected
 * 
 */
public class PushReloginTimerTask extends PushTimerTask {
	public PushReloginTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
	}

	@Override
	public void run(PushService pushService) {
		if (!NetUtil.isNetworkAvailable(pushService)) {
			PushLog.inst().log(
					"PushReloginTimerTask.run network unavailable");
			// Adds no task when another relogin task besides this one is already queued, so
			// retries do not pile up.
			if (pushService.getTimerWorker()
					.hasThisKindOfTaskNotMyself(this)) {
				// TODO ensue the shorter interval not too short
				// if network --> available --> connected
				PushLog.inst().log(
						"PushReloginTimerTask.run network unavailable"
								+ " has same task");
			} else {
				PushLog.inst()
						.log("PushReloginTimerTask.run network unavailable"
								+ " insert new task");
				// One-shot retry after 300000 ms, which is 5 min.
				pushService.getTimerWorker()
						.addTaskInTask(
								new PushReloginTimerTask(
										300000L,
										false));
			}
		} else {
			if (pushService.getState() instanceof StateConnected) {
				// link has already been connected
				// insert a longer relogin task
				PushLog.inst().log(
						"PushReloginTimerTask.run link is connected");
				// When connected, always queues a one-shot 1800000 ms (30 min) task, without the
				// duplicate check.
				pushService.getTimerWorker().addTaskInTask(
						new PushReloginTimerTask(
								1800000L,
								false));
			} else {
				// link is not connected
				// try to connect
				// insert a shorter relogin task
				PushLog.inst().log(
						"PushReloginTimerTask.run link try to connect");
				// The next task is queued whatever the reconnect outcome.
				pushService.linkReconnect();
				// TODO judge connect result
				if (pushService.getTimerWorker()
						.hasThisKindOfTaskNotMyself(this)) {
					PushLog.inst().log(
							"PushReloginTimerTask.run link try to connect"
									+ " has same task");
				} else {
					PushLog.inst().log(
							"PushReloginTimerTask.run link try to connect"
									+ " insert new task");
					// 900000 ms is 15 min, between the unavailable and connected intervals.
					pushService.getTimerWorker().addTaskInTask(
						new PushReloginTimerTask(
								900000L,
								false));
				}
			}
		}
	}

}
