/*
 * Samples app running status, network state, service running time and TCP link state, once a
 * minute by default. It records each in the service's database as a time-ranged row, using the
 * calculator's current time in seconds. When a kind's table is empty it inserts a row whose start
 * and end are both now. Otherwise it extends the last row's end time, and only app running status
 * starts a new row when its value changes.
 */
package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;
import com.yy.pushsvc.util.StringUtil;

public class PushStateCollectionTimerTask extends PushTimerTask {
	public static final long INTERVAL = 60 * 1000;
	
	public PushStateCollectionTimerTask(long interval, boolean repeat) {
		super(interval, repeat);
	}

	@Override
	public void run(PushService pushService) {
		// A null service makes the task do nothing. An exception is logged rather than thrown, and
		// the tables after the failing step are skipped for that tick.
		if (pushService != null) {
			try {
				int appRunningStatus = AppPackageUtil
						.getAppRunningStatus(pushService);
				// One timestamp serves all four tables, so their rows end at the same moment.
				long currentTime = PushTimeCalculator.
						getCurrentTimeSecond();
				
				PushLog.inst().log(
						"PushStateCollectionTimerTask.run net="
								+ NetUtil.getNetworkState(pushService) + ", "
								+ "state=" + pushService.getState().getName()
								+ ", " + "app running state="
								+ appRunningStatus 
								+ ", local wall time=" + 
								PushTimeCalculator.millisToDate
								(System.currentTimeMillis())
								+ ", srv time=" + 
								PushTimeCalculator.secondToDate(currentTime));

				// add to db
				// if there is no previous status, insert a new status
				// otherwise update the status
				// app running status
				if (pushService.getDB().isAppRunningStatusTableEmpty() == 1) {
					PushLog.inst().log(
							"PushStateCollectionTimerTask.run AppRunningStatus"
									+ " empty in db");
					pushService.getDB().addAppRunningStatusToTimeTable(
							AppPackageUtil.getAppRunningStatus(pushService),
							currentTime, currentTime);
				} else {
					// If the last stored status is 1 and the current status is 1, that row is
					// extended to now. If the current status is 2, a new row starts and ends now.
					if (appRunningStatus == pushService.getDB().getLastAppRunningStatus()) {
						// still app last status
						// update last record in db with 
						// current calculate interval
						pushService.getDB().updateAppRunningStatusToTimeTable
							(currentTime);
					} else {
						// status changed
						pushService.getDB().addAppRunningStatusToTimeTable(
								AppPackageUtil.getAppRunningStatus(pushService),
								currentTime, currentTime);
					}
				}

				// network status
				if (pushService.getDB().isNetworkStatusTableEmpty() == 1) {
					PushLog.inst().log(
							"PushStateCollectionTimerTask.run NetworkStatus "
									+ "empty in db");
					NetUtil.ENetworkState state = NetUtil.getNetworkState(pushService);
					pushService.getDB().addNetworkStatusToTimeTable(
							state.ordinal(), currentTime, currentTime);
				} else {
					// Network state is not compared here, so after the first row each tick only
					// extends the existing row.
					pushService.getDB().updateNetworkStatusToTimeTable
						(currentTime);
				}

				// push service running time
				if (pushService.getDB().isPushSvcRunningTimeTableEmpty() == 1) {
					PushLog.inst().log(
							"PushStateCollectionTimerTask.run SvcRunningTime "
									+ "empty in db");
					pushService.getDB().addPushSvcRunningTime(currentTime, 
							currentTime);
				} else {
					pushService.getDB().updatePushSvcRunningTime
						(currentTime);
				}
				
				// tcp status
				if (pushService.getDB().isTcpStatusTableEmpty() == 1) {
					PushLog.inst().log(
							"PushStateCollectionTimerTask.run TcpStatus "
									+ "empty in db");
					// The TCP row records only whether the state was StateConnected when the table
					// was empty.
					boolean linkAvailable = pushService.getState() instanceof StateConnected;
					pushService.getDB().addTcpStatusToTimetable(
							linkAvailable, currentTime, currentTime);
				} else {
					pushService.getDB().updateTcpStatusToTimetable(currentTime);
				}
			} catch (Exception e) {
				PushLog.inst().log(
						"PushStateCollectionTimerTask.run error: "
								+ StringUtil.exception2String(e));
			}
		}
	}

}
