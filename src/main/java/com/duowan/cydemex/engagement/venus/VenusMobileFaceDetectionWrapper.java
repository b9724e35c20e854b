/*
 * Runs local face detection on camera preview frames and publishes the detected landmark points.
 * Each preview frame is copied into mImageData under mVenusFaceHandleLock, and a coalesced message
 * is posted to a private HandlerThread. On that thread processCameraData snapshots the frame into
 * mTmpBuffer, works out the image orientation from the camera facing, the accelerometer direction
 * and the sensor orientation, and runs Venus detection. The result goes into a FacePointInfo taken
 * from a pool of five and is placed in a single hand-off slot, which consumers take with
 * getCurrentFacePointInfo and give back with releaseFacePointInfo. Call setFaceModelPathOption
 * before init and setPreviewCallbackBufferInfo before frames arrive, because frames are dropped
 * while the sizes are zero.
 */
package com.duowan.cydemex.engagement.venus;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.duowan.cydemex.common.log.MLog;
import com.elbedex.ElbeDexApi;
import com.venus.Venus;
import com.yy.mediaframework.CameraInterface;
import com.yy.mediaframework.CameraUtils;
import com.yy.mediaframework.facedetection.FacePointInfo;
import com.yy.mediaframework.facedetection.FacePoints;
import com.yy.mediaframework.facedetection.MobileFaceDetection;
import com.yy.mediaframework.facedetection.PreviewFrameCallback;
import com.yy.mediaframework.gpuimage.custom.OF;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 类摘要：使用venus做本地人脸识别。
 */
public class VenusMobileFaceDetectionWrapper implements MobileFaceDetection, PreviewFrameCallback {
    private static final String TAG = "VenusMobileFaceDetectionWrapper";

    /**
     * Message codes handled by the Handler built in initVenus; onPreviewFrameAvailable posts the
     * process code.
     */
    private static final int MESSAGE_PROCESS_IMAGE = 100;

    private static final int MESSAGE_RESET_FACE = 104;

    /**
     * Divisor applied to the image sizes in setPreviewCallbackBufferInfo; at 1, processCameraData
     * skips downsampling and feeds mTmpBuffer to detection directly.
     */
    private int scaleFactor = 1;

    /**
     * mImageWidth is always the shorter preview side and mImageHeight the longer; zero until
     * setPreviewCallbackBufferInfo runs, and while zero every frame is rejected.
     */
    private int mScaleWidth, mScaleHeight;
    private int mImageWidth, mImageHeight;

    /**
     * YUV 4:2:0 buffers of width*height*3/2 bytes, e.g. 720x1280 gives 1382400; mImageData
     * receives camera frames, mTmpBuffer is the worker's snapshot so detection input does not
     * change when a new frame is copied in.
     */
    private byte[] mImageData, mTmpBuffer, mScaleBuffer;

    private Context mContext;

    /**
     * True only after createFaceCpu returned a non-negative id; while false the worker handler
     * ignores every message.
     */
    private boolean mIsCreateFaceDetectionHandleSucceeded = false;

    /**
     * When true the handler ignores messages and processCameraData discards its result.
     */
    private boolean mIsPaused = false;

    /**
     * When true processCameraData reallocates mTmpBuffer and discards results instead of
     * publishing them.
     */
    private boolean mCameraChanging = false;

    private Handler mProcessImageHandler;
    private HandlerThread mProcessImageThread;

    /**
     * Guards the Venus handle, the image buffers and sizes, and the worker handler;
     * resetFacePointInfo takes it before mLastUpdateLock, so nest the two locks only in that
     * order.
     */
    private final Object mVenusFaceHandleLock = new Object();

    private final Object mLastUpdateLock = new Object(); // mLastUpdateFacePointInfo 同步锁

    /**
     * Pool of reusable result objects; an object is held in exactly one place at a time: the pool,
     * the hand-off slot, or a consumer.
     */
    private ConcurrentLinkedQueue<FacePointInfo> mFacePointInfoQueue = null;
    /**
     * Newest unconsumed result, or null once a consumer has taken it.
     */
    private FacePointInfo mLastUpdateFacePointInfo;

    private AtomicBoolean mInited = new AtomicBoolean(false);

    /**
     * Summary of the first detected face, updated in place by the worker and returned as-is by
     * getFacePoint.
     */
    private FacePoints mFacePoints = new FacePoints(0, 0, null);

    /**
     * Venus handle id; -1 means no handle.
     */
    private int mFaceID = -1;
    private Venus.VN_FaceFrameDataArr mFaceDetectionFrameData = new Venus.VN_FaceFrameDataArr();

    /**
     * Model paths given to createFaceCpu in initVenus and resetFacePointInfo; if null, no handle
     * is created and detection stays off.
     */
    protected String[] mFaceModelPathOption = null;

    //人脸最大数
    private final int mMaxFace = 5;
    protected AccDirection mAcc;

    /**
     * Keeps the application context and fills the pool with mMaxFace (five) result objects, each
     * with an empty frame-data holder.
     */
    public VenusMobileFaceDetectionWrapper(Context context) {
        mContext = context.getApplicationContext();
        mFacePointInfoQueue = new ConcurrentLinkedQueue<>();
        mAcc = new AccDirection(context);
        for (int i = 0; i < mMaxFace; i++) {
            FacePointInfo v = new FacePointInfo();
            v.mFrameData = new OF.OF_FrameData();
            mFacePointInfoQueue.add(v);
        }

        MLog.info(TAG,"VenusMobileFaceDetectionWrapper construct");
    }

    @Override
    public void init() {
        MLog.info(TAG,"[Preprocess][face] Venus init enter");
        // The Venus handle and worker thread are set up before the accelerometer starts, and
        // deInit releases them in the same order.
        initVenus();
        mAcc.start();
        MLog.info(TAG,"[Preprocess][face] Venus init exit");
    }

    @Override
    public void deInit() {
        MLog.info(TAG,"[Preprocess][face] Venus deInit enter");
        deInitVenus();
        mAcc.stop();
        MLog.info(TAG,"[Preprocess][face] Venus deInit exit");
    }

    @Override
    public void enableFaceDetected(boolean enabled) {
    }

    @Override
    public void setFaceModelPathOption(String[] option) {
        this.mFaceModelPathOption = option;
    }

    @Override
    public void setFaceLimit(int limitCount) {
    }

    @Override
    public void resetFaceLimit() {
    }

    @Override
    public boolean isFaceDetectionInitiated() {
        return mInited.get();
    }

    /**
     * Idempotent under the lock: repeat calls only reset mInited, which is set true even when
     * handle creation failed, so the worker thread then runs but drops all messages.
     */
    private void initVenus() {
        synchronized (mVenusFaceHandleLock) {
            if (!mInited.get()) {
                MLog.info(TAG,"[Preprocess][face] VenusMobileWrapper initSTMobile begin");

                if (mFaceModelPathOption != null) {
                    // Without model paths mFaceID stays -1 and the success flag stays false.
                    mFaceID = Venus.createFaceCpu(mFaceModelPathOption, 0);
                }

                if (mFaceID >= 0) {
                    MLog.info(TAG, "Venus createFaceCpu success, faceId:" + mFaceID);
                    mIsCreateFaceDetectionHandleSucceeded = true;
                }

                mProcessImageThread = new HandlerThread("venus handle thread");
                mProcessImageThread.start();
                // The Handler is bound to the new thread's looper, so detection and face reset run
                // off the camera thread.
                mProcessImageHandler = new Handler(mProcessImageThread.getLooper()){
                    @Override
                    public void handleMessage(Message msg) {
                        try {
                            if (mIsPaused || !mIsCreateFaceDetectionHandleSucceeded)
                                return;

                            switch (msg.what) {
                                case MESSAGE_PROCESS_IMAGE:
                                    // onPreviewFrameAvailable always sends true here.
                                    boolean need_process = (Boolean) msg.obj;
                                    if (need_process) {
                                        processCameraData();
                                    }
                                    break;
                                case MESSAGE_RESET_FACE:
                                    resetFacePointInfo();
                                    break;
                                default:
                                    break;

                            }
                        } catch (Exception e) {
                            // The exception is only logged, so one bad frame does not stop the
                            // looper thread.
                            MLog.error("VenusMobileFaceDetectionWrapper", "handleMessage " + " " + msg.what + " :" + MLog.stackTraceOf(e));
                        }
                    }
                };
            }
            mInited.set(true);
        }
    }

    /**
     * Releases the handle and stops the worker; pending messages are removed first so no queued
     * frame runs after deinit, and quitSafely is used on API 18 and later, where it exists.
     */
    private void deInitVenus() {
        synchronized (mVenusFaceHandleLock) {
            if (mInited.get()) {
                MLog.info(TAG,"[Preprocess][face] VenusMobileWrapper deInitVenus begin");
                Venus.destroyFaceCpu(mFaceID);
                mFaceID = -1;

                if (mProcessImageHandler != null) {
                    mProcessImageHandler.removeCallbacksAndMessages(null);
                    if (Build.VERSION.SDK_INT >= 18) {
                        mProcessImageThread.quitSafely();
                    }else{
                        mProcessImageThread.quit();
                    }
                    mProcessImageHandler = null;
                    mProcessImageThread = null;
                }

                MLog.info(TAG,"[Preprocess][face] VenusMobileWrapper deInitVenus end");
            }

            // Buffers and sizes are cleared even when not initialised, so frames are rejected
            // until setPreviewCallbackBufferInfo runs again.
            mImageData = null;
            mTmpBuffer = null;
            mScaleBuffer = null;
            mImageWidth = 0;
            mImageHeight = 0;

            mInited.set(false);
        }
    }

    @Override
    public void onPreviewFrameAvailable(byte[] data, Camera camera) {
        if (null == data || null == camera) {
            MLog.error("VenusMobileFaceDetectionWrapper", "[Camera]onPreviewFrame error, data: " + data + " ,camera: " + camera);
            return;
        }

        synchronized (mVenusFaceHandleLock) {
            if (mImageWidth == 0 || mImageHeight == 0) {
                MLog.warn("VenusMobileFaceDetectionWrapper", "[Camera]onPreviewFrame error mImageWidth or mImageHeight is 0 !!");
                return;
            }

            // Reallocates when the buffer is missing or sized for other dimensions, e.g. after
            // deInit nulls it.
            if (mImageData == null || mImageData.length != mImageHeight * mImageWidth * 3 / 2) {
                mImageData = new byte[mImageWidth * mImageHeight * 3 / 2];
            }

            // The whole incoming array is copied, so the camera frame must not be larger than
            // width*height*3/2.
            System.arraycopy(data, 0, mImageData, 0, data.length);
        }

        // Below Ice Cream Sandwich the frame is stored but detection is never requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return;
        }

        synchronized (mVenusFaceHandleLock) {
            if (mProcessImageHandler != null && mInited.get()) {
                // Removing the pending request before sending keeps at most one queued; when
                // detection lags, intermediate frames are skipped and the worker reads whatever
                // mImageData holds when it runs.
                mProcessImageHandler.removeMessages(MESSAGE_PROCESS_IMAGE);
                Message message = Message.obtain();
                message.what = MESSAGE_PROCESS_IMAGE;
                message.obj = true;
                mProcessImageHandler.sendMessage(message);
            }
        }
    }

    /**
     * Runs on the worker thread; the lock is dropped after the snapshot, so the camera thread can
     * store new frames while the orientation is computed.
     */
    private void processCameraData() {
        synchronized (mVenusFaceHandleLock) {
            if (!mInited.get())
                return;

            if (mTmpBuffer == null || mCameraChanging || mTmpBuffer.length != mImageHeight*mImageWidth*3/2) {
                mTmpBuffer = new byte[mImageWidth * mImageHeight * 3 / 2];
            }

            // mImageData is null after resetFacePointInfo or deInit until the next frame arrives,
            // and then this frame is skipped.
            if (mTmpBuffer == null || mImageData == null || mTmpBuffer.length != mImageData.length) {
                MLog.error(TAG, "mTmpBuffer or mImageData null");
                return;
            }

            System.arraycopy(mImageData, 0, mTmpBuffer, 0, mImageData.length);
        }

        boolean isFrontCamera = CameraInterface.getInstance().getCameraFacing() == CameraUtils.CameraFacing.FacingFront;
        int orientation = 0;
        AccDirection accDirection = mAcc;
        int gyroDegree = AccDirection.getDirection();
        // 后置摄像头时方向 0 与 2 互换
        int imgDirection = 2;
        if (isFrontCamera || gyroDegree != 0) {
            if (!isFrontCamera && gyroDegree == 2) {
                imgDirection = 0;
            } else {
                imgDirection = gyroDegree;
            }
        }

        // XOR 2 swaps 0 and 2, or 1 and 3: with sensor orientation 270 odd directions flip (1 to
        // 3), with 90 even ones flip (0 to 2), otherwise unchanged; e.g. front camera, sensor 270,
        // direction 1 gives orientation 3.
        if (CameraInterface.getInstance().getCameraInfo().orientation == 270 && (imgDirection & 0x1) == 1) {
            orientation = imgDirection ^ 0x02;
        } else if (CameraInterface.getInstance().getCameraInfo().orientation == 90 && (imgDirection & 0x1) == 0) {
            orientation = imgDirection ^ 0x02;
        } else {
            orientation = imgDirection;
        }

        int displayRotation = CameraInterface.getInstance().getDisplayRotation();
        // Only display rotation 0 counts as portrait.
        boolean isPortraitDisplayRotation = displayRotation == 0;
        // 人脸变量
        Venus.VN_FaceFrameDataArr faceDetectionFrameData = new Venus.VN_FaceFrameDataArr();

        synchronized (mVenusFaceHandleLock){
            // The flag is checked again because resetFacePointInfo may have replaced or lost the
            // handle since the snapshot.
            if (!mIsCreateFaceDetectionHandleSucceeded || !mInited.get()) {
                MLog.error(TAG, "processCameraData while mSTMobileHumanActionNative is null, just return");
                return;
            }



            // 进行数据处理
            if (scaleFactor != 1) {
                // 下采样
                ElbeDexApi.nv12DownSample(mTmpBuffer, mScaleBuffer, mImageHeight, mImageWidth, mScaleHeight, mScaleWidth);
            }

            if (scaleFactor != 1) {
                Venus.applyFaceCpu2(mFaceID, 7, orientation, mImageHeight, mImageWidth, mScaleBuffer, faceDetectionFrameData);
            }
            else {
                Venus.applyFaceCpu2(mFaceID, 7, orientation, mImageHeight, mImageWidth, mTmpBuffer, faceDetectionFrameData);
            }

            // Off portrait the direction passed on is advanced by one and wraps from 3 to 0, e.g.
            // 1 becomes 2 and 3 becomes 0.
            if (isPortraitDisplayRotation) {
                Venus.processFaceResult(faceDetectionFrameData, isFrontCamera, gyroDegree);
            } else {
                if(gyroDegree == 3){
                    Venus.processFaceResult(faceDetectionFrameData, isFrontCamera, 0);
                }else {
                    Venus.processFaceResult(faceDetectionFrameData, isFrontCamera, gyroDegree + 1);
                }
            }
        }

        // Checked outside the lock; a paused or camera-changing state discards this frame's
        // result.
        if (mCameraChanging || mIsPaused) {
            return;
        }

        addCurrentFaceDetectionFrameData(faceDetectionFrameData);
        mFaceDetectionFrameData = faceDetectionFrameData;
    }

    /**
     * Fills a pooled object with this frame's faces and swaps it into the hand-off slot; if all
     * five objects are taken by consumers, the frame is dropped.
     */
    private void addCurrentFaceDetectionFrameData(Venus.VN_FaceFrameDataArr faceDetectionFrameData) {
        try {
            if (mCameraChanging ||  faceDetectionFrameData == null) return;

            FacePointInfo fp = mFacePointInfoQueue.poll();
            if (null == fp) {
                MLog.error(TAG, "[Preprocess][face] not point info in queue!!!");
                return;
            }

            if (faceDetectionFrameData.faceCount > 0) {
                MLog.debug(TAG, "faceDetectionFrameData.faceCount:" + faceDetectionFrameData.faceCount);
                // Arrays are reallocated only when the face count changes or one is missing, so
                // frames with the same count reuse them.
                if (faceDetectionFrameData.faceCount != fp.mFaceCount || null == fp.mFrameData) {
                    fp.mFrameData = new OF.OF_FrameData();
                }
                if (faceDetectionFrameData.faceCount != fp.mFaceCount || null == fp.mFacePoints) {
                    // Each face row holds 212 floats, i.e. up to 106 x,y pairs.
                    fp.mFacePoints = new float[faceDetectionFrameData.faceCount][212];
                }
                if (faceDetectionFrameData.faceCount != fp.mFaceCount || null == fp.mFrameData.faceFrameDataArr) {
                    fp.mFrameData.faceFrameDataArr = new OF.OF_FaceFrameData[faceDetectionFrameData.faceCount];
                    for (int i = 0; i < faceDetectionFrameData.faceCount; i++) {
                        fp.mFrameData.faceFrameDataArr[i] = new OF.OF_FaceFrameData();
                    }
                }

                fp.mFaceCount = faceDetectionFrameData.faceCount;

                float[][] faceFP = fp.mFacePoints;
                for (int i = 0; i < faceDetectionFrameData.faceCount; i++) {
                    int count = faceDetectionFrameData.faceItemArr[i].facePoints.length / 2;
                    float[] point = faceDetectionFrameData.faceItemArr[i].facePoints;

                    for (int j = 0; j < count; j++) {
                        faceFP[i][2*j] = point[2*j];
                        faceFP[i][2*j+1] = point[2*j+1];
                    }
                    // The frame data points at the same row arrays as mFacePoints; they are not
                    // copies.
                    fp.mFrameData.faceFrameDataArr[i].facePoints = faceFP[i];
                }
            } else {
                // With no faces the count is zeroed and the per-face frame array dropped, but the
                // point rows are kept for reuse.
                fp.mFaceCount = 0;
                if (fp.mFrameData != null)
                    fp.mFrameData.faceFrameDataArr = null;

            }

            if (null != mFacePoints) {
                if (fp.mFaceCount > 0) {
                    // Only the first face is summarised; its score is used when present, otherwise
                    // 0.
                    mFacePoints.updateFacePoints(fp.mFaceCount, (faceDetectionFrameData.faceItemArr != null && faceDetectionFrameData.faceItemArr[0] != null) ? faceDetectionFrameData.faceItemArr[0].scores : 0.0f, new float[1][212]);

                    System.arraycopy(fp.mFacePoints[0], 0, mFacePoints.mFacePoints[0], 0, 212);
                } else {
                    mFacePoints.updateFacePoints(0, 0.0f, null);
                }
            }

            // The previous result, if nobody took it, goes back to the pool, so at most one result
            // waits in the slot.
            FacePointInfo falsePoint = null;
            synchronized (mLastUpdateLock) {
                falsePoint = mLastUpdateFacePointInfo;
                mLastUpdateFacePointInfo = fp;
            }

            if (null != falsePoint) {
                mFacePointInfoQueue.add(falsePoint);
            }
        } catch (Exception err) {
            MLog.error(TAG,"[face] exception:" + err.toString());
        }
    }

    @Override
    public void setPreviewCallbackBufferInfo(int width, int height) {
        MLog.info(TAG,"[Preprocess][sjc]setPreviewCallbackWithBuffer,previewWidth: " + width + " ,previewHeight: " + height);

        synchronized (mVenusFaceHandleLock) {
            if (width < height) {
                mImageWidth = width;
                mImageHeight = height;
            } else {
                mImageWidth = height;
                mImageHeight = width;
            }

            mScaleWidth = mImageWidth / scaleFactor;
            mScaleHeight = mImageHeight / scaleFactor;

            mImageData = new byte[mImageWidth * mImageHeight * 3 / 2];
            mTmpBuffer = new byte[mImageWidth * mImageHeight * 3 / 2];
            mScaleBuffer = new byte[mScaleWidth * mScaleHeight * 3 / 2];
        }
    }

    @Override
    public FacePoints getFacePoint() {
        return mFacePoints;
    }

    @Override
    public FacePointInfo getCurrentFacePointInfo() {
        synchronized (mLastUpdateLock) {
            if (!mInited.get() && null != mLastUpdateFacePointInfo) {
                mLastUpdateFacePointInfo.mFaceCount = 0;
                mLastUpdateFacePointInfo.mFacePoints = null;
            }

            FacePointInfo fp = mLastUpdateFacePointInfo;
            mLastUpdateFacePointInfo = null;
            return fp;
        }
    }

    @Override
    public void releaseFacePointInfo(FacePointInfo fp) {
        synchronized (mLastUpdateLock) {
            if (null == mLastUpdateFacePointInfo) {
                mLastUpdateFacePointInfo = fp;
                fp = null;
            }
        }

        if (null != fp) {
            mFacePointInfoQueue.add(fp);
        }
    }

    /**
     * Runs on the worker for the reset message or when called directly. mInited true means
     * initVenus created the handler used below.
     */
    public void resetFacePointInfo() {
        synchronized (mVenusFaceHandleLock) {
            if (!mInited.get()) {
                return;
            }
            synchronized (mLastUpdateLock) {
                // Clearing the frame makes processCameraData skip frames until the camera delivers
                // a new one.
                mImageData = null;

                if (null != mLastUpdateFacePointInfo) {
                    mFacePointInfoQueue.add(mLastUpdateFacePointInfo);
                    mLastUpdateFacePointInfo = null;
                }

                mProcessImageHandler.removeMessages(MESSAGE_PROCESS_IMAGE);

                // The handle is recreated from the same model paths, and a failure switches
                // detection off through the success flag.
                Venus.destroyFaceCpu(mFaceID);

                if (mFaceModelPathOption != null) {
                    mFaceID = Venus.createFaceCpu(mFaceModelPathOption, 0);
                }

                if (mFaceID >= 0) {
                    mIsCreateFaceDetectionHandleSucceeded = true;
                } else {
                    mIsCreateFaceDetectionHandleSucceeded = false;
                }
            }
        }
    }

    /**
     * Publishes externally computed face points through the same pool and hand-off slot, without
     * Venus. A null or empty array publishes zero faces, and each row of faces must fit 212
     * floats. Rows are reallocated only when the face count changes.
     */
    public void setFaceDetectData(float[][] faces) {
        FacePointInfo v = mFacePointInfoQueue.poll();
        if (v == null) {
            MLog.warn(TAG,"[Preprocess][sjc] not point info in queue!!!");
            return;
        }

        int count = 0;

        if (faces != null && faces.length > 0) {
            count = faces.length;
            if (count > 0) {
                if (count != v.mFaceCount) {
                    v.mFacePoints = new float[count][212];
                    v.mFrameData.faceFrameDataArr = new OF.OF_FaceFrameData[count];
                    for (int i = 0; i < count; ++i) {
                        v.mFrameData.faceFrameDataArr[i] = new OF.OF_FaceFrameData();
                    }
                }

                v.mFaceCount = count;
                for (int i = 0; i < count; ++i) {
                    v.mFrameData.faceFrameDataArr[i].facePoints = v.mFacePoints[i];
                    System.arraycopy(faces[i], 0, v.mFacePoints[i], 0, faces[i].length);
                }
            }
        } else {
            v.mFaceCount = 0;
        }

        if (null != mFacePoints) {
            if (v.mFaceCount > 0) {
                // The score is always 0 on this path because no detector score exists.
                mFacePoints.updateFacePoints(v.mFaceCount, 0.0f, new float[1][212]);
                System.arraycopy(v.mFacePoints[0], 0, mFacePoints.mFacePoints[0], 0, 212);
            } else {
                mFacePoints.updateFacePoints(0, 0.0f, null);
            }
        }

        FacePointInfo falsePoint = null;
        synchronized (mLastUpdateLock) {
            falsePoint = mLastUpdateFacePointInfo;
            mLastUpdateFacePointInfo = v;
        }

        if (null != falsePoint) {
            mFacePointInfoQueue.add(falsePoint);
        }
    }

}
