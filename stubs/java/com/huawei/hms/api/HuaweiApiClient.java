/* Stand-in for the Huawei HMS push SDK: no HMS core is on this machine, so the client never connects and no token is ever delivered. */
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiClient {
    /** Result code given to the failure listener: the HMS service is missing. */
    public static final int SERVICE_MISSING = 1;

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final OnConnectionFailedListener mFailed;

    private HuaweiApiClient(OnConnectionFailedListener failed) {
        mFailed = failed;
    }

    public boolean isConnected() {
        return false;
    }

    /** There is no HMS core here: the connection fails at once. */
    public void connect() {
        if (mFailed != null) {
            mFailed.onConnectionFailed(new ConnectionResult(SERVICE_MISSING));
        }
    }

    public static class Builder {
        private OnConnectionFailedListener mFailed;

        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            mFailed = listener;
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(mFailed);
        }
    }
}
