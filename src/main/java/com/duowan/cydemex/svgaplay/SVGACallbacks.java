/*
 * Declares the listener that SvgaPlayerNewUtil broadcasts through NotificationCenter with each
 * finished SVGAPlayer.
 */
package com.duowan.cydemex.svgaplay;

import com.opensource.svgaplayer.SVGAPlayer;

public interface SVGACallbacks {

    interface OnSvgaFinishListener {

        void onSvgaFinish(SVGAPlayer player);
    }
}
