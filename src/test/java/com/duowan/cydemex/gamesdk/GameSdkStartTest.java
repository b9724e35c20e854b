package com.duowan.cydemex.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Toast;

import app.gameapi.GameApi;
import app.gameapi.SubOnlineCountHolder;
import channelinfo.OnlineCountEvent;

import com.yy.mobile.EventBus;

import com.duowan.cydemex.LiveTemplateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The room plug-in's start loads the game SDK: GameApi holds the host's APIs, the games' toasts show
 * and the room's bus events reach the games.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSdkStartTest {

    @After
    public void tearDown() {
        LiveTemplateManager.INSTANCE.unInit();
    }

    @Test
    public void theStartHandsTheHostApisToTheGameSdk() {
        // earlier tests hand GameApi hosts of their own: the host unloads the game SDK and the
        // plug-in entry's init (PluginEntryPoint.init) loads it again
        GameSdkHelper.INSTANCE.release();
        GameSdkHelper.INSTANCE.init();
        GameSdkHelper.INSTANCE.start();
        assertTrue(GameApi.INSTANCE.getUiApi() instanceof DreamerUiApiImpl);
        assertTrue(GameApi.INSTANCE.getMultiLiveApi() instanceof MultiLiveApiImpl);

        GameApi.INSTANCE.getUiApi().toast("game over", Toast.LENGTH_LONG);
        ShadowLooper.idleMainLooper();
        assertEquals("game over", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        List<SubOnlineCountHolder> counts = new ArrayList<>();
        EventBus.getInstance().observeEvent(SubOnlineCountHolder.class).subscribe(counts::add);
        EventBus.getDefault().post(new OnlineCountEvent(12, new TreeMap<>()));
        ShadowLooper.idleMainLooper();
        assertEquals(12, counts.get(0).getOnlineCount());
    }
}
