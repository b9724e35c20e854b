package sylevel.video

import com.cydemex.mobile.tools.multiplayer.flowmanagement.LoveVideoState
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`multivideo$$$DartsFactory$$$proxy`
import org.junit.Assert.assertEquals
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
        controller.videoPublishStatusRelay().subscribe { states.add(it) }

        controller.publishing()
        assertEquals(listOf(LoveVideoState.Idle, LoveVideoState.Publishing), states)
    }
}
