/*
 * Holds a Weibo access token, its lifetime in seconds, the user id and the authorization time, and
 * converts them to and from a JSON string for storage. zipInfo writes JSON only for a complete,
 * unexpired token, and unzipInfo reads it back and returns whether the restored token is still
 * valid. Validity counts down from authTime, so authTime and expiresIn must both be in seconds.
 * remindIn is kept in memory but is never written to the JSON.
 */
package com.yy.android.sharesdk.sina;

import android.text.TextUtils;

import com.yy.android.sharesdk.impl.TokenInfo;
import com.yy.android.sharesdk.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新浪token信息类，info的形式：
 * {
 * "key_token":"<access_token>",
 * "key_expires_in":"31241216",
 * "key_uid":"232323232",
 * "key_auth_time":1424339920
 * }
 * */
public class SinaTokenInfo implements TokenInfo {

    private static final String TAG = "SinaTokenInfo";

    /**
     * JSON keys used by zipInfo and unzipInfo; they differ from the key names in the authorization
     * bundle.
     */
    private static final String KEY_TOKEN = "key_token";
    private static final String KEY_EXPIRES_IN = "key_expires_in";
    private static final String KEY_UID = "key_uid";
    private static final String KEY_AUTH_TIME = "key_auth_time";


    private String token;
    private String expiresIn;
    private String uid;
    private long authTime;
    private String remindIn;


    public SinaTokenInfo() {
    }

    /** 将token信息转化为JSON字串 */
    @Override
    public String zipInfo() {

        // hasData already requires non-null fields and an unexpired token; the empty checks below
        // also reject empty strings.
        if (!hasData()) {
            return null;
        }
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        if (TextUtils.isEmpty(expiresIn)) {
            return null;
        }
        if (TextUtils.isEmpty(uid)) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_TOKEN, token);
            jsonObject.put(KEY_EXPIRES_IN, expiresIn);
            jsonObject.put(KEY_UID, uid);
            // authTime is written as a number, and unzipInfo reads it back through optString and
            // accepts it only if it is all digits.
            jsonObject.put(KEY_AUTH_TIME, authTime);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject.toString();
    }

    /** 由上面的JSON字串，还原出TokenInfo */
    @Override
    public boolean unzipInfo(String info) {
        if (TextUtils.isEmpty(info)) {
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(info);
            // optString gives an empty string for a missing key, so absent values make
            // isTokenValid fail instead of throwing.
            setToken(jsonObject.optString(KEY_TOKEN));
            setExpiresIn(jsonObject.optString(KEY_EXPIRES_IN));
            setUid(jsonObject.optString(KEY_UID));
            String strAuthTime = jsonObject.optString(KEY_AUTH_TIME);
            // A missing or non-numeric time leaves authTime unchanged, which is 0 for a new
            // object.
            if (strAuthTime.matches("[0-9]+")) {
                setAuthTime(Long.parseLong(strAuthTime));
            }

        } catch (JSONException e) {
            // Malformed JSON is only logged, and validity is still judged on whatever fields are
            // currently set.
            e.printStackTrace();
        }

        return isTokenValid();
    }

    @Override
    public boolean isTokenValid() {
        //判断token是否还有效
        if (TextUtils.isEmpty(token)) {
            return false;
        }

        if (TextUtils.isEmpty(expiresIn)) {
            return false;
        }

        long now = System.currentTimeMillis() / 1000;
        // A non-numeric expiresIn stays 0, so the token counts as expired.
        long expiresInTime = 0;
        if (expiresIn.matches("[0-9]+")) {
            expiresInTime = Long.parseLong(expiresIn);
        }

        LogUtil.i(TAG, "expiresInTime = %s ,nowSec = %s,authTime = %s ",
                expiresInTime ,now ,authTime);
        // The token is valid while elapsed seconds plus a 60 s margin stay below the lifetime:
        // with authTime 1000 and expiresIn 3600 it is valid until now reaches 4539.
        if (now - authTime + 60 < expiresInTime) {//提前60s过期
            return true;
        }
        return false;
    }


    @Override
    public String getSnsUid() {
        return uid;
    }

    @Override
    public String getAccess() {
        return token;
    }

    @Override
    public String getCode() {
        // No authorization code is kept, so this always returns null.
        return null;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getAuthTime() {
        return authTime;
    }

    public void setAuthTime(long authTime) {
        this.authTime = authTime;
    }

    public String getRemindIn() {
        return remindIn;
    }

    public void setRemindIn(String remindIn) {
        this.remindIn = remindIn;
    }

    /**判断TokenInfo是否有数据，同时检查token是否过期*/
    public boolean hasData() {

        // The non-null checks are combined with the expiry test, so an expired token counts as
        // having no data.
        return token != null &&
                expiresIn != null &&
                uid != null && isTokenValid();
    }
}
