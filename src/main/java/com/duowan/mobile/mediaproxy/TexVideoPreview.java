/*
 * Shows video on a TextureView and fits the picture to the view by setting the view's rotation and
 * X/Y scale rather than resizing it. The picture, source-picture and surface sizes, the scale mode
 * and the orientation are fields set through the VideoPreview setters. Only onSizeChanged,
 * setOrientation with adjustNow, or a direct adjustScale call recompute the transform, so
 * setPicSize or setSurfaceSize alone changes nothing on screen. adjustScale posts its work to the
 * view's queue, so it reads the fields as they are when it runs on the UI thread.
 */
package com.duowan.mobile.mediaproxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.TextureView;

import com.duowan.mobile.utils.VideoSizeUtils;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.videoview.YSpVideoView;

import java.util.Locale;

public class TexVideoPreview extends TextureView implements VideoPreview {

    private static final String TAG = "TexVideoPreview";

    VideoConstant.ScaleMode mScaleMode = VideoConstant.ScaleMode.AspectFit;

    int         mPicWidth = 0;
    int         mPicHeight = 0;
    int         mSrcPicWidth = 0;
    int         mSrcPicHeight = 0;
    int         mSurfaceWidth = 0;
    int         mSurfaceHeight = 0;
    YSpVideoView.OrientationType mOrientationType = YSpVideoView.OrientationType.Normal;
    int         mRotateAngle = 90;  // 切换显示模式时，纹理顺转的角度
    VideoSizeUtils.Size mEncodeSize;           // 编码的比例大小

    public TexVideoPreview(Context context) {
        super(context);
    }

    @Override
    public void setPicSize(int w, int h, int srcW, int srcH) {
        mPicWidth = w;
        mPicHeight = h;

        mSrcPicWidth = srcW;
        mSrcPicHeight = srcH;
    }

    @Override
    public VideoSizeUtils.Size getVideoEncodeSize() {
        return mEncodeSize;
    }

    /**
     * The encode size is only stored for getVideoEncodeSize; adjustScale does not use it.
     */
    @Override
    public void setVideoEncodeSize(VideoSizeUtils.Size encodeSize) {
        mEncodeSize = encodeSize;
    }

    /**
     * Records the size without recomputing the transform; onSizeChanged later overwrites these
     * values with the view's real size.
     */
    @Override
    public void setSurfaceSize(int w, int h) {
        mSurfaceWidth = w;
        mSurfaceHeight = h;
    }

    @Override
    public void setScaleMode(VideoConstant.ScaleMode mode) {
        mScaleMode = mode;
    }

    @Override
    public VideoConstant.ScaleMode getScaleMode(){
        return mScaleMode;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mSurfaceWidth = w;
        mSurfaceHeight = h;

        adjustScale();
    }

    @Override
    public void setOrientation(YSpVideoView.OrientationType orientationType, int rotateAngle, boolean adjustNow) {
        mOrientationType = orientationType;
        mRotateAngle = rotateAngle;

        if (adjustNow) {
            adjustScale();
        }
    }

    @Override
    public void adjustScale() {

        Log.i(TAG, String.format(Locale.getDefault(),
                "picture size(%d, %d), src picture size(%d, %d), surface size(%d, %d)",
                mPicWidth, mPicHeight, mSrcPicWidth, mSrcPicHeight, mSurfaceWidth, mSurfaceHeight));

        // Posting defers the work to the UI thread, so values set between this call and the run
        // are the ones used.
        final TextureView preview = this;
        preview.post(new Runnable() {
            @Override
            public void run() {
                // If any size is zero nothing changes and the previous rotation and scale remain,
                // which also avoids dividing by zero.
                if (mPicHeight > 0 && mPicWidth > 0 &&
                        mSurfaceWidth > 0 && mSurfaceHeight > 0) {

                    double picRate = 1.0 * mPicWidth / mPicHeight;
                    double surfRate;

                    float adjustX = 1;
                    float adjustY = 1;

                    // Rotation applies when forced, or in Auto when picture and surface differ in
                    // portrait/landscape shape; e.g. a 640x360 picture on a 1080x1920 surface in
                    // Auto takes this branch.
                    if (mOrientationType == YSpVideoView.OrientationType.Force ||
                        (mOrientationType == YSpVideoView.OrientationType.Auto &&
                                (mPicWidth < mPicHeight) != (mSurfaceWidth < mSurfaceHeight))) {

                        // After rotating, the view's width runs along the surface's height, so the
                        // surface ratio is inverted and adjustX/adjustY (1920/1080 = 1.778 and
                        // 0.5625 in the example) stretch the rotated view across the surface.
                        surfRate = 1.0 * mSurfaceHeight / mSurfaceWidth;
                        adjustX = 1.0f * mSurfaceHeight / mSurfaceWidth;
                        adjustY = 1.0f * mSurfaceWidth / mSurfaceHeight;
                        setRotation(mRotateAngle);
                    }
                    else {
                        surfRate = 1.0 * mSurfaceWidth/ mSurfaceHeight;
                        setRotation(0);
                    }

                    float scaleX = 1, scaleY = 1;
                    // AspectFit shrinks the axis with spare room so the whole picture shows;
                    // ClipToBounds enlarges the other axis so the picture covers the surface on
                    // both axes. E.g. unrotated 640x480 (1.333) on 1080x1920 (0.5625): AspectFit
                    // gives scaleY = 0.5625 / 1.333 = 0.42, ClipToBounds gives scaleX = 1.333 /
                    // 0.5625 = 2.37. Any other mode leaves both at 1.
                    if (mScaleMode == VideoConstant.ScaleMode.AspectFit) {
                        if (picRate > surfRate) {
                            scaleX = 1;
                            scaleY = (float) (surfRate / picRate);
                        } else {
                            scaleY = 1;
                            scaleX = (float) (picRate / surfRate);
                        }
                    } else if (mScaleMode == VideoConstant.ScaleMode.ClipToBounds) {
                        if (picRate > surfRate) {
                            scaleY = 1;
                            scaleX = (float) (picRate / surfRate);
                        } else {
                            scaleX = 1;
                            scaleY = (float) (surfRate / picRate);
                        }
                    }
                    // Combines the mode scale with the rotation adjustment and the
                    // source-to-picture size ratio; in the rotated 640x360 example with an equal
                    // source size, AspectFit yields 1 on both axes, so the final scale is (1.778,
                    // 0.5625).
                    scaleX = scaleX * adjustX * mSrcPicWidth / mPicWidth;
                    scaleY = scaleY * adjustY * mSrcPicHeight / mPicHeight;
                    Log.i(TAG, String.format(Locale.getDefault(), "scale(%f, %f)", scaleX, scaleY));
                    setScaleX(scaleX);
                    setScaleY(scaleY);
                }
            }
        });
    }

    /**
     * Captures the view at the picture's dimensions rather than the view's own size.
     */
    @Override
    public Bitmap getPreviewScreenshot() {
        return getBitmap(mPicWidth, mPicHeight);
    }
}
