/*
 * Drives the keep-alive activity through Robolectric, with the power and keyguard shadows standing
 * in for the screen state. It watches isFinishing as screen broadcasts or lifecycle steps arrive.
 * The screen receiver's listener list is static, so tearDown empties it as well as destroying the
 * activity. Without that, one test's listeners would hear the next test's events.
 */
package com.yy.pushsvc.keeplive.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.yy.pushsvc.receiver.PushScreenChangedReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The push service's keep-alive pixel (OnePixelActivity) stays while the screen is off or locked and goes once the user is back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnePixelActivityTest {

    private Application app;
    /**
     * Set by each test; it stays null if a test fails before building the activity, which tearDown
     * checks.
     */
    private ActivityController<OnePixelActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        // the screen receiver's listeners are process-wide
        ((List<?>) ReflectionHelpers.getStaticField(PushScreenChangedReceiver.class, "listeners")).clear();
    }

    /**
     * Sets what the power and keyguard services report: interactive for a lit screen, and
     * restricted input mode for a locked one.
     */
    private void screen(boolean on, boolean locked) {
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(on);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(locked);
    }

    @Test
    public void onALockedScreenItStaysUntilTheUserIsPresent() {
        // Screen on but locked: the activity is built and must not finish yet.
        screen(true, true);
        controller = Robolectric.buildActivity(OnePixelActivity.class).setup();
        assertFalse(controller.get().isFinishing());

        PushScreenChangedReceiver screenReceiver = new PushScreenChangedReceiver(app);
        // The receiver is called directly rather than through a broadcast. A screen-on event alone
        // leaves the activity open; only user-present closes it.
        screenReceiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertFalse(controller.get().isFinishing());
        screenReceiver.onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void anUnlockedScreenClosesItAtOnceAndAnOffScreenKeepsIt() {
        screen(false, false);
        controller = Robolectric.buildActivity(OnePixelActivity.class).setup();
        assertFalse(controller.get().isFinishing());

        // The state change is followed by pause and resume, and the assertion shows the activity
        // finishing once it resumes on a lit, unlocked screen.
        screen(true, false);
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
