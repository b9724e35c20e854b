package com.yy.pushsvc.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log of the push SDK: each line goes to logcat and, once init has found the log directory, to
 * pushsvc_log.txt there (the name AppInfo gives), prefixed with its time ("yyyy-MM-dd HH:mm:ss", the form
 * UploadLog reads back).
 */
public class PushLog {

    private static final PushLog sInstance = new PushLog();
    public static final String LOG_NAME = "pushsvc_log.txt";

    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private String mTag = "PushSvc";
    private String mLogDir = "pushsvc";
    private String mLogPath;

    public static PushLog inst() {
        return sInstance;
    }

    /** The log directory: an absolute path, or a folder name under the app's files directory. */
    public void setupLogDir(String dir) {
        if (dir != null && !dir.isEmpty()) {
            mLogDir = dir;
            if (new File(dir).isAbsolute()) {
                mLogPath = dir;
            }
        }
    }

    public void init(Context context) {
        if (context == null) {
            return;
        }
        File dir = new File(mLogDir).isAbsolute() ? new File(mLogDir) : new File(context.getFilesDir(), mLogDir);
        if (dir.isDirectory() || dir.mkdirs()) {
            mLogPath = dir.getAbsolutePath();
        }
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public String getLogPath() {
        return mLogPath;
    }

    public synchronized void log(String msg) {
        Log.i(mTag, msg);
        if (mLogPath == null) {
            return;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(new File(mLogPath, LOG_NAME), true);
            writer.write(mFormat.format(new Date()) + " " + mTag + " " + msg + "\n");
        } catch (IOException e) {
            Log.w(mTag, "push log file: " + e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
