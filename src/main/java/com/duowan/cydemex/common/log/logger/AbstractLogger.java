/*
 * Turns the twelve level-specific logging calls into one abstract log call, filtering each by a
 * numeric threshold. Each method compares mOutputLevel with its own rank (verbose 1, debug 2, info
 * 3, warn 4, error 5) and returns early when the threshold is higher. Records that pass are
 * stamped with the current time and thread name. A subclass decides where they go. Object-tagged
 * overloads first turn their object into a tag string.
 */
package com.duowan.cydemex.common.log.logger;

public abstract class AbstractLogger implements ILogger {

    /**
     * Minimum rank that is still logged; for example 3 drops v and d but keeps i, w and e, 6 or
     * more drops everything, and 0 or less keeps everything.
     */
    protected int mOutputLevel = 1;

    @Override
    public void v(String TAG, String msg, Object... args) {
        if (mOutputLevel > 1) {
            return;
        }
        log("V/:", TAG, null, msg, args);
    }

    @Override
    public void d(String TAG, String msg, Object... args) {
        if (mOutputLevel > 2) {
            return;
        }
        log("D/:", TAG, null, msg, args);
    }

    @Override
    public void i(String TAG, String msg, Object... args) {
        if (mOutputLevel > 3) {
            return;
        }
        log("I/:", TAG, null, msg, args);
    }

    @Override
    public void w(String TAG, String msg, Object... args) {
        if (mOutputLevel > 4) {
            return;
        }
        log("W/:", TAG, null, msg, args);
    }

    @Override
    public void e(String TAG, String msg, Object... args) {
        if (mOutputLevel > 5) {
            return;
        }
        log("E/:", TAG, null, msg, args);
    }

    @Override
    public void e(String TAG, Throwable throwable, String msg, Object... args) {
        if (mOutputLevel > 5) {
            return;
        }
        log("E/:", TAG, throwable, msg, args);
    }

    @Override
    public void v(Object obj, String msg, Object... args) {
        if (mOutputLevel > 1) {
            return;
        }
        log("V/:", tag(obj), null, msg, args);
    }

    @Override
    public void d(Object obj, String msg, Object... args) {
        if (mOutputLevel > 2) {
            return;
        }
        log("D/:", tag(obj), null, msg, args);
    }

    @Override
    public void i(Object obj, String msg, Object... args) {
        if (mOutputLevel > 3) {
            return;
        }
        log("I/:", tag(obj), null, msg, args);
    }

    @Override
    public void w(Object obj, String msg, Object... args) {
        if (mOutputLevel > 4) {
            return;
        }
        log("W/:", tag(obj), null, msg, args);
    }

    @Override
    public void e(Object obj, String msg, Object... args) {
        if (mOutputLevel > 5) {
            return;
        }
        log("E/:", tag(obj), null, msg, args);
    }

    @Override
    public void e(Object obj, Throwable throwable, String msg, Object... args) {
        if (mOutputLevel > 5) {
            return;
        }
        log("E/:", tag(obj), throwable, msg, args);
    }

    /**
     * Adds System.currentTimeMillis() and the caller's thread name here, so the timestamp is taken
     * at call time on the calling thread, not whenever a subclass gets round to output.
     */
    private void log(String level, String tag, Throwable throwable, String msgWithFormat,
            Object... args) {
        log(level, System.currentTimeMillis(), Utils.getCurrentThreadName(), tag, throwable, msgWithFormat, args);
    }

    /**
     * Null gives an empty tag, a String is used as the tag itself, and any other object gives its
     * simple class name, which is empty for anonymous classes.
     */
    private static String tag(Object obj) {
        if (obj == null) {
            return "";
        }

        if (obj instanceof String) {
            return (String) obj;
        }

        return obj.getClass().getSimpleName();
    }

    /**
     * Receives every record that passed the level check, already stamped; the args are not yet
     * applied to msgWithFormat.
     */
    public abstract void log(String level, long time, String threadName, String tag, Throwable throwable, String msgWithFormat, Object... args);

    /**
     * No range check: any int is accepted and takes effect on the next call.
     */
    public void setOutputLevel(int outputLevel) {
        mOutputLevel = outputLevel;
    }
}
