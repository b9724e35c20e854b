/*
 * Contract for video views that bind to a live stream by user group id and stream id and then
 * render it. It also carries controls for scale mode, orientation, parent size, screenshots, the
 * play listener and per-video info callbacks. The Ext methods add a video index for dual-video
 * use, and each implementation decides what that index means.
 */
package com.yy.mediaframework.videoview;

import android.graphics.Bitmap;

import com.yy.mediaframework.decoder.PlayNotify;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.render.YYSoftDecRender;

/**
 * 视频接口
 */
public interface YSpVideoView {
    enum ViewType{
        GLView,             //使用GL渲染
        SFView,             //SurfaceView + 软解
        TXView,             //TextureView + 软解
        SFHardView,         //SurfaceView + 硬解
        TXHardView,         //TextureView + 硬解
        CustomGLView,
    };
    enum OrientationType{
        Normal,
        Auto,
        Force
    }
    /**
     * Tells callers which rendering path a view uses; the SurfaceView hard-decode view answers
     * SFHardView and the TextureView one answers TXHardView.
     */
    ViewType getViewType();

    void init();
    void release();
    void onPause();
    void onResume();

    //fastVideo
    //将view绑定到直播流
    void linkToStream(long userGroupId, long streamId);
    void unLinkFromStream(long userGroupId, long streamId);
    //fastVideo end

    void stopRender();

    //设置画面在给定的View的显示范围内如何显示
    boolean setScaleMode(VideoConstant.ScaleMode scaleMode);
    VideoConstant.ScaleMode getScaleMode();

    void setOrientation(OrientationType orientationType,final int rotateAngle, final boolean adjustImmediately);
    void onParentSizeChanged(int w, int h);

    Bitmap getVideoScreenshot();
    void setPlayListner(PlayNotify.PlayListner pl);
    //添加VR模式流信息
    void setVrStream(boolean isVrStream);
    boolean isReleased();

    void setVideoInfoCallback(IVideoInfoCallback iVideoInfoCallback);

    void setVisibility(int visibility);

    YYSoftDecRender getRenderFrameBuffer();

    //双视频
    void linkToStreamExt(long userGroupId, long streamId, int videoIndex);
    /**
     * Index-taking variants of the single-video calls; a view that shows one video may ignore the
     * index and share a single setting across both forms.
     */
    void unLinkFromStreamExt(long userGroupId, long streamId, int videoIndex);
    boolean setScaleModeEx(int videoIndex,VideoConstant.ScaleMode scaleMode);
    VideoConstant.ScaleMode getScaleModeEx(int videoIndex);
    Bitmap getVideoScreenshotExt(int videoIndex);

    /** The view's info on one video; views that keep none answer null. */
    default YspVideoViewInfo getVideoViewInfo(long id) {
        return null;
    }
}
