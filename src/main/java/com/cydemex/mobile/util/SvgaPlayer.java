package com.cydemex.mobile.util;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yy.mobile.util.log.Logger;

import java.net.URL;

/** Plays an svga from its address on a view: [loops] times, or without end for -1. */
public final class SvgaPlayer {
    private static final String TAG = "SvgaPlayer";

    private SvgaPlayer() {
    }

    /** Hears the end of a play. */
    public static class SvgaAnimListener {
        public void onFinished() {
        }
    }

    public static void play(final SVGAImageView view, String url, final int loops, final SvgaAnimListener listener) {
        if (view == null || url == null || url.isEmpty()) {
            return;
        }
        try {
            SVGAParser.shareParser().decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    view.setLoops(loops < 0 ? 0 : loops);
                    view.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onFinished() {
                            if (listener != null) {
                                listener.onFinished();
                            }
                        }

                        @Override
                        public void onRepeat() {
                        }

                        @Override
                        public void onStep(int frame, double percentage) {
                        }
                    });
                    view.setVideoItem(videoItem);
                    view.startAnimation();
                }

                @Override
                public void onError() {
                    Logger.error(TAG, "play: cannot parse %s", url);
                }
            });
        } catch (Exception e) {
            Logger.error(TAG, "play: bad address " + url, e);
        }
    }
}
