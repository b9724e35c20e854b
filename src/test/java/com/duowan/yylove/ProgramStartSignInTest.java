/*
 * Drives the app under Robolectric through sign-in flows. Each test reaches MainActivity through
 * ProgramStart.toNextScreen, sets up accounts directly through the LoginApi singleton, then works
 * the screens by clicks and text entry. It then checks LoginApi's state and the views. Both
 * activity controllers are kept in fields so that signOut can tear them down, sign out and clear
 * NotificationCenter observers before the next test. Asynchronous work is let through by idling
 * the main looper after each step, sometimes for a fixed span of virtual time.
 */
package com.duowan.yylove;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.LoginEvent;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.main.MainActivity;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the launcher, with nothing started by hand: the start brings up the YY SDK, and a user signs in from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartSignInTest {

    /**
     * Null until a test builds it; signOut skips a null controller, so a test that fails early
     * still tears down cleanly.
     */
    private ActivityController<MainActivity> main;
    /**
     * Built only after the main screen has started LoginNewActivity, so it stays null in a test
     * that never gets that far.
     */
    private ActivityController<LoginNewActivity> login;

    @After
    public void signOut() {
        // The login screen is taken down before the main one, the reverse of the order they were
        // started in.
        if (login != null) login.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
        // Signing out and removing every NotificationCenter observer resets state held by
        // singletons, which destroying the activities does not touch.
        LoginApi.INSTANCE.logout();
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void aUserSignsInByPasswordFromTheMeTabsLoginNow() {
        main = ProgramStart.toNextScreen(MainActivity.class);
        // the user registered earlier with an SMS code, and signed out
        register("13800003301", "secret33");
        // register leaves the user signed in, so this logout puts the me tab into its signed-out
        // state; the assertion runs only after the looper has delivered the logout.
        LoginApi.INSTANCE.logout();
        ShadowLooper.idleMainLooper();
        assertFalse(LoginApi.INSTANCE.isUserLogin());

        // Clicks follow the user's path: the me tab, then its login entry, whose intent
        // Robolectric records instead of launching.
        main.get().findViewById(R.id.ll_main_me).performClick();
        main.get().findViewById(R.id.me_login).performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), started.getComponent().getClassName());
        // The main screen is paused and stopped while the login screen is in front;
        // main.restart().resume() below brings it back so it can show the new login state.
        main.pause().stop();
        // The recorded intent is passed on, so the login screen gets whatever extras the main
        // screen put in it.
        login = Robolectric.buildActivity(LoginNewActivity.class, started).setup();
        ((EditText) login.get().findViewById(R.id.login_passport_input)).setText("13800003301");
        ((EditText) login.get().findViewById(R.id.login_password_input)).setText("secret33");
        ((CheckBox) login.get().findViewById(R.id.login_privacy_check)).setChecked(true);
        // The click's result arrives asynchronously, so a virtual second of looper time is run
        // before signing in is checked.
        login.get().findViewById(R.id.login_btn).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        assertTrue(LoginApi.INSTANCE.isUserLogin());
        main.restart().resume();
        TextView nickname = main.get().findViewById(R.id.me_nickname);
        // The nickname view is expected to show the uid as text; for example, a uid of 1234 is
        // shown as "1234".
        assertEquals(String.valueOf(LoginApi.INSTANCE.getUid()), nickname.getText().toString());
    }

    /** Registers with an SMS code (the user is signed in). */
    private static void register(String phone, String password) {
        // Idling after the SMS request lets the send complete, so IProtoMgr.smsCodeSentTo has a
        // value for this phone when registerByPhone needs it.
        LoginApi.INSTANCE.reqServerSendSmsDown(phone);
        ShadowLooper.idleMainLooper();
        LoginApi.INSTANCE.registerByPhone(phone, IProtoMgr.smsCodeSentTo(phone), password);
        ShadowLooper.idleMainLooper();
    }

    /** A registered user signs in by password: the device remembers the account. */
    private static long signIn(String phone, String password) {
        // register signs in by SMS code; signing out and then in again by password is the step
        // that makes the account remembered. The uid is read only after the looper has delivered
        // the login.
        register(phone, password);
        LoginApi.INSTANCE.logout();
        LoginApi.INSTANCE.login(phone, password, true);
        ShadowLooper.idleMainLooper();
        return LoginApi.INSTANCE.getUid();
    }

    /** Two accounts used on this device, the second kicked off: the login screen offers the second and signs it in; the gallery of remembered accounts scrolls to the first and back. */
    @Test
    public void theLoginScreenOffersTheAccountLastUsed() {
        main = ProgramStart.toNextScreen(MainActivity.class);
        signIn("13911112222", "secret11");
        LoginApi.INSTANCE.logout();
        // The second account signs in last, so it is the one the login screen is expected to
        // preselect; its uid is kept for the final comparison.
        long last = signIn("13912345678", "secret12");
        LoginEvent.ETLoginKickoff kickoff = new LoginEvent.ETLoginKickoff();
        kickoff.strReason = "signed in on another phone".getBytes();
        // The kickoff event, with a reason text, is dispatched straight into LoginApi's handler
        // registry, so the app handles it without any network.
        LoginApi.INSTANCE.getHandlerMgr$yylove().dispatch(10019, kickoff);
        // 2.1 virtual seconds let the app's reaction, including any delayed step, run before the
        // notice dialog is looked for.
        ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Each CommonOneSureDialog among the main screen's fragments has its OK button clicked;
        // that click is what is expected to start LoginNewActivity.
        for (Fragment notice : main.get().getSupportFragmentManager().getFragments()) {
            if (notice instanceof com.duowan.cydemex.dialog.CommonOneSureDialog) {
                notice.getView().findViewById(com.duowan.cydemex.activityui.R.id.btn_ok).performClick();
            }
        }
        login = Robolectric.buildActivity(LoginNewActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        EditText account = login.get().findViewById(R.id.login_passport_input);
        assertEquals("13912345678", account.getText().toString());

        RecyclerView gallery = login.get().findViewById(R.id.login_user_list);
        // Scrolling the gallery by one item's width switches the input to the neighbouring
        // remembered account, from the second account to the first. Scrolling back by the same
        // width restores the second. Each scroll is animated, so a virtual second is idled for it
        // to settle.
        gallery.smoothScrollBy(gallery.getChildAt(0).getWidth(), 0);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("13911112222", account.getText().toString());
        gallery.smoothScrollBy(-gallery.getChildAt(0).getWidth(), 0);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("13912345678", account.getText().toString());
        ((CheckBox) login.get().findViewById(R.id.login_privacy_check)).setChecked(true);
        login.get().findViewById(R.id.login_btn).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Signing in from the preselected account yields the same uid that the second account had
        // before the kickoff.
        assertEquals(last, LoginApi.INSTANCE.getUid());
    }
}
