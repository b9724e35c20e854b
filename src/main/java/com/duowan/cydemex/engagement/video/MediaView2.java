/*
 * Shows two compere video streams in one FrameLayout and switches it between a large layout and a
 * narrow layout. The large layout is full width and anchored near the bottom; the narrow layout is
 * one third of the screen width in the bottom-right corner. Every switch writes the shared static
 * flag isNarrowed, refreshes both mic cards, and reports time spent in the previous size once it
 * exceeds the threshold. Compere data comes from a mic-card strategy object that is rebuilt
 * whenever the bus reports a live template change. In the large layout a tap opens an info dialog
 * for the compere under the finger, once that compere's profile has been fetched. Subscribe
 * actions from the cards or the dialog are sent through rssCompere.
 */
package com.duowan.cydemex.engagement.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.LiveTemplateManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.dialog.BackGroundPermissionManager;
import com.duowan.cydemex.engagement.CompereHelper;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.LiveDurationTimerManager;
import com.duowan.yylove.engagement.dialog.CompereInfoDialog;
import com.duowan.cydemex.engagement.dialog.SimpleDialog;
import com.duowan.cydemex.engagement.eventargs.LoveReportDialog_EventArgs;
import com.duowan.cydemex.engagement.notification.VideoSizeChanged_onVideoErlarged_EventArgs;
import com.duowan.cydemex.engagement.video.miccard.MicCardStrategyFactory;
import com.duowan.yylove.engagement.video.miccard.imp.view.VideoCompereMicCardView;
import com.duowan.cydemex.engagement.video.miccard.inter.IMicCardModelStrategy;
import com.duowan.cydemex.msg.WhisperChatActivity;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.yylove.common.repository.JsonHelper;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.cydemex.yysdkpackage.media.MediaVideoView;
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.FriendTemplateServiceModel;
import com.ixrozo.model.GameLogic;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MediaView2 extends FrameLayout {
    private static final String TAG = "MediaView";

    /**
     * Threshold in milliseconds (20000 ms = 20 s) that a stay in one size must exceed before that
     * size is reported to statistics.
     */
    public static final long FIVE_MINUTES = 20000;

    private Context mContext;
    private EngagementModel mEngagementModel;
    private ImageView operateView;
    /**
     * Bottom margin, in pixels, applied to the narrow layout by narrowVideo; set by setVideoY,
     * setVideoToBottom or the operate button.
     */
    private int videoY;
    private MediaVideoView mMediaVideoView;
    private MediaVideoView mMediaVideoView2;
    private View mVideoShadowBottom;
    private View mVideoLoadingLayout;
    private View mVideoStopLayoutLarge;
    private View mVideoStopLayoutSmall;
    private TextView mLoadingTvProgress;
    private FrameLayout mVideoContentLayout;
    private PersonModel mPersonModel;
    private CompereInfoDialog mCompereInfoDialog;

    private View mBigVideoShadowLeft;
    private View mBigVideoShadowRight;

    RelationModel mRelationModel;
    // 普通(大)窗口或小窗口
    public static boolean isNarrowed = true;
    /**
     * Holds the person-info requests started by showCompereDialog so that onDestroyView can cancel
     * any that are still pending.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private EventBinder mMediaView2SniperEventBinder;
    /**
     * Static, like isNarrowed, so every instance shares one timing window: the moment the current
     * size began, used to measure how long that size was kept.
     */
    public static long startTime;
    public static long endTime;

    private FrameLayout mVideoContainer;
    private FrameLayout mVideoContainer2;

    private VideoCompereMicCardView mLeftMicCardView;
    private VideoCompereMicCardView mRightMicCardView;

    /**
     * Supplies compere uids and video-stream state for both sides. It may be null, so every reader
     * falls back to false or uid 0.
     */
    private IMicCardModelStrategy currentStrategy;

    public MediaView2(Context context) {
        this(context, null);
    }

    public MediaView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout before any findViewById call, then creates the strategy before the
     * mic-card listener and the initial scale mode are set up.
     */
    public MediaView2(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        mContext = context;
        inflate(context, R.layout.view_video2, this);
        mEngagementModel = GlobalAppManager.getModel(EngagementModel.class);
        mPersonModel = GlobalAppManager.getModel(PersonModel.class);

        mVideoContentLayout = (FrameLayout) findViewById(R.id.video_content);
        operateView = (ImageView) findViewById(R.id.iv_video_operate);
        mMediaVideoView = (MediaVideoView) findViewById(R.id.video_view_layout);
        mMediaVideoView2 = (MediaVideoView) findViewById(R.id.video_view_layout2);
        mVideoShadowBottom = findViewById(R.id.video_shadow_bottom);

        mVideoLoadingLayout = findViewById(R.id.video_loadingLayout);
        mVideoStopLayoutLarge = findViewById(R.id.video_stop_rl);
        mVideoStopLayoutSmall = findViewById(R.id.video_stop_rl_small);
        mLoadingTvProgress = (TextView) findViewById(R.id.video_loadingTvProgress);
        mBigVideoShadowLeft = findViewById(R.id.outshadow_left);
        mBigVideoShadowRight = findViewById(R.id.outshadow_right);

        mVideoContainer = (FrameLayout) findViewById(R.id.video_container);
        mVideoContainer2 = (FrameLayout) findViewById(R.id.video_container2);

        mLeftMicCardView = (VideoCompereMicCardView) findViewById(R.id.mic_card_1);
        mRightMicCardView = (VideoCompereMicCardView) findViewById(R.id.mic_card_2);

        // The strategy is attached to both mic cards right away, and a later template change
        // replaces it in onLiveTemplateChanged.
        currentStrategy = MicCardStrategyFactory.getInstance().getMicCardModeStrategy();
        if(currentStrategy != null) {
            currentStrategy.onCreate(this, mLeftMicCardView, mRightMicCardView);
        }

        // The listener reads currentStrategy each time it is called, not at construction time, so
        // it follows strategy swaps and returns false after onDestroyView clears the strategy.
        VideoCompereMicCardView.NoOpenVideoListener listener = new VideoCompereMicCardView.NoOpenVideoListener() {
            @Override
            public boolean rightHasVideoStream() {
                if(currentStrategy == null) {
                    return false;
                } else {
                    return currentStrategy.hasRightCompereVideoStream();
                }
            }

            @Override
            public boolean leftHasVideoStream() {
                if(currentStrategy == null) {
                    return false;
                } else {
                    return currentStrategy.hasLeftCompereVideoStream();
                }
            }

            @Override
            public void followCompere(long videoStreamOwnerUid) {
                rssCompere(videoStreamOwnerUid);
            }

            @Override
            public boolean isVideoComponentNarrow() {
                return isNarrowed;
            }
        };

        mLeftMicCardView.setOnNoOpenVideoListener(listener);
        mRightMicCardView.setOnNoOpenVideoListener(listener);

        // The operate button is visible only in the large layout, so a click on it always shrinks
        // the video.
        operateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOperateViewClick(context);
            }
        });

        setVideoScaleModeFlag(MediaVideoView.ScaleMode.ClipToBounds,
            MediaVideoView.ScaleMode.ClipToBounds);

        // Sets the right container's visibility for the template active at construction time.
        updateVideoRightLayoutVisible();
    }

    /**
     * Called through MediaView2$$EventBinder, which registers this event type on the same
     * "yylovemodel" bus once the view is attached to a window.
     */
    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    public void onLiveTemplateChanged(GrabLoveTypeChangeNotify changeNotify) {
        if(currentStrategy != null) {
            currentStrategy.onDestroy();
        }

        // The old strategy is destroyed before the new one is created, so only one strategy at a
        // time is attached to the mic cards.
        currentStrategy = MicCardStrategyFactory.getInstance().getMicCardModeStrategy();
        if(currentStrategy != null && mLeftMicCardView != null && mRightMicCardView != null) {
            currentStrategy.onCreate(this, mLeftMicCardView, mRightMicCardView);
        }

        // The template may have switched, so the right container's visibility is checked again.
        updateVideoRightLayoutVisible();
    }

    /**
     * Returns {width, height} of the default display with the status bar height subtracted.
     * Example: a 1080x1920 display with a 63 px status bar gives {1080, 1857}.
     */
    public static int[] getScreenSize() {
        final int[] wh = new int[2];
        final WindowManager wm = (WindowManager) GlobalAppManager.application()
            .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics display = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(display);
        wh[0] = display.widthPixels;
        // 状态栏高度
        wh[1] = display.heightPixels - DimensionUtil.getStatusBarHeight();
        return wh;
    }

    /**
     * Only the large layouts set operateView to VISIBLE and narrowVideo hides it, so an invisible
     * button means the narrow layout is showing.
     */
    private boolean isSmallStatus() {
        return operateView.getVisibility() != VISIBLE;
    }

    public static boolean isLagerVideo() {
        return !isNarrowed;
    }

    /**
     * Reports the size that the current window was spent in if it lasted longer than the
     * threshold. startTime is not reset here.
     */
    public static void videoStopAndReport() {
        endTime = System.currentTimeMillis();
        // Example: startTime 1,000,000 and endTime 1,025,000 gives a 25,000 ms window, which is
        // over 20000, so one event is reported.
        if (endTime - startTime > FIVE_MINUTES) {
            if (isLagerVideo()) {
                StatisticsLogic.getInstance().reportEvent("v1_3_VideoBigScreen");
            } else {
                StatisticsLogic.getInstance().reportEvent("v1_3_VideoSmallScreen");
            }
        }
    }

    protected void setVideoScaleModeFlag(MediaVideoView.ScaleMode video1ScaleModeFlag,
        MediaVideoView.ScaleMode video2ScaleModeFlag) {
        MLog.info(TAG, "setVideoScaleModeFlag video1ScaleModeFlag = " + video1ScaleModeFlag + " " +
            "video2ScaleModeFlag = " + video2ScaleModeFlag);
        if (mMediaVideoView != null) {
            mMediaVideoView.setScaleMode(video1ScaleModeFlag);
        }
        if (mMediaVideoView2 != null) {
            mMediaVideoView2.setScaleMode(video2ScaleModeFlag);
        }
    }

    public MediaVideoView[] getMediaVideoView() {
        return new MediaVideoView[]{mMediaVideoView, mMediaVideoView2};
    }

    public void hideLoading() {
        mVideoLoadingLayout.setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mMediaView2SniperEventBinder == null) {
            mMediaView2SniperEventBinder = new MediaView2$$EventBinder();
        }
        mMediaView2SniperEventBinder.bindEvent(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mMediaView2SniperEventBinder != null) {
            mMediaView2SniperEventBinder.unBindEvent();
        }
    }

    public void setVideoToCenter() {
        isNarrowed = enlargeVideoDefault();
    }

    public void setVideoY(int videoY) {
        this.videoY = videoY;
    }

    /**
     * Ends a large-layout window: it reports that window if it was long enough, starts a new
     * window, and then narrows the video 50 dp above the bottom.
     */
    private void onOperateViewClick(Context context) {
        endTime = System.currentTimeMillis();
        if (endTime - startTime > FIVE_MINUTES) {
            StatisticsLogic.getInstance().reportEvent("v1_3_VideoBigScreen");
        }
        // The next window starts now, so the following size change measures only the narrow
        // period.
        startTime = endTime;
        videoY = DimensionUtil.dipToPx(context, 50);
        // narrowVideoDefault returns true unless the screen width divided by 3 exceeds the height,
        // so isNarrowed normally becomes true here.
        isNarrowed = narrowVideoDefault();
        updateMicCardViewByNarrow();
        StatisticsLogic.getInstance().reportEvent("v1_3_VideoZoomIn");
    }

    /**
     * In the large layout a tap is routed to the compere under the finger. In the narrow layout a
     * tap enlarges the video and closes the narrow window for statistics.
     */
    public void onMediaViewClick(MotionEvent event) {
        if (!isSmallStatus()) {
            dispatchClickEvent(event);
            return;
        }
        endTime = System.currentTimeMillis();
        if (endTime - startTime > FIVE_MINUTES) {
            StatisticsLogic.getInstance().reportEvent("v1_3_VideoSmallScreen");
        }
        startTime = endTime;
        // enlargeVideoDefault always returns false, so after this call isNarrowed is false even
        // when enlargeVideo left the layout unchanged.
        isNarrowed = enlargeVideoDefault();
        updateMicCardViewByNarrow();
        StatisticsLogic.getInstance().reportEvent("v1_3_VideoZoomOut");
    }

    /**
     * Picks each card's display from the current size and from whether that side has a video
     * stream. Follow status is refreshed only in the large layout.
     */
    private void updateMicCardViewByNarrow() {
        if(this.isNarrowed) {
            if (rightCompereHasVideoStream()) {
                mRightMicCardView.hideMicCardBySmallViewHadVideo();
            } else {
                mRightMicCardView.showSmallViewNoVideoOfCompere();
            }

            if (leftCompereHasVideoStream()) {
                mLeftMicCardView.hideMicCardBySmallViewHadVideo();
            } else {
                mLeftMicCardView.showSmallViewNoVideoOfCompere();
            }
        } else {
            if (rightCompereHasVideoStream()) {
                mRightMicCardView.hideMicCardByBigViewHadVideo();
            } else {
                mRightMicCardView.showBigViewNoVideoOfCompere();
            }

            mRightMicCardView.refreshFollowStatus();

            if (leftCompereHasVideoStream()) {
                mLeftMicCardView.hideMicCardByBigViewHadVideo();
            } else {
                mLeftMicCardView.showBigViewNoVideoOfCompere();
            }

            mLeftMicCardView.refreshFollowStatus();
        }
    }

    private boolean leftCompereHasVideoStream() {
        if(currentStrategy != null) {
            return currentStrategy.hasLeftCompereVideoStream();
        } else {
            return false;
        }
    }

    private boolean rightCompereHasVideoStream() {
        if(currentStrategy != null) {
            return currentStrategy.hasRightCompereVideoStream();
        } else {
            return false;
        }
    }

    /**
     * Opens the compere dialog for the container that was tapped. The left container is tested
     * first, so if both containers match, the left compere wins.
     */
    private void dispatchClickEvent(MotionEvent event) {
        if (isUnderLeftContainer(event)) {
            final long compereUid;
            if(currentStrategy != null) {
                compereUid = currentStrategy.getLeftCompereUid();
            } else {
                compereUid = 0;
            }

            // Uid 0 means there is no strategy or no compere on that side, and then no dialog is
            // opened.
            if (compereUid > 0) {
                showCompereDialog(compereUid, false);
            }
        } else if (isUnderRightContainer(event)) {
            // Under this template, taps on the right container never open a dialog.
            if(LiveTemplateManager.INSTANCE.isAllaDorTemplate()) {
                return;
            }

            final long compereUid;
            if(currentStrategy != null) {
                compereUid = currentStrategy.getRightCompereUid();
            } else {
                compereUid = 0;
            }

            if (compereUid > 0) {
                showCompereDialog(compereUid, true);
            }
        }
    }

    /**
     * Hit test against the container's screen location, using half-open ranges. Example: a
     * location of (0, 200) with getRight 540 and getBottom 400 accepts x in [0, 540) and y in
     * [200, 600).
     */
    private boolean isUnderLeftContainer(MotionEvent event) {
        int downX = (int) event.getX();
        int downY = (int) event.getY();

        int[] leftLocation = new int[2];
        mVideoContainer.getLocationOnScreen(leftLocation);

        int left = leftLocation[0];
        // getRight and getBottom are added to the screen position as the width and height of the
        // hit box.
        int right = left + mVideoContainer.getRight();
        int top = leftLocation[1];
        int bottom = top + mVideoContainer.getBottom();

        return downX >= left && downX < right && downY >= top && downY < bottom;
    }

    private boolean isUnderRightContainer(MotionEvent event) {
        int downX = (int) event.getX();
        int downY = (int) event.getY();

        int[] rightLocation = new int[2];
        mVideoContainer2.getLocationOnScreen(rightLocation);

        int left = rightLocation[0];
        int right = left + mVideoContainer2.getRight();
        int top = rightLocation[1];
        int bottom = top + mVideoContainer2.getBottom();

        return downX >= left && downX < right && downY >= top && downY < bottom;
    }

    /**
     * Narrows the video with the given bottom margin in pixels and updates the mic cards to match.
     */
    public void setVideoToBottom(int toBottom) {
        MLog.debug(TAG, "->setVideoToBottom narrowVideoDefault");
        videoY = toBottom;
        isNarrowed = narrowVideoDefault();
        updateMicCardViewByNarrow();
    }

    /**
     * Chooses the frame ratio from the publishing client type: 3/2 of the width when
     * isMobileClientPublished is true, otherwise 3/4.
     */
    private boolean enlargeVideoDefault() {
        if (isMobileClientPublished()) {
            return enlargeVideo(3, 2);
        }
        return enlargeVideo(3, 4);
    }

    private boolean enlargeTopVideo(float width, float heigh) {
        int[] screenSize = getScreenSize();
        int w = screenSize[0];
        final int h = screenSize[1];
        if (w == getWidth()) {
            return false;
        }
        if (w > h) {
            return false;
        }
        int height = (int) (width / heigh * w);
        MLog.verbose(this, "enlargeTopVideo setVideoFrame: %d %d", w, height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            height);
        int top = DimensionUtil.dipToPx(getContext(), 45);
        params.setMargins(0, top < 0 ? 0 : top, 0, h - height - top);
        setLayoutParams(params);
        if (mVideoStopLayoutSmall.getVisibility() == VISIBLE) {
            mVideoStopLayoutLarge.setVisibility(VISIBLE);
            mVideoStopLayoutSmall.setVisibility(GONE);
        }
        setPadding(0, 10, 0, 10);
        mBigVideoShadowLeft.setVisibility(GONE);
        mBigVideoShadowRight.setVisibility(GONE);
        mVideoShadowBottom.setVisibility(VISIBLE);

        FrameLayout.LayoutParams layoutParams =
            (LayoutParams) mVideoContentLayout.getLayoutParams();
        int dipToPx = DimensionUtil.dipToPx(getContext(), 2);
        layoutParams.setMargins(0, dipToPx, 0, dipToPx);
        mVideoContentLayout.setLayoutParams(layoutParams);
        operateView.setVisibility(VISIBLE);
        operateView.setImageResource(R.drawable.video_narrow);


        RxBus.getDefault().post(new VideoSizeChanged_onVideoErlarged_EventArgs());
        return false;
    }

    /**
     * Uses the same client-type choice as enlargeVideoDefault for the narrow frame's ratio.
     */
    private boolean narrowVideoDefault() {
        MLog.debug(TAG, "->narrowVideoDefault " + isMobileClientPublished());
        if (isMobileClientPublished()) {
            return narrowVideo(3, 2);
        }
        return narrowVideo(3, 4);
    }

    /**
     * Puts the view into the narrow layout, for example as its initial size, and updates the mic
     * cards.
     */
    public void initVideoSize() {
        MLog.debug(TAG, "->initVideoSize narrowVideoDefault");
        isNarrowed = narrowVideoDefault();
        updateMicCardViewByNarrow();
    }

    /**
     * Does nothing while there is no strategy.
     */
    public void updateVideoMicCardStatus() {
        if(currentStrategy != null) {
            currentStrategy.updateMicCardStatus();
        }
    }

    /**
     * Hides every mic card view on both sides without touching the strategy, for example when the
     * video container is hidden.
     */
    public void hideMicCardViewByContainerGone() {
        if(mLeftMicCardView != null) {
            mLeftMicCardView.hideAllMicCardViews();
        }

        if(mRightMicCardView != null) {
            mRightMicCardView.hideAllMicCardViews();
        }
    }

    /**
     * The right video container shows only under the AllaDor template, or under the MidaTia
     * template while the right compere is enabled. Every other template hides it.
     */
    public void updateVideoRightLayoutVisible() {
        if(LiveTemplateManager.INSTANCE.isAllaDorTemplate()) {
            mVideoContainer2.setVisibility(VISIBLE);
        } else if(LiveTemplateManager.INSTANCE.isMidaTiaTemplate()) {
            if(isRightCompereStatusEnable()) {
                mVideoContainer2.setVisibility(VISIBLE);
            } else {
                mVideoContainer2.setVisibility(GONE);
            }
        } else {
            mVideoContainer2.setVisibility(GONE);
        }
    }

    /**
     * Returns false when the GameCenterModel is not available, which hides the right container
     * under MidaTia.
     */
    private boolean isRightCompereStatusEnable() {
        GameCenterModel model =
            LoveModelManager.getModelNullable(GameCenterModel.class);
        if(model != null) {
            return model.getRightCompereIsEnable();
        } else {
            return false;
        }
    }

    /**
     * Tears down the strategy, pending requests and both cards. Clearing currentStrategy
     * afterwards makes the listener and helper methods return false or 0.
     */
    public void onDestroyView() {
        if (currentStrategy != null) {
            currentStrategy.onDestroy();
        }

        if(mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }

        if(mLeftMicCardView != null) {
            mLeftMicCardView.onDestroy();
        }

        if(mRightMicCardView != null) {
            mRightMicCardView.onDestroy();
        }

        currentStrategy = null;
    }

    /**
     * Sets the large layout: full width, with a height of width × (width/heigh). Returns false on
     * every path, and that value becomes isNarrowed.
     */
    private boolean enlargeVideo(float width, float heigh) {
        int[] screenSize = getScreenSize();
        int w = screenSize[0];
        final int h = screenSize[1];
        // The layout is left unchanged when the view already spans the screen width or the screen
        // is wider than tall.
        if (w == getWidth()) {
            return false;
        }
        if (w > h) {
            return false;
        }
        // Example: w = 1080 with (3, 4) gives 810 px, and with (3, 2) gives 1620 px.
        int height = (int) (width / heigh * w);
        MLog.verbose(this, "enlargeVideo setVideoFrame: %d %d", w, height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            height);

        int dipToPx = DimensionUtil.dipToPx(getContext(), 50);
        // The frame is pushed to sit 50 dp above the bottom. Example: h = 1857, height 810 and 50
        // dp = 150 px give a top margin of 897. If the frame is too tall, the top margin is
        // clamped to 0.
        int top = h - height - dipToPx;
        if (top < 0) {
            top = 0;
        }
        params.setMargins(0, top, 0, dipToPx);
        setLayoutParams(params);
        // A stop overlay that is showing in its small form is swapped for the large form, so the
        // overlay matches the new size.
        if (mVideoStopLayoutSmall.getVisibility() == VISIBLE) {
            mVideoStopLayoutLarge.setVisibility(VISIBLE);
            mVideoStopLayoutSmall.setVisibility(GONE);
        }
        setPadding(0, 10, 0, 10);
        mBigVideoShadowLeft.setVisibility(GONE);
        mBigVideoShadowRight.setVisibility(GONE);
        mVideoShadowBottom.setVisibility(VISIBLE);

        FrameLayout.LayoutParams layoutParams =
            (LayoutParams) mVideoContentLayout.getLayoutParams();
        int dipToPx1 = DimensionUtil.dipToPx(getContext(), 2);
        layoutParams.setMargins(0, dipToPx1, 0, dipToPx1);
        mVideoContentLayout.setLayoutParams(layoutParams);
        operateView.setVisibility(VISIBLE);
        operateView.setImageResource(R.drawable.video_narrow);
        // Tells bus listeners that the video has been enlarged.
        RxBus.getDefault().post(new VideoSizeChanged_onVideoErlarged_EventArgs());
        return false;
    }

    /**
     * Sets the narrow layout: one third of the screen width, anchored bottom-right, with videoY as
     * its bottom margin. Returns true when it applies the layout.
     */
    private boolean narrowVideo(float width, float heigh) {
        int[] screenSize = getScreenSize();
        int w = screenSize[0];
        final int h = screenSize[1];
        // Example: a 1080 px width gives w = 360, and the height is 270 px for (3, 4) or 540 px
        // for (3, 2).
        w = w / 3;
        // This branch is taken only when a third of the width exceeds the height. It returns false
        // and leaves the layout unchanged.
        if (w > h) {
            return false;
        }
        int height = (int) (width / heigh * w);
        MLog.verbose(this, "narrowVideo setVideoFrame: %d %d", w, height);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, height);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.setMargins(0, 0, 0, videoY);
        setLayoutParams(params);

        // The opposite swap to the enlarge methods: a large stop overlay that is showing becomes
        // the small one.
        if (mVideoStopLayoutLarge.getVisibility() == VISIBLE) {
            mVideoStopLayoutLarge.setVisibility(GONE);
            mVideoStopLayoutSmall.setVisibility(VISIBLE);
        }
        setPadding(10, 10, 10, 10);
        mVideoShadowBottom.setVisibility(GONE);
        mBigVideoShadowLeft.setVisibility(VISIBLE);
        mBigVideoShadowRight.setVisibility(VISIBLE);

        FrameLayout.LayoutParams layoutParams =
            (LayoutParams) mVideoContentLayout.getLayoutParams();
        int dipToPx = DimensionUtil.dipToPx(getContext(), 2);
        layoutParams.setMargins(dipToPx, dipToPx, dipToPx, dipToPx);
        mVideoContentLayout.setLayoutParams(layoutParams);
        // Hiding the button is what isSmallStatus later reads as the narrow state.
        operateView.setVisibility(GONE);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        MLog.debug(this, "onSizeChanged: %d, %d, %d, %d", w, h, oldw, oldh);
    }

    /**
     * Only the first video view's publishing client type is checked. Types 2 and 3 select the 3/2
     * ratio in the default size methods.
     */
    public boolean isMobileClientPublished() {
        return mMediaVideoView.streamPublishClientType() == 2 ||
            mMediaVideoView.streamPublishClientType() == 3;
    }

    /**
     * Fetches the compere's profile and opens the dialog when it arrives. A null profile opens
     * nothing.
     */
    private void showCompereDialog(final long compereId, final boolean isRightCompere) {
        mRelationModel = GlobalAppManager.getModel(RelationModel.class);

        // The current user's own uid counts as a friend. This is computed once, before the
        // asynchronous fetch.
        final boolean isFriend =
            mRelationModel.isFriend(compereId) || LoginApi.INSTANCE.getUid() == compereId;

        Consumer<Types.SPersonInfo> consumer = new Consumer<Types.SPersonInfo>() {
            @Override
            public void accept(Types.SPersonInfo info) throws Exception {
                if (info != null) {
                    if (MLog.isDebuggable()) {
                        MLog.debug(TAG, "sendGetPersonInfoReq: %s", JsonHelper.toJson(info));
                    }
                    showCompereInfoDialog(compereId, isFriend, info, isRightCompere);
                }
            }
        };

        Disposable disposable = UserInfoModelManager.onDoPersonInfo(compereId,
            Types.TRoler.ECompere.getValue(), true, consumer);
        // Added to the composite so that onDestroyView can dispose of the request if it has not
        // finished.
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Reuses one dialog instance but replaces its listener on every call, so the captured id and
     * isRightCompere always belong to the compere most recently shown.
     */
    private void showCompereInfoDialog(final long id, final boolean isFriend,
        Types.SPersonInfo personInfo, final boolean isRightCompere) {
        if (mCompereInfoDialog == null) {
            mCompereInfoDialog = new CompereInfoDialog(getContext());
        }
        mCompereInfoDialog.setCompereInfoListener(new CompereInfoDialog.CompereInfoListener() {
            @Override
            public void onWhisperClick() {
                VLActivity activity = GlobalAppManager.getTopActivity();
                // Ignores the click when the uid is invalid or there is no top activity to
                // navigate from.
                if (id <= 0 || activity == null) {
                    return;
                }
                StatisticsLogic.getInstance().reportEvent("v1_2_PopMenu_Whisper");
                // Opens the message chat only for a friend while in throw-thunder mode. Every
                // other case opens the whisper chat screen.
                if (mRelationModel.isFriend(id) && mEngagementModel.isThrowThunderMode()) {
                    //好友
                    MsgUtil.visitMsgChat(activity, id, 0);
                } else {
                    WhisperChatActivity.navigateFrom(activity, id, false);
                }
            }

            @Override
            public void onGiftClick() {
                // Gifts to the right-hand compere are refused with a toast under the AllaDor and
                // MidaTia templates. The left compere is never blocked here.
                if(isRightCompere) {
                    if (LiveTemplateManager.INSTANCE.isAllaDorTemplate()) {
                        ToastUtil.show(getContext(), "乱斗中不可给对方送礼");
                        return;
                    }

                    if(LiveTemplateManager.INSTANCE.isMidaTiaTemplate()) {
                        ToastUtil.show(getContext(), "暂不支持给决斗方送礼");
                        return;
                    }
                }

                StatisticsLogic.getInstance().reportEvent("v2_GiftPeople_Show");
                VLActivity activity = GlobalAppManager.getTopActivity();
                // The gift panel opens only when the top activity is the engagement screen,
                // otherwise nothing happens.
                if (activity instanceof EngagementMainActivity) {
                    ((EngagementMainActivity) activity).showGift(0);
                }
            }

            @Override
            public void onPortraitClick() {
                if (id > 0) {
                    StatisticsLogic.getInstance().reportEvent("v2_HostInfo_Show");
                    PersonInfoActivity.navigateFrom(getContext(), id);
                }
            }

            @Override
            public void onSubscribe() {
                if (id > 0) {
                    rssCompere(id);
                }
            }

            @Override
            public void onLeave() {
                // Leaving takes two steps: the confirm dialog, then a leave request whose response
                // decides which toast is shown.
                SimpleDialog dialog = new SimpleDialog(getContext(), R.string.engagement_end);
                dialog.show();
                dialog.setOnActionListener(new SimpleDialog.SimpleActionListener() {
                    @Override
                    public void onConfirm() {
                        CompereHelper compereHelper = LoveModelManager.getModelNullable(CompereHelper.class);
                        if (compereHelper != null) {
                            compereHelper.sendCompereLeaveReq(new CompereHelper.OnHandlerResultListener() {
                                @Override
                                public void onResult(@NotNull Types.TResponseCode responseCode) {
                                    // Only a success response stops the live duration timer.
                                    if (Types.TResponseCode.kRespOK.equals(responseCode)) {
                                        LiveDurationTimerManager.getInstance().stop();
                                        MFToast.showOK(getContext(), R.string.engagement_compere_leave);
                                    } else {
                                        MFToast.showWarning(getContext(), R.string.unkonwn_error);
                                    }
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onMicControl() {
                // Flips the microphone to the opposite of its current state. The toast text comes
                // from isMicOpen read after the openMic call.
                GameLogic.INSTANCE.openMic(!MediaWatchApi.INSTANCE.isMicOpen());
                MFToast.showOK(getContext(), MediaWatchApi.INSTANCE.isMicOpen()
                        ? "已打开麦克风" : "已关闭麦克风");
            }

            @Override
            public void onAddFriendClick() {
                mRelationModel.queryUserVerify(id);
            }

            @Override
            public void onLoveReportItemClicked() {
                RxBus.getDefault().post(new LoveReportDialog_EventArgs(id));
            }
        });
        // The dialog is shown only when updateData accepts the data.
        if (mCompereInfoDialog.updateData(id, personInfo, isFriend)) {
            mCompereInfoDialog.show();
        }
    }

    /**
     * Handles the subscribe response for one compere uid, which is captured when the request is
     * sent in rssCompere.
     */
    private class BatchSubscribeCompere implements NativeMapModelCallback.BatchSubscribeCompereCallback{
        final long compereId ;

        private BatchSubscribeCompere(long compereId) {
            this.compereId = compereId;
        }

        @Override
        public void batchSubscribeCompere(Types.TResponseCode responseCode) {
            if (responseCode == Types.TResponseCode.kRespOK) {
                // The uid is matched against the current strategy when the response arrives, so a
                // response for a compere who has since left both sides updates nothing. If the
                // same uid is on both sides, both blocks run and two toasts appear.
                if (currentStrategy != null && compereId == currentStrategy.getRightCompereUid()) {
                    mRightMicCardView.refreshFollowStatus();
                    MFToast.showOK(getContext(), R.string.subscribe_success);
                    Types.SPersonInfo personInfo = mRightMicCardView.getCompereInfo();
                    // Marks the card's cached profile as subscribed, but only when the card has a
                    // compere and that profile has level info.
                    if (mRightMicCardView.getCompereUid() > 0 && personInfo != null && personInfo.compereLevelInfo != null) {
                        personInfo.compereLevelInfo.ifSubscribe = true;
                    }
                    BackGroundPermissionManager.showPermissionGuideIfNeed();
                }

                if (currentStrategy != null && compereId == currentStrategy.getLeftCompereUid()) {
                    mLeftMicCardView.refreshFollowStatus();
                    MFToast.showOK(getContext(), R.string.subscribe_success);
                    Types.SPersonInfo personInfo = mLeftMicCardView.getCompereInfo();
                    if (mLeftMicCardView.getCompereUid() > 0 && personInfo != null && personInfo.compereLevelInfo != null) {
                        personInfo.compereLevelInfo.ifSubscribe = true;
                    }
                    BackGroundPermissionManager.showPermissionGuideIfNeed();
                }
            }
        }
    }

    /**
     * Logged-out users are sent to login and no request is made. Otherwise a single-entry batch
     * asks to subscribe and to receive broadcasts from the compere.
     */
    private void rssCompere(long compereId) {
        if (!LoginApi.INSTANCE.isUserLogin()) {
            LoginNewActivity.navigateForm(mContext);
            return;
        }

        List<Types.SCompereSubscription> subscriptions1 = new ArrayList<Types.SCompereSubscription>();
        Types.SCompereSubscription compereSubscription = new Types.SCompereSubscription();
        compereSubscription.compereUid = compereId;
        compereSubscription.hasIfSubscribe = true;
        compereSubscription.ifSubscribe = true;
        compereSubscription.ifReceiveBroadcast = true;
        subscriptions1.add(compereSubscription);
        BatchSubscribeCompere batchSubscribeCompere = new BatchSubscribeCompere(compereId);
        // The response is handled by BatchSubscribeCompere, which refreshes whichever card still
        // shows this compere.
        FriendTemplateServiceModel.getInstance().batchSubscribeCompere(LoginApi.INSTANCE.getUid(), subscriptions1,
                batchSubscribeCompere);
    }
}
