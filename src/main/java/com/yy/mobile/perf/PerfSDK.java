/*
 * Times named tasks and reports each duration with a result code through WellatoSDK. init runs
 * once, starting a background HandlerThread whose TimeoutHandler carries all task bookkeeping, and
 * registers for network changes. start records start times on the caller's thread and posts a
 * runnable that stores the task in taskMap and schedules a timeout message keyed by the task id.
 * end, by name or by id, captures end times on the caller and posts a lookup that cancels the
 * timeout, removes the task and reports it. A task that times out is dropped without a report.
 */
package com.yy.mobile.perf;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;

import com.yy.hiidostatis.api.WellatoSDK;
import com.yy.mobile.perf.collect.Collecter;
import com.yy.mobile.perf.log.ILog;
import com.yy.mobile.perf.log.Log;
import com.yy.mobile.perf.loggable.LogReporter;
import com.yy.mobile.perf.loggable.model.CommonLogData;
import com.yy.mobile.perf.loggable.model.LogData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class PerfSDK {

    private static final String TAG = "PerfSDK";

    /**
     * Timeout used by the two-argument start: 60000 ms, i.e. 60 s.
     */
    private static final int DEFAULT_TIMEOUT = 60000;

    private static volatile Collecter sCollecter;

    /**
     * Set once by init; destroy does not reset it, and getCollecter checks it.
     */
    private final static AtomicBoolean sInited = new AtomicBoolean(false);

    private static Application sApplication;
    private static String sAppId;
    private static String sVersion;

    private static final PerfSDK sApi = new PerfSDK();

    private HandlerThread handlerThread;
    /**
     * Runs on the report thread, so posted start and end runnables and timeout messages execute
     * one at a time in queue order.
     */
    private Handler handler;
    private LogReporter logReporter;
    /**
     * Shared by start and the cost-supplied end; ids count up from 0 within the process.
     */
    private static AtomicInteger idGenerator = new AtomicInteger();
    private static final Object LOCK = new Object();

    private int[] scodeArray;

    /**
     * Task name to the in-flight TaskInfo; one name holds at most one task, so starting a name
     * again replaces the earlier entry.
     */
    private Map<String, TaskInfo> taskMap = new ConcurrentHashMap<>();
    /**
     * Every name passed to start, kept only to log repeats; cleared only by destroy.
     */
    private Map<String, String> debugMap = new ConcurrentHashMap<>();

    private PerfSDK() {
    }

    /**
     * 初始化PerfSDK
     *
     * @param application
     * @param appId
     * @param version
     */
    public void init(Application application, String appId, String version) {
        init(application, appId, version, null);
    }

    /**
     * 初始化PerfSDK
     * set ILog interface to enable your own way to proceed logs
     *
     * @param application
     * @param appId
     * @param version
     * @param logInterface custom log output as your own prefer
     */
    public void init(Application application, String appId, String version, ILog logInterface) {
        // getAndSet lets only the first call proceed; repeated or concurrent calls return with no
        // effect.
        if (sInited.getAndSet(true)) {
            return;
        }
        sApplication = application;
        sAppId = appId;
        sVersion = version;
        Log.setLog(logInterface);
        Log.i(TAG, "Performance report SDK init");
        handlerThread = new HandlerThread("YYPerfSDK-report-thread", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        // start and end post to this handler, so they need init to have run first.
        handler =  new TimeoutHandler(handlerThread.getLooper());
        NetworkState.registerNetworkChangeBroadcastReceiver(sApplication, networkChangedCallback);
    }

    private NetworkState.Callback networkChangedCallback = new NetworkState.Callback() {
        @Override
        public void notifyChanged(String networkType) {
            //a network change leaves pending tasks and reports on the handler untouched
            Log.d(TAG, "network changed: %s", networkType);
        }
    };

    public void destroy() {
        NetworkState.unregisterNetworkChangeBroadcastReceiver(sApplication, networkChangedCallback);
        handlerThread.quit();
        debugMap.clear();
        taskMap.clear();
    }

    /**
     * Captures the end times on the caller's thread, then matches by name on the handler thread.
     * If the same thread calls start("a") then end("a"), the store runnable is queued first, so
     * the lookup finds the task.
     */
    public void end(final int scode, final String taskName, final String respCode) {
        final long endSysTime = System.currentTimeMillis();
        final long endThreadTime = SystemClock.currentThreadTimeMillis();
        final String endThreadInfo = Thread.currentThread().toString();
        Log.d(TAG, "end [%s]", taskName);
        handler.post(new Runnable() {
            @Override
            public void run() {
                final TaskInfo taskInfo = taskMap.get(taskName);
                if (taskInfo == null) {
                    Log.w(TAG, "task %s never started.", taskName);
                    return;
                }
                // Matching on both the id and this object cancels only this task's pending
                // timeout.
                handler.removeMessages(taskInfo.id, taskInfo);
                taskMap.remove(taskInfo.taskName);
                taskInfo.endSysTime = endSysTime;
                taskInfo.endThreadTime = endThreadTime;
                taskInfo.scode = scode;
                taskInfo.respCode = respCode;
                taskInfo.endThreadInfo = endThreadInfo;
                report(taskInfo);
            }
        });
    }

    public void end(final int scode, final int id, final String respCode) {
        final long endSysTime = System.currentTimeMillis();
        final long endThreadTime = SystemClock.currentThreadTimeMillis();
        final String endThreadInfo = Thread.currentThread().toString();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Linear scan over in-flight tasks; an id that already ended, timed out or was
                // replaced by a restart of its name is not found and only logs a warning.
                for (TaskInfo taskInfo : taskMap.values()) {
                    if (taskInfo.id == id) {
                        handler.removeMessages(taskInfo.id, taskInfo);
                        taskMap.remove(taskInfo.taskName);
                        taskInfo.scode = scode;
                        taskInfo.endSysTime = endSysTime;
                        taskInfo.endThreadTime = endThreadTime;
                        taskInfo.respCode = respCode;
                        taskInfo.endThreadInfo = endThreadInfo;
                        report(taskInfo);
                        return;
                    }
                }
                Log.w(TAG, "not found taskId=%d, maybe had ended or timed out", id);
            }
        });
    }

    /**
     * 耗时计算还是交给客户自己做, sdk只负责report
     */
    public void end(final int scode, final String taskName, final String respCode, final long costMill) {
        // Needs no start and leaves taskMap and timeouts alone: the start time is derived
        // backwards. Example: costMill 250 and end time T give start T-250, so the report carries
        // 250; thread times stay 0.
        final TaskInfo taskInfo = new TaskInfo();
        taskInfo.id = generateId();
        taskInfo.taskName = taskName;
        taskInfo.scode = scode;
        taskInfo.endSysTime = System.currentTimeMillis();
        taskInfo.startSysTime = taskInfo.endSysTime - costMill;
        taskInfo.respCode = respCode;
        taskInfo.endThreadInfo = Thread.currentThread().toString();
        handler.post(new Runnable() {
            @Override
            public void run() {
                report(taskInfo);
            }
        });
    }

    /**
     * int start
     * 由接口名字来eng,适用于非多线程中并发任务的计时, 线程安全性由客户自己控制
     */
    public int start(int scode, final String taskName) {
        // Returns the id that end(scode, id, respCode) uses to match this task.
        return start(scode, taskName, DEFAULT_TIMEOUT);
    }

    /**
     * int start
     * 由接口名字来eng,适用于非多线程中并发任务的计时, 线程安全性由客户自己控制
     *
     * @param timeoutMillis 单位ms
     */
    public int start(int scode, final String taskName, int timeoutMillis) {
        return startInternal(scode, taskName, timeoutMillis);
    }

    /**
     * 使用请注意多线程下的不安全因素，这带来统计逻辑的混乱和不准确
     *
     * @param taskName 任务名
     * @return
     */
    private boolean checkTaskName(String taskName) {
        // Puts a name on its first use and logs every later use; entries are not removed when a
        // task ends.
        if (debugMap.containsKey(taskName)) {
            Log.d(TAG, "******repeat*******" + taskName);
            return false;
        } else {
            debugMap.put(taskName, taskName);
        }
        return true;
    }

    /**
     * 开始
     */
    private int startInternal(int scode, final String taskName, final int timeoutMillis) {
        // A repeated name is only logged here; the task still starts.
        checkTaskName(taskName);
        TaskInfo info = new TaskInfo();
        info.startThreadTime = SystemClock.currentThreadTimeMillis();
        info.startSysTime = System.currentTimeMillis();
        info.scode = scode;
        info.id = generateId();
        info.taskName = taskName;
        info.startThreadInfo = Thread.currentThread().toString();
        info.timeoutMillis = timeoutMillis;
        // The old timeout is removed on the caller's thread, while the new entry replaces the old
        // one later on the handler thread. Example: start("a") twice drops the first timeout, and
        // the second put overwrites the entry.
        TaskInfo old = taskMap.get(taskName);
        if (old != null) {
            Log.w(TAG, String.format("start [%s] again.", taskName));
            handler.removeMessages(old.id, old);
        }

        final TaskInfo infoCopy = info;
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (LOCK) {
                    taskMap.put(taskName, infoCopy);
                    final Message message = handler.obtainMessage(infoCopy.id, infoCopy);
                    // Delivered to TimeoutHandler after timeoutMillis unless an end removes it
                    // first.
                    handler.sendMessageDelayed(message, timeoutMillis);
                }
            }
        });
        return info.id;
    }

    private class TimeoutHandler extends Handler {
        TimeoutHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            TaskInfo taskInfo = (TaskInfo) msg.obj;
            if (taskInfo != null) {
                // Identity check: a timeout for an earlier start of a name does not evict a newer
                // task under the same name. Timed-out tasks are not reported.
                if (taskMap.get(taskInfo.taskName) == taskInfo) {
                    taskMap.remove(taskInfo.taskName);
                }
                Log.w(TAG, "task %s (id:%d) %d millis timeout", taskInfo.taskName, what, taskInfo.timeoutMillis);
            } else {
                Log.d(TAG, "handle timeout task, not found, null");
            }
        }
    }

    /**
     * Filled in across start and end. Thread times come from SystemClock.currentThreadTimeMillis,
     * which counts only time spent running on the calling thread.
     */
    private static class TaskInfo {
        long startThreadTime;
        long endThreadTime;
        long startSysTime;
        long endSysTime;
        String taskName;
        String startThreadInfo;
        String endThreadInfo;
        /**
         * Default "0", the same code the shorter end overloads pass.
         */
        String respCode = "0";
        int id;
        int scode;
        int timeoutMillis;

        @Override
        public String toString() {
            return "TaskInfo{" +
                    "taskName='" + taskName + '\'' +
                    ", threadTimeCost=" + (endThreadTime - startThreadTime) +
                    ", sysTimeCost=" + (endSysTime - startSysTime) +
                    ", startThreadInfo=" + startThreadInfo +
                    ", endThreadInfo=" + endThreadInfo +
                    ", respCode='" + respCode + '\'' +
                    ", id=" + id +
                    ", scode=" + scode +
                    ", timeoutMillis=" + timeoutMillis +
                    '}';
        }
    }

    /**
     * Duration is wall-clock endSysTime minus startSysTime, sent with scode, name and respCode.
     * Example: start 1000, end 62000 gives 61000, above 60000, so an error is also logged.
     */
    private void report(TaskInfo taskInfo) {
        Log.d(TAG, "report [%s:%s:ms]", taskInfo.taskName, (taskInfo.endSysTime - taskInfo.startSysTime));
        WellatoSDK.instance().reportReturnCode(taskInfo.scode, taskInfo.taskName, (taskInfo.endSysTime - taskInfo.startSysTime), taskInfo.respCode);
        if ((taskInfo.endSysTime - taskInfo.startSysTime) > 60000) {
            Log.e(TAG, String.format("this task:%s cost more than 60s!!!!", taskInfo.taskName));
        }
    }

    /**
     * 提供给各子模块
     */
    public void reportBucket() {
    }

    /**
     * 获取采集器
     *
     * @return
     */
    public Collecter getCollecter() {
        // Fails before init; the volatile field with the lock creates a single Collecter on first
        // request.
        if (!sInited.get()) {
            throw new RuntimeException("PerfSdk must init first!");
        }
        if (sCollecter == null) {
            synchronized (Collecter.class) {
                if (sCollecter == null) {
                    sCollecter = new Collecter(sApplication, sAppId, sVersion);
                }
            }
        }
        return sCollecter;
    }

    public void reportLog(LogData logData) {
        // Created on first use and shared with reportCommonLog.
        if (logReporter == null) {
            logReporter = new LogReporter();
        }
        logReporter.send(logData);
    }

    /**
     * 发送公共日志
     *
     * @param data     数据
     * @param callback 监听上报状态
     */
    public void reportCommonLog(CommonLogData data, LogReporter.Callback callback) {
        if (logReporter == null) {
            logReporter = new LogReporter();
        }
        logReporter.sendCommonLog(data, callback);
    }

    /**
     * Package-private; NetworkState uses it as the context for its lookups.
     */
    Application getApplication() {
        return sApplication;
    }

    private static int generateId() {
        int id = idGenerator.getAndIncrement();
        return id;
    }

    public static PerfSDK instance() {
        return sApi;
    }

    /**
     * Shorter end overloads pass the default response code "0".
     */
    public void end(int scode, int id) {
        end(scode, id, "0");
    }

    public void end(int scode, String taskName) {
        end(scode, taskName, "0");
    }

    public void end(int scode, String taskName, long costMillis) {
        end(scode, taskName, "0", costMillis);
    }
}
