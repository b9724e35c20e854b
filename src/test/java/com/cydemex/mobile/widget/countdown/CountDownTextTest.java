/*
 * Checks the count-down text view under Robolectric with a paused main looper. setup(n) shows the
 * counting text, disables the view and reports each remaining second to the listener. At zero it
 * restores the text set before the count and enables the view again. The second test checks that a
 * view the caller disables mid-count stays disabled after the count ends. It also checks that
 * cancel leaves the idle text and an enabled view.
 */
package com.cydemex.mobile.widget.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The SMS / star-time count-down text: counts N..0, disabled meanwhile, then back to its idle text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountDownTextTest {

    /**
     * Builds the view in code with an empty attribute set inside a set-up activity; Send is the
     * idle text that the count must restore.
     */
    private CountDownText inflated() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownText text = new CountDownText(activity, Robolectric.buildAttributeSet().build());
        text.setText("Send");
        activity.setContentView(text);
        return text;
    }

    @Test
    public void countsDownDisabledThenFinishesIdle() {
        CountDownText text = inflated();
        List<Long> ticks = new ArrayList<>();
        boolean[] finished = {false};
        text.setCountDownListener(new CountDownText.CountDownListener() {
            @Override
            public void onCountdown(long remain) {
                ticks.add(remain);
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        });

        text.setup(2);
        // idle() runs only work that is due now, so the first tick shows before any time passes.
        shadowOf(Looper.getMainLooper()).idle();
        // The counting text shows the remaining seconds in parentheses; with setup(2) the first
        // value is 2.
        assertEquals("重新发送(2)", text.getText().toString());
        assertFalse(text.isEnabled());

        // Five seconds covers the two-second count: ticks 2, 1 and 0 are each reported once, and
        // then the count finishes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(List.of(2L, 1L, 0L), ticks);
        assertTrue(finished[0]);
        assertEquals("Send", text.getText().toString());
        assertTrue(text.isEnabled());
    }

    @Test
    public void disabledByUserDuringCountdownStaysDisabledAndCancelStopsTicks() {
        CountDownText text = inflated();
        text.setup(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The caller disables the view in the middle of the count.
        text.setEnabled(false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        // The end of the count does not enable a view that the caller disabled.
        assertFalse(text.isEnabled());
        assertEquals("Send", text.getText().toString());

        text.setEnabled(true);
        text.setup(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelled after the first tick; the five seconds that follow bring no counting text
        // back.
        text.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals("Send", text.getText().toString());
        assertTrue(text.isEnabled());
    }
}
