/*
 * Drives the banner web screen from its real launch intent and checks what the page sees and what
 * the page can do back. Setup starts WebActivity from a plain activity's intent, then pulls out
 * its WebView and the "nativeApp" object bound into it, which each test then uses. The first test
 * checks the loaded address and the title taken from the page. The second calls the bound object
 * as page script would and watches the app's observers and whether the screen is finishing.
 * Teardown destroys the screen and empties the global NotificationCenter so observers added here
 * do not carry into other tests.
 */
package com.duowan.yylove.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.engagement.WebActivity;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The banners' web screen (engagement WebActivity) with the page proxy it binds by class name (common JavascriptProxy as "nativeApp"). */
@RunWith(RobolectricTestRunner.class)
public class BannerWebPageTest {

    private ActivityController<WebActivity> controller;
    private WebView web;
    private JavascriptProxy nativeApp;

    @Before
    public void openABannersPage() {
        // The launch task runs before any screen is built, as it does when the app starts.
        new MainSyncVLModelTask().run();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.navigateFrom(from, "https://banner.example/event", true);
        // The intent that navigateFrom started is caught from the plain activity's shadow and used
        // to build WebActivity, so the screen gets the same address and extras the app would pass.
        controller = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        web = ReflectionHelpers.getField(controller.get(), "mWebView");
        // The shadow WebView keeps each object added as a JavaScript interface under its name; the
        // cast checks that the screen binds a JavascriptProxy there.
        nativeApp = (JavascriptProxy) shadowOf(web).getJavascriptInterface("nativeApp");
    }

    @After
    public void closeThePage() {
        controller.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    /** The page loads the banner's address and the title bar takes the page's own title. */
    @Test
    public void theBannersPageLoadsAndShowsItsTitle() {
        assertEquals("https://banner.example/event", shadowOf(web).getLastLoadedUrl());
        // The shadow WebView renders nothing, so the title callback is fired by hand on the chrome
        // client the screen installed.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Summer event");
        android.view.View title = ReflectionHelpers.getField(controller.get(), "mfTitle");
        assertEquals("Summer event", ((TextView) title.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The page's openUrl and closeWindow go to the app's window observers; call closes the web screen on top. */
    @Test
    public void thePagesWindowCallsReachTheApp() {
        List<String> heard = new ArrayList<>();
        JavaScripteProxyCallbacks.OnOpenWindowCallback open = url -> heard.add("open " + url);
        JavaScripteProxyCallbacks.OnCloseWindowCallback close = () -> heard.add("close");
        NotificationCenter.INSTANCE.addObserver(open);
        NotificationCenter.INSTANCE.addObserver(close);
        nativeApp.openUrl("https://banner.example/rules");
        nativeApp.closeWindow();
        // The order in the list shows that openUrl reached its observer before closeWindow did.
        assertEquals("[open https://banner.example/rules, close]", heard.toString());

        nativeApp.call("close");
        assertTrue(controller.get().isFinishing());
    }
}
