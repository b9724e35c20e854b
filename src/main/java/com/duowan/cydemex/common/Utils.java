package com.duowan.cydemex.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class Utils {

    /**
     * Drops the views of a destroyed activity that the input method manager still holds, so the
     * activity can be collected.
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                if (view instanceof View && ((View) view).getContext() == destContext) {
                    field.set(imm, null);
                }
            } catch (Throwable t) {
                // The field is absent or sealed on this platform version: nothing is held there.
            }
        }
    }

    /** dp in pixels of the application's display. */
    public static int dp2px(float dp) {
        return (int) (dp * com.duowan.cydemex.GlobalAppManager.application().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The version the app's web APIs are called with: the app's version name. */
    public static String httpVersion() {
        return com.duowan.cydemex.util.VersionUtils.getLocalName(com.duowan.cydemex.GlobalAppManager.application());
    }

    /** The market channel the app was published on. */
    public static String getAppChannel() {
        return com.duowan.cydemex.MarketManager.getMarketChannelId();
    }
}
