package app.channel.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.cydemex.mobile.dispatch.GameEntryDelegate;
import com.duowan.cydemex.R;
import com.cydemex.gameapi.SvcApp;
import com.duowan.cydemex.util.proto.ProtoPacker;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.love.multi.midatia.model.LovePluginVideoPkModel;
import com.yy.love.personalinfo.usercard.bottomitem.CancelLinkItemBuilder;

import matchinfo.MatchedInfoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The match info of the running play (the multivideo factory's MatchedInfoRegistry, keyed by the room's play type):
 * the video PK's entry registers its match info, so while the PK's key info is in its punishment stage a seated
 * guest's "cancel link" is refused with the punishment tip.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchedInfoRegistryTest {
    private ActivityController<FragmentActivity> screen;

    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
    }

    @After
    public void leaveThePk() {
        LovePluginVideoPkModel.getINSTANCE().onReceive(SvcApp.VideoPk.getAppid(), keyInfoOfStage(0));
        LoveModelManager.getModel(GameCenterModel.class).onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0}", true);
        if (screen != null) screen.pause().stop().destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void aGuestCannotLeaveThePkWhileItsPunishmentRuns() {
        FragmentActivity activity = openThePk();

        LovePluginVideoPkModel.getINSTANCE().onReceive(SvcApp.VideoPk.getAppid(), keyInfoOfStage(2));
        MatchedInfoProvider matchInfo = DartsApi.getDartsNullable(MatchedInfoProvider.class);
        assertTrue(matchInfo instanceof MatchedInfoRegistry);
        assertTrue(matchInfo.isInPunishment());

        new CancelLinkItemBuilder(activity, null).onClick();
        ShadowLooper.idleMainLooper();
        String tip = Html.fromHtml(RuntimeEnvironment.getApplication().getString(R.string.cydemex_video_pk_in_punishment_leave_tip)).toString();
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // once the PK's key info leaves the punishment, leaving is allowed again
        LovePluginVideoPkModel.getINSTANCE().onReceive(SvcApp.VideoPk.getAppid(), keyInfoOfStage(0));
        assertEquals(false, matchInfo.isInPunishment());
    }

    /** The match info answers for the room's current play only: the PK's punishment does not hold in another play. */
    @Test
    public void thePksPunishmentHoldsOnlyWhileThePkIsTheRoomsPlay() {
        openThePk();
        LovePluginVideoPkModel.getINSTANCE().onReceive(SvcApp.VideoPk.getAppid(), keyInfoOfStage(2));
        MatchedInfoProvider matchInfo = DartsApi.getDartsNullable(MatchedInfoProvider.class);
        assertTrue(matchInfo.isInPunishment());

        LoveModelManager.getModel(GameCenterModel.class).onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0}", true);
        assertEquals(false, matchInfo.isInPunishment());
    }

    /** The room switches to the video PK (play type 18), whose entry the room's entry delegate loads. */
    private FragmentActivity openThePk() {
        LoveModelManager.getModel(GameCenterModel.class).onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":18}", true);
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        new GameEntryDelegate().reloadEntryView(activity.getLayoutInflater(), container, 18, activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The video PK service's key info broadcast (uri 603) of the given stage type. */
    private static byte[] keyInfoOfStage(int type) {
        proto.KeyInfo keyInfo = new proto.KeyInfo();
        keyInfo.type = type;
        proto.VideoPkMessage message = new proto.VideoPkMessage();
        message.uri = 603;
        message.keyInfoBroadcast = new proto.KeyInfoBroadcast();
        message.keyInfoBroadcast.keyInfo = keyInfo;
        return new ProtoPacker().packData(603, MessageNano.toByteArray(message));
    }
}
