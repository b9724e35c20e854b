/*
 * Two tests fetch the seat controller that the multi-video Darts factory serves and drive it
 * directly: one checks the publish states its relay delivers, the other checks per-seat video
 * locations. Each test calls DartsApi.init itself, so neither depends on the other having run
 * first.
 */
package sylevel.video

import com.cydemex.mobile.tools.multiplayer.flowmanagement.LoveVideoState
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`multivideo$$$DartsFactory$$$proxy`
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import selsara.SelsaRaController

/** The multi-video factory serves the voice room's seat controller, which relays the room model's video publish state. */
@RunWith(RobolectricTestRunner::class)
class SyleVelVideoFacadeTest {

    @Test
    fun theServedSeatControllerRelaysThePublishState() {
        DartsApi.init(`multivideo$$$DartsFactory$$$proxy`())
        val controller = DartsApi.getDartsNullable(SelsaRaController::class.java)!!
        val states = ArrayList<LoveVideoState>()
        // The subscriber gets Idle as soon as it subscribes, before publishing() is called, so the
        // expected list starts with Idle.
        controller.videoPublishStatusRelay().subscribe { states.add(it) }

        controller.publishing()
        assertEquals(listOf(LoveVideoState.Idle, LoveVideoState.Publishing), states)
    }

    @Test
    fun aSeatsVideoLocationReportedAgainReplacesItAndLeavesTheOtherSeatsInPlace() {
        DartsApi.init(`multivideo$$$DartsFactory$$$proxy`())
        val controller = DartsApi.getDartsNullable(SelsaRaController::class.java)!!
        // Seat n gets location [n, n] for seats 0 to 5, so seat 1 reads [1, 1] and seat 6 is never
        // set.
        for (seat in 0 until 6) controller.setVideoLocation(seat, intArrayOf(seat, seat))
        try {
            controller.setVideoLocation(0, intArrayOf(90, 90)) // the room lays seat 0 out again
            assertArrayEquals(intArrayOf(90, 90), controller.getVideoLocation(0))
            assertArrayEquals(intArrayOf(1, 1), controller.getVideoLocation(1))
            // A seat past the six that were filled reads as null rather than throwing.
            assertNull(controller.getVideoLocation(6))
        } finally {
            // the business model is one for the process
            org.robolectric.util.ReflectionHelpers.getField<MutableList<IntArray>>(
                com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel.getInstance(), "videoLocations").clear()
        }
    }
}
