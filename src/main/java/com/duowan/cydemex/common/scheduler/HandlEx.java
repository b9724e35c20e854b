/*
 * Android Handler that only adds a settable name, passed in through each constructor alongside the
 * usual Handler arguments and shown by toString.
 */
package com.duowan.cydemex.common.scheduler;

import android.os.Handler;
import android.os.Looper;

/**
 * <p> 可以命名的handler ex(how to pronounce sth) </p>
 *
 *
 */
public class HandlEx extends Handler {
    private String mName;

    public HandlEx(String name) {
        super();
        setName(name);
    }

    public HandlEx(String name, Callback callback) {
        super(callback);
        setName(name);
    }

    public HandlEx(String name, Looper looper) {
        super(looper);
        setName(name);
    }

    public HandlEx(String name, Looper looper, Callback callback) {
        super(looper, callback);
        setName(name);
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    @Override
    public String toString() {
        // Prints only the name; the braces stay empty, and a null name shows as "null".
        return "HandlerEx (" + mName + ") {" + "}";
    }
}
