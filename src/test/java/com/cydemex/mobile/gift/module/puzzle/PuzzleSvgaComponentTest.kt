/*
 * Drives the puzzle effect layer through a real fragment host under Robolectric. Each test
 * attaches the layer to a fresh activity and writes a minimal SVGA archive to a temp file. It then
 * posts the file URI on the plugin bus and polls the layer's private player until it reports a
 * resource id, which must equal that URI. The activity controller, the temp files and the
 * ShieldConfig seen at construction belong to one test instance, and leave undoes all three after
 * each test so no layer or shield override reaches the next.
 */
package com.cydemex.mobile.gift.module.puzzle

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.puzzle.PuzzleSvgaShownArgs
import com.cydemex.mobile.tools.svgaPlayer.EffectResourcePlayerDelegate
import com.duowan.cydemex.PluginBus
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import shield.ShieldConfig
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The love room's puzzle effect layer (PuzzleSvgaComponent, which the room's component list loads into puzzle_svga_layout)
 * plays the full-screen SVGA that a puzzle broadcast names (PuzzleSvgaShownArgs on the plugin bus), unless the user
 * shields slight effects.
 */
@RunWith(RobolectricTestRunner::class)
class PuzzleSvgaComponentTest {

    /**
     * Only built here; openLayer calls setup, and leave's pause, stop and destroy rely on that,
     * which holds because all three tests open the layer first.
     */
    private val room = Robolectric.buildActivity(FragmentActivity::class.java)
    private val files = ArrayList<File>()
    /**
     * Read when the instance is built, before any test registers its own shield, so leave can
     * register this captured value again.
     */
    private val shieldBefore: ShieldConfig? = DartsApi.getDartsNullable(ShieldConfig::class.java)

    @After
    fun leave() {
        room.pause().stop().destroy()
        DartsApi.register(ShieldConfig::class.java, shieldBefore)
        files.forEach { it.delete() }
    }

    private fun svga(): String {
        // Each archive is recorded so leave deletes it after the activity is gone.
        val file = File.createTempFile("puzzle", ".svga").also { files.add(it) }
        ZipOutputStream(FileOutputStream(file)).use { zip ->
            zip.putNextEntry(ZipEntry("movie.spec"))
            // A view box of 300 by 200 at 20 fps over 10 frames describes a half-second movie with
            // no images, just enough to be a loadable SVGA.
            zip.write("{\"movie\":{\"viewBox\":{\"width\":300,\"height\":200},\"fps\":20,\"frames\":10}}".toByteArray())
            zip.closeEntry()
        }
        // The file: URI is both what the tests broadcast and what they expect the player to report
        // back.
        return file.toURI().toString()
    }

    private fun openLayer(): PuzzleSvgaComponent {
        PluginBus.INSTANCE.get()
        val layer = PuzzleSvgaComponent()
        // commitNow attaches the layer synchronously, so its lifecycle callbacks have run before
        // openLayer returns; a plain commit would leave the attach pending on the paused main
        // looper.
        room.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, layer).commitNow()
        return layer
    }

    /**
     * Polls for up to 30 seconds of wall time, draining the main looper every 10 ms because the
     * player may take up the resource only after work posted back to the main thread. Returns null
     * if nothing started in time, so the caller's assertEquals fails showing the expected URL.
     */
    private fun PuzzleSvgaComponent.playing(): String? {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30)
        // The private field is read by name, so renaming svgaPlayer in the layer breaks these
        // tests.
        val player: EffectResourcePlayerDelegate = ReflectionHelpers.getField(this, "svgaPlayer")
        while (player.currentPlayerResId == null && System.nanoTime() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return player.currentPlayerResId
    }

    private fun broadcast(url: String) {
        (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(PuzzleSvgaShownArgs(url))
        // Draining the looper after each post lets the layer handle this broadcast before the next
        // statement, which the shield test relies on when it flips the shield between its two
        // posts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPuzzleBroadcastsSvgaPlaysInTheLayer() {
        val layer = openLayer()
        val url = svga()

        broadcast(url)

        // the layer's player took up the broadcast's SVGA
        assertEquals(url, layer.playing())
    }

    @Test
    fun aShieldedSlightEffectIsDroppedNotQueued() {
        val layer = openLayer()
        val shielded = svga()
        val later = svga()
        // The registered ShieldConfig reads this variable on every isShieldSlight call, so setting
        // it to false after the first broadcast changes the answer for the second broadcast only.
        var shield = true
        DartsApi.register(ShieldConfig::class.java, object : ShieldConfig {
            override fun isShieldSlight() = shield
        })

        broadcast(shielded)
        shield = false
        broadcast(later)

        // had the shielded one been queued, it would play first
        assertEquals(later, layer.playing())
    }

    @Test
    fun aPuzzleAfterAChannelClearStillPlays() {
        val layer = openLayer()
        val url = svga()

        // a channel switch tears the player down; the layer keeps using it for the next room
        layer.onChannelClear()
        broadcast(url)

        assertEquals(url, layer.playing())
    }
}
