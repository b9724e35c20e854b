/*
 * Stand-in for the statistics SDK: reports and page visits are kept in memory (nothing is sent),
 * and the device id is a random one made on first use and kept in the app's preferences.
 */
package com.yy.hiidostatis.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.yy.hiidostatis.defs.obj.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class WellatoSDK {

    private static final WellatoSDK sInstance = new WellatoSDK();

    private final List<String> mReports = new ArrayList<>();

    private final Map<String, String> mHeartbeatFields = new HashMap<>();

    public enum PageActionReportOption {
        REPORT_ON_FUTURE_RESUME, DO_NOT_REPORT_ON_FUTURE_RESUME
    }

    public static WellatoSDK instance() {
        return sInstance;
    }

    private synchronized void report(String line) {
        mReports.add(line);
    }

    public void onResume(long uid, Activity activity) {
        report("resume " + uid + " " + activity.getClass().getSimpleName());
    }

    public void onPause(Activity activity, PageActionReportOption option) {
        report("pause " + activity.getClass().getSimpleName() + " " + option);
    }

    public void reportReturnCode(int scode, String uri, long timeConsume, String code) {
        report("code " + scode + " " + uri + " " + timeConsume + " " + code);
    }

    public void reportTimesEvent(long uid, String event, String label) {
        report("times " + uid + " " + event + " " + label);
    }

    public void reportTimesEvent(long uid, String event, String label, Property property) {
        report("times " + uid + " " + event + " " + label + " " + property);
    }

    public void reportCountEvent(long uid, String event, double value, String label) {
        report("count " + uid + " " + event + " " + value + " " + label);
    }

    public void reportStatisticContent(String act, StatisContent content) {
        report("content " + act + " " + content);
    }

    /** Like reportStatisticContent; the SDK sends these without storing them for a retry. */
    public void reportStatisticContentTemporary(String act, StatisContent content) {
        report("temporary " + act + " " + content);
    }

    /** The device id of this install. */
    public String getHdid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("statis_device", Context.MODE_PRIVATE);
        String id = prefs.getString("hdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("hdid", id).apply();
        }
        return id;
    }

    /** Hands the device id of this install to the receiver at once. */
    public void getHdid(Context context, HdidReceiver receiver) {
        receiver.onHdidReceived(getHdid(context));
    }

    public interface HdidReceiver {
        void onHdidReceived(String hdid);
    }

    /** The app key the SDK reports under; the app gives this stand-in none. */
    public String getAppKey() {
        return "";
    }

    public String getDeviceId(Context context) {
        return getHdid(context);
    }

    /** No hardware address is read here. */
    public String getMac(Context context) {
        return "";
    }

    /** A separate reporter for an SDK of its own app key; it keeps its reports in memory too. */
    public com.yy.hiidostatis.defs.StatisAPI createNewStatisApi() {
        return new com.yy.hiidostatis.defs.StatisAPI();
    }

    /** A field sent with each heartbeat from now on; a null value removes it. */
    public synchronized void setHeartbeatField(String key, String value) {
        if (value == null) {
            mHeartbeatFields.remove(key);
        } else {
            mHeartbeatFields.put(key, value);
        }
    }
}
