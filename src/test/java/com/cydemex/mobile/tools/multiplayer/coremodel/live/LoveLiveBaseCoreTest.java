package com.cydemex.mobile.tools.multiplayer.coremodel.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The party's live core, as the party's business model drives it: a start before the seats' video places are known waits for them; leaving the seat, with the live plugin loaded, stops the live. */
@RunWith(RobolectricTestRunner.class)
public class LoveLiveBaseCoreTest {

    private SyleVelLiveBusinessModel party;
    private boolean pluginLoaded;
    private org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> room;

    @Before
    public void openTheParty() {
        new MainSyncVLModelTask().run();
        // the host's live plugin (not rebuilt): not loaded
        com.yy.android.sniper.api.darts.DartsApi.register(livecore.DreamerLiveCoreDelegate.class, () -> pluginLoaded);
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        // the room loads the party's entry (which registers the party's cores), then its model takes them
        room = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        android.widget.FrameLayout container = new android.widget.FrameLayout(room.get());
        container.setId(android.view.View.generateViewId());
        room.get().setContentView(container);
        com.duowan.cydemex.model.LovePluginComponentModel.getInstance().getGameEntryDelegate()
                .reloadEntryView(room.get().getLayoutInflater(), container, 8, room.get().getSupportFragmentManager(), null);
        room.get().getSupportFragmentManager().executePendingTransactions();
        party = SyleVelLiveBusinessModel.getInstance();
        party.onCreate(party.getLifeCycleProvider());
        com.duowan.cydemex.model.LovePluginComponentModel.getInstance().changeGameTypeForDreamer(8, -1);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void leave() {
        party.onDestroy(party.getLifeCycleProvider());
        room.pause().stop().destroy();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
        com.yy.android.sniper.api.darts.DartsApi.register(livecore.DreamerLiveCoreDelegate.class, new livecore.HostDreamerLiveCore());
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void aStartBeforeTheSeatsAreLaidOutIsKeptPending() {
        assertFalse(party.isLiveStartPending());

        party.startLive();

        assertTrue(party.isLiveStartPending());
    }

    /** The party's key info seats the signed-in user (their live start waits for the video places), then leaves them out: with the host's live plugin loaded, the live stops and nothing waits any more. */
    @Test
    public void leavingTheSeatStopsTheUsersLive() {
        com.duowan.cydemex.yysdkpackage.login.LoginApi login = com.duowan.cydemex.yysdkpackage.login.LoginApi.INSTANCE;
        SignIn.byPhone("13800000524");
        try {
            keyInfo(login.getUid());
            assertTrue(party.isLiveStartPending());

            pluginLoaded = true;
            keyInfo(0L);
            assertFalse(party.isLiveStartPending());
        } finally {
            login.logout();
            ShadowLooper.idleMainLooper();
        }
    }

    /** The party service's key info broadcast (uri 500) with one guest on seat 1. */
    private static void keyInfo(long guestUid) {
        app.proto.VideoDatingGuest guest = new app.proto.VideoDatingGuest();
        guest.uid = guestUid;
        guest.position = 1;
        app.proto.KeyInfo2 keyInfo = new app.proto.KeyInfo2();
        keyInfo.guests = new app.proto.VideoDatingGuest[]{guest};
        app.proto.ProtoEnvelope envelope = new app.proto.ProtoEnvelope();
        envelope.uri = 500;
        envelope.keyInfoResult = new app.proto.KeyInfoErrorResult();
        envelope.keyInfoResult.child = keyInfo;
        SyleVelLiveBusinessModel.getInstance().onReceive(com.cydemex.gameapi.SvcApp.VideoDating.getAppid(),
                new packet.PacketBuilder().build(500, com.google.protobuf.nano.MessageNano.toByteArray(envelope)));
        ShadowLooper.idleMainLooper();
    }
}
