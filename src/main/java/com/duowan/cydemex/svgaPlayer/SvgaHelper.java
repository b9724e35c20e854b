/*
 * Parses an SVGA animation from a raw resource and plays it in an SVGAImageView, in three
 * variants. The two playSimpleSvga overloads parse inside a TaskScheduler task. In the task's
 * success step they wrap the entity in an SVGADrawable with a fresh SVGADynamicEntity, set the
 * loop count and start playback. playAvatarSvga does the same work through the parser's
 * completion-callback overload and keeps the last frame on screen. SimpleSvgaCallBack gives empty
 * SVGACallback methods, so callers override only the events they need.
 */
package com.duowan.cydemex.svgaPlayer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.TaskScheduler;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yy.androidlib.util.logging.Logger;

import org.jetbrains.annotations.NotNull;

public class SvgaHelper {

    /**
     * 简单的播放svga 文件，不需要添加额外的配置
     *
     * @param svgaContainer
     * @param svgaImageView
     * @param rawId
     * @param times
     */
    public static void playSimpleSvga(final ViewGroup svgaContainer, final SVGAImageView svgaImageView,
                                      final int rawId, final int times) {
        // The context is read from the container and reused both for parsing and for resource
        // lookups.
        final Context context = svgaContainer.getContext();
        TaskScheduler.execute(new TaskScheduler.Task<SVGAVideoEntity>() {
            @Override
            public SVGAVideoEntity doInBackground() throws Exception {
                SVGAParser svgaParser = new SVGAParser(context);
                return svgaParser.parse(context.getResources().openRawResource(rawId),
                        context.getResources().getResourceEntryName(rawId));
            }

            @Override
            public void success(SVGAVideoEntity svgaVideoEntity) {
                // An empty dynamic entity means no images or text in the animation are replaced.
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                svgaImageView.setImageDrawable(drawable);
                // With clearsAfterStop true, the view drops the drawing when playback stops,
                // unlike playAvatarSvga.
                svgaImageView.setClearsAfterStop(true);
                svgaImageView.setLoops(times);
                svgaImageView.startAnimation();
                // The callback is attached after startAnimation. Its onFinished removes every
                // child of the container and hides it, so anything else placed in that container
                // is removed too.
                svgaImageView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {
                        Logger.debug("SvgaHelper", "onPause");
                    }

                    @Override
                    public void onFinished() {
                        Logger.debug("SvgaHelper", "onFinished");
                        svgaContainer.removeAllViews();
                        svgaContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRepeat() {
                        Logger.debug("SvgaHelper", "onRepeat");
                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
            }
        });
    }

    /**
     * 在后台解析 svga 文件后播放，可选设置回调
     *
     * @param svgaImageView
     * @param rawId
     * @param mSVGACallback
     */
    public static void playSimpleSvga(final SVGAImageView svgaImageView,
                                      final int rawId, final int times, final SVGACallback mSVGACallback) {
        // This follows the same flow as the container overload, but it uses the view's own
        // context, and finishing does nothing unless a callback is given.
        final Context context = svgaImageView.getContext();
        TaskScheduler.execute(new TaskScheduler.Task<SVGAVideoEntity>() {
            @Override
            public SVGAVideoEntity doInBackground() throws Exception {
                SVGAParser svgaParser = new SVGAParser(context);
                MLog.info("playSimpleSvga", "parse svga name %s", context.getResources().getResourceEntryName(rawId));
                return svgaParser.parse(context.getResources().openRawResource(rawId),
                        context.getResources().getResourceEntryName(rawId));
            }

            @Override
            public void success(SVGAVideoEntity svgaVideoEntity) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.setClearsAfterStop(true);
                svgaImageView.setLoops(times);
                svgaImageView.startAnimation();
                MLog.info("playSimpleSvga", "success svga name %s", context.getResources().getResourceEntryName(rawId));
                // A null callback leaves in place whatever callback the view already had.
                if (mSVGACallback != null) {
                    svgaImageView.setCallback(mSVGACallback);
                }
            }
        });
    }

    /**
     * 播放 svga 文件，结束后停留在最后一帧，可选设置回调
     *
     * @param svgaImageView
     * @param rawId
     * @param mSVGACallback
     */
    public static void playAvatarSvga(final SVGAImageView svgaImageView,
                                      final int rawId, final int times, final SVGACallback mSVGACallback) {
        final Context context = svgaImageView.getContext();
        // The parser is created on the calling thread, and parse is called with a ParseCompletion,
        // so no TaskScheduler task is used here.
        SVGAParser svgaParser = new SVGAParser(context);
        Logger.info("playSimpleSvga", "parse svga name %s", context.getResources().getResourceEntryName(rawId));
        svgaParser.parse(context.getResources().openRawResource(rawId),
                context.getResources().getResourceEntryName(rawId),
                new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        // Anti-aliasing is switched on only for the R.raw.newalarm resource and
                        // turned off for every other resource.
                        svgaVideoEntity.setAntiAlias(rawId == R.raw.newalarm);
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                        svgaImageView.setImageDrawable(drawable);
                        // clearsAfterStop false together with FillMode.Backward leaves the final
                        // frame showing after the last loop.
                        svgaImageView.setClearsAfterStop(false);
                        svgaImageView.setFillMode(SVGAImageView.FillMode.Backward);
                        svgaImageView.setLoops(times);
                        svgaImageView.startAnimation();
                        Logger.info("playSimpleSvga", "success svga name %s", context.getResources().getResourceEntryName(rawId));
                        if (mSVGACallback != null) {
                            svgaImageView.setCallback(mSVGACallback);
                        }
                    }

                    @Override
                    public void onError() {
                        // On a parse error only a log line is written; the view keeps its previous
                        // drawable and the callback is not attached.
                        Logger.info("playSimpleSvga", "error svga name %s", context.getResources().getResourceEntryName(rawId));
                    }
                });
    }

    /**
     * Being abstract, it has to be subclassed, and all four callbacks are empty, so a subclass
     * overrides just the events it needs.
     */
    public static abstract class SimpleSvgaCallBack implements SVGACallback {

        @Override
        public void onRepeat() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onFinished() {

        }

        @Override
        public void onStep(int i, double v) {

        }
    }

}
