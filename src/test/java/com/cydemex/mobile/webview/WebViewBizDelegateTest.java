/*
 * Drives a live-room screen under Robolectric and checks what a page in the room's web layer does
 * when it closes itself. Setup runs the model start task and loads two plugin-bus singletons. It
 * subscribes to app-to-web broadcasts on the bus named plugin_cydemex, builds the room activity
 * for ids 1041 and 2042, and drains the main looper. Each test posts a show-page event on that
 * bus, lets one second pass, counts the web layer's pages, invokes closeWebPage through the UI API
 * module and counts again. The broadcast list then tells whether closing asked the pages to
 * refresh.
 */
package com.cydemex.mobile.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.event.args.AppToWebBroadcastEventArgs;
import app.event.args.ShowFullScreenWebviewWithRatioEventArgs;
import app.event.args.ShowRedDiamondWebViewEventArgs;

import com.cydemex.dreamer.host.ZwTopComponent;
import com.duowan.cydemex.R;
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** A page in the room's web layer that closes itself (ui.closeWebPage): the red-diamond page closes and tells the pages to refresh the recharge; another page just closes. */
@RunWith(RobolectricTestRunner.class)
public class WebViewBizDelegateTest {

    /**
     * Built and set up before each test and destroyed after it.
     */
    private ActivityController<WatchLiveActivity> room;
    /**
     * Commands of the broadcasts seen since setup; JUnit makes a new instance per test, so each
     * test starts with an empty list.
     */
    private final List<String> broadcasts = new ArrayList<>();
    /**
     * Disposed in teardown so the bus stops adding to this instance's list.
     */
    private Disposable listening;
    private EventBus plugin;

    @Before
    public void openTheRoom() {
        new MainSyncVLModelTask().run();
        // The results are discarded; these calls only make sure both singletons exist before the
        // bus lookup below.
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        plugin = (EventBus) EventApi.getPluginBus("plugin_cydemex");
        // Subscribing before the room is built means a broadcast sent while the room starts would
        // count too.
        listening = plugin.register(AppToWebBroadcastEventArgs.class).subscribe(e -> broadcasts.add(e.command));
        Application app = RuntimeEnvironment.getApplication();
        room = Robolectric.buildActivity(WatchLiveActivity.class, WatchLiveActivity.intentOf(app, 1041, 2042)).setup();
        // Runs the queued main-thread work so the room's fragments exist before pages() walks
        // them.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void leaveTheRoom() {
        listening.dispose();
        room.destroy();
        // These singletons outlive the destroyed activity, so they are cleared here by hand.
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    /** The pages that the room's web layer shows. */
    private ViewGroup pages() {
        // Walks fixed positions: the first fragment is the template, and its first child holds the
        // layers. A changed fragment order breaks this with an index or cast error.
        Fragment template = room.get().getSupportFragmentManager().getFragments().get(0);
        List<Fragment> layers = template.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        // findFirst().get() throws if no layer is a ZwTopComponent; the web manager is the child
        // fragment in notify_webview_layout.
        EvnoDorComponentManager web = (EvnoDorComponentManager) layers.stream().filter(ZwTopComponent.class::isInstance).findFirst().get()
                .getChildFragmentManager().findFragmentById(R.id.notify_webview_layout);
        return web.requireView().findViewById(R.id.cydemex_web_manager_content);
    }

    private static void settle() {
        // Advances the looper clock by one second so posted and delayed page work runs.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void thePageClosesItself() {
        // handled is true when the module takes closeWebPage with an empty JSON object.
        assertTrue(CydeMexUiApiModule.sharedInstance().invoke("closeWebPage", "{}", null).handled);
        settle();
    }

    @Test
    public void theRedDiamondPageClosesAndAsksThePagesToRefreshTheRecharge() {
        plugin.post(new ShowRedDiamondWebViewEventArgs("https://page.example/diamond"));
        settle();
        // One child: the red-diamond page is the only page shown.
        assertEquals(1, pages().getChildCount());

        thePageClosesItself();
        assertEquals(0, pages().getChildCount());
        assertEquals(1, broadcasts.size());
        // The command is also the assertion message, so a failure shows what was sent.
        assertTrue(broadcasts.get(0), broadcasts.get(0).contains("onRechargeRedDiamond"));
    }

    @Test
    public void anotherPageJustCloses() {
        // 0.6f is the ratio that goes with the full-screen page.
        plugin.post(new ShowFullScreenWebviewWithRatioEventArgs("https://page.example/half", 0.6f));
        settle();
        assertEquals(1, pages().getChildCount());

        thePageClosesItself();
        assertEquals(0, pages().getChildCount());
        // Closing a page other than the red-diamond one sends no broadcast.
        assertTrue(broadcasts.isEmpty());
    }
}
