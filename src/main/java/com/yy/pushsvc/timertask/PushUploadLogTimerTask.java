/*
 * Queues a log-upload message with HttpTaskMgr on every run, whatever the network. Only on Wi-Fi
 * does it ask HttpTaskMgr to handle its tasks and record the time under PushCmdUploadLog.
 */
package com.yy.pushsvc.timertask;

import com.yy.pushsvc.HttpTaskMgr;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.msg.PushMessage;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;

public class PushUploadLogTimerTask extends PushTimerTask {

    @Override
    public void run(PushService pushService) {

        // 构造log上传任务
        PushMessage logMsg = new PushMessage();
        logMsg.msgType = 10000;
        logMsg.msgBody = null;
        HttpTaskMgr.instance().addTask(logMsg);

        if (NetUtil.getNetworkState(pushService) != NetUtil.ENetworkState.WIFI) {
            PushLog.inst().log("PushUploadLogTimerTask.run, not wifi now");
        } else {
            PushLog.inst().log("PushUploadLogTimerTask.run, wifi now");
            // Off Wi-Fi nothing is recorded, so the stored time keeps marking the last run made on
            // Wi-Fi.
            HttpTaskMgr.instance().handleTasks();
            long nowInSeconds = PushTimeCalculator.getCurrentTimeSecond();
            pushService.getDB().updateCmdTimeTable("PushCmdUploadLog", nowInSeconds,
                    nowInSeconds);
        }
    }

    public PushUploadLogTimerTask(long interval, boolean isRepeat) {
        super(interval, isRepeat);
    }

}
