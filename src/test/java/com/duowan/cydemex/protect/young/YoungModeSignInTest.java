/*
 * Drives young mode through real sign-ins that are answered by canned server replies. setUp sets
 * the global application, runs the launch task and the SDK start, and adds YoungManager back as an
 * observer. It also saves the protect model and installs ServerAnswers to reply to HTTP paths.
 * tearDown reverses these steps, signing out first if a test left an account signed in. Sign-in
 * finishes asynchronously, so the await helper polls a condition while idling the main looper.
 */
package com.duowan.cydemex.protect.young;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.httputil.ServerAnswers;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Young mode follows the account (YoungManager, told of sign-in and sign-out by LoginApi): on sign-in the
 * teen server's switch for the account turns it on (protect model 1); on sign-out only the device's switch counts.
 */
@RunWith(RobolectricTestRunner.class)
public class YoungModeSignInTest {

    private ServerAnswers server;
    private int protectModel;

    @Before
    public void setUp() throws Exception {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        com.duowan.yylove.ProgramStart.sdk();
        // YoungManager joins the notification centre once a process; earlier tests emptied it
        NotificationCenter.INSTANCE.addObserver(YoungManager.INSTANCE);
        // Saved so that tearDown can put back the protect model the run had before this test.
        protectModel = GlobalAppManager.getProtectModel();
        server = ServerAnswers.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
        if (LoginApi.INSTANCE.isUserLogin()) {
            LoginApi.INSTANCE.logout();
            // Idling runs the sign-out's posted work before young mode is reset below.
            idle();
        }
        YoungManager.INSTANCE.closePrileTra();
        GlobalAppManager.setProtectModel(protectModel);
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 3000 rounds of 10 ms, about 30 seconds, then asserts the condition, so a
     * condition still false after that fails the test instead of passing silently.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 3000 && !condition.call(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.call());
    }

    @Test
    public void theAccountsSwitchTurnsYoungModeOnUntilSignOut() throws Exception {
        // With hdidMode 0 and uidMode 1 the device switch is off and the account's switch is on,
        // so only the account can turn young mode on.
        server.answer("/web/youthmode/public/queryModeSwitch", "{\"result\":0,\"data\":{\"hdidMode\":0,\"uidMode\":1}}");
        YoungManager.INSTANCE.closePrileTra();
        assertFalse(YoungManager.INSTANCE.isOpenYoung());

        SignIn.byPhone("13800000072");
        await(() -> YoungManager.INSTANCE.isOpenYoung());
        assertEquals(1, GlobalAppManager.getProtectModel());
        // the query named the signed-in account
        assertEquals(String.valueOf(LoginApi.INSTANCE.getUid()), server.asked.get(server.asked.size() - 1).queryParameter("uid"));

        LoginApi.INSTANCE.logout();
        idle();
        assertFalse(YoungManager.INSTANCE.isOpenYoung());
        // Protect model 2 is the off state, the same value YoungReminderTest sets for young mode
        // off.
        assertEquals(2, GlobalAppManager.getProtectModel());
    }

    @Test
    public void anUnansweredQueryKeepsWhatTheAccountHadBefore() throws Exception {
        // first sign-in: the server turns it on for the account, which is remembered
        server.answer("/web/youthmode/public/queryModeSwitch", "{\"result\":0,\"data\":{\"hdidMode\":0,\"uidMode\":1}}");
        YoungManager.INSTANCE.closePrileTra();
        SignIn.byPhone("13800000073");
        await(() -> YoungManager.INSTANCE.isOpenYoung());
        LoginApi.INSTANCE.logout();
        idle();
        assertFalse(YoungManager.INSTANCE.isOpenYoung());

        // again, with the teen server away: the account's remembered switch holds
        server.answer("/web/youthmode/public/queryModeSwitch", null);
        // Counts the requests so far; waiting for the count to grow proves the new sign-in
        // actually sent the switch query before the outcome is checked.
        int asked = server.asked.size();
        // Uses the same phone number as the first sign-in, so the remembered switch belongs to
        // this account.
        LoginApi.INSTANCE.login("13800000073", "secret", true);
        idle();
        await(() -> server.asked.size() > asked);
        // The short sleep and idle give the unanswered query's handling time to finish after the
        // request was recorded, so the assertion sees its result.
        Thread.sleep(50);
        idle();
        assertTrue(YoungManager.INSTANCE.isOpenYoung());
    }
}
