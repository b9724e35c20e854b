// Stand-in for the platform SDK's date formatter (com.yy.mobile.ui.utils): formats a date with a
// SimpleDateFormat pattern.
package com.yy.mobile.ui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
