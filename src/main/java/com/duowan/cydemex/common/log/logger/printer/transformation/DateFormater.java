/*
 * Holds one YYLogDateFormat and turns a millisecond timestamp into its HH:mm:ss.SSS time-of-day
 * text.
 */
package com.duowan.cydemex.common.log.logger.printer.transformation;

/**
 * Manage the DateFormat
 */
public class DateFormater {

    private final YYLogDateFormat mDateFormat = new YYLogDateFormat();

    public DateFormater() {

    }

    public String getDateAndTime(long timestamp) {
        return mDateFormat.format(timestamp);
    }

}
