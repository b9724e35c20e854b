/*
 * Forwards the dp conversions and the screen width to DensityUtil, so both classes round alike,
 * and reads dimen resources itself.
 */
package com.cydemex.mobile.util;

import android.content.Context;

import com.yy.peiwan.util.GlobleActivityManager;

/** Sizes in pixels: dp conversions and dimension resources of the running application. */
public class DisplayUtil {

    public static int dp(float dp) {
        return DensityUtil.dp(dp);
    }

    public static int dpToPx(float dp) {
        return DensityUtil.dp(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static int getDimenPx(int dimenRes) {
        // The resources come from the application that GlobleActivityManager reports as running,
        // not from BasicConfig's context as in DensityUtil.getDimenPx; getDimensionPixelSize gives
        // whole pixels.
        return GlobleActivityManager.runningApplication().getResources().getDimensionPixelSize(dimenRes);
    }

    public static int dimenPx(int dimenRes) {
        // dimenPx and getDimensionPixel are plain aliases of getDimenPx.
        return getDimenPx(dimenRes);
    }

    public static int getDimensionPixel(int dimenRes) {
        return getDimenPx(dimenRes);
    }
}
