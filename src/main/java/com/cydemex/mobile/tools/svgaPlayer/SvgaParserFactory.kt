/*
 * Chooses how an SvgaResource is loaded.
 */
package com.cydemex.mobile.tools.svgaPlayer

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.opensource.svgaplayer.SVGAParser

class SvgaParserFactory {
    companion object {
        fun createParser(resource: SvgaResource, svgaParser: SVGAParser): SvgaLoader {
            LogInjectManager.info("Inject_SvgaParserFactory\$Companion", arrayOf<Any?>("createParser", resource, svgaParser))
            // A resource id of 0 means no bundled resource, so the URL is used; any nonzero id
            // loads locally, even when a URL is also set.
            return if (resource.svgaResId == 0) {
                NetResourceParserAdapter(svgaParser)
            } else {
                LocalResourceParserAdapter(svgaParser)
            }
        }
    }
}
