package com.duowan.yylove.prelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.LoginEvent;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.engagement.web.WebActivity;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.YYHandler;
import com.yy.udbauth.AuthRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The sign-in service may answer a password login with a further step (ui action 2) instead of
 * a yes or no. A step that asks to bind a phone (strategy 16, data type 4) carries the bind page's
 * address, which the login screen opens; any other step goes to the account SDK's verify pages.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginNextVerifyTest {

    private static final String BIND_PAGE = "https://example.invalid/bind-phone?from=login";

    /** Sees the sign-in service's answers as the login handler gets them, to answer the same request again. */
    public static class Answers extends YYHandler {
        String context;

        public Answers() {
            super(Looper.getMainLooper());
        }

        @MessageHandler(message = LoginEvent.evtType_LoginResNG)
        public void onLoginNGRes(LoginEvent.LoginResNGEvent res) throws Exception {
            context = new JSONObject(res.strAuthData).optString("context", null);
        }
    }

    private final Answers answers = new Answers();
    private ActivityController<LoginNewActivity> login;

    @Before
    public void openTheLoginScreen() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        com.duowan.yylove.ProgramStart.sdk();
        LoginApi.INSTANCE.getHandlerMgr$yylove().add(answers);
        login = Robolectric.buildActivity(LoginNewActivity.class).setup();
        idle();
    }

    @After
    public void tearDown() {
        LoginApi.INSTANCE.getHandlerMgr$yylove().remove(answers);
        login.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks the service to sign in (an unknown user: it says no) and answers that request again with a further step. */
    private void answerTheLoginWithAStep(int strategy, int dataType, String data) throws Exception {
        LoginApi.INSTANCE.login("13800000093", "secret", true);
        idle();
        assertNotNull(answers.context);
        JSONObject step = new JSONObject().put("strategy", strategy).put("data_type", dataType).put("data", data)
                .put("select_title", "verify").put("prompt_title", "verify").put("prompt_content", "one more step");
        JSONObject reply = new JSONObject().put("op_cmd", AuthRequest.OpCmd.OP_PASSWORD_LOGIN)
                .put("ui_action", 2).put("err_code", 0).put("description", "")
                .put("context", answers.context).put("next_verifies", new JSONArray().put(step));
        LoginEvent.LoginResNGEvent event = new LoginEvent.LoginResNGEvent();
        event.uSrvResCode = 4;
        event.strAuthData = reply.toString();
        LoginApi.INSTANCE.getHandlerMgr$yylove().dispatch(LoginEvent.evtType_LoginResNG, event);
        idle();
    }

    private String nextWebPage() {
        Intent next;
        while ((next = shadowOf(login.get()).getNextStartedActivity()) != null) {
            if (WebActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next.getStringExtra(WebActivity.URL);
            }
        }
        return null;
    }

    @Test
    public void aBindPhoneStepOpensTheBindPage() throws Exception {
        answerTheLoginWithAStep(16, 4, Base64.getEncoder().encodeToString(BIND_PAGE.getBytes(StandardCharsets.UTF_8)));

        assertEquals(BIND_PAGE, nextWebPage());
        assertFalse(LoginApi.INSTANCE.isUserLogin());
    }

    /** Another strategy is the account SDK's verify page, even with an address in its data: no bind page opens and nobody is signed in. */
    @Test
    public void anotherStepOpensNoBindPage() throws Exception {
        answerTheLoginWithAStep(1, 4, Base64.getEncoder().encodeToString(BIND_PAGE.getBytes(StandardCharsets.UTF_8)));

        assertEquals(null, nextWebPage());
        assertFalse(LoginApi.INSTANCE.isUserLogin());
    }
}
