/*
 * Builds the losing side of a finished fight, with the signed-in user on team 1 while team 2 wins.
 * It then starts and stops an EvdaNexPunishment and reads the voice changer's model through the
 * Darts registry. Teardown resets the shared fight model's winner before sign-out and the channel
 * stop, so no later test starts with a finished fight.
 */
package com.yy.love.multi.allador;

import static org.junit.Assert.assertEquals;

import app.plugin.event.GrabLoveRelays;
import app.proto.KeyInfo2;
import app.proto.KeyInfoErrorResult;
import app.proto.ProtoEnvelope;
import app.proto.VideoDatingGuest;

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.cydemex.gameapi.SvcApp;
import com.cydemex.mobile.dispatch.GameEntryDelegate;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.playmodel.SubSidPair;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.yyloveannotation.LifeCycleProviderType;
import com.yy.dreamer.plugin.liveanchorapi.HostVoiceChanger;
import com.yy.dreamer.plugin.liveanchorapi.VoiceChangerApi;
import com.yy.love.multi.allador.model.LovePluginEvdaNexModel;
import com.yy.love.multi.allador.punish.EvdaNexPunishment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import lifecycle.LifeCycleProviderFactory;
import packet.PacketBuilder;
import proto.AllaDorMessage;
import proto.PunishmentCfg;
import session.UserSession;

/**
 * Play type 19 (the video fight): the losers' voice punishment that the punishment setting posts
 * reaches the fight model, which changes the voice of a user on the losing team.
 */
@RunWith(RobolectricTestRunner.class)
public class EvdaNexPunishmentTest {

    /**
     * Starts the models and the channel only; sign-in and the fight's play type are done inside
     * the test.
     */
    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onCreate();
    }

    @After
    public void dropTheProgramsObservers() {
        // Winner 0 clears the team 2 win the test set.
        LovePluginEvdaNexModel.getInstance().onReceive(SvcApp.EvdaNex.getAppid(), winningPacket(0));
        LoginApi.INSTANCE.logout();
        // Runs the looper so the sign-out's posted work completes before the channel models stop.
        ShadowLooper.idleMainLooper();
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onDestroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void theLosersVoiceChangesWhileTheirPunishmentRunsAndComesBackWhenItStops() {
        // Signs in so the user has a uid to place on a seat.
        SignIn.byPhone("13800000919");
        // the room loads play type 19 (the fight's cores), the user sits on seat 4 (team 1), and the
        // server announces team 2 as the winner
        new GameEntryDelegate().loadGameComponents(19);
        GrabLoveRelays.getGrabLoveTypeChangeRelay2().accept(new SubSidPair(0, 19));
        // Position 3 is in seats 3 to 5, the team that loses to team 2.
        broadcastKeyInfo(UserSession.instance.myUid(), 3);
        LovePluginEvdaNexModel.getInstance().onReceive(SvcApp.EvdaNex.getAppid(), winningPacket(2));

        // the seats' punishment setting starts the picked voice punishment (rating 2, type 1) for 40 s
        PunishmentCfg cfg = new PunishmentCfg();
        cfg.rating = 2;
        cfg.type = 1;
        EvdaNexPunishment punishment = new EvdaNexPunishment();
        // The seat list is empty, yet the user's voice still changes, as the check below shows.
        punishment.startPunishmentSetting(40L, Collections.emptyList(), cfg);
        // Runs the posted voice change before the changer is read.
        ShadowLooper.idleMainLooper();
        // The voice changer registered under VoiceChangerApi is a HostVoiceChanger here, so its
        // model can be read back.
        HostVoiceChanger voice = (HostVoiceChanger) DartsApi.getDartsNullable(VoiceChangerApi.class);
        assertEquals(5, voice.getModel());

        // Stopping, again with an empty seat list, puts the voice model back to 0 once the looper
        // runs.
        punishment.stopPunishmentSetting(Collections.emptyList());
        ShadowLooper.idleMainLooper();
        assertEquals(0, voice.getModel());
    }

    /**
     * Builds the same packet as the entry test's fight packet: a winning team under uri 8934. Team
     * 0 clears the winner.
     */
    private static byte[] winningPacket(int winningTeam) {
        AllaDorMessage message = new AllaDorMessage();
        message.setUri(8934);
        AllaDorMessage.WinningInfo winning = new AllaDorMessage.WinningInfo();
        winning.setTeam(winningTeam);
        message.setWinningInfo(winning);
        return new PacketBuilder().build(8934, MessageNano.toByteArray(message));
    }

    /**
     * Seats a single guest through key info (uri 500, game status 1) on the video dating model,
     * then runs the looper so the seat change is applied.
     */
    private static void broadcastKeyInfo(long uid, int position) {
        VideoDatingGuest guest = new VideoDatingGuest();
        guest.position = position;
        guest.uid = uid;
        ProtoEnvelope envelope = new ProtoEnvelope();
        envelope.uri = 500;
        envelope.keyInfoResult = new KeyInfoErrorResult();
        envelope.keyInfoResult.child = new KeyInfo2();
        envelope.keyInfoResult.child.gameStatus = 1;
        envelope.keyInfoResult.child.guests = new VideoDatingGuest[] {guest};
        byte[] packet = new PacketBuilder().build(500, MessageNano.toByteArray(envelope));
        SyleVelLiveBusinessModel.getInstance().onReceive(SvcApp.VideoDating.getAppid(), packet);
        ShadowLooper.idleMainLooper();
    }
}
