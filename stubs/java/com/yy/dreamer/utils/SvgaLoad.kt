// Stand-in for the host's SVGA loading helpers (com.yy.dreamer.utils): parses an SVGA from a URL
// or from the assets with the SVGA player's parser and shows it in the view.
package com.yy.dreamer.utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.common.Image.ImageManager
import java.net.URL

fun ImageManager.loadSvga(
    context: Context?, url: String?, iv: SVGAImageView?, success: (Drawable) -> Unit, fail: (Throwable?) -> Unit,
) {
    val parsed = try {
        URL(url)
    } catch (e: Exception) {
        fail(e)
        return
    }
    SVGAParser(context).decodeFromURL(parsed, completion(iv, success, fail))
}

fun ImageManager.loadAssetSvga(
    context: Context?, name: String?, iv: SVGAImageView?, success: (Drawable) -> Unit, fail: (Throwable?) -> Unit,
) {
    if (name.isNullOrEmpty()) {
        fail(IllegalArgumentException("no svga asset name"))
        return
    }
    SVGAParser(context).decodeFromAssets(name, completion(iv, success, fail))
}

private fun completion(iv: SVGAImageView?, success: (Drawable) -> Unit, fail: (Throwable?) -> Unit) =
    object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val drawable = SVGADrawable(videoItem)
            iv?.setImageDrawable(drawable)
            success(drawable)
            iv?.startAnimation()
        }

        override fun onError() = fail(null)
    }
