package tv.athena.util.common;

import android.content.res.Resources;

/**
 * Stand-in for the athena SDK's screen helper (its name in the tree is scrambled): the size in
 * pixels of the default display.
 */
public class ZennoRioQueueWraKey {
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
