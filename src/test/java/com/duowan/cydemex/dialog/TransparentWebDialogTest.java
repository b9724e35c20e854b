package com.duowan.cydemex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.duowan.cydemex.engagement.web.WebActivity;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.engagement.web.JavascriptProxy;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A web dialog (WebFactory.navigateWebDialog) loads its page in a transparent web view and shows over the top screen once
 * the page has loaded; a second one waits until the first closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TransparentWebDialogTest {

    private ActivityController<WebActivity> top;

    @Before
    public void openAScreen() {
        new MainSyncVLModelTask().run();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebFactory.navigateFrom(from, "https://pages.example/home", "home");
        top = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void closeTheScreen() {
        top.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    /** The web view the dialogs load their pages in (the dialog keeps it in a static field until it shows). */
    private static WebView loadingView() throws Exception {
        Field f = TransparentWebDialog.class.getDeclaredField("mWebView");
        f.setAccessible(true);
        return (WebView) f.get(null);
    }

    private static void pageFinishes(WebView web) {
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        ShadowLooper.idleMainLooper();
    }

    private TransparentWebDialog shown() {
        return (TransparentWebDialog) top.get().getSupportFragmentManager().findFragmentByTag("TransparentWebDialog");
    }

    @Test
    public void aWebDialogShowsWhenItsPageIsLoadedAndTheNextWaits() throws Exception {
        final List<String> dismissed = new ArrayList<>();
        WebFactory.navigateWebDialog("https://act.example/sign", "", false, false, true, () -> dismissed.add("sign"));
        WebView first = loadingView();
        assertEquals("https://act.example/sign?", shadowOf(first).getLastLoadedUrl());
        assertNull(shown());

        pageFinishes(first);
        assertNotNull(shown());
        assertTrue(shown().isShown());

        // a second dialog waits while the first shows
        WebFactory.navigateWebDialog("https://act.example/gift", "", false, false, true);
        assertEquals(first, loadingView());

        // the page closes itself (nativeApp.closeWindow); the next dialog's page loads
        ((JavascriptProxy) shadowOf(first).getJavascriptInterface("nativeApp")).closeWindow();
        ShadowLooper.idleMainLooper();
        assertEquals(1, dismissed.size());
        WebView second = loadingView();
        assertEquals("https://act.example/gift?", shadowOf(second).getLastLoadedUrl());
        pageFinishes(second);
        assertTrue(shown().isShown());
        shown().dismiss();
        ShadowLooper.idleMainLooper();
    }

    /** A page that fails to load shows no dialog, and the next web dialog may load at once. */
    @Test
    public void aPageThatFailsShowsNoDialog() throws Exception {
        WebFactory.navigateWebDialog("https://act.example/broken", "", false, false, true);
        WebView broken = loadingView();
        shadowOf(broken).getWebViewClient().onReceivedError(broken, -2, "host lookup", "https://act.example/broken?");
        pageFinishes(broken);
        assertNull(shown());

        WebFactory.navigateWebDialog("https://act.example/next", "", false, false, true);
        WebView next = loadingView();
        assertEquals("https://act.example/next?", shadowOf(next).getLastLoadedUrl());
        pageFinishes(next);
        assertTrue(shown().isShown());
        shown().dismiss();
        ShadowLooper.idleMainLooper();
    }

    /** A waiting page that fails to load shows no dialog; the page waiting after it then loads and shows. */
    @Test
    public void aWaitingPageThatFailsShowsNoDialogAndTheNextOneShows() throws Exception {
        WebFactory.navigateWebDialog("https://act.example/sign", "", false, false, true);
        pageFinishes(loadingView());
        WebFactory.navigateWebDialog("https://act.example/broken", "", false, false, true);
        WebFactory.navigateWebDialog("https://act.example/gift", "", false, false, true);
        shown().dismiss();
        ShadowLooper.idleMainLooper();

        WebView broken = loadingView();
        assertEquals("https://act.example/broken?", shadowOf(broken).getLastLoadedUrl());
        shadowOf(broken).getWebViewClient().onReceivedError(broken, -2, "host lookup", "https://act.example/broken?");
        pageFinishes(broken);
        assertNull(shown());

        WebView gift = loadingView();
        assertEquals("https://act.example/gift?", shadowOf(gift).getLastLoadedUrl());
        pageFinishes(gift);
        assertEquals(gift, shown().getView());
        shown().dismiss();
        ShadowLooper.idleMainLooper();
    }
}
