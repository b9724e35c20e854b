/*
 * Sends each line to logcat and then to every added writer, in the order they were added. The
 * copy-on-write list lets a log call iterate while another thread adds a writer.
 */
package com.yy.yywebbridgesdk.utils.log;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Log sink of the web bridge: every line goes to logcat and to each writer the host added
 * through WebBridgeSdk.init.
 */
public class Logger {

    public interface LogWriter {
        void write(int priority, String tag, String msg, Throwable t);
    }

    private static final List<LogWriter> sWriters = new CopyOnWriteArrayList<>();

    public static void addLogWriter(LogWriter writer) {
        // A null or already added writer is ignored, so no writer is called twice for one line.
        if (writer != null && !sWriters.contains(writer)) {
            sWriters.add(writer);
        }
    }

    public static void log(int priority, Object tag, String msg, Throwable t) {
        // A String tag is used as it is, null becomes WebBridge, and any other object becomes its
        // class's simple name.
        String tagName = tag instanceof String ? (String) tag
                : tag == null ? "WebBridge" : tag.getClass().getSimpleName();
        String text = msg == null ? "" : msg;
        Log.println(priority, tagName, t == null ? text : text + '\n' + Log.getStackTraceString(t));
        for (LogWriter writer : sWriters) {
            writer.write(priority, tagName, text, t);
        }
    }
}
