/*
 * Plays an SVGA from a URL in a single view and keeps that view invisible whenever nothing is
 * playing. onCreate hides the view, play shows it and sets the playing flag, and stop or onDestroy
 * halt the animation and hide it again.
 */
package com.cydemex.mobile.gamewidget

import android.view.View

import com.opensource.svgaplayer.SVGAImageView
import com.cydemex.mobile.util.SvgaHelper
import com.yy.mobile.util.log.Logger

/**
 *  普通SVGA播放View
 */
class CommonSvgaViewDelegate(private val svgaView: SVGAImageView) {

    /**
     * Set by play and cleared only by a stop that finds the view visible; onDestroy stops playback
     * only when this is set.
     */
    private var playing = false

    init {
        Logger.info(LOG_TAG, "init")
    }

    fun isPlaying() = this.playing

    fun onCreate() {
        Logger.info(LOG_TAG, "onCreate")
        svgaView.visibility = View.INVISIBLE
    }

    fun onDestroy() {
        Logger.info(LOG_TAG, "onDestroy")
        if (playing) {
            stopActivityGiftSeatSvga()
        }
    }

    fun playActivityGiftSeatSvga(url: String) {
        Logger.info(LOG_TAG, "playActivityGiftSeatSvga: $url")
        svgaView.visibility = View.VISIBLE
        playing = true
        SvgaHelper.playSvga(svgaView, url, 0, null)
    }

    fun stopActivityGiftSeatSvga() {
        Logger.info(LOG_TAG, "stopActivityGiftSeatSvga")
        // Stop acts only on a visible view; otherwise playing keeps its current value.
        if (svgaView.visibility == View.VISIBLE) {
            svgaView.stopAnimation()
            svgaView.visibility = View.INVISIBLE
            playing = false
        }
    }

    companion object {
        private val LOG_TAG =  "CommmonSvgaViewDelegate"
    }
}
