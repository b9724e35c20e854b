// Stand-in for the platform SDK's time helpers (tv.athena.util): calendar questions in the
// device's time zone.
package tv.athena.util;

import java.util.Calendar;

public class TimeUtils {
    /** True when both millisecond times fall on the same calendar day. */
    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
