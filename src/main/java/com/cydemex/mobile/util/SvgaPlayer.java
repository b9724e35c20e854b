package com.cydemex.mobile.util;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

/** Plays an SVGA animation from its url on a view. */
public final class SvgaPlayer {
    private SvgaPlayer() {
    }

    /** Told of the animation's steps; override what is needed. */
    public static class SvgaAnimListener implements SVGACallback {
        @Override
        public void onPause() {
        }

        @Override
        public void onFinished() {
        }

        @Override
        public void onRepeat() {
        }

        @Override
        public void onStep(int frame, double percentage) {
        }
    }

    /** loops: how often to play, -1 or 0 for ever; the listener may be null. */
    public static void play(SVGAImageView view, String url, int loops, SvgaAnimListener listener) {
        SvgaHelper.playSvga(view, url, Math.max(loops, 0), listener);
    }
}
