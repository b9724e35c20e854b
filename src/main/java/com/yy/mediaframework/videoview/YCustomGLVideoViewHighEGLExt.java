/*
 * A SurfaceView that draws decoded YUV video on its own render thread, which owns a Looper, an EGL
 * context and the GL objects, with each frame drawn on a vsync notification. Public methods can
 * run on any thread; they only post messages to RenderHandler, and only once mReady is set, so all
 * GL and rendering state is touched on the render thread alone. The SurfaceHolder callbacks create
 * and drop a WindowSurface for the view's Surface, while an offscreen surface keeps the context
 * current in between. On each vsync the newest frame from YYRenderFrameBuffer is uploaded as three
 * luminance textures and drawn through a matrix that crops stride padding, flips rows and may
 * rotate. Construction, screenshots and release block the caller for up to 500 ms until the render
 * thread notifies the matching lock.
 */
package com.yy.mediaframework.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.yy.mediaframework.decoder.PlayNotify;
import com.yy.mediaframework.decoder.SmoothnessCounter;
import com.yy.mediaframework.decoder.StateMonitor;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.decoder.VideoSizeUtils;
import com.yy.mediaframework.decoder.ViewLiveStatManager;
import com.yy.mediaframework.decoder.YYVideoLibMgr;
import com.yy.mediaframework.decoder.gles_decoder.EglCore;
import com.yy.mediaframework.decoder.gles_decoder.FullFrameRect;
import com.yy.mediaframework.decoder.gles_decoder.Texture2dProgram;
import com.yy.mediaframework.decoder.gles_decoder.WindowSurface;
import com.yy.mediaframework.render.VideoRenderNotify;
import com.yy.mediaframework.render.YYRenderFrameBuffer;
import com.yy.mediaframework.utils.TimeUtil;
import com.yy.mediaframework.utils.VideoEntities;
import com.yy.mediaframework.utils.YMFLog;
import com.yy.mediaframework.vr.VRLibrary;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 使用EGL而不是GLSurfaceView做为渲染环境
 * 使用vsync驱动刷新
 */
public class YCustomGLVideoViewHighEGLExt extends SurfaceView implements Runnable, VsyncRelay.VsyncNotifier, SurfaceHolder.Callback2,YSpVideoView {

    /**
     * Set on the render thread only after the handler and EGL exist, and cleared when the loop
     * ends; every entry point checks it before touching mHandler, so calls made before start-up or
     * after quit are dropped silently.
     */
    private AtomicBoolean mReady = new AtomicBoolean(false);
    private Thread mThread;

    /**
     * Created inside run after Looper.prepare, so it is bound to the render thread's looper.
     */
    private RenderHandler mHandler;
    /**
     * Handshake between InitThread, which waits on it, and run, which notifies it once ready.
     */
    private final Object mStartLock = new Object();
    /**
     * release waits on this and the finally block of run notifies it after DeInitEGL.
     */
    private final Object mQuitLock = new Object();
    /**
     * getVideoScreenshot waits on this until handleGetScreenShot has filled in the shared
     * ScreenShotInfo.
     */
    private final Object mScreenShotLock = new Object();
    /**
     * Notified each time handleSurfaceDestroyed has dropped the window surface.
     */
    private final Object mSurfaceDestroyLock = new Object();
    private static final String TAG = "YCustomGLVideoViewHighEGLExt";

    private EglCore mEglCore;
    /**
     * Offscreen 320x240 surface that keeps the context current when no window surface exists, so
     * GL objects can be made and freed at any time.
     */
    private EGLSurface mEnvSurface;

    private FullFrameRect mVideoScreen;
    /**
     * The EGL surface for the view's Surface; null while no Surface is attached, and
     * drawCurrentFrame skips drawing then.
     */
    private WindowSurface mVideoWindowSurface;
    /**
     * One single-channel texture per YUV plane, sampled together by the YUV program.
     */
    private TexturePack mYChannel;
    private TexturePack mUChannel;
    private TexturePack mVChannel;
    /**
     * Base texture matrix that crops stride padding and flips rows; mTransform is this plus any
     * rotation and is what drawing uses.
     */
    private float mSrcTransform[];
    private float mTransform[];

    /**
     * Visible pixel width, height and stride width of the current frame; a frame that differs in
     * any of the three rebuilds both matrices.
     */
    private int mImageWidth = 64;
    private int mImageHeight = 64;
    private int mImageStrideWidth = 64;
    /**
     * Holds the video size, the surface size and the viewport worked out by updateDisplayRegion.
     */
    private VideoEntities.VideoSizes mVideoSizes = new VideoEntities.VideoSizes();
    private SurfaceScaleInfo mSurfaceScaleInfo = new SurfaceScaleInfo();

    private boolean mIsImageLoaded = false;
    private YYRenderFrameBuffer mFrameBuffer;
    private PlayNotify mPlayNotify;
    private long mUserGroupId = 0L;
    private long mStreamId = 0L;
    /**
     * Fed the time of each drawn frame; when it returns true, its coefficient of variation is
     * reported and it resets.
     */
    private SmoothnessCounter mSmoothnessCounter = new SmoothnessCounter(5000);

    /**
     * Batch of render notifications that onVideoRenderNotify flushes to YYVideoLibMgr.
     */
    private ArrayList<VideoRenderNotify> mVideoRenderNotifys = new ArrayList<VideoRenderNotify>();
    /**
     * Flush thresholds: 15 queued entries, or a pts gap of at least 500 from the oldest queued
     * entry.
     */
    static final int kNofifySizeGap = 15;
    static final long kNotifyTimeGap = 500;
    private IVideoInfoCallback mVideoInfoCallback = null;

    /**
     * Message codes for RenderHandler; MSG_QUIT is handled before the weak reference is checked,
     * so it works even if the view is gone.
     */
    private static final int MSG_SURFACE_REDRAWNEEDED = 1;
    private static final int MSG_SURFACE_CREATED = 2;
    private static final int MSG_SURFACE_CHANGED = 3;
    private static final int MSG_SURFACE_DESTROYED = 4;
    private static final int MSG_SET_SCALEMODE = 5;
    private static final int MSG_GET_SCREENSHOT = 6;
    private static final int MSG_SET_PLAYLISTENER = 7;
    private static final int MSG_LINKTOSTREAM = 8;
    private static final int MSG_UNLINKTOSTREAM = 9;
    private static final int MSG_SET_ORIENTATION = 10;
    private static final int MSG_VSYNC_ARRIVED = 11;
    private static final int MSG_QUIT = 0;
    /**
     * Frame and failure logs are written only on every 500th event.
     */
    private static final int VIDEO_DATA_LOG = 500;


    private long mVideoDataCnt = 0;
    private long mRenderFailCnt = 0;

    /**
     * Picks the VR draw path in drawCurrentFrame; it is written directly on the caller's thread
     * rather than through a message.
     */
    private boolean mIsVrStream = false;
    private VRLibrary mVRLibrary;

    public void setVrStream(boolean vrStream) {
        mIsVrStream = vrStream;
    }

    /**
     * Once set, handleVsync returns at once on every vsync; nothing in this class clears it again.
     */
    private boolean mStopRender = false;
    public void stopRender() {
        mStopRender = true;
    }

    /**
     * mFrames starts at -1 and is bumped before the first-frame report, so that report carries 0.
     */
    private boolean mFirstFrameRendered = false;
    private long mFirstFrameTs = 0L;
    private int mFrames = -1;

    /**
     * Render rate state: frames counted since mLastTime, reported once at least 1000 ticks have
     * passed.
     */
    private int mRenderCnt = 0;
    private long mCurTime = 0L;
    private long mLastTime = 0L;

    /**
     * Held around every use and replacement of mVideoWindowSurface by drawing, surface
     * create/destroy and DeInitEGL.
     */
    private ReentrantLock mSurfaceDestoryedLock = new ReentrantLock();

    public YCustomGLVideoViewHighEGLExt(Context context) {
        super(context);

        InitThread();
    }

    public YCustomGLVideoViewHighEGLExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitThread();
    }

    public YCustomGLVideoViewHighEGLExt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        InitThread();
    }

    public YCustomGLVideoViewHighEGLExt(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        InitThread();
    }

    /**
     * The thread is started while mStartLock is held, so run cannot notify until wait has released
     * the lock and the wake-up cannot be lost; if start-up takes more than 500 ms the constructor
     * returns anyway and calls are dropped until mReady is set.
     */
    private void InitThread() {

        getHolder().addCallback(this);
        YMFLog.info(this,"[Render]YCustomGLVideoView construct");
        mThread = new Thread(this);

        mThread.setPriority(Thread.MAX_PRIORITY);
        mThread.setName("YCustomGLVideoView");
        synchronized (mStartLock) {
            try {
                mThread.start();
                mStartLock.wait(500);
            } catch (Throwable e) {
                YMFLog.error(this, e.getMessage());
            }
        }
        YMFLog.info(this, "[Render]YCustomGLVideoView construct done Stack");
    }

    /**
     * Null until InitEGL has run on the render thread.
     */
    @Override
    public YYRenderFrameBuffer getRenderFrameBuffer() {
        return mFrameBuffer;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.CustomGLView;
    }

    /**
     * Always returns true; when the thread isn't ready the mode is dropped, not stored.
     */
    @Override
    public boolean setScaleMode(VideoConstant.ScaleMode scaleMode) {
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_SCALEMODE, scaleMode));
        }
        return true;
    }

    /**
     * Reads the value the render thread last applied, not one still queued.
     */
    @Override
    public VideoConstant.ScaleMode getScaleMode() {
        return mSurfaceScaleInfo.scaleMode;
    }

    @Override
    public void linkToStreamExt(long userGroupId, long streamId, int windowId) {
    }

    /**
     * windowId is ignored; this is plain unLinkFromStream.
     */
    @Override
    public void unLinkFromStreamExt(long userGroupId, long streamId, int windowId) {
        unLinkFromStream(userGroupId, streamId);
    }

    /**
     * windowId is ignored; it behaves like setScaleMode.
     */
    @Override
    public boolean setScaleModeEx(int windowId, VideoConstant.ScaleMode mode) {
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_SCALEMODE, mode));
        }
        return true;
    }

    @Override
    public VideoConstant.ScaleMode getScaleModeEx(int windowId) {
        return mSurfaceScaleInfo.scaleMode;
    }

    @Override
    public Bitmap getVideoScreenshotExt(int windowId) {
        return getVideoScreenshot();
    }

    /**
     * The message is posted inside the lock, so the render thread's notify cannot come before this
     * wait; after a 500 ms timeout, or if the thread isn't ready, isSuccess stays false and null
     * is returned.
     */
    @Override
    public Bitmap getVideoScreenshot() {
        ScreenShotInfo screenShotInfo = new ScreenShotInfo();
        screenShotInfo.isSuccess = false;
        if (mReady.get()) {
            synchronized (mScreenShotLock) {
                mHandler.sendMessage(mHandler.obtainMessage(MSG_GET_SCREENSHOT, screenShotInfo));
                try {
                    mScreenShotLock.wait(500);
                } catch (Throwable t) {
                    YMFLog.info(this, t.getMessage());
                }
            }
        }
        Bitmap bmp = null;
        if (screenShotInfo.isSuccess) {
            // The pixel data comes from the frame buffer as tightly packed RGB565, which is why
            // the bitmap uses that config.
            bmp = Bitmap.createBitmap(screenShotInfo.width, screenShotInfo.height, Bitmap.Config.RGB_565);
            bmp.copyPixelsFromBuffer(screenShotInfo.pixelBuffer);
        }
        YMFLog.info(this, "[Render]YCustomGLVideoView GetScreenShot isSuccess " + screenShotInfo.isSuccess + " width " + screenShotInfo.width + " height " + screenShotInfo.height);
        return bmp;
    }

    @Override
    public void setPlayListner(PlayNotify.PlayListner playListner) {
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_PLAYLISTENER, playListner));
        }
    }

    /**
     * Statistics are reported on the caller's thread at once, while the link itself happens later
     * on the render thread.
     */
    @Override
    public void linkToStream(long userGroupId, long streamId) {
        if (mReady.get()) {
            ViewLiveStatManager.getInstace().notifyEventTime(0, 3);
            StateMonitor.instance().NotifyAddView(streamId, 0, VideoConstant.ViewType.CUSTOM_GL_VIDEO_VIEW_HIGH, "YCustomGLVideoViewHighEGLExt");
            StreamInfo streamInfo = new StreamInfo();
            streamInfo.userGroupId = userGroupId;
            streamInfo.streamId = streamId;
            mHandler.sendMessage(mHandler.obtainMessage(MSG_LINKTOSTREAM, streamInfo));
        }
    }

    /**
     * The unlink is queued first and the monitors are told right after, before the render thread
     * may have processed it.
     */
    @Override
    public void unLinkFromStream(long userGroupId, long streamId) {
        if (mReady.get()) {
            StreamInfo streamInfo = new StreamInfo();
            streamInfo.userGroupId = userGroupId;
            streamInfo.streamId = streamId;
            mHandler.sendMessage(mHandler.obtainMessage(MSG_UNLINKTOSTREAM, streamInfo));
            StateMonitor.instance().NotifyRemoveView(streamId);
            ViewLiveStatManager.getInstace().notifyEventTime(4, 3);
        }
    }

    /**
     * Starts a new render thread only when none exists, that is, after a release that ran while
     * the thread was ready.
     */
    @Override
    public void init() {
        if (mThread == null) {
            InitThread();
        }
    }

    /**
     * The holder callback is removed first so no more surface messages are posted; the wait ends
     * when run has finished DeInitEGL, or after 500 ms, and mThread is cleared either way.
     */
    @Override
    public void release() {
        getHolder().removeCallback(this);

        if (mReady.get()) {
            synchronized (mQuitLock) {
                try {
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_QUIT));
                    mQuitLock.wait(500);
                    YMFLog.info(this, "[Render]YCustomGLVideoView Quit");
                } catch (Throwable e) {
                    YMFLog.error(this, "[Render]YCustomGLVideoView Quit throwable " + e.getMessage());
                }
            }
            mThread = null;
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * rotateAngle travels in arg1 and the orientation type in obj.
     */
    @Override
    public void setOrientation(OrientationType orientationType, int rotateAngle, boolean bZorderBottom) {
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ORIENTATION, rotateAngle, bZorderBottom ? 1 : 0, orientationType));
        }
    }

    @Override
    public void onParentSizeChanged(int width, int height) {

    }

    @Override
    public boolean isReleased() {
        // True only before the first InitThread or after a release that saw the thread ready.
        return mThread == null;
    }

    /**
     * Only boxes the timestamp into a message; all drawing happens on the render thread.
     */
    @Override
    public void OnVsyncArrived(long vsyncTimedNanos) {
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_VSYNC_ARRIVED, vsyncTimedNanos));
        }

    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
        if (mReady.get()) {
            // Every surface callback passes the holder's Surface as the message object so the
            // handler can act on it.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_REDRAWNEEDED, holder.getSurface()));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        YMFLog.info(TAG, "[Render]surface created");
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_CREATED, holder.getSurface()));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        YMFLog.info(TAG, "[Render]surface changed width height " + width + " " + height);
        if (mReady.get()) {
            // The new surface size travels in arg1 and arg2.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_CHANGED, width, height, holder.getSurface()));
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        YMFLog.info(TAG, "[Render]surface destroyed");
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_DESTROYED, holder.getSurface()));
        }
    }

    /**
     * Looper.prepare must come before the handler is made so it binds to this thread, and mReady
     * is set only after InitEGL so no message reaches uninitialised GL state; the finally block
     * frees EGL even if the loop throws, then wakes release.
     */
    @Override
    public void run() {
        try {
            Looper.prepare();
            mHandler = new RenderHandler(this);
            InitEGL();
            mReady.set(true);
            YMFLog.info(this, "[Render]YCustomGLVideoView construct done GLThread");
            synchronized (mStartLock) {
                mStartLock.notifyAll();
            }
            Looper.loop();
            mReady.set(false);
        } catch (Throwable t) {
            YMFLog.error(this, "[Render]YCustomGLVideoView end looper throwable " + t.getMessage());
        } finally {
            YMFLog.info(this, "[Render]YCustomGLVideoView end GLThread");
            try {
                DeInitEGL();
            } catch (Throwable t) {
                YMFLog.error(this, "[Render]YCustomGLVideoView DeInitEGL throwable " + t.getMessage());
            }
            synchronized (mQuitLock) {
                mQuitLock.notifyAll();
            }
        }
    }

    /**
     * Holds the view weakly so queued messages don't keep it alive; messages arriving after it is
     * collected are logged and dropped.
     */
    private static class RenderHandler extends Handler {
        private WeakReference<YCustomGLVideoViewHighEGLExt> mWeakWay;

        public RenderHandler(YCustomGLVideoViewHighEGLExt streamDecodeWay) {
            super();
            mWeakWay = new WeakReference<YCustomGLVideoViewHighEGLExt>(streamDecodeWay);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == MSG_QUIT) {
                final Looper loop = Looper.myLooper();
                if (loop != null) {
                    // Quitting also clears every pending message, so a queued screenshot request
                    // is discarded and its caller times out.
                    loop.quit();
                    removeCallbacksAndMessages(null);
                }

            } else {
                YCustomGLVideoViewHighEGLExt hardDecodeWay = mWeakWay.get();
                if (hardDecodeWay == null) {
                    YMFLog.warn(TAG, "[Render]YCustomGLVideoView RenderHandler.handleMessage: hardDecodeWay is null");
                    return;
                }
                switch (what) {
                    case MSG_SURFACE_REDRAWNEEDED:
                        hardDecodeWay.handleSurfaceRedrawNeeded((Surface) msg.obj);
                        break;
                    case MSG_SURFACE_CREATED:
                        hardDecodeWay.handleSurfaceCreated((Surface) msg.obj);
                        break;
                    case MSG_SURFACE_CHANGED:
                        hardDecodeWay.handleSurfaceChanged((Surface) msg.obj, msg.arg1, msg.arg2);
                        break;
                    case MSG_SURFACE_DESTROYED:
                        hardDecodeWay.handleSurfaceDestroyed((Surface) msg.obj);
                        break;
                    case MSG_SET_SCALEMODE:
                        hardDecodeWay.handleSetScaleMode((VideoConstant.ScaleMode) msg.obj);
                        break;
                    case MSG_GET_SCREENSHOT:
                        hardDecodeWay.handleGetScreenShot((ScreenShotInfo) msg.obj);
                        break;
                    case MSG_SET_PLAYLISTENER:
                        hardDecodeWay.handleSetPlayListner((PlayNotify.PlayListner) msg.obj);
                        break;
                    case MSG_LINKTOSTREAM:
                        StreamInfo streamInfo1 = (StreamInfo) msg.obj;
                        hardDecodeWay.handleLinktoStream(streamInfo1.userGroupId, streamInfo1.streamId);
                        break;
                    case MSG_UNLINKTOSTREAM:
                        StreamInfo streamInfo2 = (StreamInfo) msg.obj;
                        hardDecodeWay.handleUnlinktoStream(streamInfo2.userGroupId, streamInfo2.streamId);
                        break;
                    case MSG_SET_ORIENTATION:
                        hardDecodeWay.handleSetOrientation(msg.arg1, (OrientationType) msg.obj);
                        break;
                    case MSG_VSYNC_ARRIVED:
                        hardDecodeWay.handleOnVsyncArrived((Long) msg.obj);
                        break;
                }
            }
        }

    }

    /**
     * Filled on the render thread and read by the caller once the wait on mScreenShotLock ends.
     */
    private static class ScreenShotInfo {
        public boolean isSuccess;
        public int width;
        public int height;
        public Buffer pixelBuffer;

    }

    private static class StreamInfo {
        public long userGroupId;
        public long streamId;
    }

    /**
     * The new entry is added before the check, so the list is never empty there; for example, with
     * the oldest pts 1000, a new pts of 1500 gives a gap of 500 and flushes the whole batch, the
     * new entry included.
     */
    private void onVideoRenderNotify(long userGroupId, long streamId, long pts, long ts) {
        if (mVideoRenderNotifys != null) {
            mVideoRenderNotifys.add(new VideoRenderNotify(userGroupId, streamId, pts, ts));
            Iterator<VideoRenderNotify> iter = mVideoRenderNotifys.iterator();

            if (iter.hasNext()) {
                VideoRenderNotify firstElem = iter.next();
                long ptsGap = pts - firstElem.mPts;

                if (ptsGap >= kNotifyTimeGap || mVideoRenderNotifys.size() >= kNofifySizeGap) {
                    YYVideoLibMgr.instance().onVideoRenderNotify(mVideoRenderNotifys);
                    mVideoRenderNotifys.clear();
                }
            }
        }
    }

    /**
     * Vsync count over about six seconds; because vsyncT starts at 0, the first vsync logs at
     * once.
     */
    long vsyncT = 0;
    long vsyncCnt = 0;

    public void handleOnVsyncArrived(long vsyncTimedNanos) {
        vsyncCnt ++;
        long timeMs = System.currentTimeMillis();
        if (timeMs - vsyncT > 6000) {
            vsyncT = timeMs;
            YMFLog.debug(this, "[Render]YCustomGLVideoView vsync count in 6 seconds " + vsyncCnt);
            vsyncCnt = 0;
        }
        handleVsync(vsyncTimedNanos);
    }

    /**
     * Runs on each vsync: uploads and draws only when the buffer reports a new frame and returns
     * data; with data but no new frame nothing is drawn or swapped, and a null frame is counted as
     * a failure.
     */
    private void handleVsync(long frameTimeNanos) {

        if (mStopRender) {
            YMFLog.error(this,"YCustomGLVideoViewHighEGL Render stopped ...");
            return;
        }

        boolean frameChanged = mFrameBuffer.hasFrame();
        Buffer frame = mFrameBuffer.getFrame();
        int frameDecodePts = mFrameBuffer.getCurFramePts();
        mFrameBuffer.getInputTime();

        if (frame != null && frameChanged) {
            StateMonitor.NotifyPts(mStreamId, frameDecodePts);
            ViewLiveStatManager.getInstace().reportFrameEvent(0);
            // Post-increment makes this log on the 1st frame and every 500th after, with the count
            // already bumped, so 1, 501, 1001.
            if (mVideoDataCnt++ % VIDEO_DATA_LOG == 0) {
                YMFLog.info(this, "[Decoder]YCustomGLVideoView handleVsync frame count " + mVideoDataCnt);
            }

            // Set in the same call that draws the first frame, so the first-frame cost logged
            // below covers only that frame's upload and draw.
            if (!mFirstFrameRendered) {
                mFirstFrameTs = System.currentTimeMillis();
            }

            onVideoRenderNotify(mUserGroupId, mStreamId, (long) frameDecodePts, TimeUtil.getTickCountLong());

            // The visible pixel width and the stride width are tracked separately so that a stride
            // change alone also rebuilds the crop. updateDisplayRegion resets mTransform from the new
            // source transform and adds any rotation on top of it.
            if (mImageWidth != mFrameBuffer.getPixWidth() || mImageHeight != mFrameBuffer.getHeight() || mImageStrideWidth != mFrameBuffer.getWidth()) {
                mImageWidth = mFrameBuffer.getPixWidth();
                mImageHeight = mFrameBuffer.getHeight();
                mImageStrideWidth = mFrameBuffer.getWidth();
                mSrcTransform = calcSrcTransform(mImageWidth, mImageHeight, mImageStrideWidth, mImageHeight);
                mVideoSizes.mVideoWidth = mImageWidth;
                mVideoSizes.mVideoHeight = mImageHeight;
                updateDisplayRegion();
            }

            // mVideoDataCnt was already incremented above, so 1 means this is the first frame
            // drawn.
            if (mVideoDataCnt == 1) {
                ViewLiveStatManager.getInstace().notifyEventTime(2, 3, new ViewLiveStatManager.StatVideoHeaderInfo(mImageStrideWidth, mImageHeight));
            }

            // The three planes share one Buffer: each position call moves it to a plane's offset
            // right before that plane is read, so these steps must stay in order.
            loadDataToTexture(mYChannel, frame.position(mFrameBuffer.getOffsetY()), mFrameBuffer.getWidthY(), mFrameBuffer.getHeightY());
            loadDataToTexture(mUChannel, frame.position(mFrameBuffer.getOffsetU()), mFrameBuffer.getWidthUV(), mFrameBuffer.getHeightUV());
            loadDataToTexture(mVChannel, frame.position(mFrameBuffer.getOffsetV()), mFrameBuffer.getWidthUV(), mFrameBuffer.getHeightUV());
            mIsImageLoaded = true;

            // The frame is marked rendered only after drawing so the buffer keeps it until it is
            // on screen.
            drawCurrentFrame();
            mFrameBuffer.setFrameRendered();
            ViewLiveStatManager.getInstace().reportFrameEvent(1);
            if (mVideoDataCnt == 1) {
                ViewLiveStatManager.getInstace().notifyEventTime(3, 3);
            }
            long curTs = System.currentTimeMillis();
            if (mSmoothnessCounter.RenderOneFrame(curTs)) {
                double coefficientOfVariation = mSmoothnessCounter.ComputeCoefficientOfVariationAndReset();
                YYVideoLibMgr.instance().onCoefficientOfVariationOfRenderInterval(mUserGroupId, mStreamId, mSmoothnessCounter.GetIntervalMilliTs(), coefficientOfVariation);
            }
            // Counted before the first-frame report, so that report sees 0 on the first frame.
            mFrames++;
            if (!mFirstFrameRendered) {
                YMFLog.info(this, "[Decoder][fastVideo]YCustomGLVideoViewHighEGL handleVsync notify first frame out, cost = " + (curTs - mFirstFrameTs));
                YYVideoLibMgr.instance().onFirstFrameRenderNotify(mUserGroupId, mStreamId, curTs, (curTs - mFirstFrameTs), mFrames);
                StateMonitor.instance().NotifyFirstFrameRendered(mStreamId);
                mFirstFrameRendered = true;
            }

            // renderrate
            mRenderCnt += 1;
            // The first frame only starts the window; the count is reported once 1000 or more
            // ticks have passed, then restarts.
            mCurTime = TimeUtil.getTickCountLong();
            if (mLastTime == 0) {
                mLastTime = mCurTime;
            }
            if (mCurTime - mLastTime >= 1000) {
                StateMonitor.instance().NotifyRenderFrameRate(mStreamId, mRenderCnt);
                mLastTime = mCurTime;
                mRenderCnt = 0;
            }
        } else if (frame == null) {
            ViewLiveStatManager.getInstace().reportDecError(0);
            if (mRenderFailCnt ++%VIDEO_DATA_LOG == 0) {
                YMFLog.info(this,"[Decoder]YCustomGLVideoView handleVsync failed, frameChanged:" + frameChanged +", count " + mRenderFailCnt);
            }
        }
    }

    /**
     * Allocates storage with glTexImage2D only when the plane size differs from the texture's, and
     * otherwise replaces pixels in place; the -1 sizes of a new TexturePack force allocation on
     * the first upload, and data is read from the buffer's current position.
     */
    private void loadDataToTexture(TexturePack texturePack, Buffer yBuffer, int widthY, int heightY) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texturePack.textureId);
        if (texturePack.width != widthY || texturePack.height != heightY) {
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE,
                    widthY, heightY,
                    0,
                    GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE,
                    yBuffer);
            texturePack.height = heightY;
            texturePack.width = widthY;
        } else {
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, widthY, heightY, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, yBuffer);
        }
    }

    /**
     * Built as scale × rotate × translate, it maps texture coordinate (u, v) to (u·sx, (1−v)·sy),
     * which flips rows and keeps only the visible part; for a visible width of 1280 in a stride of
     * 1344, sx = 1279/1344 ≈ 0.952, and the −1 trims the last column so padding is not sampled.
     */
    private float[] calcSrcTransform(int visableWidth, int visableHeight, int frameWidth, int frameHeight) {
        float[] srcTransform = {
                1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f};

        float sx = (visableWidth - 1) * 1.0f / frameWidth;
        float sy = (visableHeight - 1) * 1.0f / frameHeight;
        Matrix.scaleM(srcTransform, 0, sx, sy, 1.0f);
        Matrix.rotateM(srcTransform, 0, 180, 1.0f, 0.0f, 0.0f);
        Matrix.translateM(srcTransform, 0, 0.0f, -1.0f, 0.0f);
        return srcTransform;
    }

    /**
     * Needs both a window surface and uploaded textures; otherwise it does nothing. A throw during
     * drawing releases the lock first, then treats the surface as lost, which also stops vsync
     * delivery until the next surfaceCreated.
     */
    private void drawCurrentFrame() {
        mSurfaceDestoryedLock.lock();
        if (mVideoWindowSurface != null && mIsImageLoaded) {
            try {
                if (mPlayNotify != null) {
                    mPlayNotify.DrawNotify();
                }

                if (mVideoInfoCallback != null) {
                    mVideoInfoCallback.onUpdatePts(mStreamId, mFrameBuffer.getCurFramePts());
                }

                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

                // The viewport is the fitted region from updateDisplayRegion, so bars outside it
                // stay the cleared black.
                GLES20.glViewport(mVideoSizes.mViewX, mVideoSizes.mViewY, mVideoSizes.mViewWidth, mVideoSizes.mViewHeight);

                if (!mIsVrStream) {
                    mVideoScreen.drawFrame(mYChannel.textureId, mUChannel.textureId, mVChannel.textureId, mTransform);
                } else {
                    mVRLibrary.drawFrame(-1, mTransform, mYChannel.textureId, mUChannel.textureId, mVChannel.textureId);
                }

                mVideoWindowSurface.swapBuffers();
            } catch (Throwable t) {
                YMFLog.error(this, t.getMessage());
                mSurfaceDestoryedLock.unlock();

                // drop the window surface after a failed draw
                handleSurfaceDestroyed(mSurfaceScaleInfo.surface);
                return;
            }
        }
        mSurfaceDestoryedLock.unlock();
    }

    /**
     * The offscreen surface is made current first because the program, VR library and textures
     * need a current context before any window exists; the first mSrcTransform only flips rows, as
     * the crop needs a frame size.
     */
    private void InitEGL() {
        mEglCore = new EglCore();
        mEnvSurface = mEglCore.createOffscreenSurface(320, 240);
        mEglCore.makeCurrent(mEnvSurface);
        mVideoScreen = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_YUV));
        mVRLibrary = new VRLibrary(getContext());
        mVRLibrary.initLibrary(false);

        mSrcTransform = new float[]{
                1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f};

        Matrix.rotateM(mSrcTransform, 0, 180, 1.0f, 0.0f, 0.0f);
        Matrix.translateM(mSrcTransform, 0, 0.0f, -1.0f, 0.0f);

        mTransform = new float[16];
        System.arraycopy(mSrcTransform, 0, mTransform, 0, 16);

        mYChannel = new TexturePack();
        mYChannel.textureId = genTexture();

        mUChannel = new TexturePack();
        mUChannel.textureId = genTexture();

        mVChannel = new TexturePack();
        mVChannel.textureId = genTexture();

        // The frame buffer is made here, on the render thread, so it is null until start-up has
        // finished.
        mFrameBuffer = new YYRenderFrameBuffer(true);
        mPlayNotify = new PlayNotify();
        mPlayNotify.Init();

        mVideoRenderNotifys.clear();
    }

    /**
     * Returns a new texture ID left bound to GL_TEXTURE_2D, with linear filtering and edge
     * clamping set.
     */
    private int genTexture() {
        int[] texts = new int[1];
        //  generate one texture and bind it as a 2D texture.
        GLES20.glGenTextures(1, texts, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texts[0]);
        // Linear filtering, no mip-mapping.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamp to edge.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return texts[0];
    }

    /**
     * Resets the ID and sizes to -1, so a second call does nothing.
     */
    private void releaseTexture(TexturePack texturePack) {
        if (texturePack.textureId >= 0) {
            int[] texts = new int[1];
            texts[0] = texturePack.textureId;
            GLES20.glDeleteTextures(1, texts, 0);
            texturePack.textureId = -1;
            texturePack.width = -1;
            texturePack.height = -1;
        }
    }

    /**
     * Vsync is unregistered first so no new frames are posted during teardown; the window surface
     * goes before the offscreen one, the context is made non-current before the offscreen surface
     * is freed, and EglCore is released last, outside the lock.
     */
    private void DeInitEGL() {
        YMFLog.info(this, "[Render]YCustomGLVideoView DeInitEGL");
        VsyncRelay.getInstance().UnRegisterVsyncNotifier(this);

        mSurfaceDestoryedLock.lock();

        if (mFrameBuffer != null) {
            mFrameBuffer.release();
        }

        if (mPlayNotify != null) {
            mPlayNotify.Release();
            mPlayNotify = null;
        }

        if (mSurfaceScaleInfo != null) {
            mSurfaceScaleInfo.videoView = null;
            mSurfaceScaleInfo.surface = null;
            mSurfaceScaleInfo = null;
        }

        if (mYChannel != null) {
            releaseTexture(mYChannel);
        }

        if (mUChannel != null) {
            releaseTexture(mUChannel);
        }

        if (mVChannel != null) {
            releaseTexture(mVChannel);
        }

        if (mVideoScreen != null) {
            mVideoScreen.release(true);
            mVideoScreen = null;
        }

        if (mVRLibrary != null) {
            mVRLibrary.destroyLibrary();
        }

        if (mVideoWindowSurface != null) {
            mVideoWindowSurface.release();
            mVideoWindowSurface = null;
        }

        if (mEnvSurface != null) {
            mEglCore.makeNothingCurrent();
            mEglCore.releaseSurface(mEnvSurface);
            mEnvSurface = null;
        }

        mSurfaceDestoryedLock.unlock();

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    /**
     * Rotation is applied when the orientation is Force, or Auto with video and surface of
     * opposite shape; for example, 720x1280 video on a 1920x1080 surface with rotateAngle 90 is
     * fitted as 1280x720 and rotated about the texture centre (0.5, 0.5). Otherwise mTransform is
     * reset to mSrcTransform and the angle is ignored.
     */
    private void updateDisplayRegion() {
        if (mSurfaceScaleInfo != null) {
            VideoSizeUtils.Size viewSize;
            if ((mSurfaceScaleInfo.orientationType == OrientationType.Force) ||
                    (mSurfaceScaleInfo.orientationType == OrientationType.Auto &&
                            ((mVideoSizes.mVideoWidth < mVideoSizes.mVideoHeight) != (mVideoSizes.mVideoSurfaceWidth < mVideoSizes.mVideoSurfaceHeight)))) {
                if (mSurfaceScaleInfo.rotateAngle == 0 || mSurfaceScaleInfo.rotateAngle == 180) {
                    viewSize = VideoSizeUtils.CalcFitSize(mVideoSizes.mVideoWidth, mVideoSizes.mVideoHeight, mVideoSizes.mVideoSurfaceWidth, mVideoSizes.mVideoSurfaceHeight, mSurfaceScaleInfo.scaleMode);
                } else {
                    viewSize = VideoSizeUtils.CalcFitSize(mVideoSizes.mVideoHeight, mVideoSizes.mVideoWidth, mVideoSizes.mVideoSurfaceWidth, mVideoSizes.mVideoSurfaceHeight, mSurfaceScaleInfo.scaleMode);
                }
                // Writes mSrcTransform times the translation into mTransform, so the rotation
                // always starts from the base matrix and never builds on a previous rotation.
                Matrix.translateM(mTransform, 0, mSrcTransform, 0, 0.5f, 0.5f, 0.0f);
                Matrix.rotateM(mTransform, 0, mSurfaceScaleInfo.rotateAngle, 0.0f, 0.0f, 1.0f);
                Matrix.translateM(mTransform, 0, -0.5f, -0.5f, 0.0f);
            } else {
                System.arraycopy(mSrcTransform, 0, mTransform, 0, 16);
                viewSize = VideoSizeUtils.CalcFitSize(mVideoSizes.mVideoWidth, mVideoSizes.mVideoHeight, mVideoSizes.mVideoSurfaceWidth, mVideoSizes.mVideoSurfaceHeight, mSurfaceScaleInfo.scaleMode);
            }
            mVideoSizes.mViewX = viewSize.x;
            mVideoSizes.mViewY = viewSize.y;
            mVideoSizes.mViewWidth = viewSize.width;
            mVideoSizes.mViewHeight = viewSize.height;
        }
    }

    /**
     * Draws again from the textures already uploaded; no new frame is fetched.
     */
    private void handleSurfaceRedrawNeeded(Surface surface) {
        drawCurrentFrame();
    }

    /**
     * The offscreen surface is made current before the old window surface is freed so the context
     * is never current on a freed surface; vsync is registered only after the new surface is set
     * up.
     */
    private void handleSurfaceCreated(Surface surface) {
        // 释放旧的窗口 surface，并为新的 Surface 创建窗口 surface
        mSurfaceDestoryedLock.lock();
        if (mVideoWindowSurface != null) {
            mEglCore.makeCurrent(mEnvSurface);
            mVideoWindowSurface.release();
            mVideoWindowSurface = null;
        }
        try {
            mSurfaceScaleInfo.surface = surface;
            mVideoWindowSurface = new WindowSurface(mEglCore, mSurfaceScaleInfo.surface, false);
            mVideoWindowSurface.makeCurrent();
        } catch (Throwable t) {
            YMFLog.error(this, "[Render]YCustomGLVideoView handleSurfaceCreated throwable " + t.getMessage());
        }
        mSurfaceDestoryedLock.unlock();

        mSmoothnessCounter.ResetToInitialState();
        VsyncRelay.getInstance().RegisterVsyncNotifier(this);
    }

    /**
     * Stores the new surface size, which updateDisplayRegion needs, and redraws at once at the new
     * viewport.
     */
    private void handleSurfaceChanged(Surface surface, int width, int height) {
        mVideoSizes.mVideoSurfaceWidth = width;
        mVideoSizes.mVideoSurfaceHeight = height;
        if (mVRLibrary != null) {
            mVRLibrary.updateViewport(mVideoSizes.mVideoSurfaceWidth, mVideoSizes.mVideoSurfaceHeight);
        }
        updateDisplayRegion();
        drawCurrentFrame();
    }

    /**
     * Vsync is unregistered before the surface is freed; vsync messages already queued still
     * arrive, but drawCurrentFrame skips them as the window surface is null.
     */
    private void handleSurfaceDestroyed(Surface surface) {
        VsyncRelay.getInstance().UnRegisterVsyncNotifier(this);
        mSurfaceDestoryedLock.lock();
        // 销毁窗口 EGL surface，切回离屏 surface
        if (mVideoWindowSurface != null) {
            mEglCore.makeCurrent(mEnvSurface);
            mVideoWindowSurface.release();
            mVideoWindowSurface = null;
        }

        if (mSurfaceScaleInfo != null) {
            mSurfaceScaleInfo.videoView = null;
            mSurfaceScaleInfo.surface = null;
        }

        mSurfaceDestoryedLock.unlock();

        synchronized (mSurfaceDestroyLock) {
            mSurfaceDestroyLock.notifyAll();
        }
    }

    /**
     * Applies the new mode to the viewport and redraws the current frame at once.
     */
    private void handleSetScaleMode(VideoConstant.ScaleMode scaleMode) {
        mSurfaceScaleInfo.scaleMode = scaleMode;
        updateDisplayRegion();
        drawCurrentFrame();
    }

    /**
     * The picture is taken from the frame buffer as RGB565, not read back from GL; the lock is
     * notified even on failure so the caller wakes early with isSuccess false.
     */
    private void handleGetScreenShot(ScreenShotInfo screenShotInfo) {
        try {
            screenShotInfo.isSuccess = false;
            YYRenderFrameBuffer.RGB565ImageWithNoPadding screenSetImage = new YYRenderFrameBuffer.RGB565ImageWithNoPadding();
            if (mFrameBuffer.GetCurrentPictureDataRGB565(screenSetImage)) {
                screenShotInfo.height = screenSetImage.mHeight;
                screenShotInfo.width = screenSetImage.mWidth;
                screenShotInfo.pixelBuffer = ByteBuffer.wrap(screenSetImage.mData);
                screenShotInfo.isSuccess = true;
            }
        } catch (Throwable t) {
            YMFLog.error(this, "[Render]YCustomGLVideoView handleGetScreenShot throwable " + t.getMessage());
        }

        synchronized (mScreenShotLock) {
            mScreenShotLock.notifyAll();
        }
    }

    private void handleSetPlayListner(PlayNotify.PlayListner playListener) {
        mPlayNotify.setPlayListner(playListener);
    }

    /**
     * The ids are kept for the pts, first-frame and smoothness reports; EndPlay(false) runs before
     * setVideoIds is given the new ids.
     */
    private void handleLinktoStream(long userGroupId, long streamId) {
        mUserGroupId = userGroupId;
        mStreamId = streamId;
        mFrameBuffer.linkToStream(userGroupId, streamId);
        mPlayNotify.EndPlay(false);
        mPlayNotify.setVideoIds(userGroupId, streamId);
    }

    /**
     * Clears the monitor's pts for the stream before the frame buffer unlinks.
     */
    private void handleUnlinktoStream(long userGroupId, long streamId) {
        StateMonitor.NotifyClearPts(streamId);
        mFrameBuffer.unLinkFromStream(userGroupId, streamId);
        if (mPlayNotify != null) {
            mPlayNotify.EndPlay(true);
        }
    }

    /**
     * Stores the angle and type, then recomputes the matrix and viewport and redraws.
     */
    private void handleSetOrientation(int rotateAngle, OrientationType orientationType) {
        mSurfaceScaleInfo.rotateAngle = rotateAngle;
        mSurfaceScaleInfo.orientationType = orientationType;
        updateDisplayRegion();
        drawCurrentFrame();
    }

    /**
     * A textureId of -1 means no texture; a width or height of -1 means storage not yet allocated.
     */
    private static class TexturePack {
        public int textureId = -1;
        public int width = -1;
        public int height = -1;
    }

    /**
     * Per-surface state read by updateDisplayRegion and the surface handlers; it is set to null in
     * DeInitEGL.
     */
    private static class SurfaceScaleInfo {
        public Surface surface;
        public View videoView;
        public int width = 64;
        public int height = 64;
        public int parentWidth = 64;
        public int parentHeight = 64;
        public int rotateAngle = 0;
        public OrientationType orientationType = OrientationType.Normal;
        public VideoConstant.ScaleMode scaleMode = VideoConstant.ScaleMode.AspectFit;
    }

    /**
     * Set on the caller's thread and read on each draw, where it gets the current frame's pts.
     */
    public void setVideoInfoCallback(IVideoInfoCallback videoInfoCallback) {
        mVideoInfoCallback = videoInfoCallback;
    }
}
