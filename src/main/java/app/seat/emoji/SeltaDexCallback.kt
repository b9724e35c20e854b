/*
 * Hides an SVGA emoji view when its animation finishes; pause, repeat and step events do nothing.
 */
package app.seat.emoji

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.cydemex.mobile.util.ViewUtils
import java.lang.ref.WeakReference

class SeltaDexCallback (svgaImageView: SVGAImageView) : SVGACallback {
    /**
     * A weak reference means a pending callback does not keep a removed view alive.
     */
    private val viewRef = WeakReference<SVGAImageView>(svgaImageView)

    override fun onFinished() {
        viewRef.get()?.let {
            it.clearAnimation()
            ViewUtils.hide(it)
        }
    }

    override fun onPause() {
    }

    override fun onRepeat() {
    }

    override fun onStep(p0: Int, p1: Double) {
    }
}
