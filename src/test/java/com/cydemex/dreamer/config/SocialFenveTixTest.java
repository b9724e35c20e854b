/*
 * Checks the room UI that a channel jump builds inside WatchLiveActivity, with Robolectric running
 * the activity and its fragments. Each test opens a room with its own channel ids and then walks
 * the fragment tree. The activity's first fragment is the template, the template's first child is
 * the component container, and the container's children are the room's layers. The tests compare
 * those layers with the component list the factory keeps for LoveRoomBaseConfig2, check the swipe
 * states raised by panel events on the plug-in bus, and check how the web layer handles a page
 * request and close-all. Teardown destroys the activity and the template's models, clears
 * observers and releases the game SDK.
 */
package com.cydemex.dreamer.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cydemex.dreamer.host.ZwTopComponent;
import com.cydemex.dreamer.mainscene.ZwMainSceneContainer;
import com.cydemex.mobile.webview.EvnoDorComponentManager;
import com.duowan.cydemex.R;
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity;
import com.duowan.mobile.basemedia.watchlive.template.container.CydeMexRoomComponentContainer;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.garvato.core.live.livecore.JoinChannelIntent;
import com.yy.dreamer.usercard.ChannelUserCard;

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

import java.util.List;

import dreamer.factory.ComponentsFactoryImpl;

/** A channel jump opens the host's watch-live screen, which shows the room class the plug-in's entry upgraded the template to. */
@RunWith(RobolectricTestRunner.class)
public class SocialFenveTixTest {
    /**
     * Set by every test and destroyed in teardown.
     */
    private ActivityController<WatchLiveActivity> room;

    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
    }

    @After
    public void leaveTheRoom() {
        room.destroy();
        // the room's channel is left too, as the program does on leaving: its models (created by the room's start) are destroyed
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy();
        // Clears the notification center's observers so none of them carry into the next test.
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void aChannelJumpShowsTheLoveRoomWithItsListedComponentsAndMainScene() {
        Application app = RuntimeEnvironment.getApplication();
        JoinChannelIntent.of(1001, 2002).setNewTask(true).build().start(app);
        Intent jump = Shadows.shadowOf(app).getNextStartedActivity();
        // Confirms the jump targets WatchLiveActivity before that activity is built from the same
        // intent.
        assertEquals(WatchLiveActivity.class.getName(), jump.getComponent().getClassName());
        room = Robolectric.buildActivity(WatchLiveActivity.class, jump).setup();
        ShadowLooper.idleMainLooper();

        // At each level, index 0 is taken as the only child: first the template, then the
        // container, then the container's layers.
        Fragment template = room.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(template instanceof SocialFenveTix);
        CydeMexRoomComponentContainer container = (CydeMexRoomComponentContainer) template.getChildFragmentManager().getFragments().get(0);
        // The container gets the top sid (1001), not the sub sid 2002, as its channel_sid
        // argument.
        assertEquals(1001, container.requireArguments().getLong("channel_sid"));
        // the plug-in config's presenter took the room: it shows user cards its own way while the room is open
        assertNotNull(ChannelUserCard.hook.getInfoApplier());
        List<Fragment> layers = container.getChildFragmentManager().getFragments();
        ComponentsFactoryImpl factory = new ComponentsFactoryImpl();
        // Fills the factory's map; it is then read for the component classes listed under
        // LoveRoomBaseConfig2.
        factory.initClzMap();
        for (Object componentClass : factory.getComponentListMap().get(LoveRoomBaseConfig2.class)) {
            // Each listed class must match exactly one layer, so a missing or duplicated layer
            // fails; the class name is used as the failure message.
            assertEquals(componentClass.toString(), 1, layers.stream().filter(((Class<?>) componentClass)::isInstance).count());
        }
        // The main scene is not in the listed classes, so it is counted on its own in the same
        // way.
        assertEquals(1, layers.stream().filter(ZwMainSceneContainer.class::isInstance).count());
        // the top layer's web layer found its container in the top layer's view
        FragmentManager top = layers.stream().filter(ZwTopComponent.class::isInstance).findFirst().get().getChildFragmentManager();
        assertTrue(top.findFragmentById(R.id.notify_webview_layout) instanceof EvnoDorComponentManager);
    }

    @Test
    public void anOpenBeautifyOrLinkPanelStopsSwipingToAnotherRoomAndItsClosingAllowsItAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // intentOf builds the room's intent directly and skips the jump path that the first test
        // covers.
        room = Robolectric.buildActivity(WatchLiveActivity.class, WatchLiveActivity.intentOf(app, 1011, 2012)).setup();
        ShadowLooper.idleMainLooper();
        List<Boolean> swiping = new java.util.ArrayList<>();
        // The subscription starts after the room is set up, so only swipe states that follow the
        // posts below are recorded.
        io.reactivex.disposables.Disposable sub = com.yy.mobile.EventBus.getDefault()
                .register(com.yy.core.channelslip.SwipeStateEvent.class).subscribe(e -> swiping.add(e.isEnabled()));
        // the room's panels tell the plug-in's bus when they open and close
        com.yy.mobile.EventBus panels = (com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("plugin_cydemex");
        // The beautify panel opens and then closes, and then the link panel opens; the expected
        // swipe states are false, true, false, one for each post.
        panels.post(new app.message.EnabledHolder(true));
        panels.post(new app.message.EnabledHolder(false));
        panels.post(new app.live.event.LinkReqControlPanelEvent(true));
        ShadowLooper.idleMainLooper();
        // Disposed before the assertion so that no later event can add to the list.
        sub.dispose();
        assertEquals("[false, true, false]", swiping.toString());
    }

    @Test
    public void aRedDiamondPageAskedForInTheRoomOpensHalfScreenInTheWebLayerAndCloseAllEmptiesIt() {
        Application app = RuntimeEnvironment.getApplication();
        room = Robolectric.buildActivity(WatchLiveActivity.class, WatchLiveActivity.intentOf(app, 1031, 2032)).setup();
        ShadowLooper.idleMainLooper();
        Fragment template = room.get().getSupportFragmentManager().getFragments().get(0);
        List<Fragment> layers = template.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        FragmentManager top = layers.stream().filter(ZwTopComponent.class::isInstance).findFirst().get().getChildFragmentManager();
        // The web layer is the fragment placed at notify_webview_layout inside the top layer.
        EvnoDorComponentManager web = (EvnoDorComponentManager) top.findFragmentById(R.id.notify_webview_layout);
        com.yy.mobile.EventBus plugin = (com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("plugin_cydemex");
        plugin.post(new app.event.args.ShowRedDiamondWebViewEventArgs("https://page.example/diamond"));
        // Advances the clock by a whole second, so work posted with a delay runs as well as work
        // already pending.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        com.cydemex.mobile.webview.EvnoDorComponentWrapper page = (com.cydemex.mobile.webview.EvnoDorComponentWrapper) web.getChildFragmentManager().getFragments().stream()
                .filter(com.cydemex.mobile.webview.EvnoDorComponentWrapper.class::isInstance).findFirst().get();
        assertEquals("https://page.example/diamond", page.getOptions().getUrl());
        // A red diamond request opens as a half-screen page.
        assertEquals(com.duowan.lovebase.widget.webview.YYLoveWebWinType.HalfScreenWeb, page.getOptions().getWinType());
        android.view.ViewGroup pages = web.requireView().findViewById(R.id.cydemex_web_manager_content);
        // Exactly one page view sits in the web layer's content group.
        assertEquals(1, pages.getChildCount());
        // closing all pages empties the web layer
        plugin.post(new eventargs.CloseAllWebEventArgs());
        // Runs the close handling before the page views are counted again.
        ShadowLooper.idleMainLooper();
        assertEquals(0, pages.getChildCount());
    }
}
