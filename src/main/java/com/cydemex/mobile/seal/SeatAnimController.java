/*
 * Shows seal views on a RelativeLayout and takes each away after a delay. showView asks the
 * SealView to build itself; on success it adds the root view with the seal's layout params and
 * schedules a RemoveViewTask. removalTasks keys pending tasks by seal tag, so showing a tag again
 * cancels the earlier removal and restarts the delay. Removal finds the child whose view tag
 * equals the seal's tag. release cancels all pending tasks and removes their views at once.
 */
package com.cydemex.mobile.seal;

import android.view.View;
import android.widget.RelativeLayout;

import app.log.Log2;

import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.mobile.util.CollectionUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SeatAnimController {
    /**
     * Created eagerly, so every caller of getInstance shares the same removalTasks.
     */
    private static final SeatAnimController sInstance = new SeatAnimController();

    /** The one controller of the seats' seal views. */
    public static SeatAnimController getInstance() {
        return sInstance;
    }

    /**
     * Keyed by seal tag, with at most one pending task per tag.
     */
    private Map<String, RemoveViewTask> removalTasks = new ConcurrentHashMap<>();

    private void addSealView(final RelativeLayout parent, final SealView sealView) {
        // The params must be RelativeLayout params, or this cast throws. They are read before
        // building and then reused for addView.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)sealView.getLayoutParams();

        sealView.buildView(new SealView.BuildCallback() {
            @Override
            public void onSuc(View rootView) {
                if (rootView != null) {
                    parent.addView(rootView, layoutParams);

                    // Removal is scheduled only once the view is in the parent, with a delay of 5
                    // * 1000 = 5000. A failed build or a null root adds and schedules nothing.
                    scheduleRemoval(parent, sealView, 5 * 1000);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void scheduleRemoval(final RelativeLayout parent, final SealView sealView, int time) {
        if (sealView == null) {
            return;
        }

        String tag = sealView.getTag();
        // A seal whose tag CollectionUtils judges empty is never scheduled, because the tag is
        // both the map key and the match key in removeSealView.
        if (CollectionUtils.isEmpty(tag)) {
            return;
        }

        RemoveViewTask oldTask = removalTasks.get(tag);
        // Any pending task for the same tag is cancelled first, so showing that seal again
        // restarts its delay from now.
        if (oldTask != null) {
            YYTaskExecutor.removeTask(oldTask);
            removalTasks.remove(tag);
        }

        RemoveViewTask removeViewTask = new RemoveViewTask(parent, sealView);
        removalTasks.put(tag, removeViewTask);
        YYTaskExecutor.executeDelayed(removeViewTask, time);
    }

    private class RemoveViewTask implements Runnable {
        private RelativeLayout layout;
        private SealView seal;

        RemoveViewTask(RelativeLayout layout, SealView seal) {
            this.layout = layout;
            this.seal = seal;
        }

        void removeView() {
            removeSealView(layout, seal);
        }

        @Override
        public void run() {
            String tag = seal.getTag();
            // The map entry is removed only if it still points to this task, so a newer task
            // stored under the same tag is kept.
            if (removalTasks.get(tag) == this) {
                removalTasks.remove(tag);
            }
            removeView();
        }
    }

    private void removeSealView(final RelativeLayout parent, final SealView sealView) {
        if (parent == null || sealView == null) {
            return;
        }

        int viewIndex = -1;
        int childCount = parent.getChildCount();

        // The loop does not break, so when several children share the tag the last match is
        // removed. For example, matches at indices 1 and 4 remove index 4. Only one child goes per
        // call.
        for (int i = 0 ; i < childCount; i++) {
            View view = parent.getChildAt(i);

            if (view == null) {
                continue;
            }

            Object viewTag = view.getTag();
            if (viewTag == null || !(viewTag instanceof String)) {
                continue;
            }

            if (((String)viewTag).equals(sealView.getTag())) {
                Log2.debugFormat("test_del_index", "viewIndex: %d", i);

                viewIndex = i;
            }
        }

        if (viewIndex > -1) {
            parent.removeViewAt(viewIndex);
        }
    }

    public void release() {
        Log2.info("SeatAnimController", "release");

        // Each task is taken off the executor before its view is removed here on the calling
        // thread, so it will not run again later.
        for (RemoveViewTask removeViewTask : removalTasks.values() ) {
            YYTaskExecutor.removeTask(removeViewTask);

            removeViewTask.removeView();
        }

        removalTasks.clear();
    }

    public void showView(final RelativeLayout parent, final SealView sealView) {
        Log2.info("SeatAnimController", "showView");

        addSealView(parent, sealView);
    }
}
