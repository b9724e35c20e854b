/*
 * Extends SVGACallback with a hook that SvgaHelper calls on URL or decode failures.
 */
package com.cydemex.mobile.util;

import com.opensource.svgaplayer.SVGACallback;

public interface SvgaParseErrorCallback extends SVGACallback {
    void onParseError();
}
