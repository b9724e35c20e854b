/* Stand-in for the statistics SDK (see WellatoSDK): reports are kept in memory, nothing is sent. */
package com.yy.hiidostatis.inner.util.hdid;

import android.content.Context;

import com.yy.hiidostatis.api.WellatoSDK;

public class DeviceProxy {
    /** The device id the statistics SDK keeps for this install. */
    public static String getHdid(Context context) {
        return WellatoSDK.instance().getHdid(context);
    }
}
