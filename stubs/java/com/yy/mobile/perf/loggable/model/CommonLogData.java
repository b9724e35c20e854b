/*
 * Stand-in for the performance report SDK's own parts (logging, collector, log reporter), whose
 * report server cannot be reached from here: log lines go to logcat, collected data and log
 * reports go nowhere, and a log report answers its callback with an error.
 */
package com.yy.mobile.perf.loggable.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommonLogData extends LogData {
    public int scode;
    public String devId;
    public String model;
    public String plat;
    public String osVer;
    public String net;
    public long uid;
    public String phoneNum;
    public String app;
    public String ver;
    public String time;
    public final Map<String, String> info = new LinkedHashMap<>();

    public void addInfoItem(String key, String value) {
        info.put(key, value);
    }
}
