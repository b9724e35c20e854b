package com.duowan.cydemex.task;

/**
 * The server's answer to the sign-in days query: ret 0 on success, and the user's days of
 * sign-in in a row.
 */
public class DailyLoginDaysData {
    private int ret = -1;
    private int days;

    public int getRet() {
        return ret;
    }

    public int getDays() {
        return days;
    }
}
