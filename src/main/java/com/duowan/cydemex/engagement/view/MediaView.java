/*
 * Hosts the video player and switches it between an enlarged centred frame and a small corner
 * frame. Swapping the frame also swaps padding, shadows, stop overlays and the operate button. The
 * chosen size is kept in the static isNarrowed flag, which narrowVideo and enlargeVideo return
 * into. The click on the operate button narrows the video, and onSmallVideoClick enlarges it.
 * Static startTime and endTime measure how long the video stayed in one size or played before
 * stopping. At each switch or stop, videoStopAndReport and the click paths report a big-screen or
 * small-screen event when that interval exceeds FIVE_MINUTES. Because the flag and timestamps are
 * static, all instances and the static report method share one size state and one interval.
 */
package com.duowan.cydemex.engagement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.yylove.engagement.notification.VideoCallback;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.yysdkpackage.media.MediaVideoView;
import com.yy.androidlib.util.logging.Logger;
import com.yy.androidlib.util.notification.NotificationCenter;

public class MediaView extends FrameLayout {

    private FrameLayout mVideoContentLayout;
    /**
     * Shown only in the enlarged frame; tapping it shrinks the video to the corner.
     */
    private ImageView operateView;

    private View mVideo_loadingLayout;
    private View mVideo_stopLayout_large;
    private View mVideo_stopLayout_small;
    private TextView mLoadingTvProgress;
    private MediaVideoView mMediaVideoView;
    private View mVideoShadowBottom;

    private View mBigVideoShadowLeft;
    private View mBigVideoShadowRight;

    /**
     * Bottom margin, in pixels, of the small corner frame; set by setVideoY, setVideoToBottom or
     * the operate click before narrowing.
     */
    private int videoY;
    public static boolean isNarrowed = true; //  视频大小，true:窄屏，false:全屏
    /**
     * The product 1000 * 20 is 20000, compared against millisecond differences of
     * currentTimeMillis values.
     */
    public static final long FIVE_MINUTES = 1000 * 20; // 20秒

    /**
     * Start of the current timing interval in milliseconds; zero until the first size switch or
     * stop, so the first interval measured from zero always exceeds the threshold.
     */
    public static long startTime = 0;
    public static long endTime = 0;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.view_video, this);

        mVideoContentLayout = (FrameLayout) findViewById(R.id.video_content);
        operateView = (ImageView) findViewById(R.id.iv_video_operate);
        mMediaVideoView = (MediaVideoView) findViewById(R.id.video_view_layout);

        mVideoShadowBottom = findViewById(R.id.video_shadow_bottom);
        mVideo_loadingLayout = findViewById(R.id.video_loadingLayout);
        mVideo_stopLayout_large = findViewById(R.id.video_stop_rl);
        mVideo_stopLayout_small = findViewById(R.id.video_stop_rl_small);
        mLoadingTvProgress = (TextView) findViewById(R.id.video_loadingTvProgress);

        mBigVideoShadowLeft = findViewById(R.id.outshadow_left);
        mBigVideoShadowRight = findViewById(R.id.outshadow_right);

        operateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the interval here measures time spent enlarged, hence the big-screen
                // event.
                endTime = System.currentTimeMillis();
                if ( (endTime - startTime) > FIVE_MINUTES ) {
                    StatisticsLogic.getInstance().reportEvent("v1_3_VideoBigScreen");
                }
                startTime = endTime;

                // Resets the corner frame's bottom offset to 45 dp before narrowing, overriding
                // any value set earlier with setVideoY.
                videoY = DimensionUtil.dipToPx(context, 45);
                isNarrowed = MediaView.this.narrowVideo(3, 4);

                StatisticsLogic.getInstance().reportEvent("v1_3_VideoZoomIn");
            }
        });
    }

    /**
     * Mirror of the operate click: closes the interval spent small, reports it if long enough,
     * then enlarges.
     */
    void onSmallVideoClick() {
        endTime = System.currentTimeMillis();
        if ( (endTime - startTime) > FIVE_MINUTES ) {
            StatisticsLogic.getInstance().reportEvent("v1_3_VideoSmallScreen");
        }
        startTime = endTime;

        // enlargeVideo always returns false, so the flag becomes false here even when the layout
        // was not changed.
        isNarrowed = MediaView.this.enlargeVideo(3, 4);

        StatisticsLogic.getInstance().reportEvent("v1_3_VideoZoomOut");
    }

    // 一开始就是小屏状态。
    public void initVideoSize() {
        // The returned flag is not stored, so isNarrowed keeps its current value, which starts as
        // true.
        MediaView.this.narrowVideo(3, 4);
    }

    public void setVideoY(int y) {
        videoY = y;
    }

    // 窄屏专用
    public void setVideoToBottom(int y) {
        videoY = y;
        // Sets the offset before narrowing because narrowVideo reads videoY for the bottom margin.
        isNarrowed = MediaView.this.narrowVideo(3, 4);
    }

    public void setVideoToCenter() {
        isNarrowed = MediaView.this.enlargeVideo(3, 4);
    }

    public static boolean isLagerVideo() {
        return !isNarrowed;
    }

    /**
     * Sizes the view to full screen width with a height of scaleHeight/scaleWidth of that width,
     * centred vertically. For example, on a 1080x1920 screen with 3/4 the height is 810 and the
     * top margin (1920 - 810) / 2 = 555. Nothing changes when the view already has the screen
     * width or the screen is landscape. The method returns false in every case.
     */
    private boolean enlargeVideo(float videoScaleHeight, float videoScaleWidth) {
        final int w = DimensionUtil.getScreenWidth(getContext());
        final int h = DimensionUtil.getScreenHeight(getContext());
        if (w != getWidth() && w <= h) {
            int videoHeight = (int) (videoScaleHeight / videoScaleWidth * w);
            Logger.verbose(this, "setVideoFrame: %d %d", w, videoHeight);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            int topMargin = (h - videoHeight) / 2;
            params.setMargins(0, topMargin, 0, 0);
            setLayoutParams(params);

            // Moves a visible small stop overlay to the large one so a stopped video keeps showing
            // its stop state after resizing.
            if (mVideo_stopLayout_small.getVisibility() == View.VISIBLE) {
                mVideo_stopLayout_large.setVisibility(VISIBLE);
                mVideo_stopLayout_small.setVisibility(GONE);
            }

            setPadding(0, 10, 0, 10);
            mBigVideoShadowLeft.setVisibility(GONE);
            mBigVideoShadowRight.setVisibility(GONE);
            mVideoShadowBottom.setVisibility(VISIBLE);

            FrameLayout.LayoutParams videoLayoutLayoutParams = (FrameLayout.LayoutParams) mVideoContentLayout.getLayoutParams();
            int margin = DimensionUtil.dipToPx(getContext(), 2);
            videoLayoutLayoutParams.setMargins(0, margin, 0, margin);
            mVideoContentLayout.setLayoutParams(videoLayoutLayoutParams);

            operateView.setVisibility(View.VISIBLE);
            operateView.setImageResource(R.drawable.video_narrow);

            // Tells registered VideoSizeChanged observers the video was enlarged; this happens
            // only when the layout actually changed.
            NotificationCenter.INSTANCE.getObserver(VideoCallback.VideoSizeChanged.class).onVideoErlarged();
        }
        return false;
    }

    /**
     * Sizes the view to a third of screen width with a height of scaleHeight/scaleWidth of that
     * width, anchored bottom-right above videoY. For example, on a 1080x1920 screen the frame is
     * 360 by 270. The method returns true only when this layout is applied, which needs the
     * third-width to be no larger than the screen height.
     */
    private boolean narrowVideo(float videoScaleHeight, float videoScaleWidth) {
        boolean ret = false;
        final int w = DimensionUtil.getScreenWidth(getContext()) / 3;
        final int h = DimensionUtil.getScreenHeight(getContext());
        if ( w <= h ) {
            int videoHeight =  (int) (videoScaleHeight / videoScaleWidth  * w);
            Logger.verbose(this, "setVideoFrame: %d %d", w, videoHeight);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, videoHeight);
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            params.setMargins(0, 0, 0, videoY);

            setLayoutParams(params);

            // Mirror of the enlarge case: a visible large stop overlay is swapped for the small
            // one.
            if (mVideo_stopLayout_large.getVisibility() == View.VISIBLE) {
                mVideo_stopLayout_large.setVisibility(GONE);
                mVideo_stopLayout_small.setVisibility(VISIBLE);
            }

            setPadding(10, 10, 10, 10);
            mVideoShadowBottom.setVisibility(GONE);
            mBigVideoShadowLeft.setVisibility(VISIBLE);
            mBigVideoShadowRight.setVisibility(VISIBLE);

            FrameLayout.LayoutParams videoLayoutLayoutParams = (FrameLayout.LayoutParams) mVideoContentLayout.getLayoutParams();
            int margin = DimensionUtil.dipToPx(getContext(), 2);
            videoLayoutLayoutParams.setMargins(margin, margin, margin, margin);
            mVideoContentLayout.setLayoutParams(videoLayoutLayoutParams);
            // The operate button is hidden in the corner frame; enlarging from here goes through
            // onSmallVideoClick.
            operateView.setVisibility(GONE);

            ret = true;
        }
        return ret;
    }

    public void onVideoStop() {
        // Reports the finished interval and starts a new one at the stop time.
        videoStopAndReport();
        // The next interval starts at the stop time recorded by videoStopAndReport.
        startTime = endTime;

        mVideo_stopLayout_small.setVisibility(isNarrowed ? View.VISIBLE : View.GONE );
        mVideo_stopLayout_large.setVisibility(isNarrowed ? View.GONE : View.VISIBLE);

        // In the small frame the operate button stays hidden even while stopped; in the enlarged
        // frame its visibility is left as is.
        if (isNarrowed) {
            operateView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the loading and both stop overlays once playback begins, regardless of the current
     * size.
     */
    public void onVideoStart() {
        mVideo_loadingLayout.setVisibility(View.GONE);
        mVideo_stopLayout_large.setVisibility(GONE);
        mVideo_stopLayout_small.setVisibility(GONE);
    }


    /**
     * Static so callers without a MediaView instance can close the interval; it reads the shared
     * isNarrowed to choose which size event to report, and leaves startTime for the caller to
     * reset.
     */
    public static void videoStopAndReport() {
        endTime = System.currentTimeMillis();
        if ( (endTime - startTime) > FIVE_MINUTES ) {
            if (isLagerVideo()) {
                StatisticsLogic.getInstance().reportEvent("v1_3_VideoBigScreen");
            }
            else {
                StatisticsLogic.getInstance().reportEvent("v1_3_VideoSmallScreen");
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Logger.debug(this, "onSizeChanged: %d, %d, %d, %d", w, h, oldw, oldh);
    }


    public MediaVideoView getMediaVideoView() {
        return mMediaVideoView;
    }
}
