package com.yy.love.multi;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.plugin.event.GrabLoveRelays;
import app.proto.KeyInfo2;
import app.proto.KeyInfoErrorResult;
import app.proto.ProtoEnvelope;
import app.proto.VideoDatingGuest;

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.cydemex.gameapi.SvcApp;
import com.cydemex.mobile.dispatch.GameEntryDelegate;
import com.cydemex.mobile.widget.RippleBackground;
import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.SubSidPair;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.user.IUserClient_onRequestBasicUserInfo_EventArgs;
import com.google.protobuf.nano.MessageNano;
import com.ixrozo.yysdkpackage.AudioVolumeModel;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.yyloveannotation.LifeCycleProviderType;

import com.yy.love.multi.midatia.view.VideoPkBusinessSeatViewHolder;
import com.yy.mobile.RxBus;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import lifecycle.LifeCycleProviderFactory;
import livecore.DreamerLiveCoreDelegate;
import nativemap.java.Types;
import packet.PacketBuilder;

/**
 * The media layer's volume reports reach the multi-video seats (through the room's volume model,
 * LovePluginAudioVolumeModel): the seat of a guest who talks plays the voice ripple.
 */
@RunWith(RobolectricTestRunner.class)
public class SeatsTalkingTest {

    private ActivityController<FragmentActivity> screen;
    private int seatedGuests = 6;

    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        // the room's channel is joined: the channel models (the volume model among them) start
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onCreate();
        // the host's live plugin (a renderer, not rebuilt) is not loaded
        DartsApi.register(DreamerLiveCoreDelegate.class, () -> false);
    }

    @After
    public void leave() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onDestroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
        DartsApi.register(DreamerLiveCoreDelegate.class, new livecore.HostDreamerLiveCore());
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    @Test
    public void thePartysSeatShowsItsGuestTalking() {
        assertTheGuestsRippleFollowsTheirVolume(8);
    }

    @Test
    public void theVideoPksSeatShowsItsGuestTalking() {
        assertTheGuestsRippleFollowsTheirVolume(18);
    }

    @Test
    public void theVideoFightsSeatShowsItsGuestTalking() {
        assertTheGuestsRippleFollowsTheirVolume(19);
    }

    /** The party with a guest on its first seat only: the seat shows the guest talking. */
    @Test
    public void thePartysSeatShowsItsGuestTalkingBesideEmptySeats() {
        seatedGuests = 1;
        assertTheGuestsRippleFollowsTheirVolume(8);
    }

    /** The party's view is rebuilt while the party stays (detached and attached again): its new seats show their guest talking. */
    @Test
    public void thePartysRebuiltSeatsShowTheirGuestTalking() {
        openTheRoomWithGuests(8, 77L);
        androidx.fragment.app.FragmentManager fragments = screen.get().getSupportFragmentManager();
        androidx.fragment.app.Fragment party = fragments.findFragmentById(R.id.zw_love_seat_container2);
        fragments.beginTransaction().detach(party).commitNow();
        fragments.beginTransaction().attach(party).commitNow();
        RecyclerView seats = party.requireView().findViewById(R.id.video_rv);
        seats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        seats.layout(0, 0, 1080, 2000);
        ShadowLooper.idleMainLooper();
        View wave = ((RippleBackground) seats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dc_voice_ripple)).getChildAt(0);

        AudioVolumeModel.getInstance().onAudioRenderVolumeInfo(77L, 60);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, wave.getVisibility());
    }

    @Test
    public void theVideoPksSeatShowsTheGuestOfANewKeyInfo() throws InterruptedException {
        RecyclerView seats = openTheRoomWithGuests(18, 77L);
        assertEquals(77L, ((VideoPkBusinessSeatViewHolder) seats.findViewHolderForAdapterPosition(0)).getUid());

        // the user-info lookup that precedes the grid's refresh runs in place
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        deliverKeyInfo(18, 900L);
        // the profile service answers the app's user info model about the six guests
        List<Types.SPersonBaseInfo> users = new ArrayList<>();
        for (long uid = 900L; uid < 906L; uid++) {
            Types.SPersonBaseInfo user = new Types.SPersonBaseInfo();
            user.uid = uid;
            users.add(user);
        }
        RxBus.getDefault().post(new IUserClient_onRequestBasicUserInfo_EventArgs(users));
        // the grid refreshes once the guests' user info is looked up
        for (int i = 0; i < 600 && firstSeatsUid(seats) != 900L; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            seats.layout(0, 0, 1080, 2000);
        }
        assertEquals(900L, firstSeatsUid(seats));
    }

    private static long firstSeatsUid(RecyclerView seats) {
        RecyclerView.ViewHolder seat = seats.findViewHolderForAdapterPosition(0);
        return seat == null ? -1L : ((VideoPkBusinessSeatViewHolder) seat).getUid();
    }

    private void assertTheGuestsRippleFollowsTheirVolume(int playType) {
        RecyclerView seats = openTheRoomWithGuests(playType, 77L);
        View wave = ((RippleBackground) seats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dc_voice_ripple)).getChildAt(0);
        assertEquals(View.INVISIBLE, wave.getVisibility());

        // the media layer reports the guest's render volume
        AudioVolumeModel.getInstance().onAudioRenderVolumeInfo(77L, 60);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, wave.getVisibility());
    }

    /** The room lays out the play type with guests on its seats, the given one first. */
    private RecyclerView openTheRoomWithGuests(int playType, long uid) {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        GameEntryDelegate delegate = new GameEntryDelegate();
        delegate.loadGameComponents(playType);
        GrabLoveRelays.getGrabLoveTypeChangeRelay2().accept(new SubSidPair(0, playType));
        deliverKeyInfo(playType, uid);
        delegate.reloadEntryView(activity.getLayoutInflater(), container, playType, activity.getSupportFragmentManager(), null);
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        RecyclerView seats = container.findViewById(R.id.video_rv);
        seats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        seats.layout(0, 0, 1080, 2000);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, seats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sylevel_radio_container).getVisibility());
        return seats;
    }

    /** The video dating service's key info (uri 500) arrives with a guest on each of the first seatedGuests seats, the first one's uid given. */
    private void deliverKeyInfo(int playType, long uid) {
        // the party numbers its seats from 1, the others from 0
        VideoDatingGuest[] guests = new VideoDatingGuest[seatedGuests];
        for (int i = 0; i < seatedGuests; i++) {
            guests[i] = new VideoDatingGuest();
            guests[i].position = playType == 8 ? i + 1 : i;
            guests[i].uid = uid + i;
            guests[i].amount = 10L;
        }
        ProtoEnvelope envelope = new ProtoEnvelope();
        envelope.uri = 500;
        envelope.keyInfoResult = new KeyInfoErrorResult();
        envelope.keyInfoResult.child = new KeyInfo2();
        envelope.keyInfoResult.child.gameStatus = 1;
        envelope.keyInfoResult.child.guests = guests;
        SyleVelLiveBusinessModel.getInstance().onReceive(SvcApp.VideoDating.getAppid(),
                new PacketBuilder().build(500, MessageNano.toByteArray(envelope)));
        ShadowLooper.idleMainLooper();
    }
}
