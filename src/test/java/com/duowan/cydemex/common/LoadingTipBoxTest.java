/*
 * Checks LoadingTipBox timing on a Robolectric FragmentActivity, advancing the main looper's clock
 * with idleFor. One test shows a box with a 3000 ms timeout. It checks the box is still showing at
 * 2900 ms, and that by 3100 ms the box is hidden and the listener was called once. The other test
 * hides a box before its timeout and checks its VLResHandler never answers. It then checks that a
 * second box left to time out answers once.
 */
package com.duowan.cydemex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.duowan.cydemex.vl.VLResHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The loading box hides itself when its time is up, and tells who waits on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingTipBoxTest {

    @Test
    public void theBoxHidesAtItsTimeoutAndTellsTheListener() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        LoadingTipBox box = new LoadingTipBox();
        final int[] timeouts = {0};
        box.setOnTimeoutListener(new LoadingTipBox.OnTimeoutListener() {
            @Override
            public void onTimeout() {
                timeouts[0]++;
            }
        });
        box.setText("loading");
        box.showDialog(activity.getSupportFragmentManager(), null, 3000);
        // idle() runs the fragment transaction, so the box is showing before the clock moves.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(box.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(box.isShowing());
        // 200 more ms brings the clock to 3100 ms, past the 3000 ms timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, timeouts[0]);
        assertFalse(box.isShowing());
    }

    @Test
    public void aBoxHiddenEarlyNeverAnswersItsHandler() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        final int[] answers = {0};
        VLResHandler handler = new VLResHandler() {
            @Override
            protected void handler(boolean succeed) {
                answers[0]++;
            }
        };
        LoadingTipBox box = new LoadingTipBox();
        box.showDialog(activity.getSupportFragmentManager(), null, 1000, handler);
        shadowOf(Looper.getMainLooper()).idle();
        box.hideLoadingDialog();
        // 1500 ms passes the 1000 ms timeout the hidden box would have reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(0, answers[0]);

        LoadingTipBox second = new LoadingTipBox();
        // The second box has its own tag and reuses the same handler, so the count of 1 comes from
        // it alone.
        second.showDialog(activity.getSupportFragmentManager(), "second", 1000, handler);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, answers[0]);
        assertFalse(second.isShowing());
    }
}
