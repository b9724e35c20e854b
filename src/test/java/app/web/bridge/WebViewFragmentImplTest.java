/*
 * Runs the startup task, fetches both plugin buses and opens a WatchLiveActivity, draining the
 * main looper after setup. The test posts a half-screen page event on the plugin_cydemex bus and
 * runs the looper for one second. Exactly one WebView must then sit under love_webview_fragment1,
 * with the page's URL as its last load, a transparent background and a shown state. Teardown
 * destroys the room and then clears process-wide singletons so the next test opens a fresh room.
 */
package app.web.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.event.args.ShowFullScreenWebviewWithRatioEventArgs;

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

/**
 * A page the room's web layer opens: the room's web view host (WebViewFragmentImpl, the Darts WebViewHost) has the
 * host's web view plugin make the page's fragment from the page's options, and the layer shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentImplTest {

    private ActivityController<WatchLiveActivity> room;

    @Before
    public void openTheRoom() {
        new MainSyncVLModelTask().run();
        // Both plugin buses are fetched before the room opens, and the test's event is later
        // posted on one of them.
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        Application app = RuntimeEnvironment.getApplication();
        room = Robolectric.buildActivity(WatchLiveActivity.class, WatchLiveActivity.intentOf(app, 1041, 2042)).setup();
        // Runs the work the activity's setup posted, so the room is ready before a test posts to
        // it.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void leaveTheRoom() {
        // The activity is destroyed before the process-wide helpers are cleared.
        room.destroy();
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    private static List<WebView> webViews(View view) {
        List<WebView> found = new ArrayList<>();
        // WebView is itself a ViewGroup, so testing it first stops the search from walking into a
        // page's own children.
        if (view instanceof WebView) {
            found.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            // Depth-first over all children, collecting pages from every level below the given
            // view.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(webViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void aHalfScreenPageShowsItsAddressOnAClearPage() {
        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new ShowFullScreenWebviewWithRatioEventArgs("https://page.example/half", 0.6f));
        // idleFor runs tasks delayed up to one second, not only those due now.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Only the room's web container is searched, so exactly one page there is expected.
        List<WebView> pages = webViews(room.get().findViewById(R.id.love_webview_fragment1));
        assertEquals(1, pages.size());
        WebView page = pages.get(0);
        assertEquals("https://page.example/half", Shadows.shadowOf(page).getLastLoadedUrl());
        assertEquals(Color.TRANSPARENT, Shadows.shadowOf(page).getBackgroundColor());
        assertTrue(page.isShown());
    }
}
