/*
 * Checks LoginActivity's field validation through MFErrorToast, whose text is read from the views
 * added to the activity's window manager. setUp runs the model start, deletes every stored account
 * and sets up the activity. tearDown hides the toast, destroys the activity and clears
 * NotificationCenter observers. toastText searches the views held by the shadow window manager for
 * R.id.tv_toast and returns the text of the first one it finds.
 */
package com.duowan.cydemex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.prelogin.LoginActivity;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The account login checks its fields; what is missing shows in the error toast (MFErrorToast) on top of the screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorToastTest {

    private ActivityController<LoginActivity> controller;

    @Before
    public void setUp() {
        new MainSyncVLModelTask().run();
        // no account signed in before: the account store is one a process, earlier sign-ins stay in it
        com.duowan.yylove.yysdkpackage.account.AccountManager accounts = com.duowan.yylove.yysdkpackage.account.AccountManager.getInstance();
        for (com.duowan.yylove.yysdkpackage.account.AccountInfo stored : accounts.getAccounts()) {
            accounts.delete(stored);
        }
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // Runs looper work queued by the activity's start before the test taps anything.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        MFErrorToast.hideToast();
        controller.pause().stop().destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    private String toastText() {
        WindowManager windows = (WindowManager) controller.get().getSystemService(Context.WINDOW_SERVICE);
        // Robolectric's shadow window manager lists every view added to it; the first view
        // containing tv_toast is taken as the toast.
        List<View> shown = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windows)).getViews();
        for (View view : shown) {
            TextView text = view.findViewById(R.id.tv_toast);
            if (text != null) {
                return text.getText().toString();
            }
        }
        // Null when no added view holds a toast text.
        return null;
    }

    @Test
    public void aMissingAccountThenPasswordIsShownOneToastAtATime() {
        LoginActivity login = controller.get();
        // With both fields empty, the account field is reported first.
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(MFErrorToast.isShowing());
        assertEquals(login.getString(R.string.prelogin_enterNickTip), toastText());
        // The button stays enabled after the failed check.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());

        // While the toast shows, another tap is ignored.
        ((TextView) login.findViewById(R.id.passportinput)).setText("user1");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.prelogin_enterNickTip), toastText());

        // Once the toast is hidden, the next tap is handled. The account field is filled by now,
        // so the password tip shows.
        MFErrorToast.hideToast();
        assertFalse(MFErrorToast.isShowing());
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.prelogin_enterPasswordTip), toastText());
    }
}
