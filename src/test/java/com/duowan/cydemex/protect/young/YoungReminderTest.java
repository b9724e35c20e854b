/*
 * Sets protect model 2 before each test and restores the saved value afterwards. The test then
 * starts MainActivity twice. For the first screen, the reminder fragment is found by tag and must
 * be absent at once, present after one second of looper time, and its button must start
 * YoungSummaryActivity. The second MainActivity must show no reminder even after two seconds,
 * because the first one was already seen.
 */
package com.duowan.cydemex.protect.young;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.dialog.YoungShowCompatDialog;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.main.MainActivity;
import com.duowan.yylove.protect.act.YoungSummaryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** With young mode off (protect model 2) the main screen reminds of it once, a second after it shows. */
@RunWith(RobolectricTestRunner.class)
public class YoungReminderTest {

    private int protectModel;

    @Before
    public void setUp() {
        new MainSyncVLModelTask().run();
        // Saved so that tearDown can restore it, since the protect model is global and would
        // otherwise carry into later tests.
        protectModel = GlobalAppManager.getProtectModel();
        GlobalAppManager.setProtectModel(2);
    }

    @After
    public void tearDown() {
        GlobalAppManager.setProtectModel(protectModel);
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    private static Fragment reminder(MainActivity main) {
        // The reminder is found by the tag that is YoungShowCompatDialog's simple class name; null
        // means it is not showing.
        return main.getSupportFragmentManager().findFragmentByTag(YoungShowCompatDialog.class.getSimpleName());
    }

    @Test
    public void mainScreenRemindsOnceAndTheReminderOpensYoungMode() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull("not before a second", reminder(first.get()));
        // Advancing the main looper by one second runs the delayed task that shows the reminder.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment shown = reminder(first.get());
        assertNotNull(shown);
        shown.getView().findViewById(R.id.btn_go_young_model).performClick();
        Intent next = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(YoungSummaryActivity.class.getName(), next.getComponent().getClassName());
        first.pause().stop().destroy();

        // Built in the same test, so the record that the reminder was seen, left by the first
        // screen, still applies.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        // Two seconds is past the one-second delay, so a reminder would have appeared by now if it
        // were going to.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull("seen once, it is not shown again", reminder(again.get()));
        again.pause().stop().destroy();
    }
}
