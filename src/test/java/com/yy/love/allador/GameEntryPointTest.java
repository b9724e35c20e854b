/*
 * Builds a bare FragmentActivity, has GameEntryDelegate lay out play type 7 in a container, and
 * drives the resulting fight and compere fragments. Seats are fed either by dispatching
 * AllaDorKeyInfo through AllaDorKeyInfoNotifier or by passing serialized packets to
 * AllaDorModel2.onReceive, and after each step the main looper is idled before views or fragments
 * are checked. Models are created before each test; after each one the room's activity is taken to
 * the end of its lifecycle and shared notifier and game SDK state is released. The statistics
 * check reads the statistics SDK's private report list by reflection.
 */
package com.yy.love.allador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.biz.love.pk.PKAvatar;
import com.cydemex.mobile.dispatch.GameEntryDelegate;
import com.cydemex.mobile.media.video.CydeMexCompereMicPageComponent;
import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.allador.AllaDorKeyInfoNotifier;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.love.allador.view.component.FightComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.proto.BundleMessage;
import app.proto.ChannelKeyInfo;
import app.proto.GuestInfo;
import app.proto.PunishmentResult;

import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp;
import com.duowan.cydemex.playmodel.allador.AllaDorModel2;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.love.allador.view.component.FightResultComponent;

import com.yy.hiidostatis.api.WellatoSDK;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowSystemClock;

import packet.PacketBuilder;
import proto.AllaDorKeyInfo;

/** Play type 7 (the fight): the room's entry delegate lays out the compere page and the fight's seats, which follow the fight's key info. */
@RunWith(RobolectricTestRunner.class)
public class GameEntryPointTest {

    @Before
    public void createTheModels() {
        // Runs the model task on the test thread, so models such as AllaDorModel2, later fetched
        // from LoveModelManager, are there before a room is built.
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        // Both plugin buses are fetched and the results dropped; only what the get calls set up
        // matters.
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
    }

    private org.robolectric.android.controller.ActivityController<FragmentActivity> room;

    @After
    public void dropTheProgramsObservers() {
        // the fight component hears the key info notifier until its room closes
        if (room != null) room.pause().stop().destroy();
        // Clears the notification center's observers and releases the game SDK helper after the
        // activity is destroyed, so the next test begins without them.
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void playTypeSevenSeatsTheGuestsOfBothTeams() {
        FragmentActivity activity = (room = Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FragmentManager fragments = activity.getSupportFragmentManager();
        // 7 picks the fight layout; the delegate adds its fragments to the given manager, which is
        // then flushed and the looper idled so the fragments and their views exist for the checks.
        new GameEntryDelegate().reloadEntryView(activity.getLayoutInflater(), container, 7, fragments, null);
        fragments.executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertTrue(fragments.findFragmentById(R.id.zw_love_video_container) instanceof CydeMexCompereMicPageComponent);
        assertTrue(fragments.findFragmentById(R.id.zw_love_seat_container) instanceof FightComponent);

        AllaDorKeyInfo keyInfo = new AllaDorKeyInfo();
        keyInfo.leftGuestInfo = new GuestInfo[]{guest(101L)};
        keyInfo.rightGuestInfo = new GuestInfo[]{guest(0L), guest(202L)};
        AllaDorKeyInfoNotifier.INSTANCE.dispatchKeyInfoChanged(keyInfo);
        ShadowLooper.idleMainLooper();

        // the left team takes seats 1 to 4, the right team seats 5 to 8, in the key info's order
        assertEquals(101L, ((PKAvatar) container.findViewById(R.id.pk_seat1)).getUid());
        // Seats follow array index even when a uid is 0: right [0, 202] gives seat 5 uid 0 and
        // seat 6 uid 202, while left [101] gives seat 1 uid 101.
        assertEquals(0L, ((PKAvatar) container.findViewById(R.id.pk_seat5)).getUid());
        assertEquals(202L, ((PKAvatar) container.findViewById(R.id.pk_seat6)).getUid());
    }

    /** A seat that passes from a guest to a new guest not yet in the user cache drops the previous name; empty seats keep their label. */
    @Test
    public void aNewUncachedGuestDoesNotKeepThePreviousNameAndEmptySeatsStayEmpty() {
        FragmentActivity activity = (room = Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FragmentManager fragments = activity.getSupportFragmentManager();
        new GameEntryDelegate().reloadEntryView(activity.getLayoutInflater(), container, 7, fragments, null);
        fragments.executePendingTransactions();
        ShadowLooper.idleMainLooper();

        AllaDorKeyInfo first = new AllaDorKeyInfo();
        first.leftGuestInfo = new GuestInfo[]{guest(101L)};
        AllaDorKeyInfoNotifier.INSTANCE.dispatchKeyInfoChanged(first);
        ShadowLooper.idleMainLooper();
        PKAvatar seat1 = container.findViewById(R.id.pk_seat1);
        // 101's nick has come
        seat1.setName("Alice");
        // The second key info moves seat 1 from 101 to 303 and still leaves the right team empty.
        AllaDorKeyInfo second = new AllaDorKeyInfo();
        second.leftGuestInfo = new GuestInfo[]{guest(303L)};
        AllaDorKeyInfoNotifier.INSTANCE.dispatchKeyInfoChanged(second);
        ShadowLooper.idleMainLooper();

        // The same PKAvatar view is reused for the new guest: its uid changes and the name set for
        // the earlier guest must not remain.
        assertEquals(303L, seat1.getUid());
        assertNotEquals("Alice", seat1.getName());
        // Seat 5 had no guest in either key info, so it shows the empty-seat string.
        assertEquals(activity.getString(R.string.cydemex_empty_seat), ((PKAvatar) container.findViewById(R.id.pk_seat5)).getName());
    }

    @Test
    public void theFightsEndInTheModelsKeyInfoShowsTheResult() {
        FragmentActivity activity = (room = Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FragmentManager fragments = activity.getSupportFragmentManager();
        new GameEntryDelegate().reloadEntryView(activity.getLayoutInflater(), container, 7, fragments, null);
        fragments.executePendingTransactions();
        ShadowLooper.idleMainLooper();
        // Kept to look in its child fragment manager once the result should be shown.
        FightComponent fight = (FightComponent) fragments.findFragmentById(R.id.zw_love_seat_container);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));

        // the fight service's key info: the fight runs (2), then its punishment stage (3) ends it
        AllaDorModel2 model = LoveModelManager.getModel2(AllaDorModel2.class);
        // Two packets with rising server times carry status 2 and then status 3, and the result
        // fragment is checked after the second.
        model.onReceive(SvcApp.AllaDor.getAppid(), fightKeyInfo(1L, 2));
        model.onReceive(SvcApp.AllaDor.getAppid(), fightKeyInfo(2L, 3));
        ShadowLooper.idleMainLooper();

        assertTrue(fight.getChildFragmentManager().findFragmentByTag("fight_result") instanceof FightResultComponent);
        // Called after the assertion has passed, to clear the state the two packets left in the
        // model.
        model.reset();
    }

    /** In the fight's punishment stage a tap on the panel's time is counted: event 52701, label 0153, through the game SDK's statistics and the statistic core to the statistics SDK. */
    @Test
    public void aTapOnThePunishmentStageIsCounted() throws Exception {
        FragmentActivity activity = (room = Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FragmentManager fragments = activity.getSupportFragmentManager();
        new GameEntryDelegate().reloadEntryView(activity.getLayoutInflater(), container, 7, fragments, null);
        fragments.executePendingTransactions();
        ShadowLooper.idleMainLooper();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        AllaDorModel2 model = LoveModelManager.getModel2(AllaDorModel2.class);
        model.onReceive(SvcApp.AllaDor.getAppid(), fightKeyInfo(1L, 2));
        model.onReceive(SvcApp.AllaDor.getAppid(), fightKeyInfo(2L, 3));
        ShadowLooper.idleMainLooper();

        // Counting the reports before the tap lets the check look only at what the tap added.
        int before = reports().size();
        container.findViewById(R.id.tv_battle_time).performClick();
        ShadowLooper.idleMainLooper();
        List<String> sent = reports();
        sent = sent.subList(before, sent.size());
        // Reset before the assertion, so it runs whatever the outcome.
        model.reset();
        // Matches any report with a numeric field between times and the event id and label; on
        // failure the message lists every new report.
        assertTrue(sent.toString(), sent.stream().anyMatch(r -> r.matches("times \\d+ 52701 0153")));
    }

    /** The compere page's view made anew (detached and attached again) still opens the compere's card on a seat tap. */
    @Test
    public void theComperePagesSeatsStayTappableAfterItsViewIsMadeAnew() {
        FragmentActivity activity = (room = Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FragmentManager fragments = activity.getSupportFragmentManager();
        new GameEntryDelegate().reloadEntryView(activity.getLayoutInflater(), container, 7, fragments, null);
        fragments.executePendingTransactions();
        ShadowLooper.idleMainLooper();
        CydeMexCompereMicPageComponent page = (CydeMexCompereMicPageComponent) fragments.findFragmentById(R.id.zw_love_video_container);

        // commitNow on detach then attach destroys the page's view and creates a new one on the
        // same fragment instance.
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        ShadowLooper.idleMainLooper();

        // The new view's seats must again carry click listeners.
        assertTrue(page.requireView().findViewById(R.id.top_view).hasOnClickListeners());
        assertTrue(page.requireView().findViewById(R.id.video_container2).hasOnClickListeners());
    }

    /**
     * Reads the private mReports list by reflection and copies it while holding the SDK instance's
     * monitor, so later reports don't alter the snapshot.
     */
    @SuppressWarnings("unchecked")
    private static List<String> reports() throws Exception {
        Field field = WellatoSDK.class.getDeclaredField("mReports");
        field.setAccessible(true);
        synchronized (WellatoSDK.instance()) {
            return new ArrayList<>((List<String>) field.get(WellatoSDK.instance()));
        }
    }

    /**
     * Builds one AllaDorModel2 input: a key info with the given status, a start time of now in
     * seconds, duration 300, guest 101 on the left and a punishment result of -1, wrapped as a key
     * info broadcast in a BundleMessage that carries serverTime and packed by PacketBuilder under
     * 300.
     */
    private static byte[] fightKeyInfo(long serverTime, int status) {
        AllaDorKeyInfo keyInfo = new AllaDorKeyInfo();
        keyInfo.status = status;
        keyInfo.startTime = (int) (System.currentTimeMillis() / 1000);
        keyInfo.duration = 300;
        keyInfo.leftGuestInfo = new GuestInfo[]{guest(101L)};
        keyInfo.matchedInfo = new ChannelKeyInfo();
        keyInfo.punishmentResult = new PunishmentResult();
        keyInfo.punishmentResult.result = -1;
        BundleMessage message = new BundleMessage();
        message.uint32Field1 = 300;
        message.int64Field5 = serverTime;
        message.keyInfoBroadcast = new BundleMessage.KeyInfoMsg();
        message.keyInfoBroadcast.keyInfo = keyInfo;
        return new PacketBuilder().build(300, MessageNano.toByteArray(message));
    }

    /**
     * Only the uid is set; every other field keeps its default.
     */
    private static GuestInfo guest(long uid) {
        GuestInfo guest = new GuestInfo();
        guest.uid = uid;
        return guest;
    }
}
