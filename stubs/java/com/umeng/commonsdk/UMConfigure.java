/* Stand-in for the Umeng push SDK: no Umeng server is reached, so registration never yields a device token and no message arrives. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
