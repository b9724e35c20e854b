// Stand-in for the peiwan base UI toast helper (com.yy.peiwan.baseui.widget.toast): shows a short
// or long Android toast on the main thread with the application context.
package com.yy.peiwan.baseui.widget.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.yy.mobile.config.BasicConfig;

public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void show(int stringId) {
        showToastById(stringId, Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence text, int duration) {
        if (text == null || text.length() == 0) {
            return;
        }
        MAIN.post(() -> Toast.makeText(BasicConfig.getInstance().getAppContext(), text, duration).show());
    }

    public static void showToastById(int stringId, int duration) {
        showToast(BasicConfig.getInstance().getAppContext().getString(stringId), duration);
    }
}
