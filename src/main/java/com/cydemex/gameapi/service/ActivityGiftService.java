/*
 * Pairs a create and destroy lifecycle with a call to stop activity gift SVGA playback.
 */
package com.cydemex.gameapi.service;

public interface ActivityGiftService {

    void onCreate();

    void onDestroy();

    void stopActivityGiftSvgaPlaying();
}
