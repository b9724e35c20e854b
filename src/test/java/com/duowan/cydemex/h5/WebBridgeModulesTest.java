package com.duowan.cydemex.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.web.WebActivity;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.cydemex.yysdkpackage.login.LoginApiCallback;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.engagement.web.JavascriptProxy;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.yywebbridgesdk.javascript.JavaScriptInterface;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** A page in the app's web view calls the web bridge's modules (device, data, ui) and the page proxy "nativeApp". */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeModulesTest {

    private ActivityController<WebActivity> controller;
    private WebView web;
    private JavaScriptInterface bridge;

    @Before
    public void openAPage() {
        new MainSyncVLModelTask().run();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebFactory.navigateFrom(from, "https://pages.example/act", "act");
        controller = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        web = controller.get().findViewById(R.id.buz_webview);
        bridge = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("AndroidJSInterfaceV2");
    }

    @After
    public void closeThePage() {
        controller.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static int code(String result) throws Exception {
        return new JSONObject(result).getInt("code");
    }

    /** device.appVersion answers the manifest's version, and the page's callback gets it through YYApiCore. */
    @Test
    public void theDeviceModuleAnswersTheAppVersion() {
        assertEquals("\"3.9.1\"", bridge.invoke("device", "appVersion", "", "onVersion"));
        ShadowLooper.idleMainLooper();
        assertEquals(String.format(JavaScriptInterface.INVOKE_WEB_METHOD, "onVersion", "'\"3.9.1\"'"),
                shadowOf(web).getLastLoadedUrl());
    }

    /** Modules and methods the bridge does not have answer code -1. */
    @Test
    public void unknownModulesAndMethodsAnswerMinusOne() throws Exception {
        assertEquals(-1, code(bridge.invoke("ui", "noSuchMethod", "{}", null)));
        assertEquals(-1, code(bridge.invoke("device", "noSuchMethod", "{}", null)));
        assertEquals(-1, code(bridge.invoke("noSuchModule", "appVersion", "{}", null)));
    }

    /**
     * The web bus (module data): a web id registers once (4 when taken), a call needs a registered id and method (1 else),
     * a registered one goes through (0, answered later), and an unregistered id is gone.
     */
    @Test
    public void theWebBusRegistersCallsAndUnregistersPages() throws Exception {
        assertEquals(0, code(bridge.invoke("data", "webBusRegister", "{\"webid\":\"panel\",\"methods\":[\"show\"]}", null)));
        assertEquals(4, code(bridge.invoke("data", "webBusRegister", "{\"webid\":\"panel\",\"methods\":[\"hide\"]}", null)));
        assertEquals(1, code(bridge.invoke("data", "webBusInvoke", "{\"webid\":\"panel\",\"method\":\"hide\"}", null)));
        assertEquals(1, code(bridge.invoke("data", "webBusInvoke", "{\"webid\":\"other\",\"method\":\"show\"}", null)));
        assertEquals(-1, code(bridge.invoke("data", "webBusInvoke", "{\"webid\":\"panel\",\"method\":\"show\",\"param\":{}}", null)));
        assertEquals(0, code(bridge.invoke("data", "webBusUnRegister", "{\"webid\":\"panel\"}", null)));
        assertEquals(1, code(bridge.invoke("data", "webBusInvoke", "{\"webid\":\"panel\",\"method\":\"show\"}", null)));
    }

    /** A broadcast (no web id) without a param still runs the registered method, with a null param. */
    @Test
    public void aBroadcastWithoutParamRunsTheRegisteredMethod() throws Exception {
        assertEquals(0, code(bridge.invoke("data", "webBusRegister", "{\"webid\":\"ticker\",\"methods\":[\"tick\"]}", null)));
        try {
            bridge.invoke("data", "webBusInvoke", "{\"method\":\"tick\"}", null);
            ShadowLooper.idleMainLooper();
            assertEquals("javascript:tick(JSON.parse('null'))", shadowOf(web).getLastLoadedUrl());
        } finally {
            bridge.invoke("data", "webBusUnRegister", "{\"webid\":\"ticker\"}", null);
        }
    }

    /** A page that asks for a sign-in (nativeApp.toLogin) has its callback run once the account signs in. */
    @Test
    public void aPagesLoginCallbackRunsAfterTheSignIn() {
        // the start's P2AsyncTask inits the router that toLogin opens the sign-in page with
        com.alibaba.android.arouter.launcher.ARouter.init(org.robolectric.RuntimeEnvironment.getApplication());
        JavascriptProxy nativeApp = (JavascriptProxy) shadowOf(web).getJavascriptInterface("nativeApp");
        nativeApp.toLogin("afterLogin()");
        NotificationCenter.INSTANCE.getObserver(LoginApiCallback.LoginSuccess.class).onLoginSuccess(42L);
        assertEquals("javascript:afterLogin()", shadowOf(web).getLastLoadedUrl());
    }

    /** A page opened to show its own title: the title bar takes the title the page reports to the web view's chrome client. */
    @Test
    public void aPageShowsTheTitleItReports() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebFactory.navigateFrom(from, "https://pages.example/rank");
        ActivityController<WebActivity> rank = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        try {
            WebView page = rank.get().findViewById(R.id.buz_webview);
            shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Weekly rank");
            assertEquals("Weekly rank", ((android.widget.TextView) rank.get().findViewById(R.id.tv_title)).getText().toString());
        } finally {
            rank.pause().stop().destroy();
        }
    }

    /** The web bus hands a call to the app page that registered the method (its script runs in the page), and the page's answer reaches the caller's callback. */
    @Test
    public void theWebBusRunsACallInTheRegisteredPageAndAnswersTheCaller() throws Exception {
        String show = "javascript:show(JSON.parse('";
        assertEquals(0, code(bridge.invoke("data", "webBusRegister", "{\"webid\":\"board\",\"methods\":[\"show\"]}", null)));
        try {
            bridge.invoke("data", "webBusInvoke", "{\"webid\":\"board\",\"method\":\"show\",\"param\":{\"n\":1}}", "onShown");
            ShadowLooper.idleMainLooper();
            String js = shadowOf(web).getLastLoadedUrl();
            assertEquals(show, js.substring(0, show.length()));
            JSONObject param = new JSONObject(js.substring(show.length(), js.length() - "'))".length()));
            assertEquals(1, param.getInt("n"));

            bridge.invoke("data", "webBusCallBack", "{\"webBusContext\":\"" + param.getString("webBusContext") + "\",\"param\":\"shown\"}", null);
            ShadowLooper.idleMainLooper();
            assertEquals(String.format(JavaScriptInterface.INVOKE_WEB_METHOD, "onShown", "'shown'"), shadowOf(web).getLastLoadedUrl());
        } finally {
            bridge.invoke("data", "webBusUnRegister", "{\"webid\":\"board\"}", null);
        }
    }
}
