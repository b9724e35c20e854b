/*
 * Formats times as Chinese relative-time labels or fixed date strings. getTimeTips and
 * getLastLoginTime take epoch seconds and compare them with the current clock. getTimeString takes
 * elapsed seconds that are already computed, and getMinSecTimeTip and isToday take milliseconds.
 * The SimpleDateFormat fields are shared statics, and the singleton instance keeps a one-entry
 * cache of the last login label.
 */
package com.duowan.cydemex.msg.util;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    private static TimeUtil sInstance;

    /**
     * Built once with the default time zone and locale and shared by every call.
     */
    private static SimpleDateFormat HH_MM_FORMAT = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yy/MM/dd  HH:mm");
    private static SimpleDateFormat YMD_FORMAT = new SimpleDateFormat("yy/MM/dd");
    private static SimpleDateFormat MM_SS_FORMAT = new SimpleDateFormat("mm:ss");

    public static final long MILLIS_OF_SEC = 1000;
    public static final long SEC_OF_MIN = 60;
    public static final long MIN_OF_HOUR = 60;
    public static final long HOUR_OF_DAY = 24;
    /**
     * A month is counted as 30 days and a year as 365.
     */
    public static final long DAY_OF_MONTH = 30;
    public static final long DAY_OF_YEAR = 365;

    private static String AM_TIP = "";
    private static String PM_TIP = "";
    private static String YESTERDAY = "昨天";
    private static String BEFORE_YESTERDAY = "前天";

    /**
     * Only minutes and seconds are shown, so an hour or more wraps around; 125000 ms gives
     * "02:05".
     */
    public static String getMinSecTimeTip(long ms) {
        Date date = new Date(ms);
        return MM_SS_FORMAT.format(date);
    }

    /**
     * Created on the first call. The login-label cache in getLastLoginTime_SameWithFirstTime lives
     * on this instance.
     */
    public static TimeUtil getInstance() {
        if (sInstance == null) {
            sInstance = new TimeUtil();
        }
        return sInstance;
    }

    public static boolean isToday(long timeStamp) {
        // Both values are whole-day counts since the epoch in UTC, so the check compares UTC days
        // rather than local days.
        long timeNum = System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS;
        long itemNum = timeStamp / DateUtils.DAY_IN_MILLIS;
        return timeNum == itemNum;
    }

    /**
     * time is in epoch seconds. With showTips false, or a future time within 300 s, a negative
     * delta falls into the under-a-minute label.
     */
    public static String getTimeTips(long time, boolean showTips,boolean isdetail) {
        long now = System.currentTimeMillis() / 1000;
        long delta = now - time;
        String str = null;
        if (showTips && delta<-300) {     //未来时间大于5分钟，就显示未来时间
            Date date = new Date(time * MILLIS_OF_SEC);
            str = DATE_FORMAT.format(date);
            return str;
        }
        // Each step divides by the next unit. A delta of 7200 gives 120 minutes and then 2 hours.
        // A delta of 864000 gives 10 days, which is 7 or more, so it becomes 1 week. From 28 days
        // on, a date is printed instead.
        if (delta < SEC_OF_MIN) {
            str = "刚刚";
        } else if (delta / SEC_OF_MIN < MIN_OF_HOUR) {
            str = String.format("%d分钟前", delta / SEC_OF_MIN);
        } else if (delta / SEC_OF_MIN / MIN_OF_HOUR < HOUR_OF_DAY) {
            str = String.format("%d小时前", delta / SEC_OF_MIN / MIN_OF_HOUR);
        } else if (delta / SEC_OF_MIN / MIN_OF_HOUR / HOUR_OF_DAY < 7) {
            str = String.format("%d天前", delta / SEC_OF_MIN / MIN_OF_HOUR / HOUR_OF_DAY);
        } else if (delta / SEC_OF_MIN / MIN_OF_HOUR / HOUR_OF_DAY / 7 < 4) {
            str = String.format("%d周前", delta / SEC_OF_MIN / MIN_OF_HOUR / HOUR_OF_DAY / 7);
        } else {
            // isdetail selects the date-only format; otherwise the date and time are shown.
            if (isdetail){
                str = YMD_FORMAT.format(new Date(time * MILLIS_OF_SEC));
            }
            else {
                str = DATE_FORMAT.format(new Date(time * 1000));
            }
        }
        return str;
    }

    public static String getLastLoginTime(long time) {
        String str = "";
        // A time of 0 is treated as unknown and yields an empty label. A future time is clamped to
        // a delta of 0 and shows as online.
        if(time ==0){
            return str;
        }
        long now = System.currentTimeMillis() / 1000;
        long delta = now - time;
        if(delta<0) {
            delta = 0;
        }
        double temp = 0;

        // Under 1800 s the label is online. Each later band subtracts half of its own unit before
        // taking the ceiling, so the value rounds to the nearest unit. For example, delta 2000
        // gives 1970 / 60 = 32.8, which becomes 33 minutes.
        if (delta < MIN_OF_HOUR * SEC_OF_MIN / 2) {
            str = String.format("在线");
        } else if (delta < MIN_OF_HOUR * SEC_OF_MIN) {            //30-60分钟

            temp = delta - SEC_OF_MIN / 2;

            if (temp > 0) {
                temp = (int)temp;
            } else {
                temp = 1;
            }
            temp = temp  / SEC_OF_MIN;
            temp= Math.ceil(temp);
            temp = (int)temp;

            str = String.format("%d分钟前在线", (int) temp);
        } else if (delta < MIN_OF_HOUR * SEC_OF_MIN * HOUR_OF_DAY) {        // 1-24小时
            temp = delta - MIN_OF_HOUR * SEC_OF_MIN / 2;
            if (temp > 0) {
                temp = (int)temp;
            } else {
                temp = 1;
            }
            temp = temp  / SEC_OF_MIN / MIN_OF_HOUR;
            temp= Math.ceil(temp);
            temp = (int)temp;
            str = String.format("%d小时前在线", (int) temp);
        } else if (delta <  DAY_OF_YEAR * HOUR_OF_DAY * SEC_OF_MIN * MIN_OF_HOUR) {
            temp = delta - HOUR_OF_DAY * SEC_OF_MIN * MIN_OF_HOUR / 2;
            if (temp > 0) {
                temp = (int)temp;
            } else {
                temp = 1;
            }
            temp = temp  / SEC_OF_MIN / MIN_OF_HOUR / HOUR_OF_DAY;
            temp= Math.ceil(temp);
            temp = (int)temp;
            str = String.format("%d天前在线", (int) temp);
        } else{
            temp = delta - DAY_OF_YEAR * HOUR_OF_DAY * SEC_OF_MIN * MIN_OF_HOUR / 2;
            if (temp > 0) {
                temp = (int)temp;
            } else {
                temp = 1;
            }
            temp = temp  / SEC_OF_MIN / MIN_OF_HOUR / HOUR_OF_DAY / DAY_OF_YEAR;
            temp= Math.ceil(temp);
            temp = (int)temp;
            str = String.format("%d年前在线", (int) temp);
        }
        return str;
    }

    private long mLastLoginTime = 0;
    private String mstrLastLoginTime = "";
    /**
     * The label is recomputed only when time differs from the previous call. Repeating the same
     * time returns the first label, even as the clock moves on.
     */
    public String getLastLoginTime_SameWithFirstTime(long time){
        if (mLastLoginTime == time) {
            return mstrLastLoginTime;
        } else {
            mLastLoginTime = time;
            mstrLastLoginTime = getLastLoginTime(mLastLoginTime);
            return mstrLastLoginTime;
        }
    }

    /**
     * time is elapsed seconds, not a timestamp. From 7 to 29 days the result is 1 to 4 weeks, and
     * 30 days or more gives a fixed one-month label.
     */
    public static String getTimeString(long time) {
        String str = "";
        if (time < SEC_OF_MIN) {                    //up to 1 minute
            str = "刚刚";
        } else if (time < SEC_OF_MIN * MIN_OF_HOUR) {            //1-60 minutes
            str = time / SEC_OF_MIN + "分钟前";
        } else if (time < SEC_OF_MIN * MIN_OF_HOUR * HOUR_OF_DAY) {        //1-24 hours
            str = time / SEC_OF_MIN / MIN_OF_HOUR + "小时前";
        } else if (time < SEC_OF_MIN * MIN_OF_HOUR * HOUR_OF_DAY * 7) {    //1-7 days
            str = time / SEC_OF_MIN / MIN_OF_HOUR / HOUR_OF_DAY + "天前";
        } else if (time < SEC_OF_MIN * MIN_OF_HOUR * HOUR_OF_DAY * DAY_OF_MONTH) { //1-4 weeks
            str = time / SEC_OF_MIN / MIN_OF_HOUR / HOUR_OF_DAY / 7 + "周前";
        } else {
            str = "1月前";
        }
        return str;
    }

    public static String getShortTimeTips(long time) {
        // Future-time handling is on, and the date-only format is used once a time is four weeks
        // old.
        return getTimeTips(time, true,true);
    }

    public static String getTimeTips(long time) {
        // Future-time handling is on, and the date-and-time format is used once a time is four
        // weeks old.
        return getTimeTips(time, true,false);
    }

}
