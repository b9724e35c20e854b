// Stand-in for the platform's dimension helper (com.yy.peiwan): dp to pixels with the device density.
package com.yy.peiwan.util;

import android.content.res.Resources;

public class DimensionHelper {

    public static float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Cuts text to at most maxLength characters, ending it with "..." when it was cut. */
    public static String limitLength(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }
}
