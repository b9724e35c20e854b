/*
 * Converts dp to whole pixels and reads dimen resources. Every int conversion goes through toPx.
 * The one-argument forms take the density of Resources.getSystem(), and the forms with a Context
 * take that context's density. dp2pxf skips the rounding, and the other names are aliases with the
 * same result.
 */
package com.cydemex.mobile.util;

import android.content.Context;
import android.content.res.Resources;
import com.yy.mobile.config.BasicConfig;

/** dp to pixel conversions, rounded to the nearest pixel. */
public class DensityUtil {

    private static int toPx(float density, float dp) {
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, which is cast to 26.
        return (int) (dp * density + 0.5f);
    }

    /** A dimen resource of the app, in whole pixels. */
    public static int getDimenPx(int dimenId) {
        return BasicConfig.getInstance().getAppContext().getResources().getDimensionPixelSize(dimenId);
    }

    public static int dp(float dp) {
        // The system resources carry the whole display's metrics rather than those of any one
        // context.
        return toPx(Resources.getSystem().getDisplayMetrics().density, dp);
    }

    public static int dpToPx(float dp) {
        return dp(dp);
    }

    public static int dipToPx(float dp) {
        return dp(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return toPx(context.getResources().getDisplayMetrics().density, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(float dp) {
        return dp(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Unrounded, for animations that move by a fraction of a pixel. */
    public static float dp2pxf(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
