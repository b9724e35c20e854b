package com.duowan.cydemex.engagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The live duration the room's header shows: started once, counted in seconds on the main thread, reset on leave. */
@RunWith(RobolectricTestRunner.class)
public class LiveDurationTimerManagerTest {
    private final LiveDurationTimerManager timer = LiveDurationTimerManager.getInstance();

    @After
    public void leave() {
        timer.stopAndClear();
    }

    @Test
    public void theTimerAnnouncesItsFirstTickCountsSecondsAndForgetsEverythingOnClear() throws Exception {
        List<String> heard = new ArrayList<>();
        timer.addOnTimerListener(new LiveDurationTimerManager.OnTimerListener() {
            @Override
            public void onStart() {
                heard.add("start");
            }

            @Override
            public void onStop() {
                heard.add("stop");
            }
        });
        timer.addOnDurationUpdateListener(duration -> heard.add("at " + duration));

        timer.start(0);
        for (int i = 0; i < 3000 && !heard.contains("at 1"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // a second start while running is ignored: one timer, one start
        timer.start(0);
        timer.stop();
        assertEquals("[start, at 0, at 1, stop]", heard.toString());
        assertEquals(1, timer.getDuration());

        timer.stopAndClear();
        assertEquals(0, timer.getDuration());
        timer.start(0);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // the clear stopped once more, then dropped the listeners: the new run is heard by nobody
        assertEquals("[start, at 0, at 1, stop, stop]", heard.toString());
    }
}
