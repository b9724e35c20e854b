/*
 * Hosts a MediaView2 and decides when the video stream is started, stopped, shown or hidden.
 * onCreateView builds the view. onViewCreated binds the bus handlers through
 * VideoComponent$$EventBinder, hands the video view to MediaWatchApi and schedules an automatic
 * start 500 ms later, and onDestroyView cancels that start and unbinds. onResume restarts playback
 * and onStop stops it. Bus events from MediaWatchApi, other engagement components and the plugin
 * bus drive the same hide and show helpers. Several decisions are gated on LiveTemplateManager
 * reporting a supported template and on MediaWatchApi's hasVideo and needShowVideo.
 */
package com.duowan.cydemex.engagement.video;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.LiveTemplateManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.component.Component;
import com.duowan.cydemex.engagement.event.VideoComponent_OnRestartVideo_Event;
import com.duowan.cydemex.engagement.eventargs.Engagement_autoStartOrStopVideo_EventArgs;
import com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs;
import com.duowan.cydemex.engagement.eventargs.Engagement_onSetVisibility_EventArgs;
import com.duowan.cydemex.engagement.eventargs.Engagement_toNoPreviewMode_EventArgs;
import com.duowan.cydemex.engagement.eventargs.Engagement_videoComponent_onViewCreated_EventArgs;
import com.duowan.cydemex.engagement.eventargs.MediaView_onSetVideoToBottom_EventArgs;
import com.duowan.cydemex.engagement.eventargs.MediaView_onSetVideoToCenter_EventArgs;
import com.duowan.cydemex.engagement.eventargs.MediaView_removeAllViews_EventArgs;
import com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_AllaDorKeyInfoBroadcast_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs;
import com.duowan.cydemex.playmodel.gamecenter.GameCenter_LeftCompereChanged_Notify_Event;
import com.duowan.cydemex.playmodel.gamecenter.GameCenter_RightCompereChanged_Notify_Event;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.ScreenUtil;
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnJoinChannelSuccess_EventArgs;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaVideoView_streamPublishClientTypeUpdate_EventArgs;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamArrived_EventArgs;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamStart_EventArgs;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamStop_EventArgs;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;

public class VideoComponent extends Component {
    private static final String TAG = "VideoComponent";
    /**
     * Uid from the latest onCompereInfo event; it is only compared against the logged-in uid
     * there.
     */
    private long mCompereUid;
    /**
     * Created in onCreateView; most handlers dereference it without a null check and rely on the
     * binding made in onViewCreated, which happens after the view exists.
     */
    MediaView2 mMediaView2;
    /**
     * Set true when onVideoStreamStart shows the video and false when autoStartOrStopVideo stops
     * it; autoStartOrStopVideo only starts the stream while this is false.
     */
    private boolean isVideoShow = false;

    /**
     * Default bottom offset in pixels, converted from 45 dp in onViewCreated; hideMediaView and
     * onStreamPublishClientTypeUpdate move the video back to it.
     */
    int mImeVideoBottom;

    /**
     * Each call builds a fresh component; nothing is cached.
     */
    public static VideoComponent instance() {
        return new VideoComponent();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // The view is built in code rather than inflated: full width, 200 dp high, with the id
        // R.id.mediaView.
        mMediaView2 = new MediaView2(getActivity());
        mMediaView2.setId(R.id.mediaView);
        mMediaView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(200f)));
        return mMediaView2;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        // The binder is created once and reused if the view is created again.
        if (mVideoComponentSniperEventBinder == null) {
            mVideoComponentSniperEventBinder = new VideoComponent$$EventBinder();
        }
        // Bound before super.onViewCreated and before the view is handed to MediaWatchApi, so
        // events posted from here on reach the handlers.
        mVideoComponentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, bundle);
        mImeVideoBottom = DimensionUtil.dipToPx(getContext(), 45f);
        mMediaView2.setVideoY(mImeVideoBottom);
        MediaWatchApi.INSTANCE.subscribeViews(mMediaView2.getMediaVideoView());
        // Runs autoStartOrStopVideo 500 ms later; onDestroyView removes this callback, so it
        // cannot run after the view is torn down.
        mMediaView2.postDelayed(mAutoStartVideoRunnable, 500);
        // Announces that the video view is ready, after its position and subscription have been
        // set up.
        RxBus.getDefault().post(new Engagement_videoComponent_onViewCreated_EventArgs());
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeVideoView();
    }

    /**
     * Runs on every resume. An unsupported template hides the whole view and stops there.
     * Otherwise the view is subscribed again, and playback restarts only when MediaWatchApi both
     * has video and wants it shown; in every other case the view is hidden.
     */
    private void onResumeVideoView() {
        if (!LiveTemplateManager.INSTANCE.isAppSupportTemplate()) {
            MLog.warn(TAG, "onResumeVideoView app is not support template :%d", LiveTemplateManager.INSTANCE.getCurrentTemplateType());
            MLog.debug(TAG, "onResumeVideoView，APP不支持的玩法->隐藏了整个视频View");
            hideMediaView();
            return;
        }

        MediaWatchApi.INSTANCE.videoAutoSubscrib(mMediaView2.getMediaVideoView());
        mMediaView2.hideLoading();

        boolean needShowVideo = MediaWatchApi.INSTANCE.hasVideo() && MediaWatchApi.INSTANCE.needShowVideo();
        if (needShowVideo) {
            resumeVideo();
        } else {
            MLog.warn(TAG, "onResume needShowVideo false , may be error");
            MLog.warn(TAG, "onResume needShowVideo false , may be error->隐藏了整个视频View");
            hideMediaView();
        }
    }

    /**
     * Posted from onViewCreated; it takes the same path as the bus event, with fixed constructor
     * flags.
     */
    private Runnable mAutoStartVideoRunnable = new Runnable() {
        @Override
        public void run() {
            autoStartOrStopVideo(new Engagement_autoStartOrStopVideo_EventArgs(false, true));
        }
    };


    /**
     * Hides the view and its mic cards and resets the video to the default bottom offset;
     * isVideoShow is not touched here.
     */
    private void hideMediaView() {
        MLog.debug(TAG, "hideMediaView->隐藏了整个视频View");
        mMediaView2.setVisibility(View.GONE);
        mMediaView2.hideMicCardViewByContainerGone();
        mMediaView2.setVideoToBottom(mImeVideoBottom);
    }

    /**
     * initVideoSize runs before the view is made visible.
     */
    private void showMediaView() {
        MLog.debug(TAG, "showMediaView->显示了整个视频View");
        mMediaView2.initVideoSize();
        mMediaView2.setVisibility(View.VISIBLE);
        mMediaView2.hideLoading();
    }

    /**
     * A network other than Wi-Fi only triggers an informational toast; playback starts regardless.
     */
    private void resumeVideo() {
        if (!isWifiNet()) {
            MFToast.showInfo(getActivity(), R.string.net_not_wifi_info);
        }
        MediaWatchApi.INSTANCE.startVideo();
    }

    @BusEvent
    public void onRestartVideoReceive(VideoComponent_OnRestartVideo_Event event) {
        MLog.info(TAG, "onRestartVideoReceive call");
        resumeVideo();
    }

    /**
     * Playback stops whenever the component stops, and onResume restarts it through
     * onResumeVideoView.
     */
    @Override
    public void onStop() {
        super.onStop();
        MediaWatchApi.INSTANCE.stopVideo();
    }

    @BusEvent
    public void onStreamPublishClientTypeUpdate(MediaVideoView_streamPublishClientTypeUpdate_EventArgs args) {
        MLog.debug(TAG, "->onStreamPublishClientTypeUpdate " + args.getValue());
        mMediaView2.hideLoading();
        // A change of publishing client type returns the video to the default bottom offset.
        mMediaView2.setVideoToBottom(mImeVideoBottom);
    }

    @BusEvent
    public void onVideoArrivedForPk(MediaWatchApi_onVideoStreamArrived_EventArgs args) {
        // A null event or missing info is ignored; otherwise the view is re-evaluated only under
        // the template that isMidaTiaTemplate reports.
        if (args != null && args.info != null) {
            if (LiveTemplateManager.INSTANCE.isMidaTiaTemplate()) {
                onResumeVideoView();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMediaView2.removeCallbacks(mAutoStartVideoRunnable);
        mMediaView2.onDestroyView();
        // These timing fields are static on MediaView2 and shared by all its instances; they are
        // zeroed together with the view.
        MediaView2.startTime = 0;
        MediaView2.endTime = 0;

        // Null only if onViewCreated never ran.
        if (mVideoComponentSniperEventBinder != null) {
            mVideoComponentSniperEventBinder.unBindEvent();
        }
    }

    /**
     * Toggles playback in three cases. If the state is Start and openOnly is false, it hides the
     * view, stops playback and clears isVideoShow. Otherwise, if video is available and not yet
     * shown, it subscribes the view and starts only when handSwitch is set or MediaWatchApi wants
     * the video shown. Otherwise a hand switch just gets the no-video toast. Example: state not
     * Start, hasVideo true, isVideoShow false, handSwitch false and needShowVideo false does
     * nothing.
     */
    @BusEvent
    public void autoStartOrStopVideo(Engagement_autoStartOrStopVideo_EventArgs args) {

        // With an unsupported template nothing happens at all, not even a hide.
        if (!LiveTemplateManager.INSTANCE.isAppSupportTemplate()) {
            MLog.info(TAG, "autoStartOrStopVideo app is not support template :%d", LiveTemplateManager.INSTANCE.getCurrentTemplateType());
            return;
        }

        if (MediaWatchApi.INSTANCE.getMediaWatchState() == MediaWatchApi.MediaWatchState.Start && !args.openOnly) {
            MLog.debug(TAG, "autoStartOrStop事件->隐藏了整个视频View");
            hideMediaView();
            MLog.info(TAG, "autoStartOrStopVideo stopVideo");
            MediaWatchApi.INSTANCE.stopVideo();
            isVideoShow = false;
        } else if (MediaWatchApi.INSTANCE.hasVideo() && !isVideoShow) {
            if (args.handSwitch || MediaWatchApi.INSTANCE.needShowVideo()) {
                if (!isWifiNet()) {
                    MFToast.showInfo(getActivity(), R.string.net_not_wifi_info);
                }
                MediaWatchApi.INSTANCE.videoAutoSubscrib(mMediaView2.getMediaVideoView());
                MLog.info(TAG, "autoStartOrStopVideo startVideo");
                MediaWatchApi.INSTANCE.startVideo();
            }
        } else if (args.handSwitch) {
            MFToast.showInfo(getActivity(), R.string.no_video_info);
        }

    }

    /**
     * Any network type other than TYPE_WIFI, mobile data included, counts as not Wi-Fi.
     */
    private boolean isWifiNet() {
        if (NetworkUtils.getMyNetworkType(GlobalAppManager.application().getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * The stream start is the only place that sets isVideoShow and makes the view visible.
     */
    @BusEvent
    public void onVideoStreamStart(MediaWatchApi_onVideoStreamStart_EventArgs args) {

        if (!LiveTemplateManager.INSTANCE.isAppSupportTemplate()) {
            MLog.info(TAG, "onVideoStreamStart app is not support template :%d", LiveTemplateManager.INSTANCE.getCurrentTemplateType());
            return;
        }

        if (MediaWatchApi.INSTANCE.hasVideo() && MediaWatchApi.INSTANCE.needShowVideo()) {
            isVideoShow = true;
            // Both posts go out before showMediaView, asking listeners to apply visibility GONE
            // and switch to no-preview mode.
            RxBus.getDefault().post(new Engagement_onSetVisibility_EventArgs(View.GONE));
            MLog.debug(TAG, "视频流开始事件->显示了整个视频View");
            RxBus.getDefault().post(new Engagement_toNoPreviewMode_EventArgs());
            showMediaView();
        }

        // Mic card status is refreshed whether or not the video was shown.
        mMediaView2.updateVideoMicCardStatus();
    }

    @BusEvent
    public void onVideoStreamStop(MediaWatchApi_onVideoStreamStop_EventArgs args) {
        // The view is hidden and the stop reported only when no video remains; if MediaWatchApi
        // still has video, only the mic cards are refreshed.
        if (!MediaWatchApi.INSTANCE.hasVideo()) {
            MLog.debug(TAG, "视频流停止事件->隐藏了整个视频View");
            hideMediaView();
            MediaView2.videoStopAndReport();
        } else {
            mMediaView2.updateVideoMicCardStatus();
        }
    }

    @BusEvent
    public void onSetVideoToBottom(MediaView_onSetVideoToBottom_EventArgs args) {
        MLog.debug("test_loading_bug", "setVideoToBottom");
        mMediaView2.hideLoading();
        // Unlike the publish-type handler, this takes the offset from the event instead of
        // mImeVideoBottom.
        mMediaView2.setVideoToBottom(args.bottom);
    }

    @BusEvent
    public void onSetVideoToCenter(MediaView_onSetVideoToCenter_EventArgs args) {
        MLog.debug("test_loading_bug", "onSetVideoToCenter");
        mMediaView2.hideLoading();
        mMediaView2.setVideoToCenter();
    }

    @BusEvent
    public void onRemoveAllViews(MediaView_removeAllViews_EventArgs args) {
        // Guarded in case the view was never created.
        if (mMediaView2 != null) {
            mMediaView2.removeAllViews();
        }
    }

    @BusEvent
    public void onCompereInfo(Engagement_onCompereInfo_EventArgs args) {
        // The uid is stored on every event; the view is hidden only when the compere is the
        // logged-in user.
        mCompereUid = args.uid;
        if (mCompereUid == LoginApi.INSTANCE.getUid()) {
            if (mMediaView2 != null) {
                MLog.debug(TAG, "主持信息事件->隐藏了整个视频View");
                hideMediaView();
            }
        }
    }

    private EventBinder mVideoComponentSniperEventBinder;

    @BusEvent
    public void onChannelChangeFolder(OnJoinChannelSuccess_EventArgs args) {
        // args may be null; it only feeds the log line, and the layout refresh runs either way.
        if (args != null) {
            MLog.debug(TAG, "onChannelChangeFolder sid: %d, ssid: %d, asid: %d", args.sid, args.subSid, args.asid);
        }

        MLog.debug(TAG, "onChannelChangeFolder called");
        mMediaView2.updateVideoRightLayoutVisible();
    }

    /**
     * Delivered only if the yylovemodel plugin bus was available when bindEvent ran; it refreshes
     * both the right layout and the mic cards.
     */
    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    public void onActivityKeyInfoUpdate(OnActivityKeyInfoUpdate_EventArgs args) {
        MLog.debug(TAG, "onActivityKeyInfoUpdate called");
        mMediaView2.updateVideoRightLayoutVisible();
        mMediaView2.updateVideoMicCardStatus();
    }

    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onFightKeyInfoNotice(AllaDor_AllaDorKeyInfoBroadcast_EventArgs args) {
        MLog.debug(TAG, "onFightKeyInfoNotice called");
        mMediaView2.updateVideoRightLayoutVisible();
    }

    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onLeftCompereUpdated(GameCenter_LeftCompereChanged_Notify_Event event) {
        MLog.debug(TAG, "onLeftCompereUpdated called");
        mMediaView2.updateVideoRightLayoutVisible();
    }

    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onRightCompereUpdated(GameCenter_RightCompereChanged_Notify_Event event) {
        MLog.debug(TAG, "onRightCompereUpdated called");
        mMediaView2.updateVideoRightLayoutVisible();
    }

    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    public void onLiveTemplateChanged(GrabLoveTypeChangeNotify notify) {
        // Only hides: switching to a supported template shows nothing here, which leaves showing
        // to the resume and stream-start paths.
        if (!LiveTemplateManager.INSTANCE.isAppSupportTemplate()) {
            MLog.info(TAG, "onLiveTemplateChanged app is not support template :%d", LiveTemplateManager.INSTANCE.getCurrentTemplateType());
            if (mMediaView2 != null) {
                MLog.debug(TAG, "玩法切换，APP不支持的玩法->隐藏了整个视频View");
                hideMediaView();
            }
        }
    }
}
