/*
 * Checks the activity-lifecycle callbacks object kept in GlobalAppManager, using two plain
 * activities. It subscribes to foreground-change events on the default RxBus, starts two
 * activities, and expects the second one as both the visible and the top screen, with a single
 * foreground event. After both screens stop, a background event must arrive, and the test polls
 * until it does. finishAllActivity must then mark both screens as finishing. The subscription is
 * disposed in finally, so a failed assertion does not leave it on the shared bus.
 */
package com.duowan.cydemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.yy.mobile.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The activity stack that the main process registers at start (MKActivityLifecycleCallbacks):
 * the visible and top screens, the app's foreground changes, and finishing every screen on exit.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    @Test
    public void theStackFollowsTheScreensAndFinishesThemAll() throws Exception {
        MKActivityLifecycleCallbacks stack = GlobalAppManager.sMKActivityLifecycleCallbacks;
        // Synchronized because the wait loop below reads the size while events are added.
        final List<Boolean> foreground = Collections.synchronizedList(new ArrayList<Boolean>());
        Disposable watching = RxBus.getDefault().register(OnAppForegroundChangeEvent.class)
                .subscribe(event -> foreground.add(event.isForeground));
        try {
            ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
            ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
            assertSame(second.get(), stack.getCurrentVisibleActivity());
            assertSame(second.get(), stack.getTopActivity());
            // Starting the first screen sends one foreground event, and the second screen adds
            // none.
            assertEquals(Collections.singletonList(true), foreground);

            // Both screens stop: the app goes to the background a little later.
            second.pause().stop();
            first.pause().stop();
            // Polls for up to 30 seconds of real time, sleeping 10 ms and advancing the looper
            // clock 100 ms each pass, until a second event arrives; the assertion below fails if
            // none comes.
            for (long end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30); foreground.size() < 2 && System.nanoTime() < end; ) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            assertEquals(java.util.Arrays.asList(true, false), foreground);

            // finishAllActivity only marks the screens as finishing; destroy() then runs their
            // teardown.
            stack.finishAllActivity();
            assertTrue(first.get().isFinishing());
            assertTrue(second.get().isFinishing());
            first.destroy();
            second.destroy();
        } finally {
            watching.dispose();
        }
    }
}
