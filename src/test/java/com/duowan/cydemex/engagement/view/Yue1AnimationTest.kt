/*
 * Starts a Yue1Animation on a bare Robolectric activity. It checks that one FrameLayout holding an
 * ImageView is added on top of the window's content view. After the main looper's clock is moved
 * on, it checks that the listener heard the end and the content is back to its earlier child
 * count.
 */
package com.duowan.cydemex.engagement.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The "yue" gift effect drops its image over the room's content and takes its overlay away at the end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Yue1AnimationTest {

    @Test
    fun effectOverlaysTheContentAndLeavesAfterThreeSeconds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.window.findViewById<ViewGroup>(android.R.id.content)
        // This count is the baseline. The effect must add exactly one child and then remove it, so
        // a count of 3 goes to 4 and back to 3.
        val before = content.childCount
        var ended = false
        val animation = Yue1Animation(activity)
        animation.setAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                ended = true
            }
        })

        animation.startAnimation()
        assertEquals(before + 1, content.childCount)
        val overlay = content.getChildAt(content.childCount - 1) as FrameLayout
        assertTrue(overlay.getChildAt(0) is ImageView)

        // The paused main looper runs delayed tasks only when its clock moves. Moving it 3500 ms
        // covers the three-second effect, so the end callback and the removal have both run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(3500, TimeUnit.MILLISECONDS)
        assertTrue(ended)
        assertEquals(before, content.childCount)
    }
}
