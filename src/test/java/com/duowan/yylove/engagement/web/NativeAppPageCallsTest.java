package com.duowan.yylove.engagement.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.LatestToast;
import com.duowan.cydemex.engagement.web.WebActivity;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.ixrozo.model.GameLogic;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** A page in the app's web screen calls the page proxy "nativeApp" (JavascriptProxy) that the screen binds on its web view. */
@RunWith(RobolectricTestRunner.class)
public class NativeAppPageCallsTest {

    private ActivityController<WebActivity> controller;
    private JavascriptProxy nativeApp;

    @Before
    public void openAPage() {
        new MainSyncVLModelTask().run();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebFactory.navigateFrom(from, "https://pages.example/act", "act");
        controller = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        nativeApp = (JavascriptProxy) shadowOf((android.webkit.WebView) controller.get().findViewById(R.id.buz_webview))
                .getJavascriptInterface("nativeApp");
    }

    @After
    public void closeThePage() {
        controller.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    /** The page reads the app's version, the channel it is shown in, and (signed out) an empty token. */
    @Test
    public void thePageReadsTheVersionTheChannelAndTheToken() {
        assertEquals("3.9.1", nativeApp.getAppVersion());
        assertEquals(GameLogic.INSTANCE.getSid(), nativeApp.sid());
        assertEquals(GameLogic.INSTANCE.getSubSid(), nativeApp.subSid());
        assertEquals("", nativeApp.getToken());
    }

    /** "call" closes the web screen on top. */
    @Test
    public void callClosesTheWebScreen() {
        nativeApp.call("close");
        assertTrue(controller.get().isFinishing());
    }

    /** openWeb opens the page's (URL-encoded) address in a new web screen. */
    @Test
    public void openWebOpensTheDecodedAddress() {
        nativeApp.openWeb("https%3A%2F%2Fpages.example%2Fnext%3Fa%3D1");
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra(WebActivity.URL);
        assertTrue(url, url.startsWith("https://pages.example/next?a=1"));
    }

    /** The page's WeChat share goes through the share model to the share SDK, whose answer (no WeChat here) shows. */
    @Test
    public void aWeChatShareSaysWeChatIsNotInstalled() {
        nativeApp.nativeShare(1, "Summer event", "Come and see");
        ShadowLooper.idleMainLooper();
        assertEquals("没有安装微信", LatestToast.text());
    }

    /** The page's QQ share passes the SDK's manifest check and goes to QQ, whose answer (no QQ here) shows. */
    @Test
    public void aQqShareReachesQqsAnswer() {
        nativeApp.nativeShare(3, "Summer event", "Come and see");
        ShadowLooper.idleMainLooper();
        assertEquals("分享出现错误", LatestToast.text());
    }

    /** toChannel enters the channel the way a room item does: the first entry asks about the mic on the page first. */
    @Test
    public void toChannelEntersTheChannelWithTheMicTipFirst() {
        nativeApp.toChannel(6200, 6201);
        ShadowLooper.idleMainLooper();
        DialogFragment tip = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("CommonOneSureDialog");
        assertEquals(controller.get().getString(R.string.channel_mic_permission_tip),
                ((TextView) tip.getView().findViewById(R.id.control_msg)).getText().toString());
        tip.dismissAllowingStateLoss();
    }
}
