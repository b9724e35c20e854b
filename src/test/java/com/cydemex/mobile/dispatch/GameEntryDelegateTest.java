package com.cydemex.mobile.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cydemex.mobile.media.video.CydeMexCompereMicPageComponent;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.view.component.EngagementMainComponent;
import com.yy.love.midatia.view.component.PKComponent;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;



/** The room's entry delegate picks a play type's entry, which lays out the compere video page and that play's seats. */
@RunWith(RobolectricTestRunner.class)
public class GameEntryDelegateTest {

    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
    }

    @After
    public void dropTheProgramsObservers() {
        // left alive, a room's play component stays bound to the buses (a team PK's result throttled a later test's)
        for (org.robolectric.android.controller.ActivityController<FragmentActivity> room : opened) {
            room.pause().stop().destroy();
        }
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        // the next start loads the game SDK again, with the host's APIs in place of these
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void playTypeZeroShowsTheComperePageWithAnEmptyLeftSeatAndTheSeats() {
        FrameLayout container = load(0, null);

        assertTrue(fragments.findFragmentById(R.id.zw_love_seat_container) instanceof EngagementMainComponent);
        // No compere sits yet: the left seat shows the default tip, the second video seat is hidden.
        assertEquals("主持暂未上麦", ((TextView) container.findViewById(R.id.mic_card_left_tips)).getText().toString());
        assertEquals(View.GONE, container.findViewById(R.id.video_container2).getVisibility());
        assertEquals(0, ((ViewGroup) container.findViewById(R.id.mic_card_right_seat)).getChildCount());
    }

    @Test
    public void teamPkShowsTheTeamSeatsAndTheRightSeatOfItsMicCardMode() {
        Bundle args = new Bundle();
        args.putInt("gameType", 2);
        FrameLayout container = load(2, args);

        assertTrue(fragments.findFragmentById(R.id.zw_love_seat_container) instanceof PKComponent);
        // The team-PK card seats a compere on each side: both seats carry their decorator, the empty right one its tip.
        assertEquals(1, ((ViewGroup) container.findViewById(R.id.mic_card_left_seat)).getChildCount());
        assertEquals(1, ((ViewGroup) container.findViewById(R.id.mic_card_right_seat)).getChildCount());
        assertEquals("已断开连麦", ((TextView) container.findViewById(R.id.mic_card_right_tips)).getText().toString());
    }

    @Test
    public void aPlayTypeChangeReloadsTheCompereCardInPlace() {
        FrameLayout container = load(0, null);
        Bundle args = new Bundle();
        args.putInt("gameType", 2);

        delegate.reloadMainSceneUi(2, fragments, args);

        // The same page now runs the team-PK card, which seats a right compere too.
        assertEquals(1, ((ViewGroup) container.findViewById(R.id.mic_card_right_seat)).getChildCount());
    }

    /** The love page's seat service tells its listeners (the game SDK is one) of a seat that the key info gives the user. */
    @Test
    public void theSeatServiceTellsOfASeatTheKeyInfoGivesMe() {
        load(0, null);
        com.duowan.cydemex.playmodel.engagement.LoveEngagementModel play =
                com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModelNullable(com.duowan.cydemex.playmodel.engagement.LoveEngagementModel.class);
        java.util.List<Boolean> told = new java.util.ArrayList<>();
        com.cydemex.gameapi.service.MySeatStateListener listener = told::add;
        app.gameapi.GameApi.instance.getInnerApi().registerMySeatState(listener);
        try {
            app.proto.KeyInfo3 keyInfo = new app.proto.KeyInfo3();
            keyInfo.compere = new app.proto.Int64UInt32Message();
            keyInfo.compere.first = 777L;
            keyInfo.activityStatus = 1;
            app.proto.SessionReport mine = new app.proto.SessionReport();
            mine.timestamp = play.getMyUid();
            keyInfo.guestSeats = new app.proto.SessionReport[] {mine};
            app.proto.MakeFriendsPacket packet = new app.proto.MakeFriendsPacket();
            packet.setUri(857);
            packet.wrapper = new proto.KeyInfoHolder();
            packet.wrapper.keyInfo = keyInfo;
            datachannel.DataResponse response = new datachannel.DataResponse();
            response.setPayload(new app.svc.SvcDataResponse(com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp.MakeFriends.getAppid(),
                    new packet.PacketBuilder().build(857, com.google.protobuf.nano.MessageNano.toByteArray(packet))));
            play.onDataRecv(response);
            ShadowLooper.idleMainLooper();
            assertEquals(java.util.Collections.singletonList(true), told);
        } finally {
            app.gameapi.GameApi.instance.getInnerApi().unregisterMySeatState(listener);
        }
    }

    private final GameEntryDelegate delegate = new GameEntryDelegate();
    private FragmentManager fragments;
    private final java.util.List<org.robolectric.android.controller.ActivityController<FragmentActivity>> opened = new java.util.ArrayList<>();

    private FrameLayout load(int playType, Bundle args) {
        org.robolectric.android.controller.ActivityController<FragmentActivity> room = Robolectric.buildActivity(FragmentActivity.class).setup();
        opened.add(room);
        FragmentActivity activity = room.get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        fragments = activity.getSupportFragmentManager();
        delegate.reloadEntryView(activity.getLayoutInflater(), container, playType, fragments, args);
        fragments.executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertTrue(fragments.findFragmentById(R.id.zw_love_video_container) instanceof CydeMexCompereMicPageComponent);
        return container;
    }
}
