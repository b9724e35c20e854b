package com.duowan.cydemex.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Toast;

import app.gameapi.GameApi;

import com.duowan.cydemex.LiveTemplateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The room plug-in's start loads the game SDK: GameApi holds the host's APIs and the games' toasts show. */
@RunWith(RobolectricTestRunner.class)
public class GameSdkStartTest {

    @After
    public void tearDown() {
        LiveTemplateManager.INSTANCE.unInit();
    }

    @Test
    public void theStartHandsTheHostApisToTheGameSdk() {
        assertTrue(GameApi.INSTANCE.getUiApi() instanceof DreamerUiApiImpl);
        assertTrue(GameApi.INSTANCE.getMultiLiveApi() instanceof MultiLiveApiImpl);

        GameApi.INSTANCE.getUiApi().toast("game over", Toast.LENGTH_LONG);
        ShadowLooper.idleMainLooper();
        assertEquals("game over", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
