/*
 * Checks that a phone sign-in started through PreLoginModel adds a login report to the statistics
 * SDK's report list. Setup runs the model registration task, gives GlobalAppManager the
 * Robolectric application and calls ProgramStart.sdk(). The test registers a phone account, counts
 * the existing reports, signs in, and then searches only the reports added after that count.
 * Teardown logs out and removes every NotificationCenter observer.
 */
package com.duowan.cydemex.hiidostatistic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.hiidostatis.api.WellatoSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The login metric (MetricFactory's login reporter): a sign-in that PreLoginModel starts is timed and its result goes to the statistics SDK. */
@RunWith(RobolectricTestRunner.class)
public class LoginMetricsTest {

    @Before
    public void registerTheModels() {
        // Runs the model registration task directly, so GlobalAppManager.getModel can return
        // PreLoginModel below.
        new MainSyncVLModelTask().run();
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        com.duowan.yylove.ProgramStart.sdk();
    }

    @After
    public void signOut() {
        // Logs out the account this test signed in.
        LoginApi.INSTANCE.logout();
        // Drops the observers the models registered, so they receive no events from later tests.
        NotificationCenter.INSTANCE.removeAll();
    }

    @SuppressWarnings("unchecked")
    private static List<String> reports() throws Exception {
        Field field = WellatoSDK.class.getDeclaredField("mReports");
        field.setAccessible(true);
        // Copies the list while holding the SDK instance's lock, so code that synchronizes on the
        // same instance can't change it mid-copy. Callers can then index the copy while more
        // reports arrive.
        synchronized (WellatoSDK.instance()) {
            return new ArrayList<>((List<String>) field.get(WellatoSDK.instance()));
        }
    }

    @Test
    public void aSignInIsTimedAndItsResultReported() throws Exception {
        String mobile = "13900000077";
        // Asks for an SMS code, then registers with the code that IProtoMgr reports as sent to
        // this number. Idling the main looper after each step runs the callbacks posted to it.
        LoginApi.INSTANCE.reqServerSendSmsDown(mobile);
        shadowOf(Looper.getMainLooper()).idle();
        LoginApi.INSTANCE.registerByPhone(mobile, IProtoMgr.smsCodeSentTo(mobile), "secret");
        shadowOf(Looper.getMainLooper()).idle();

        // Limits the check below to reports from the login. For example, with 5 reports here and 8
        // after, only indexes 5 to 7 are searched.
        int before = reports().size();
        // Uses the same number and password as the registration.
        GlobalAppManager.getModel(PreLoginModel.class).login(mobile, "secret");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginApi.INSTANCE.isLoggedIn());
        List<String> after = reports();
        // A match must start with "code 50152 ", the login URI and a space, and must end with "
        // 0". If nothing matches, the assertion message lists the new reports.
        assertTrue(after.subList(before, after.size()).toString(), after.subList(before, after.size()).stream()
                .anyMatch(r -> r.startsWith("code 50152 " + MetricsConfig.LOGIN_URI + " ") && r.endsWith(" 0")));
    }
}
