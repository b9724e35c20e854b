package com.duowan.cydemex.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The signed-in user's login days (TaskModel, as the dates screen asks for them): the sign-in server's JSONP answer and its rule. */
@RunWith(RobolectricTestRunner.class)
public class LoginDaysTest {

    private final List<String> asked = new CopyOnWriteArrayList<>();
    private volatile String answer;
    private Object realClient;
    private ActivityController<DateTaskActivity> controller;

    @Before
    public void signIn() throws Exception {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        SignIn.byPhone("13800000091");
        assertTrue(LoginApi.INSTANCE.isUserLogin());
        // the sign-in server: answers each ask with the answer the test sets
        Field client = OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        realClient = client.get(OkHttpUtil.getInstance());
        client.set(OkHttpUtil.getInstance(), new OkHttpClient.Builder().addInterceptor(chain -> {
            asked.add(chain.request().url().toString());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("text/javascript"), answer)).build();
        }).build());
    }

    @After
    public void signOut() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Field client = OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        client.set(OkHttpUtil.getInstance(), realClient);
        LoginApi.INSTANCE.logout();
        idle();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the dates screen and waits for the server's answers to the screen's asks (on create and on start): the model holds the days they bring. */
    private DateTaskActivity openAndAnswer(int days) throws Exception {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        DateTaskActivity.navigateFrom(me);
        Intent open = shadowOf(me).getNextStartedActivity();
        controller = Robolectric.buildActivity(DateTaskActivity.class, open).setup();
        for (int i = 0; i < 3000 && (asked.size() < 2 || TaskModel.instance().getDailyLoginDays() != days); i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
        return controller.get();
    }

    /** The days the server counts show on the dates screen when it comes back to the front. */
    @Test
    public void theServersLoginDaysShowOnTheDatesScreen() throws Exception {
        answer = "helloworld({\"ret\":0,\"days\":5})";
        DateTaskActivity screen = openAndAnswer(5);
        assertTrue(asked.get(0), asked.get(0).contains("checkin/get_user_signin_days") && asked.get(0).contains("uid=" + LoginApi.INSTANCE.getUid()));
        assertEquals(5, TaskModel.instance().getDailyLoginDays());
        controller.pause().resume();
        assertEquals(screen.getString(R.string.task_login_continue, 5), ((TextView) screen.findViewById(R.id.task_login_continue)).getText().toString());
    }

    /** An answer the server marks as failed (ret not 0) forgets the count: the screen says it is still getting it. */
    @Test
    public void aFailedAnswerForgetsTheCount() throws Exception {
        answer = "helloworld({\"ret\":0,\"days\":3})";
        openAndAnswer(3);
        assertEquals(3, TaskModel.instance().getDailyLoginDays());
        controller.pause().stop().destroy();
        asked.clear();
        answer = "helloworld({\"ret\":1,\"days\":3})";
        DateTaskActivity screen = openAndAnswer(-1);
        assertEquals(-1, TaskModel.instance().getDailyLoginDays());
        controller.pause().resume();
        assertEquals(screen.getString(R.string.task_login_continue_getting), ((TextView) screen.findViewById(R.id.task_login_continue)).getText().toString());
    }

    /**
     * Signed in, the daily sign-in opens the sign page (with the account's web token) in a web dialog over the dates
     * screen; when the page closes itself, the login days are asked for again.
     */
    @Test
    public void theDailySignInShowsTheSignPageAndAsksForTheDaysAgainWhenItCloses() throws Exception {
        answer = "helloworld({\"ret\":0,\"days\":5})";
        DateTaskActivity screen = openAndAnswer(5);
        screen.findViewById(R.id.task_daily_login).performClick();
        Field loading = com.duowan.cydemex.dialog.TransparentWebDialog.class.getDeclaredField("mWebView");
        loading.setAccessible(true);
        android.webkit.WebView page = (android.webkit.WebView) loading.get(null);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.contains("page/sign-201802-feat-mob/") && url.contains("xhWebToken=" + LoginApi.INSTANCE.getWebToken()));
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("TransparentWebDialog") != null);

        asked.clear();
        answer = "helloworld({\"ret\":0,\"days\":6})";
        ((com.duowan.yylove.engagement.web.JavascriptProxy) shadowOf(page).getJavascriptInterface("nativeApp")).closeWindow();
        idle();
        for (int i = 0; i < 3000 && TaskModel.instance().getDailyLoginDays() != 6; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(asked.toString(), asked.get(0).contains("checkin/get_user_signin_days"));
        assertEquals(6, TaskModel.instance().getDailyLoginDays());
    }
}
