/*
 * Wraps the window decor view's system UI flags so a caller can read them, switch to immersive
 * full screen and later set them back. Every method does nothing, or returns -1, for a null
 * activity or an API level below 19.
 */
package com.duowan.qa.ybug.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class SystemUiHelper {
    public SystemUiHelper() {
    }

    public static void setFull(Activity a) {
        if (a != null) {
            // Level 19 is the first with SYSTEM_UI_FLAG_IMMERSIVE_STICKY, which lets the bars
            // reappear briefly on a swipe and hide again.
            if (Build.VERSION.SDK_INT >= 19) {
                View decorView = a.getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                decorView.setSystemUiVisibility(uiOptions);
            }

        }
    }

    public static void setSystemUiVisibility(Activity a, int visibility) {
        if (a != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                View decorView = a.getWindow().getDecorView();
                decorView.setSystemUiVisibility(visibility);
            }

        }
    }

    public static int getSystemUiVisibility(Activity a) {
        if (a != null && Build.VERSION.SDK_INT >= 19) {
            try {
                View decorView = a.getWindow().getDecorView();
                return decorView.getSystemUiVisibility();
            } catch (Exception ignored) {
                ;
            }
        }

        // -1 means no value was read, covering a null activity, an older API level, or an
        // exception while reading.
        return -1;
    }
}
