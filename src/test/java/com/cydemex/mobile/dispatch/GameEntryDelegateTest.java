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

import com.cydemex.gameapi.service.ActivityGiftController;
import com.cydemex.gameapi.service.ChannelService;
import com.cydemex.gameapi.service.ComponentHost;
import com.cydemex.gameapi.service.ImageLoader;
import com.cydemex.gameapi.service.LoginService;
import com.cydemex.gameapi.service.ReportService;
import com.cydemex.gameapi.service.SvgaPlayerFactory;
import com.cydemex.gameapi.service.VideoLiveService;
import com.cydemex.mobile.media.video.CydeMexCompereMicPageComponent;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.view.component.EngagementMainComponent;
import com.yy.love.midatia.view.component.PKComponent;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.gamesdk.BoomApiImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;

import app.gameapi.GameApi;

/** The room's entry delegate picks a play type's entry, which lays out the compere video page and that play's seats. */
@RunWith(RobolectricTestRunner.class)
public class GameEntryDelegateTest {

    @Before
    public void createTheModelsAndTheRoomHost() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        GameApi.INSTANCE.setUiApi(host(ComponentHost.class)).setMediaApi(host(VideoLiveService.class))
                .setGiftApi(host(ActivityGiftController.class)).setChannelApi(host(ChannelService.class))
                .setImageApi(host(ImageLoader.class)).setSvgaApi(host(SvgaPlayerFactory.class))
                .setStatisticsApi(host(ReportService.class)).setLoginApi(host(LoginService.class))
                .setFrustratingApi(new BoomApiImpl()).setContext(RuntimeEnvironment.getApplication()).initInnerApi();
    }

    @After
    public void dropTheProgramsObservers() {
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

    private FragmentManager fragments;

    private FrameLayout load(int playType, Bundle args) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        fragments = activity.getSupportFragmentManager();
        new GameEntryDelegate().reloadEntryView(activity.getLayoutInflater(), container, playType, fragments, args);
        fragments.executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertTrue(fragments.findFragmentById(R.id.zw_love_video_container) instanceof CydeMexCompereMicPageComponent);
        return container;
    }

    /** The room host's services as the game SDK would inject them: they do nothing and answer empty. */
    @SuppressWarnings("unchecked")
    private static <T> T host(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> result = method.getReturnType();
            if (result == boolean.class) return false;
            if (result == int.class) return 0;
            if (result == long.class) return 0L;
            return result.isInterface() ? host(result) : null;
        });
    }
}
