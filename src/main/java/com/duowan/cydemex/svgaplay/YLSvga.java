/*
 * Queues SVGA animations and plays them one after another, inside an optional FrameLayout
 * container. A caller fills a Builder and passes it to play, which parses the source on a
 * background task. Each successful parse wraps the result in an SVGAImageView with its dynamic
 * images and texts, adds that view to the queue and calls showSvga. showSvga works on the main
 * thread and starts the next queued view only while mSvgaPlaying is false. Each view's onFinished
 * clears that flag and calls showSvga again, so queued animations play strictly in turn; an empty
 * queue removes the current view and hides the container.
 */
package com.duowan.cydemex.svgaplay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.util.FP;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.duowan.yylove.svgaplay.SvgaDynamicTextData;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.jetbrains.annotations.NotNull;

/**
 * Provide SVGA animes to display.
 */
@SuppressWarnings("unused")
public class YLSvga {
    private static final String TAG = "YLSvga";
    private Context mContext;
    private FrameLayout mSvgaPlayerContainer = null;
    private SVGAImageView mCurrentSvgaImageView = null;
    /**
     * Views waiting to play: parse completions add to it and realShowSvga polls from it, and a
     * LinkedBlockingQueue lets those two sides run on different threads.
     */
    private LinkedBlockingQueue<SVGAImageView> mSvgaPlayerQueue = new LinkedBlockingQueue<>();
    private SVGAParser mSVGAParser;
    /**
     * True from the moment realShowSvga starts a view until that view's onFinished; while it is
     * true, showSvga leaves new entries queued. release also resets it.
     */
    private boolean mSvgaPlaying = false;

    /**
     * With a null container this class never attaches any view, though queued views are still
     * started. With isInflaterContainer, a fresh layout is inflated, added full size into
     * container and hidden until something plays; its touch listener returns
     * isContainerOnTouchInterceptor, so true makes the overlay consume touches meant for the views
     * beneath it. Otherwise container itself receives the animation views.
     */
    public YLSvga(@NonNull Context context, @Nullable FrameLayout container, boolean isContainerOnTouchInterceptor, boolean isInflaterContainer) {
        mContext = context;

        if (container != null) {
            if (isInflaterContainer) {
                mSvgaPlayerContainer = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.svga_layout, null);
                container.addView(mSvgaPlayerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mSvgaPlayerContainer.setVisibility(View.GONE);
                mSvgaPlayerContainer.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return isContainerOnTouchInterceptor;
                    }
                });
            } else {
                mSvgaPlayerContainer = container;
            }
        }

        mSVGAParser = new SVGAParser(context);
    }

    /**
     * Creates an instance with no container, so this class attaches no animation views; only a
     * view passed through Builder.svgaImageView that is already in a layout can be seen.
     */
    public static YLSvga with(Context context) {
        return new YLSvga(context, null, false, false);
    }

    /**
     * Counts only views still waiting; the one currently playing was already polled out of the
     * queue.
     */
    public boolean hasNext() {
        return mSvgaPlayerQueue.size() > 0;
    }

    /**
     * Empty defaults for every callback so subclasses override only what they need; getMarginTop
     * returns 0, which keeps the animation flush with the container top.
     */
    public static abstract class ExtSvgaCallbackAdapter implements ExtSvgaCallback {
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

        @Override
        public void start() {
        }

        @Override
        public int getMarginTop() {
            return 0;
        }
    }

    /**
     * start fires when frame 0 is stepped; getMarginTop is read once per play to set the view's
     * top margin.
     */
    public interface ExtSvgaCallback extends SVGACallback {
        /**
         * svga 开始播放
         */
        void start();

        /**
         * svga 动画顶部对齐的 height
         */
        int getMarginTop();
    }

    /**
     * build returns this same instance, and playback starts through YLSvga.play(builder); a rawId
     * above 0 takes precedence over url.
     */
    public static class Builder {
        /**
         * Passed to setLoops on the view; the default of 1 plays the animation once.
         */
        private int times = 1;
        private String url;
        private int rawId;
        private ExtSvgaCallback callback;
        private Map<String, Bitmap> dynamicBitmapMap;
        private List<SvgaDynamicTextData> dynamicTextList;
        private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

        /**
         * When set, this view is reused instead of creating a new SVGAImageView, and play
         * overwrites its drawable, scale type, layout params and callback.
         */
        private SVGAImageView svgaImageView;

        public Builder svgaImageView(SVGAImageView svgaImageView) {
            this.svgaImageView = svgaImageView;
            return this;
        }

        public Builder cycleTimes(int times) {
            this.times = times;
            return this;
        }

        public Builder scale(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder rawId(int rawId) {
            this.rawId = rawId;
            return this;
        }

        public Builder callback(ExtSvgaCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder texts(List<SvgaDynamicTextData> dynamicTextList) {
            this.dynamicTextList = dynamicTextList;
            return this;
        }

        public Builder bitmaps(Map<String, Bitmap> dynamicBitmapMap) {
            this.dynamicBitmapMap = dynamicBitmapMap;
            return this;
        }

        public void play() {
        }

        public Builder build() {
            return this;
        }
    }

    /**
     * Returns at once: parsing runs in a task given to YYTaskExecutor.execute, and the view is
     * queued only if parsing succeeds. The same source check is repeated inside the task to choose
     * between the raw resource and the URL.
     */
    public void play(final Builder builder) {
        MLog.info(TAG, "play :%s", builder.url);
        if (builder.rawId > 0 || !FP.empty(builder.url)) {
            YYTaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                MLog.info(TAG, "parse onComplete :%s", builder.url);
                                // Dynamic content is built per play, so these bitmaps and texts
                                // apply only to this drawable.
                                SVGADynamicEntity dynamicEntity = generateDynamicEntity(builder.dynamicBitmapMap, builder.dynamicTextList);
                                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);

                                SVGAImageView imageView;

                                if (builder.svgaImageView != null) {
                                    imageView = builder.svgaImageView;
                                } else {
                                    imageView = new SVGAImageView(mContext);
                                }

                                imageView.setImageDrawable(drawable);
                                imageView.setScaleType(builder.scaleType);

                                // Full-size params with an optional top margin: for example,
                                // getMarginTop() returning 120 shifts the view down 120 pixels
                                // while width and height still match the container.
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                if (builder.callback != null) {
                                    params.topMargin = builder.callback.getMarginTop();
                                }

                                imageView.setLayoutParams(params);

                                // Relays each library event to the builder's callback when one is
                                // set; onFinished also advances the queue.
                                imageView.setCallback(new SVGACallback() {
                                    @Override
                                    public void onPause() {
                                        if (builder.callback != null) {
                                            builder.callback.onPause();
                                        }
                                        MLog.debug(TAG, "onPause");
                                    }

                                    @Override
                                    public void onFinished() {
                                        if (builder.callback != null) {
                                            builder.callback.onFinished();
                                        }
                                        MLog.debug(TAG, "onFinished");
                                        // Clears the playing flag, then lets showSvga start the
                                        // next queued view or hide the container.
                                        checkNextSvgaPlayer();
                                    }

                                    @Override
                                    public void onRepeat() {
                                        if (builder.callback != null) {
                                            builder.callback.onRepeat();
                                        }
                                        MLog.debug(TAG, "onRepeat");
                                    }

                                    @Override
                                    public void onStep(int frame, double percentage) {
                                        if (builder.callback != null) {
                                            // Frame 0 marks the start of playback, so start fires
                                            // before onStep for that frame.
                                            if (frame == 0) {
                                                MLog.debug(TAG, "onStep frame:$frame, percentage:$percentage");
                                                builder.callback.start();
                                            }
                                            builder.callback.onStep(frame, percentage);
                                        }
                                    }

                                });
                                imageView.setLoops(builder.times);

                                // Enqueued before showSvga so the posted check sees this view;
                                // items play in the order their parses complete, not the order
                                // play was called.
                                mSvgaPlayerQueue.add(imageView);

                                showSvga();
                                MLog.debug(TAG, "parse onComplete end:%s", builder.url);
                            }

                            @Override
                            public void onError() {
                                // A failed parse leaves the queue and the builder's callback
                                // untouched; this log is the only trace.
                                MLog.error(TAG, "[svgaPlayeController] parse error");
                            }
                        };
                        if (builder.rawId > 0) {
                            // Raw resources are opened synchronously through YYResourcesCompat and
                            // cached under the key built by getCacheKeyFromResId.
                            InputStream inputStream = YYResourcesCompat.openRawResource(mContext.getResources(), builder.rawId);
                            mSVGAParser.parse(inputStream, getCacheKeyFromResId(mContext, builder.rawId), parseCompletion, true);
                        } else if (!FP.empty(builder.url)) {
                            MLog.debug(TAG, "parse start :%s", builder.url);
                            // new URL throws MalformedURLException for an invalid string; the
                            // catch below logs it and the task ends.
                            mSVGAParser.parse(new URL(builder.url), parseCompletion);
                        } else {
                            MLog.error(TAG, "builder rawId is less 0 or url is empty");
                        }
                    } catch (MalformedURLException e) {
                        MLog.error(TAG, e);
                    }
                }
            });
        } else {
            MLog.error(TAG, "play error rawId less 0 or url is empty");
        }
    }

    /**
     * 如果是要销毁Activity(分开创建不同的activity), 需要在这里释放相关动画, 防止内存泄漏.
     */
    public void release() {
        MLog.info(TAG, "release size:%d, mSvgaPlaying:%b", mSvgaPlayerQueue.size(), mSvgaPlaying);
        // Detaches the playing view first; clearing the flag afterwards lets a later play start at
        // once, and the queued views below are removed without ever starting.
        stopCurrentSvga();
        mSvgaPlaying = false;
        // Removing through the iterator empties the queue while walking it.
        Iterator<SVGAImageView> iterator = mSvgaPlayerQueue.iterator();
        while (iterator.hasNext()) {
            SVGAImageView svgaImageView = iterator.next();
            if (svgaImageView != null) {
                svgaImageView.clearAnimation();
            }
            iterator.remove();
        }
    }

    /**
     * Unlike release, this leaves mSvgaPlaying and the queue unchanged.
     */
    public void stopCurrentSvga() {
        removeSvgaImageView();
    }

    @UiThread
    private void removeSvgaImageView() {
        try {
            if (mSvgaPlayerContainer != null && mCurrentSvgaImageView != null) {
                mCurrentSvgaImageView.stopAnimation();
                mCurrentSvgaImageView.removeCallbacks(null);
                mSvgaPlayerContainer.removeView(mCurrentSvgaImageView);
            }
            mCurrentSvgaImageView = null;
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }

    @UiThread
    private void realShowSvga() {
        final SVGAImageView currentSvgaImageView = mSvgaPlayerQueue.poll();

        MLog.info(TAG, "realShowSvga :%b, %b", (mSvgaPlayerContainer != null), (currentSvgaImageView != null));

        if (mSvgaPlayerContainer != null) {
            mSvgaPlayerContainer.addView(currentSvgaImageView);
            mSvgaPlayerContainer.setVisibility(View.VISIBLE);
        }

        mCurrentSvgaImageView = currentSvgaImageView;

        currentSvgaImageView.startAnimation();
        mSvgaPlaying = true;
    }

    /**
     * Called from onFinished; releasing the flag first is what lets showSvga poll the next view.
     */
    private void checkNextSvgaPlayer() {
        mSvgaPlaying = false;
        showSvga();
    }

    /**
     * Each bitmap is registered under its map key, and each text under its own key with a new
     * TextPaint. A null size keeps the paint's default, and the colour string goes through
     * Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
     */
    private SVGADynamicEntity generateDynamicEntity(Map<String, Bitmap> bitmapMap, List<SvgaDynamicTextData> dynamicTextList) {
        SVGADynamicEntity svgaDynamicEntity = new SVGADynamicEntity();
        if (!FP.empty(bitmapMap)) {
            for (Map.Entry<String, Bitmap> entry : bitmapMap.entrySet()) {
                String key = entry.getKey();
                Bitmap value = entry.getValue();

                svgaDynamicEntity.setDynamicImage(value, key);
            }
        }

        if (!FP.empty(dynamicTextList)) {
            for (SvgaDynamicTextData textData : dynamicTextList) {
                TextPaint textPaint = new TextPaint();

                if (textData.getSize() != null) {
                    // intValue drops any fraction, so a size of 24.7 would set 24.
                    textPaint.setTextSize(textData.getSize().intValue());
                }

                if (!FP.empty(textData.getColor())) {
                    textPaint.setColor(Color.parseColor(textData.getColor()));
                }
                svgaDynamicEntity.setDynamicText(textData.getValue(), textPaint, textData.getKey());
            }
        }
        return svgaDynamicEntity;
    }

    private static String getCacheKeyFromResId(@NonNull Context context, int resId) {
        // Prefixes the resource entry name with the build info; for example, entry gift_heart
        // yields the build info string followed by gift_heart, so a cache made under different
        // build info is not reused.
        return BuildVariables.getBuildInfo() + context.getResources().getResourceEntryName(resId);
    }

    @UiThread
    private void showSvga() {
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                MLog.info(TAG, "showSvga size:%d, playing:%b", mSvgaPlayerQueue.size(), mSvgaPlaying);
                if (mSvgaPlayerQueue.size() > 0) {
                    MLog.debug(TAG, "mSvgaUrlQueue size > 0");
                    if (mSvgaPlaying) {
                        MLog.debug(TAG, "mSvgaUrlQueue size > 0 but is playing, so wait to play");
                    } else {
                        removeSvgaImageView();
                        realShowSvga();
                    }
                } else {
                    MLog.info(TAG, "mSvgaUrlQueue is empty");
                    removeSvgaImageView();
                    if (mSvgaPlayerContainer != null) {
                        mSvgaPlayerContainer.setVisibility(View.GONE);
                    }
                }
            }
        });

    }
}
