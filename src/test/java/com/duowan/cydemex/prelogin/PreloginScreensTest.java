/*
 * Covers the screens before login: the launch screen's buttons, the registration web page, the
 * set-password step, the phone-binding flow and the forgotten-password page. Each test builds
 * screens with Robolectric, clicks or types into their views, then checks the intents they started
 * or the state of their views. DeviceAccountModel, fetched from GlobalAppManager, is where the
 * bound number is stored and read between the binding screens and the tests. Models are registered
 * before each test, and notification observers are dropped after it.
 */
package com.duowan.cydemex.prelogin;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;
import android.webkit.WebView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.util.CommonUtils;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.prelogin.LoginNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreloginScreensTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    /** The intro screen's login button opens the login screen and closes the intro. */
    @Test
    public void introLoginButtonOpensLogin() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        launch.findViewById(R.id.launch_login).performClick();
        assertEquals(LoginNewActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        // The intro screen must have called finish as part of the click, not only started the
        // login screen.
        assertTrue(launch.isFinishing());
    }

    /** The login screen's register link opens the registration page with the title that the intro screen's register button passes. */
    @Test
    public void loginRegisterOpensTheIntroRegistrationPage() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        launch.findViewById(R.id.launch_register).performClick();
        // This intent is never launched; it only serves as the reference for the url and title the
        // login path must reproduce.
        Intent fromIntro = shadowOf(launch).getNextStartedActivity();
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        login.findViewById(R.id.login_register).performClick();
        Intent fromLogin = shadowOf(login).getNextStartedActivity();
        assertEquals(CellPhoneRegActivity.class.getName(), fromLogin.getComponent().getClassName());

        // The page is built from the login screen's intent, so the url and title checked below
        // must have travelled in that intent.
        CellPhoneRegActivity page = Robolectric.buildActivity(CellPhoneRegActivity.class, fromLogin).setup().get();
        assertEquals(fromIntro.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.buz_webview)).getLastLoadedUrl());
        assertEquals(fromIntro.getStringExtra("title"), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The registration step names the number the code went to; Next needs a 6-digit code and an 8 to 20 character password. */
    @Test
    public void setPasswordEnablesNextForAValidCodeAndPassword() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class).putExtra("phone", "13800001111");
        SetPasswordActivity step = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        // Runs posted work before the notice text and the button state are read.
        ShadowLooper.idleMainLooper();
        assertTrue(((TextView) step.findViewById(R.id.set_password_sms_ok)).getText().toString().contains("13800001111"));
        // Asserted right after opening, before anything is typed.
        assertFalse(step.findViewById(R.id.set_password_get_identify).isEnabled());

        ((TextView) step.findViewById(R.id.set_password_identify)).setText("123456");
        ((TextView) step.findViewById(R.id.set_password_pwd)).setText("short");
        Button next = (Button) step.findViewById(R.id.set_password_next);
        // "short" has 5 characters, below the minimum of 8, so Next stays off even with a valid
        // 6-digit code.
        assertFalse(next.isEnabled());
        ((TextView) step.findViewById(R.id.set_password_pwd)).setText("longenough");
        // "longenough" has 10 characters, inside 8 to 20, and no click or looper idling comes
        // between setText and this check.
        assertTrue(next.isEnabled());
    }

    /** CommonUtils opens the bind screen by its name; its button opens the account site's bind page for this account, whose back returns to it. */
    @Test
    public void bindPhoneScreenOpensTheBindPage() {
        LaunchActivity host = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // CommonUtils starts the bind screen from whatever activity it is given; here that is the
        // launch screen.
        CommonUtils.toBindPhoneNumberActivity(host);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(BindCellphoneActivity.class.getName(), open.getComponent().getClassName());

        BindCellphoneActivity bind = Robolectric.buildActivity(BindCellphoneActivity.class, open).setup().get();
        bind.findViewById(R.id.btn_bind).performClick();
        Intent page = shadowOf(bind).getNextStartedActivity();
        assertEquals(BindWebActivity.class.getName(), page.getComponent().getClassName());
        // Only the presence of an appid parameter is checked, not its value.
        assertTrue(page.getStringExtra("url").contains("appid="));
        assertTrue(bind.isFinishing());

        // back on the page returns to the bind screen
        BindWebActivity web = Robolectric.buildActivity(BindWebActivity.class, page).setup().get();
        // onKeyDown is called directly with a back key-down event rather than dispatched through
        // the window.
        web.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(BindCellphoneActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    /** The bind page's script reports the bound number: it is stored and the device account's passport goes. */
    @Test
    public void bindPageStoresTheReportedNumber() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindWebActivity.class)
                .putExtra("url", "https://account.example/bind").putExtra("title", "bind");
        BindWebActivity web = Robolectric.buildActivity(BindWebActivity.class, intent).setup().get();
        // The mobile field of the JSON is what bindPhoneNum must return afterwards; the msg field
        // is not asserted.
        web.sendCommand("bindMbCallbackFailed", "{\"mobile\":\"13900002222\",\"msg\":\"refused\"}");
        // Lets work posted by the command handler run before the model is read.
        ShadowLooper.idleMainLooper();
        DeviceAccountModel accounts = GlobalAppManager.getModel(DeviceAccountModel.class);
        assertEquals("13900002222", accounts.bindPhoneNum());
        // Afterwards the passport must read as an empty string, not null.
        assertEquals("", accounts.getFastLoginPassport());
    }

    /** The change-bind screen shows the bound number; changing it is switched off. */
    @Test
    public void changeBindShowsTheBoundNumber() {
        // Set before the screen is built, so its creation reads this number.
        GlobalAppManager.getModel(DeviceAccountModel.class).setBindPhoneNum("13700003333");
        ChangeBindActivity change = Robolectric.buildActivity(ChangeBindActivity.class).setup().get();
        // endsWith allows for text before the number in the view.
        assertTrue(((TextView) change.findViewById(R.id.bind_num)).getText().toString().endsWith("13700003333"));
        assertFalse(change.findViewById(R.id.btn_bind).isEnabled());
    }

    /** The password recovery screen loads the page it is given. */
    @Test
    public void forgetPasswordLoadsTheGivenPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class)
                .putExtra("url", "https://account.example/fgt").putExtra("title", "forgot");
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        WebView web = (WebView) forget.findViewById(R.id.prelogin_webview);
        // The page must be loaded with the given url unchanged.
        assertEquals("https://account.example/fgt", shadowOf(web).getLastLoadedUrl());
    }
}
