/*
 * Opens a live WatchLiveActivity for channel 1041, 2042 and calls the shared "cydemex" module
 * while the room runs, checking the effect inside the room's web layer rather than on the bus
 * alone. Set-up runs the model task, gets both PluginBus instances, builds the activity and idles
 * the main looper. Tear-down releases the module, destroys the room and clears the live template,
 * notification observers and game helper, so nothing carries into the next test.
 */
package com.cydemex.mobile.webview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.event.args.RedPacketRemainEvent;

import com.cydemex.dreamer.host.ZwTopComponent;
import com.duowan.cydemex.R;
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.EventBus;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A room page's "cydemex" calls as the open room handles them: its web layer (WebViewBizDelegate) opens the page asked for and passes the room's pushes back. */
@RunWith(RobolectricTestRunner.class)
public class RoomPageCallsTest {

    private ActivityController<WatchLiveActivity> room;
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private final IApiModule.Callback page = answers::add;

    @Before
    public void openTheRoom() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        Application app = RuntimeEnvironment.getApplication();
        room = Robolectric.buildActivity(WatchLiveActivity.class, WatchLiveActivity.intentOf(app, 1041, 2042)).setup();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void leaveTheRoom() {
        CydeMexApiModule.sharedInstance().release();
        room.destroy();
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    /** The pages that the room's web layer shows. */
    private ViewGroup pages() {
        // The path is fixed. The activity's first fragment is the template, and its first child
        // holds the layers. Among those layers, the ZwTopComponent holds the web manager at
        // notify_webview_layout. If no layer is a ZwTopComponent, findFirst().get() throws
        // NoSuchElementException.
        Fragment template = room.get().getSupportFragmentManager().getFragments().get(0);
        List<Fragment> layers = template.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        EvnoDorComponentManager web = (EvnoDorComponentManager) layers.stream().filter(ZwTopComponent.class::isInstance).findFirst().get()
                .getChildFragmentManager().findFragmentById(R.id.notify_webview_layout);
        return web.requireView().findViewById(R.id.cydemex_web_manager_content);
    }

    private static void settle() {
        // A second of looper time lets posted and delayed work in the room finish before anything
        // is counted.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** rechargeRedDiamond opens the lottery page in the room's web layer. */
    @Test
    public void rechargeRedDiamondOpensTheLotteryPageInTheRoom() {
        // No page is shown before the call, so the single child afterwards can only come from
        // rechargeRedDiamond.
        assertEquals(0, pages().getChildCount());
        CydeMexApiModule.sharedInstance().invoke("rechargeRedDiamond", "{}", page);
        settle();
        assertEquals(1, pages().getChildCount());
        assertEquals(1, answers.size());
    }

    /** The room's red packet countdown reaches the page that asked for it (queryRedPacketsRemain). */
    @Test
    public void theRoomsRedPacketCountdownReachesThePage() {
        CydeMexApiModule.sharedInstance().invoke("queryRedPacketsRemain", "{}", page);
        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new RedPacketRemainEvent(12));
        settle();
        assertEquals("['{\"remain\":12}']", answers.toString());
    }
}
