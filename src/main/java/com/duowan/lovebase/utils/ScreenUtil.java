/*
 * Measures the app screen through the application context from BasicConfig. getScreenSize combines
 * the default display metrics with getStatusBarHeight, which is delegated to ScreenHelper, and
 * with getNavigationBarHeight, which is non-zero only when hasNavBar reports a navigation bar.
 * hasNavBar reads the framework bool config_showNavigationBar and lets the qemu.hw.mainkeys system
 * property from getNavBarOverride override it. When that bool is absent, it falls back to the
 * permanent-menu-key check.
 */
package com.duowan.lovebase.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.ScreenHelper;
import com.yy.mobile.util.log.Logger;

import java.lang.reflect.Method;

public class ScreenUtil {
    /**
     * 获取屏幕尺寸
     */
    public static int[] getScreenSize() {
        LogInjectManager.info("Inject_ScreenUtil", "getScreenSize");
        // Slots are: 0 is width in px, 1 is height in px minus the status and navigation bars, 2
        // is width in dp, and 3 is height in dp minus only the status bar. Example: 1080x2340 at
        // density 3 with a 72 px status bar and a 126 px navigation bar gives 1080, 2142, 360,
        // 756.
        int[] size = new int[4];
        WindowManager windowManager = (WindowManager) BasicConfig
                .getInstance().getAppContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        size[0] = displayMetrics.widthPixels;
        size[1] = displayMetrics.heightPixels - getStatusBarHeight() -
                getNavigationBarHeight();
        size[2] = (int) ((float) displayMetrics.widthPixels / displayMetrics.density);
        size[3] = (int) (((float) displayMetrics.heightPixels - getStatusBarHeight()) / displayMetrics.density);
        return size;
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    public static int getStatusBarHeight() {
        LogInjectManager.info("Inject_ScreenUtil", "getStatusBarHeight");
        return ScreenHelper.getStatusBarHeight();
    }

    /**
     * 获取NavigationBar的高度
     */
    public static int getNavigationBarHeight() {
        LogInjectManager.info("Inject_ScreenUtil", "getNavigationBarHeight");
        // Despite its name, this holds the bar height in pixels. It stays 0 when hasNavBar is
        // false or the dimen is not found.
        int resourceId = 0;
        if (hasNavBar(BasicConfig.getInstance().getAppContext())) {
            Resources rs = BasicConfig.getInstance().getAppContext().getResources();
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                resourceId = rs.getDimensionPixelSize(id);
            }
        }
        Logger.info("ScreenUtil", "getNavigationBarHeight %d", resourceId);
        return resourceId;
    }

    /**
     * [检查是否有NavigationBar] .
     */
    public static boolean hasNavBar(Context context) {
        LogInjectManager.info("Inject_ScreenUtil", "hasNavBar", context);
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            // An override of "1" forces no bar and "0" forces a bar. Null or any other value keeps
            // the framework setting.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            // Without the framework bool, a device that lacks a permanent menu key is taken to
            // have a navigation bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * @return 系统属性中读取虚拟键的属性
     */
    public static String getNavBarOverride() {
        LogInjectManager.info("Inject_ScreenUtil", "getNavBarOverride");
        String sNavBarOverride = null;
        // Reads the hidden SystemProperties.get by reflection. Below KitKat, or if reflection
        // throws, it returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
                Logger.error("ScreenUtil", "", e);
            }
        }
        return sNavBarOverride;
    }
}
