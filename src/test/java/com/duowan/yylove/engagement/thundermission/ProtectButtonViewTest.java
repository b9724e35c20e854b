/*
 * Checks the thunder mission's protect button countdown through the callback it reports to. Each
 * test builds a button whose callback records "protected" or "time up" in a shared list. It then
 * starts the timer and advances the main looper's clock by about the timer's length from
 * CircleTimer. The test runs under a plain Application, so only the view itself is exercised.
 */
package com.duowan.yylove.engagement.thundermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.duowan.cydemex.engagement.thundermission.ThunderMissionCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The protect button of the thunder mission: its countdown ends the choice unless a pick stops it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProtectButtonViewTest {

    private final List<String> calls = new ArrayList<>();

    private ProtectButtonView button() {
        ProtectButtonView button = new ProtectButtonView(RuntimeEnvironment.getApplication());
        button.addTimerCallback(new ThunderMissionCallback.ThunderProtectButtonCallback() {
            @Override
            public void onProtectAnimationEnd() {
                calls.add("protected");
            }

            @Override
            public void onTimerEnd() {
                calls.add("time up");
            }
        });
        return button;
    }

    @Test
    public void theCountdownRunsOutAndHidesTheButton() {
        ProtectButtonView button = button();
        button.startTimer();
        assertEquals(View.VISIBLE, button.getVisibility());

        // Going 100 ms past the timer's full length makes sure its end has fired.
        ShadowLooper.idleMainLooper(CircleTimer.TIME_MS + 100, TimeUnit.MILLISECONDS);

        assertEquals("[time up]", calls.toString());
        // Running out both reports "time up" once and hides the button.
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void aPickStopsTheCountdownWithoutTimeUp() {
        ProtectButtonView button = button();
        button.startTimer();
        button.stopTimer();
        // The full timer length passes after the stop, so a countdown still running would have
        // reported "time up".
        ShadowLooper.idleMainLooper(CircleTimer.TIME_MS, TimeUnit.MILLISECONDS);

        assertTrue(calls.isEmpty());
    }
}
