/*
 * Robolectric tests that open the team PK (play type 2) through GameEntryDelegate, as a room's
 * entry would, and then tap its third seat. Signed out, a navigation API registered in DartsApi
 * records the login request the tap opens. Signed in, a key-info packet is fed through
 * LoveEngagementModel, and the packets captured by LoginSdk are searched for the join request.
 * openTheTeamPk stores the activity controller in room, which leave() tears down; leave() also
 * restores the navigation API saved when the test instance was built.
 */
package com.yy.love.midatia.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.proto.Int64UInt32Message;
import app.proto.KeyInfo3;
import app.proto.MakeFriendsPacket;
import app.svc.SvcDataResponse;
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.sdkwrapper.login.LoginSdk;
import datachannel.DataResponse;
import packet.PacketBuilder;
import packet.PacketParser;
import proto.KeyInfoHolder;
import com.cydemex.mobile.dispatch.GameEntryDelegate;
import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.mobile.ylink.bridge.coreapi.DreamerNavigationUtilApi;
import com.yy.android.sniper.api.darts.DartsApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;


/** The team PK's seats (play type 2), as the play type's entry lays them out: a tap on an empty seat. */
@RunWith(RobolectricTestRunner.class)
public class PKSeatZoneViewTest {

    private ActivityController<FragmentActivity> room;
    /**
     * Read when the test instance is built, before a test registers its own, so leave() can put it
     * back; getDartsNullable may return null.
     */
    private DreamerNavigationUtilApi hostNavigation = DartsApi.getDartsNullable(DreamerNavigationUtilApi.class);

    @After
    public void leave() {
        // room is set by openTheTeamPk, which both tests call.
        room.pause().stop().destroy();
        DartsApi.register(DreamerNavigationUtilApi.class, hostNavigation);
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void aSignedOutTapOnAnEmptySeatOpensTheLogin() {
        List<Activity> logins = new ArrayList<>();
        createTheModels();
        // Records each login request; the Context overload casts and forwards, so a request
        // through either overload is counted exactly once.
        DartsApi.register(DreamerNavigationUtilApi.class, new DreamerNavigationUtilApi() {
            @Override
            public void toLogin(Activity activity, boolean isKickOff, boolean isFromChannel) {
                logins.add(activity);
            }

            @Override
            public void toLogin(Context context, boolean isKickOff, boolean isFromChannel) {
                toLogin((Activity) context, isKickOff, isFromChannel);
            }
        });
        FrameLayout container = openTheTeamPk();

        // A signed-out tap on seat 3 must open the login exactly once, for this room's activity.
        container.findViewById(R.id.pk_seat3).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, logins.size());
        assertEquals(room.get(), logins.get(0));
    }

    /** Signed in, a tap on an empty seat while the PK runs asks the dating service for that seat (join, uri 803). */
    @Test
    public void aSignedInTapOnAnEmptySeatAsksToJoinThere() throws Exception {
        createTheModels();
        // Signed in here; the finally block logs out so later tests start signed out.
        SignIn.byPhone("13800000144");
        try {
            FrameLayout container = openTheTeamPk();
            // Compere uid 777 and activityStatus 1, wrapped in a uri-857 MakeFriendsPacket and
            // delivered as a MakeFriends data response, so the PK counts as running when the seat
            // is tapped.
            KeyInfo3 keyInfo = new KeyInfo3();
            keyInfo.compere = new Int64UInt32Message();
            keyInfo.compere.first = 777L;
            keyInfo.activityStatus = 1;
            MakeFriendsPacket packet = new MakeFriendsPacket();
            packet.setUri(857);
            packet.wrapper = new KeyInfoHolder();
            packet.wrapper.keyInfo = keyInfo;
            DataResponse response = new DataResponse();
            response.setPayload(new SvcDataResponse(SvcApp.MakeFriends.getAppid(), new PacketBuilder().build(857, MessageNano.toByteArray(packet))));
            LoveModelManager.getModel2(LoveEngagementModel.class).onDataRecv(response);
            ShadowLooper.idleMainLooper();
            // Clears what has been sent so far, so that only packets sent after the tap are
            // searched.
            LoginSdk.INSTANCE.get().sent.clear();

            container.findViewById(R.id.pk_seat3).performClick();
            ShadowLooper.idleMainLooper();

            // the join (803); the team request that opening the PK queued 200 ms earlier (961) may go out after it
            MakeFriendsPacket asked = null;
            // Only MakeFriends packets are parsed; if several carry uri 803, the last one found is
            // kept.
            for (LoginSdk.SentPacket sent : LoginSdk.INSTANCE.get().sent) {
                if (sent.appId == SvcApp.MakeFriends.getAppid()) {
                    MakeFriendsPacket sentPacket = MakeFriendsPacket.parseFrom(new PacketParser().extractPayload(sent.data));
                    if (sentPacket.getUri() == 803) {
                        asked = sentPacket;
                    }
                }
            }
            assertNotNull("no join sent to the dating service", asked);
            // The join's option is expected to be 3, the number of the tapped seat pk_seat3.
            assertEquals(3, asked.joinActivity.option);
        } finally {
            LoginApi.INSTANCE.logout();
        }
    }

    private static void createTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
    }

    private FrameLayout openTheTeamPk() {
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
        FrameLayout container = new FrameLayout(room.get());
        // A fresh generated id; the entry delegate receives the container itself rather than
        // looking it up by a fixed id.
        container.setId(View.generateViewId());
        room.get().setContentView(container);
        Bundle args = new Bundle();
        // The play type 2 goes both into the arguments bundle and into the delegate call as its
        // play type.
        args.putInt("gameType", 2);
        new GameEntryDelegate().reloadEntryView(room.get().getLayoutInflater(), container, 2, room.get().getSupportFragmentManager(), args);
        // Runs the entry's queued fragment transactions and then the main looper's posted work, so
        // the seats exist when this returns.
        room.get().getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return container;
    }
}
