/*
 * Process-wide logger held as the single enum constant. If init supplied a LogWriter, each log
 * call is passed to it unchanged. Otherwise the message is formatted, printed to the Android log
 * under one tag, and appended with a timestamp to an in-memory list. When that list holds at least
 * 50 entries, flushLog hands it to a task built by UpdateTaskFactory and run on the TaskEngine
 * given to init. After unInit the engine is null and flushes are skipped.
 */
package com.yy.yyappupdate.log;

import android.util.Log;

import com.yy.yyappupdate.tasks.TaskEngine;
import com.yy.yyappupdate.tasks.UpdateTaskFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

enum ULogImpl {

    INSTANCE;

    private static final String lOG_TAG = "AppUpdate";
    private static final int MAX_LOG_NUM = 50;

    private final List<String> mLogs = new LinkedList<String>();

    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private String mLogPath;
    private LogWriter mWriter;
    private TaskEngine mEngine;

    public void init(String logPath, LogWriter writer, TaskEngine engine) {
        mLogPath = logPath;
        mEngine = engine;
        mWriter = writer;
    }

    public void log(int logLevel, String msgFormat, Object... args) {
        if (mWriter != null) {
            mWriter.log(logLevel, msgFormat, args);
        } else {
            // Formatting only when arguments exist lets a bare message containing a percent sign
            // pass through untouched.
            if (args.length > 0) {
                msgFormat = String.format(msgFormat, args);
            }
            Log.println(logLevel, lOG_TAG, msgFormat);
            saveLogs(msgFormat);
            tryFlushLog();
        }
    }

    public void flushLog() {
        if (mWriter != null || mLogs.isEmpty() || mEngine == null) {
            return;
        }
        synchronized (mLogs) {
            Runnable r = UpdateTaskFactory.createFlushULogTask(mLogPath, mLogs);
            mEngine.executeTask(r);
        }
    }

    private void saveLogs(String msgFormat) {
        synchronized (mLogs) {
            String log = String.format("%s %s", mDateFormat.format(new Date()), msgFormat);
            mLogs.add(log);
        }
    }

    private void tryFlushLog() {
        if (mLogs.size() >= MAX_LOG_NUM) {
            flushLog();
        }
    }

    public void unInit() {
        mEngine = null;
    }
}
