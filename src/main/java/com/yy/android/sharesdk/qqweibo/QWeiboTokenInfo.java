/*
 * Holds the Tencent Weibo OAuth token fields and moves them to and from a JSON string for storage.
 * It also decides expiry: authTime, in seconds, plus expiresIn gives the lifetime, with a
 * 60-second margin. zipInfo and unzipInfo use the same key constants, so a zipped record unzips
 * back into the same fields.
 */
package com.yy.android.sharesdk.qqweibo;

import android.text.TextUtils;

import com.yy.android.sharesdk.impl.TokenInfo;
import com.yy.android.sharesdk.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class QWeiboTokenInfo implements TokenInfo {
    private static final String TAG = "QWeiboTokenInfo";

    private static final String ACCESS_TOKEN = "access_token";

    private static final String EXPIRES_IN = "expires_in";

    private static final String REFRESH_TOKEN = "refresh_token";

    private static final String OMAS_KEY = "omas_key";

    private static final String OMAS_TOKEN = "omas_token";

    private static final String OPEN_ID = "open_id";

    private static final String AUTH_TIME = "auth_time";

    private String accessToken;
    private long expiresIn;
    private String refreshToken;
    private String omasKey;
    private String omasToken;
    private String openId;
    private long authTime;

    /**
     * Returns null unless the access token, refresh token and open id are all present. Empty omas
     * fields are written as "" and also reset to "" on this object.
     */
    @Override
    public String zipInfo() {
        if (TextUtils.isEmpty(accessToken)) {
            return null;
        }
        if (TextUtils.isEmpty(refreshToken)) {
            return null;
        }
        if (TextUtils.isEmpty(openId)) {
            return null;
        }
        if (TextUtils.isEmpty(omasToken)) {
            omasToken = "";
        }
        if (TextUtils.isEmpty(omasKey)) {
            omasKey = "";
        }
        String zipTxt = null;
        JSONObject jObj = new JSONObject();
        try {
            jObj.put(ACCESS_TOKEN, accessToken);
            jObj.put(EXPIRES_IN, expiresIn);
            jObj.put(REFRESH_TOKEN, refreshToken);
            jObj.put(OPEN_ID, openId);
            jObj.put(OMAS_KEY, omasKey);
            jObj.put(OMAS_TOKEN, omasToken);
            jObj.put(AUTH_TIME, authTime);
            zipTxt = jObj.toString();
            return zipTxt;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean unzipInfo(String tokenInfoTxt) {
        if (TextUtils.isEmpty(tokenInfoTxt)) {
            return false;
        }
        try {
            JSONObject dataObject = new JSONObject(tokenInfoTxt);
            setAccessToken(dataObject.optString(ACCESS_TOKEN));
            String expiredInStr = dataObject.optString(EXPIRES_IN);
            if (!TextUtils.isEmpty(expiredInStr) && expiredInStr.matches("[0-9]+")) {
                setExpiresIn(Long.parseLong(expiredInStr));
            }
            setRefreshToken(dataObject.optString(REFRESH_TOKEN));
            setOmasKey(dataObject.optString(OMAS_KEY));
            setOmasToken(dataObject.optString(OMAS_TOKEN));
            setOpenId(dataObject.optString(OPEN_ID));

            String authTimeText = dataObject.getString(AUTH_TIME);
            if (!TextUtils.isEmpty(authTimeText) && authTimeText.matches("[0-9]+")) {
                setAuthTime(Long.parseLong(authTimeText));
            }
            // The return value means the token is usable, not merely parsed. An expired record
            // still fills the fields but returns false.
            return isTokenValid();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isTokenValid() {
        if (TextUtils.isEmpty(accessToken)) {
            return false;
        }
        // Example: with authTime 1000 and expiresIn 3600, at now 4500 the check is
        // 4500-1000+60=3560<3600, so the token is valid. At now 4540 the result is 3600, which is
        // not below 3600, so it is expired.
        long nowTimeInSec = System.currentTimeMillis() / 1000;
        LogUtil.d(TAG, "Qweibo expiresInTime = %s ,nowSec = %s,authTime = %s ", expiresIn,
                nowTimeInSec, authTime);
        // the token counts as expired 60 seconds early
        return (nowTimeInSec - authTime + 60) < expiresIn;
    }

    @Override
    public String getAccess() {
        return accessToken;
    }

    /**
     * This token type carries no authorization code, so getCode is always null.
     */
    @Override
    public String getCode() {
        return null;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getOmasKey() {
        return omasKey;
    }

    public void setOmasKey(String omasKey) {
        this.omasKey = omasKey;
    }

    public String getOmasToken() {
        return omasToken;
    }

    public void setOmasToken(String omasToken) {
        this.omasToken = omasToken;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * The open id serves as the user id on this network.
     */
    @Override
    public String getSnsUid() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public long getAuthTime() {
        return authTime;
    }

    public void setAuthTime(long authTime) {
        this.authTime = authTime;
    }

}
