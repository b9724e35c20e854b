// Stand-in for the YY mobile SDK's dimension helper (com.yy.mobile.ui.utils.DimenUtils), which no
// registry serves: dp to px through the context's display density, rounded to the nearest pixel.
package com.yy.mobile.ui.utils;

import android.content.Context;

public class DimenUtils {

    public static int dipToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dip2pixel(Context context, float dp) {
        return dipToPx(context, dp);
    }
}
