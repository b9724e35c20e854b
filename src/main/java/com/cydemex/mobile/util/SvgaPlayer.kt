package com.cydemex.mobile.util

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/** Plays an svga from its url on a view, a given number of times (-1 or 0: loops). */
object SvgaPlayer {

    /** What a seat learns of the effect it plays (loaded, failed and the player's steps); override the ends it needs. */
    open class SvgaAnimListener : SVGACallback {
        open fun onLoaded() {}
        open fun onFailed() {}
        override fun onPause() {}
        override fun onFinished() {}
        override fun onRepeat() {}
        override fun onStep(frame: Int, percentage: Double) {}
    }

    @JvmStatic
    fun play(view: SVGAImageView?, url: String?, loops: Int, listener: SvgaAnimListener?) {
        if (view == null || url.isNullOrEmpty()) return
        view.loops = if (loops < 0) 0 else loops
        view.callback = object : SVGACallback {
            override fun onPause() { listener?.onPause() }
            override fun onFinished() { listener?.onFinished() }
            override fun onRepeat() { listener?.onRepeat() }
            override fun onStep(frame: Int, percentage: Double) { listener?.onStep(frame, percentage) }
        }
        val url2 = try { URL(url) } catch (e: Exception) { listener?.onFailed(); return }
        SVGAParser.shareParser().decodeFromURL(url2, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                view.setVideoItem(videoItem)
                view.startAnimation()
                listener?.onLoaded()
            }

            override fun onError() {
                listener?.onFailed()
            }
        })
    }
}
