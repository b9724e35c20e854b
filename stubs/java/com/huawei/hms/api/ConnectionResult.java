/* Stand-in for the Huawei HMS push SDK: no HMS core is on this machine, so the client never connects and no token is ever delivered. */
package com.huawei.hms.api;

public class ConnectionResult {
    private final int mErrorCode;

    public ConnectionResult(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
