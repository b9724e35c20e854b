/*
 * Process-wide holder for push settings: the token and device ID live only in memory, while the
 * highest broadcast ID is kept in the app's default SharedPreferences under one key. setContext
 * must be called before any broadcast-ID method, because each of them reaches preferences through
 * that context.
 */
package com.yy.pushsvc;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PushConfig {
    private static PushConfig pushConfig;
    private static final String PUSH_CONFIG = "pushconfig";
    private static final String PUSH_MAXBROAD = "maxbroad";

    private Context mContext;
    private byte[] mToken = null;
    private byte[] mDeviceID = null;

    public static PushConfig getPushConfig() {
        if (pushConfig == null) {
            pushConfig = new PushConfig();
        }
        return pushConfig;
    }

    /**
     * Keeps the stored value rising only: an ID not greater than the current one, such as 5 when 7
     * is stored, is ignored. apply writes asynchronously.
     */
    public void setMaxBroadId(long broadId) {
        if (broadId > getMaxBroadId()) {
            SharedPreferences.Editor editor = getSharedPreferences(mContext).edit();
            editor.putLong(PUSH_MAXBROAD, broadId);
            editor.apply();
        }
    }

    public void resetMaxBroadId() {
        SharedPreferences.Editor editor = getSharedPreferences(mContext).edit();
        editor.putLong(PUSH_MAXBROAD, 0L);
        editor.apply();
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public byte[] getDeviceID() {
        return mDeviceID;
    }

    /**
     * Returns 0 when nothing has been stored, the same value resetMaxBroadId writes.
     */
    public long getMaxBroadId() {
        return getSharedPreferences(mContext).getLong(PUSH_MAXBROAD, 0L);
    }

    public byte[] getToken() {
        return mToken;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setDeviceID(byte[] id) {
        mDeviceID = id;
    }

    public void setToken(byte[] token) {
        mToken = token;
    }
}
