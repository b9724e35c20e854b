// Stand-in for the platform SDK's activity helper (com.yy.mobile.util): hides the soft keyboard and
// lets go of the input method's hold on a closing activity's views.
package com.yy.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ActivityUtil2 {

    public static void hideKeyboard(Activity activity, View view) {
        if (activity != null && view != null) {
            imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            hideKeyboard(activity, activity.getCurrentFocus());
        }
    }

    public static void hideKeyboardFromWindow(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            imm(activity).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /** Hides the keyboard and clears the focus the input method may keep pointing at. */
    public static void release(Activity activity) {
        hideKeyboard(activity);
        if (activity != null && activity.getCurrentFocus() != null) {
            activity.getCurrentFocus().clearFocus();
        }
    }

    private static InputMethodManager imm(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
