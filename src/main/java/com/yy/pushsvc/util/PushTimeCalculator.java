package com.yy.pushsvc.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times of the push SDK. */
public class PushTimeCalculator {

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimeSecond() {
        return System.currentTimeMillis() / 1000;
    }

    /** Whether a message held since startMillis has waited its period (in minutes) by nowMillis. */
    public static boolean isLastTime(long startMillis, long nowMillis, int periodMinutes) {
        return nowMillis - startMillis >= periodMinutes * 60000L;
    }

    public static String millisToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    public static String secondToDate(long seconds) {
        return millisToDate(seconds * 1000);
    }
}
