/*
 * Serves a short byte array from a local JDK HttpServer and registers a proxy GiftShowWrapper
 * whose getAllGiftData returns one gift naming that url in its effectList. It then starts the
 * revenue gift fetcher and the mp4 downloader. Posting the gift library's load-all result starts
 * the pre-load; the test polls Mp4GiftManager until a local path is recorded and expects the
 * stored file to hold exactly the served bytes. The @After step releases the fetcher, re-registers
 * the GiftShowWrapper found before the test and stops the server.
 */
package com.cydemex.mobile.tools.mp4Gift

import android.os.Looper
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataFetcher
import com.duowan.lovebase.utils.repository.PreferencesHelper
import com.solvario.giftlib.core.data.GiftShowWrapper
import com.sun.net.httpserver.HttpServer
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prirebex.PrireBexEvent
import tv.athena.gift.core.giftapi.bean.GiftInfo
import tv.athena.gift.core.giftapi.callbackresult.LoadAllGiftResult
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetSocketAddress

/** The love room's gift list loads: each full-screen effect it names for pre-load is fetched into the effect folder. */
@RunWith(RobolectricTestRunner::class)
class Mp4GiftPreloadTest {

    /**
     * Read when the test instance is created, before the proxy is registered, so undo() can put it
     * back.
     */
    private val before = DartsApi.getDartsNullable(GiftShowWrapper::class.java)
    /**
     * Port 0 lets the system choose a free port; the url below reads the bound port back.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)

    @After
    fun undo() {
        RevenueGiftDataFetcher.release()
        DartsApi.register(GiftShowWrapper::class.java, before)
        server.stop(0)
    }

    @Test
    fun aLoadedGiftListPreloadsItsMp4Effects() {
        val mp4 = byteArrayOf(0, 0, 0, 24, 'f'.code.toByte(), 't'.code.toByte(), 'y'.code.toByte(), 'p'.code.toByte())
        server.createContext("/rose.mp4") { exchange ->
            exchange.sendResponseHeaders(200, mp4.size.toLong())
            exchange.responseBody.use { it.write(mp4) }
        }
        server.start()
        val url = "http://localhost:${server.address.port}/rose.mp4"
        val rose = GiftInfo().apply {
            propsId = 20
            // desc holds a JSON object whose effectList value is a JSON array written as a string,
            // with the url under fullscreen_effect_load.
            desc = JSONObject().put("effectList", """[{"fullscreen_effect_load":"$url"}]""")
        }
        // Every other method on the proxy returns null; only getAllGiftData is answered, with the
        // single rose gift.
        DartsApi.register(GiftShowWrapper::class.java, Proxy.newProxyInstance(GiftShowWrapper::class.java.classLoader, arrayOf(GiftShowWrapper::class.java)) { _, method, _ ->
            if (method.name == "getAllGiftData") listOf(rose) else null
        } as GiftShowWrapper)
        RevenueGiftDataFetcher.initialize()
        CydeMexMp4GiftDownloader.init()

        // the gift library tells that the room's whole gift list has loaded
        EventBus.getInstance().post(PrireBexEvent(LoadAllGiftResult(listOf(rose))))
        // Up to 3000 rounds 10 ms apart; once a path is recorded the remaining rounds do nothing,
        // so the looper is drained only while waiting.
        repeat(3000) {
            if (Mp4GiftManager.getLocalPath(url).isEmpty()) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        val stored = File(Mp4GiftManager.getLocalPath(url))
        try {
            // The assertion message is the stored path, showing where the file was expected.
            assertTrue(stored.path, stored.exists())
            assertArrayEquals(mp4, stored.readBytes())
        } finally {
            stored.delete()
            // Resets the url's entry under its MD5 key, so the saved path does not carry into
            // later tests.
            PreferencesHelper.putString2(Mp4GiftManager.getMd5(url), "")
        }
    }
}
