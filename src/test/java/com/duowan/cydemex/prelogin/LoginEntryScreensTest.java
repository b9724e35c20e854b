/*
 * Each test starts from a bare Activity and calls a screen's static navigate method. open() then
 * checks that the expected screen was started and launches it with that same intent, which lets
 * the launched screen's own navigation be checked next. Every controller that open() builds is
 * kept, and after each test all of them are paused, stopped and destroyed before the notification
 * observers are dropped.
 */
package com.duowan.cydemex.prelogin;

import android.app.Activity;
import android.content.Intent;

import com.duowan.cydemex.person.PersonSelectGenderActivity;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.main.MainActivity;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The login-side screens open from the places the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class LoginEntryScreensTest {

    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        NotificationCenter.INSTANCE.removeAll();
    }

    private <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent it returns, so successive open() calls on the
        // same activity check its started intents in order.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(screen, started).setup();
        opened.add(c);
        // Runs work the new screen posted during setup, so a screen it starts that way is already
        // recorded when the next open() reads it.
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    /** The main screen started as "transitional" opens the guide; started "for check anonymous" it opens the welcome screen. */
    @Test
    public void mainScreenOpensGuideOrWelcome() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.navigateForTransitional(from);
        MainActivity main = open(from, MainActivity.class);
        open(main, GuideActivity.class);

        // Reuses the same starting activity; the intent from the first navigate call was consumed
        // by open(), so the next one read is this call's.
        MainActivity.navigateForCheckAnonymous(from);
        main = open(from, MainActivity.class);
        open(main, CheckAnonymousActivity.class);
    }

    /** The account login and the gender choice open from their entry calls. */
    @Test
    public void loginStepsOpen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.navigateForm(from);
        open(from, LoginActivity.class);
        PersonSelectGenderActivity.navigateFrom(from, false);
        open(from, PersonSelectGenderActivity.class);
    }
}
