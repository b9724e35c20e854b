/*
 * Counts the app's started activities through lifecycle callbacks on the Application, so the state
 * turns foreground when the count leaves zero and background when it returns to zero, and the
 * listener hears each turn. getCurrentState reads that shared state from any thread; before the
 * first activity start it reports background.
 */
package com.yy.pushsvc.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Follows whether the app has a started activity: state 0 foreground, 1 background.
 */
public class AppStateTracker {

    public static final int STATE_FOREGROUND = 0;
    public static final int STATE_BACKGROUND = 1;

    public interface AppStateChangeListener {
        void appTurnIntoForeground();

        void appTurnIntoBackGround();
    }

    /**
     * Volatile because the lifecycle callbacks write it on the main thread while getCurrentState
     * may be read from others.
     */
    private static volatile int sState = STATE_BACKGROUND;
    /**
     * Activities between onActivityStarted and onActivityStopped; each track call adds callbacks
     * that all update this one counter.
     */
    private static int sStarted;

    public static int getCurrentState() {
        return sState;
    }

    public static void track(Context context, final AppStateChangeListener listener) {
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Only the move from 0 to 1 counts: a second activity starting (1 to 2) changes no
                // state.
                if (sStarted++ == 0) {
                    sState = STATE_FOREGROUND;
                    listener.appTurnIntoForeground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The guard keeps the count from going below zero when a stop arrives for an
                // activity started before track registered; 1 to 0 turns background.
                if (sStarted > 0 && --sStarted == 0) {
                    sState = STATE_BACKGROUND;
                    listener.appTurnIntoBackGround();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
