/*
 * Exercises LinkMicBridge as served by the Darts registry in a signed-in Robolectric setup.
 * @Before points GlobalAppManager at the test application, registers YYActivityManager for
 * activity callbacks, creates the models and signs in. It initialises Darts with the generated
 * factory if no LinkMicBridge is registered yet, then builds an activity. One test listens on
 * EventBus for ShowCardEvent while tapping seats; the other drives the audio punishment through
 * the game SDK helper and reads the voice changer's model. @After undoes these steps: activity,
 * lifecycle callbacks, login and notification observers.
 */
package com.cydemex.dreamer.live;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import cardevent.ShowCardEvent;

import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.mobile.dispatcher.newmultivideo.SeatRole;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.apt.darts.dreamerloveimpl$$$DartsFactory$$$proxy;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.util.activity.YYActivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import linkmic.LinkMicBridge;

/** The host's new multi-video room hands a tap on a guest's seat to the love plugin's link-mic bridge, which asks the room for that guest's card (the host's friend template shows it). */
@RunWith(RobolectricTestRunner.class)
public class LinkMicBridgeTest {

    private ActivityController<FragmentActivity> room;

    @Before
    public void openTheRoom() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(YYActivityManager.INSTANCE);
        new MainSyncVLModelTask().run();
        SignIn.byPhone("13800000073");
        // The Darts registry outlives a single test, so init runs only while the bridge is not yet
        // registered.
        if (DartsApi.getDartsNullable(LinkMicBridge.class) == null) {
            DartsApi.init(new dreamerloveimpl$$$DartsFactory$$$proxy());
        }
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void leave() {
        room.pause().stop().destroy();
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(YYActivityManager.INSTANCE);
        LoginApi.INSTANCE.logout();
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void aTapOnAGuestsSeatAsksForThatGuestsCard() {
        List<ShowCardEvent> cards = new ArrayList<>();
        // Subscribing before the taps collects every ShowCardEvent they post; disposing before the
        // assertion keeps later posts out of the list.
        Disposable listening = com.yy.mobile.EventBus.getDefault().register(ShowCardEvent.class).subscribe(cards::add);
        LinkMicBridge bridge = DartsApi.getDartsNullable(LinkMicBridge.class);
        // an empty seat (uid 0) has no card
        bridge.showGuestUserCard(0L, true, false, SeatRole.GUEST, null);
        // A real guest uid yields exactly one event, whose toString shows uid 4343 and type 1.
        bridge.showGuestUserCard(4343L, true, false, SeatRole.GUEST, null);
        // Lets any posting scheduled on the main looper run before the listener is disposed.
        ShadowLooper.idleMainLooper();
        listening.dispose();
        assertEquals("[ShowCardEvent(uid=4343, type=1)]", cards.toString());
    }

    /** The host's mic punishment on the user changes their voice through the live anchor SDK; the host's stop restores it. */
    @Test
    public void theHostsMicPunishmentChangesTheVoiceUntilItStops() {
        // init followed by start loads the game SDK that serves the VoiceChangerApi; release in
        // the finally block undoes it for other tests.
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.init();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.start();
        try {
            LinkMicBridge bridge = DartsApi.getDartsNullable(LinkMicBridge.class);
            // The served VoiceChangerApi is cast to HostVoiceChanger so the test can read its
            // current model.
            com.yy.dreamer.plugin.liveanchorapi.HostVoiceChanger voice = (com.yy.dreamer.plugin.liveanchorapi.HostVoiceChanger)
                    DartsApi.getDartsNullable(com.yy.dreamer.plugin.liveanchorapi.VoiceChangerApi.class);
            // the seat's punishment type 2 is the live SDK's voice model 4
            bridge.startAudioPunishment(2, 30L);
            assertEquals(4, voice.getModel());

            // Stopping the punishment returns the model to 0.
            bridge.stopAudioPunishment();
            assertEquals(0, voice.getModel());
        } finally {
            com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
        }
    }
}
