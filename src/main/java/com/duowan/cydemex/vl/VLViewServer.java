package com.duowan.cydemex.vl;

import android.app.Activity;
import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The debug-build registry of the windows that a view inspector may list; activities leave it
 * when they are destroyed.
 */
public class VLViewServer {

    private static final VLViewServer sInstance = new VLViewServer();
    private final Set<Activity> mWindows = new CopyOnWriteArraySet<>();

    public static VLViewServer get(Context context) {
        return sInstance;
    }

    public void removeWindow(Activity activity) {
        mWindows.remove(activity);
    }
}
