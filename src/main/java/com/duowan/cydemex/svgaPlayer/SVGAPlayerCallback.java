/*
 * Declares the package-private callback that receives the SVGAPlayer whose playback has completed.
 */
package com.duowan.cydemex.svgaPlayer;
import com.opensource.svgaplayer.SVGAPlayer;

interface SVGAPlayerCallback {
    /**
     * 播放完成
     * @param svgaPlayer svgaPlayer
     */
    void onFinished(SVGAPlayer svgaPlayer);
}
