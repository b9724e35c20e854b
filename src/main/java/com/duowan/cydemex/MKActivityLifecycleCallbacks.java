/*
 * Tracks the app's activities through Application lifecycle callbacks and derives foreground state
 * from them. Activities between create and destroy are kept in one list, and those between start
 * and stop in another. The last started activity is the top one, and a non-empty started list
 * means the app is in the foreground. Each start or stop re-checks that state, and only a real
 * change is broadcast as an OnAppForegroundChangeEvent on RxBus. The background case is sent after
 * a 600 ms delay that a new start cancels. The resumed activity is held weakly for
 * getCurrentVisibleActivity.
 */
package com.duowan.cydemex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.yy.mobile.RxBus;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class MKActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds activities that are started and not yet stopped, in start order; its size drives
     * getActivityCount and isForeground, and its last element is the top activity.
     */
    @NonNull
    private List<Activity> mActivityRecentList = new LinkedList<>();
    /**
     * Holds activities that are created and not yet destroyed; finishAllActivity walks it.
     */
    private List<Activity> mActivityLiveList = new LinkedList<>();
    private static final String TAG = "MKActivityLifecycleCallbacks";
    /**
     * Set on resume and cleared on pause, so it is null in the gap between one activity pausing
     * and the next resuming; the weak reference does not keep the activity alive.
     */
    @Nullable
    private WeakReference<Activity> visibleActivityRef = null;
    /**
     * Starts false, so the first onActivityStarted counts as a change and posts the foreground
     * event.
     */
    private boolean isLastForeground = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityLiveList.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        MLog.debug(TAG, "onActivityStarted:" + activity);
        mActivityRecentList.add(activity);
        onForegroundChanged();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MLog.debug(TAG, "onActivityResumed:" + activity);
        visibleActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        MLog.debug(TAG, "onActivityPaused:" + activity);
        visibleActivityRef = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        MLog.debug(TAG, "onActivityStopped:" + activity);
        mActivityRecentList.remove(activity);
        onForegroundChanged();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityLiveList.remove(activity);
    }

    private void onForegroundChanged() {
        // Example: with one started activity, stopping it empties the list, so isForeground()
        // turns false against a true last state and the background task is scheduled.
        if (isLastForeground == isForeground()) {
            MLog.info(TAG, "isForeground is not changed.");
            return;
        }
        isLastForeground = isForeground();
        notifyForegroundChange(isLastForeground);
        MLog.info(TAG, "onForegroundChanged is foreground: " + isLastForeground);
    }

    @Nullable
    public Activity getCurrentVisibleActivity() {
        if (visibleActivityRef != null) {
            return visibleActivityRef.get();
        }
        return null;
    }

    public void finishAllActivity() {
        for (Activity activity : mActivityLiveList) {
            if (activity != null) {
                activity.finish();
            }
        }
        mActivityLiveList.clear();
    }
    
    public void finishAllActivityExclude(String activityName) {
    	for (Activity activity : mActivityLiveList) {
            if (activity != null) {
            	// Matches on the simple class name only, so every live activity of that class is
            	// kept.
            	if(!activity.getClass().getSimpleName().equals(activityName)) {
            		activity.finish();
            	}
            }
        }
    }


    /**
     * Runs as a delayed task so that a start arriving within the delay can cancel the background
     * report.
     */
    private Runnable mAppHideBgTask = new Runnable() {
        @Override
        public void run() {
            RxBus.getDefault().post(new OnAppForegroundChangeEvent(false));
        }
    };

    @Nullable
    public Activity getTopActivity() {
        int size = mActivityRecentList.size();
        if (size > 0)
            return mActivityRecentList.get(size - 1);
        return null;
    }

    private void notifyForegroundChange(boolean isForeground) {
        if (isForeground) {
            // Cancels any pending background post first; if the app left and came back within 600
            // ms, listeners see only this foreground event.
            YYTaskExecutor.removeTask(mAppHideBgTask);
            RxBus.getDefault().post(new OnAppForegroundChangeEvent(true));
        } else {
            // delay the background notification so quick activity switches don't report it
            YYTaskExecutor.execute(mAppHideBgTask, 600L);
        }
    }

    /**
     * Counts started activities, not created ones, so stopped activities further back are
     * excluded.
     */
    public int getActivityCount() {
        return mActivityRecentList.size();
    }


    boolean isForeground() {
        return mActivityRecentList.size() > 0;
    }

}
