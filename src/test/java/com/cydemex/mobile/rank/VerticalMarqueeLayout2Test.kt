/*
 * Builds the marquee in a bare activity, hands it three plain views and advances the main looper's
 * clock to follow its rotation. The index is expected to move by one every five seconds and to
 * wrap to 0 after the last view.
 */
package com.cydemex.mobile.rank

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The rank headlines' marquee shows its views one at a time and moves on every five seconds, after the last to the first. */
@RunWith(RobolectricTestRunner::class)
class VerticalMarqueeLayout2Test {

    @Test
    fun marqueeTurnsThroughItsViewsAndWraps() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val marquee = VerticalMarqueeLayout2(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(marquee)
        val views = List(3) { View(activity) }
        marquee.setViewList(views)
        // Drains only the work due at the current time, so the first view is shown and no step has
        // run yet.
        ShadowLooper.idleMainLooper()
        assertSame(views[0], marquee.getCurView())

        // Five seconds on: one step, index 1.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(1, marquee.getCurIndex())
        assertSame(views[1], marquee.getCurView())

        // Ten more seconds: two steps, 1 → 2 → 0, so the rotation wraps to the first view, which
        // must be visible again.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(0, marquee.getCurIndex())
        assertSame(views[0], marquee.getCurView())
        assertEquals(View.VISIBLE, views[0].visibility)
    }
}
