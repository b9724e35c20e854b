/*
 * Stand-in for the old Qzone open API (user info and open id over the QQ servers), which cannot
 * be reached from here: every call answers its callback with a failure.
 */
package com.tencent.zone.tauth;

import com.tencent.zone.tauth.http.Callback;

public class TencentOpenAPI {

    public static void userInfo(String accessToken, String appId, String openId, Callback callback) {
        callback.onFail(-1, "Qzone is not reachable");
    }

    public static void openid(String accessToken, Callback callback) {
        callback.onFail(-1, "Qzone is not reachable");
    }
}
