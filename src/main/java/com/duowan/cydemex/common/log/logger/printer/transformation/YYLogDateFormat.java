/*
 * Turns an epoch millisecond value into time-of-day text by modular arithmetic. The remainders by
 * one day, hour, minute and second give each field. The hour is shifted by eight, and each field
 * is zero-padded as it is appended. Only the time of day is produced; the date part is dropped.
 */
package com.duowan.cydemex.common.log.logger.printer.transformation;

import java.util.concurrent.TimeUnit;

/**
 * Formats a time stamp as HH:mm:ss.SSS without using SimpleDateFormat.
 */
public class YYLogDateFormat {

    private static final String MINOR_SPLITTER = ".";
    private static final String MAIN_SPLITTER = ":";
    private static final String DOUBLE_ZERO = "00";
    private static final String ZERO = "0";

    private static final long MAX_MINUTE_NUM = 60L;
    private static final long MAX_HOUR_NUM = 24L;
    private static final long MAX_SECOND_NUM = 60L;
    private static final long DIFF_HOURS = 8L;
    private static final long ONE_DAY = 24L * 60L * 60L * 1000L;
    private static final long ONE_HOUR = 60L * 60L * 1000L;
    private static final long ONE_MINUTE = 60L * 1000L;
    private static final long ONE_SECOND = 1000L;

    private static final int CAPACITY = 12;

    public String format(long rawDate) {
        StringBuilder sb = new StringBuilder(CAPACITY);
        int hour, minute, second, millisecond;

        // Example: 3723004 ms gives hour 1, minute 2, second 3 and millisecond 4.
        hour = (int) ((rawDate % ONE_DAY) / ONE_HOUR);
        minute = (int) ((rawDate % ONE_HOUR) / ONE_MINUTE);
        second = (int) ((rawDate % ONE_MINUTE) / ONE_SECOND);
        millisecond = (int) (rawDate % ONE_SECOND);
        // 这里涉及到 date 转换为北京时间，默认 log 里面的 time stamp 是 GMT 的
        // 现在转换一下
        hour = (int) ((hour + DIFF_HOURS) % MAX_HOUR_NUM);

        if (hour < 10) {
            sb.append(ZERO);
        }
        sb.append(hour);
        sb.append(MAIN_SPLITTER);
        if (minute < 10) {
            sb.append(ZERO);
        }
        sb.append(minute);
        sb.append(MAIN_SPLITTER);
        if (second < 10) {
            sb.append(ZERO);
        }
        sb.append(second);
        sb.append(MINOR_SPLITTER);
        // Milliseconds need two levels of padding: 4 becomes 004, 45 becomes 045, and 450 stays as
        // is.
        if (millisecond < 100) {
            if (millisecond < 10) {
                sb.append(DOUBLE_ZERO);
            } else {
                sb.append(ZERO);
            }
        }
        sb.append(millisecond);


        return sb.toString();
    }
}
