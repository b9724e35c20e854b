/*
 * Groups gift effect calls: building a player bound to an SVGAImageView, managing props
 * controllers per dress URL string, and querying a gift package.
 */
package com.cydemex.gameapi.service;

import com.opensource.svgaplayer.SVGAImageView;

import org.jetbrains.annotations.NotNull;

public interface ActivityGiftController {

    /**
     * The player comes back non-null, and its contract is ActivityGiftSvgaPlayer.
     */
    @NotNull
    ActivityGiftSvgaPlayer createActivityGiftSvga(@NotNull SVGAImageView iv_gift);

    void createActivityGiftPropsController(@NotNull String  dressUrl);

    void destroyActivityGiftPropsController(@NotNull String  dressUrl);

    void stopActivityGiftPropsController(@NotNull String  dressUrl);

    void queryGiftPackage();

}
