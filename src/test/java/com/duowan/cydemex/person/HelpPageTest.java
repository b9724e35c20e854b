/*
 * Drives the close-young-mode password screen through its forgot-password link to the help page,
 * then calls the help page's web bridge the way its script would. Each started intent is read back
 * from the Robolectric shadow and used to build the next activity, since nothing is really
 * launched. Each bridge call is followed by idling the main looper, and only then is its effect
 * checked. Setup runs the model launch task before any activity is built, and teardown clears the
 * process-wide notification observers.
 */
package com.duowan.cydemex.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.yylove.protect.act.YoungPassWordSettingActivity;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/** The young-mode password page's "forgot password" opens the help page for closing young mode, whose page talks to the app through its "invoke" bridge. */
@RunWith(RobolectricTestRunner.class)
public class HelpPageTest {

    @Before
    public void registerTheModels() {
        // Models must be registered before any screen is built, or the screens cannot find them.
        new MainSyncVLModelTask().run();
        // an earlier test's login page, opened from a channel, leaves the process's channel-restore flag; this test is in no channel
        org.robolectric.util.ReflectionHelpers.setStaticField(com.duowan.yylove.prelogin.PreLoginModel.class, "mNeedRestoreChannel", false);
    }

    @After
    public void dropTheProgramsObservers() {
        // Observers that screens register stay in the process-wide centre; clearing them keeps
        // this test's screens from receiving later tests' events.
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void forgotPasswordOpensTheHelpPageWhichAnswersItsScript() throws Exception {
        // The FROM_CLOSE_YOUNG extra picks the close-young-mode flow, and the test expects the
        // help page it opens to carry PAGE_TYPE_CLOSE_YOUNG_MODE.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoungPassWordSettingActivity.class)
                .putExtra(YoungPassWordSettingActivity.EXTRA_FROM, YoungPassWordSettingActivity.FROM_CLOSE_YOUNG);
        YoungPassWordSettingActivity password = Robolectric.buildActivity(YoungPassWordSettingActivity.class, intent).setup().get();
        password.findViewById(com.duowan.yylove.R.id.tv_modify_pwd).performClick();
        // The shadow only records the intent; the help activity is built from it by hand below.
        Intent next = shadowOf(password).getNextStartedActivity();
        assertEquals(HelpFeedBackActivity.class.getName(), next.getComponent().getClassName());
        // 0 is only the fallback used when the page-type extra is absent.
        assertEquals(HelpFeedBackActivity.PAGE_TYPE_CLOSE_YOUNG_MODE, next.getIntExtra(HelpFeedBackActivity.KEY_PAGE_TYPE, 0));

        HelpFeedBackActivity help = Robolectric.buildActivity(HelpFeedBackActivity.class, next).setup().get();
        WebView web = help.findViewById(R.id.buz_webview);
        // Only the prefix is checked, so the query the page appends is free to vary.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://kf.service.example/app/im.html"));

        // The shadow keeps every object added with addJavascriptInterface under its name;
        // setAccessible lets the reflective call reach invoke even if the bridge's class is not
        // public.
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidJSInterfaceV2");
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, String.class);
        invoke.setAccessible(true);
        // The fourth argument names the script function that receives the answer, as the expected
        // "javascript:onLogined(false)" shows; false because no user is logged in.
        invoke.invoke(bridge, "data", "isLogined", "{}", "onLogined");
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:onLogined(false)", shadowOf(web).getLastLoadedUrl());

        // An empty callback name is passed because this action is checked by the screen it starts,
        // not by a script answer.
        invoke.invoke(bridge, "ui", "showLoginDialog", "{}", "");
        ShadowLooper.idleMainLooper();
        assertEquals(LoginNewActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }
}
