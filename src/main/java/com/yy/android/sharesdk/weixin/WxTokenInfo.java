/*
 * Holds the token fields of an authorization and turns them into a JSON string for storage and
 * back. zipInfo writes five fields under the KEY_ constants, and unzipInfo reads the same keys
 * back through the setters, so the two must keep the same key set. The code value is set on its
 * own and is never written to or read from the JSON.
 */
package com.yy.android.sharesdk.weixin;

import android.text.TextUtils;

import com.yy.android.sharesdk.impl.TokenInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class WxTokenInfo implements TokenInfo {

    private static final String KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";
    private static final String KEY_EXPIRES_IN = "KEY_EXPIRES_IN";
    private static final String KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN";
    private static final String KEY_OPEN_ID = "KEY_OPEN_ID";
    private static final String KEY_SCOPE = "KEY_SCOPE";

    private String accessToken;// 接口调用凭证
    private String expiresIn;// access_token接口调用凭证超时时间
    private String refresh_token;// 用户刷新access_token
    private String openid;// 授权用户唯一标识
    private String scope;// 用户授权的作用域
    private String code;

    /**
     * Returns null unless accessToken and openid are both non-empty. The other three fields are
     * written as "" when null or empty, so a round trip turns a null expiresIn, refresh_token or
     * scope into "". The null after the catch is reached only if put throws.
     */
    @Override
    public String zipInfo() {
        if (TextUtils.isEmpty(accessToken)) {
            return null;
        }
        // empty optional values are stored as "" without changing the fields
        String expiresIn = this.expiresIn;
        if (TextUtils.isEmpty(this.expiresIn)) {
            expiresIn = "";
        }
        if (TextUtils.isEmpty(openid)) {
            return null;
        }
        String refresh_token = this.refresh_token;
        if (TextUtils.isEmpty(this.refresh_token)) {
            refresh_token = "";
        }
        String scope = this.scope;
        if (TextUtils.isEmpty(this.scope)) {
            scope = "";
        }
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_ACCESS_TOKEN, accessToken);
            json.put(KEY_EXPIRES_IN, expiresIn);
            json.put(KEY_REFRESH_TOKEN, refresh_token);
            json.put(KEY_OPEN_ID, openid);
            json.put(KEY_SCOPE, scope);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean unzipInfo(String data) {
        // Null or empty input returns false and leaves every field as it was.
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        try {
            // If the text is not valid JSON, the constructor throws before any setter runs, so the
            // current fields stay unchanged. The result still comes from isTokenValid, not from
            // whether parsing worked.
            JSONObject json = new JSONObject(data);
            // optString yields "" for a missing key, so absent fields become empty strings rather
            // than null.
            setAccessToken(json.optString(KEY_ACCESS_TOKEN));
            setExpiresIn(json.optString(KEY_EXPIRES_IN));
            setOpenId(json.optString(KEY_OPEN_ID));
            setScope(json.optString(KEY_SCOPE));
            setRefreshToken(json.optString(KEY_REFRESH_TOKEN));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isTokenValid();
    }

    @Override
    public boolean isTokenValid() {
        // Returns true in every case, so unzipInfo returns true for any non-empty input.
        return true;
    }

    @Override
    public String getSnsUid() {
        // Always null here; the user's identifier is available through getOpenid.
        return null;
    }

    @Override
    public String getAccess() {
        return accessToken;
    }

    public boolean hasData() {
        // Tests only for null, so an accessToken of "" set by unzipInfo from a missing key still
        // counts as data.
        return accessToken != null;
    }

    /**
     * 获取接口调用凭证
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * 获取超时时间
     */
    public String getExpiresIn() {
        return expiresIn;
    }

    /**
     * 获取用户刷新access_token
     */
    public String getRefreshToken() {
        return refresh_token;
    }

    /**
     * 获取用户唯一标识
     */
    public String getOpenid() {
        return openid;
    }

    /**
     * 获取用户的权限
     */
    public String getScope() {
        return scope;
    }

    /**
     * 设置接口调用凭证
     *
     * @param accessToken 接口调用凭证
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * 设置超时时间
     *
     * @param expiresIn 超时时间
     */
    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    /**
     * 设置用户刷新access_token
     *
     * @param refreshToken 用户刷新access_token
     */
    public void setRefreshToken(String refreshToken) {
        this.refresh_token = refreshToken;
    }

    /**
     * 设置授权用户唯一标识
     *
     * @param openid 授权用户唯一标识
     */
    public void setOpenId(String openid) {
        this.openid = openid;
    }

    /**
     * 设置用户授权的作用域
     *
     * @param scope 用户授权的作用域
     */
    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setCode(String mCode) {
        this.code = mCode;
    }

    @Override
    public String getCode() {
        return code;
    }

}
