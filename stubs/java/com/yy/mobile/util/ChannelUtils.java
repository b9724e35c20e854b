// Stand-in for the platform SDK's channel helper (com.yy.mobile.util): the channel the package was
// handed out through, which for this build is the app's own.
package com.yy.mobile.util;

import android.content.Context;

public class ChannelUtils {
    public static String getChannelID(Context context) {
        return com.duowan.cydemex.BuildConfig.promotionChannel;
    }
}
