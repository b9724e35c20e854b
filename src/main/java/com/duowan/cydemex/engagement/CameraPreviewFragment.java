/*
 * Runs the camera preview for going live, feeds each encoded frame to a VideoPublisher and drives
 * the host-request handshake that turns the preview into a live broadcast. initViews wires the
 * buttons, configures the surface view, starts the front camera and attaches face detection. The
 * start-live click calls startSimplestLive and, when both models allow it, asks CompereHelper to
 * make this fragment a host, passing the fragment itself as both response callbacks. An OK
 * response starts the encoder and video heartbeat and posts RxBus events. clear() releases the
 * camera and nulls mCameraPreview, after which the null-guarded methods do nothing.
 */
package com.duowan.cydemex.engagement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.duowan.mobile.mediaproxy.CameraStatusListener;
import com.duowan.mobile.mediaproxy.VideoPreview;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.component.BaseFragment;
import com.duowan.cydemex.engagement.event.LiveCallback_OnLivePreviewStartedFailed_EventArgs;
import com.duowan.cydemex.engagement.event.LiveCallback_OnLivePreviewStartedSucc_EventArgs;
import com.duowan.cydemex.engagement.event.LiveCallback_OnLiveStarted_EventArgs;
import com.duowan.cydemex.engagement.event.LiveCallback_OnLiveStoped_EventArgs;
import com.duowan.cydemex.engagement.venus.FaceDetectionManager;
import com.duowan.cydemex.engagement.venus.VenusMobileFaceDetectionWrapper;
import com.duowan.yylove.live.LiveModel;
import com.duowan.yylove.live.MeiYanModule;
import com.duowan.cydemex.live.StartLiveModule;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.yysdkpackage.videopublish.VideoCodecTypeConvert;
import com.duowan.cydemex.yysdkpackage.videopublish.VideoPublisher;
import com.norletix.video.IVideoLiveCallback;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mediaframework.CameraInterface;
import com.yy.mediaframework.CameraSurfaceView;
import com.yy.mediaframework.CameraUtils;
import com.yy.mediaframework.IEncoderListener;
import com.yy.mediaframework.YYCamera;
import com.yy.mediaframework.base.VideoEncoderType;
import com.yy.mobile.RxBus;

import org.jetbrains.annotations.NotNull;

/**
 * Live camera preview fragment used by the engagement page.
 *
 * It owns:
 * 1. camera preview surface and preview lifecycle
 * 2. entry click callbacks for close/start-live
 * 3. live state notifications for the engagement layer
 */
public class CameraPreviewFragment extends BaseFragment implements IVideoLiveCallback,
        NativeMapModelCallback.ReadyToJoinCompereNotification, NativeMapModelCallback.SendNewCompereOnlineReqCallback,
        NativeMapModelCallback.SendStartActivityReqCallback, IEncoderListener {

    private static final String TAG = "CameraPreviewFragment";

    @BindView(R.id.camera_preview_container)
    FrameLayout mCameraPreviewContainer;

    @BindView(R.id.camera_preview)
    CameraSurfaceView mCameraPreview;

    @BindView(R.id.camera_preview_ui_container)
    RelativeLayout mStartLiveUiContainer;

    @BindView(R.id.camera_preview_start_live)
    Button mStartLiveBtn;

    @BindView(R.id.camera_preview_close)
    ImageView mCloseBtn;

    @BindView(R.id.camera_preview_switch_camera)
    ImageView mSwitchCameraBtn;

    @BindView(R.id.tips)
    View mTipsView;

    /**
     * Receives close and start-live clicks; it may be null, and both click handlers check for that
     * before calling it.
     */
    private CameraPreviewClickCallback mCameraPreviewClickCallback;
    /**
     * Created with the fragment; onEncodeFrameData hands every encoded frame to it.
     */
    private VideoPublisher mVideoPublish = new VideoPublisher();
    /**
     * True only between onPause and the next onResume, so onResume restarts the preview only after
     * a pause has released the camera.
     */
    private boolean isBackground = false;

    /**
     * Mirrors the last visibility set on mStartLiveUiContainer; it is left unchanged when that
     * view is not bound.
     */
    private boolean mIsShowStartLiveUI;

    /**
     * Created once by initVenusFaceDetection and nulled by clear(); the asynchronous model-path
     * callback reads it again so it can tell that clear() has run.
     */
    private VenusMobileFaceDetectionWrapper mFaceDetection = null;

    /**
     * Registers this instance as the StartLiveModule video live callback as soon as it is
     * constructed; clear() sets that callback back to null.
     */
    public CameraPreviewFragment() {
        MLog.info(TAG, "CameraPreviewFragment Construct");
        StartLiveModule.instance().setVideoLiveCallback(this);
    }

    @Override
    protected void initViews() {
        // The surface view gets its encoder listener and config before startPreView runs, and face
        // detection is attached only after the preview has been started; the battery receiver
        // registered last is removed in onDestroy.
        MLog.info(TAG, "initViews");
        initUI();

        initCameraSurfaceView();
        startPreView();
        initVenusFaceDetection();

        NotificationCenter.INSTANCE.addObserver(this);

        registerBatteryReveiver();
    }

    private void startPreView() {
        MLog.info(TAG, "YYCamera.getInstance().startPreview");
        // Always opens the front camera; onResume passes the same fixed arguments but keeps
        // whichever facing is current.
        YYCamera.getInstance().startPreview(720, 1280, 24, CameraUtils.CameraFacing.FacingFront,
                true, CameraInterface.CameraResolutionMode.CAMERA_RESOLUTION_RANGE_MODE);
    }

    /**
     * Initialize face detection and load its model files.
     */
    private void initVenusFaceDetection() {
        // The guard makes repeated calls reuse the existing detector instead of attaching a second
        // frame callback.
        if (mFaceDetection == null) {
            mFaceDetection = new VenusMobileFaceDetectionWrapper(getContext());
            mCameraPreview.setMobileFaceDetection(mFaceDetection);
            mCameraPreview.addPreviewFrameCallback(mFaceDetection);
            FaceDetectionManager.INSTANCE.getModelFilePath(new FaceDetectionManager.OnObtainModelFilePathListener() {
                @Override
                public void obtainModelFilePathSuccess(@NotNull final String[] modelFilePaths) {
                    MLog.info(TAG, "obtainModelFilePathSuccess");
                    // Model paths arrive asynchronously, so init() runs only after unzipping
                    // succeeds. On unzip error the detector stays attached but uninitialised.
                    // clear() may have dropped the detector before the paths arrive.
                    final VenusMobileFaceDetectionWrapper faceDetection = mFaceDetection;
                    if (faceDetection == null) {
                        return;
                    }
                    faceDetection.setFaceModelPathOption(modelFilePaths);
                    faceDetection.init();
                }

                @Override
                public void unZipModelFileError() {
                    MLog.error(TAG, "unZipModelFileError");
                }
            });
        }
    }

    @Override
    public void onResume() {
        MLog.info(TAG, "onResume");
        super.onResume();
        // Only true after onPause released the camera; getCameraFacing keeps the lens chosen with
        // the switch button instead of reverting to the front one.
        if (isBackground) {
            YYCamera.getInstance().startPreview(720, 1280, 24, YYCamera.getInstance().getCameraFacing(),
                    true, CameraInterface.CameraResolutionMode.CAMERA_RESOLUTION_RANGE_MODE);
            isBackground = false;
        }
    }

    @Override
    public void onPause() {
        MLog.info(TAG, "onPause");
        super.onPause();
        // The flag is set before the release so the next onResume knows it must restart the
        // preview.
        isBackground = true;
        pauseCameraPreview();
    }

    @Override
    public void onDestroy() {
        MLog.info(TAG, "onDestroy");
        NotificationCenter.INSTANCE.removeObserver(this);

        // to make sure the preview will be stopped
        onPreviewStopped();
        // onPreviewStopped must run before clear(), because clear() nulls mCameraPreview and the
        // encoder stop inside onPreviewStopped is skipped when that view is null.
        clear();

        // Pairs with registerBatteryReveiver in initViews; both go through getActivity(), so
        // neither runs once the fragment has no activity.
        unregisterBatterReveiver();
        super.onDestroy();
    }

    /**
     * Tears down everything this fragment started: camera, live session, video heartbeat, the
     * StartLiveModule callback and face detection. After it, mCameraPreview is null, so the
     * preview, encoder and stop methods return without acting.
     */
    void clear() {
        MLog.info(TAG, "clear");
        YYCamera.getInstance().releaseCamera();
        StartLiveModule.instance().stopLive();

        LiveModel liveModel = LoveModelManager.getModelNullable(LiveModel.class);
        if (liveModel != null) {
            liveModel.stopVideoHeartBeat();
        }

        StartLiveModule.instance().setVideoLiveCallback(null);
        if (mCameraPreview != null) {
            mCameraPreview.setMobileFaceDetection(null);
            // The detector is removed as a frame callback before deInit() is called on it.
            if (mFaceDetection != null) {
                mCameraPreview.removePreviewFrameCallback(mFaceDetection);
                mFaceDetection.deInit();
            }
        }

        // Nulling the detector makes a model-path callback that arrives later return without
        // calling init().
        mFaceDetection = null;
        mCameraPreview = null;
    }

    void initCameraSurfaceView() {
        MLog.info(TAG, "initCameraSurfaceView()");
        // The guard skips all setup when the surface view is not bound; the encoder listener and
        // config are set here, before startPreView opens the camera.
        if (mCameraPreview != null) {
            mCameraPreview.setEncoderListener(this);
            mCameraPreview.setEncoderConfig(StartLiveModule.instance().getDefaultVideoEncoderConfig());

            // make camera surface view as background
            mCameraPreview.setZOrderOnTop(false);
            mCameraPreview.setZOrderMediaOverlay(true);
            mCameraPreview.setHardwareEncoderAvailable(true);

            // Re-layout and redraw the container after the z-order change.
            mCameraPreviewContainer.requestLayout();
            mCameraPreviewContainer.invalidate();

            MeiYanModule.instance().init(mCameraPreview);

            mCameraPreview.enableMirror(true);

            // Every touch on the preview is passed to focus metering and consumed, since onTouch
            // always returns true.
            mCameraPreview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    YYCamera.getInstance().handleFocusMetering(event);
                    return true;
                }
            });
        MLog.info(TAG, "initCameraSurfaceView finish");

        }
    }

    /**
     * Shows the start-live panel first, so isShowStartLiveUI reports true from here on until
     * hideStartLiveUI runs.
     */
    void initUI() {
        MLog.info(TAG, "initUI");
        showStartLiveUI();

        // Inside the anonymous click listener 'this' would mean the listener, so the fragment is
        // captured here under each callback interface that becomeAHost needs.
        final NativeMapModelCallback.SendNewCompereOnlineReqCallback callbackOnline = this;
        final NativeMapModelCallback.SendStartActivityReqCallback callbackStarts = this;

        mStartLiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MLog.info(TAG, "mStartLiveBtn onClick");
                // startSimplestLive must succeed first; when it returns false only a retry toast
                // is shown and no event is posted.
                boolean isSuc = StartLiveModule.instance().startSimplestLive();
                if (isSuc) {
                    MLog.info(TAG, "mStartLiveBtn onClick : startSimplestLive success");
                    if (mCameraPreviewClickCallback != null) {
                        mCameraPreviewClickCallback.onStartLiveClick();
                    }

                    LoveEngagementModel loveEngagementModel = LoveModelManager
                            .getModelNullable(LoveEngagementModel.class);

                    LiveModel liveModel = LoveModelManager
                            .getModelNullable(LiveModel.class);

                    // All four checks must pass to request hosting; if either model is missing or
                    // refuses, a preview-start failure event is posted instead. The outcome of a
                    // request arrives later through sendNewCompereOnlineReq and
                    // sendStartActivityReq.
                    if (loveEngagementModel != null && loveEngagementModel.canStartActivity() && liveModel != null && liveModel.canStartVideoLive()) {
                        CompereHelper compereHelper = LoveModelManager.getModelNullable(CompereHelper.class);
                        if (compereHelper != null) {
                            compereHelper.becomeAHost(callbackOnline, callbackStarts);
                        }
                    } else {
                        RxBus.getDefault().post(new LiveCallback_OnLivePreviewStartedFailed_EventArgs());
                    }
                } else {
                    MLog.info(TAG, "mStartLiveBtn onClick : sdk not ready or other reason, startSimplestLive fail");
                    MFToastUtil.showToast("正在初始化开播功能，请重试");
                }
            }
        });

        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MLog.info(TAG, "mCloseBtn onClick");
                if (mCameraPreviewClickCallback != null) {
                    mCameraPreviewClickCallback.onCloseClick();
                }
            }
        });

        mSwitchCameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MLog.info(TAG, "mSwitchCameraBtn onClick");
                // Switching changes the facing that onResume later reads back with
                // getCameraFacing.
                YYCamera.getInstance().switchCamera();
            }
        });
    }

    /**
     * Releases the camera and pauses the surface view only while the view is still bound; onResume
     * restarts the preview afterwards.
     */
    void pauseCameraPreview() {
        MLog.info(TAG, "pauseCameraPreview");
        if (mCameraPreview != null) {
            YYCamera.getInstance().releaseCamera();
            mCameraPreview.onPause();
        }
    }

    /**
     * Stop preview and notify the engagement layer that live has stopped.
     */
    public void stopCameraPreview() {
        MLog.info(TAG, "stopCameraPreview");
        // After clear() the view is null, so this returns without posting the stopped event.
        if (mCameraPreview == null) {
            MLog.info(TAG, "stopCameraPreview : mCameraPreview == null, so return.");
            return;
        }
        // Hides the whole preview container, not just the surface view, before stopping the
        // encoder and posting the stopped event.
        mCameraPreviewContainer.setVisibility(View.GONE);
        mCameraPreview.stopEncoder();

        RxBus.getDefault().post(new LiveCallback_OnLiveStoped_EventArgs());
    }

    public void showStartLiveUI() {
        MLog.info(TAG, "showStartLiveUI");
        if (mStartLiveUiContainer != null) {
            mIsShowStartLiveUI = true;
            mStartLiveUiContainer.setVisibility(View.VISIBLE);
        }
    }

    public void hideStartLiveUI() {
        MLog.info(TAG, "hideStartLiveUI");
        if (mStartLiveUiContainer != null) {
            mIsShowStartLiveUI = false;
            mStartLiveUiContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPreviewStartSuccess() {
        MLog.info(TAG, "onPreviewStartSuccess");
        // Reached from both host-request success paths; it starts encoding, which produces the
        // frames sent to mVideoPublish, and posts OnLiveStarted. It does nothing once
        // mCameraPreview is null.
        if (mCameraPreview != null) {
            mCameraPreview.setVisibility(View.VISIBLE);
            mCameraPreview.startEncoder();

            RxBus.getDefault().post(new LiveCallback_OnLiveStarted_EventArgs());
        }
    }

    @Override
    public void onPreviewStopped() {
        MLog.info(TAG, "onPreviewStopped");
        // Stops the encoder and detaches this fragment as its listener; onDestroy also calls it
        // directly, before clear().
        if (mCameraPreview != null) {
            mCameraPreview.stopEncoder();
            mCameraPreview.setEncoderListener(null);
        }
    }

    @Override
    public void onReadyToJoinCompereNotification() {
        // Logged under the CompereHelper tag rather than TAG; the notification is simply forwarded
        // to micQueueChange when that model exists.
        MLog.info("CompereHelper", "onReadyToJoinCompereNotification");
        CompereHelper compereHelper = LoveModelManager.getModelNullable(CompereHelper.class);
        if (compereHelper != null) {
            compereHelper.micQueueChange();
        }
    }

    @Override
    public void sendNewCompereOnlineReq(Types.TResponseCode res) {
        // equals is called on the constant, so a null response takes the failure branch; the
        // success branch matches processCompereMsg.
        if (Types.TResponseCode.kRespOK.equals(res)) {
            RxBus.getDefault().post(new LiveCallback_OnLivePreviewStartedSucc_EventArgs());
            onPreviewStartSuccess();

            LiveModel liveModel = LoveModelManager.getModelNullable(LiveModel.class);
            if (liveModel != null) {
                liveModel.startVideoHeartBeat();
            }
        } else {
            RxBus.getDefault().post(new LiveCallback_OnLivePreviewStartedFailed_EventArgs());
        }

        // The online callback is removed from CompereHelper after either outcome.
        CompereHelper compereHelper = LoveModelManager.getModelNullable(CompereHelper.class);
        if (compereHelper != null) {
            compereHelper.removeCallbackOnline(this);
        }
    }

    @Override
    public void sendStartActivityReq(Types.TResponseCode res) {
        // Same outcome handling as an online response, after which this start-activity callback is
        // removed from CompereHelper.
        processCompereMsg(res);

        CompereHelper compereHelper = LoveModelManager.getModelNullable(CompereHelper.class);
        if (compereHelper != null) {
            compereHelper.removeCallbackStarts(this);
        }
    }

    private void processCompereMsg(Types.TResponseCode res) {
        // A null response also counts as failure here, because equals is called on kRespOK.
        if (Types.TResponseCode.kRespOK.equals(res)) {
            RxBus.getDefault().post(new LiveCallback_OnLivePreviewStartedSucc_EventArgs());
            onPreviewStartSuccess();

            LiveModel liveModel = LoveModelManager.getModelNullable(LiveModel.class);
            if (liveModel != null) {
                liveModel.startVideoHeartBeat();
            }
        } else {
            RxBus.getDefault().post(new LiveCallback_OnLivePreviewStartedFailed_EventArgs());
        }
    }

    private void registerBatteryReveiver() {
        if (getActivity() != null) {
            getActivity().registerReceiver(mBatterReveiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    private void unregisterBatterReveiver() {
        if (getActivity() != null) {
            getActivity().unregisterReceiver(mBatterReveiver);
        }
    }

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so onReceive usually fires right after
     * registration with the current level and again on each change.
     */
    private BroadcastReceiver mBatterReveiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // Extras are read into floats so the division is fractional: level 15 with scale
                // 100 gives 0.15, which shows the tips view, while 50/100 gives 0.5 and hides it.
                // With both extras missing, -1/-1 gives 1.0 and the view is hidden.
                float level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                float scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                float batteryPct = level / scale;
                // The bound is inclusive: exactly 20 of 100 still shows the tips view.
                if (batteryPct <= 0.2) {
                    showLowBatteryView();
                } else {
                    hideLowBatterView();
                }
            }
        }
    };

    /**
     * INVISIBLE rather than GONE, so the tips view keeps its layout space while hidden.
     */
    private void hideLowBatterView() {
        mTipsView.setVisibility(View.INVISIBLE);
    }

    private void showLowBatteryView() {
        mTipsView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_camera_preview;
    }

    /**
     * Reflects the last show or hide call that found the container bound.
     */
    public boolean isShowStartLiveUI() {
        return mIsShowStartLiveUI;
    }

    @Override
    public void onEncodeEncParam(String encParam) {
        MLog.info(TAG, "onEncodeEncParam: " + encParam);
    }

    @Override
    public void onEncodeFirstFrame() {
        MLog.info(TAG, "onEncodeFirstFrame");
    }

    /**
     * Every encoded frame goes straight to mVideoPublish, with the encoder type converted by
     * VideoCodecTypeConvert; the other encoder and live callbacks below only log.
     */
    @Override
    public void onEncodeFrameData(byte[] data, int size, long timestamp, long duration, int flags,
                                  VideoEncoderType encoderType) {
        mVideoPublish.presentVideoData(data, size, timestamp, duration, flags, VideoCodecTypeConvert.convert(encoderType));
    }

    @Override
    public void onEncodeResolution(int width, int height) {
        MLog.info(TAG, "onEncodeResolution : width=" + width + " ,height=" + height);
    }

    @Override
    public void onEncodeStat(int bitrate, int frameRate) {
        MLog.info(TAG, "onEncodeStat bitRate:" + bitrate + ", frameRate:" + frameRate);
    }

    @Override
    public void onEncoderSwitch() {
        MLog.info(TAG, "onEncoderSwitch");
    }

    @Override
    public void onLiveLinkConnected(int connectId) {
        MLog.info(TAG, "onLiveLinkConnected : " + connectId);
    }

    @Override
    public void onLiveLinkDisconnected(int disconnectId) {
        MLog.info(TAG, "onLiveLinkDisconnected : " + disconnectId);
    }

    /**
     * Camera open failures are only logged; no event is posted and the start-live UI stays as it
     * was.
     */
    @Override
    public void onOpenCameraFailed(CameraStatusListener.FailReason failReason, String reasonText) {
        MLog.info(TAG, "onOpenCameraFailed : failReason= " + failReason + ", reasonText=" + reasonText);
    }

    @Override
    public void onPreviewCreated(VideoPreview videoPreview) {
        MLog.info(TAG, "onPreviewCreated : " + videoPreview);
    }

    @Override
    public void onPreviewStartFailed() {
        MLog.info(TAG, "onPreviewStartFailed");
    }

    @Override
    public void onVideoRecordStarted() {
        MLog.info(TAG, "onVideoRecordStarted");
    }

    @Override
    public void onVideoRecordStopped() {
        MLog.info(TAG, "onVideoRecordStopped");
    }

    /**
     * Passing null stops click forwarding; both click handlers check for null.
     */
    public void setCameraPreviewCallback(CameraPreviewClickCallback callback) {
        this.mCameraPreviewClickCallback = callback;
    }
}
