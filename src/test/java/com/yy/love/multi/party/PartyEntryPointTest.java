/*
 * Checks what the multi-party room (play type 8) shows and sends once its entry is loaded: the
 * seat grid, gift-panel seat marks, the countdown clock, the candidate panel and its join button,
 * and the join request sent to the video dating service. Each test first calls
 * openThePartyWithGuests. That loads the entry into a fresh activity, checks both components,
 * creates the party model, broadcasts key info with guest 101 at position 1, an empty seat 2 and
 * guest 303 at position 3, and lays out the grid. Tests then push packets into the party or
 * countdown model, or tap views, and read the views back. Tests that use the candidate panel's
 * join button must pair theCandidatePanelsJoinButton with leaveTheCandidatePanel, because the
 * first overwrites the game center's key info and signs in, and the second restores the key info
 * and signs out.
 */
package com.yy.love.multi.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.proto.CountdownInfo;
import app.proto.KeyInfo2;
import app.proto.KeyInfoErrorResult;
import app.proto.ProtoEnvelope;
import app.proto.VideoDatingGuest;

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.cydemex.gameapi.SvcApp;
import com.cydemex.mobile.dispatch.GameEntryDelegate;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.model.LovePluginComponentModel;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.fenvalor.sylevel.LoveSeatAreaLayerComponent;
import com.fenvalor.sylevel.ui.GameTimeManager;
import com.fenvalor.sylevel.ui.MultiVideoCountdownModel;
import com.yy.android.yyloveplaysdk.modelbase.PluginRegistry;
import com.google.protobuf.nano.MessageNano;
import com.yy.love.multi.party.view.BusinessSeatViewHolder;
import com.yy.love.multi.party.view.component.SyleVelBusinessComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.gameapi.ServiceRegistry;
import com.cydemex.gameapi.service.LiveRoomListener;

import java.util.HashSet;
import java.util.Set;

import packet.PacketBuilder;

/**
 * Play type 8 (the multi-party room): the room's entry delegate loads the party's entry by name, which
 * lays out the seat grid and the seat area; the grid's six seats follow the guests of the room
 * model's key info.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyEntryPointTest {

    /**
     * Builds the models and both plugin buses before each test, because openThePartyWithGuests
     * uses the component model and the party model as singletons.
     */
    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
    }

    @After
    public void dropTheProgramsObservers() {
        // Drops every observer and releases the game SDK, so singletons' listeners from one test
        // are not notified in the next.
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void playTypeEightSeatsTheKeyInfosGuestsInTheirSeats() {
        RecyclerView seats = openThePartyWithGuests();

        // The grid always has six seats, although the key info names only three positions.
        assertEquals(6, seats.getAdapter().getItemCount());
        BusinessSeatViewHolder first = seat(seats, 0);
        BusinessSeatViewHolder second = seat(seats, 1);
        BusinessSeatViewHolder third = seat(seats, 2);
        assertEquals(101L, first.getUid());
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.sylevel_guest_info_container).getVisibility());
        // Guest 101's amount of 25000 is shown in abbreviated form as "2.50万", while guest 303's
        // amount of 7 is shown unchanged as "7".
        assertEquals("2.50万", ((TextView) first.itemView.findViewById(R.id.sylevel_guest_score)).getText().toString());
        // a seat without a guest shows its number
        assertEquals(0L, second.getUid());
        // The uid 0 entry at position 2 leaves its seat empty. The seat-info container shows the
        // number 2, taken from the seat's position.
        assertEquals(View.VISIBLE, second.itemView.findViewById(R.id.sylevel_seat_info_container).getVisibility());
        assertEquals("2", ((TextView) second.itemView.findViewById(R.id.sylevel_index)).getText().toString());
        assertEquals(303L, third.getUid());
        assertEquals("7", ((TextView) third.itemView.findViewById(R.id.sylevel_guest_score)).getText().toString());
    }

    @Test
    public void theGiftPanelMarksTheSeatsOfTheGuestsItSendsTo() {
        RecyclerView seats = openThePartyWithGuests();
        // Gift panel events reach the party through the room listener registered with
        // ServiceRegistry.
        LiveRoomListener room = ServiceRegistry.getEventListener();

        room.onChannelGiftComponentShowAndHide(fragments, true, 300);
        // Selects guest 303 only; the set is made mutable with a HashSet copy.
        room.onGiftComponentSelectPosition(fragments, new HashSet<>(Set.of(303L)));
        // Laid out again so the seats rebind and pick up the selection.
        layOut(seats);
        // Seat 0 (guest 101) is unmarked, and seat 2 (guest 303) is marked.
        assertEquals(View.INVISIBLE, seat(seats, 0).itemView.findViewById(R.id.ly_selcted).getVisibility());
        assertEquals(View.VISIBLE, seat(seats, 2).itemView.findViewById(R.id.ly_selcted).getVisibility());

        // with the panel closed no seat is marked
        room.onChannelGiftComponentShowAndHide(fragments, false, 0);
        layOut(seats);
        // Closing the panel clears the mark on seat 2 even though 303 was selected.
        assertEquals(View.INVISIBLE, seat(seats, 2).itemView.findViewById(R.id.ly_selcted).getVisibility());
    }

    @Test
    public void theRoomsCountdownShowsOnThePartyAndANotRunningGameHidesIt() {
        openThePartyWithGuests();
        // The party's root view; the clock and the entrance title both live in it.
        View party = fragments.findFragmentById(R.id.zw_love_seat_container2).requireView();
        TextView clock = party.findViewById(R.id.multi_tv_cd);
        TextView title = party.findViewById(R.id.candidate_entrance_tv);
        // the room's countdown model is the party's game clock; the video dating service pushes it 30 s
        GameTimeManager rooms = PluginRegistry.getPlugin(GameTimeManager.class);
        assertTrue(rooms instanceof MultiVideoCountdownModel);
        MultiVideoCountdownModel countdown = (MultiVideoCountdownModel) rooms;
        // A countdown packet of 30 seconds (uri 518) makes the clock visible and switches the
        // entrance title to its "on" text.
        countdown.onReceive(SvcApp.VideoDating.getAppid(), countdownPacket(30));
        assertEquals(View.VISIBLE, clock.getVisibility());
        assertEquals(party.getContext().getString(R.string.sylevel_candidate_entrance_title_on), title.getText().toString());

        // a pushed countdown of 0 is dropped; the key info of a game that does not run ends it
        countdown.onReceive(SvcApp.VideoDating.getAppid(), countdownPacket(0));
        // The 0 countdown leaves the clock as it was.
        assertEquals(View.VISIBLE, clock.getVisibility());
        ProtoEnvelope envelope = new ProtoEnvelope();
        envelope.uri = 500;
        envelope.keyInfoResult = new KeyInfoErrorResult();
        // An empty KeyInfo2 stands for a game that is not running; sent as uri 500 to the
        // countdown model, it hides the clock and switches the title to its "off" text.
        envelope.keyInfoResult.child = new KeyInfo2();
        countdown.onReceive(SvcApp.VideoDating.getAppid(), new PacketBuilder().build(500, MessageNano.toByteArray(envelope)));
        assertEquals(View.GONE, clock.getVisibility());
        assertEquals(party.getContext().getString(R.string.sylevel_candidate_entrance_title_off), title.getText().toString());
    }

    @Test
    public void theCandidateEntranceOpensTheWaitingGuestsPanel() throws Exception {
        openThePartyWithGuests();
        // the room lays out the party's candidate panel (its child scene's location 6), hidden until asked for
        com.fenvalor.sylevel.ui.SyleVelCandidateComponent candidates = com.fenvalor.sylevel.ui.SyleVelCandidateComponent.newInstance();
        // commitNow attaches the panel at once, so it exists and is hidden before the entrance is
        // tapped.
        fragments.beginTransaction().add(android.R.id.content, candidates).commitNow();
        ShadowLooper.idleMainLooper();
        assertTrue(candidates.isHidden());

        View party = fragments.findFragmentById(R.id.zw_love_seat_container2).requireView();
        // Tapping the party's candidate entrance asks for the panel.
        party.findViewById(R.id.cydemex_candidate_sylevel_entrance).performClick();
        // the panel shows once its blurred background is ready
        for (int i = 0; i < 300 && candidates.isHidden(); i++) {
            // Waits in real time for up to 300 rounds of 100 ms (30 s), running the main looper
            // after each sleep, and stops as soon as the panel is no longer hidden.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(!candidates.isHidden());
    }

    /** A queued guest cancels from the candidate panel: the panel stays open, and the server's quit answer puts the join button back. */
    @Test
    public void theQuitAnswerResetsTheCandidatePanelsJoinButton() throws Exception {
        // The try/finally logs the user out even if an assertion fails, so the next test starts
        // signed out.
        SignIn.byPhone("13800000517");
        try {
            openThePartyWithGuests();
            com.fenvalor.sylevel.ui.SyleVelCandidateComponent candidates = com.fenvalor.sylevel.ui.SyleVelCandidateComponent.newInstance();
            fragments.beginTransaction().add(android.R.id.content, candidates).commitNow();
            // the server's queue: this user waits first
            app.proto.VideoDatingCandidate me = new app.proto.VideoDatingCandidate();
            // The queue broadcast (uri 517) lists only the signed-in user's own uid, with hasUid
            // set, so the panel sees this user as waiting.
            me.uid = session.UserSession.instance.myUid();
            me.hasUid = true;
            ProtoEnvelope queue = new ProtoEnvelope();
            queue.uri = 517;
            queue.videoDatingCandidatesBroadcast = new app.proto.CandidatesBroadcast();
            queue.videoDatingCandidatesBroadcast.candidates = new app.proto.VideoDatingCandidate[]{me};
            receive(517, queue);
            fragments.findFragmentById(R.id.zw_love_seat_container2).requireView().findViewById(R.id.cydemex_candidate_sylevel_entrance).performClick();
            for (int i = 0; i < 300 && candidates.isHidden(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            TextView join = candidates.requireView().findViewById(R.id.cydemex_candidate_join_action);
            // While the user waits, the join button shows its queued label.
            assertEquals("取消排队", join.getText().toString());

            // Tapping while queued cancels, and the panel stays open afterwards.
            join.performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(!candidates.isHidden());
            ProtoEnvelope quit = new ProtoEnvelope();
            // The quit answer (uri 506) carries a VideoDatingAck with an empty nested NamedValue3;
            // on receiving it, the button goes back to the same join label that
            // theCandidatePanelsJoinButton checks.
            quit.uri = 506;
            quit.quitVideoAck = new app.proto.VideoDatingAck();
            quit.quitVideoAck.nested = new app.proto.NamedValue3();
            receive(506, quit);
            assertEquals("我要上镜", join.getText().toString());
        } finally {
            com.duowan.cydemex.yysdkpackage.login.LoginApi.INSTANCE.logout();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Signed in, the join of a room with no compere (its game not started) stops at the "not started" toast. */
    @Test
    public void aJoinBeforeTheGameStartsShowsTheNotStartedToast() throws Exception {
        try {
            // A compere of 0 means the room has no compere.
            TextView join = theCandidatePanelsJoinButton(0L);
            join.performClick();
            ShadowLooper.idleMainLooper();
            // The tap yields the "no start" toast, and no dialog is opened.
            assertEquals(join.getContext().getString(R.string.cydemex_activity_no_start), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertEquals(null, org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            leaveTheCandidatePanel();
        }
    }

    /** With the game on and the host's live plugin loaded, a user the host has not verified gets the room's real-name dialog (VerifyRealNameApiImpl) on join. */
    @Test
    public void aJoinOfAnUnverifiedUserShowsTheRealNameDialog() throws Exception {
        // Both providers are registered before the panel opens: the profile core answers false,
        // and the live core delegate answers true. The finally block registers null and a
        // HostDreamerLiveCore again, so later tests do not inherit them.
        com.yy.android.sniper.api.darts.DartsApi.register(profile.ProfileCoreKey.class, () -> io.reactivex.Observable.just(false));
        com.yy.android.sniper.api.darts.DartsApi.register(livecore.DreamerLiveCoreDelegate.class, () -> true);
        try {
            TextView join = theCandidatePanelsJoinButton(42L);
            join.performClick();
            ShadowLooper.idleMainLooper();
            android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            // The dialog must be both created and showing; its message is compared word for word.
            assertTrue(dialog != null && dialog.isShowing());
            assertEquals("您未完成实名认证，请点击“实名认证”进行实名后才可开播哦", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        } finally {
            // "not now" frees the room's real-name service for its next prompt
            android.app.AlertDialog shown = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            if (shown != null && shown.isShowing()) {
                // Tapping the negative button closes the dialog.
                shown.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
            }
            com.yy.android.sniper.api.darts.DartsApi.register(profile.ProfileCoreKey.class, null);
            com.yy.android.sniper.api.darts.DartsApi.register(livecore.DreamerLiveCoreDelegate.class, new livecore.HostDreamerLiveCore());
            leaveTheCandidatePanel();
        }
    }

    /**
     * Holds the game center model's keyInfo field as it was before theCandidatePanelsJoinButton
     * replaced it, so that leaveTheCandidatePanel can write it back. It is null until that method
     * first runs.
     */
    private Object gameCenterKeyInfo;

    /** Signs in, opens the party with the game center's compere (0: none) and shows the candidate panel; returns its join button. */
    private TextView theCandidatePanelsJoinButton(long compere) throws Exception {
        SignIn.byPhone("13800000517");
        com.duowan.cydemex.playmodel.gamecenter.GameCenterModel center = com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModel(com.duowan.cydemex.playmodel.gamecenter.GameCenterModel.class);
        // Saved before onReceiveKeyInfo below replaces the field.
        gameCenterKeyInfo = org.robolectric.util.ReflectionHelpers.getField(center, "keyInfo");
        // The JSON sets game type 8, an ssid of 0 and the given compere. For example, 42 gives
        // "compere_info":{"uid":42}.
        center.onReceiveKeyInfo("{\"room_info\":{\"ssid\":0},\"game_type\":8,\"compere_info\":{\"uid\":" + compere + "}}", true);
        openThePartyWithGuests();
        com.fenvalor.sylevel.ui.SyleVelCandidateComponent candidates = com.fenvalor.sylevel.ui.SyleVelCandidateComponent.newInstance();
        fragments.beginTransaction().add(android.R.id.content, candidates).commitNow();
        fragments.findFragmentById(R.id.zw_love_seat_container2).requireView().findViewById(R.id.cydemex_candidate_sylevel_entrance).performClick();
        // The same real-time wait as in the tests above: up to 30 s, in 100 ms steps.
        for (int i = 0; i < 300 && candidates.isHidden(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        TextView join = candidates.requireView().findViewById(R.id.cydemex_candidate_join_action);
        // Confirms the panel shows the join label, not the queued one, before the caller taps it.
        assertEquals("我要上镜", join.getText().toString());
        // the panel takes one tap a second
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        return join;
    }

    /**
     * Undoes theCandidatePanelsJoinButton: it restores the saved key info by reflection, logs out
     * and runs the main looper so the logout's posted work is done.
     */
    private void leaveTheCandidatePanel() {
        org.robolectric.util.ReflectionHelpers.setField(com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModel(com.duowan.cydemex.playmodel.gamecenter.GameCenterModel.class), "keyInfo", gameCenterKeyInfo);
        com.duowan.cydemex.yysdkpackage.login.LoginApi.INSTANCE.logout();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Wraps the envelope in a packet with the same uri, delivers it to the party model as coming
     * from the video dating app, and runs the main looper so views update before the next
     * assertion.
     */
    private static void receive(int uri, ProtoEnvelope envelope) {
        SyleVelLiveBusinessModel.getInstance().onReceive(SvcApp.VideoDating.getAppid(), new PacketBuilder().build(uri, MessageNano.toByteArray(envelope)));
        ShadowLooper.idleMainLooper();
    }

    /** The live SDK's join button, in audio: the party's join request goes out audio only, and the SDK hears at once that it was sent. */
    @Test
    public void anAudioJoinSendsThePartysJoinRequestAudioOnly() throws Exception {
        openThePartyWithGuests();
        // Clears the SDK's list of sent packets so that only packets sent by this test are
        // searched.
        com.yy.mobile.sdkwrapper.login.LoginSdk.INSTANCE.get().sent.clear();
        java.util.List<Boolean> answered = new java.util.ArrayList<>();

        // The callback adds each answer to the list, so the assertion below checks both how many
        // answers arrived and their values.
        new com.cydemex.dreamer.live.LiveBizImpl().onSendLinkReq(com.yy.dreamer.plugin.liveanchorapi.entity.LiveMode.Radio, null, answered::add);

        // Exactly one answer, true, arrives before onSendLinkReq returns.
        assertEquals(java.util.List.of(true), answered);
        app.proto.JoinVideoDatingReq join = null;
        // Only packets for the video dating app are parsed; of those, the last one whose envelope
        // has a join request is kept.
        for (com.yy.mobile.sdkwrapper.login.LoginSdk.SentPacket out : com.yy.mobile.sdkwrapper.login.LoginSdk.INSTANCE.get().sent) {
            if (out.appId == SvcApp.VideoDating.getAppid()) {
                ProtoEnvelope sent = ProtoEnvelope.parse(new packet.PacketParser().extractPayload(out.data));
                if (sent.joinVideoReq != null) {
                    join = sent.joinVideoReq;
                }
            }
        }
        assertTrue("no join request sent", join != null);
        // Radio mode gives audioOnly 1, and the team is 0.
        assertEquals(1, join.audioOnly);
        assertEquals(0, join.team);
    }

    /** The join request's envelope carries its packet type (uri 503) and version 1, as the party's other requests do. */
    @Test
    public void theJoinRequestsEnvelopeCarriesItsUriAndVersion() throws Exception {
        openThePartyWithGuests();
        com.yy.mobile.sdkwrapper.login.LoginSdk.INSTANCE.get().sent.clear();

        new com.cydemex.dreamer.live.LiveBizImpl().onSendLinkReq(com.yy.dreamer.plugin.liveanchorapi.entity.LiveMode.Radio, null, answered -> { });

        ProtoEnvelope join = null;
        for (com.yy.mobile.sdkwrapper.login.LoginSdk.SentPacket out : com.yy.mobile.sdkwrapper.login.LoginSdk.INSTANCE.get().sent) {
            if (out.appId == SvcApp.VideoDating.getAppid()) {
                // The whole envelope is kept, not just the join request, so that its uri and
                // version can be checked.
                ProtoEnvelope sent = ProtoEnvelope.parse(new packet.PacketParser().extractPayload(out.data));
                if (sent.joinVideoReq != null) {
                    join = sent;
                }
            }
        }
        assertTrue("no join request sent", join != null);
        assertEquals(503, join.uri);
        assertEquals(1, join.version);
    }

    /**
     * Builds a countdown push (uri 518 in both the envelope and the header) carrying the given
     * seconds, such as 30 or 0.
     */
    private static byte[] countdownPacket(int seconds) {
        ProtoEnvelope envelope = new ProtoEnvelope();
        envelope.uri = 518;
        envelope.countdownInfo = new CountdownInfo();
        envelope.countdownInfo.countdown = seconds;
        return new PacketBuilder().build(518, MessageNano.toByteArray(envelope));
    }

    /**
     * Set by openThePartyWithGuests and read by the tests to find the party's fragments and to add
     * the candidate panel.
     */
    private FragmentManager fragments;

    /**
     * Unlike some other tests, it keeps no ActivityController, so the activity is never taken
     * through its end of life.
     */
    private RecyclerView openThePartyWithGuests() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        fragments = activity.getSupportFragmentManager();
        LovePluginComponentModel room = LovePluginComponentModel.getInstance();
        GameEntryDelegate entries = room.getGameEntryDelegate();
        entries.reloadEntryView(activity.getLayoutInflater(), container, 8, fragments, null);
        fragments.executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertTrue(fragments.findFragmentById(R.id.zw_love_seat_container2) instanceof SyleVelBusinessComponent);
        // Besides the seat grid's component, the entry also places the seat area component.
        assertTrue(fragments.findFragmentById(R.id.cydemex_seat_area) instanceof LoveSeatAreaLayerComponent);

        // the room opens and switches to the party: its model takes the party's cores, then hears the key info
        SyleVelLiveBusinessModel party = SyleVelLiveBusinessModel.getInstance();
        // The party model is created before the room switches to type 8, and the key info arrives
        // only after that.
        party.onCreate(party.getLifeCycleProvider());
        room.changeGameTypeForDreamer(8, -1);
        KeyInfo2 keyInfo = new KeyInfo2();
        // Guest 101 at position 1 with amount 25000, uid 0 at position 2 (an empty seat), and
        // guest 303 at position 3 with amount 7.
        keyInfo.guests = new VideoDatingGuest[]{guest(101L, 1, 25000L), guest(0L, 2, 0L), guest(303L, 3, 7L)};
        broadcastKeyInfo(keyInfo);

        RecyclerView seats = container.findViewById(R.id.video_rv);
        layOut(seats);
        return seats;
    }

    private static void layOut(RecyclerView seats) {
        // Runs the main looper first so pending adapter updates are applied before measuring. It
        // then measures at exactly 1080 wide and at most 2000 tall, and lays out so the visible
        // seats get bound view holders.
        ShadowLooper.idleMainLooper();
        seats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        seats.layout(0, 0, 1080, 2000);
    }

    private static BusinessSeatViewHolder seat(RecyclerView seats, int position) {
        // Returns null if the seat at that position has not been laid out.
        return (BusinessSeatViewHolder) seats.findViewHolderForAdapterPosition(position);
    }

    private static VideoDatingGuest guest(long uid, int position, long amount) {
        VideoDatingGuest guest = new VideoDatingGuest();
        guest.uid = uid;
        guest.position = position;
        guest.amount = amount;
        return guest;
    }

    /**
     * Wraps the key info in a uri 500 envelope, delivers it to the party model as the video dating
     * app, and runs the main looper so the seats rebind.
     */
    private static void broadcastKeyInfo(KeyInfo2 keyInfo) {
        ProtoEnvelope envelope = new ProtoEnvelope();
        envelope.uri = 500;
        envelope.keyInfoResult = new KeyInfoErrorResult();
        envelope.keyInfoResult.child = keyInfo;
        byte[] packet = new PacketBuilder().build(500, MessageNano.toByteArray(envelope));
        SyleVelLiveBusinessModel.getInstance().onReceive(SvcApp.VideoDating.getAppid(), packet);
        ShadowLooper.idleMainLooper();
    }
}
