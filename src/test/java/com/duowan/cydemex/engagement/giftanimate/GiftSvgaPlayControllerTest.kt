/*
 * Checks that a gift SVGA effect handed to the shared play controller is added to a FrameLayout as
 * an SVGAImageView, plays, and is taken out again. The test writes a minimal SVGA zip to disk and
 * records the container's child additions and removals through a hierarchy listener. It then pumps
 * the main looper until a removal arrives and checks the played view's layout.
 */
package com.duowan.cydemex.engagement.giftanimate

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.duowan.cydemex.R
import com.opensource.svgaplayer.SVGAImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A received gift's SVGA effect plays in the room's container and leaves it when it is done. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftSvgaPlayControllerTest {

    /**
     * Builds a zip named gift.svga holding only a movie.spec entry; with fps 20, a frames value of
     * 10 declares half a second of playback.
     */
    private fun svgaFile(frames: Int): File {
        val file = File(Files.createTempDirectory("svga").toFile(), "gift.svga")
        ZipOutputStream(FileOutputStream(file)).use {
            it.putNextEntry(ZipEntry("movie.spec"))
            it.write("{\"movie\":{\"viewBox\":{\"width\":300,\"height\":200},\"fps\":20,\"frames\":$frames}}".toByteArray())
            it.closeEntry()
        }
        return file
    }

    @Test
    fun graffitiGiftEffectPlaysBelowTheTitleAndLeavesTheContainer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val added = ArrayList<View>()
        val removed = ArrayList<View>()
        // Every child the controller adds or removes is recorded, so the assertions can check that
        // exactly one view came and the same one went.
        container.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                added.add(child)
            }

            override fun onChildViewRemoved(parent: View, child: View) {
                removed.add(child)
            }
        })
        val controller = GiftSvgaPlayController.instance
        controller.init(container, activity)
        try {
            controller.onReveiveGiftSvgaNotification(svgaFile(10).toURI().toString(), true)
            // Polls for up to 30 seconds, sleeping 20 ms and idling the main looper each round so
            // the controller's posted work runs; it stops at the first removal.
            val end = System.currentTimeMillis() + 30000
            while (removed.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            // single() fails if the controller added no view or more than one.
            val played = added.single() as SVGAImageView
            assertEquals(ImageView.ScaleType.FIT_START, played.scaleType)
            // The effect's top margin must equal the title-height dimension, which places it below
            // the title.
            val titleHeight = activity.resources.getDimensionPixelOffset(R.dimen.graffiti_view_top_title_height)
            assertEquals(titleHeight, (played.layoutParams as FrameLayout.LayoutParams).topMargin)
            // played once, then taken out and the container hidden
            assertEquals(listOf<View>(played), removed)
            assertEquals(View.GONE, container.visibility)
        } finally {
            // Runs even when an assertion fails, because the controller instance is shared and
            // would otherwise keep this container.
            controller.release()
        }
    }
}
