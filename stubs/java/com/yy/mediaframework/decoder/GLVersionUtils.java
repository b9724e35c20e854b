/*
 * Stand-in for the media framework's GL version check (decoder side, not shipped): the GL ES
 * version the device reports through ActivityManager.
 */
package com.yy.mediaframework.decoder;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

public class GLVersionUtils {

    private static int sGlEsVersion;

    public static void holdGLVersion(Context context) {
        ActivityManager am = context == null ? null
                : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am == null ? null : am.getDeviceConfigurationInfo();
        sGlEsVersion = info == null ? 0 : info.reqGlEsVersion;
    }

    public static boolean isGLES20Supported() {
        return sGlEsVersion >= 0x20000;
    }
}
