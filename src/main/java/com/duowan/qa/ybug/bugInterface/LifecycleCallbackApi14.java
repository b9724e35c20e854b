/*
 * Once registered with an Application, each activity lifecycle event reaches one of these methods;
 * the ones a subclass does not override do nothing.
 */
package com.duowan.qa.ybug.bugInterface;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callback with empty bodies; subclasses override the events they follow.
 */
public abstract class LifecycleCallbackApi14 implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * A subclass writing to outState here gets it back in the Bundle passed to onActivityCreated
     * when the activity is recreated.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
