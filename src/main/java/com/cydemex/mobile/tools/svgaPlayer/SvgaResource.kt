/*
 * Describes where an SVGA animation comes from, either a URL or a raw resource id. The id defaults
 * to 0, which SvgaParserFactory reads as network, and each read is logged.
 */
package com.cydemex.mobile.tools.svgaPlayer

import com.baidu.yy.mobile.pandora.base.LogInjectManager

class SvgaResource(
    svgaUrl: String? = null,
    svgaResId: Int = 0
) {
    val svgaUrl: String? = svgaUrl
        get() {
            LogInjectManager.info("Inject_SvgaResource", arrayOf<Any?>("getSvgaUrl"))
            return field
        }

    val svgaResId: Int = svgaResId
        get() {
            LogInjectManager.info("Inject_SvgaResource", arrayOf<Any?>("getSvgaResId"))
            return field
        }
}
