/*
 * Declares the listener interface that is told when an SVGAPlayer has finished playing.
 */
package com.duowan.cydemex.svgaPlayer;
import com.opensource.svgaplayer.SVGAPlayer;

public interface SVGACallbacks {
    interface OnSvgaFinishListener{
        /**
         * Svga 播放结束
         * @param svgaPlayer
         */
        void onSvgaFinish(SVGAPlayer svgaPlayer);
    }
}
