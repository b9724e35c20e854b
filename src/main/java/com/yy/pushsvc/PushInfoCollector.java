package com.yy.pushsvc;

/** Counts what went wrong in the push service, for its state reports. */
public class PushInfoCollector {

    private static final PushInfoCollector sInstance = new PushInfoCollector();
    private int mFileErrors;

    public static PushInfoCollector instance() {
        return sInstance;
    }

    public synchronized void fileErrorHappened() {
        mFileErrors++;
    }

    public synchronized int getFileErrorTimes() {
        return mFileErrors;
    }
}
