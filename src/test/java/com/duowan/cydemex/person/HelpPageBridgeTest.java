/*
 * Opens HelpFeedBackActivity under Robolectric and takes the object its WebView registers as
 * "AndroidJSInterfaceV2". Its four-string invoke(module, name, params, callback) is called by
 * reflection, the way page script would call it. Answers to the page are read back as the shadow
 * WebView's last loaded javascript: URL. Setup creates the models before building the screen;
 * teardown destroys it and clears NotificationCenter observers.
 */
package com.duowan.cydemex.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/** The help page's own bridge ("AndroidJSInterfaceV2".invoke): the page's device and title-bar calls. */
@RunWith(RobolectricTestRunner.class)
public class HelpPageBridgeTest {

    private ActivityController<HelpFeedBackActivity> controller;
    private HelpFeedBackActivity help;
    private WebView web;
    /**
     * Typed as Object: the test reaches the bridge only through the reflected invoke method.
     */
    private Object bridge;
    private Method invoke;

    @Before
    public void openTheHelpPage() throws Exception {
        new MainSyncVLModelTask().run();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpFeedBackActivity.class);
        controller = Robolectric.buildActivity(HelpFeedBackActivity.class, intent).setup();
        help = controller.get();
        web = help.findViewById(R.id.buz_webview);
        bridge = shadowOf(web).getJavascriptInterface("AndroidJSInterfaceV2");
        // getMethod finds only a public invoke with exactly four String parameters; otherwise
        // setup throws NoSuchMethodException.
        invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, String.class);
        invoke.setAccessible(true);
    }

    @After
    public void closeThePage() {
        controller.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    private void call(String module, String name, String params, String callback) throws Exception {
        invoke.invoke(bridge, module, name, params, callback);
        // Idles after every call, since the bridge's effects on the screen may be posted to the
        // main thread.
        ShadowLooper.idleMainLooper();
    }

    /** device.deviceInfo answers the page's callback with the device's info as JSON (system Android, the app's shown version). */
    @Test
    public void deviceInfoAnswersTheDevicesInfo() throws Exception {
        call("device", "deviceInfo", "{}", "onDevice");
        String js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:onDevice("));
        // Strips the "javascript:onDevice(" prefix and the closing parenthesis, leaving the JSON
        // argument.
        JSONObject info = new JSONObject(js.substring("javascript:onDevice(".length(), js.length() - 1));
        assertEquals("Android", info.getString("system"));
        assertEquals("v3.9.1", info.getString("appVersion"));
    }

    /** setNavigationBar titles the page; then the back key tells the page (the id it gave) instead of closing. Without it the back key closes the page. */
    @Test
    public void setNavigationBarTitlesThePageAndTakesTheBackKey() throws Exception {
        // Before any setNavigationBar the back key simply finishes the screen.
        help.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(help.isFinishing());

        // The params title the bar, disable the left item with id 3 and give the Android back
        // button id 4, with onNav as the callback.
        call("ui", "setNavigationBar", "{\"title\":{\"title\":\"Closing young mode\"},\"leftItem\":{\"id\":3,\"enabled\":false},\"androidBackBtn\":{\"id\":4}}", "onNav");
        assertEquals("Closing young mode", ((TextView) help.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(help.findViewById(R.id.btn_left).isEnabled());
        // With the back button claimed, the key is passed to the page through the callback.
        help.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        // The answer carries the id given for androidBackBtn, written as an unquoted object
        // literal.
        assertEquals("javascript:onNav({id:4})", shadowOf(web).getLastLoadedUrl());
    }

    /** hideBackBtn and showBackBtn hide and show the title bar's back area. */
    @Test
    public void theBackAreaHidesAndShowsAsThePageAsks() throws Exception {
        View back = help.findViewById(R.id.left_btn_area);
        // An empty callback is passed, since hiding and showing send no answer that is checked.
        call("ui", "hideBackBtn", "{}", "");
        assertEquals(View.GONE, back.getVisibility());
        call("ui", "showBackBtn", "{}", "");
        assertEquals(View.VISIBLE, back.getVisibility());
    }

    /** popViewController answers the page and closes it. */
    @Test
    public void popViewControllerAnswersAndClosesThePage() throws Exception {
        // The page gets true through its callback, and the screen is finishing afterwards.
        call("ui", "popViewController", "{}", "onPop");
        assertEquals("javascript:onPop(true)", shadowOf(web).getLastLoadedUrl());
        assertTrue(help.isFinishing());
    }
}
