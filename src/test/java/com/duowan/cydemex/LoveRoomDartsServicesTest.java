/*
 * Resolves the love room's services from DartsApi after the start task has registered them, and
 * checks each answer against room state fed in by setup. Setup runs the model start task, then
 * gives the game-center model key info with room ssid 55, game type 24 and compere uid 1001.
 * Teardown sends key info with ssid 0 and game type 0 and removes all notification observers. Each
 * test first checks the class that the lookup returns, then calls it. The checks cover the compere
 * uid, the JS data calls, the gift bar's first-recharge entry, the protocol header and the
 * background cache.
 */
package com.duowan.cydemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import app.dreamer.impl.DreamerFlavorLoveImpl;
import app.dreamer.impl.LoveFlavorApi;
import app.love.api.LoveCoreProvider;
import app.love.provider.LoveCoreProviderImpl;
import app.web.bridge.WebJsBridge;

import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.common.javascript.JsBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import web.bridge.JsRegistrar;

/** The love room's services that the start registers (Darts factory dreamerloveimpl), resolved the way the room resolves them. */
@RunWith(RobolectricTestRunner.class)
public class LoveRoomDartsServicesTest {

    @Before
    public void models() {
        new MainSyncVLModelTask().run();
        // the room's key info names its compere
        LoveModelManager.getModel(GameCenterModel.class)
                .onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":24,\"compere_info\":{\"uid\":1001}}", true);
    }

    @After
    public void leaveTheRoom() {
        // Resets the room to ssid 0 so later tests do not inherit this compere.
        LoveModelManager.getModel(GameCenterModel.class).onReceiveKeyInfo("{\"room_info\":{\"ssid\":0},\"game_type\":0}", true);
        NotificationCenter.INSTANCE.removeAll();
    }

    /** LoveCoreProvider answers the room's compere as the compere uid. */
    @Test
    public void theCoreProviderAnswersTheRoomsCompere() {
        LoveCoreProvider provider = DartsApi.getDartsNullable(LoveCoreProvider.class);
        assertTrue(provider instanceof LoveCoreProviderImpl);
        // 1001 is the compere uid from the key info in setup.
        assertEquals(1001L, provider.getVelleNixUid());
    }

    /** The JS registrar gives pages data.getCompereUid and data.getCompereUidList while registered. */
    @Test
    public void pagesAskTheCompereThroughTheJsRegistrar() {
        JsRegistrar registrar = DartsApi.getDartsNullable(JsRegistrar.class);
        assertTrue(registrar instanceof WebJsBridge);
        // Registering adds the data calls to JsBridge; unRegisterJs in finally removes them even
        // if an assertion fails.
        registrar.registerJs();
        try {
            assertEquals("1001", JsBridge.invoke("data", "getCompereUid", null, null));
            // The list answer is an array holding the one compere, written as [1001].
            assertEquals("[1001]", JsBridge.invoke("data", "getCompereUidList", null, null));
        } finally {
            registrar.unRegisterJs();
        }
        // Once unregistered, the same call answers null.
        assertNull(JsBridge.invoke("data", "getCompereUid", null, null));
    }

    /** The love flavour shows the first-recharge entry in place of the balance on the gift panel's recharge bar. */
    @Test
    public void theLoveFlavourShowsTheFirstRecharge() {
        LoveFlavorApi flavor = DartsApi.getDartsNullable(LoveFlavorApi.class);
        assertTrue(flavor instanceof DreamerFlavorLoveImpl);
        View bar = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.gift_recharge_layout_wrapper, null);
        // Called with 5 on a bar inflated without a parent; the entry must become visible and
        // clickable, and the balance must be gone.
        flavor.showFirstRecharge(5, bar);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.gift_first_recharge).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.quadeLioYbBalance).getVisibility());
        assertTrue(bar.findViewById(R.id.gift_first_recharge).hasOnClickListeners());
    }

    /** The header provider answers the platform model's protocol header, filled with the room's game type. */
    @Test
    public void theHeaderProviderAnswersThePlatformHeaderOfTheRoomsGame() {
        app.host.HeaderProvider headers = DartsApi.getDartsNullable(app.host.HeaderProvider.class);
        assertTrue(headers instanceof app.dreamer.impl.PlatformApiImpl);
        app.proto.Event header = headers.getPbHeaders();
        assertEquals(3, header.detail.mode);
        // The width field carries game type 24 from the key info in setup.
        assertEquals(24, header.detail.width);
        assertEquals(0, header.detail.height);
    }

    /** The room background cache keeps a channel's background address, and its picture scaled to half the screen. */
    @Test
    public void theBackgroundCacheKeepsTheChannelsBackground() {
        com.duowan.mobile.basemedia.watchlive.activity.ChannelBackgroundCache cache =
                DartsApi.getDartsNullable(com.duowan.mobile.basemedia.watchlive.activity.ChannelBackgroundCache.class);
        assertTrue(cache instanceof com.cydemex.dreamer.channel.LoveBackgroundApiImpl);
        String url = "https://bg.example/room-5000.png";
        try {
            // Stores the address under top id 5000 and sub id 5001; the helper reads it back from
            // the same cache.
            cache.saveBackgroundUrlIntoCache(5000L, 5001L, url);
            assertEquals(url, love.channel.background.FenreNiaBgHelper.INSTANCE.getBackgroundUrlFromCache(5000L, 5001L));

            // A 40 by 80 bitmap is kept scaled to half the screen's width and height, not at its
            // own size.
            cache.saveBackgroundBitmapIntoCache(url, android.graphics.Bitmap.createBitmap(40, 80, android.graphics.Bitmap.Config.ARGB_8888));
            android.graphics.drawable.BitmapDrawable kept = com.yy.mobile.imageloader.ImageCache.get(url, null);
            android.util.DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
            assertEquals(screen.widthPixels / 2, kept.getBitmap().getWidth());
            assertEquals(screen.heightPixels / 2, kept.getBitmap().getHeight());
        } finally {
            // Removes the channel's background info so the cache does not carry into other tests.
            love.channel.background.FenreNiaBgHelper.INSTANCE.removeChannelBackgroundInfo(5000L, 5001L);
        }
    }
}
