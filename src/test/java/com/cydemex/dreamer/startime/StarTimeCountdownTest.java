/*
 * Checks that a progress updater driving a circle progress view lowers its value from nearly full
 * to exactly zero and then stops queueing work. The test runs the main looper one task at a time
 * so each value can be compared with the one before it. A wall-clock deadline caps the loop, so an
 * update that keeps re-posting cannot hang the run.
 */
package com.cydemex.dreamer.startime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.cydemex.mobile.gamewidget.CircleProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The star-time button's ring counts down from full to empty over the countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StarTimeCountdownTest {

    @Test
    public void ringEmptiesWithTheTimeLeftAndThenStops() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircleProgressView ring = new CircleProgressView(activity);
        activity.setContentView(ring);
        // Flushes the tasks queued by activity setup, so afterwards the queue holds only the
        // updater's work.
        shadowOf(Looper.getMainLooper()).idle();

        new ProgressViewUpdater(ring).start(300);
        // The first task after start sets the starting value, which must be above 0.9.
        shadowOf(Looper.getMainLooper()).runOneTask();
        float last = ring.getProgress();
        assertTrue("starts full", last > 0.9f);

        // The ring re-posts itself on the view's queue and falls with the wall clock until empty.
        long giveUpAt = System.currentTimeMillis() + 30_000;
        // The loop ends when the queue is empty or the 30 second deadline passes. The final
        // assertions tell which of the two happened.
        while (!shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < giveUpAt) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            // Every step must leave the value at or below the previous one.
            assertTrue("never rises", ring.getProgress() <= last);
            last = ring.getProgress();
        }
        // The ring must end at exactly 0 with zero tolerance, and nothing may stay queued behind
        // it.
        assertEquals(0f, ring.getProgress(), 0f);
        assertTrue("no further update once empty", shadowOf(Looper.getMainLooper()).isIdle());
    }
}
