/*
 * Opens a WebActivity through WebFactory.navigateFrom, takes the object registered on its web view
 * as "AndroidJSInterfaceV2", and calls the bridge's ui module as page script would.
 * registerTheModels runs MainSyncVLModelTask before each test. dropTheProgramsObservers clears
 * NotificationCenter afterwards, so observers from one test cannot receive another's
 * notifications. A report without credit must return code -1 and leave the page open; one with
 * credit and yyuid returns 0 and finishes it.
 */
package com.duowan.cydemex.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.web.WebActivity;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.yywebbridgesdk.javascript.JavaScriptInterface;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The bind-phone page tells the app through the web bridge (module "ui", UIModuleMethod.lgnBindMobileSuccess) that the phone is bound. */
@RunWith(RobolectricTestRunner.class)
public class BindPhonePageTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    /** A report without the account's credit fails back to the page; a full one closes the page for a new sign-in. */
    @Test
    public void aBoundPhoneClosesThePage() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Launches through the program's factory, then builds WebActivity from the intent it
        // started, so the page gets the same extras it gets in the app.
        WebFactory.navigateFrom(from, "https://account.example/bind", "bind");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Lets posted setup work finish before the JavaScript interface is read from the shadow
        // web view.
        ShadowLooper.idleMainLooper();
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf((WebView) page.findViewById(R.id.buz_webview))
                .getJavascriptInterface("AndroidJSInterfaceV2");

        String refused = bridge.invoke("ui", "lgnBindMobileSuccess", "{\"yyuid\":\"9001\"}", null);
        assertEquals(-1, new JSONObject(refused).getInt("code"));
        // Idles so any finish the refused call posted would already have run before isFinishing is
        // checked.
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());

        String done = bridge.invoke("ui", "lgnBindMobileSuccess", "{\"credit\":\"c-1\",\"yyuid\":\"9001\"}", null);
        assertEquals(0, new JSONObject(done).getInt("code"));
        // The looper is drained first so a finish posted by the accepted call has taken effect.
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }
}
