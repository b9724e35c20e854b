package com.duowan.yylove;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bratevik.outlet.IProtoMgr;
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

    private ActivityController<MainActivity> main;
    private ActivityController<LoginNewActivity> login;

    @After
    public void signOut() {
        if (login != null) login.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
        LoginApi.INSTANCE.logout();
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void aUserSignsInByPasswordFromTheMeTabsLoginNow() {
        main = ProgramStart.toNextScreen(MainActivity.class);
        // the user registered earlier with an SMS code, and signed out
        LoginApi.INSTANCE.reqServerSendSmsDown("13800003301");
        ShadowLooper.idleMainLooper();
        LoginApi.INSTANCE.registerByPhone("13800003301", IProtoMgr.smsCodeSentTo("13800003301"), "secret33");
        ShadowLooper.idleMainLooper();
        LoginApi.INSTANCE.logout();
        ShadowLooper.idleMainLooper();
        assertFalse(LoginApi.INSTANCE.isUserLogin());

        main.get().findViewById(R.id.ll_main_me).performClick();
        main.get().findViewById(R.id.me_login).performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), started.getComponent().getClassName());
        main.pause().stop();
        login = Robolectric.buildActivity(LoginNewActivity.class, started).setup();
        ((EditText) login.get().findViewById(R.id.login_passport_input)).setText("13800003301");
        ((EditText) login.get().findViewById(R.id.login_password_input)).setText("secret33");
        ((CheckBox) login.get().findViewById(R.id.login_privacy_check)).setChecked(true);
        login.get().findViewById(R.id.login_btn).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        assertTrue(LoginApi.INSTANCE.isUserLogin());
        main.restart().resume();
        TextView nickname = main.get().findViewById(R.id.me_nickname);
        assertEquals(String.valueOf(LoginApi.INSTANCE.getUid()), nickname.getText().toString());
    }
}
