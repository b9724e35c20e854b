package com.cydemex.dreamer.startime

import android.app.Activity
import android.widget.FrameLayout
import com.duowan.cydemex.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The star moment's screenshot (StarMomentsCapture, as SelviVikProcess takes it when no picture is saved): the room is
 * painted at 0.35 of its size and cut from the top of the room's video to at most 2:3 (width to height) below it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h800dp-mdpi")
class StarMomentsCaptureTest {

    @Test
    fun theShotIsCutFromTheVideoDownToTwoByThree() {
        val room = Robolectric.buildActivity(Activity::class.java).setup()
        try {
            val activity = room.get()
            val video = FrameLayout(activity).apply { id = R.id.zw_love_video_container }
            activity.setContentView(FrameLayout(activity).apply {
                addView(video, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 200).apply { topMargin = 100 })
            })
            room.visible()
            val decor = activity.window.decorView
            decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, 320, 800)

            val shot = runBlocking { StarMomentsCapture().captureScreen(activity) }

            // 320 wide at 0.35; the room is taller than 2:3 below the video, so the cut is 480 px high at 0.35
            assertEquals(112, shot.width)
            assertEquals(168, shot.height)
        } finally {
            room.pause().stop().destroy()
        }
    }
}
