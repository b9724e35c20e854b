package com.duowan.cydemex.engagement.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.engagement.web.JavascriptProxy;
import com.yy.androidlib.util.notification.NotificationCenter;

import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The room's web container (EvnoDorViewContainer) opens a page in a WebFragment through its default web business. */
@RunWith(RobolectricTestRunner.class)
public class RoomWebContainerTest {

    private ActivityController<FragmentActivity> room;
    private EvnoDorViewContainer container;
    private WebFragment page;
    private WebView web;

    @Before
    public void openAPageInTheRoom() {
        new MainSyncVLModelTask().run();
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
        container = EvnoDorViewContainer.getInstance();
        room.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, container).commitNow();
        container.openWeb("https://act.example/hat", new Param(false, true, "Hat king"));
        ShadowLooper.idleMainLooper();
        page = (WebFragment) container.getChildFragmentManager().findFragmentByTag("DefaultWebViewBusiness");
        web = page.getView().findViewById(R.id.buz_webview);
    }

    @After
    public void leaveTheRoom() {
        room.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    /** The page loads its address with the account's identity and token, and closes itself through nativeApp.closeWindow. */
    @Test
    public void aPageOpensWithTheAccountsTokenAndClosesItself() {
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("https://act.example/hat?identity="));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("&xhWebToken="));
        assertTrue(container.isWebViewShowed());

        ((JavascriptProxy) shadowOf(web).getJavascriptInterface("nativeApp")).closeWindow();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isHidden());
        assertFalse(container.isWebViewShowed());
    }

    /** An app-to-web broadcast from the room's service runs its script in the open page. */
    @Test
    public void anAppToWebBroadcastRunsInThePage() {
        Types.SAppToWebBroadcastInfo info = new Types.SAppToWebBroadcastInfo();
        info.callbackInfo = "refreshRank()";
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.AppToWebNotification.class).onAppToWebNotification(info);
        assertEquals("javascript:eval(\"refreshRank()\")", shadowOf(web).getLastLoadedUrl());

        // a script with quoted text reaches the page as it was sent
        info.callbackInfo = "showTip('ok')";
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.AppToWebNotification.class).onAppToWebNotification(info);
        assertEquals("javascript:eval(\"showTip('ok')\")", shadowOf(web).getLastLoadedUrl());
    }

    /** The room closes its web once: the page is hidden and the container gone; a second close has nothing to close. */
    @Test
    public void theRoomClosesItsWebOnce() {
        assertTrue(container.closeWeb());
        ShadowLooper.idleMainLooper();
        assertTrue(page.isHidden());
        assertEquals(android.view.View.GONE, container.getView().getVisibility());
        assertFalse(container.closeWeb());
    }

    /** A link the page opens (nativeApp.openUrl) opens in the app's web screen, showing the page's title. */
    @Test
    public void aLinkThePageOpensOpensTheWebScreen() {
        ((JavascriptProxy) shadowOf(web).getJavascriptInterface("nativeApp")).openUrl("https://act.example/detail");
        android.content.Intent started = shadowOf(room.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://act.example/detail", started.getStringExtra(WebActivity.URL));
        assertTrue(started.getBooleanExtra(WebActivity.USE_WEB_TITLE, false));
    }
}
