package com.yy.pushsvc;

/**
 * The push token of this device, handed to the app when a push channel registers it.
 */
public class YYPushToken {

    public interface IYYPushTokenCallback {
        void onSuccess(String token);
    }

    private static final YYPushToken sInstance = new YYPushToken();

    public static YYPushToken getInstance() {
        return sInstance;
    }

    /** The callback that gets the token once a channel gives one. */
    public void register(IYYPushTokenCallback callback) {
        YYPushCallBackManager.getInstance().setPushTokenCallBack(callback);
    }
}
