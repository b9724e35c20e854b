/*
 * Singleton front end that runs either a camera live session or a screen-capture session, and
 * passes each session's encoded frames to one IPublishListener. The camera path is initLiveSession
 * (or startPreviewWithView, which calls it), then startPublishVideo, then stopPublishVideo and
 * stopPreview or deInitLiveSession. The screen path is initScreenLiveSession, then
 * startPublishVideo, then deInitScreenLiveSession. The instance registers itself as encoder
 * listener on whichever session it builds, and caches the bitrate, frame rate and resolution those
 * sessions report so getVideoPublishInfo can return them. Most setters pass straight through to
 * the camera session and do nothing while it is null.
 */
package com.yy.mediaframework;

import android.graphics.Bitmap;
import android.media.projection.MediaProjection;
import android.os.Environment;
import android.view.SurfaceView;

import com.yy.mediaframework.base.VideoEncoderConfig;
import com.yy.mediaframework.base.VideoEncoderType;
import com.yy.mediaframework.facedetection.IFaceDetection;
import com.yy.mediaframework.facedetection.PreviewFrameCallback;
import com.yy.mediaframework.gpuimage.FilterType;
import com.yy.mediaframework.gpuimage.custom.IGPUBeauty;
import com.yy.mediaframework.gpuimage.custom.ElbeDexWrapper;
import com.yy.mediaframework.gpuimage.custom.PhonePerformanceLevel;
import com.yy.mediaframework.inteligence.common.ResolutionModifyConfig;
import com.yy.mediaframework.model.ExternalDecodeInfo;
import com.yy.mediaframework.model.ExternalYYMediaSample;
import com.yy.mediaframework.screenlive.ScreenLiveSessionYCloud;
import com.yy.mediaframework.utils.YMFLog;
import com.yy.mediaframework.watermark.WaterMark;

import java.util.ArrayList;
import java.util.List;

public class VideoPublish implements IEncoderListener {
    private static String TAG = "[VideoPublish]";
    /**
     * Created lazily by getInstance, so every caller shares one session pair, one listener and one
     * cached stats set.
     */
    private static VideoPublish mInstance = null;
    private VideoLiveSessionYCloud mVideoLiveSessionYCloud = null;
    private ScreenLiveSessionYCloud mScreenLiveSessionYCloud = null;
    /**
     * Only stored by updatePublishVideoConfig and returned by getCurPublishVideoConfig; nothing
     * else in this class reads it.
     */
    private PublishVideoConfig mPublishVideoConfig = new PublishVideoConfig(0);
    private IPublishListener mIPublishListener;
    /**
     * Shared by both session kinds; startPublishVideo replaces it when given a VideoEncoderConfig
     * and reuses it when given null.
     */
    private VideoEncoderConfig mVideoEncoderConfig = new VideoEncoderConfig();
    /**
     * Stream name and group list are kept so updatePublishVideoConfig can restart publishing with
     * the last values.
     */
    private String mStreamName = "";
    private ArrayList<String> mGroupNames = null;

    /**
     * Holds preview callbacks even while no camera session exists; the whole list is handed to the
     * session on every add or remove.
     */
    private ArrayList<PreviewFrameCallback> mCameraPreviewClientList = new ArrayList<>();

    /**
     * The next four fields are zero until the encoder first calls onEncodeStat or
     * onEncodeResolution.
     */
    private int mBitRate;
    private int mFrameRate;
    private int mWidth;
    private int mHeight;
    /**
     * Compared by identity in initLiveSession to decide whether the camera session must be
     * rebuilt.
     */
    private SurfaceView mSurfaceView;

    private ElbeDexWrapper mElbeDexWrapper = null;

    public static enum VideoPublishInfoEnum {
        FRAME,
        BITRATE,
        RESOLUTION
    }

    public static VideoPublish getInstance() {
        if (mInstance == null) {
            mInstance = new VideoPublish();
        }
        return mInstance;
    }

    private VideoPublish() {

    }

    /**
     * Rebuilds only when the view differs from the stored one or no camera session exists; with
     * the same view and a live session it returns 0 and keeps the old listener, since the listener
     * is assigned only inside this branch.
     */
    public int initLiveSession(SurfaceView previewView, IPublishListener ipublishListener) {
        if (mSurfaceView != previewView || mVideoLiveSessionYCloud == null) {
            mSurfaceView = previewView;
            mIPublishListener = ipublishListener;

            // The old session is stopped and released first, so two camera sessions never hold the
            // camera or GL resources at once.
            if (mVideoLiveSessionYCloud != null) {
                deInitLiveSession();
            }

            YMFLog.info(this, TAG + "initLiveSession...surfaceView: " + previewView);

            mVideoLiveSessionYCloud = new VideoLiveSessionYCloud(YYVideoSDK.getInstance().getAppContext(), previewView);
            mVideoLiveSessionYCloud.setEncoderListener(this);
            // A fresh session starts from a default encoder config, dropping any config passed to
            // an earlier startPublishVideo.
            mVideoEncoderConfig = new VideoEncoderConfig();

            // The beauty wrapper is bound to the new session, set to the BeautyFace filter, and
            // given a lookup image from the external storage root.
            mElbeDexWrapper = new ElbeDexWrapper();
            mElbeDexWrapper.setVideoLiveSessionYCloud(mVideoLiveSessionYCloud);
            mElbeDexWrapper.setFilterType(FilterType.BeautyFace);
            mElbeDexWrapper.setLookupTable(Environment.getExternalStorageDirectory().getAbsolutePath() + '/' + "baseoppo.png");
        }
        return 0;
    }

    public int deInitLiveSession() {
        YMFLog.info(this, TAG + "deInitLiveSession....");
        if (mVideoLiveSessionYCloud != null) {
            // The listener is cleared before release so no encoded frames arrive during or after
            // teardown.
            mVideoLiveSessionYCloud.setEncoderListener(null);
            mVideoLiveSessionYCloud.stopAndRelease();
            mVideoLiveSessionYCloud = null;
        }

        if (mElbeDexWrapper != null) {
            // Detaches the wrapper from the session before dropping it, so getElbeDexWrapperObject
            // returns null afterwards.
            mElbeDexWrapper.setVideoLiveSessionYCloud(null);
            mElbeDexWrapper = null;
        }

        return 0;
    }

    /**
     * The listener is always replaced, but a session that already exists is kept, and the new
     * mediaProjection is then ignored.
     */
    public int initScreenLiveSession(MediaProjection mediaProjection, IPublishListener ipublishListener, boolean landScape) {

        mIPublishListener = ipublishListener;

        if (mScreenLiveSessionYCloud == null) {
            // Turns the SDK's ST library off for screen capture; deInitScreenLiveSession turns it
            // back on.
            YYVideoSDK.getInstance().enableSTLibrary(false);
            mScreenLiveSessionYCloud = new ScreenLiveSessionYCloud(YYVideoSDK.getInstance().getAppContext(), mediaProjection);
            mScreenLiveSessionYCloud.setEncoderListener(this);
        }

        return 0;
    }

    public int deInitScreenLiveSession() {
        YMFLog.info(this, TAG + "deInitLiveSession....");
        if (mScreenLiveSessionYCloud != null) {
            YYVideoSDK.getInstance().enableSTLibrary(true);
            mScreenLiveSessionYCloud.setEncoderListener(null);
            mScreenLiveSessionYCloud.stopAndRelease();
            mScreenLiveSessionYCloud = null;
        }
        return 0;
    }

    public void setDeltaYYPtsMillions(long deltaYYPtsMillions) {
        YMFLog.info(this, TAG + "setDeltaYYPtsMillions: " + deltaYYPtsMillions);
        if (mScreenLiveSessionYCloud != null) {
            mScreenLiveSessionYCloud.setDeltaYYPtsMillions(deltaYYPtsMillions);
        }
    }

    public void setBeautyParam(float beautyParam) {
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.setBeautyParam(beautyParam);
        }
    }

    /**
     * The camera session is created or reused before the camera starts, so its frames have a
     * session to reach.
     */
    public int startPreviewWithView(SurfaceView previewView, CameraPreviewConfig config, IPublishListener ipublishListener) {
        initLiveSession(previewView, ipublishListener);
        YMFLog.info(this, TAG + "startPreviewWithView, config: ");
        // Only a position equal to the front-facing ordinal picks the front camera; any other
        // value, including out-of-range ones, picks the back camera.
        CameraUtils.CameraFacing cameraFacing = (config.mCameraPosition == CameraUtils.CameraFacing.FacingFront.ordinal()) ? CameraUtils.CameraFacing.FacingFront : CameraUtils.CameraFacing.FacingBack;
        // The orientation flag passed here is true only when mCaptureOrientation is 0.
        YYCamera.getInstance().startPreview(config.mCaptureResolutionWidth, config.mCaptureResolutionHeight,
                config.mCaptureFrameRate, cameraFacing, (config.mCaptureOrientation == 0),
                CameraInterface.CameraResolutionMode.CAMERA_RESOLUTION_RANGE_MODE);

        return 0;
    }

    /**
     * The camera is stopped before the session is released, so no frames are delivered into a
     * session being torn down.
     */
    public int stopPreview() {
        YMFLog.info(this, TAG + "stopPreview....");
        YYCamera.getInstance().stopPreview();
        deInitLiveSession();
        return 0;
    }

    /**
     * Returns -1 when no session exists or when encodeConfig is neither null nor a
     * VideoEncoderConfig; otherwise returns 0.
     */
    public int startPublishVideo(String streamName, ArrayList<String> groupNames, Object encodeConfig) {
        YMFLog.info(this, TAG + "startPublishVideo, streamName: " + streamName + " ,config: ");

        // a null config keeps the current encoder config
        boolean correctMode = false;
        if (encodeConfig == null) {
            correctMode = true;
        }

        // The caller's object is stored by reference, so later changes here, such as the
        // bitrate-mode parameter, are written into that same object.
        if (encodeConfig instanceof VideoEncoderConfig) {
            correctMode = true;
            mVideoEncoderConfig = (VideoEncoderConfig) encodeConfig;
        }

        // The camera session takes precedence: when both sessions exist, only the camera one is
        // configured and started.
        if (mVideoLiveSessionYCloud != null && correctMode) {
            mStreamName = streamName;
            mGroupNames = groupNames;

            mVideoLiveSessionYCloud.setEncoderConfig(mVideoEncoderConfig);
            mVideoLiveSessionYCloud.startEncoder();
        } else if (mScreenLiveSessionYCloud != null && correctMode) {
            mStreamName = streamName;
            mGroupNames = groupNames;

            // For the two hardware encoder types, the encode parameter string is overwritten with
            // a bitrate mode before the screen session uses it; software types keep their own
            // parameter.
            if (mVideoEncoderConfig.mEncodeType == VideoEncoderType.HARD_ENCODER_H264
                    || mVideoEncoderConfig.mEncodeType == VideoEncoderType.HARD_ENCODER_H265) {
                mVideoEncoderConfig.mEncodeParameter = "bitrate-mode=1";
            }

            mScreenLiveSessionYCloud.setEncoderConfig(mVideoEncoderConfig);
            // Screen capture size is taken from the encode size, so capture must be configured
            // before startCapture and the encoder started last.
            mScreenLiveSessionYCloud.setCaptureResolution(mVideoEncoderConfig.mEncodeWidth, mVideoEncoderConfig.mEncodeHeight);
            mScreenLiveSessionYCloud.startCapture();
            mScreenLiveSessionYCloud.startEncoder();
        } else {
            return -1;
        }


        return 0;
    }

    private void initModifyConfigs(VideoEncoderConfig videoEncoderConfig) {
        // Builds one ResolutionModifyConfig whose two bitrate and two frame-rate values are both
        // copied from the current config, then applies it with a change time of 10.
        ResolutionModifyConfig resolutionModifyConfig = new ResolutionModifyConfig(videoEncoderConfig.mEncodeWidth, videoEncoderConfig.mEncodeHeight,
                videoEncoderConfig.mBitRate, videoEncoderConfig.mBitRate, videoEncoderConfig.mFrameRate, videoEncoderConfig.mFrameRate,
                videoEncoderConfig.mEncodeType, videoEncoderConfig.mEncodeParameter);

        ArrayList<ResolutionModifyConfig> list = new ArrayList<>();
        list.add(resolutionModifyConfig);
        setResolutionModifyConfigs(list, 10);
    }

    /**
     * Stops the encoder on each session that exists, while the sessions themselves stay alive for
     * a later startPublishVideo.
     */
    public int stopPublishVideo() {
        YMFLog.info(this, TAG + "stopPublishVideo....");
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.stopEncoder();
        }

        if (mScreenLiveSessionYCloud != null) {
            mScreenLiveSessionYCloud.stopEncoder();
        }
        return 0;
    }

    /**
     * Restarts publishing with a null encode config, so the stored encoder config, stream name and
     * groups are reused; it returns true for any non-null config, whatever the restart returned.
     */
    public boolean updatePublishVideoConfig(PublishVideoConfig config) {
        if (config == null) {
            YMFLog.error(this, TAG + "updatePublishVideoConfig:config is null");
            return false;
        } else {
            mPublishVideoConfig = config;
            stopPublishVideo();
            startPublishVideo(mStreamName, mGroupNames, null);
            return true;
        }
    }

    /**
     * Compares against the current facing's ordinal and toggles only on a mismatch; for example,
     * asking for the position already in use leaves the camera alone. It always returns true.
     */
    public boolean setCameraPosition(int cameraPosition) {
        int origin = YYCamera.getInstance().getCameraFacing().ordinal();
        if (cameraPosition != origin) {
            YYCamera.getInstance().switchCamera();
        }
        return true;
    }

    public float getVideoZoomFactor() {
        return 0;

    }

    public boolean setVideoZoomFactor(float value) {
        return false;
    }

    public int getTorchMode() {
        return 0;
    }

    public boolean setTorchMode(int mode) {
        return false;
    }

    /**
     * The watermark is sized from the preview view's current width and height and anchored at the
     * top-left corner at xPos, yPos; it returns -1 if the session, bitmap or view is missing.
     */
    public int setWatermark(Bitmap wmBitmap, int xPos, int yPos) {
        if (mVideoLiveSessionYCloud == null || wmBitmap == null || mSurfaceView == null) {
            return -1;
        } else {
            WaterMark wm = new WaterMark(wmBitmap, mSurfaceView.getWidth(), mSurfaceView.getHeight(), xPos, yPos, WaterMark.Align.LeftTop);
            mVideoLiveSessionYCloud.setWaterMark(wm);
        }
        return 0;
    }

    public void requestEncodeIFrame() {
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.requestIFrame();
        }
    }

    /**
     * Only the camera session receives the network bitrate suggestion; a screen session is not
     * affected.
     */
    public void setNetworkBitrateSuggest(int networkBitrate) {
        if (mVideoLiveSessionYCloud != null) {
            YMFLog.info(this, TAG + "[tracer] setNetworkBitrateSuggest outside " + networkBitrate);
            mVideoLiveSessionYCloud.setNetworkBitrateSuggest(networkBitrate);
        }
    }

    @Override
    public void onEncoderSwitch() {


    }

    @Override
    public void onEncodeEncParam(String encParam) {

    }

    @Override
    public void onEncodeFirstFrame() {

    }

    /**
     * Cached values are read back by getVideoPublishInfo; they keep the last reported numbers
     * after publishing stops.
     */
    @Override
    public void onEncodeStat(int bitrate, int frame) {
        mBitRate = bitrate;
        mFrameRate = frame;
    }

    @Override
    public void onEncodeResolution(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    /**
     * Encoded frames are dropped when no listener is set; both session kinds deliver their frames
     * through this one method.
     */
    @Override
    public void onEncodeFrameData(byte[] data, int len, long pts, long dts, int flag, VideoEncoderType encodeType) {
        if (mIPublishListener != null) {
            mIPublishListener.onEncodeFrameData(data, len, pts, dts, flag, encodeType);
        }
    }

    /**
     * For a 1280x720 stream, RESOLUTION returns (1280 << 16) | 720, which is 83886800; the caller
     * recovers the width with >> 16 and the height with & 0xFFFF.
     */
    public int getVideoPublishInfo(VideoPublishInfoEnum videoPublishInfoEnum) {
        if (videoPublishInfoEnum.ordinal() == VideoPublishInfoEnum.FRAME.ordinal()) {
            return mFrameRate;
        } else if (videoPublishInfoEnum.ordinal() == VideoPublishInfoEnum.BITRATE.ordinal()) {
            return mBitRate;
        } else if (videoPublishInfoEnum.ordinal() == VideoPublishInfoEnum.RESOLUTION.ordinal()) {
            // width in the high 16 bits, height in the low 16 bits
            return mWidth << 16 | mHeight;
        } else {
            return -1;
        }
    }

    /**
     * Maps 2 to Level_2 and 1 to Level_1; every other value, such as 0, 3 or -1, falls to Level_0.
     */
    public void setPhonePerformanceLevel(int runPerformanceLevel) {
        YMFLog.info(this, "setPhonePerformanceLevel: " + runPerformanceLevel);
        if (runPerformanceLevel == 2) {
            YYVideoSDK.getInstance().setPhonePerformanceLevel(PhonePerformanceLevel.Level_2);
        } else if (runPerformanceLevel == 1) {
            YYVideoSDK.getInstance().setPhonePerformanceLevel(PhonePerformanceLevel.Level_1);
        } else {
            YYVideoSDK.getInstance().setPhonePerformanceLevel(PhonePerformanceLevel.Level_0);
        }
    }

    /**
     * A null list is logged and ignored; changeTime is logged as seconds, and only the camera
     * session receives the configs.
     */
    public void setResolutionModifyConfigs(List<ResolutionModifyConfig> configs, int changeTime) {
        if (configs == null) {
            YMFLog.info(this, "setResolutionModifyConfigs: null");
            return;
        } else {
            YMFLog.info(this, "setResolutionModifyConfigs: " + configs.size() + " secs:" + changeTime);
        }

        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.setResolutionModifyConfigs(configs, changeTime);
        }
    }

    /**
     * Forwarded only to the screen session; with no screen session the call has no effect.
     */
    public void changeScreenLiveMode(Boolean framesPass, Bitmap bitmap) {
        if (mScreenLiveSessionYCloud != null) {
            mScreenLiveSessionYCloud.changeScreenLiveMode(framesPass, bitmap);
        }
    }

    public void setLowDelayMode(boolean enable) {
        if (mVideoLiveSessionYCloud == null) {
            return;
        }

        mVideoLiveSessionYCloud.setLowDelayMode(enable);
    }

    public void setFaceModelPathOption(String[] options) {
        if (mVideoLiveSessionYCloud == null) {
            return;
        }

        mVideoLiveSessionYCloud.setFaceModelPathOption(options);
    }

    public void setMobileFaceDetection(IFaceDetection IFaceDetection) {
        if (mVideoLiveSessionYCloud == null) {
            YMFLog.error(TAG, "registerMobileFaceDetectionModule failed");
            return;
        }

        mVideoLiveSessionYCloud.setMobileFaceDetection(IFaceDetection);
    }

    /**
     * Only toggles detection on the existing camera session; a later initLiveSession builds a new
     * session that does not inherit this setting.
     */
    public void enableFaceDetected(boolean enable) {
        if (mVideoLiveSessionYCloud == null) {
            YMFLog.error(TAG, "registerMobileFaceDetectionModule failed");
            return;
        }

        mVideoLiveSessionYCloud.setNeedFaceDetected(enable);
    }

    public void setGPUImageBeautyFilter(IGPUBeauty igpu) {
        if (mVideoLiveSessionYCloud == null) {
            YMFLog.error(TAG, "setGPUImageBeautyFilter failed");
            return;
        }

        mVideoLiveSessionYCloud.setGPUImageBeautyFilter(igpu);
    }

    /**
     * Duplicates are skipped, and callbacks added before a camera session exists reach a session
     * only on the next add or remove call.
     */
    public void addPreviewFrameCallback(PreviewFrameCallback callback) {
        if (!mCameraPreviewClientList.contains(callback)) {
            mCameraPreviewClientList.add(callback);
        }

        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.setPreviewCallback(mCameraPreviewClientList);
        }
    }

    /**
     * The session always gets the full current list, so removing the last callback hands it an
     * empty list rather than null.
     */
    public void removePreviewFrameCallback(PreviewFrameCallback callback) {
        if (mCameraPreviewClientList.contains(callback)) {
            mCameraPreviewClientList.remove(callback);
        }

        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.setPreviewCallback(mCameraPreviewClientList);
        }
    }

    public void setExternalDecodeInterface(ExternalInterface.IExternalDecode externalDecodeInterface) {
        YMFLog.info(this, TAG + "setExternalDecodeInterface : " + externalDecodeInterface);
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.setExternalDecodeInterface(externalDecodeInterface);
        }
    }

    public void setExternalVideoInterface(ExternalInterface.IExternalCameraData externalVideoInterface) {
        YMFLog.info(this, TAG + "setExternalVideoInterface : " + externalVideoInterface);
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.setExternalVideoInterface(externalVideoInterface);
        }
    }

    public void pushEncodeExternalData(ExternalYYMediaSample externalYYMediaSample) {
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.pushEncodeExternalData(externalYYMediaSample);
        }
    }

    public void setGLManagerRunnable(Runnable runnable) {
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.setGLManagerRunnable(runnable);
        }
    }

    public void pushExternalVideoDecodeInfo(ExternalDecodeInfo externalDecodeInfo) {
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.pushExternalVideoDecodeInfo(externalDecodeInfo);
        }
    }

    public void onExternalVideoEnd() {
        YMFLog.info(this, TAG + "onExternalVideoEnd....");
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.onExternalVideoEnd();
        }
    }

    /**
     * Applied to both sessions, so the choice holds whichever of them publishes next.
     */
    public int setHardwareEncoderAvailable(boolean enable) {
        YMFLog.info(this, TAG + "setHardwareEncoderAvailable: " + enable);
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.setHardwareEncoderAvailable(enable);
        }

        if (mScreenLiveSessionYCloud != null) {
            mScreenLiveSessionYCloud.setHardwareEncoderAvailable(enable);
        }
        return 0;
    }

    /**
     * Uses the same facing and orientation mapping as startPreviewWithView, but changes the
     * running preview instead of starting one.
     */
    public void updateCameraPreviewParam(CameraPreviewConfig previewConfig) {
        CameraUtils.CameraFacing cameraFacing = (previewConfig.mCameraPosition == CameraUtils.CameraFacing.FacingFront.ordinal()) ? CameraUtils.CameraFacing.FacingFront : CameraUtils.CameraFacing.FacingBack;
        YYCamera.getInstance().changePreviewParameter(previewConfig.mCaptureResolutionWidth, previewConfig.mCaptureResolutionHeight,
                previewConfig.mCaptureFrameRate, cameraFacing, (previewConfig.mCaptureOrientation == 0),
                CameraInterface.CameraResolutionMode.CAMERA_RESOLUTION_RANGE_MODE);
    }

    public PublishVideoConfig getCurPublishVideoConfig() {
        return mPublishVideoConfig;
    }

    public SurfaceView getCurrentView() {
        return mSurfaceView;
    }

    public void setTextureListener(ITextureListener textureListener) {
        if (mVideoLiveSessionYCloud != null) {
            YMFLog.info(this, TAG + "setTextureListener: " + textureListener);
            mVideoLiveSessionYCloud.setTextureListener(textureListener);
        }
    }

    public void enableMirror(boolean isMirrorEnabled) {
        YMFLog.info(this, TAG + "enableMirror : " + isMirrorEnabled);
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.enableMirror(isMirrorEnabled);
        }
    }

    /**
     * Returns the facing ordinal, the same encoding that setCameraPosition compares against.
     */
    public int getCameraPosition() {
        return YYCamera.getInstance().getCameraFacing().ordinal();
    }

    /**
     * Returns null before initLiveSession and after deInitLiveSession.
     */
    public ElbeDexWrapper getElbeDexWrapperObject() {
        return mElbeDexWrapper;
    }

}
