/* Stand-in for the Huawei HMS push SDK: no HMS core is on this machine, so the client never connects and no token is ever delivered. */
package com.huawei.hms.support.api.push;

public class TokenResult {
    private final TokenRes mRes = new TokenRes();

    public TokenRes getTokenRes() {
        return mRes;
    }

    /** No token: the stand-in never reaches HMS. */
    public static class TokenRes {
        public String getToken() {
            return null;
        }

        public int getRetCode() {
            return -1;
        }
    }
}
