/*
 * Loads an SVGA resource and reports the parse result through completion.
 */
package com.cydemex.mobile.tools.svgaPlayer;

import com.opensource.svgaplayer.SVGAParser;

import org.jetbrains.annotations.NotNull;

public interface SvgaLoader {

    void parse(@NotNull SvgaResource resource, @NotNull SVGAParser.ParseCompletion completion);

}
