/* Stand-in for the statistics SDK (see WellatoSDK): reports are kept in memory, nothing is sent. */
package com.yy.hiidostatis.defs;

import android.content.Context;

import com.yy.hiidostatis.api.StatisContent;
import com.yy.hiidostatis.api.StatisOption;
import com.yy.hiidostatis.defs.obj.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Each report method formats its arguments as one text line in a synchronized list, which
 * getReports returns as a copy; init only keeps the option that reportDo prints.
 */
public class StatisAPI {
    private final List<String> mReports = new ArrayList<>();
    private StatisOption mOption;

    private synchronized void report(String line) {
        mReports.add(line);
    }

    /** What was reported so far, one line each. */
    public synchronized List<String> getReports() {
        return new ArrayList<>(mReports);
    }

    public void init(Context context, StatisOption option) {
        mOption = option;
    }

    public void reportDo(long uid) {
        report("do " + uid + " " + mOption);
    }

    public void reportRun(long uid) {
        report("run " + uid);
    }

    public void reportSuccess(long uid, String actionId, String type, long duration, String params) {
        report("success " + uid + " " + actionId + " " + type + " " + duration + " " + params);
    }

    public void reportFailure(long uid, String actionId, String type, String failCode, String failMsg, String params) {
        report("failure " + uid + " " + actionId + " " + type + " " + failCode + " " + failMsg + " " + params);
    }

    public void reportTimesEvent(long uid, String eventId, String label, Property property) {
        report("times " + uid + " " + eventId + " " + label + " " + property);
    }

    public void reportStatisticContent(String act, StatisContent content, boolean encrypt, boolean now) {
        report("content " + act + " " + content);
    }
}
