/*
 * SVGA parse callback that shows the finished animation on a view held only weakly. On success it
 * installs the drawable, starts playback and makes the view visible. On error it stops and clears
 * the view.
 */
package com.cydemex.mobile.resource;

import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.lang.ref.WeakReference;

public class SvgaViewParseCallback implements SVGAParser.ParseCompletion {

    /**
     * Weak reference, so a parse still in flight does not keep a discarded view in memory.
     */
    private final WeakReference<SVGAImageView> viewRef;

    public SvgaViewParseCallback(SVGAImageView svgaImageView) {
        viewRef = new WeakReference<>(svgaImageView);
    }

    @Override
    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
        SVGAImageView svgaImageView = viewRef.get();

        // Ignores the result if the view was collected or is not attached to a window.
        if (svgaImageView == null || !svgaImageView.isAttachedToWindow()) {
            return;
        }

        svgaImageView.setImageDrawable(new SVGADrawable(svgaVideoEntity));

        svgaImageView.startAnimation();
        // Visibility is set only after playback starts, so the view appears already animating.
        svgaImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        SVGAImageView svgaImageView = viewRef.get();
        if (svgaImageView == null || !svgaImageView.isAttachedToWindow()) {
            return;
        }
        // Stops and clears the image but leaves visibility unchanged.
        svgaImageView.clearAnimation();
        svgaImageView.stopAnimation();
        svgaImageView.setImageDrawable(null);
    }
}
