/*
 * Holds a QQ access token with its open id, app id, source and times, and converts it to and from
 * a JSON string through zipInfo and unzipInfo for storage. unzipInfo returns isTokenValid, so a
 * stored token that reads back but has expired reports false while its fields stay set.
 */
package com.yy.android.sharesdk.qzone;

import android.text.TextUtils;

import com.yy.android.sharesdk.impl.TokenInfo;
import com.yy.android.sharesdk.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class QTokenInfo implements TokenInfo {
    private static final String TAG = "QTokenInfo";

    /**
     * user auth info
     */
    private String accessToken;
    /**
     * Lifetime in seconds, counted from authTime.
     */
    private long expiresIn;
    private String appId;
    private String openId;
    private int authSource;
    /**
     * Seconds since the epoch when the token was obtained.
     */
    private long authTime;

    //key
    private static final String ACCESS_TOKEN = "access_token";
    private static final String EXPIRES_IN = "expires_in";
    /**
     * unzipInfo reads the same key constants that zipInfo writes, so renaming one breaks tokens
     * already stored.
     */
    private static final String OPEN_ID = "open_id";
    private static final String AUTH_SOURCE = "auth_source";
    private static final String AUTH_TIME = "auth_time";
    private static final String APP_ID = "app_id";


    public QTokenInfo() {
    }

    public String getSnsUid() {
        return openId;
    }

    @Override
    public String zipInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put removes the key for a null value, so a null access token or open id
            // is absent and reads back as an empty string.
            jsonObject.put(ACCESS_TOKEN, accessToken);
            jsonObject.put(EXPIRES_IN, expiresIn);
            jsonObject.put(OPEN_ID, openId);
            jsonObject.put(AUTH_SOURCE, authSource);
            jsonObject.put(APP_ID, appId);
            jsonObject.put(AUTH_TIME, authTime);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject.toString();
    }

    @Override
    public boolean unzipInfo(String pTokenInfo) {
        if (TextUtils.isEmpty(pTokenInfo)) {
            return false;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(pTokenInfo);
            setAccessToken(jsonObject.optString(ACCESS_TOKEN));
            // optString renders a stored long as its digits; a missing or non-digit value, such as
            // a negative number, leaves expiresIn unchanged.
            String expStr = jsonObject.optString(EXPIRES_IN);
            if (!TextUtils.isEmpty(expStr) && expStr.matches("[0-9]+")) {
                setExpiresIn(Long.parseLong(expStr));
            }
            setOpenId(jsonObject.optString(OPEN_ID));
            setAuthSource(jsonObject.optInt(AUTH_SOURCE));
            setAppId(jsonObject.optString(APP_ID));
            setAuthTime(jsonObject.optLong(AUTH_TIME));
            return isTokenValid();
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isTokenValid() {
        if (TextUtils.isEmpty(accessToken)) {
            return false;
        } else {
            long expiresInTime = expiresIn;
            long nowSec = System.currentTimeMillis() / 1000;
            LogUtil.i(TAG, "Qweibo expiresInTime = %s ,nowSec = %s,authTime = %s ", expiresInTime, nowSec, authTime);
            // Valid while elapsed time plus a 60 second margin is below the lifetime: with
            // authTime 1000 and expiresIn 7200, now 8100 gives 7160 < 7200 and is valid, while now
            // 8200 gives 7260 and is not; an expiresIn of 0 makes the token invalid at once.
            long leaveSec = nowSec - authTime;
            return leaveSec + 60 < expiresInTime;
        }
    }

    @Override
    public String getAccess() {
        return accessToken;
    }

    @Override
    public String getCode() {
        // No authorization code is kept for this token type.
        return null;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getAuthSource() {
        return authSource;
    }

    public long getAuthTime() {
        return authTime;
    }

    public void setAuthSource(int authSource) {
        this.authSource = authSource;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAuthTime(long authTime) {
        this.authTime = authTime;
    }
}
