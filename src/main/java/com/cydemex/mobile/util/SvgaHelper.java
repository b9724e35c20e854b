/*
 * Plays SVGA animations from a URL string. playSvga delegates to playSvgaByUrl, which builds a
 * URL, decodes it with the shared SVGAParser and, on success, installs the drawable in the view
 * and starts it. A failure in building the URL or in decoding is reported only to callbacks that
 * also implement SvgaParseErrorCallback.
 */
package com.cydemex.mobile.util;

import android.view.View;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

import app.log.Log2;

public class SvgaHelper {
    /**
     * Empty defaults for every SVGACallback method, so subclasses override only what they need.
     */
    public static abstract class SvgaCallbackAdapter implements SVGACallback {

        @Override
        public void onFinished() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int frame, double percentage) {

        }
    }

    public static void playSvga(SVGAImageView imageView, String url, int loops, SVGACallback callback) {
        playSvgaByUrl(imageView, url, loops, callback);
    }

    public static void playSvgaByUrl(final SVGAImageView imageView, final String url, final int loops, final SVGACallback callback) {
        Log2.infoFormat("playSimpleSvga2", "parse svga utl %s", url);
        URL svgaUrl = null;
        try {
            // A malformed URL is logged, reported through onParseError, and the method returns.
            svgaUrl = new URL(url);
        } catch (Exception e) {
            Log2.errorWithThrowable("SvgaHelper", "playSimpleSvga2 url error", e);
            if (callback instanceof SvgaParseErrorCallback) {
                ((SvgaParseErrorCallback) callback).onParseError();
            }
        }
        if (null == svgaUrl) {
            return;
        }
        SVGAParser.Companion.shareParser().decodeFromURL(svgaUrl, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem, new SVGADynamicEntity());
                // Stops the running animation before swapping the drawable, and clears the
                // callback so the old one gets no events from this start.
                imageView.stopAnimation();
                imageView.setImageDrawable(drawable);
                imageView.setLoops(loops);
                imageView.setCallback(null);
                imageView.startAnimation();
                imageView.setVisibility(View.VISIBLE);
                Log2.infoFormat("playSimpleSvga", "success svga url %s", url);
                Log2.info("playSimpleSvga2", "svgaImageView=" + (imageView.getVisibility() == View.VISIBLE));
                // The new callback is attached only after startAnimation, so it is not set while
                // that call runs.
                if (callback != null) {
                    imageView.setCallback(callback);
                }
            }

            // A decoding failure is logged and leaves the view as it was.
            @Override
            public void onError() {
                Log2.errorMessage("SvgaHelper", "playSimpleSvga2 parse error");
                if (callback instanceof SvgaParseErrorCallback) {
                    ((SvgaParseErrorCallback) callback).onParseError();
                }
            }
        });
    }

}
