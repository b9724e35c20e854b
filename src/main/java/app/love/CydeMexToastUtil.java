/*
 * Thin toast wrapper: each method logs its call and its arguments through LogInjectManager, then
 * hands the text or string resource to ToastUtil. showInfo and showInfoById use a short duration,
 * and showSuccessInfo uses a long one. getContext lazily caches the application context from
 * BasicConfig in a static field.
 */
package app.love;

import android.content.Context;
import android.widget.Toast;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.peiwan.baseui.widget.toast.ToastUtil;

/**
 * 统一 toast 工具类
 *
 */
public class CydeMexToastUtil {
    /**
     * Stays null until the first getContext call, then keeps the application context for the life
     * of the process.
     */
    private static Context appContext;

    /**
     * Only msg and duration reach ToastUtil; iconResId appears only in the log entry.
     */
    public static void showIconToast(int iconResId, String msg, int duration) {
        LogInjectManager.info("Inject_CydeMexToastUtil", new Object[]{"showIconToast", iconResId, msg, duration});
        ToastUtil.showToast(msg, duration);
    }

    public static void showInfoById(int stringId) {
        LogInjectManager.info("Inject_CydeMexToastUtil", new Object[]{"showInfo", stringId});
        ToastUtil.showToastById(stringId, Toast.LENGTH_SHORT);
    }

    public static void showInfo(String msg) {
        LogInjectManager.info("Inject_CydeMexToastUtil", new Object[]{"showInfo", msg});
        ToastUtil.showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showSuccessInfo(String msg) {
        LogInjectManager.info("Inject_CydeMexToastUtil", new Object[]{"showSuccessInfo", msg});
        ToastUtil.showToast(msg, Toast.LENGTH_LONG);
    }

    public static Context getContext() {
        LogInjectManager.info("Inject_CydeMexToastUtil", new Object[]{"getContext"});
        // The lookup runs only while the cache is empty. If BasicConfig returns null, the next
        // call tries again.
        if (appContext == null) {
            appContext = BasicConfig.getInstance().getAppContext();
        }
        return appContext;
    }

}
