/*
 * Android Application entry point that holds no logic itself. Each lifecycle callback is passed as
 * a type code to disPatchLifeCycle, which finds the IApplication delegate for the current process
 * and calls the matching method on it. The process name is read from /proc/<pid>/cmdline, with
 * ActivityManager's running-process list as the fallback. The main process gets a MainApplication
 * and any process ending in :channel gets a ChannelApplication; delegates are cached by process
 * name. Any other process gets no delegate, so its callbacks are dropped.
 */
package com.duowan.yylove.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.duowan.yylove.application.interfaces.IApplication;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.StringUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：相遇Application入口，{@link #onCreate()}，{@link #onLowMemory()}等生命周期接口
 * 将在具体的{@link IApplication}中具体实现，
 * 该类不处理具体的逻辑事务，职责相当于View！
 */
public class MakeFriendsApplication2 extends Application {

    private static final String TAG = "MakeFriendsApplication2";
    private static final String PROC = "/proc/";
    private static final String CMD_LINE = "/cmdline";
    private static final String PACKAGE = "com.duowan.yylove";
    private static final String CHANNEL_PROCESS = ":channel";

    /**日志记录当前进程*/
    private String mCurrentProcess;
    /**本地map*/
    private Map<String, IApplication> mApplicationMap;

    private static final int TYPE_ON_CREATE = 1;
    private static final int TYPE_ON_LOW_MEMORY = 2;
    private static final int TYPE_ON_TRIM_MEMORY = 3;
    private static final int TYPE_ON_TERMINATE = 4;

    static {
        // Loaded once in the static initialiser, before attachBaseContext or any lifecycle call.
        System.loadLibrary("yyshell");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so classes in secondary dex files can
        // be loaded by the time the delegates run.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 生命周期分发
        disPatchLifeCycle(TYPE_ON_CREATE);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        disPatchLifeCycle(TYPE_ON_LOW_MEMORY);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        disPatchLifeCycle(TYPE_ON_TRIM_MEMORY, level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        disPatchLifeCycle(TYPE_ON_TERMINATE);
    }

    /**
     * The first element selects the callback; the second is read only for trim-memory, which
     * passes its level, e.g. (3, level) calls onTrimMemory(level).
     */
    private void disPatchLifeCycle(int... typeArray) {
        // Each dispatch reads the process name again, but after the first call the delegate comes
        // from the map.
        IApplication application = getApplication();
        if (application == null) {
            return;
        }
        switch (typeArray[0]) {
            case TYPE_ON_CREATE:
                application.onCreate(this);
                break;
            case TYPE_ON_LOW_MEMORY:
                application.onLowMemory();
                break;
            case TYPE_ON_TRIM_MEMORY:
                application.onTrimMemory(typeArray[1]);
                break;
            case TYPE_ON_TERMINATE:
                application.onTerminate();
                break;
            default:
                break;
        }
    }

    private IApplication getApplication() {

        mCurrentProcess = getCurrentProcess();
        MLog.info(TAG, "currentProcess ->%s", mCurrentProcess);

        String packageName = getPackageName();
        if (StringUtils.isBlank(packageName)) {
            packageName = PACKAGE;
        }
        if (StringUtils.isBlank(mCurrentProcess)) {
            return null;
        }
        if (mApplicationMap == null) {
            mApplicationMap = new HashMap<>();
        }
        // Caching keeps one delegate per process, so onLowMemory and the other callbacks reach the
        // same instance that handled onCreate.
        if (mApplicationMap.containsKey(mCurrentProcess)) {
            return mApplicationMap.get(mCurrentProcess);
        }

        IApplication application;
        // 主应用
        if (mCurrentProcess.equals(packageName)) {
            application = new MainApplication();
            mApplicationMap.put(mCurrentProcess, application);
            return application;
        }
        // channel 子进程
        if (mCurrentProcess.endsWith(CHANNEL_PROCESS)) {
            application = new ChannelApplication();
            mApplicationMap.put(mCurrentProcess, application);
            return application;
        }

        return null;
    }

    private String getCurrentProcess() {
        String currentProcess = null;
        try {
            // Open the current app process cmdline file to validate process name.
            String cmd = PROC + android.os.Process.myPid() + CMD_LINE;
            BufferedReader reader = new BufferedReader(new FileReader(cmd));
            // The cmdline content is padded with NUL characters, and trim strips them because they
            // are below a space.
            currentProcess = reader.readLine().trim();
            reader.close();
        } catch (IOException e) {
            // If failure then try to use ActivityManager process info
            // to match current process name.
            MLog.error(TAG, e);
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo procInfo : am.getRunningAppProcesses()) {
                if (procInfo.pid == pid) {
                    currentProcess = procInfo.processName;
                    break;
                }
            }
        }
        return currentProcess;
    }
}
