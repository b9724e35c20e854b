package com.duowan.yylove.util;

import java.util.Calendar;

/**
 * Date checks of the profile screens.
 */
public class DateUtils {

    /** Whether the day (month counted from 0, as the date pickers give it) lies after today. */
    public static boolean isFuture(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month, day);
        Calendar startOfToday = Calendar.getInstance();
        startOfToday.clear();
        startOfToday.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        return date.after(startOfToday);
    }
}
