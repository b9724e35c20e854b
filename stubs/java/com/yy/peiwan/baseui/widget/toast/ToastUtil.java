// Stand-in for the platform's toast helper (com.yy.peiwan): shows a plain Toast with the text given.
package com.yy.peiwan.baseui.widget.toast;

import android.app.Application;
import android.widget.Toast;

import com.yy.peiwan.util.GlobleActivityManager;

public class ToastUtil {

    public static void showToast(CharSequence text, int duration) {
        Application app = GlobleActivityManager.runningApplication();
        if (app != null && text != null) {
            Toast.makeText(app, text, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text, int duration) {
        showToast(text, duration);
    }

    public static void showText(CharSequence text, int duration) {
        showToast(text, duration);
    }

    public static void showInfo(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showSuccessInfo(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showIconToast(int iconResId, CharSequence text, int duration) {
        showToast(text, duration);
    }

    public static void showRes(int resId) {
        Application app = GlobleActivityManager.runningApplication();
        if (app != null) {
            showToast(app.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showToastById(int resId, int duration) {
        Application app = GlobleActivityManager.runningApplication();
        if (app != null) {
            showToast(app.getString(resId), duration);
        }
    }
}
