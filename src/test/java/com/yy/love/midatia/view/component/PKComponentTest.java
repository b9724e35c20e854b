package com.yy.love.midatia.view.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.biz.love.pk.PKAvatar;
import com.cydemex.gameapi.service.ActivityGiftController;
import com.cydemex.gameapi.service.ChannelService;
import com.cydemex.gameapi.service.ComponentHost;
import com.cydemex.gameapi.service.ImageLoader;
import com.cydemex.gameapi.service.LoginService;
import com.cydemex.gameapi.service.ReportService;
import com.cydemex.gameapi.service.SvgaPlayerFactory;
import com.cydemex.gameapi.service.VideoLiveService;
import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;

import app.gameapi.GameApi;
import app.proto.ConfigMessage;
import app.proto.MidaTiaKeyInfo;
import eventargs.TeamFightInfoEvent;

/** The team-PK room's main component: eight seats and the team panel, which follows the fight's key info from the model bus. */
@RunWith(RobolectricTestRunner.class)
public class PKComponentTest {

    @Before
    public void createTheModelsAndTheRoomHost() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        GameApi.INSTANCE.setUiApi(host(ComponentHost.class)).setMediaApi(host(VideoLiveService.class))
                .setGiftApi(host(ActivityGiftController.class)).setChannelApi(host(ChannelService.class))
                .setImageApi(host(ImageLoader.class)).setSvgaApi(host(SvgaPlayerFactory.class))
                .setStatisticsApi(host(ReportService.class)).setLoginApi(host(LoginService.class));
    }

    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        // the next start loads the game SDK again, with the host's APIs in place of these
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void showsEightSeatsAndTheTeamsOfTheKeyInfo() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.zw_love_seat_container);
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.zw_love_seat_container, new PKComponent()).commitNow();

        for (int seat : new int[]{R.id.pk_seat1, R.id.pk_seat8}) {
            assertNotNull((PKAvatar) container.findViewById(seat));
        }
        MidaTiaKeyInfo keyInfo = new MidaTiaKeyInfo();
        keyInfo.leftBattleGroupInfo = new ConfigMessage();
        keyInfo.leftBattleGroupInfo.index = 3;
        keyInfo.rightBattleGroupInfo = new ConfigMessage();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get().post(new TeamFightInfoEvent(keyInfo));
        ShadowLooper.idleMainLooper();

        android.view.ViewGroup progress = container.findViewById(R.id.ll_battle);
        assertEquals("Lv.3", ((TextView) progress.getChildAt(0)).getText().toString());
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
