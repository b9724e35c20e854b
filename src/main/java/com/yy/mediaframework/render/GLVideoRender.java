/*
 * Draws decoded video frames from a YYRenderFrameBuffer onto a GLSurfaceView and reports render
 * statistics. onSurfaceCreated tears down and rebuilds the VideoShader, Camera and Monitor, and
 * onSurfaceChanged sets the viewport, monitor size and orientation. onDrawFrame uploads a new
 * frame according to its format and then always lets the Monitor redraw. Scale mode and
 * orientation are held in fields so they can be reapplied to each new Monitor, and the stream ids
 * set by linkToStream tag every report and the batched render notifications. The GL callbacks
 * dereference objects that only onSurfaceCreated creates, so it must run first.
 */
package com.yy.mediaframework.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import com.yy.mediaframework.decoder.CatchError;
import com.yy.mediaframework.decoder.Monitor;
import com.yy.mediaframework.decoder.PlayNotify;
import com.yy.mediaframework.decoder.SmoothnessCounter;
import com.yy.mediaframework.decoder.StateMonitor;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.decoder.VideoShader;
import com.yy.mediaframework.decoder.ViewLiveStatManager;
import com.yy.mediaframework.decoder.YYVideoLibMgr;
import com.yy.mediaframework.utils.TimeUtil;
import com.yy.mediaframework.utils.YMFLog;
import com.yy.mediaframework.videoview.YSpVideoView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLVideoRender implements GLSurfaceView.Renderer {
    /**
     * A log line is written for every 500th drawn frame.
     */
    private static final int VIDEO_DATA_LOG = 500;

    /**
     * Same values as the 500 pts span and 15-entry limit written as literals in
     * onVideoRenderNotify.
     */
    static final long kNotifyTimeGap = 500L;
    static final int kNofifySizeGap = 15;

    VideoConstant.ScaleMode mScaleMode = VideoConstant.ScaleMode.AspectFit;
    PlayNotify playNotify;
    YSpVideoView.OrientationType mOrientationType = YSpVideoView.OrientationType.Normal;
    /**
     * Kept so onSurfaceChanged can reapply the orientation to a Monitor created after
     * setOrientation was called.
     */
    int mRotateAngle = 0;
    private long mUserGroupId =  0;
    private long mStreamId = 0;
    private final String mRenderName = "GLThread YYSDKGLVideoRender";
    private YYRenderFrameBuffer mFrameBuffer;
    private ArrayList<VideoRenderNotify> mVideoRenderNotifys = new ArrayList<>();
    /**
     * Fed one wall-clock timestamp per drawn frame; when RenderOneFrame returns true, the
     * coefficient of variation of the intervals is reported and the counter reset.
     */
    private SmoothnessCounter mSmoothnessCounter = new SmoothnessCounter(5000);
    /**
     * Counts drawn frames for the lifetime of this renderer and is not reset on surface
     * recreation, so first-frame events fire once per instance.
     */
    private long mVideoDataCnt = 0;
    private long mRenderFailCnt = 0;
    private int mRenderCnt = 0;
    private long mCurTime = 0L;
    private long mLastTime = 0L;
    private VideoShader mVideoShader;
    private Camera mCamera;
    private Monitor mMonitor;//执行GL动作
    private boolean mNeedRepaint = false;//画布变化后即使没有新帧也需重绘

    public GLVideoRender(PlayNotify playNotify, boolean GPUFormatConvert) {
        this.playNotify = playNotify;
        mFrameBuffer = new YYRenderFrameBuffer(GPUFormatConvert);
    }

    /**
     * Unlinks and releases the old buffer using the stored stream ids, then replaces it; the new
     * buffer is not linked, so linkToStream must be called again.
     */
    public void init(PlayNotify playNotify, boolean GPUFormatConvert) {
        this.playNotify = playNotify;
        this.mFrameBuffer.unLinkFromStream(this.mUserGroupId, this.mStreamId);
        this.mFrameBuffer.release();
        mFrameBuffer = new YYRenderFrameBuffer(GPUFormatConvert);
    }

    /**
     * Returns null when the buffer has no current picture; otherwise copyPixelsFromBuffer needs
     * img.mData to hold at least width*height*2 bytes for RGB_565.
     */
    public Bitmap getBitmap() {
        YYRenderFrameBuffer.RGB565ImageWithNoPadding img = new YYRenderFrameBuffer.RGB565ImageWithNoPadding();
        Bitmap bmp = null;
        if (!this.mFrameBuffer.GetCurrentPictureDataRGB565(img)) {
            bmp = null;
        } else {
            bmp = Bitmap.createBitmap(img.mWidth, img.mHeight,
                    Bitmap.Config.RGB_565);
            bmp.copyPixelsFromBuffer(ByteBuffer.wrap(img.mData));
        }

        return bmp;
    }

    /**
     * Always returns true; the Monitor gets the new mode on the next surface change or through
     * updateRenderSizeIfNeed on the next drawn frame.
     */
    public boolean setScaleMode(VideoConstant.ScaleMode scaleMode) {
        mScaleMode = scaleMode;
        return true;
    }

    public VideoConstant.ScaleMode getScaleMode() {
        return mScaleMode;
    }



    public void setOrientation(YSpVideoView.OrientationType orientationType, int rotateAngle, boolean adjustImmediately) {
        this.mOrientationType = orientationType;
        this.mRotateAngle = rotateAngle;

        //Monitor执行GL
        Monitor monitor = this.mMonitor;
        if (monitor != null) {
            monitor.setOrientation(orientationType, rotateAngle, adjustImmediately);
        }

    }

    /**
     * The stored ids are also the ones attached to frame-rate, smoothness and render
     * notifications.
     */
    public void linkToStream(long userGroupId, long streamId) {//设置userGroupId
        this.mUserGroupId = userGroupId;
        this.mStreamId = streamId;
        this.mFrameBuffer.linkToStream(this.mUserGroupId, this.mStreamId);
    }

    /**
     * Uses the ids passed in, not the stored ones, which stay unchanged.
     */
    public void unLinkFromStream(long userGroupId, long streamId) {//FrameBuffer执行
        this.mFrameBuffer.unLinkFromStream(userGroupId, streamId);
    }

    public YYRenderFrameBuffer getRenderFrameBuffer() {
        return this.mFrameBuffer;
    }

    public void release() {//FrameBuffer执行
        this.mFrameBuffer.release();
    }

    /**
     * Only threads whose name starts with GLThread are renamed, e.g. thread id 42 becomes
     * "GLThread YYSDKGLVideoRender 42"; an already renamed thread is left as is.
     */
    private void setThreadName() {
        Thread currThread = Thread.currentThread();
        String name = currThread.getName();
        String threadName = "GLThread YYSDKGLVideoRender " + currThread.getId();
        if (!name.startsWith("GLThread") || name.equals(threadName)) {
            return;
        }

        currThread.setName(threadName);
    }

    //初始化函数
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        YMFLog.info("GLVideoRender", "[Render]surface created");
        setThreadName();//设置线程名
        // Running destroy first means a repeated surface creation releases the previous Monitor
        // and VideoShader before new ones are built.
        this.destroy();//释放Monitor和VideoShader
        this.init();//new VideoShader等各种初始化操作
        // Resetting here keeps intervals measured before the surface was recreated out of the new
        // statistics.
        this.mSmoothnessCounter.ResetToInitialState();
    }

    /**
     * Requires onSurfaceCreated to have run, since mCamera and mMonitor are dereferenced. Setting
     * mNeedRepaint makes the next onDrawFrame redraw the current frame even if the buffer has
     * nothing new.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        YMFLog.info("GLVideoRender", "[Render]surface changed width height " + width + " " + height);

        GLES20.glViewport(0, 0, width, height);
        this.mCamera.sharpFocusing(-1.0F, 1.0F);
        this.mMonitor.setSize(width, height, this.mScaleMode);
        this.mMonitor.setOrientation(this.mOrientationType, this.mRotateAngle, true);
        this.mNeedRepaint = true;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GLES20.glClear(16640);
        // A frame is uploaded only if the buffer returns one and it is either new or a repaint was
        // requested; otherwise the Monitor just redraws what it holds.
        boolean frameChanged = mFrameBuffer.hasFrame();
        ByteBuffer frame = this.mFrameBuffer.getFrame();
        if (frame != null && (frameChanged || this.mNeedRepaint)) {
            ViewLiveStatManager.getInstace().reportFrameEvent(0);
            // Before the first drawn frame the counter is 0, so the frame size is reported once.
            if (mVideoDataCnt == 0L) {
                ViewLiveStatManager.getInstace().notifyEventTime(2, 3, new ViewLiveStatManager.StatVideoHeaderInfo(this.mFrameBuffer.getWidth(), this.mFrameBuffer.getHeight()));
            }

            // Post-increment: the log fires at counts 0, 500, 1000 and so on, printing 1, 501,
            // 1001.
            if (this.mVideoDataCnt++ % VIDEO_DATA_LOG == 0L) {
                YMFLog.info(this, "[Decoder]GLVideoRender onDrawFrame frame count " + this.mVideoDataCnt);
            }

            if (this.playNotify != null) {
                this.playNotify.DrawNotify();
            }

            this.onVideoRenderNotify(this.mUserGroupId, this.mStreamId, mFrameBuffer.getCurFramePts(), TimeUtil.getTickCountLong());
            this.mNeedRepaint = false;
            // The projection is set from the camera on each drawn frame before the upload.
            this.mCamera.pressShutter(this.mVideoShader.mMatrixHandle);

            int frameFormat = mFrameBuffer.getFrameFormat();
            this.mMonitor.setRenderFormat(this.mVideoShader.mFormat, frameFormat);
            this.mMonitor.updateRenderSizeIfNeed(this.mFrameBuffer.getWidth(), this.mFrameBuffer.getHeight(), this.mFrameBuffer.getPixWidth(), this.mScaleMode);//宽高要求帧宽高 而不是画布宽高
            // Format 0 uploads the Y-plane size as unsigned bytes, 3 uploads the frame size as
            // 5-6-5 shorts, 4 is only logged and nothing is uploaded, and any other value goes to
            // the YUV path.
            if (0 == frameFormat) {
                this.mMonitor.updateAsRGB(mFrameBuffer.getWidthY(), this.mFrameBuffer.getHeightY(), GLES20.GL_UNSIGNED_BYTE, frame);
            } else if (3 == frameFormat) {
                this.mMonitor.updateAsRGB(this.mFrameBuffer.getWidth(), this.mFrameBuffer.getHeight(), GLES20.GL_UNSIGNED_SHORT_5_6_5, frame);
            } else if (4 == frameFormat) {
                YMFLog.error("GLVideoRender", "UNKNOWN FRAME FORMAT");
            } else {
                this.mMonitor.updateAsYUV(this.mFrameBuffer);
            }

            ViewLiveStatManager.getInstace().reportFrameEvent(1);
            // After the increment above, a count of 1 marks the first frame ever drawn.
            if (this.mVideoDataCnt == 1L) {
                StateMonitor.NotifyFirstFrameRendered(this.mStreamId);
                ViewLiveStatManager.getInstace().notifyEventTime(3, 4);
            }

            long ts = System.currentTimeMillis();
            if (this.mSmoothnessCounter.RenderOneFrame(ts)) {
                double value = this.mSmoothnessCounter.ComputeCoefficientOfVariationAndReset();
                YYVideoLibMgr.instance().onCoefficientOfVariationOfRenderInterval(this.mUserGroupId, this.mStreamId, this.mSmoothnessCounter.GetIntervalMilliTs(), value);
            }

            // Example: if 28 frames are drawn and the 28th lands 1003 ms after the window began,
            // 28 is reported and the window restarts; the first drawn frame seeds mLastTime.
            ++this.mRenderCnt;//帧率的计算
            this.mCurTime = TimeUtil.getTickCountLong();
            if (this.mLastTime == 0L) {
                this.mLastTime = this.mCurTime;
            }

            if (this.mCurTime - this.mLastTime >= 1000L) {
                StateMonitor.instance();
                StateMonitor.NotifyRenderFrameRate(this.mStreamId, this.mRenderCnt);
                this.mLastTime = this.mCurTime;
                this.mRenderCnt = 0;
            }
        } else {
            // An unchanged frame without a repaint request is not an error; only a missing frame
            // is reported, with a log on failures 1, 501, 1001 and so on.
            if (frame == null) {
                ViewLiveStatManager.getInstace().reportDecError(0);
                if (this.mRenderFailCnt++ % 500L == 0L) {
                    YMFLog.info(this, "[Decoder]GLVideoRender onDrawFrame failed, frameChanged:" + frameChanged + ", count " + this.mRenderFailCnt);
                }
            }
        }

        // Runs on every call, even with no new upload, so the last texture stays on screen after
        // the clear.
        this.mMonitor.refresh(this.mVideoShader.mPositionHandle, this.mVideoShader.mTextureHandle, this.mVideoShader.mSampleY, this.mVideoShader.mSampleU, this.mVideoShader.mSampleV);
        mFrameBuffer.setFrameRendered();
        CatchError.catchError("onDrawFrame");//检查GL错误
    }

    /**
     * Appends the entry, then compares its pts with the oldest queued one; the batch is handed on
     * and cleared once the span reaches 500 or the list holds 15 entries. E.g. pts 1000 followed
     * by 1500 flushes two entries.
     */
    private void onVideoRenderNotify(long userGroupId, long streamId, long pts, long renderTimeStamp) {
        if (this.mVideoRenderNotifys != null) {
            this.mVideoRenderNotifys.add(new VideoRenderNotify(userGroupId, streamId, pts, renderTimeStamp));
            Iterator<VideoRenderNotify> iterator = this.mVideoRenderNotifys.iterator();
            if (iterator.hasNext()) {
                VideoRenderNotify renderNotify = iterator.next();
                long diff = pts - renderNotify.mPts;
                if (diff >= 500L || this.mVideoRenderNotifys.size() >= 15) {
                    YYVideoLibMgr.instance().onVideoRenderNotify(this.mVideoRenderNotifys);
                    this.mVideoRenderNotifys.clear();
                }
            }

        }
    }

    /**
     * Builds the shader, a camera and a monitor over a unit view (x from 1 to -1), then sets up
     * the camera; all of this needs a current GL context.
     */
    private void init() {
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        this.mVideoShader = new VideoShader();
        this.mVideoShader.use();
        float viewWidth = 1.0F;
        float viewHeight = 1.0F;
        this.mCamera = new Camera(viewWidth, -viewWidth, viewHeight, 2.0F * viewHeight, -viewHeight);
        this.mMonitor = new Monitor(this.mVideoShader.mPositionHandle, this.mVideoShader.mTextureHandle, viewWidth, -viewWidth, 0.0F);
        this.mCamera.setUp();
        this.GLOESReport();
    }

    private void destroy() {
        if (this.mMonitor != null) {
            // The Monitor is torn down first because it needs the shader's position and texture
            // handles.
            this.mMonitor.destroy(this.mVideoShader.mPositionHandle, this.mVideoShader.mTextureHandle);
            this.mMonitor = null;
        }

        if (this.mVideoShader != null) {
            this.mVideoShader.destroy();
            this.mVideoShader = null;
        }

    }

    private void GLOESReport() {
    }

    /**
     * Tracks runs of slow frames: an interval is 1000/fps ms, and a frame counts as slow when the
     * time since start exceeds that interval and is at least mMin. Example with fps 25 and min 50:
     * interval 40, limit 50, and a 45 ms frame resets the run. fps must be nonzero, or the
     * division throws.
     */
    private class RenderSlowStatistics {
        private int mCount = 0;
        private int mCurrent = 0;
        private long mInterval = 0L;
        private long mStart = 0L;
        private long mMin = 50L;

        public RenderSlowStatistics(int fps, long min) {
            this.mInterval = (long) (1000 / fps);
            this.mCount = fps * 2;
            this.mMin = min;
        }

        public void start() {
            this.mStart = SystemClock.elapsedRealtime();
        }

        public void statistics() {
            long diff = SystemClock.elapsedRealtime() - this.mStart;
            if (diff > this.mInterval && diff >= this.mMin) {
                ++this.mCurrent;
                // The run wraps to 0 once it exceeds twice the frame rate.
                if (this.mCurrent > this.mCount) {
                    this.mCurrent = 0;
                }

            } else {
                this.mCurrent = 0;
            }
        }
    }
}
