/* Stand-in for the vivo vendor push SDK: no vivo server is reached, so no registration id or message is ever delivered. */
package com.vivo.push;

import android.content.Context;

public class PushClient {
    /** State handed to turnOnPush listeners: the push service is not on this device. */
    public static final int STATE_UNSUPPORTED = 101;
    private static PushClient sInstance;

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient();
        }
        return sInstance;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(STATE_UNSUPPORTED);
    }

    /** Empty: never registered. */
    public String getRegId() {
        return "";
    }
}
