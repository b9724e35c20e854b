package com.cydemex.mobile.util

import android.content.Context
import com.cydemex.gameapi.service.SvgaLoadCallback
import com.opensource.svgaplayer.SVGAImageView

/** Loads an svga from its url into a view and plays it in a loop, reporting to the callback. */
class SvgaLoader {
    fun loadSvgaLoop(context: Context?, url: String, view: SVGAImageView, callback: SvgaLoadCallback?) {
        SvgaPlayer.play(view, url, -1, object : SvgaPlayer.SvgaAnimListener() {
            override fun onLoaded() { callback?.onSuccess(view, view.drawable) }
            override fun onFailed() { callback?.onFailed(IllegalArgumentException("svga $url")) }
            override fun onFinished() { callback?.onFinish() }
        })
    }
}
