/*
 * Opens the launch screen so there is a resumed activity on top, hands MainModel a
 * dynamic-password notice of type 8, and reads the intent that activity was asked to start.
 */
package com.duowan.cydemex.prelogin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.main.MainModel;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sign-in core's dynamic-password notice, as the main model receives it, opens the verify screen over the top screen with the kind of code it asks for. */
@RunWith(RobolectricTestRunner.class)
public class DekeyNoticeTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void theNoticeOpensTheVerifyScreenForItsKindOfCode() {
        // setup() runs create, start and resume, making this the top screen from which the verify
        // screen is started.
        LaunchActivity top = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        GlobalAppManager.getModel(MainModel.class).onDekeyReceivedNotification(8);
        Intent verify = shadowOf(top).getNextStartedActivity();
        assertEquals(DynamicPasswordActivity.class.getName(), verify.getComponent().getClassName());
        // The default of 0 differs from the 8 passed in, so a missing extra fails the check.
        assertEquals(8, verify.getIntExtra("verifyType", 0));
    }
}
