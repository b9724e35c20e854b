package com.yy.base;

/**
 * A log line's time, compared field by field from the year down.
 */
public class DateInfo implements Comparable<DateInfo> {
    public int mYear;
    public int mMonth;
    public int mDay;
    public int mHour;
    public int mMinute;
    public int mSecond;

    @Override
    public int compareTo(DateInfo o) {
        int[] a = {mYear, mMonth, mDay, mHour, mMinute, mSecond};
        int[] b = {o.mYear, o.mMonth, o.mDay, o.mHour, o.mMinute, o.mSecond};
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }
}
