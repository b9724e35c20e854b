package tv.athena.util.common;

import android.content.res.Resources;

/**
 * Stand-in for the athena SDK's display helper (tv.athena.util.common.DisplayUtils): the size in
 * pixels of the default display.
 */
public class DisplayUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
