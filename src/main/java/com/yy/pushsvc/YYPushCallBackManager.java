/*
 * Eager singleton holding one push-token callback. It is null until set, and each set replaces the
 * previous callback.
 */
package com.yy.pushsvc;

public class YYPushCallBackManager {
    private volatile YYPushToken.IYYPushTokenCallback mLocalPushTokenCallBack;
    private static final YYPushCallBackManager callInstance = new YYPushCallBackManager();

    /**
     * Set and get both lock the singleton, and the field is volatile, so the newest callback is
     * visible across threads.
     */
    synchronized public void setPushTokenCallBack(YYPushToken.IYYPushTokenCallback callback) {
        mLocalPushTokenCallBack = callback;
    }

    private YYPushCallBackManager() {

    }

    public static YYPushCallBackManager getInstance() {
        return callInstance;
    }

    synchronized public YYPushToken.IYYPushTokenCallback getPushTokenCallBack() {
        return mLocalPushTokenCallBack;
    }

}
