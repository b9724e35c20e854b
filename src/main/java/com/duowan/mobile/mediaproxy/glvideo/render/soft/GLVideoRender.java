/*
 * Draws decoded video frames from a RenderFrameBuffer onto a GLSurfaceView. On the GL thread,
 * onSurfaceCreated rebuilds the shader, camera and monitor, and onSurfaceChanged sets the
 * viewport, reapplies the stored scale mode and orientation, and asks for a repaint. Each
 * onDrawFrame pulls the current frame. When the frame changed or a repaint is pending, it uploads
 * the frame through Monitor as RGB, RGB565 or YUV, then reports per-stream stats and render
 * smoothness. Scale mode and orientation live in fields, so they survive surface recreation. The
 * owning view calls the public setters from outside the GL thread.
 */
package com.duowan.mobile.mediaproxy.glvideo.render.soft;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import com.yy.mediaframework.decoder.SmoothnessCounter;
import com.duowan.mobile.mediaproxy.RenderFrameBuffer;
import com.yy.mediaframework.render.Camera;
import com.yy.mediaframework.decoder.CatchError;
import com.duowan.mobile.statistics.ViewLiveStatManager;
import com.duowan.mobile.utils.YLog;
import com.yy.IMediaVideoSDK;
import com.yy.mediaframework.decoder.PlayNotify;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.decoder.Monitor;
import com.yy.mediaframework.decoder.VideoShader;
import com.yy.mediaframework.videoview.YSpVideoView;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLVideoRender implements GLSurfaceView.Renderer {
    /**
     * Passed to the monitor on every surface resize and on every uploaded frame.
     */
    VideoConstant.ScaleMode mScaleMode = VideoConstant.ScaleMode.AspectFit; //设置默认缩放模式
    YSpVideoView.OrientationType mOrientationType = YSpVideoView.OrientationType.Normal;
    int mRotateAngle = 0;

    private VideoShader mVideoShader;
    private Camera mCamera;
    private Monitor mMonitor;

    private SmoothnessCounter mSmoothnessCounter = new SmoothnessCounter(5000L); // 平滑度统计工具

    private RenderFrameBuffer mFrameBuffer;

    private boolean mNeedRepaint = false; //在需要在视频不动的情况下屏幕方向改变时刷新视频绘制
    private long mUserGroupId = 0;
    private long mStreamId = 0;
    private long mVideoDataCnt = 0;
    private long mRenderFailCnt = 0;
    /**
     * Logging cadence: the counter is tested before it is incremented, so counts 1, 501, 1001 and
     * so on are logged.
     */
    private static final int VIDEO_DATA_LOG = 500;
    private final String mRenderName = "GLThread YYSDKGLVideoRender";
    PlayNotify playNotify;

    public GLVideoRender(PlayNotify playNotify, boolean GPUFormatConvert) {
        this.playNotify = playNotify;
        // The frame buffer is replaced wholesale in init(PlayNotify, boolean), so callers should
        // re-fetch it through getRenderFrameBuffer.
        mFrameBuffer = new RenderFrameBuffer(GPUFormatConvert);
    }

    public void init(PlayNotify playNotify, boolean GPUFormatConvert){
        this.playNotify = playNotify;
        // Unlinks the old buffer using the ids from the last linkToStream before releasing it. The
        // new buffer starts unlinked until linkToStream is called again.
        mFrameBuffer.unLinkFromStream(mUserGroupId, mStreamId);
        mFrameBuffer.release();
        mFrameBuffer = new RenderFrameBuffer(GPUFormatConvert);
    }

    public Bitmap getBitmap() {
        // Returns null when the buffer has no current picture. Otherwise copyPixelsFromBuffer
        // needs width*height*2 bytes; for example, 640x360 needs 460,800 bytes in mData.
        RenderFrameBuffer.RGB565ImageWithNoPadding frame_shot = new RenderFrameBuffer.RGB565ImageWithNoPadding();
        boolean ret = mFrameBuffer.GetCurrentPictureDataRGB565(frame_shot);
        Bitmap bitmap = null;
        if (!ret)
            return bitmap;

        bitmap = Bitmap.createBitmap(frame_shot.mWidth, frame_shot.mHeight, Bitmap.Config.RGB_565);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(frame_shot.mData));
        return bitmap;
    }

    public boolean setScaleMode(VideoConstant.ScaleMode scaleMode){
        // Always succeeds. The new mode takes effect at the next surface change or the next
        // uploaded frame.
        mScaleMode = scaleMode;
        return true;
    }

    public VideoConstant.ScaleMode getScaleMode(){
        return mScaleMode;
    }

    public void setOrientation(YSpVideoView.OrientationType type, int rotateAngle, boolean immediately) {
        mOrientationType = type;
        mRotateAngle = rotateAngle;
        // Read once into a local so the null check and the call see the same monitor, because
        // destroy() on the GL thread may null the field.
        Monitor monitor = mMonitor;
        if (monitor != null) {
            monitor.setOrientation(type,rotateAngle, immediately);
        }
    }

    public void linkToStream(long group,long stream){
        mUserGroupId = group;
        mStreamId = stream;
        // The stored ids are later used to unlink in init and to key stat and smoothness reports.
        mFrameBuffer.linkToStream(group, stream);
    }
    public void unLinkFromStream(long group,long stream){
        // The stored group and stream ids are left as they are.
        mFrameBuffer.unLinkFromStream(group,stream);
    }

    public RenderFrameBuffer getRenderFrameBuffer() {
        return mFrameBuffer;
    }


    public void release() {
        mFrameBuffer.release();
    }

    /**
     * Only renames threads whose names start with "GLThread". For example, thread id 12 becomes
     * "GLThread YYSDKGLVideoRender 12", and a thread already named that way is left alone.
     */
    private void setThreadName() {
        Thread curThread = Thread.currentThread();
        String curThreadName = curThread.getName();
        String name = mRenderName + " " + curThread.getId();

        if (curThreadName.startsWith("GLThread") && !curThreadName.equals(name)) {
            curThread.setName(name);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        YLog.info("GLVideoRender", "[Render]surface created");
        setThreadName();
        // Drops any shader and monitor left from an earlier surface before building new ones for
        // this surface.
        destroy();
        init();
        // Restarts smoothness counting so the gap across surface recreation is not measured as a
        // render interval.
        mSmoothnessCounter.ResetToInitialState();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        YLog.info("GLVideoRender", "[Render]surface changed width height " + width + " " + height);

        GLES20.glViewport(0, 0, width, height);	// Set the view-port
        // The camera and monitor exist only after onSurfaceCreated, which GLSurfaceView always
        // calls first.
        mCamera.sharpFocusing(-1.0f, 1.0f);
        mMonitor.setSize(width, height, mScaleMode);

        // The monitor is new after surface creation, so the stored orientation is applied
        // immediately.
        mMonitor.setOrientation(mOrientationType, mRotateAngle, true);

        // Forces the next draw to upload the frame even if it has not changed, so a resized
        // surface is not left blank.
        mNeedRepaint = true;
    }


    @Override
    public void onDrawFrame(GL10 gl) {

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        /**
         * render frame from frame buffer;
         */
        boolean frameChanged = mFrameBuffer.render();
        ByteBuffer textureCache = mFrameBuffer.getFrame();

        // A null cache takes the empty-frame branch. A non-null cache that is unchanged with no
        // pending repaint skips the upload, and only the refresh below runs.
        if (null != textureCache && (frameChanged || mNeedRepaint)) {
            /**
             * report frame event start;
             */
            ViewLiveStatManager.getOrCreateViewLiveStatMgr(mStreamId).reportFrameEvent(0);

            /**
             * update header info event;
             */
            if (mVideoDataCnt == 0) {
                // Runs only on the first uploaded frame, since the count is still 0, and reports
                // the frame's width and height as header info.
                ViewLiveStatManager.getOrCreateViewLiveStatMgr(mStreamId).notifyEventTime(2, 3,
                                                    new ViewLiveStatManager.StatVideoHeaderInfo(mFrameBuffer.getWidth(), mFrameBuffer.getHeight()));
            }

            if ((mVideoDataCnt++ % VIDEO_DATA_LOG) == 0) {
                YLog.info(this, "[Decoder]GLVideoRender onDrawFrame frame count " + mVideoDataCnt);
            }

            if (null != playNotify) {
                playNotify.DrawNotify();
            }


            // Cleared before the upload, so a repaint request is consumed by exactly one draw.
            mNeedRepaint = false;

            mCamera.pressShutter(mVideoShader.mMatrixHandle);

            // Dispatch: 0 uploads as RGB bytes using the Y-plane size, 3 uploads as RGB565 at full
            // size, 4 only logs an error, and any other value is uploaded as YUV from the buffer.
            int renderFrameFormat = mFrameBuffer.getFrameFormat();
            mMonitor.setRenderFormat(mVideoShader.mFormat, renderFrameFormat);
            mMonitor.updateRenderSizeIfNeed(mFrameBuffer.getWidth(), mFrameBuffer.getHeight(), mFrameBuffer.getPixWidth(), mScaleMode);

            if (renderFrameFormat == 0) {
                /**
                 * rgb frame;
                 */
                mMonitor.updateAsRGB(mFrameBuffer.getWidthY(), mFrameBuffer.getHeightY(), GLES20.GL_UNSIGNED_BYTE, textureCache);
            } else if (3 == renderFrameFormat) {
                /**
                 * rgb 565 frame;
                 */
                mMonitor.updateAsRGB(mFrameBuffer.getWidth(), mFrameBuffer.getHeight(), GLES20.GL_UNSIGNED_SHORT_5_6_5, textureCache);
            } else if (4 != renderFrameFormat) {
                /**
                 * yuv frame;
                 */
                mMonitor.updateAsYUV(mFrameBuffer);
            } else {
                YLog.error("GLVideoRender", "UNKNOWN FRAME FORMAT");
            }
            /**
             * report frame event end;
             */
            ViewLiveStatManager.getOrCreateViewLiveStatMgr(mStreamId).reportFrameEvent(1);

            /**
             * notify first image event;
             */
            if (mVideoDataCnt == 1) {
                // The count was already incremented above, so it equals 1 only after the first
                // uploaded frame.
                ViewLiveStatManager.getOrCreateViewLiveStatMgr(mStreamId).notifyEventTime(3, 4);
            }

            /**
             * report render smoothness;
             */
            long renderTs = System.currentTimeMillis();
            // When RenderOneFrame returns true, the coefficient of variation of render intervals
            // is computed, the counter is reset, and the result is sent to the SDK along with the
            // counter's interval.
            if (mSmoothnessCounter.RenderOneFrame(renderTs)) {
                double co = mSmoothnessCounter.ComputeCoefficientOfVariationAndReset();
                IMediaVideoSDK.instance().getMedia().onCoefficientOfVariationOfRenderInterval(mUserGroupId, mStreamId, mSmoothnessCounter.GetIntervalMilliTs(), co);
            }
        } else if (null == textureCache){
            /**
             * report frame empty start;
             */
            ViewLiveStatManager.getOrCreateViewLiveStatMgr(mStreamId).reportDecError(0);
            // Empty-frame logging uses the same cadence: failure counts 1, 501, 1001 and so on.
            if ((mRenderFailCnt++ % VIDEO_DATA_LOG) == 0) {
                YLog.info(this, "[Decoder]GLVideoRender onDrawFrame failed, frameChanged:" + frameChanged + ", count " + mRenderFailCnt);
            }
        }


        // 设置纹理。
        mMonitor.refresh(mVideoShader.mPositionHandle, mVideoShader.mTextureHandle
            , mVideoShader.mSampleY
            , mVideoShader.mSampleU
            , mVideoShader.mSampleV);

        // Checks for GL errors under the tag "onDrawFrame" once the frame has been drawn.
        CatchError.catchError("onDrawFrame");
    }

    /**
     * The shader must exist and be in use before the Monitor is built, because the Monitor takes
     * its position and texture handles.
     */
    private void init() {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

        mVideoShader = new VideoShader();
        mVideoShader.use();

        float top = 1.0f;
        float bottom = -1.0f;
        float near = 1.0f;
        float far = 2 * near;

        float shutter = -near;
        // With near 1 and shutter -1, the focus plane is at 0, between top 1 and bottom -1.
        float focuing = near + shutter;

        mCamera = new Camera(top, bottom, near, far, shutter);
        mMonitor = new Monitor(mVideoShader.mPositionHandle, mVideoShader.mTextureHandle, top, bottom, focuing);
        mCamera.setUp();

        GLOESReport();
    }

    /**
     * The monitor is torn down first because its destroy call needs the shader's handles.
     */
    private void destroy() {
        if (mMonitor != null) {
            mMonitor.destroy(mVideoShader.mPositionHandle, mVideoShader.mTextureHandle);
            mMonitor = null;
        }
        if (mVideoShader != null) {
            mVideoShader.destroy();
            mVideoShader = null;
        }
    }

    private void GLOESReport() {
    }

    /**
     * Counts consecutive slow frames, meaning frames that take longer than one frame period and at
     * least mMin ms. At fps 25, the period is 40 ms and the limit is 50 frames. The constructor's
     * integer division throws if fps is 0.
     */
    private class RenderSlowStatistics {
        private int mCount = 0;
        private int mCurrent = 0;
        private long mInterval = 0;
        private long mStart = 0;
        private long mMin = 50;

        public RenderSlowStatistics(int fps, long min) {
            mInterval = 1000 / fps;
            mCount = fps * 2;
            mMin = min;
        }

        public void start() {
            mStart = SystemClock.elapsedRealtime();
        }

        public void statistics() {
            long delta = SystemClock.elapsedRealtime() - mStart;
            if (delta > mInterval && delta >= mMin) {
                mCurrent++;
                // After more than 2*fps consecutive slow frames, the streak wraps back to 0.
                if (mCurrent > mCount) {
                    mCurrent = 0;
                }
            } else {
                mCurrent = 0;
            }
        }
    }
}
