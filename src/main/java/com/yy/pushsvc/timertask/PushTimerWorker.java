/*
 * Runs PushTimerTask objects from one java.util.Timer that is re-armed once per tick rather than
 * run at a fixed rate. On each tick the timer thread posts a message to a main-looper Handler, so
 * onTimer checks and runs due tasks on the main thread. A task counts as due once 98% of its
 * interval has passed since its last run. The next delay is the smallest entry of
 * timerTaskExecuteNeedTime, a per-kind countdown that is lowered by the previous delay each tick
 * and refilled from that kind's task interval. Tasks queued with addTaskInTask are merged after
 * the scan, and the screen-off methods stretch the keep-alive countdown and re-arm the timer.
 */
package com.yy.pushsvc.timertask;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;
import com.yy.pushsvc.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时器工作者。 用一个Timer按各类任务中最近的下次执行时间定时，到时在主线程检查并执行到期的任务。
 * 
 */
public class PushTimerWorker {
    /**
     * Only used as the starting value of timerIntervalFlag; start() overwrites it before the first
     * schedule.
     */
    private static final long TIMER_INTERVAL = 1000; // 1s
    // 定时器间隔标志位,初始时是1000
    private long timerIntervalFlag = TIMER_INTERVAL;
    // 各类定时器任务距离下次需要执行的时间
    /**
     * task1: PushSendInfoToNativeTimerTask, 初始60秒
     * task2: PushStateCollectionTimerTask, 初始60秒
     * task3: PushLinkKeepAliveTimerTask (ping pong), 初始30秒
     * task4: PushUploadCollectedStatesTimerTask, 初始5秒
     * task5: PushCheckNetAccessTimerTask (网络连通性检查), 初始30分钟
     * task6: PushLinkMonitorTimerTask (判断是否全部线路已经连接上), 初始30分钟
     */
    private long[] timerTaskExecuteNeedTime = new long[6];
    /**
     * Wall-clock time at which onTimer last armed the timer; the screen-off path subtracts the
     * elapsed part of the pending delay from it.
     */
    private long timerStartTime = 0;
    private PushService mPushService = null;

    // define timer task handle msg
    private static final int HANDLER_FLAG = 123454321;
    /**
     * Cleared on entry to onTimer and set again only after onTimer has re-armed the timer and
     * recorded timerStartTime, so while true, timerStartTime marks the start of the pending delay.
     */
    private boolean bIsCalculatedStartTime = false;

    // timer task list
    private ArrayList<PushTimerTask> mTaskList = new ArrayList<PushTimerTask>();
    // 定时器执行过程中，看门狗又add task进来时，添加任务存到要添加的列表中
    private ArrayList<PushTimerTask> mTaskToAddList = new ArrayList<PushTimerTask>();
    // 定时器执行过程中，不再重复执行的任务存到要删除的列表中
    private ArrayList<PushTimerTask> mTaskToRemovedList = new ArrayList<PushTimerTask>();

    // handler绑定主线程的Looper，定时消息在主线程处理。
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main thread because the Handler is bound to the main Looper, so every task
        // body run by onTimer runs there and not on the Timer thread.
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                onTimer(msg.what);
            }
        }
    };

    // create the timer
    private Timer mTimer = new Timer();
    /**
     * One-shot: it is scheduled with a delay and no period, and a java.util.TimerTask can be
     * scheduled only once, so every re-arm below builds a fresh TimerTask.
     */
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            // Names the Timer's single background thread; the name stays for later tasks run on
            // that same thread.
            Thread.currentThread().setName("YY_Push_Timer");
            Message msg = mHandler.obtainMessage();
            msg.what = HANDLER_FLAG;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Seeds the six countdowns in the same index order that getCurrentTimerTaskInterval maps to
     * task classes.
     */
    public PushTimerWorker(PushService pushService) {
        mPushService = pushService;
        for (int i = 0; i < timerTaskExecuteNeedTime.length; i++) {
            if (i < 2) {
                timerTaskExecuteNeedTime[i] = 60 * 1000;
            } else if (i == 2) {
                timerTaskExecuteNeedTime[i] = 30 * 1000;
            } else if (i == 3) {
                timerTaskExecuteNeedTime[i] = 5 * 1000;
            } else if (i > 3) {
                timerTaskExecuteNeedTime[i] = 30 * 60 * 1000;
            }
        }
    }

    /**
     * Arms the first tick after the smallest initial countdown, 5000 ms from index 3 with the
     * constructor's values. Call it only once: scheduling the same TimerTask twice makes Timer
     * throw IllegalStateException.
     */
    public void start() {
        PushLog.inst().log("PushTimerWorker.start enter, sdk ver=" + Build.VERSION.SDK);
        // calculate, and set timerPeriod
        timerIntervalFlag = calculateRealTimerPeriod();
        // start timer
        PushLog.inst().log("PushTimerWorker.onTimer, FirstTimerPeriod = " + timerIntervalFlag);
        mTimer.schedule(mTimerTask, timerIntervalFlag);
    }

    /**
     * Handles one tick: it runs due tasks, applies queued removals and additions, then arms the
     * next one-shot tick. An exception anywhere in the try is logged and skips everything after
     * it, including the re-arm.
     */
    private void onTimer(int id) {
        PushLog.inst().log("PushTimerWorker.onTimer, currentTimerPeriod is = " + timerIntervalFlag);
        // Cleared first, so if the re-arm below never happens the screen-off path does not treat
        // timerStartTime as the start of a pending delay.
        bIsCalculatedStartTime = false;
        if (id != HANDLER_FLAG) {
            // 异常消息,取消此次处理
            return;
        }
        if (mTaskList == null) {
            // 无任务列表,直接退出
            return;
        }

        // check tasks
        synchronized (mTaskList) {
            try {
                if (mTaskList != null && mTaskList.size() > 0) {
                    // One timestamp serves the whole scan, so every task run in this tick gets the
                    // same last-active time.
                    long currentTime = PushTimeCalculator.getCurrentTimeMillis();
                    Iterator<PushTimerTask> itr = null;
                    if (mTaskToRemovedList == null) {
                        mTaskToRemovedList = new ArrayList<PushTimerTask>();
                    } else {
                        mTaskToRemovedList.clear();
                    }
                    for (itr = mTaskList.iterator(); itr.hasNext();) { // 定时器任务执行的过程中，不添加也不删除，因为此时在遍历，会抛异常。
                        PushTimerTask task = itr.next();
                        // The 0.98 factor absorbs ticks that fire slightly early: a 30000 ms task
                        // last run 29500 ms ago still runs, because 29500 >= 29400.
                        if (task != null && (currentTime - task.getLastActiveTime()) >= 0.98 * task.getInterval()) {
                            task.run(mPushService);
                            // Uses the time taken before the scan, so time spent inside run does
                            // not push the task's next due point later.
                            task.setLastActiveTime(currentTime);
                            if (!task.getRepeat()) {
                                mTaskToRemovedList.add(task);
                            }
                        } else {
                            // A last-active time in the future means the wall clock moved
                            // backwards; resetting it to now restarts the wait instead of waiting
                            // out the jump.
                            if (currentTime < task.getLastActiveTime()) {
                                PushLog.inst().log(
                                        "PushTimerWorker.onTimer, " + task.getClass().getName()
                                                + " current time < last active time");
                                task.setLastActiveTime(currentTime);
                            }
                        }
                    }
                    // 执行已有任务时，如果想删任务，存到要删除的列表中。
                    itr = mTaskToRemovedList.iterator();
                    while (itr.hasNext()) {
                        PushTimerTask task = itr.next();
                        // remove returns false when the task is no longer in the list, and that
                        // case is only logged.
                        if (!mTaskList.remove(task)) {
                            PushLog.inst().log(
                                    "PushTimerWorker.onTimer, remove task=" + task.getClass().getName() + " failed");
                        }
                    }
                    mTaskToRemovedList.clear();
                    // 执行已有任务时，如果想加任务，先存到要添加的列表中。
                    itr = mTaskToAddList.iterator();
                    while (itr.hasNext()) {
                        PushTimerTask task = itr.next();
                        if (!mTaskList.add(task)) {
                            PushLog.inst().log(
                                    "PushTimerWorker.onTimer, add task=" + task.getClass().getName() + " failed");
                        }
                    }
                    mTaskToAddList.clear();
                }

                // 重新new一个定时器任务，并且按照新的定时时间定时
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message msgHandler = mHandler.obtainMessage();
                        msgHandler.what = HANDLER_FLAG;
                        mHandler.sendMessage(msgHandler);
                    }
                };

                // 重新计算定时器的任务的实际执行间隔时间，用以计算下次定时器要执行的时间。
                reCalculateAllTimerTasksExecuteNeedTime();
                timerIntervalFlag = calculateRealTimerPeriod();
                mTimer.schedule(mTimerTask, timerIntervalFlag);
                // Recorded after scheduling so the screen-off path can tell how much of this delay
                // has already passed.
                timerStartTime = PushTimeCalculator.getCurrentTimeMillis();
                bIsCalculatedStartTime = true;
            } catch (Exception e) {
                PushLog.inst().log("PushTimerWorker.onTimer, error: " + StringUtil.exception2String(e));
            }
        }

    }

    /**
     * Adds straight to mTaskList with a last-active time of now, so the task first runs about one
     * interval later. Duplicates are not checked; hasThisKindOfTask lets callers test first. The
     * countdowns are not touched, so the task is next checked on the tick those countdowns already
     * set.
     */
    public void addTask(PushTimerTask task) {
        if (task == null) {
            return;
        }
        if (mTaskList == null) {
            return;
        }
        PushLog.inst().log(
                "PushTimerWorker.addTask enter, task=" + task.getClass().getName() + ", interval="
                        + task.getInterval() + ", repeat=" + task.getRepeat());
        synchronized (mTaskList) {
            if (mTaskList == null) {
                return;
            }
            task.setLastActiveTime(PushTimeCalculator.getCurrentTimeMillis());
            mTaskList.add(task);
        }
    }

    /**
     * 在定时器loop的过程中添加任务，先存放在要添加任务的列表中
     * 
     * @param task
     */
    public void addTaskInTask(PushTimerTask task) {
        if (task == null) {
            return;
        }
        if (mTaskToAddList == null) {
            return;
        }
        PushLog.inst().log(
                "PushTimerWorker.addTaskInTask enter, task=" + task.getClass().getName() + ", interval="
                        + task.getInterval() + ", repeat=" + task.getRepeat());
        synchronized (mTaskToAddList) {
            if (mTaskToAddList == null) {
                return;
            }
            // The last-active time counts from queueing, not from the later merge into mTaskList.
            task.setLastActiveTime(PushTimeCalculator.getCurrentTimeMillis());
            mTaskToAddList.add(task);
        }
    }

    /**
     * 从任务列表中删除所有这类任务
     * 
     * @param usedTimerTaskClassSimpleName
     *            定时器类的完整类名
     */
    public void removeThisKindOfTask(String usedTimerTaskClassSimpleName) {
        PushLog.inst().log("PushTimerWorker.removeThisKindOfTask enter, task=" + usedTimerTaskClassSimpleName);
        if (usedTimerTaskClassSimpleName == null) {
            return;
        }
        if (mTaskList == null) {
            return;
        }
        synchronized (mTaskList) {
            if (mTaskList == null) {
                return;
            }
            Iterator<PushTimerTask> taskItr = mTaskList.iterator();
            PushTimerTask taskNeedRemove = null;
            for (; taskItr.hasNext();) {
                taskNeedRemove = taskItr.next();
                if (taskNeedRemove == null) {
                    continue;
                }
                // Matches the exact runtime class name, so instances of subclasses of the named
                // class are kept.
                if (taskNeedRemove.getClass().getName().equals(usedTimerTaskClassSimpleName)) {
                    PushLog.inst().log("PushTimerWorker.removeThisKindOfTask do remove");
                    // Removing through the iterator keeps the loop valid. mTaskToAddList is not
                    // searched, so a queued task of this kind still joins on a later tick.
                    taskItr.remove();
                }
            }
        }
    }

    /**
     * 如果包含这类定时任务
     * 
     * @param usedTimerTaskClassSimpleName
     *            定时器类的完整类名
     * @return 任务列表中是否有该类的任务
     */
    public boolean hasThisKindOfTask(String usedTimerTaskClassSimpleName) {
        if (usedTimerTaskClassSimpleName == null) {
            return false;
        }
        // Looks only at mTaskList, so tasks still waiting in mTaskToAddList are not counted.
        synchronized (mTaskList) {
            Iterator<PushTimerTask> taskItr = mTaskList.iterator();
            PushTimerTask task = null;
            for (; taskItr.hasNext();) {
                task = taskItr.next();
                if (task.getClass().getName().equals(usedTimerTaskClassSimpleName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 任务列表中是否有与给定任务同类、但不是它本身的任务
     * 
     * @param timerTask
     *            定时器任务
     * @return 有同类的其他任务时返回true
     */
    public boolean hasThisKindOfTaskNotMyself(PushTimerTask timerTask) {
        if (timerTask == null) {
            return false;
        }
        synchronized (mTaskList) {
            Iterator<PushTimerTask> taskItr = mTaskList.iterator();
            PushTimerTask task = null;
            for (; taskItr.hasNext();) {
                task = taskItr.next();
                // Uses an identity check: another instance of the same class counts, but the given
                // instance itself does not.
                if (task.getClass().getName().equals(timerTask.getClass().getName()) && task != timerTask) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 收到pong后，按新的心跳周期重新设置定时器和PushLinkKeepAliveTimerTask的间隔。 心跳周期不超过30秒时只记录日志。
     * 
     * @param pingPeriod
     */
    public void screenOffReceivePongReCalculateNextTimerPeriod(long pingPeriod) {
        // 心跳周期不超过30秒，则什么都不做。
        if (pingPeriod <= 30 * 1000) {
            PushLog.inst().log("PushTimerWorker.ReceivePongChangePingTaskInterval, pingtaskperiod = " + pingPeriod);
        }
        // 心跳时间足够，需要更改定时器任务的间隔时间和真实的定时器的时间。
        else {

            // Cancels the pending tick; the schedule below then counts the whole new delay from
            // now, with no credit for time already elapsed.
            mTimerTask.cancel();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msgHandler = mHandler.obtainMessage();
                    msgHandler.what = HANDLER_FLAG;
                    mHandler.sendMessage(msgHandler);
                }
            };

            // 按新旧心跳周期之差调整ping任务距离下次执行的时间。
            timerTaskExecuteNeedTime[2] += pingPeriod - getCurrentTimerTaskInterval(2, mTaskList);
            // Example: with a 30000 ms keep-alive interval, a countdown of 12000 and a new period
            // of 60000, the countdown becomes 12000 + 30000 = 42000. With a 120000 interval, a
            // countdown of 10000 and a period of 60000, it would be -50000 and is clamped to 0,
            // giving a 0 ms delay. When no keep-alive task is listed, the current interval counts
            // as 1000.
            timerTaskExecuteNeedTime[2] = Math.max(0, timerTaskExecuteNeedTime[2]);
            // 重新计算定时器的实际间隔时间，用以计算下次定时器要执行的时间。
            timerIntervalFlag = calculateRealTimerPeriod();

            // 更新真实的定时器
            mTimer.schedule(mTimerTask, timerIntervalFlag);
            // The keep-alive interval is changed only after the countdown math, which reads the
            // old interval through getCurrentTimerTaskInterval.
            for (PushTimerTask task : mTaskList) {
                if (task != null && task.getClass().getName().equals(PushLinkKeepAliveTimerTask.class.getName())) {
                    task.setInterval(pingPeriod);
                }
            }
        }
    }

    /**
     * 屏幕由亮变灭时，按新的心跳周期调整PushLinkKeepAliveTimerTask的间隔，并在已记录定时器启动时间时重新设置定时器。
     * 
     * @param pingPeriod
     */
    public void screenFromOnToOffReCalculateNextTimerPeriod(long pingPeriod) {
        // 心跳周期不超过30秒，则什么都不做。
        if (pingPeriod > 30 * 1000) {
            long currentTime = PushTimeCalculator.getCurrentTimeMillis();

            // A countdown equal to the full interval was just refilled, so it is replaced by the
            // new period outright; otherwise only a longer period extends it by the difference.
            // Example with a 30000 ms interval and a period of 90000: a countdown of 30000 becomes
            // 90000, and a countdown of 10000 becomes 70000.
            if (timerTaskExecuteNeedTime[2] == getCurrentTimerTaskInterval(2, mTaskList)) {
                timerTaskExecuteNeedTime[2] = pingPeriod;
            } else if (pingPeriod > getCurrentTimerTaskInterval(2, mTaskList)) {
                timerTaskExecuteNeedTime[2] += pingPeriod - getCurrentTimerTaskInterval(2, mTaskList);
            }

            // Re-arms only when onTimer last re-armed successfully, because only then does
            // timerStartTime mark the start of the pending delay; otherwise the changed countdown
            // is used when onTimer next computes a delay.
            if (bIsCalculatedStartTime) {
                mTimerTask.cancel();
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message msgHandler = mHandler.obtainMessage();
                        msgHandler.what = HANDLER_FLAG;
                        mHandler.sendMessage(msgHandler);
                    }
                };

                // 重新计算定时器的实际间隔时间，用以计算下次定时器要执行的时间。
                timerIntervalFlag = calculateRealTimerPeriod();

                // 从定时周期中扣除距上次定时器启动已经过去的整秒数
                if (currentTime - timerStartTime >= 0) {
                    if (timerIntervalFlag > 0) {
                        // Elapsed time is truncated to whole seconds: with a 60000 ms period and
                        // 12750 ms elapsed, 12000 is subtracted and the tick is set 48000 ms out.
                        if (timerIntervalFlag - (currentTime - timerStartTime) / 1000 * 1000 > 0) {
                            mTimer.schedule(mTimerTask, timerIntervalFlag
                                    - (currentTime - timerStartTime) / 1000 * 1000);
                        } else {
                            // Elapsed time already covers the period, so the full period is
                            // scheduled from now.
                            mTimer.schedule(mTimerTask, timerIntervalFlag);
                            PushLog.inst().log(
                                    "PushTimerWorker.screenFromOnToOffReCalculateNextTimerPeriod, timerStartTime is calculated"
                                            + ", but would not happen this," + " usedtime = "
                                            + (currentTime - timerStartTime) + ", timerIntervalFlag = "
                                            + timerIntervalFlag);
                        }
                    }
                    // 已用时间小于0，可能系统时间被调整，按完整周期重新定时
                } else {
                    mTimer.schedule(mTimerTask, timerIntervalFlag);
                    PushLog.inst().log(
                            "PushTimerWorker.screenFromOnToOffReCalculateNextTimerPeriod,timerStartTime is calculated"
                                    + ", but would not happen this," + " usedtime < 0," + " usedtime = "
                                    + (currentTime - timerStartTime) + ", timerIntervalFlag = " + timerIntervalFlag);
                }
            }
            // Updated after the countdown math for the same reason as in
            // screenOffReceivePongReCalculateNextTimerPeriod.
            for (PushTimerTask task : mTaskList) {
                if (task != null && task.getClass().getName().equals(PushLinkKeepAliveTimerTask.class.getName())) {
                    task.setInterval(pingPeriod);
                }
            }
        }
    }

    /**
     * 重新计算定时器间隔周期标志位，取timerTaskExecuteNeedTime中最小值，最大为30分钟
     */
    public long calculateRealTimerPeriod() {
        // 从timerTaskExecuteNeedTime数组中取最小值
        long realTimerPeriod = 30 * 60 * 1000;
        // Starting from 30 minutes means the result is never above 1800000 ms, and a countdown of
        // 0 yields a 0 ms delay.
        for (int i = 0; i < timerTaskExecuteNeedTime.length; i++) {
            if (timerTaskExecuteNeedTime[i] < realTimerPeriod) {
                realTimerPeriod = timerTaskExecuteNeedTime[i];
            }
        }
        return realTimerPeriod;
    }

    /**
     * 重新计算定时器各个定时器任务下次执行需要的时间。
     */
    public void reCalculateAllTimerTasksExecuteNeedTime() {
        // 重新计算timerTaskExecuteNeedTime数组值：
        // 将其减去上次定时的执行间隔时间，如果结果大于0，则结果作为该任务下次执行剩余的时间；
        // 否则获取其任务原间隔时间值。
        for (int i = 0; i < timerTaskExecuteNeedTime.length; i++) {
            // A countdown that reaches 0 or below is refilled with its kind's full interval rather
            // than carrying the overshoot: with a countdown of 5000 and a 5000 delay, it becomes 0
            // and is refilled.
            timerTaskExecuteNeedTime[i] = timerTaskExecuteNeedTime[i] - timerIntervalFlag;
            if (timerTaskExecuteNeedTime[i] <= 0) {
                timerTaskExecuteNeedTime[i] = getCurrentTimerTaskInterval(i, mTaskList);
            }
        }
    }

    /**
     * Maps each index from 0 to 5 to one task class and returns the interval of the last listed
     * task of that class, or 1000 when none is listed or the index is outside 0..5. Each expected
     * name is built from this package prefix plus the simple name.
     */
    public long getCurrentTimerTaskInterval(int taskInfoIndex, ArrayList<PushTimerTask> taskList) {
        long result = 1000;
        for (PushTimerTask task : taskList) {
            if (taskInfoIndex == 0
                    && task != null
                    && task.getClass().getName()
                            .equals("com.yy.pushsvc.timertask." + PushSendInfoToNativeTimerTask.class.getSimpleName())) {
                result = task.getInterval();
            } else if (taskInfoIndex == 1
                    && task != null
                    && task.getClass().getName()
                            .equals("com.yy.pushsvc.timertask." + PushStateCollectionTimerTask.class.getSimpleName())) {
                result = task.getInterval();
            } else if (taskInfoIndex == 2
                    && task != null
                    && task.getClass().getName()
                            .equals("com.yy.pushsvc.timertask." + PushLinkKeepAliveTimerTask.class.getSimpleName())) {
                result = task.getInterval();
            } else if (taskInfoIndex == 3
                    && task != null
                    && task.getClass()
                            .getName()
                            .equals("com.yy.pushsvc.timertask."
                                    + PushUploadCollectedStatesTimerTask.class.getSimpleName())) {
                result = task.getInterval();
            } else if (taskInfoIndex == 4
                    && task != null
                    && task.getClass().getName()
                            .equals("com.yy.pushsvc.timertask." + PushCheckNetAccessTimerTask.class.getSimpleName())) {
                result = task.getInterval();
            } else if (taskInfoIndex == 5
                    && task != null
                    && task.getClass().getName()
                            .equals("com.yy.pushsvc.timertask." + PushLinkMonitorTimerTask.class.getSimpleName())) {
                result = task.getInterval();
            }
        }
        return result;
    }

    /**
     * Timer.cancel is final: any later schedule on this instance, from start or a screen-off call,
     * throws IllegalStateException. Ticks already posted to the main thread are dropped as well.
     */
    public void stop() {
        PushLog.inst().log("PushTimerWorker.stop enter");
        mTimer.cancel();
        mHandler.removeMessages(HANDLER_FLAG);
    }
}
