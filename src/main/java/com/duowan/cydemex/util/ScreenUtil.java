package com.duowan.cydemex.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp conversion from the display metrics of the device.
 */
public class ScreenUtil {

    /** [0] width px, [1] height px, [2] width dp, [3] height dp. */
    public static int[] getScreenSize() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels,
                (int) (dm.widthPixels / dm.density), (int) (dm.heightPixels / dm.density)};
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    /** The height of the system status bar in px, 0 where the system names none. */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
