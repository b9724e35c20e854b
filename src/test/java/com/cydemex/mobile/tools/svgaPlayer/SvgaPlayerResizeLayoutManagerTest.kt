/*
 * Checks how the resize layout manager places the effect layer on a 360x640 dp mdpi screen. Built
 * with type 2, it must attach the layer as the root's first child in a full-width top band. A
 * later resizeLayer(1) must turn that same layer into a centred 200x100 box.
 */
package com.cydemex.mobile.tools.svgaPlayer

import android.app.Application
import android.view.Gravity
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The effect layer: type 2 is a top band as high as the screen's shorter side, type 1 the given size, centred. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-mdpi")
class SvgaPlayerResizeLayoutManagerTest {

    @Test
    fun layerIsPlacedByItsSizeTypeAndResizedInPlace() {
        val context = RuntimeEnvironment.getApplication()
        val root = FrameLayout(context)
        val layer = FrameLayout(context)

        val manager = SvgaPlayerResizeLayoutManager(root, layer, context, 2, 200, 100)

        assertSame(layer, root.getChildAt(0))
        val top = layer.layoutParams as FrameLayout.LayoutParams
        assertEquals(Gravity.TOP, top.gravity)
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, top.width)
        // At mdpi one dp is one pixel, so the shorter side of 360 dp gives a 360 px band; the
        // 200x100 size passed in plays no part in this type.
        assertEquals(360, top.height)

        manager.resizeLayer(1)

        val sized = layer.layoutParams as FrameLayout.LayoutParams
        assertEquals(Gravity.CENTER, sized.gravity)
        assertEquals(200, sized.width)
        assertEquals(100, sized.height)
    }
}
