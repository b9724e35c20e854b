/* Stand-in for the Umeng push SDK: no Umeng server is reached, so registration never yields a device token and no message arrives. */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent sInstance;
    private String mChannelName;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    /** No Umeng server here: the callback is never called. */
    public void register(IUmengRegisterCallback callback) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void setNotificationChannelName(String name) {
        mChannelName = name;
    }

    public String getNotificationChannelName() {
        return mChannelName;
    }
}
