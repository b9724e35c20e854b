package com.yy.pushsvc;

/**
 * The push token of this device, handed to the app when a push channel registers it.
 */
public class YYPushToken {

    public interface IYYPushTokenCallback {
        void onSuccess(String token);
    }
}
