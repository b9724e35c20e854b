/*
 * Starts the real MainActivity, then raises sign-in events by two routes: an OnLoginKickedOffEvent
 * posted on RxBus, and verify-code data packed and passed to Core.onNativeEvent. The kicked-off
 * test moves the main looper past the delay, finds the dialog among the screen's fragments, clicks
 * its button and reads the started intent. The verify-code test reads the intent started straight
 * from the native event. The controller is kept in a field, so @After can take the screen down
 * even when an assertion fails.
 */
package com.duowan.cydemex.prelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.duowan.cydemex.dialog.CommonOneSureDialog;
import com.duowan.cydemex.yysdkpackage.login.OnLoginKickedOffEvent;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.main.MainActivity;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.ixrozo.common.PackHelper;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import nativemap.java.Core;
import nativemap.java.Types;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


/** Notices the sign-in side sends while the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class LoginNoticesTest {

    private org.robolectric.android.controller.ActivityController<MainActivity> screen;

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        if (screen != null) screen.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    /** Kicked off by another sign-in: two seconds later the main screen shows the reason (KickedOffLogin), and its button opens the login screen. */
    @Test
    public void kickedOffShowsTheReasonAndOpensLogin() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Only the message text is asserted below; the id and the number are passed through
        // without a check.
        RxBus.getDefault().post(new OnLoginKickedOffEvent(7001L, 5, "signed in on another phone"));
        // 2100 ms is 100 ms past the two-second delay, so the delayed task is due when the looper
        // idles.
        ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);

        CommonOneSureDialog notice = null;
        // If several CommonOneSureDialog fragments are present, the last one in the list is kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonOneSureDialog) {
                notice = (CommonOneSureDialog) f;
            }
        }
        assertNotNull(notice);
        assertEquals("signed in on another phone",
                ((TextView) notice.getView().findViewById(com.duowan.cydemex.R.id.control_msg)).getText().toString());
        // Drops intents started earlier, such as during setup, so the next one read is the
        // button's.
        shadowOf(main).clearNextStartedActivities();
        notice.getView().findViewById(com.duowan.cydemex.activityui.R.id.btn_ok).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), login.getComponent().getClassName());
    }

    /** The native core's verify-code notice (event 58) opens the verify screen over the top screen with the code's data. */
    @Test
    public void verifyCodeNoticeOpensTheVerifyScreen() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Cleared before the event, so the intent read afterwards can only come from the notice.
        shadowOf(main).clearNextStartedActivities();
        Types.VerifyCodeReceivedData data = new Types.VerifyCodeReceivedData();
        data.theId = "id-9";
        data.imageCodePath = "/tmp/code.png";
        data.context = "ctx-9";
        data.reason = "new device";
        // PackHelper serialises the data into the byte array that onNativeEvent takes along with
        // the event number.
        PackHelper packer = new PackHelper();
        packer.push(data);
        Core.onNativeEvent(58, packer.array());

        Intent verify = shadowOf(main).getNextStartedActivity();
        assertEquals(VerifyLoginActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("id-9", verify.getStringExtra("theId"));
        assertEquals("ctx-9", verify.getStringExtra("context"));
        // Only the file name has to match, so any directory in the extra passes.
        assertTrue(verify.getStringExtra("imageCodePath").endsWith("code.png"));
    }
}
