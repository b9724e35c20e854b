/*
 * Feeds EmojiDataModel four raw JSON broadcasts, then drains the main looper and checks what
 * reached the listener. Only one passes: the one with subtype 542, a nonzero uid and parseable
 * JSON.
 */
package app.seat.emoji

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config

/** Seat emoji broadcasts from the data channel reach the listeners; other broadcasts and emojis with no seat don't. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmojiDataModelTest {

    /**
     * Builds the broadcast text with the given uid; a uid of 0 stands for an emoji with no seat.
     */
    private fun broadcast(uid: Long) =
        """{"result":0,"msg":"","msgType":301,"data":{"id":7,"emojiStatic":"s.png","micOrder":2,"uid":$uid}}"""

    @Test
    fun emojiBroadcastReachesListenersOnTheMainThread() {
        val model = EmojiDataModel()
        val got = mutableListOf<SeltaDexInfo>()
        model.addListener { got.add(it) }

        model.onReceiveEntJson(0, 6188, 542, broadcast(42))
        model.onReceiveEntJson(0, 6188, 541, broadcast(43))  // another subtype
        model.onReceiveEntJson(0, 6188, 542, broadcast(0))   // no seat
        model.onReceiveEntJson(0, 6188, 542, "not json")
        // Delivery runs on the main looper, so it is drained before counting what the listener
        // got.
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        // Only the first of the four calls may get through.
        assertEquals(1, got.size)
        assertEquals(42L, got[0].uid)
        assertEquals(2, got[0].micOrder)
        assertTrue(EmojiUtils.isValidEmoji(got[0]))
    }
}
