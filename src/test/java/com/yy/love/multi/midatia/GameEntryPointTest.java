package com.yy.love.multi.midatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.gameapi.SvcApp;
import com.cydemex.mobile.dispatch.GameEntryDelegate;
import com.duowan.cydemex.R;
import com.duowan.cydemex.util.proto.ProtoPacker;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.yyloveplaysdk.modelbase.PluginRegistry;
import com.yy.love.multi.midatia.model.LovePluginVideoPkModel;
import com.yy.love.multi.midatia.view.VideoPKBusinessComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import proto.KeyInfo;
import proto.KeyInfoBroadcast;
import proto.MvpInfo;
import proto.VideoPkMessage;
import selsara.SelsaRaController;
import protocol.CapInfo;
import protocol.ScoreInfo;

/** Play type 18 (the video PK): the room's entry delegate lays out the PK panel and six seats, which show the model's key info. */
@RunWith(RobolectricTestRunner.class)
public class GameEntryPointTest {

    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
    }

    private org.robolectric.android.controller.ActivityController<FragmentActivity> screen;

    @After
    public void dropTheProgramsObservers() {
        // the room's screen closes, so its seats don't lay out again in a later test, with that test's models
        if (screen != null) screen.pause().stop().destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void playTypeEighteenShowsTheTeamsAndSeatsOfTheKeyInfo() {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FragmentManager fragments = activity.getSupportFragmentManager();
        new GameEntryDelegate().reloadEntryView(activity.getLayoutInflater(), container, 18, fragments, null);
        fragments.executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertTrue(fragments.findFragmentById(R.id.zw_love_seat_container2) instanceof VideoPKBusinessComponent);

        // the key info arrives as the video PK service's broadcast
        LovePluginVideoPkModel model = PluginRegistry.getPlugin(LovePluginVideoPkModel.class);
        assertSame(LovePluginVideoPkModel.getINSTANCE(), model);
        model.onReceive(SvcApp.VideoPk.getAppid(), broadcast(100L, 300L));
        ShadowLooper.idleMainLooper();
        layOut(container);

        // the orange team (seats 1-3) shows teamTwo's 300, the green team teamOne's 100: the bars split 75 / 25
        assertEquals(75, ((ProgressBar) container.findViewById(R.id.videopk_progress_yellow)).getProgress());
        assertEquals(25, ((ProgressBar) container.findViewById(R.id.videopk_progress_green)).getProgress());
        RecyclerView seats = container.findViewById(R.id.video_rv);
        assertEquals(6, seats.getAdapter().getItemCount());
        View first = seats.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((TextView) first.findViewById(R.id.sylevel_index)).getText().toString());
        // the first seat's mvp entry brings a level 3 crown; nobody sits there, so the seat offers joining and hides it
        assertEquals("Lv.3", ((TextView) first.findViewById(R.id.sylevel_cap_level_tv)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.sylevel_cap).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.sylevel_seat_info_container).getVisibility());
    }

    @Test
    public void onlyAnEntryMarkedMvpMakesItsUserTheMvp() {
        LovePluginVideoPkModel model = LovePluginVideoPkModel.getINSTANCE();
        byte[] message = broadcast(1L, 2L);
        model.onReceive(SvcApp.VideoPk.getAppid(), message);
        assertTrue(model.isMvp(0L));
        assertEquals(false, model.isMvp(7L));
        // a message of another service is not the PK's: the key info stays
        model.onReceive(SvcApp.VideoPk.getAppid() + 1, broadcast(5L, 6L));
        assertEquals(2L, model.getTeamTwoInfo().value);
    }

    @Test
    public void thePkCountsDownFromTheServersTimeRestartsForANewKeyAndStopsAfterTheFight() {
        LovePluginVideoPkModel model = LovePluginVideoPkModel.getINSTANCE();
        java.util.List<Long> shown = new java.util.ArrayList<>();
        io.reactivex.disposables.Disposable countdown = router.HousePartyRouter.observe(event.CountdownEvent.class)
                .subscribe(e -> shown.add(e.remainSeconds));

        // the PK (key 180 s) started at 1000, the server's time is 1030: 150 s are left, shown as 149
        model.onReceive(SvcApp.VideoPk.getAppid(), timed(1030L, 1, 180L));
        // the same key again changes nothing
        model.onReceive(SvcApp.VideoPk.getAppid(), timed(1031L, 1, 180L));
        // a new key ends the old countdown (-1) and starts 240 - 30 = 210 s, shown as 209
        model.onReceive(SvcApp.VideoPk.getAppid(), timed(1030L, 1, 240L));
        // the fight's end (type 2) stops it
        model.onReceive(SvcApp.VideoPk.getAppid(), timed(1030L, 2, 0L));
        countdown.dispose();

        assertEquals(java.util.List.of(149L, -1L, 209L, -1L), shown);
    }

    /** A crown whose holder is gone from the mvp entries is no longer reported. */
    @Test
    public void aCrownThatIsGoneIsNoLongerReported() {
        LovePluginVideoPkModel model = LovePluginVideoPkModel.getINSTANCE();
        KeyInfo keyInfo = new KeyInfo();
        MvpInfo crowned = new MvpInfo();
        crowned.uid = 7L;
        crowned.userTag = 1;
        keyInfo.mvps = new MvpInfo[]{crowned};
        model.onReceive(SvcApp.VideoPk.getAppid(), packed(keyInfo));
        assertEquals(7L, model.getNewCrownUid());

        // broadcast()'s only mvp entry holds no crown (no userTag 1)
        model.onReceive(SvcApp.VideoPk.getAppid(), broadcast(1L, 2L));
        assertEquals(0L, model.getNewCrownUid());
    }

    /** The losers are the team whose seats show the losing score: seats 3-5 (team 2) show teamOne's, seats 0-2 teamTwo's. */
    @Test
    public void theLoserTeamIsTheOneWhoseSeatsShowTheLosingScore() {
        KeyInfo keyInfo = new KeyInfo();
        keyInfo.teamOneInfo = score(100L);
        keyInfo.teamOneInfo.state = 2;
        keyInfo.teamTwoInfo = score(300L);
        keyInfo.teamTwoInfo.state = 1;
        LovePluginVideoPkModel.getINSTANCE().onReceive(SvcApp.VideoPk.getAppid(), packed(keyInfo));

        SelsaRaController room = DartsApi.getDartsNullable(SelsaRaController.class);
        try {
            seatMeAt(4);
            assertTrue(MidaTiaManager.isInLoserTeam());
            seatMeAt(1);
            assertFalse(MidaTiaManager.isInLoserTeam());
        } finally {
            DartsApi.register(SelsaRaController.class, room);
        }
    }

    /** The room's live api, telling only the user's own seat. */
    private static void seatMeAt(int position) {
        DartsApi.register(SelsaRaController.class, (SelsaRaController) java.lang.reflect.Proxy.newProxyInstance(
                SelsaRaController.class.getClassLoader(), new Class<?>[]{SelsaRaController.class},
                (proxy, method, args) -> method.getName().equals("getMyPosition") ? position : null));
    }

    private static byte[] packed(KeyInfo keyInfo) {
        VideoPkMessage message = new VideoPkMessage();
        message.uri = 603;
        message.keyInfoBroadcast = new KeyInfoBroadcast();
        message.keyInfoBroadcast.keyInfo = keyInfo;
        return new ProtoPacker().packData(603, MessageNano.toByteArray(message));
    }

    private static byte[] timed(long serverTime, int type, long keyId) {
        VideoPkMessage message = new VideoPkMessage();
        message.uri = 603;
        message.serverTime = serverTime;
        message.keyInfoBroadcast = new KeyInfoBroadcast();
        message.keyInfoBroadcast.keyInfo = new KeyInfo();
        message.keyInfoBroadcast.keyInfo.type = type;
        message.keyInfoBroadcast.keyInfo.keyId = keyId;
        message.keyInfoBroadcast.keyInfo.startTime = 1000L;
        return new ProtoPacker().packData(603, MessageNano.toByteArray(message));
    }

    private static void layOut(View root) {
        View top = root.getRootView();
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        top.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    private static byte[] broadcast(long teamOne, long teamTwo) {
        KeyInfo keyInfo = new KeyInfo();
        keyInfo.teamOneInfo = score(teamOne);
        keyInfo.teamTwoInfo = score(teamTwo);
        MvpInfo crowned = new MvpInfo();
        crowned.mvp = 1;
        crowned.cap = new CapInfo();
        crowned.cap.level = 3;
        keyInfo.mvps = new MvpInfo[]{crowned};
        VideoPkMessage message = new VideoPkMessage();
        message.uri = 603;
        message.keyInfoBroadcast = new KeyInfoBroadcast();
        message.keyInfoBroadcast.keyInfo = keyInfo;
        return new ProtoPacker().packData(603, MessageNano.toByteArray(message));
    }

    private static ScoreInfo score(long value) {
        ScoreInfo score = new ScoreInfo();
        score.value = value;
        return score;
    }
}
