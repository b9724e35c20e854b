package app.web.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.event.args.ShowFullScreenWebviewWithRatioEventArgs;

import com.duowan.cydemex.R;
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.EventBus;
import com.yy.mobile.ui.BaseLinkFragment;

import navigator.WebViewNavigator;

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
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A page the room's web layer opens: the room's web view host (WebViewFragmentImpl, the Darts WebViewHost) asks the
 * host's web view plugin for the page's fragment with the page's options, and the layer shows that fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentImplTest {

    /** The host's web view plugin as the host hands it in: it makes a page fragment for the options it is given. */
    public static class HostPlugin implements WebViewNavigator {
        final List<Bundle> asked = new ArrayList<>();
        final List<Page> made = new ArrayList<>();

        @Override
        public void toRealNameAuth(android.app.Activity activity) {
        }

        @Override
        public Object createWebViewProxy(Context context, String url) {
            return null;
        }

        @Override
        public Object createWebViewProxy(Context context, Bundle options) {
            asked.add(options);
            Page page = new Page();
            made.add(page);
            return page;
        }
    }

    public static class Page extends BaseLinkFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new TextView(inflater.getContext());
        }
    }

    private final HostPlugin plugin = new HostPlugin();
    private ActivityController<WatchLiveActivity> room;

    @Before
    public void openTheRoom() {
        DartsApi.register(WebViewNavigator.class, plugin);
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        Application app = RuntimeEnvironment.getApplication();
        room = Robolectric.buildActivity(WatchLiveActivity.class, WatchLiveActivity.intentOf(app, 1041, 2042)).setup();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void leaveTheRoom() {
        room.destroy();
        Map<?, ?> darts = ReflectionHelpers.getStaticField(DartsApi.class, "sDarts");
        darts.remove(WebViewNavigator.class);
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void aHalfScreenPageShowsTheFragmentTheHostMakesForItsAddress() {
        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new ShowFullScreenWebviewWithRatioEventArgs("https://page.example/half", 0.6f));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1, plugin.asked.size());
        Bundle options = plugin.asked.get(0);
        assertEquals("https://page.example/half", options.getString("yyweburl"));
        assertTrue(options.getBoolean("transparent"));
        assertFalse(options.getBoolean("hasTitle"));
        assertTrue(options.getBoolean("disableRefresh"));
        assertEquals(17, options.getInt("webviewFeature"));

        Page page = plugin.made.get(0);
        assertTrue(page.isAdded());
        assertEquals(R.id.love_webview_fragment1, ((View) page.getView().getParent()).getId());
    }
}
