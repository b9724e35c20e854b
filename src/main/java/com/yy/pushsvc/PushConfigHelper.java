package com.yy.pushsvc;

/**
 * Settings of the push service's timer tasks. The interval of reporting the collected states is
 * the system property "yypush.collect.interval" (milliseconds); 0, the default, leaves the tasks'
 * own interval in force.
 */
public class PushConfigHelper {
    private static final PushConfigHelper INSTANCE = new PushConfigHelper();

    public static PushConfigHelper getInstance() {
        return INSTANCE;
    }

    public long getIntervalOfReportingCollectionStates() {
        return Long.getLong("yypush.collect.interval", 0L);
    }
}
