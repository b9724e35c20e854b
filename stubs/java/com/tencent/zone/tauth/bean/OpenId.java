/*
 * Stand-in for the old Qzone open API (user info and open id over the QQ servers), which cannot
 * be reached from here: every call answers its callback with a failure.
 */
package com.tencent.zone.tauth.bean;

public class OpenId {
    private final String openId;

    public OpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }
}
