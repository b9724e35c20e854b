/*
 * Robolectric tests of the friend search screen. Each test starts the program's models and SDK,
 * then opens FriendSearchActivity with the intent that navigateFrom started from a plain activity.
 * It types into the search box and clicks search. The number case then feeds the IM's search
 * answer and the user info event by hand and expects the result screen to start; the letters case
 * expects a toast.
 */
package com.duowan.yylove.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.msg.FriendSearchResultActivity;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.user.IUserClient_onRequestBasicUserInfo_EventArgs;
import com.duowan.yylove.yysdkpackage.im.YYIm;
import com.duowan.yylove.yysdkpackage.im.contract.buddy.BuddyImpl;
import com.duowan.yylove.yysdkpackage.sdkadapt.SdkAdapter;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import nativemap.java.Types;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** Finding a user to add by number: the IM answers the number's uid, the user info answer names the user, and the result screen opens. */
@RunWith(RobolectricTestRunner.class)
public class FriendSearchTest {

    @Before
    public void setUp() {
        new MainSyncVLModelTask().run();
        com.duowan.yylove.ProgramStart.sdk();
    }

    @After
    public void dropTheProgramsObservers() {
        // The observers registered by the start are dropped after each test, whatever its outcome.
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void aFoundNumberOpensItsUser() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FriendSearchActivity.navigateFrom(from);
        // Building from the started intent gives the screen the extras that navigateFrom put in.
        FriendSearchActivity search = Robolectric.buildActivity(FriendSearchActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ((TextView) search.findViewById(R.id.edit_search)).setText("880011");
        search.findViewById(R.id.btn_search).performClick();

        // the IM's search answer (message 42005): found, uid 6001
        ((BuddyImpl) YYIm.getInstance().getBuddy()).onSearchBuddyRes(200, 6001L, 0, (byte) 0);
        // The uid matches the 6001 of the search answer above, so this info names the user found.
        Types.SPersonBaseInfo info = new Types.SPersonBaseInfo();
        info.uid = 6001L;
        info.nickname = "Bob";
        Intent result = null;
        // The user info event is posted again on each 20 ms pass, so one post made before anything
        // listens is not the only one. The loop stops at the first started activity or after 30
        // seconds.
        for (long end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30); result == null && System.nanoTime() < end; ) {
            RxBus.getDefault().post(new IUserClient_onRequestBasicUserInfo_EventArgs(Collections.singletonList(info)));
            Thread.sleep(20);
            // Runs the work other threads queued on the main looper before the started activity is
            // read.
            ShadowLooper.idleMainLooper();
            result = shadowOf(search).getNextStartedActivity();
        }
        // Null here means 30 seconds passed with no screen started.
        assertNotNull(result);
        assertEquals(FriendSearchResultActivity.class.getName(), result.getComponent().getClassName());
    }

    /** Letters are no number: the user is told at once that there is no such user. */
    @Test
    public void lettersAreAnsweredAsNoSuchUser() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FriendSearchActivity.navigateFrom(from);
        FriendSearchActivity search = Robolectric.buildActivity(FriendSearchActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ((TextView) search.findViewById(R.id.edit_search)).setText("abc");
        search.findViewById(R.id.btn_search).performClick();
        // Lets the click's queued main-looper work run before the latest toast is read.
        ShadowLooper.idleMainLooper();

        assertEquals(search.getString(R.string.msg_input_no_exist_user), com.duowan.cydemex.engagement.LatestToast.text());
    }
}
