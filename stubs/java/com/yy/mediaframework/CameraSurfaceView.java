/*
 * Stand-in for the media framework's camera preview and encoder view (the camera device, the
 * beauty renderer and the video encoder are not rebuilt): a plain SurfaceView that keeps its
 * settings, its face detector and frame callbacks, and whether its encoder runs. No camera is
 * opened and no frame is encoded.
 */
package com.yy.mediaframework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.yy.mediaframework.base.VideoEncoderConfig;
import com.yy.mediaframework.facedetection.MobileFaceDetection;
import com.yy.mediaframework.facedetection.PreviewFrameCallback;
import com.yy.mediaframework.gpuimage.FilterType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraSurfaceView extends SurfaceView {

    private final List<PreviewFrameCallback> mFrameCallbacks = new CopyOnWriteArrayList<>();
    private MobileFaceDetection mFaceDetection;
    private IEncoderListener mEncoderListener;
    private VideoEncoderConfig mEncoderConfig;
    private FilterType mFilterType = FilterType.Normal;
    private float mThinFace;
    private float mBeauty;
    private boolean mMirror;
    private boolean mHardwareEncoder;
    private boolean mEncoding;

    public CameraSurfaceView(Context context) {
        super(context);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMobileFaceDetection(MobileFaceDetection detection) {
        mFaceDetection = detection;
    }

    public void addPreviewFrameCallback(PreviewFrameCallback callback) {
        if (callback != null && !mFrameCallbacks.contains(callback)) {
            mFrameCallbacks.add(callback);
        }
    }

    public void removePreviewFrameCallback(PreviewFrameCallback callback) {
        mFrameCallbacks.remove(callback);
    }

    public void setEncoderListener(IEncoderListener listener) {
        mEncoderListener = listener;
    }

    public void setEncoderConfig(VideoEncoderConfig config) {
        mEncoderConfig = config;
    }

    public void setHardwareEncoderAvailable(boolean available) {
        mHardwareEncoder = available;
    }

    public void enableMirror(boolean mirror) {
        mMirror = mirror;
    }

    public void setFilterType(FilterType type) {
        mFilterType = type;
    }

    public void setThinFaceParam(float value) {
        mThinFace = value;
    }

    public void setBeautyParam(float value) {
        mBeauty = value;
    }

    public void startEncoder() {
        mEncoding = true;
    }

    public void stopEncoder() {
        mEncoding = false;
    }

    public void onPause() {
        mEncoding = false;
    }
}
