/*
 * Extends the SVGA player callback with a hook for when parsing fails.
 */
package com.duowan.lovebase.utils;

import com.opensource.svgaplayer.SVGACallback;

public interface ParseErrorCallback extends SVGACallback {
    void onParseError();
}
