// Stand-in for the platform SDK's SVGA parse helper (com.yy.mobile.util.SvgaParserHelper): decodes an
// svga stream with the given parser, closing the stream when done if asked.
package com.yy.mobile.util

import com.opensource.svgaplayer.SVGAParser
import java.io.InputStream

class SvgaParserHelper {
    companion object {
        fun decodeFromInputStream(parser: SVGAParser, input: InputStream, cacheKey: String?,
                                  callback: SVGAParser.ParseCompletion, closeInputStream: Boolean) {
            parser.decodeFromInputStream(input, cacheKey, callback, closeInputStream)
        }
    }
}
