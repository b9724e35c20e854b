/* Stand-in for the Xiaomi MiPush vendor SDK: no Xiaomi server is reached, so no token is ever delivered. */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
