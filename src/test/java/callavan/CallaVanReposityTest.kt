/*
 * Saves eleven items to CallaVanReposity and then saves uid 5 again under another nick. The stored
 * list must hold uids 2 to 11 in saving order, and uid 5 must keep its first nick.
 */
package callavan

import android.app.Application
import gift.recommend.RecommendItem2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The fight history keeps the last ten anchors met, each once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallaVanReposityTest {

    @Test
    fun keepsTheLastTenAnchorsEachOnce() {
        // Uids 1 to 11 make eleven entries, one more than the ten kept, so uid 1 is the one
        // dropped.
        for (uid in 1L..11L) CallaVanReposity.saveData(RecommendItem2("anchor$uid", uid, uid + 100, null))
        // A second save of uid 5 with a different nick must neither add an entry nor move or
        // replace the existing one.
        CallaVanReposity.saveData(RecommendItem2("again", 5, 0, null))

        val kept = CallaVanReposity.getData()
        // The order of the kept uids is checked as well as which ones remain.
        assertEquals((2L..11L).toList(), kept.map { it.uid })
        assertEquals("anchor5", kept.first { it.uid == 5L }.nick)
    }
}
