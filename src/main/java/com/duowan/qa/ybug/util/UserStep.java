/*
 * Keeps a history of user actions, namely taps on views and resume or pause of activities and
 * fragments, as Step objects in a CircularQueue of the given capacity, and renders them as text
 * with one step per line. onActivityResumed stores a weak reference to the current activity, which
 * addStep(View) needs to name the screen, so taps are ignored until an activity has resumed or
 * after it has been collected. YBug's own screens (anything implementing YBugUiTypeInterface) and
 * the view tagged as its floating button are excluded from recording. Every access to the queue
 * synchronizes on the queue itself, so steps may be added and read from different threads.
 */
package com.duowan.qa.ybug.util;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.duowan.qa.ybug.bugInterface.TouchDelegate;

import java.lang.ref.WeakReference;

public class UserStep implements TouchDelegate.TouchDelegateAddStep {

    /**
     * Used as its own lock; every add, clear and read holds its monitor.
     */
    private final CircularQueue<Step> steps;

    public UserStep(int capacity) {
        steps = new CircularQueue<>(capacity);
    }

    @Override
    public void addStep(View view) {
        // Drops the tap when no activity has resumed yet, the activity was collected, the current
        // screen belongs to YBug, or the view is YBug's floating button.
        if (activityWeakReference == null || activityWeakReference.get() == null ||
                isYBugUI(activityWeakReference.get()) ||
                chedkTag(view)) {
            return;
        }

        Activity activity = activityWeakReference.get();
        Step step = new Step();
        step.setActivityAction("tap");
        step.setEvent("click");
        String activityName = activity.getClass().getName();
        step.setActivityName(activityName);
        if (view != null) {
            String viewId = "@null";
            try {
                // A positive ID is turned into its resource entry name; any other ID, such as
                // View.NO_ID (-1), is recorded as "resource ID=-1".
                if (view.getId() > 0) {
                    viewId = activity.getResources().getResourceEntryName(view.getId());
                } else {
                    viewId = String.format("resource ID=%d", view.getId());
                }
            } catch (Exception e) {
                try {
                    viewId = String.format("resource ID=%d", view.getId());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            step.setViewId(viewId);
            step.setType(view.getClass().getName());
        }
        addStep(step);
    }

    public void onActivityPaused(Activity activity) {
        String activityName = activity.getClass().getName();

        if (isYBugUI(activity)) {
            return;
        }

        Step step = new Step();
        step.setActivityAction("pause")
                .setActivityName(activityName);
        addStep(step);
    }

    public void onActivityResumed(Activity activity) {
        // Stored before the YBug check so that taps on YBug's own screens are also recognised and
        // dropped by addStep(View).
        activityWeakReference = new WeakReference<>(activity);
        String activityName = activity.getClass().getName();
        String action = "resume";
        // YBug's own screens are recorded under a fixed marker
        if (isYBugUI(activity)) {
            activityName = "@ybug";
            action = "ybug";
        }

        Step step = new Step();
        step.setActivityAction(action)
                .setActivityName(activityName);
        addStep(step);
    }

    public void clear() {
        clearSteps();
    }

    /**
     * clear steps
     */
    private void clearSteps() {
        synchronized (steps) {
            steps.clear();
        }
    }

    public void addStep(Step step) {
        // Every step is stamped with the current time in milliseconds when it is added, not when
        // the event happened.
        step.addDate(System.currentTimeMillis());
        synchronized (steps) {
            steps.add(step);
        }
    }

    private String build() {
        synchronized (steps) {
            // The whole render runs under the lock, so steps added meanwhile wait and cannot
            // change the queue during iteration.
            StringBuilder sb = new StringBuilder();
            for (Step step : steps) {
                step.buildString(sb);
                sb.append("\n");
            }
            return sb.toString();
        }
    }

    public String get() {
        return build();
    }

    public int type() {
        return 1;
    }

    private WeakReference<Activity> activityWeakReference;

    /**
     * Fragment steps record the fragment's class name in the activity-name field, using the same
     * "resume" and "pause" actions as activities.
     */
    public void onResume(Fragment fragment) {
        String activityName = fragment.getClass().getName();

        if (isYBugUI(fragment)) {
            return;
        }

        Step step = new Step();
        step.setActivityAction("resume")
                .setActivityName(activityName);
        addStep(step);
    }

    public void onPause(Fragment fragment) {
        String activityName = fragment.getClass().getName();

        if (isYBugUI(fragment)) {
            return;
        }

        Step step = new Step();
        step.setActivityAction("pause")
                .setActivityName(activityName);
        addStep(step);
    }

    /**
     * Returns false for a null view, so a tap with no view is still recorded.
     */
    private boolean chedkTag(View view) {
        return view != null && "X-COM-YBUG-FAB-VIEW-TAG".equals(view.getTag());
    }


    /**
     * Accepts any object, so the same check serves activities and fragments.
     */
    private boolean isYBugUI(Object object) {
        return object instanceof TouchDelegate.YBugUiTypeInterface;
    }

}
