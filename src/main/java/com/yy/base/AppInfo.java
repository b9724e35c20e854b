/*
 * Process-wide holder for the push log location, the log file names and the current OptionConfig,
 * created lazily on the first instance() call.
 */
package com.yy.base;

import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.util.PushLog;

public class AppInfo {
    private final static String TAG = "AppInfo";
    private static AppInfo mInstance = null;

    /**
     * Read from PushLog when the singleton is built; setLogPath replaces it afterwards.
     */
    private String mLogPath = PushLog.inst().getLogPath();
    private String mLogName = "pushsvc_log.txt";
    private String mLogNameBak = "pushsvc_logbak.txt";

    private OptionConfig mOptConfig;

    private AppInfo() {}

    public static AppInfo instance() {
        if (mInstance == null) {
            mInstance = new AppInfo();
        }
        return mInstance;
    }

    public String getLogName() {
        return mLogName;
    }

    public String getLogNameBak() {
        return mLogNameBak;
    }

    public String getLogPath() {

        return mLogPath;
    }

    /**
     * 未设置时返回默认配置
     */
    public OptionConfig getOptConfig() {

        // When none is set, a fresh default is built on each call and each build writes a log
        // line, so callers get distinct objects.
        return mOptConfig == null ? new OptionConfig.Builder().build() : mOptConfig;
    }

    public int getVersion() {

        return CommonHelper.getVersion();
    }

    public void setLogPath(String path) {

        this.mLogPath = path;
    }

    public void setOptConfig(OptionConfig optConfig) {

        this.mOptConfig = optConfig;
    }
}
