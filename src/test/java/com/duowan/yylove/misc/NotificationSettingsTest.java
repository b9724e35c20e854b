/*
 * Opens SettingActivity, clicks its message-notice row, builds NotificationActivity from the
 * started intent and clicks its push switch twice. SwitchManager.INSTANCE keeps the push setting
 * for the whole process. The test therefore turns push off first, then checks the setting and the
 * sound and vibrate rows after each click.
 */
package com.duowan.yylove.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.duowan.yylove.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.ixrozo.model.SwitchManager;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings' message-notice row opens the notification switches; the push switch keeps the setting and shows its sound and vibrate rows. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void thePushSwitchTurnsPushOnWithItsRows() {
        // Starts from push off whatever an earlier test left, so the first click must turn it on.
        SwitchManager.INSTANCE.switchPush(false);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.miscSettingPageBntMsgNotice).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());

        NotificationActivity switches = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        // With push off, the sound row is hidden.
        assertEquals(View.GONE, switches.findViewById(R.id.notification_sound_item).getVisibility());
        switches.findViewById(R.id.notification_push_switch).performClick();
        assertTrue(SwitchManager.INSTANCE.isPushOpen());
        assertEquals(View.VISIBLE, switches.findViewById(R.id.notification_sound_item).getVisibility());
        assertEquals(View.VISIBLE, switches.findViewById(R.id.notification_vibrate_item).getVisibility());

        // A second click turns push off again, leaving the setting as the test set it at the
        // start.
        switches.findViewById(R.id.notification_push_switch).performClick();
        assertFalse(SwitchManager.INSTANCE.isPushOpen());
    }
}
