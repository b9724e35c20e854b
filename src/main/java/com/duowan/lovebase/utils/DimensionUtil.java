/*
 * Converts between dip and pixel units and reads the screen size, the status bar height and
 * dimension resources. Most methods log their call through LogInjectManager before doing the work.
 * Methods without a Context fall back on the app context from BasicConfig. The overloads and the
 * alternate names all route into dipToPx(Context, float) or getDimenPixelSize, so every dip
 * conversion rounds the same way.
 */
package com.duowan.lovebase.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.config.BasicConfig;

public class DimensionUtil {
    public static int dipToPx(Context context, float dip) {
        LogInjectManager.info("Inject_DimensionUtil", new Object[]{"dipToPx", context, new Float(dip)});
        // Adding 0.5 before the int cast rounds half up for positive values: 10 dip at density
        // 2.75 gives 27.5 + 0.5 = 28. For negative values the cast truncates toward zero, so -10
        // dip gives -27.
        return (int) ((dip * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /** The same conversion for a whole number of dips (the Kotlin views pass Int sizes). */
    public static int dipToPx(Context context, int dip) {
        return dipToPx(context, (float) dip);
    }

    /** The same conversion under the name the fight panel calls it by; a null context takes the app's. */
    public static int dpToPx(Context context, float dip) {
        // Unlike dipToPx, this tolerates a null context by using the app context instead.
        return dipToPx(context != null ? context : BasicConfig.getInstance().getAppContext(), dip);
    }

    public static int dpToPx(float base) {
        LogInjectManager.info("Inject_DimensionUtil", new Object[]{"dp2px", new Float(base)});
        return dipToPx(BasicConfig.getInstance().getAppContext(), base);
    }

    public static float getDensity() {
        LogInjectManager.info("Inject_DimensionUtil", new Object[]{"getDensityDpi"});
        return BasicConfig.getInstance().getAppContext().getResources().getDisplayMetrics().density;
    }

    public static int getDimenPixelSize(int identifer) {
        LogInjectManager.info("Inject_DimensionUtil", new Object[]{"getDimen", new Integer(identifer)});
        return BasicConfig.getInstance().getAppContext().getResources().getDimensionPixelSize(identifer);
    }

    /** The dimension resource in whole pixels, under the name the team-PK layout calls it by. */
    public static int getDimensionPixelSize(int identifer) {
        return getDimenPixelSize(identifer);
    }

    public static int getScreenHeight(Context c) {
        LogInjectManager.info("Inject_DimensionUtil", new Object[]{"getScreenHeight", c});
        // Passing null makes getScreenSize allocate a fresh Point for this one call.
        return getScreenSize(c, null).y;
    }

    public static Point getScreenSize(Context c, Point size) {
        LogInjectManager.info("Inject_DimensionUtil", new Object[]{"getScreenSize", c, size});
        // "window" is the value of Context.WINDOW_SERVICE.
        WindowManager windowManager = (WindowManager) c.getSystemService("window");
        // A Point passed in by the caller is filled in place and returned, so it can be reused
        // across calls.
        if (size == null) {
            size = new Point();
        }
        Display display = windowManager.getDefaultDisplay();
        // Display.getSize exists from API 13. Older devices fall back on the deprecated getWidth
        // and getHeight.
        if (Build.VERSION.SDK_INT >= 13) {
            display.getSize(size);
        } else {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size;
    }

    public static int getScreenWidth(Context c) {
        LogInjectManager.info("Inject_DimensionUtil", new Object[]{"getScreenWidth", c});
        return getScreenSize(c, null).x;
    }

    public static int pxToDip(Context context, float px) {
        // This uses the same half-up rounding as dipToPx: 55 px at density 2.0 gives 27.5 + 0.5 =
        // 28 dip. It does not log its call.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The platform's status bar height in pixels, 0 where it declares none. */
    public static int getStatusBarHeight() {
        Context context = BasicConfig.getInstance().getAppContext();
        // getIdentifier returns 0 when no such resource exists, which is why the id is checked
        // before the lookup.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
