/*
 * Drives a star time component hosted in a plain fragment activity and checks its two outcomes
 * through the listener it reports to. setUp counts screenshot requests and countdown finishes in
 * two int fields, then commits the component under the tag "star" so the tests can look it up
 * again. The countdown test moves the main looper clock forward one second at a time and expects
 * one finish and the component's removal. The capture test clicks the capture button and expects
 * one screenshot request, the button swapped for the capturing view, and no finish afterwards.
 */
package com.cydemex.dreamer.startime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.duowan.cydemex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The star time button: a 15 s countdown that closes it, and a capture that asks for the screenshot. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StarTimeButtonTest {

    private FragmentActivity activity;
    private StarTimeComponent component;
    /**
     * JUnit builds a new test instance for each test method, so both counters start at zero in
     * every test.
     */
    private int screenshots;
    private int finishes;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        component = StarTimeComponent.Companion.newInstance();
        component.setOnScreenshotListener(new CountdownListener() {
            @Override
            public void onGetScreenshot() {
                screenshots++;
            }

            @Override
            public void onCountdownFinish() {
                finishes++;
            }
        });
        // commitNow attaches the component synchronously, so the capture test can find its views
        // by id as soon as setUp returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, component, "star").commitNow();
    }

    /**
     * Advances the main looper clock in one-second steps and runs whatever becomes due in each
     * step, so advance(n) covers n seconds of ticks.
     */
    private static void advance(int seconds) {
        for (int i = 0; i < seconds; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    @Test
    public void closesItselfWhenTheCountdownEnds() {
        // The text counts 15 down to 0 once a second and the component goes one tick after 0.
        advance(14);
        // After 14 seconds the count has not reached 0 yet, so no finish may have been reported.
        assertEquals(0, finishes);
        // Four more seconds bring the total to 18. That is past the 15 seconds of counting and the
        // extra tick at 16, so exactly one finish is expected and not two.
        advance(4);
        assertEquals(1, finishes);
        // The component removes itself, so the lookup by its tag now comes back null.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("star"));
        // Timing out never asks for a screenshot.
        assertEquals(0, screenshots);
    }

    @Test
    public void captureAsksForTheScreenshotAndStopsTheCountdown() {
        View button = activity.findViewById(R.id.btn_capture);
        // The click reports the screenshot request synchronously. No looper step is needed before
        // the count is checked.
        button.performClick();
        assertEquals(1, screenshots);
        assertEquals(View.GONE, button.getVisibility());
        // The capture button is hidden and the capturing animation view takes its place.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.svga_capturing).getVisibility());
        // Twenty seconds is well past the 16 at which an untouched countdown finishes. No finish
        // here shows that the capture stopped the countdown.
        advance(20);
        assertEquals(0, finishes);
        // The component stays attached and is not on its way out.
        assertTrue(component.isAdded());
        assertFalse(component.isRemoving());
    }
}
