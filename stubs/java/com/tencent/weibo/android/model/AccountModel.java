/*
 * Stand-in for the Tencent Weibo SDK (sign-in through the Weibo app and its web API), which is
 * not on this machine: authorization fails at once and every API call answers a failed result.
 */
package com.tencent.weibo.android.model;

public class AccountModel {
    private final String accessToken;

    public AccountModel(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
