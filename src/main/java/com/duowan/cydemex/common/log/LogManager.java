/*
 * A single shared instance stores the LogProvider that setLogProvider installs, and each later
 * call replaces the earlier provider.
 */
package com.duowan.cydemex.common.log;

import java.io.File;
import java.util.List;

/**
 * Holds the provider that names the log files a feedback report uploads.
 */
public class LogManager {

    public interface LogProvider {
        boolean fillAppLogs(List<File> appLogFiles, LogCompressListener errorListener);

        boolean fillSdkLogs(List<File> sdkLogFiles, LogCompressListener errorListener);

        boolean fillExtraFiles(List<File> extraFiles, LogCompressListener errorListener);
    }

    private static final LogManager INSTANCE = new LogManager();
    /**
     * Volatile, so a provider set on one thread is seen by threads that read it later; it stays
     * null until setLogProvider runs.
     */
    private volatile LogProvider mLogProvider;

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void setLogProvider(LogProvider provider) {
        mLogProvider = provider;
    }
}
