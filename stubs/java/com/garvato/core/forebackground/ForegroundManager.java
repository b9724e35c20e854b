// Stand-in for the host platform's foreground tracker (com.garvato.core.forebackground): the app is
// in the background while its current activity is not started.
package com.garvato.core.forebackground;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yy.mobile.util.activity.YYActivityManager;

public class ForegroundManager {
    private static final ForegroundManager INSTANCE = new ForegroundManager();

    public static ForegroundManager getInstance() {
        return INSTANCE;
    }

    public boolean isBackground() {
        Activity activity = YYActivityManager.getCurrentActivity();
        if (activity instanceof LifecycleOwner) {
            return !((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }
        return activity == null;
    }
}
