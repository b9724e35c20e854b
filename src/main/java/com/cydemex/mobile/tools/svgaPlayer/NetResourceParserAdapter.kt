/*
 * Decodes an SVGA animation from the network by passing the resource's svgaUrl to
 * SVGAParser.decodeFromURL.
 */
package com.cydemex.mobile.tools.svgaPlayer

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.opensource.svgaplayer.SVGAParser
import com.yy.mobile.util.log.Logger
import java.net.URL

class NetResourceParserAdapter(private val mParser: SVGAParser) : SvgaLoader {
    override fun parse(r: SvgaResource, callback: SVGAParser.ParseCompletion) {
        LogInjectManager.info("Inject_NetResourceParserAdapter", arrayOf<Any?>("parse", r, callback))
        Logger.info(TAG,"->parse")
        // svgaUrl must be a well-formed URL; a null or malformed value makes the URL constructor
        // throw before decoding starts.
        mParser.decodeFromURL(URL(r.svgaUrl), callback)
    }

    companion object {
        private const val TAG = "NetResourceParserAdapter"
    }
}
