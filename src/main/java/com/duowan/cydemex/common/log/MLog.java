/*
 * Every public level method goes through log, which filters by priority, builds the tag and
 * message, then writes to logcat and to the file. Until initialize sets sLogPath, file writing is
 * skipped, so early lines reach logcat only. Options and path are static volatile fields shared by
 * all threads, and file appends are serialized through the class lock.
 */
package com.duowan.cydemex.common.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's logger: every line goes to android.util.Log and, once initialize has run, is appended
 * to the log file (logDir/logFileName) that the feedback upload collects.
 */
public class MLog {

    public static class LogOptions {
        /** Lowest android.util.Log priority that is kept (3 = DEBUG). */
        public int logLevel = Log.DEBUG;
        /** Whether verbose lines are kept at all. */
        public boolean honorVerbose = false;
        public String logFileName = "logs.txt";

        @Override
        public String toString() {
            return "LogOptions{logLevel=" + logLevel + ", honorVerbose=" + honorVerbose
                    + ", logFileName=" + logFileName + "}";
        }
    }

    /**
     * Defaults apply until initialize replaces them, so level filtering works even before
     * initialization.
     */
    private static volatile LogOptions sOptions = new LogOptions();
    private static volatile String sLogPath;

    public static synchronized void initialize(String logDir, LogOptions options) {
        sOptions = options == null ? new LogOptions() : options;
        new File(logDir).mkdirs();
        // The path is set only after the directory is made; from then on writeToFile starts
        // appending.
        sLogPath = logDir;
    }

    public static String getLogPath() {
        return sLogPath;
    }

    public static String getCurrentLogFilePath() {
        return sLogPath == null ? null : new File(sLogPath, sOptions.logFileName).getAbsolutePath();
    }

    /** Whether debug lines are kept at the level now set. */
    public static boolean isDebuggable() {
        return sOptions.logLevel <= Log.DEBUG;
    }

    public static String stackTraceOf(Throwable t) {
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static void verbose(Object tag, String format, Object... args) {
        // Verbose is gated only by honorVerbose, and log lets it past the level filter.
        if (sOptions.honorVerbose) {
            log(Log.VERBOSE, tag, format, args);
        }
    }

    public static void debug(Object tag, String format, Object... args) {
        log(Log.DEBUG, tag, format, args);
    }

    public static void info(Object tag, String format, Object... args) {
        log(Log.INFO, tag, format, args);
    }

    public static void warn(Object tag, String format, Object... args) {
        log(Log.WARN, tag, format, args);
    }

    public static void error(Object tag, String format, Object... args) {
        log(Log.ERROR, tag, format, args);
    }

    public static void error(Object tag, Throwable t) {
        // With args [t], the empty format yields an empty message and log appends the stack trace,
        // so the line is a newline followed by the trace.
        log(Log.ERROR, tag, "", t);
    }

    /** A Throwable given as the last argument is printed with its stack trace. */
    private static void log(int priority, Object tag, String format, Object... args) {
        // Example: with logLevel INFO (4), debug (3) is dropped, while verbose (2) passes here
        // because verbose already checked honorVerbose.
        if (priority < sOptions.logLevel && priority != Log.VERBOSE) {
            return;
        }
        // A String tag is used as is; any other object is named by its class's simple name, and
        // null by the text null.
        String tagName = tag instanceof String ? (String) tag
                : tag == null ? "null" : tag.getClass().getSimpleName();
        String msg = String.valueOf(format);
        if (args != null && args.length > 0) {
            try {
                msg = String.format(Locale.US, msg, args);
            } catch (RuntimeException e) {
                // A message that is not a format string is kept as it is.
            }
            // The Throwable was also a format argument; its trace is added after formatting,
            // whether or not formatting succeeded.
            if (args[args.length - 1] instanceof Throwable) {
                msg = msg + '\n' + stackTraceOf((Throwable) args[args.length - 1]);
            }
        }
        Log.println(priority, tagName, msg);
        writeToFile(priority, tagName, msg);
    }

    /**
     * Synchronized so lines from several threads don't interleave; the file is opened in append
     * mode and closed for each line.
     */
    private static synchronized void writeToFile(int priority, String tag, String msg) {
        String path = getCurrentLogFilePath();
        if (path == null) {
            return;
        }
        try (Writer writer = new FileWriter(path, true)) {
            // The level letter is indexed from VERBOSE (2): DEBUG gives index 1, D, and ERROR
            // gives 4, E.
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                    + " " + "VDIWE".charAt(priority - Log.VERBOSE) + "/" + tag + ": " + msg + "\n");
        } catch (Exception e) {
            Log.w("MLog", "log file not writable: " + path);
        }
    }
}
