/*
 * Runs the video fight under Robolectric from the room's side. The entry delegate lays out play
 * type 19, and crafted packets reach the fight model (winner, uri 8934) and the video dating model
 * (key info, uri 500). The views, popup, relays and outgoing requests are then read back. The
 * models are singletons shared across tests, so tests that change the winner, server time or fight
 * info put them back at the end. Setup and teardown start and stop the channel lifecycle around
 * each test.
 */
package com.yy.love.multi.allador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plugin.event.GrabLoveRelays;
import app.proto.KeyInfo2;
import app.proto.KeyInfoErrorResult;
import app.proto.ProtoEnvelope;
import app.proto.VideoDatingGuest;

import com.biz.love.pkresultview.PkResultComponent;
import com.biz.love.pkresultview.entity.PkResultModel;
import com.biz.love.multiplayer.coremodel.corefactory.CoreFactoryRegistry;
import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.cydemex.gameapi.SvcApp;
import com.cydemex.mobile.dispatch.GameEntryDelegate;
import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.SubSidPair;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.yyloveannotation.LifeCycleProviderType;
import com.yy.love.multi.allador.model.LovePluginEvdaNexModel;
import com.yy.love.multi.allador.view.EvdaNexBusinessComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import lifecycle.LifeCycleProviderFactory;
import packet.PacketBuilder;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import proto.AllaDorMessage;
import proto.FightInfo;
import proto.VideoPlayInfo;

import event.CountdownEvent;
import router.HousePartyRouter;

/**
 * Play type 19 (the video fight): the room's entry delegate lays out the fight's seat grid and panel,
 * which show the fight model's teams and the multi-video key info's guests.
 */
@RunWith(RobolectricTestRunner.class)
public class EvdaNexEntryTest {

    /**
     * Builds the program's models before each test: the synchronous model task runs first, then
     * both plugin buses are fetched, and the channel provider starts last.
     */
    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        // the room's channel is joined: the channel models start
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onCreate();
    }

    /**
     * Stops the channel models, drops every observer left in the notification center and releases
     * the game SDK helper. Without this, listeners registered by one test would react to the next
     * test's packets.
     */
    @After
    public void dropTheProgramsObservers() {
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onDestroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void playTypeNineteenShowsTheTeamsOnItsPanelAndTheGuestsOnItsSeats() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        FragmentManager fragments = openTheFight(activity, container);

        assertTrue(fragments.findFragmentById(R.id.zw_love_seat_container2) instanceof EvdaNexBusinessComponent);
        assertTrue(CoreFactoryRegistry.Companion.isRegistered(19));
        // No fight info has arrived yet, so the battle clock shows zero time.
        assertEquals("00:00", text(container, R.id.evdanex_tv_battle_time));

        // the fight starts: team 2 (green) and team 1 (yellow) with their channels and levels
        FightInfo fight = new FightInfo();
        fight.setFightState(1);
        fight.setLoserPunishment(team(1001L, 300L, 2));
        fight.setPunishmentInfo(team(2002L, 100L, 1));
        // The loser-punishment entry is drawn as the green team and the punishment-info entry as
        // the orange one.
        LovePluginEvdaNexModel.getInstance().updateFightInfo(fight);
        // Runs the view updates the model posted to the main looper before the panel is read.
        ShadowLooper.idleMainLooper();
        assertEquals("ID: 1001", text(container, R.id.video_fight_channel_id_tv_green));
        assertEquals("ID: 2002", text(container, R.id.video_fight_channel_id_tv_orange));
        assertEquals("Lv.2", text(container, R.id.evdanex_tv_green_level));
        // The green bar is the green team's share of the total charm: 300 / (300 + 100) = 75.
        assertEquals(75, ((android.widget.ProgressBar) container.findViewById(R.id.evdanex_progress_green)).getProgress());

        RecyclerView seats = container.findViewById(R.id.video_rv);
        // The list has no view holders until it is measured and laid out. The width is fixed at
        // 1080 and the height capped at 2000 so that the holders read below are bound and not
        // null.
        seats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        seats.layout(0, 0, 1080, 2000);

        assertEquals(6, seats.getAdapter().getItemCount());
        // Adapter position 3 holds the guest from the key info. Its amount 12345 is shown in units
        // of ten thousand with two decimals: 1.2345 gives "1.23万".
        View seatFour = seats.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.VISIBLE, seatFour.findViewById(R.id.sylevel_guest_info_container).getVisibility());
        assertEquals("1.23万", text(seatFour, R.id.sylevel_guest_score));
        // Position 0 has no guest, so it shows the empty-seat container, and its index is the
        // position plus one.
        View seatOne = seats.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, seatOne.findViewById(R.id.sylevel_seat_info_container).getVisibility());
        assertEquals("1", text(seatOne, R.id.sylevel_index));
    }

    /** The room lays out play type 19 with a guest on seat 4 (position 3, team 1). */
    private static FragmentManager openTheFight(FragmentActivity activity, FrameLayout container) {
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FragmentManager fragments = activity.getSupportFragmentManager();
        GameEntryDelegate delegate = new GameEntryDelegate();
        // the room loads the play's components: the entry registers the fight's cores
        delegate.loadGameComponents(19);
        // the room's play type becomes 19 and the video dating key info seats a guest on seat 4
        GrabLoveRelays.getGrabLoveTypeChangeRelay2().accept(new SubSidPair(0, 19));
        // Seats uid 77 at position 3 with amount 12345, the values the seat and result checks read
        // back.
        broadcastKeyInfo(guest(3, 77L, 12345L));
        delegate.reloadEntryView(activity.getLayoutInflater(), container, 19, fragments, null);
        // Adds the fight component at once, so findFragmentById sees it without waiting for the
        // looper.
        fragments.executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return fragments;
    }

    @Test
    public void theWinningBroadcastShowsTheResultPopupWithTeamOnesGuestsAsWinners() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager fragments = openTheFight(controller.get(), new FrameLayout(controller.get()));

        // the server announces team 1 (seats 4 to 6) as the winner
        LovePluginEvdaNexModel.getInstance().onReceive(SvcApp.EvdaNex.getAppid(), fightPacket(1));
        // Runs the posted work, then the pending fragment transaction, so the popup fragment is
        // added before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        fragments.executePendingTransactions();

        PkResultComponent popup = (PkResultComponent) fragments.findFragmentByTag("PkResultComponent");
        assertNotNull(popup);
        View result = popup.getView();
        assertEquals(View.VISIBLE, result.findViewById(R.id.common_layout_pk_result).getVisibility());
        // Only one guest took part, so only the first result seat is shown.
        assertEquals(View.VISIBLE, result.findViewById(R.id.common_first_seat).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.common_second_seat).getVisibility());
        List<PkResultModel> shown = popup.getArguments().getParcelableArrayList("pk_result_list");
        assertEquals(1, shown.size());
        // The guest at position 3 is on the winning team 1, so the entry carries uid 77 and a win.
        assertEquals(77L, shown.get(0).getUid());
        assertTrue(shown.get(0).isWin());
        // Closes the popup and the screen, then sets the winner back to 0 so the shared model does
        // not carry team 1 into later tests.
        popup.dismissAllowingStateLoss();
        controller.pause().stop().destroy();
        LovePluginEvdaNexModel.getInstance().onReceive(SvcApp.EvdaNex.getAppid(), fightPacket(0));
    }

    /** The dispatcher's key info turns the room to play type 19: the fight reports its AR mix status (8942) to the server. */
    @Test
    public void theDispatchersPlayTypeNineteenReportsTheArMixStatus() {
        com.duowan.cydemex.engagement.SignIn.byPhone("13900000735");
        // Clears the record of sent service requests, so only the requests caused by this key info
        // are read.
        com.bratevik.outlet.IProtoMgr.svcDataSent().clear();
        com.duowan.cydemex.playmodel.gamecenter.GameCenterModel gameCenter = com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
                .getModel(com.duowan.cydemex.playmodel.gamecenter.GameCenterModel.class);
        List<Integer> reported = new ArrayList<>();
        try {
            // Feeds the game center a key info whose game_type is 19, which moves the room to the
            // fight.
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":19}", true);
            ShadowLooper.idleMainLooper();
            // Each recorded request for the fight's app id is unpacked and parsed, and only uri
            // 8942 messages add their AR mix status.
            for (com.bratevik.outlet.SvcRequest.SvcDataReq out : com.bratevik.outlet.IProtoMgr.svcDataSent()) {
                if (out.appId == SvcApp.EvdaNex.getAppid()) {
                    AllaDorMessage message = AllaDorMessage.parseFrom(new com.duowan.cydemex.util.proto.ProtoUnpacker().unpackData(out.data));
                    if (message.getUri() == 8942) reported.add(message.getArMixReq().getArMixStatus());
                }
            }
        } finally {
            // Clears the key info, the sent requests and the sign-in even if unpacking or parsing
            // throws, so later tests start from an empty room.
            gameCenter.onReceiveKeyInfo(null, true);
            com.bratevik.outlet.IProtoMgr.svcDataSent().clear();
            com.duowan.cydemex.yysdkpackage.login.LoginApi.INSTANCE.logout();
        }
        // Exactly one status report went out, with status 2.
        assertEquals(List.of(2), reported);
    }

    @Test
    public void theWinnerComesFromTheFightsBroadcastsAndANoTeamWinIsNotAnnounced() {
        LovePluginEvdaNexModel model = LovePluginEvdaNexModel.getInstance();
        List<Integer> announced = new ArrayList<>();
        // Records every team the model puts on its relay until the subscription is disposed.
        Disposable relay = model.getTeamRelay().subscribe(announced::add);

        model.onReceive(SvcApp.EvdaNex.getAppid(), fightPacket(1));
        assertEquals(1, model.getWinnerTeam());
        // Team 0 clears the winner but is not put on the relay.
        model.onReceive(SvcApp.EvdaNex.getAppid(), fightPacket(0));
        relay.dispose();

        assertEquals(0, model.getWinnerTeam());
        assertEquals(List.of(1), announced);
    }

    @Test
    public void theRoundCountsDownFromTheServersTimeRestartsForANewRoundAndStopsForThePunishment() {
        LovePluginEvdaNexModel model = LovePluginEvdaNexModel.getInstance();
        List<Long> shown = new ArrayList<>();
        // Collects the remaining seconds of every countdown event the router delivers while
        // subscribed.
        Disposable countdown = HousePartyRouter.observe(CountdownEvent.class).subscribe(e -> shown.add(e.remainSeconds));
        // Fixes the model's server time at 1000; the rounds' remaining time is measured against
        // it.
        model.parseServerTime(1000L);

        // the round ends 60 s after the info's server time 990: 50 s are left, shown as 49
        model.updateFightInfo(round(1, 60L, 990L));
        // the same round again changes nothing
        model.updateFightInfo(round(1, 60L, 990L));
        // a new round's end ends the old countdown (-1) and starts 30 - 10 = 20 s, shown as 19
        model.updateFightInfo(round(1, 30L, 990L));
        // the punishment (state 2) stops the countdown, which ends with -1
        model.updateFightInfo(round(2, 30L, 990L));
        // Stops collecting and sets the server time back to 0. The null fight info at the end
        // clears the shared model for later tests.
        countdown.dispose();
        model.parseServerTime(0L);

        assertEquals(List.of(49L, -1L, 19L, -1L), shown);
        // The model keeps the last state it was given, the punishment's 2.
        assertEquals(2, model.getFightState());
        model.updateFightInfo(null);
    }

    /**
     * Builds a fight info with only the state, the round end and the server time set.
     */
    private static FightInfo round(int state, long roundEndTime, long serverTime) {
        FightInfo fight = new FightInfo();
        fight.setFightState(state);
        fight.setRoundEndTime(roundEndTime);
        fight.setServerTime(serverTime);
        return fight;
    }

    /**
     * Wraps a winning-team message in a packet under uri 8934, the same uri set inside the
     * message. Team 0 names no winner.
     */
    private static byte[] fightPacket(int winningTeam) {
        AllaDorMessage message = new AllaDorMessage();
        message.setUri(8934);
        AllaDorMessage.WinningInfo winning = new AllaDorMessage.WinningInfo();
        winning.setTeam(winningTeam);
        message.setWinningInfo(winning);
        return new PacketBuilder().build(8934, MessageNano.toByteArray(message));
    }

    /**
     * A team's entry as the panel reads it: channel id, charm and level.
     */
    private static VideoPlayInfo team(long sid, long charm, int level) {
        VideoPlayInfo team = new VideoPlayInfo();
        team.sid = sid;
        team.charm = charm;
        team.level = level;
        return team;
    }

    private static VideoDatingGuest guest(int position, long uid, long amount) {
        VideoDatingGuest guest = new VideoDatingGuest();
        guest.position = position;
        guest.uid = uid;
        guest.amount = amount;
        return guest;
    }

    /**
     * Sends a key info with game status 1 and the given guests to the video dating model under its
     * app id, as uri 500. It then runs the looper so the updates that model posts are done before
     * returning.
     */
    private static void broadcastKeyInfo(VideoDatingGuest... guests) {
        ProtoEnvelope envelope = new ProtoEnvelope();
        envelope.uri = 500;
        envelope.keyInfoResult = new KeyInfoErrorResult();
        envelope.keyInfoResult.child = new KeyInfo2();
        envelope.keyInfoResult.child.gameStatus = 1;
        envelope.keyInfoResult.child.guests = guests;
        byte[] packet = new PacketBuilder().build(500, MessageNano.toByteArray(envelope));
        SyleVelLiveBusinessModel.getInstance().onReceive(SvcApp.VideoDating.getAppid(), packet);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads a TextView's text by id; the id must name a TextView under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
