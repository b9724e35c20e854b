/*
 * A SurfaceView used as a camera preview: it stores picture, surface and encode sizes, scale mode
 * and orientation, and delegates screenshots to the CameraClient given at construction. Size
 * changes, and orientation changes that ask for it, call adjustScale, whose body is empty here. So
 * the stored values are only kept for callers that read the fields or getters.
 */
package com.duowan.mobile.mediaproxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.duowan.mobile.utils.VideoSizeUtils;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.videoview.YSpVideoView;

public class YVideoPreview extends SurfaceView implements VideoPreview {

    public YVideoPreview(Context context, CameraClient cameraClient) {
        super(context);
        mCameraClient = cameraClient;
    }   
    
    VideoSizeUtils.Size mEncodeSize;
    
    VideoConstant.ScaleMode mScaleMode = VideoConstant.ScaleMode.AspectFit;
  
    int mPicWidth = 0;
    int mPicHeight = 0;
    int mSurfaceWidth = 0;
    int mSurfaceHeight = 0;
    YSpVideoView.OrientationType mOrientationType = YSpVideoView.OrientationType.Normal;
    /**
     * Starts at 90, unlike the video views, which start at 0.
     */
    int mRotateAngle = 90;
    CameraClient mCameraClient;
    
    /**
     * Stores only the picture size; the two layout arguments are not read.
     */
    public void setPicSize(int PicWidth, int PicHeight, int LayoutWidth, int LayoutHeight)
    {
    	mPicWidth = PicWidth;
    	mPicHeight = PicHeight;
    }

    public VideoSizeUtils.Size getVideoEncodeSize()
    {
    	return mEncodeSize;
    }

    public void setVideoEncodeSize(VideoSizeUtils.Size encodeSize)
    {
    	mEncodeSize = encodeSize;
    }

    /**
     * The next onSizeChanged overwrites these values.
     */
    public void setSurfaceSize(int PicWidth, int PicHeight)
    {
    	mSurfaceWidth = PicWidth;
    	mSurfaceHeight= PicHeight;
    }
    public void setScaleMode(VideoConstant.ScaleMode scaleMode)
    {
    	mScaleMode = scaleMode;
    }

    public VideoConstant.ScaleMode getScaleMode()
    {
    	return mScaleMode;
    }

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mSurfaceWidth = w;
		mSurfaceHeight = h;
		adjustScale();
	}

    /**
     * 设置方向
     * @param orientationType
     * @param rotateAngle
     * @param adjustImmediately
     */
	public void setOrientation(YSpVideoView.OrientationType orientationType, int rotateAngle, boolean adjustImmediately){
		mOrientationType = orientationType;
		mRotateAngle = rotateAngle;
		if(adjustImmediately)
		    adjustScale();
	}

	public void adjustScale(){
	}
    
    @Override
    public Bitmap getPreviewScreenshot(){
        // Uses the client given to the constructor without a null check.
        return mCameraClient.getPreviewScreenshot();
    }
    
}
