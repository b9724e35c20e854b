// Stand-in for the host SDK's date helper (com.yy.mobile.util.DateUtils), which no registry
// serves: splits a time in milliseconds into the local calendar day.
package com.yy.mobile.util;

import java.util.Calendar;

public final class DateUtils {
    private DateUtils() {
    }

    /** A calendar day; month runs 1 to 12. */
    public static final class Ymd {
        public final int year;
        public final int month;
        public final int day;

        public Ymd(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }
    }

    public static Ymd toYmd(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return new Ymd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }
}
