/*
 * Loads an SVGA animation bundled as a raw Android resource: it opens the resource named by
 * svgaResId and lets SVGAParser decode it under a cache key built from the context and that id.
 */
package com.cydemex.mobile.tools.svgaPlayer

import android.content.Context
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.YYResourcesCompat
import com.opensource.svgaplayer.SVGAParser
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.Logger
import app.love.CydeMexResourceUtil

class LocalResourceParserAdapter(
    private val mParser: SVGAParser
) : SvgaLoader {
    override fun parse(r: SvgaResource, callback: SVGAParser.ParseCompletion) {
        LogInjectManager.info("Inject_LocalResourceParserAdapter", arrayOf<Any?>("parse", r, callback))
        val context: Context? = BasicConfig.getInstance().appContext
        // Without an application context the call returns silently and the callback is never
        // invoked.
        if (context != null) {
            Logger.info(TAG,"->parse")
            val openRawResource = YYResourcesCompat.openRawResource(context.resources, r.svgaResId)
            mParser.decodeFromInputStream(openRawResource, CydeMexResourceUtil.getCacheKey(context, r.svgaResId), callback, true)
        }
    }

    companion object {
        private const val TAG = "LocalResourceParserAdapter"
    }
}
