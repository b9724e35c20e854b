package com.duowan.cydemex.engagement.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cydemex.dreamer.usercontrol.LoveUserOperaBottomComponent;
import com.cydemex.dreamer.usercontrol.UserControlApiImpl;
import com.cydemex.mobile.dispatch.GameEntryDelegate;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.model.LovePluginComponentModel;
import com.duowan.cydemex.playmodel.SubSidPair;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.login.LoginFacade;
import app.proto.KeyInfo3;
import app.proto.SessionReport;

/**
 * The engagement (play type 0) key info's guest seats, as the play SDK's engagement model receives them, read by the
 * seats' presenter (a guest's lover choice, the select buttons) and by the user control panel's join entry.
 */
@RunWith(RobolectricTestRunner.class)
public class EngagementGuestSeatsTest {
    private ActivityController<FragmentActivity> room;
    private boolean signedIn;

    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
    }

    @After
    public void leaveTheRoom() {
        // the model keeps the last key info: leave it with no seated guest
        send(newKeyInfo(0));
        room.pause().stop().destroy();
        if (signedIn) {
            LoginApi.INSTANCE.logout();
        }
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    /** Once the compere publishes the matches (stage 2), a guest who chose a lover shows that lover's seat number. */
    @Test
    public void aPublishedGuestShowsTheSeatOfTheLoverChosen() {
        FrameLayout seats = openTheSeats();

        KeyInfo3 keyInfo = newKeyInfo(2);
        keyInfo.guestSeats = new SessionReport[] {seat(501L, 0, 1, 505L), seat(505L, 4, 0, 501L)};
        send(keyInfo);

        TextView firstGuestName = seats.findViewById(R.id.engagement_main_guest1).findViewById(R.id.guest_avatar_name);
        assertEquals("选5", firstGuestName.getText().toString());
    }

    /** While the guests choose (stage 1), a seated guest gets the select button on the seats of the other gender only. */
    @Test
    public void aSeatedGuestMayChooseAmongTheOtherGendersSeats() {
        long me = signIn();
        FrameLayout seats = openTheSeats();

        KeyInfo3 keyInfo = newKeyInfo(1);
        keyInfo.guestSeats = new SessionReport[] {seat(me, 0, 0, 0L), seat(505L, 4, 1, 0L), seat(506L, 5, 0, 0L)};
        send(keyInfo);

        assertEquals(View.VISIBLE, seats.findViewById(R.id.engagement_main_guest5).findViewById(R.id.guest_select_opt).getVisibility());
        assertEquals(View.INVISIBLE, seats.findViewById(R.id.engagement_main_guest6).findViewById(R.id.guest_select_opt).getVisibility());
        assertEquals(View.INVISIBLE, seats.findViewById(R.id.engagement_main_guest1).findViewById(R.id.guest_select_opt).getVisibility());
    }

    /** The user control panel's join entry of a guest whom the key info seats reads "dating". */
    @Test
    public void theJoinEntryOfASeatedGuestTellsOfTheDate() {
        long me = signIn();
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
        new UserControlApiImpl().showGalbeTiaDialog(room.get(), room.get().getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        LoveUserOperaBottomComponent panel = (LoveUserOperaBottomComponent) room.get().getSupportFragmentManager().findFragmentByTag("LoveRoomUserBottomComponent");
        LovePluginComponentModel.getInstance().getGrabLoveTypeChangeRelay().accept(new SubSidPair(-1, 0));
        ShadowLooper.idleMainLooper();
        TextView join = ((ViewGroup) panel.requireView().findViewById(R.id.user_control_row_one)).getChildAt(1).findViewById(R.id.text);
        assertEquals("我要参加", join.getText().toString());

        KeyInfo3 keyInfo = newKeyInfo(0);
        keyInfo.guestSeats = new SessionReport[] {seat(me, 2, 0, 0L)};
        send(keyInfo);

        assertEquals("约会中", join.getText().toString());
    }

    /** The engagement's side control (a child component of play type 0) tells the user who becomes a guest on the seats so. */
    @Test
    public void aUserWhomTheKeyInfoSeatsHearsOfBecomingAGuest() {
        long me = signIn();
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
        room.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.duowan.cydemex.engagement.view.component.ExtraControlComponent()).commitNow();
        KeyInfo3 before = newKeyInfo(0);
        before.guestSeats = new SessionReport[] {seat(505L, 4, 1, 0L)};
        send(before);

        KeyInfo3 seated = newKeyInfo(0);
        seated.guestSeats = new SessionReport[] {seat(505L, 4, 1, 0L), seat(me, 1, 0, 0L)};
        send(seated);

        assertEquals("你已成为嘉宾", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The team fight's side bar (play type 2) reads the same key info: a user it seats hears so too. */
    @Test
    public void theTeamFightsSideBarTellsOfBecomingAGuest() {
        long me = signIn();
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
        room.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.yy.love.midatia.component.ZwPkExtraControlComponent()).commitNow();
        KeyInfo3 before = newKeyInfo(0);
        before.guestSeats = new SessionReport[] {seat(505L, 4, 1, 0L)};
        send(before);

        KeyInfo3 seated = newKeyInfo(0);
        seated.guestSeats = new SessionReport[] {seat(505L, 4, 1, 0L), seat(me, 1, 0, 0L)};
        send(seated);

        assertEquals("你已成为嘉宾", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The engagement's side control reads the key info's wait list (waitSeats, the one list of waiting guests): a user it lists hears of it. */
    @Test
    public void aUserWhomTheKeyInfoListsAsWaitingHearsOfIt() {
        long me = signIn();
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
        room.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.duowan.cydemex.engagement.view.component.ExtraControlComponent()).commitNow();
        send(newKeyInfo(0));

        KeyInfo3 waiting = newKeyInfo(0);
        waiting.waitSeats = new SessionReport[] {seat(me, 0, 0, 0L)};
        send(waiting);

        assertEquals("你已成为嘉宾", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The team fight's side bar reads the same wait list (waitSeats) as the engagement's. */
    @Test
    public void theTeamFightsSideBarReadsTheSameWaitList() {
        long me = signIn();
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
        room.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.yy.love.midatia.component.ZwPkExtraControlComponent()).commitNow();
        send(newKeyInfo(0));

        KeyInfo3 waiting = newKeyInfo(0);
        waiting.waitSeats = new SessionReport[] {seat(me, 0, 0, 0L)};
        send(waiting);

        assertEquals("你已成为嘉宾", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The key info's activity status (started) opens the engagement's steps: while the guests choose (stage 1), step 2 shows, not the not-started text. */
    @Test
    public void aStartedActivityShowsTheStepsOfTheEngagement() {
        FrameLayout seats = openTheSeats();

        send(newKeyInfo(1));

        assertEquals(View.VISIBLE, seats.findViewById(R.id.ll_step).getVisibility());
        assertEquals(View.GONE, seats.findViewById(R.id.tv_unstart).getVisibility());
    }

    private long signIn() {
        signedIn = true;
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        SignIn.byPhone("13800000031");
        long me = LoginFacade.instance.myUid();
        assertTrue(me > 0);
        return me;
    }

    /** The room's entry delegate lays out play type 0, whose seats are the engagement seats. */
    private FrameLayout openTheSeats() {
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
        FrameLayout container = new FrameLayout(room.get());
        container.setId(View.generateViewId());
        room.get().setContentView(container);
        new GameEntryDelegate().reloadEntryView(room.get().getLayoutInflater(), container, 0, room.get().getSupportFragmentManager(), null);
        room.get().getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return container;
    }

    private static KeyInfo3 newKeyInfo(int stage) {
        KeyInfo3 keyInfo = new KeyInfo3();
        keyInfo.compere = new app.proto.Int64UInt32Message();
        keyInfo.compere.first = 777L;
        keyInfo.activityStatus = 1;
        keyInfo.stage = stage;
        return keyInfo;
    }

    private static SessionReport seat(long uid, int index, int gender, long lover) {
        SessionReport seat = new SessionReport();
        seat.timestamp = uid;
        seat.width = index;
        seat.mode = gender;
        seat.duration = lover;
        seat.dropped = 1;
        seat.geometry = new app.proto.ItemMessage3();
        return seat;
    }

    /** The engagement service's key info push (uri 857), as the svc link hands it to the play SDK's engagement model. */
    private static void send(KeyInfo3 keyInfo) {
        LoveEngagementModel play = LoveModelManager.getModelNullable(LoveEngagementModel.class);
        app.proto.MakeFriendsPacket packet = new app.proto.MakeFriendsPacket();
        packet.setUri(857);
        packet.wrapper = new proto.KeyInfoHolder();
        packet.wrapper.keyInfo = keyInfo;
        datachannel.DataResponse response = new datachannel.DataResponse();
        response.setPayload(new app.svc.SvcDataResponse(com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp.MakeFriends.getAppid(),
                new packet.PacketBuilder().build(857, com.google.protobuf.nano.MessageNano.toByteArray(packet))));
        play.onDataRecv(response);
        ShadowLooper.idleMainLooper();
    }
}
