/*
 * Static helpers that load an SVGA animation from a raw resource or a URL and play it on a given
 * SVGAImageView. The raw-resource variants first stop the view's running animation, then open the
 * resource stream and parse it asynchronously, with the resource entry name as the cache key. Only
 * when the parse completes does the code install a new SVGADrawable, set looping and clearing
 * behaviour, start the animation and attach the callback. A parse failure only logs or is ignored,
 * so playback never starts for it. The nested adapter lets callers pass an SVGACallback that
 * overrides only some events.
 */
package com.duowan.cydemex.svgaplay;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RawRes;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

public class SvgaNewHelper {

    private static final String TAG = "SvgaHelper";

    /**
     * Plays a raw resource so that it stays on screen after it ends: clearsAfterStop is false and
     * fill mode is Backward. The callback is attached after startAnimation and only when non-null;
     * with null, setCallback is not called at all, so the view keeps whatever callback it already
     * had.
     */
    public static void playAvatarSvga(@NonNull final SVGAImageView svgaImageView, @RawRes final int rawResId, final int times,
            final SVGACallback mSVGACallback) {
        final Context context = svgaImageView.getContext();
        SVGAParser parser = new SVGAParser(context);
        svgaImageView.stopAnimation();
        MLog.info("playSimpleSvga", "parse svga name %s", context.getResources().getResourceEntryName(rawResId));
        // The final true is the parser's close-stream flag, so the raw stream opened here is
        // closed by the parser after reading.
        parser.parse(YYResourcesCompat.openRawResource(context.getResources(), rawResId), context.getResources().getResourceEntryName(rawResId), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                // Anti-aliasing is turned on only for the newalarm resource; every other resource
                // has it explicitly set to false.
                videoItem.setAntiAlias(rawResId == R.raw.newalarm);
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.setClearsAfterStop(false);
                svgaImageView.setFillMode(SVGAImageView.FillMode.Backward);
                svgaImageView.setLoops(times);
                svgaImageView.startAnimation();
                MLog.info("playSimpleSvga", "success svga name %s", context.getResources().getResourceEntryName(rawResId));
                if (mSVGACallback != null) {
                    svgaImageView.setCallback(mSVGACallback);
                }
            }

            @Override
            public void onError() {
                MLog.info("playSimpleSvga", "error svga name %s", context.getResources().getResourceEntryName(rawResId));
            }
        }, true);

    }

    /**
     * Plays a raw resource and, when playback finishes, tears down the surrounding container. The
     * Context comes from the container rather than the image view, and clearsAfterStop is true, so
     * the last frame is not kept.
     */
    public static void playSimpleSvga(@NonNull final ViewGroup svgaContainer, @NonNull final SVGAImageView svgaImageView, @RawRes final int rawResId, final int times) {
        final Context context = svgaContainer.getContext();
        svgaImageView.stopAnimation();
        SVGAParser parser = new SVGAParser(context);
        parser.parse(YYResourcesCompat.openRawResource(context.getResources(), rawResId), context.getResources().getResourceEntryName(rawResId), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.setClearsAfterStop(true);
                svgaImageView.setLoops(times);
                svgaImageView.startAnimation();
                // The callback is installed after startAnimation, just as in the other variants.
                svgaImageView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {
                        MLog.debug(TAG, "onPause");
                    }

                    @Override
                    public void onFinished() {
                        MLog.debug(TAG, "onFinished");
                        // removeAllViews also drops the image view itself if it is a child of
                        // svgaContainer, so a caller that replays into the same container must add
                        // the view back.
                        svgaContainer.removeAllViews();
                        svgaContainer.setVisibility(View.GONE);
                        // Detaching the callback stops this cleanup from running again on a later
                        // playback of the same view, unless this method installs it again.
                        svgaImageView.setCallback(null);
                    }

                    @Override
                    public void onRepeat() {
                        MLog.debug(TAG, "onRepeat");
                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
            }

            // A failed parse is ignored here: nothing is logged and the container keeps its
            // current views and visibility.
            @Override
            public void onError() {

            }
        }, true);
    }

    /**
     * Same flow as playAvatarSvga except that the frame is cleared after stop, no fill mode or
     * anti-alias setting is applied, and a parse error is logged at error level.
     */
    public static void playSimpleSvga(final SVGAImageView svgaImageView, @RawRes final int rawResId,
            final int times,
            final SVGACallback mSVGACallback) {
        final Context context = svgaImageView.getContext();
        svgaImageView.stopAnimation();
        SVGAParser parser = new SVGAParser(context);
        MLog.info("playSimpleSvga", "parse svga name %s", context.getResources().getResourceEntryName(rawResId));
        parser.parse(YYResourcesCompat.openRawResource(context.getResources(), rawResId), context.getResources().getResourceEntryName(rawResId), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.setClearsAfterStop(true);
                svgaImageView.setLoops(times);
                svgaImageView.startAnimation();
                MLog.info("playSimpleSvga", "success svga name %s", context.getResources().getResourceEntryName(rawResId));
                if (mSVGACallback != null) {
                    svgaImageView.setCallback(mSVGACallback);
                }
            }

            @Override
            public void onError() {
                MLog.error("playSimpleSvga", "onError");
            }
        }, true);
    }

    /**
     * Loads an animation from a network URL. A string that new URL rejects is logged and the
     * method returns without touching the view. Unlike the raw-resource variants it does not stop
     * the current animation first and does not set clearsAfterStop, so the view keeps its previous
     * setting.
     */
    public static void playSimpleSvga(final SVGAImageView svgaImageView, final String url, final int times,
            final SVGACallback mSVGACallback) {
        MLog.info("playSimpleSvga", "parse svga utl %s", url);
        final Context context = svgaImageView.getContext();
        SVGAParser parser = new SVGAParser(context);
        URL realURL = null;
        try {
            realURL = new URL(url);
        } catch (Exception e) {
            MLog.error(TAG, "[playSimpleSvga] url error", e);
        }
        if (realURL == null) {
            return;
        }
        // This URL overload takes no cache key and no close-stream flag.
        parser.parse(realURL, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.setLoops(times);
                svgaImageView.startAnimation();
                MLog.info("playSimpleSvga", "success svga url %s", url);
                if (mSVGACallback != null) {
                    svgaImageView.setCallback(mSVGACallback);
                }
            }

            @Override
            public void onError() {
                MLog.error(TAG, "[playSimpleSvga] parse error");
            }
        });

    }

    /**
     * Adapter with empty bodies for all four SVGACallback methods, so subclasses override only the
     * events they need. It is declared abstract but adds no abstract methods, so it cannot be
     * instantiated directly yet requires no overrides.
     */
    public static abstract class SimpleSvgaCallBack implements SVGACallback {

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
}
