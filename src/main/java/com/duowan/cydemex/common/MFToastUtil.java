/*
 * Static toast helpers built around the application context, which is fetched lazily from
 * GlobalAppManager and then cached. The gift tip toast keeps one static reference and cancels the
 * previous toast before showing a new one, so only one is on screen at a time. The other methods
 * forward to ToastUtil or MFToast.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.widget.Toast;

import com.duowan.cydemex.GlobalAppManager;

import tv.athena.util.toast.ToastCompat;
import com.duowan.cydemex.util.ToastUtil;

public class MFToastUtil {

    private static Context appContext;

    private static Toast mGiftTipToast;

    public static Context getContext() {
        if (null == appContext) {
            appContext = GlobalAppManager.application();
        }
        return appContext;
    }

    public static void showGiftTipToast(String msg, int time) {
        if (mGiftTipToast != null) {
            mGiftTipToast.cancel();
        }
        // time is passed to ToastCompat.makeText as the duration, unchanged.
        mGiftTipToast = ToastCompat.Companion.makeText(getContext(), msg, time);
        mGiftTipToast.show();
    }

    public static void showErrorToast(String msg) {
        MFToast.showError(getContext(), msg);
    }

    public static void showLongToast(int stringId) {
        ToastUtil.showToast(stringId, Toast.LENGTH_LONG);
    }

    public static void showLongToast(String msg) {
        ToastUtil.showToast(msg, Toast.LENGTH_LONG);
    }

    public static void showToast(int stringId) {
        ToastUtil.showToast(stringId);
    }

    public static void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public static void showToast(String msg, int time) {
        ToastUtil.showToast(msg, time);
    }


}
