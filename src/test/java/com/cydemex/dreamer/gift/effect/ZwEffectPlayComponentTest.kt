/*
 * Checks ZwEffectPlayComponent's seat-gift queue. A seat view tagged with a user id is registered
 * with SeatManager, and charm-gift broadcasts then arrive for that user and for one with no seat.
 * Only the seated user's gift is queued, keeping its gift id and its count as text, and a channel
 * change event empties the queue. The seat container is unregistered after each test.
 */
package com.cydemex.dreamer.gift.effect

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import channelevent.ChannelBroadcastCharmGiftEventArgs
import channelevent.SeatGiftInfo
import com.yy.mobile.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import seat.SeatManager
import tuoren.ChannelTuoRenChangedEventArgs

/** The room's effect layer: a gift to a seated user waits to be shown on the seat; a channel switch drops what waits. */
@RunWith(RobolectricTestRunner::class)
class ZwEffectPlayComponentTest {
    /**
     * The same container is shared with teardown, which removes it from SeatManager.
     */
    private val seats = FrameLayout(org.robolectric.RuntimeEnvironment.getApplication())

    @After
    fun leaveTheSeats() {
        SeatManager.removeSeatView(seats)
    }

    @Test
    fun aGiftToASeatedUserWaitsOnTheSeatUntilTheChannelSwitches() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val layer = ZwEffectPlayComponent()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, layer).commitNow()
        // The seat's tag, 42L, matches the user id of the gift that ends up queued.
        seats.addView(FrameLayout(activity).apply { tag = 42L })
        SeatManager.addSeatView(seats)

        EventBus.getInstance().post(ChannelBroadcastCharmGiftEventArgs(SeatGiftInfo(42L, 20, 3)))
        // User 43 has no seat view, so this gift is not expected in the queue.
        EventBus.getInstance().post(ChannelBroadcastCharmGiftEventArgs(SeatGiftInfo(43L, 21, 1)))
        shadowOf(Looper.getMainLooper()).idle()
        val waiting = layer.seatGiftQueue.single()
        assertEquals(20, waiting.giftId)
        // The count 3 is kept as the string "3".
        assertEquals("3", waiting.countText)

        // A channel change event, here with a null payload, is expected to clear the queue.
        EventBus.getInstance().post(ChannelTuoRenChangedEventArgs(null))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(layer.seatGiftQueue.isEmpty())
    }
}
