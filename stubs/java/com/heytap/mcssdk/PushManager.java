/* Stand-in for the HeyTap (OPPO) vendor push SDK: no HeyTap server is reached, so no register id or message is ever delivered. */
package com.heytap.mcssdk;

import android.content.Context;

import com.heytap.mcssdk.callback.PushAdapter;

public class PushManager {
    private static final PushManager sInstance = new PushManager();

    public static PushManager getInstance() {
        return sInstance;
    }

    public void requestNotificationPermission() {
    }

    /** No HeyTap service here: registration is never answered. */
    public void register(Context context, String appKey, String appSecret, PushAdapter callback) {
    }
}
