/*
 * Drives a room through Robolectric from a channel-join intent to its destruction, and checks what
 * a registered channel-life callback records along the way. Setup creates the models, calls get()
 * on both plug-in buses and restarts the game SDK before the callback is registered with GameApi's
 * channel API. The test builds WatchLiveActivity from the intent that was started, idles the main
 * looper, and checks both the callback's log and the current channel info. It does this once after
 * the join and again after the activity is destroyed. Teardown destroys the room if it is still
 * alive, unregisters the callback, and releases the template's models, observers and the SDK.
 */
package com.cydemex.dreamer.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import app.gameapi.GameApi;

import com.cydemex.gameapi.service.ChannelLifeCallback;
import com.duowan.cydemex.gamesdk.GameSdkHelper;
import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.garvato.core.live.livecore.JoinChannelIntent;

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

import java.util.ArrayList;
import java.util.List;

/** A channel jump joins the room's channel: the games in the room hear the join with its ids, and the leave when the room closes. */
@RunWith(RobolectricTestRunner.class)
public class RoomChannelJoinTest {
    /**
     * Records events as "join top sub" or "leave top sub" in the order they arrive; the assertions
     * compare the list's toString, so order matters.
     */
    private final List<String> seen = new ArrayList<>();
    private final ChannelLifeCallback games = new ChannelLifeCallback() {
        @Override
        public void onJoinChannelSuccess(long topSid, long ssid, boolean isCreateRole) {
            seen.add("join " + topSid + " " + ssid);
        }

        // Template creation is not recorded, so the expected log holds only joins and leaves.
        @Override
        public void onLiveTemplateCreate() {
        }

        @Override
        public void onLeaveChannel(long topSid, long ssid) {
            seen.add("leave " + topSid + " " + ssid);
        }
    };
    private ActivityController<WatchLiveActivity> room;

    @Before
    public void startTheGames() {
        new MainSyncVLModelTask().run();
        // The value each get() returns is discarded.
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        // the plug-in entry's init loads the game SDK (earlier tests may have handed GameApi hosts of their own)
        GameSdkHelper.INSTANCE.release();
        GameSdkHelper.INSTANCE.init();
        GameSdkHelper.INSTANCE.start();
        // The same instance is unregistered in teardown, which is why it is a field and not built
        // inline.
        GameApi.INSTANCE.getChannelApi().registerChannelLifeCallback(games);
    }

    @After
    public void leave() {
        // The test normally destroys the room itself; this guard covers a test that failed before
        // building it (null) or before destroying it.
        if (room != null && !room.get().isDestroyed()) {
            room.pause().stop().destroy();
        }
        GameApi.INSTANCE.getChannelApi().unRegisterChannelLifeCallback(games);
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void theRoomJoinsItsChannelAndClosingItLeavesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // setNewTask(true) is needed because an activity started from an application context, not
        // an activity, must run in a new task; Robolectric only records the start, and the next
        // line takes the intent back.
        JoinChannelIntent.of(1041, 2042).setNewTask(true).build().start(app);
        Intent jump = Shadows.shadowOf(app).getNextStartedActivity();
        room = Robolectric.buildActivity(WatchLiveActivity.class, jump).setup();
        // Runs the posted work so the join callback has fired before the log is read.
        ShadowLooper.idleMainLooper();
        // The ids arrive as top sid then sub sid, in the same order as the JoinChannelIntent.of
        // arguments.
        assertEquals("[join 1041 2042]", seen.toString());
        // The current channel now holds the sub sid from the jump.
        assertEquals(2042, ChannelApi.get().getCurrentChannelInfo().subSid);

        room.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertEquals("[join 1041 2042, leave 1041 2042]", seen.toString());
        // After leaving, the current channel info's topSid is expected to be back at 0.
        assertEquals(0, ChannelApi.get().getCurrentChannelInfo().topSid);
    }
}
