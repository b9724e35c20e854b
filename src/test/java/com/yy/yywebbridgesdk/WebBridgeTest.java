/*
 * Drives the JavaScript bridge that the web view builder binds, calling it directly as a page
 * would. Pages are built on a Robolectric activity, and bridge() fetches the bound interface
 * object through the shadow web view. Its invoke takes a module, a method, JSON parameters and a
 * callback name, and returns a JSON reply. The tests cover device info and unknown calls, sizing
 * of a page shown by the single-view controller, the web bus that passes calls between pages by
 * id, and JavaScript being off for local file pages.
 */
package com.yy.yywebbridgesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.RelativeLayout;

import com.duowan.lovebase.utils.DimensionUtil;

import com.yy.yywebbridgesdk.javascript.JavaScriptInterface;
import com.yy.yywebbridgesdk.javascript.IModuleApiFactory;
import com.yy.yywebbridgesdk.ui.purewebview.WebViewBuilder;
import com.yy.yywebbridgesdk.ui.purewebview.YYActWebView;
import com.yy.yywebbridgesdk.ui.singlewebviewcontrol.SingleWebViewController;
import com.yy.yywebbridgesdk.ui.singlewebviewcontrol.WebUIType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Pages call the app through the bridge interface that WebViewBuilder binds on its web view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebBridgeTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private YYActWebView page(String url) {
        return WebViewBuilder.buildDefaultYYWebView(activity, url, (IModuleApiFactory) null);
    }

    private static JavaScriptInterface bridge(YYActWebView view) {
        // The shadow returns whatever object was bound under this name on the view.
        return (JavaScriptInterface) shadowOf(view).getJavascriptInterface("AndroidJSInterfaceV2");
    }

    @Test
    public void pageReadsDeviceInfoAndUnknownCallsFail() {
        YYActWebView view = page("https://h5.example/act");
        assertEquals("https://h5.example/act", shadowOf(view).getLastLoadedUrl());
        JavaScriptInterface bridge = bridge(view);

        // Device values come back JSON-encoded, so a string result keeps its quotes.
        assertEquals("\"Android\"", bridge.invoke("device", "systemName", "{}", null));
        assertEquals("\"" + android.os.Build.VERSION.RELEASE + "\"",
                bridge.invoke("device", "systemVersion", "{}", null));
        // Both an unknown module and an unknown method on a known module are expected to reply
        // with code -1.
        assertEquals(-1, code(bridge.invoke("nosuchmodule", "systemName", "{}", null)));
        assertEquals(-1, code(bridge.invoke("device", "nosuchmethod", "{}", null)));
    }

    /** A page shown in the screen's layout takes the size and margins (dp) that its caller gives. */
    @Test
    public void aShownPageTakesTheGivenSizeAndMargins() {
        RelativeLayout root = new RelativeLayout(activity);
        activity.setContentView(root);
        // Size and margins are passed in dp; the assertions convert them with dipToPx, so the
        // check holds at any screen density.
        new SingleWebViewController(activity, root).showWebView("act", WebUIType.WEB_VIEW,
                "https://h5.example/act", 200, 100, 10, 20, -1, -1);
        RelativeLayout.LayoutParams shown = (RelativeLayout.LayoutParams) root.getChildAt(0).getLayoutParams();
        assertEquals(DimensionUtil.dipToPx(activity, 200), shown.width);
        assertEquals(DimensionUtil.dipToPx(activity, 100), shown.height);
        assertEquals(DimensionUtil.dipToPx(activity, 10), shown.leftMargin);
        assertEquals(DimensionUtil.dipToPx(activity, 20), shown.topMargin);
    }

    @Test
    public void webBusCarriesACallFromOnePageToAnother() throws Exception {
        YYActWebView receiver = page("https://h5.example/a");
        YYActWebView sender = page("https://h5.example/b");

        // Registration claims the id "room" for the receiver's page and lists the methods other
        // pages may call on it; code 0 means success.
        assertEquals(0, code(bridge(receiver).invoke("data", "webBusRegister",
                "{\"webid\":\"room\",\"methods\":[\"show\"]}", null)));
        // the same id cannot be taken twice
        assertEquals(4, code(bridge(sender).invoke("data", "webBusRegister",
                "{\"webid\":\"room\",\"methods\":[\"hide\"]}", null)));
        // a method the page never registered is refused
        assertEquals(1, code(bridge(sender).invoke("data", "webBusInvoke",
                "{\"webid\":\"room\",\"method\":\"hide\",\"param\":{}}", null)));

        // The call is delivered through the main looper, so it reaches the receiver only after
        // idleMainLooper.
        bridge(sender).invoke("data", "webBusInvoke",
                "{\"webid\":\"room\",\"method\":\"show\",\"param\":{\"n\":1}}", "cb");
        ShadowLooper.idleMainLooper();
        String js = shadowOf(receiver).getLastLoadedUrl();
        // The receiver runs the registered method through a javascript: URL that parses the passed
        // parameters as JSON.
        assertEquals(true, js.startsWith("javascript:show(JSON.parse('{"));
        assertEquals(true, js.contains("\"n\":1"));

        // a destroyed page gives its id back
        receiver.destroyForce();
        // After the destroy, the sender can claim "room" with its own method list.
        assertEquals(0, code(bridge(sender).invoke("data", "webBusRegister",
                "{\"webid\":\"room\",\"methods\":[\"hide\"]}", null)));
    }

    @Test
    public void aLocalFilePageGetsNoJavaScript() {
        // A file: URL is expected to leave JavaScript off, while the https page has it on.
        assertFalse(page("file:///sdcard/act.html").getSettings().getJavaScriptEnabled());
        assertTrue(page("https://h5.example/act").getSettings().getJavaScriptEnabled());
    }

    /**
     * Reads the reply's "code"; a reply that is not JSON or lacks a code fails the test, with the
     * raw reply as the message.
     */
    private static int code(String json) {
        try {
            return new org.json.JSONObject(json).getInt("code");
        } catch (org.json.JSONException e) {
            throw new AssertionError(json);
        }
    }
}
