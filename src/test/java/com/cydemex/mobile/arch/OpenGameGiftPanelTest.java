/*
 * Checks under Robolectric that a gift panel opened while an open game holds the room's container
 * hides its mic row's all-mic button. Setup runs the main sync model task, fetches both plugin
 * buses and builds and idles a WatchLiveActivity from intentOf(app, 1041, 2042). The test posts an
 * OpenGameLoadEvent on the plugin_cydemex bus, adds the gift panel wrapper, posts a
 * ShowGiftPanelEvent and searches the decor view for the row. Teardown destroys the room and
 * clears the open-game container, the live template, the notification observers and the game SDK,
 * so later tests start without them.
 */
package com.cydemex.mobile.arch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import app.game.model.OpenGameLoadEvent;
import appevent.ShowGiftPanelEvent;

import com.cydemex.dreamer.quadelio.CydaRixComponentWrapper;
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.EventBus;
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardListView;
import com.yy.mobile.plugin.fennero.ui.service.OpenGameService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** An open game in the room (the room's top layer hands over its container): the gift panel's mic row leaves out its all-mic button. */
@RunWith(RobolectricTestRunner.class)
public class OpenGameGiftPanelTest {

    private ActivityController<WatchLiveActivity> room;

    @Before
    public void openTheRoom() {
        new MainSyncVLModelTask().run();
        // Both plugin buses are fetched once before the activity is built; the returned values are
        // not kept.
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        Application app = RuntimeEnvironment.getApplication();
        room = Robolectric.buildActivity(WatchLiveActivity.class, WatchLiveActivity.intentOf(app, 1041, 2042)).setup();
        // Runs the main looper's queued work so the room's setup is finished before the test posts
        // any event.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void leaveTheRoom() {
        room.destroy();
        // The container is held by a singleton, so without this reset it would carry into the next
        // test.
        OpenGameService.INSTANCE.setOpenGameContainer(null);
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    /**
     * Depth-first search of the view tree: it returns the view itself if it is a
     * MicRewardListView, otherwise the first match among its children in child order, or null when
     * the tree holds none.
     */
    private static MicRewardListView micRow(View view) {
        if (view instanceof MicRewardListView) {
            return (MicRewardListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MicRewardListView row = micRow(((ViewGroup) view).getChildAt(i));
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    @Test
    public void theGiftPanelOpenedDuringAnOpenGameHidesTheAllMicButton() {
        // the open game starts: the room's top layer hands its middle container over
        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new OpenGameLoadEvent(true));
        // Lets the event's main-thread handlers run before the container is checked.
        ShadowLooper.idleMainLooper();
        assertNotNull(OpenGameService.INSTANCE.getOpenGameContainer());

        // the room's gift panel comes in (its lazy layer) and opens
        room.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CydaRixComponentWrapper()).commitNow();
        EventBus.getInstance().post(new ShowGiftPanelEvent(42L, 0, 20L));
        ShadowLooper.idleMainLooper();
        // The search starts at the decor view, so the row is found wherever the panel's layout
        // puts it; null here means the panel never built the row.
        MicRewardListView row = micRow(room.get().getWindow().getDecorView());
        assertNotNull(row);
        assertFalse(row.getAllMicViewVisible());
    }
}
