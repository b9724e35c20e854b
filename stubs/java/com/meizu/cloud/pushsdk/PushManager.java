/* Stand-in for the Meizu vendor push SDK: no Meizu server is reached, so no token is ever delivered. */
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void enableCacheRequest(Context context, boolean enable) {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
