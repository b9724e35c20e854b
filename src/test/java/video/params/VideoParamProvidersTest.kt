/*
 * One test offers the fight display type to six param providers, checks that only
 * AllaDorParamProvider claims it, then checks the layout it returns.
 */
package video.params

import android.app.Application
import com.duowan.mobile.dispatcher.model.RoomDisplayType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A fight room is laid out by the fight provider alone: two seats side by side below the header. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoParamProvidersTest {

    @Test
    fun fightRoomGetsTwoSeatsSplittingTheInsetBox() {
        val providers = listOf(SingleParamProvider(), EngagementParamProvider(), MidaTiaParamProvider(),
            AllaDorParamProvider(), NewMultiParamProvider(), ThreePeopleParamProvider())
        val hit = providers.filter { it.isHit(RoomDisplayType.LOVE_CHANNEL_FIGHT) }
        assertEquals(listOf(AllaDorParamProvider::class.java), hit.map { it.javaClass })

        val result = hit[0].getParam()!!
        val box = result.bgSeat!!
        // The background box keeps a 16:9 ratio, for example width 320 gives height 180, and sits
        // away from the top-left corner.
        assertEquals(box.width * 9 / 16, box.height)
        assertTrue(box.x > 0 && box.y > 0)
        val (left, right) = result.seats.toList()
        assertEquals(box.x, left.x)
        // The right seat starts halfway across the box: box x 10 and width 400 put it at 210.
        assertEquals(box.x + box.width / 2, right.x)
        assertEquals(listOf(box.y, box.y), listOf(left.y, right.y))
    }
}
