/*
 * Seats the user or other guests in the fight by broadcasting key info to the video dating model.
 * It then asks EvdaNexHelper which positions differ from the user's team and which guests the
 * result lists. Each test starts signed in with play type 19 loaded and chosen, and ends signed
 * out with the channel models stopped.
 */
package com.yy.love.multi.allador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.plugin.event.GrabLoveRelays;
import app.proto.KeyInfo2;
import app.proto.KeyInfoErrorResult;
import app.proto.ProtoEnvelope;
import app.proto.VideoDatingGuest;

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.biz.love.pkresultview.entity.PkResultModel;
import com.cydemex.gameapi.SvcApp;
import com.cydemex.mobile.dispatch.GameEntryDelegate;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.playmodel.SubSidPair;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.yyloveannotation.LifeCycleProviderType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import lifecycle.LifeCycleProviderFactory;
import packet.PacketBuilder;
import session.UserSession;

/**
 * Play type 19 (the video fight): which seats the losers' punishment marks (EvdaNexPunishment) and
 * which guests the result popup lists (SeatPresenter), as EvdaNexHelper reads the seats.
 */
@RunWith(RobolectricTestRunner.class)
public class EvdaNexHelperTest {

    /**
     * Starts the models and the channel, and signs in so the user has a uid to seat. It then loads
     * the fight's components and switches the room to play type 19.
     */
    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onCreate();
        SignIn.byPhone("13800000921");
        new GameEntryDelegate().loadGameComponents(19);
        GrabLoveRelays.getGrabLoveTypeChangeRelay2().accept(new SubSidPair(0, 19));
    }

    @After
    public void dropTheProgramsObservers() {
        // Signs out first and runs the looper, so the sign-out's posted work is done before the
        // channel models stop.
        LoginApi.INSTANCE.logout();
        ShadowLooper.idleMainLooper();
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onDestroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void onlyTheOtherTeamsSeatsDifferFromTheUsersTeam() {
        // the user sits on seat 4: team 1 (seats 3 to 5); seats 0 to 2 are team 2
        broadcastKeyInfo(guest(UserSession.instance.myUid(), 4));
        // Position 1 is on team 2 while the user is on team 1, so it differs; position 3 shares
        // the user's team.
        assertTrue(EvdaNexHelper.INSTANCE.isDifferentFromCurrentTeam(1));
        assertFalse(EvdaNexHelper.INSTANCE.isDifferentFromCurrentTeam(3));
        // a position past the seats belongs to no team
        assertFalse(EvdaNexHelper.INSTANCE.isDifferentFromCurrentTeam(6));

        // off the seats the user has no team, so no seat differs
        broadcastKeyInfo(guest(77L, 4));
        // Uid 77 is someone else, so the user is off every seat again.
        assertFalse(EvdaNexHelper.INSTANCE.isDifferentFromCurrentTeam(1));
    }

    @Test
    public void theResultListsTheGuestsOfSeatsThreeToFiveWithTheirOutcome() {
        // Guests sit on positions 1, 4 and 5. Only 4 and 5 fall in seats 3 to 5, so the list has
        // two entries, with uid 74 first.
        broadcastKeyInfo(guest(71L, 1), guest(74L, 4), guest(75L, 5));
        List<PkResultModel> results = EvdaNexHelper.INSTANCE.getGuestResults(EvdaNexHelper.INSTANCE.isTeamOne(1));
        assertEquals(2, results.size());
        assertEquals(74L, results.get(0).getUid());
        assertTrue(results.get(0).isWin());
        // With isTeamOne(2) as the outcome, the second entry, uid 75, is not a win.
        assertFalse(EvdaNexHelper.INSTANCE.getGuestResults(EvdaNexHelper.INSTANCE.isTeamOne(2)).get(1).isWin());
    }

    /**
     * A guest with only uid and position set.
     */
    private static VideoDatingGuest guest(long uid, int position) {
        VideoDatingGuest guest = new VideoDatingGuest();
        guest.position = position;
        guest.uid = uid;
        return guest;
    }

    /**
     * Builds the same key info packet as the entry tests' helper: uri 500, game status 1 and the
     * given guests. It is sent to the video dating model and followed by a looper run.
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
}
