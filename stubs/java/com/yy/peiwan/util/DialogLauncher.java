// Stand-in for the platform's dialog launcher (com.yy.peiwan): creates a dialog fragment by class and
// shows it; also tells a repeated tap from a first one.
package com.yy.peiwan.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class DialogLauncher {

    private static final long DEFAULT_WINDOW_MS = 500;
    private static long lastClickAt = -1;

    public static DialogFragment show(Activity activity, FragmentManager manager, Bundle args,
                                      Class<? extends DialogFragment> clazz, String tag) {
        if (activity == null || activity.isFinishing() || manager == null) {
            return null;
        }
        try {
            DialogFragment fragment = clazz.newInstance();
            fragment.setArguments(args);
            manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
            return fragment;
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalArgumentException("cannot create " + clazz, e);
        }
    }

    public static DialogFragment show(Activity activity, FragmentManager manager,
                                      Class<? extends DialogFragment> clazz, String tag) {
        return show(activity, manager, new Bundle(), clazz, tag);
    }

    /**
     * True when the previous tap came less than a window ago. A small value (up to a minute) is the
     * window in ms; a larger one, such as a view id, uses the default window.
     */
    public static boolean isFastClick(long windowOrKey) {
        long window = windowOrKey > 0 && windowOrKey <= 60_000 ? windowOrKey : DEFAULT_WINDOW_MS;
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickAt >= 0 && now - lastClickAt < window;
        if (!fast) {
            lastClickAt = now;
        }
        return fast;
    }

    /** A tap on the view with this id. */
    public static boolean isFastClick(int viewId) {
        return isFastClick((long) viewId);
    }
}
