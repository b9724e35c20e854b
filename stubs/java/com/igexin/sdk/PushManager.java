/* Stand-in for the GeTui (igexin) vendor push SDK: no GeTui server is reached, so no client id or message is ever delivered. */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager sInstance = new PushManager();

    public static PushManager getInstance() {
        return sInstance;
    }

    public void initialize(Context context, Class<?> serviceClass) {
    }

    public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
    }

    public void registerPushActivity(Context context, Class<?> activityClass) {
    }
}
