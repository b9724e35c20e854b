package com.duowan.mobile.mediaproxy;

import android.graphics.Bitmap;

import com.duowan.mobile.utils.VideoSizeUtils;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.videoview.YSpVideoView;

/**
 * The camera preview view: picture, surface and encode sizes, how the picture fills the view,
 * its rotation, and a screenshot of what it shows.
 */
public interface VideoPreview {
    void setPicSize(int picWidth, int picHeight, int layoutWidth, int layoutHeight);

    VideoSizeUtils.Size getVideoEncodeSize();

    void setVideoEncodeSize(VideoSizeUtils.Size encodeSize);

    void setSurfaceSize(int width, int height);

    void setScaleMode(VideoConstant.ScaleMode scaleMode);

    VideoConstant.ScaleMode getScaleMode();

    void setOrientation(YSpVideoView.OrientationType orientationType, int rotateAngle, boolean adjustImmediately);

    void adjustScale();

    Bitmap getPreviewScreenshot();
}
