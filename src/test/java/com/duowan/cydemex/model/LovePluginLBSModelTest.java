package com.duowan.cydemex.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.proto.KeyInfo2;
import app.proto.KeyInfoErrorResult;
import app.proto.ProtoEnvelope;
import app.proto.VideoDatingGuest;
import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.cydemex.dreamer.host.ZwTopComponent;
import com.cydemex.gameapi.SvcApp;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.bizmodel.login.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import locationservice.LocationManagerKey;
import packet.PacketBuilder;

/**
 * A guest put on a seat of the party (play type 8) is located: the room's top layer hears the seat and the LBS
 * model asks the host's location service to start (the permission is held: the app's checker grants it on Q+).
 */
@RunWith(RobolectricTestRunner.class)
public class LovePluginLBSModelTest {
    private ActivityController<FragmentActivity> screen;
    private int locationStarts;
    private SyleVelLiveBusinessModel party;

    @After
    public void leaveTheParty() {
        if (party != null) party.onDestroy(party.getLifeCycleProvider());
        // the process's one LBS model starts the location at most once a minute: the next start is another test's
        ReflectionHelpers.setField(ReflectionHelpers.getField(LovePluginLBSModel.getInstance(), "locationHelper"), "lastVisitTimestamp", 0L);
        if (screen != null) screen.pause().stop().destroy();
        LoginApi.INSTANCE.logout();
        NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
        DartsApi.register(livecore.DreamerLiveCoreDelegate.class, new livecore.HostDreamerLiveCore());
        DartsApi.register(LocationManagerKey.class, null);
    }

    @Test
    public void aGuestPutOnASeatStartsTheHostsLocation() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        // the host's live plugin (not rebuilt): not loaded
        DartsApi.register(livecore.DreamerLiveCoreDelegate.class, () -> false);
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        SignIn.byPhone("13800000143");
        // the host's location service (not rebuilt), which the app may use (its permission checker says so on Android Q+)
        DartsApi.register(LocationManagerKey.class, () -> locationStarts++);

        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        LovePluginComponentModel room = LovePluginComponentModel.getInstance();
        room.getGameEntryDelegate().reloadEntryView(activity.getLayoutInflater(), container, 8, activity.getSupportFragmentManager(), null);
        activity.getSupportFragmentManager().executePendingTransactions();
        party = SyleVelLiveBusinessModel.getInstance();
        party.onCreate(party.getLifeCycleProvider());
        room.changeGameTypeForDreamer(8, -1);
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), new ZwTopComponent()).commitNow();
        idle();

        // the party's key info seats me on the second seat
        VideoDatingGuest me = new VideoDatingGuest();
        me.uid = LoginManager.getUid();
        me.position = 1;
        KeyInfo2 keyInfo = new KeyInfo2();
        keyInfo.guests = new VideoDatingGuest[]{me};
        ProtoEnvelope envelope = new ProtoEnvelope();
        envelope.uri = 500;
        envelope.keyInfoResult = new KeyInfoErrorResult();
        envelope.keyInfoResult.child = keyInfo;
        party.onReceive(SvcApp.VideoDating.getAppid(), new PacketBuilder().build(500, MessageNano.toByteArray(envelope)));
        idle();

        assertEquals(1, locationStarts);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
