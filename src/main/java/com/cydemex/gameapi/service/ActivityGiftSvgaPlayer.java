/*
 * Starts SVGA playback from a non-null URL, stops it, reports whether it is playing, and has
 * create and destroy lifecycle hooks.
 */
package com.cydemex.gameapi.service;

import org.jetbrains.annotations.NotNull;

public interface ActivityGiftSvgaPlayer {

    void playActivityGiftSeatSvga(@NotNull String url);

    void stopActivityGiftSeatSvga();

    void onCreate();

    void onDestroy();

    boolean isActivityGiftSvgaPlaying();
}
