// Stand-in for the YY mobile UI SDK's date helper (com.yy.mobile.ui.utils): whether a time falls on
// the day of a given calendar.
package com.yy.mobile.ui.utils;

import java.util.Calendar;

public class DateUtils {
    public static boolean isToday(Calendar today, long timeMillis) {
        Calendar other = (Calendar) today.clone();
        other.setTimeInMillis(timeMillis);
        return today.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }
}
