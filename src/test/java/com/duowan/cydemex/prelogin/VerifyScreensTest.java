/*
 * Robolectric tests for the two verify screens of sign-in. Before each test the
 * MainSyncVLModelTask launch task runs, and after each test every NotificationCenter observer is
 * removed. Each test starts a screen with setup(), acts on its views, and plays the sign-in's
 * outcome by calling the observer that NotificationCenter returns for a callback interface. It
 * then idles the main looper so the work the screen posted runs before the asserts. The loadingBox
 * helper looks for the verifying box among the screen's support fragments, and verifyIntent builds
 * the extras the picture-code screen is opened with.
 */
package com.duowan.cydemex.prelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.engagement.LatestToast;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.yy.androidlib.util.notification.NotificationCenter;

import nativemap.java.callback.NativeMapModelCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The sign-in's verify screens: the picture-code screen (PreLoginModel opens it) and the dynamic-password screen (MainModel opens it). */
@RunWith(RobolectricTestRunner.class)
public class VerifyScreensTest {

    @Before
    public void registerTheModels() {
        // Runs the launch task anew before every test, because the @After method empties the
        // process-wide NotificationCenter and each test builds fresh screens.
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        // Dropping every observer means a screen from one test cannot receive the calls a later
        // test makes through getObserver.
        NotificationCenter.INSTANCE.removeAll();
    }

    /**
     * Returns the first LoadingTipBox among the activity's support-manager fragments, or null when
     * none is attached; the tests read null as meaning no verifying box was shown.
     */
    private static LoadingTipBox loadingBox(android.support.v4.app.FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoadingTipBox) {
                return (LoadingTipBox) f;
            }
        }
        return null;
    }

    private static Intent verifyIntent() {
        // The title extra is the one the first test finds again in tv_title; the id and context
        // name the current picture code, and the image path is left empty.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VerifyLoginActivity.class);
        intent.putExtra("title", "account security");
        intent.putExtra("theId", "id-9");
        intent.putExtra("imageCodePath", "");
        intent.putExtra("context", "ctx-9");
        return intent;
    }

    /** A typed code shows the verifying box; the sign-in's success closes the box and the screen. */
    @Test
    public void aSubmittedCodeWaitsForTheSignInAndItsSuccessClosesTheScreen() {
        // setup() takes the activity through create, start and resume, so its views and click
        // handlers are live before the test types into them.
        ActivityController<VerifyLoginActivity> controller = Robolectric.buildActivity(VerifyLoginActivity.class, verifyIntent()).setup();
        VerifyLoginActivity screen = controller.get();
        assertEquals("account security", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) screen.findViewById(R.id.verify_login_input)).setText("4711");
        screen.findViewById(R.id.verify_login_submit).performClick();
        // The click only schedules the box; idling the main looper runs the pending fragment work
        // so the LoadingTipBox is attached before the assertion.
        ShadowLooper.idleMainLooper();
        assertNotNull(loadingBox(screen));

        // getObserver returns a dispatcher for the callback interface; calling
        // onLoginSucceccedNotification on it delivers the login-success notification to the screen
        // as the native layer would.
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.LoginNotificationCallback.class).onLoginSucceccedNotification();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        // Ends the activity's lifecycle so it is not left resumed while the next test runs.
        controller.pause().stop().destroy();
    }

    /** An empty code opens no verifying box, only the hint to type one. */
    @Test
    public void anEmptyCodeOnlyShowsTheHint() {
        ActivityController<VerifyLoginActivity> controller = Robolectric.buildActivity(VerifyLoginActivity.class, verifyIntent()).setup();
        VerifyLoginActivity screen = controller.get();
        // Nothing was typed, so the submit sees an empty field.
        screen.findViewById(R.id.verify_login_submit).performClick();
        ShadowLooper.idleMainLooper();
        // The hint is shown as a MessageBox dialog, which ShadowDialog records as the latest
        // dialog shown.
        MessageBox box = (MessageBox) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.prelogin_verifyCodeHint),
                ((TextView) box.findViewById(R.id.msgBoxTextTip1)).getText().toString());
        // A null here means no LoadingTipBox fragment was added, so the empty code never reached
        // the verifying step.
        assertEquals(null, loadingBox(screen));
        controller.pause().stop().destroy();
    }

    /** The dynamic-password screen titles itself by the kind of code; a code shows the verifying box, a rejected dekey clears the field and the box. */
    @Test
    public void theDynamicPasswordScreenTitlesByKindAndARejectedCodeClearsTheField() {
        // A verifyType of 8 picks the SMS kind, which the next assertion checks through the
        // dynamic_sms title.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DynamicPasswordActivity.class).putExtra("verifyType", 8);
        ActivityController<DynamicPasswordActivity> controller = Robolectric.buildActivity(DynamicPasswordActivity.class, intent).setup();
        DynamicPasswordActivity screen = controller.get();
        assertEquals(screen.getString(R.string.dynamic_sms), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        ((EditText) screen.findViewById(R.id.dynamic_password_code)).setText("123456");
        screen.findViewById(R.id.dynamic_password_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(loadingBox(screen));

        // A rejected dekey arrives through DekeyFailedNotification; unlike a success, it clears
        // the field and leaves the screen open.
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.DekeyFailedNotification.class).onDekeyFailedNotification();
        ShadowLooper.idleMainLooper();
        assertEquals("", ((EditText) screen.findViewById(R.id.dynamic_password_code)).getText().toString());
        assertFalse(screen.isFinishing());
        controller.pause().stop().destroy();
    }

    /** The title's left button opens the login screen. */
    @Test
    public void theDynamicPasswordScreensBackButtonOpensLogin() {
        // The kind here is 2; the left button's target is the same whatever the kind.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DynamicPasswordActivity.class).putExtra("verifyType", 2);
        ActivityController<DynamicPasswordActivity> controller = Robolectric.buildActivity(DynamicPasswordActivity.class, intent).setup();
        DynamicPasswordActivity screen = controller.get();
        // Clearing the record of started activities means the next one read back is the one the
        // left button starts, not anything started during setup.
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(R.id.btn_left).performClick();
        assertEquals(LoginNewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    /** A sign-in timeout, which NativeMapWrapper turns into a failed login, clears the typed code and tells the failure. */
    @Test
    public void aSignInTimeoutClearsTheDynamicPasswordCode() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DynamicPasswordActivity.class).putExtra("verifyType", 8);
        ActivityController<DynamicPasswordActivity> controller = Robolectric.buildActivity(DynamicPasswordActivity.class, intent).setup();
        DynamicPasswordActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.dynamic_password_code)).setText("123456");

        // The timeout is delivered on LoginApiCallback.LoginTimeout with a message;
        // LatestToast.text() later returns the most recent toast's text for comparison with
        // dynamic_login_fail.
        NotificationCenter.INSTANCE.getObserver(com.duowan.cydemex.yysdkpackage.login.LoginApiCallback.LoginTimeout.class).onTimeout("timed out");
        ShadowLooper.idleMainLooper();
        assertEquals("", ((EditText) screen.findViewById(R.id.dynamic_password_code)).getText().toString());
        assertEquals(screen.getString(R.string.dynamic_login_fail), LatestToast.text());
        controller.pause().stop().destroy();
    }

    /** A new picture code while none was asked for means the typed one was wrong; after a tap on the picture (asking for another) no such notice shows. */
    @Test
    public void aNewPictureCodeTellsTheTypedOneWasWrongUnlessAnotherWasAsked() {
        ActivityController<VerifyLoginActivity> controller = Robolectric.buildActivity(VerifyLoginActivity.class, verifyIntent()).setup();
        VerifyLoginActivity screen = controller.get();
        nativemap.java.Types.VerifyCodeReceivedData code = new nativemap.java.Types.VerifyCodeReceivedData();
        code.theId = "id-10";
        code.context = "ctx-10";
        code.imageCodePath = "";
        // The screen did not ask for this code, so it is taken as a sign that the typed code was
        // wrong.
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.VerifyCodeReceivedCallback.class).onVerifyCodeReceived(code);
        ShadowLooper.idleMainLooper();
        MessageBox wrong = (MessageBox) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.prelogin_verify_wrong),
                ((TextView) wrong.findViewById(R.id.msgBoxTextTip1)).getText().toString());
        // Counts the dialogs shown so far; the second delivery must leave this count unchanged,
        // which proves no further notice appeared.
        int shown = ShadowDialog.getShownDialogs().size();

        // Tapping the picture asks for a new code, so the next code that arrives is expected and
        // raises no notice.
        screen.findViewById(R.id.verify_login_image).performClick();
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.VerifyCodeReceivedCallback.class).onVerifyCodeReceived(code);
        ShadowLooper.idleMainLooper();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        controller.pause().stop().destroy();
    }

    /** A new picture code while the verify timeout's notice is up: confirming the notice closes it (the code has already dropped the verifying box). */
    @Test
    public void theTimeoutNoticeClosesAfterANewPictureCode() {
        ActivityController<VerifyLoginActivity> controller = Robolectric.buildActivity(VerifyLoginActivity.class, verifyIntent()).setup();
        VerifyLoginActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.verify_login_input)).setText("4711");
        screen.findViewById(R.id.verify_login_submit).performClick();
        // Idling 61 seconds runs every delayed task due within that span, so the screen's verify
        // timeout must fire within 61 seconds and show prelogin_verify_timeout.
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        MessageBox timeout = (MessageBox) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.prelogin_verify_timeout),
                ((TextView) timeout.findViewById(R.id.msgBoxTextTip1)).getText().toString());

        nativemap.java.Types.VerifyCodeReceivedData code = new nativemap.java.Types.VerifyCodeReceivedData();
        code.theId = "id-11";
        code.context = "ctx-11";
        // The path points to no file, so the new code arrives with no picture that can be loaded.
        code.imageCodePath = "/no/such/code.png";
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.VerifyCodeReceivedCallback.class).onVerifyCodeReceived(code);
        ShadowLooper.idleMainLooper();

        // msgBoxBnt1 is the notice's confirm button; the test checks that confirming still
        // dismisses the notice after the new code has arrived.
        timeout.findViewById(R.id.msgBoxBnt1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(timeout.isShowing());
        controller.pause().stop().destroy();
    }
}
