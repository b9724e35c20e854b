/*
 * Decides on each run whether collected push states are due for upload, by comparing now with the
 * last time stored in the DB under PushCmdUploadCollectionInfo. A configured reporting interval is
 * used only when it is longer than one day; otherwise one day applies. A due upload is sent only
 * while the service is in StateConnected, but the interval is reset either way. A check that is
 * not yet due retries after five minutes, and when no record exists, now is stored as the starting
 * time and nothing is uploaded.
 */
package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushConfigHelper;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;

/**
 * 此类是定时上传采集到的状态的定时器任务。
 * 
 */
public class PushUploadCollectedStatesTimerTask extends PushTimerTask {

    /**
     * 还未到上传时间时，再次检查的间隔，5分钟。
     */
    public static final int INTERVAL_BEFORE_FIRST_UPLOAD = 1000 * 60 * 5;
    /**
     * 1000*60*60*24 ms is one day. It is the floor for the configured reporting interval and the
     * default wait between checks.
     */
    public static final int INTERVAL_PER_DAY = 1000 * 60 * 60 * 24;

    @Override
    public void run(PushService pushService) {
        // 计算时间
        PushDBHelper.PushCmdTime cmdTime = pushService.getDB().getCmdTime("PushCmdUploadCollectionInfo");
        long intervalFromConfig = PushConfigHelper.getInstance().getIntervalOfReportingCollectionStates();
        // When the configured value is one day or less, the task's current interval is left as it
        // is at this point.
        if (intervalFromConfig > INTERVAL_PER_DAY) {
            PushLog.inst().log(
                    "PushUploadCollectedStatesTimerTask.run has config interval=" + intervalFromConfig);
            setInterval(intervalFromConfig);
        } else {
            intervalFromConfig = INTERVAL_PER_DAY;
        }

        // 直接检测是否有上次上传的记录
        if (cmdTime != null) {
            // 考虑了定时器的误差
            double tempResult = PushTimeCalculator.getCurrentTimeSecond() - cmdTime.mTime;
            // mTime is in seconds and the interval in milliseconds, hence the division. With the
            // one-day default, an upload is due after 0.98 * 86400 = 84672 s.
            if (tempResult > 0.98 * (intervalFromConfig / 1000)) {
                // 已连接时上传
                if (pushService.getState() instanceof StateConnected) {
                    PushLog.inst().log("PushUploadCollectedStatesTimerTask.run should upload now");
                    pushService.uploadPushStatesToServer();
                    pushService.resetRTT();
                } else {
                    // When not connected, no time is written, so the next run after a full
                    // interval again finds the upload due.
                    PushLog.inst().log(
                            "PushUploadCollectedStatesTimerTask.run should"
                                    + " upload now, but tcp is not connected now.");
                }
                // 之后按配置的间隔再发送。
                setInterval(intervalFromConfig);
            } else {
                PushLog.inst().log(
                        "PushUploadCollectedStatesTimerTask.run should not"
                                + " upload now, lastUploadTime=" + cmdTime.mTime);
                // Five minutes keeps checks frequent until the stored time ages past the
                // threshold.
                setInterval(INTERVAL_BEFORE_FIRST_UPLOAD);
            }
        }
        // 首次：按间隔延后上传，并记录当前时间
        else {
            PushLog.inst().log(
                    "PushUploadCollectedStatesTimerTask.run never upload before,"
                            + " will delay=" + INTERVAL_PER_DAY);
            setInterval(intervalFromConfig);
            // Storing the first-seen time makes the first upload come one interval later instead
            // of at once.
            long currentTimeSeconds = PushTimeCalculator.getCurrentTimeSecond();
            pushService.getDB().updateCmdTimeTable(
                    "PushCmdUploadCollectionInfo", currentTimeSeconds, currentTimeSeconds);
        }
    }

    public PushUploadCollectedStatesTimerTask(long interval, boolean isRepeat) {
        super(interval, isRepeat);
    }
}
