package com.cydemex.mobile.util;

import java.util.Calendar;

/** Date checks of the seat components. */
public final class DateUtil {
    private DateUtil() {
    }

    /** Whether the time in milliseconds falls on the calendar's day (in its time zone). */
    public static boolean isSameDay(Calendar day, long timeMillis) {
        Calendar other = (Calendar) day.clone();
        other.setTimeInMillis(timeMillis);
        return day.get(Calendar.ERA) == other.get(Calendar.ERA)
                && day.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }
}
