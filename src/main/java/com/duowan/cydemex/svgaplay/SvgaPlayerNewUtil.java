/*
 * Queues SVGAPlayer views built from raw resources and plays them one at a time inside an overlay
 * inflated into the caller's container. addSvga parses a resource asynchronously and builds a
 * single-loop player whose callback is this object, then posts add to the frame layout, which
 * queues the player and calls startPlay. startPlay takes the next player only while mIsPlaying is
 * false, shows the overlay, fills in the victory text if needed, positions the player, reports
 * onStart and starts it. onFinished removes the finished player, clears the flag, reports onFinish
 * and starts the next one. stopPlayer skips to the next player, while stopSvga also empties the
 * queue.
 */
package com.duowan.cydemex.svgaplay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.RawRes;
import android.text.Html;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.StringUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAPlayer;
import com.opensource.svgaplayer.SVGARect;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class SvgaPlayerNewUtil implements SVGACallback {

    private static final String TAG = "SvgaPlayerNewUtil";
    /**
     * Players waiting to play, in arrival order; startPlay polls the head out, so the player that
     * is showing is no longer in here.
     */
    private LinkedBlockingQueue<SVGAPlayer> mPlayers = new LinkedBlockingQueue<>();
    /**
     * Gate that keeps startPlay from starting a second player while one is showing; it is set in
     * startPlay and cleared by onFinished, stopPlayer and stopSvga.
     */
    private volatile boolean mIsPlaying = false;
    /**
     * Last player that was started; nothing resets it to null, so getCurrentPlayer and cancelSvga
     * can still see a player that has already ended.
     */
    private SVGAPlayer mCurrentPlayer;
    private View mRootView;
    private FrameLayout mFrameLayout;
    /**
     * Top offset in pixels, used only for the heart resource and read once in the constructor.
     */
    private int mTitleHeight;
    private Context mContext;
    private TextView mVictoryCountView;
    private SvagPlayerCallback mCallback;
    /**
     * One parser shared by every addSvga call on this instance.
     */
    private SVGAParser mParser;

    /**
     * Inflates the overlay with a null parent, so the MATCH_PARENT params passed to addView are
     * the ones that apply. The overlay starts hidden and becomes visible only while a player is
     * showing.
     */
    public SvgaPlayerNewUtil(ViewGroup container, @NonNull Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.svga_layou, null);
        mVictoryCountView = (TextView) mRootView.findViewById(R.id.tv_victory_count);
        mFrameLayout = (FrameLayout) mRootView.findViewById(R.id.frame_layout_svga);
        container.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRootView.setVisibility(View.GONE);
        // Returning true swallows every touch the overlay receives, so views beneath it get none
        // while it is visible.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        mParser = new SVGAParser(mContext);
        mTitleHeight = container.getContext().getResources().getDimensionPixelOffset(R.dimen.engagement_title_fragment_height);
    }

    /**
     * Queues a resource drawn with CENTER_CROP and carries count for the victory text. On any
     * failure, whether an exception while opening or starting the parse or an onError report,
     * nothing is queued and the player is reported finished to both mCallback and
     * NotificationCenter observers. In the exception path those reports run at once on the
     * caller's thread rather than being posted.
     */
    public void addSvga(final int resId, final int count) {
        final SVGAPlayer player = new SVGAPlayer(mContext);
        player.setLoops(1);
        // The resource id doubles as the view id; startPlay and cancelSvga read it back to tell
        // which animation a player holds.
        player.setId(resId);
        player.setClearsAfterStop(true);
        try {
            MLog.info(TAG, "addSvga: start parse System.currentTimeMillis()" + System.currentTimeMillis());
            mParser.parse(YYResourcesCompat.openRawResource(mContext.getResources(), resId), getCacheKeyFromResId(mContext, resId), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    player.setImageDrawable(drawable);
                    player.setCallback(SvgaPlayerNewUtil.this);
                    player.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Queueing is posted to the frame layout's thread, so the queue is only changed
                    // there.
                    mFrameLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            // The count travels on a view tag keyed by the victory text id;
                            // startPlay reads it back and falls back to 0 if the tag is not an
                            // Integer.
                            player.setTag(R.id.tv_victory_count, count);
                            add(player);
                        }
                    });
                }

                // A failed parse queues nothing and sends the finish events for this player.
                @Override
                public void onError() {
                    mFrameLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCallback != null) {
                                mCallback.onFinish(player);
                            }
                            NotificationCenter.INSTANCE.getObserver(SVGACallbacks.OnSvgaFinishListener.class).onSvgaFinish(player);
                        }
                    });
                }
            }, true);
        } catch (Exception e) {
            MLog.error(TAG, "addSvga error for res: %d", e, resId);
            if (mCallback != null) {
                mCallback.onFinish(player);
            }
            NotificationCenter.INSTANCE.getObserver(SVGACallbacks.OnSvgaFinishListener.class).onSvgaFinish(player);
        }
    }

    /**
     * Queues a resource drawn with FIT_CENTER after filling in dynamic content. A bitmap entry is
     * used only when its key is not blank and both the drawable and its bitmap are non-null. Every
     * string entry is applied, without any key or value check, each with its own paint from
     * getTextPaint. Unlike the other overload, a failure only calls mCallback, does not notify
     * NotificationCenter observers, and onError calls it without posting to the frame layout.
     */
    public void addSvga(final int resId, final Map<String, BitmapDrawable> dynamicBitmaps, final Map<String, String> dynamicStrs) {
        MLog.info(TAG, "addSvga resId:%d", resId);
        final SVGAPlayer player = new SVGAPlayer(mContext);
        player.setLoops(1);
        player.setId(resId);
        player.setClearsAfterStop(true);
        try {
            MLog.info(TAG, "addSvga: start parse System.currentTimeMillis()" + System.currentTimeMillis());
            mParser.parse(YYResourcesCompat.openRawResource(mContext.getResources(), resId), getCacheKeyFromResId(mContext, resId), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    MLog.info(TAG, "addSvga: end parse System.currentTimeMillis()" + System.currentTimeMillis());
                    // Only logs a path built from the cache directory and resource id; nothing
                    // here reads or writes that path.
                    MLog.info(TAG, "cache:%s",mContext.getCacheDir().getAbsolutePath() + "/" + resId + "/movie.spec");
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    if (dynamicBitmaps != null && !FP.empty(dynamicBitmaps)) {
                        for (Map.Entry<String, BitmapDrawable> entry : dynamicBitmaps.entrySet()) {
                            String key = entry.getKey();
                            BitmapDrawable drawable = entry.getValue();
                            if (StringUtils.isBlank(key) || drawable == null) {
                                continue;
                            }
                            Bitmap bitmap = drawable.getBitmap();

                            if (bitmap != null) {
                                MLog.debug("match_fight", "key:%s, bitmap is null:%b", key, bitmap == null);
                                dynamicEntity.setDynamicImage(bitmap, key);
                            }

                        }
                    }

                    if (dynamicStrs != null && !FP.empty(dynamicStrs)) {
                        for (Map.Entry<String, String> entry : dynamicStrs.entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                            MLog.debug("match_fight", "key:%s, value:%s", key, value);
                            dynamicEntity.setDynamicText(value, getTextPaint(), key);
                        }
                    }
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    player.setImageDrawable(drawable);
                    player.setCallback(SvgaPlayerNewUtil.this);
                    player.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    mFrameLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            add(player);
                        }
                    });
                }

                @Override
                public void onError() {
                    if (mCallback != null) {
                        mCallback.onFinish(player);
                    }
                }
            }, true);
        } catch (Exception e) {
            MLog.error(TAG, "addSvga error for res: %d", e, resId);
            if (mCallback != null) {
                mCallback.onFinish(player);
            }
        }
    }

    /**
     * Builds a new paint for each text entry: size 12 in pixels, fake bold, a fully opaque colour
     * from the three RGB components, with anti-aliasing and the shadow below.
     */
    private TextPaint getTextPaint() {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(12);
        textPaint.setFakeBoldText(true);
        textPaint.setARGB(0xFF, 0xFF, 0xCC, 0x53);
        textPaint.setAntiAlias(true);
        // half-transparent black shadow
        textPaint.setShadowLayer(1f, 0f, 1f, 0x80000000);
        return textPaint;
    }

    /**
     * Acts only when the tracked player holds this resource id. stopSvga runs first, so the whole
     * queue is discarded as well, not just the matching animation, and mCallback is not told about
     * any of them.
     */
    public void cancelSvga(final int resId) {
        if (mCurrentPlayer == null || mCurrentPlayer.getId() != resId) {
            return;
        }
        stopSvga();
        // The player is copied into a final local so the posted removal targets this player even
        // if mCurrentPlayer changes before the runnable runs.
        final SVGAPlayer cancelledPlayer = mCurrentPlayer;
        mFrameLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = (ViewGroup) cancelledPlayer.getParent();
                if (parent != null) {
                    parent.removeView(cancelledPlayer);
                }
            }
        });
    }

    /**
     * Drops the player silently when it is null or the frame layout has no parent view; a dropped
     * player never plays and gets no finish callback.
     */
    private void add(SVGAPlayer player) {
        MLog.info(TAG, "add player is %s", (player == null) ? "null" : "not null");
        if (mFrameLayout.getParent() == null || player == null) {
            return;
        }
        mPlayers.add(player);
        startPlay();
    }

    /**
     * Does nothing while mIsPlaying is set or the queue is empty; poll removes the head, so each
     * queued player plays at most once.
     */
    private void startPlay() {
        if (mIsPlaying) {
            return;
        }
        SVGAPlayer player = mPlayers.poll();
        MLog.info(TAG, "startPlay");
        if (player != null) {
            mRootView.setVisibility(View.VISIBLE);
            mIsPlaying = true;
            mCurrentPlayer = player;
            int resId = mCurrentPlayer.getId();
            // For the victory resource the text becomes the start label in grey, the count in red,
            // then the end label in grey; for example count 3 puts "3" between the two strings.
            // For any other resource the text is hidden, so a count left over from an earlier
            // victory never shows.
            if (resId == R.raw.victory) {
                Object countTag = mCurrentPlayer.getTag(R.id.tv_victory_count);
                int count = countTag instanceof Integer ? (Integer) countTag : 0;
                mVictoryCountView.setVisibility(View.VISIBLE);
                mVictoryCountView.setText(Html.fromHtml("<font color=\"#5B5F76\">"
                        + mContext.getString(R.string.victory_count_start) + "</font>"
                        + "<font color=\"#fa3351\">" + count + "</font>"
                        + "<font color=\"#5B5F76\">" + mContext.getString(R.string.victory_count_end) + "</font>"));
            } else {
                mVictoryCountView.setVisibility(View.GONE);
            }
            // When the drawable reports a video size, the player fills the frame below a top
            // margin from getTopMargin; otherwise it is added with the frame layout's default
            // params and no margin.
            SVGARect videoSize = getSvgaRect(mCurrentPlayer);
            if (videoSize != null) {
                MLog.debug("match_fight", "svgarect not null.");
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                int topMargin = getTopMargin(videoSize,resId);
                layoutParams.setMargins(0, topMargin, 0, 0);
                mFrameLayout.addView(mCurrentPlayer, layoutParams);
            } else {
                MLog.debug("match_fight", "svgarect is null.");
                mFrameLayout.addView(mCurrentPlayer);
            }
            // onStart fires after the player is attached and before its animation starts.
            if (mCallback != null) {
                mCallback.onStart(mCurrentPlayer);
            }
            MLog.info(TAG, "startPlay: System.currentTimeMillis() " + System.currentTimeMillis());
            player.startAnimation();
        }
    }

    /**
     * Returns null unless the player holds an SVGADrawable with a video item; instanceof also
     * rejects a null drawable. The parameter shadows the field of the same name.
     */
    private SVGARect getSvgaRect(SVGAPlayer mCurrentPlayer) {
        if (mCurrentPlayer != null) {
            Drawable drawable = mCurrentPlayer.getDrawable();
            if (drawable != null && drawable instanceof SVGADrawable) {
                SVGAVideoEntity videoItem = ((SVGADrawable) drawable).getVideoItem();
                if (videoItem != null) {
                    return videoItem.getVideoSize();
                }
            }
        }
        return null;
    }

    /**
     * The heart resource is placed just under the title height. Any other resource is centred
     * vertically as if scaled to full screen width within the screen height minus the status bar.
     * Example: width 1080, usable height 1800, video 750x750 gives ratio 1.0 and realHeight 1080,
     * so the margin is (1800-1080)/2 = 360; a 750x1334 video gives realHeight 1920, which is not
     * below 1800, so the margin is 0.
     */
    private int getTopMargin(SVGARect rect,int resId) {
        if (resId == R.raw.heart) {
            return mTitleHeight;
        }
        int defaultMargin = 0;
        int width = DimensionUtil.getScreenWidth(mContext);
        int height = DimensionUtil.getScreenHeight(mContext) - DimensionUtil.getStatusBarHeight();
        double ratio = rect.getHeight() / rect.getWidth();
        int realHeight = (int) (width * ratio);
        if (realHeight < height) {
            defaultMargin = (height - realHeight) / 2;
        }
        return defaultMargin;
    }

    /**
     * Skips to the next player: stops and removes the current one without calling mCallback or
     * observers. It does nothing when no player is showing. The overlay is hidden and then shown
     * again by startPlay if another player is waiting.
     */
    public void stopPlayer() {
        MLog.info(TAG, "stopPlayer mIsPlaying:%b, has next:%b", mIsPlaying, haveNext());
        if (!mIsPlaying) {
            return;
        }
        mIsPlaying = false;
        if (mCurrentPlayer != null) {
            mCurrentPlayer.stopAnimation();
            mCurrentPlayer.clearAnimation();
            mFrameLayout.removeView(mCurrentPlayer);
        }
        mRootView.setVisibility(View.GONE);
        if (haveNext()) {
            startPlay();
        }
    }

    /**
     * Unlike stopPlayer, it runs even when nothing is playing and starts nothing afterwards. Every
     * queued player is removed through the iterator without a finish callback, so callers must not
     * expect onFinish for them.
     */
    public void stopSvga() {
        MLog.info(TAG, "stopSvga: System.currentTimeMillis() " + System.currentTimeMillis());
        mIsPlaying = false;
        if (mCurrentPlayer != null) {
            mCurrentPlayer.stopAnimation();
            mFrameLayout.removeView(mCurrentPlayer);
            mCurrentPlayer.clearAnimation();
        }
        mRootView.setVisibility(View.GONE);
        Iterator<SVGAPlayer> iterator = mPlayers.iterator();
        MLog.info(TAG, "stopSvga player size:%d", mPlayers.size());
        while (iterator.hasNext()) {
            SVGAPlayer player = iterator.next();
            if (player != null) {
                player.clearAnimation();
            }
            iterator.remove();
        }
    }

    /**
     * These static methods only forward to SvgaNewHelper and do not touch this instance's queue or
     * overlay.
     */
    public static void playSimpleSvga(@NonNull final ViewGroup svgaContainer, @NonNull final SVGAImageView svgaImageView, @RawRes final int rawResId, final int times) {
        SvgaNewHelper.playSimpleSvga(svgaContainer, svgaImageView, rawResId, times);
    }

    public static void playSimpleSvga(final SVGAImageView svgaImageView, @RawRes final int rawResId,
            final int times,
            final SVGACallback mSVGACallback) {
        SvgaNewHelper.playSimpleSvga(svgaImageView, rawResId, times, mSVGACallback);
    }

    public static void playAvatarSvga(@NonNull final SVGAImageView svgaImageView, @RawRes final int rawResId, final int times,
                                      final SVGACallback mSVGACallback) {
        SvgaNewHelper.playAvatarSvga(svgaImageView, rawResId, times,mSVGACallback);

    }

    public static void playSimpleSvga(final SVGAImageView svgaImageView, String url, final int times,
                                      final SVGACallback mSVGACallback) {
        SvgaNewHelper.playSimpleSvga(svgaImageView, url, times, mSVGACallback);
    }

    /**
     * Serves as the SVGACallback of every player this class queues. The cleanup is posted to the
     * frame layout and first checks that the current player still has a parent. A player already
     * removed by stopSvga or cancelSvga therefore neither triggers onFinish nor starts the next
     * player.
     */
    @Override
    public void onFinished() {
        MLog.info(TAG, "onFinished");
        mFrameLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mCurrentPlayer != null) {
                    ViewGroup parent = (ViewGroup) mCurrentPlayer.getParent();
                    if (parent != null) {
                        parent.removeView(mCurrentPlayer);
                        mRootView.setVisibility(View.GONE);
                        mIsPlaying = false;
                        if (mCallback != null) {
                            mCallback.onFinish(mCurrentPlayer);
                        }
                        startPlay();
                    }
                }
            }
        });
        // This broadcast is not posted, so observers hear of the finish before the posted step
        // removes the player and starts the next one.
        NotificationCenter.INSTANCE.getObserver(SVGACallbacks.OnSvgaFinishListener.class).onSvgaFinish(mCurrentPlayer);
    }

    public SVGAPlayer getCurrentPlayer() {
        return mCurrentPlayer;
    }

    /**
     * Counts only waiting players; the one showing was already polled out of the queue.
     */
    public boolean haveNext() {
        return mPlayers.size() > 0;
    }

    @Override
    public void onPause() {
        MLog.info(TAG, "onPause");
    }

    @Override
    public void onRepeat() {
        MLog.info(TAG, "onRepeat");
    }

    @Override
    public void onStep(int i, double v) {

    }

    /**
     * The key is the build string followed by the resource entry name, so keys for the same
     * resource differ whenever the build string differs.
     */
    public static String getCacheKeyFromResId(@NonNull Context context, int resId) {
        return BuildVariables.getBuildInfo() + context.getResources().getResourceEntryName(resId);
    }

    /**
     * Listener for queued playback: onStart fires just before a player's animation starts, and
     * onFinish fires when it ends or fails to parse. stopPlayer and stopSvga call neither.
     */
    public interface SvagPlayerCallback {

        void onFinish(SVGAPlayer player);

        void onStart(SVGAPlayer player);

    }

    /**
     * Only one listener is held, and a later call replaces it; passing null turns notifications
     * off, since every call site checks for null.
     */
    public void setCallback(SvagPlayerCallback mCallback) {
        this.mCallback = mCallback;
    }
}
