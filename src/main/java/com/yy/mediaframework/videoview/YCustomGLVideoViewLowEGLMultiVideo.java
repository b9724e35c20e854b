/*
 * Renders several YUV video streams as tiles inside one SurfaceView, with an optional background
 * bitmap behind them, all drawn on a dedicated looper thread that owns the EGL context. Public
 * methods and SurfaceHolder callbacks only post messages to RenderHandler, so every GL call,
 * texture upload and frame-buffer access happens on that one thread. Each vsync from VsyncRelay is
 * forwarded the same way, and every second vsync clears the window and draws the background. It
 * then uploads each linked tile's Y, U and V planes into three textures shared by all tiles, draws
 * the tile into its own viewport and swaps once. Screenshot and release calls block the caller for
 * at most 500 ms while the GL thread fills a request object or tears down EGL. Messages are posted
 * only once mReady is true, so calls made before the thread finishes InitEGL, or after its looper
 * quits, are dropped.
 */
package com.yy.mediaframework.videoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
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
import com.yy.mediaframework.glesunder43.EglCore;
import com.yy.mediaframework.glesunder43.FullFrameRect;
import com.yy.mediaframework.glesunder43.Texture2dProgram;
import com.yy.mediaframework.glesunder43.WindowSurface;
import com.yy.mediaframework.render.VideoRenderNotify;
import com.yy.mediaframework.render.YYRenderFrameBuffer;
import com.yy.mediaframework.utils.GLUtil;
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

import javax.microedition.khronos.egl.EGLSurface;

/**
 * Each tile index from 0 to mTotalVideoCnt - 1 has its own frame buffer, stream ids, draw
 * position, scale settings and counters, held in parallel arrays that the constructors allocate to
 * the same length.
 */
public class YCustomGLVideoViewLowEGLMultiVideo extends SurfaceView implements Runnable, VsyncRelay.VsyncNotifier,
        SurfaceHolder.Callback2, YSpVideoView {
    private static final String TAG = "YCustomGLVideoViewLowEGLMultiVideo";
    /**
     * Throttles frame and failure logs so that only one line in every 500 calls is written per
     * tile.
     */
    private final static int VIDEO_DATA_LOG = 500;

    /**
     * mThread runs run() and is set to null by release(); isReleased() and init() both test it for
     * null.
     */
    private Thread mThread;
    /**
     * Created inside run() after Looper.prepare(), so it is bound to the GL thread's looper; it is
     * usable only once mReady is true.
     */
    private RenderHandler mHandler;

    /**
     * Message codes for RenderHandler, each handled by one handleXxx method that runs on the GL
     * thread.
     */
    private static final int MSG_QUIT = 0;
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
    private static final int MSG_LINKTOSTREAMEXT = 12;
    private static final int MSG_UNLINKTOSTREAMEXT = 13;
    private static final int MSG_SET_SCALEMODEEXT = 14;
    private static final int MSG_GET_SCREENSHOTEXT = 15;

    /**
     * Set true on the GL thread after InitEGL succeeds and false after its looper exits; every
     * posting method checks it, so nothing is queued to a handler that does not exist yet or has
     * stopped.
     */
    private AtomicBoolean mReady = new AtomicBoolean(false);
    /**
     * mStartLock carries the start-up handshake, mQuitLock the release handshake and
     * mScreenShotLock the screenshot request and reply; a caller waits on each one and the GL
     * thread notifies it.
     */
    private final Object mStartLock = new Object();
    private final Object mQuitLock = new Object();
    private final Object mScreenShotLock = new Object();
    private final Object mSurfaceDestroyLock = new Object();

    /**
     * Window surface for the current Surface; null while there is no surface, and both
     * drawCurrentFrame and the swap skip their work while it is null.
     */
    private WindowSurface mVideoWindowSurface;
    /**
     * mVideoScreen draws YUV tiles with the three channel textures, and mBackgroundScreen draws
     * the background bitmap as one RGB texture.
     */
    private FullFrameRect mVideoScreen;
    private FullFrameRect mBackgroundScreen;
    private VRLibrary mVRLibrary;
    private PlayNotify mPlayNotify;
    // All YMultiVideo share the same mIsImageLoaded and mIsVrStream
    private boolean mIsImageLoaded = false;
    /**
     * mIsImageLoaded is set after the first upload by any tile, and drawCurrentFrame draws nothing
     * until then.
     */
    private boolean mIsVrStream = false;

    /**
     * Indexed by tile; a stream id of -1 marks an unlinked tile that handleOnVsyncArrived skips,
     * while 0 is the initial value and makes the screenshot paths return a black bitmap.
     */
    private long[] mUserGroupId;
    private long[] mStreamId;
    /**
     * originBackGroundPosition keeps the caller's top-left-origin layout, and handleSurfaceChanged
     * derives the GL bottom-left-origin y of mBackGroundPosition from it.
     */
    private VideoPosition mBackGroundPosition;
    private VideoPosition originBackGroundPosition;
    /**
     * Only the grid constructor sets the row and column counts; updateVideoPosition divides by
     * both.
     */
    private int mRowCnt = 0;
    private int mColCnt = 0;
    private int mTotalVideoCnt = 0;
    /**
     * The background texture id stays -1 until InitEGL creates it from the bitmap, and it is drawn
     * and deleted only while it is greater than 0.
     */
    private int mBackGroundTexture = -1;
    private Bitmap mBackGroundBitmap = null;

    /**
     * Small offscreen surface that keeps the EGL context current when no window surface exists,
     * such as during InitEGL and while a window surface is being released.
     */
    private EGLSurface mEnvSurface;
    private EglCore mEglCore;

    /**
     * One counter is shared by all tiles, so render intervals from every stream feed the same
     * statistic, which is reported under whichever tile completes the interval.
     */
    private SmoothnessCounter mSmoothnessCounter = new SmoothnessCounter(5000);
    /**
     * onVideoRenderNotify flushes its batch once the new pts is at least 500 past the first queued
     * pts, or once 15 entries are queued.
     */
    static final long kNotifyTimeGap = 500;
    static final int kNofifySizeGap = 15;
    /**
     * Render notifications waiting to be sent; they are added and cleared only on the GL thread.
     */
    private ArrayList<VideoRenderNotify> mVideoRenderNotifys = new ArrayList<VideoRenderNotify>();

    /**
     * A width and height of -1 force the next loadDataToTexture to allocate storage with
     * glTexImage2D instead of updating in place.
     */
    private static class TexturePack{
        public int textureId = -1;
        public int width = -1;
        public int height = -1;
    }

    /**
     * The three plane textures are shared by every tile, so each tile re-uploads its planes just
     * before it is drawn within the same vsync.
     */
    private TexturePack mYChannel;
    private TexturePack mUChannel;
    private TexturePack mVChannel;

    private boolean mStopRender = false;

    @Override
    public void stopRender() {
        this.mStopRender = true;
    }


    /**
     * mSrcTransform maps texture coordinates for the current frame, with the crop and the vertical
     * flip; mTransform is the matrix handed to the draw calls and is rebuilt from mSrcTransform
     * for each tile.
     */
    private float[] mTransform;
    private float[] mSrcTransform;

    /**
     * Per-tile last-seen frame geometry; mImageWidth is the visible pixel width and
     * mImageStrideWidth the buffer row width, so they differ when rows are padded.
     */
    private int[] mImageWidth;
    private int[] mImageHeight;
    private long[] mVideoDataCnt;
    private int[] mRenderCnt;
    private long[] mRenderFailCnt;
    private boolean[] mFirstFrameRendered;
    private long[] mFirstFrameTs;
    private int[] mFrames;
    private long[] mCurTime;
    private long[] mLastTime;
    private int[] mImageStrideWidth;

    private IVideoInfoCallback mVideoInfoCallback = null;

    /**
     * Written by the GL thread and read by the waiting caller after mScreenShotLock is notified;
     * isSuccess is set last, so a caller that timed out sees false.
     */
    private static class ScreenShotInfo {
        public int width;
        public int height;
        public Buffer pixelBuffer;
        public boolean isSuccess;
        public int videoIndex;
    }

    /**
     * Message payload carrying a link or unlink request to the GL thread, with the tile index.
     */
    private static class StreamInfo {
        public long streamId;
        public long userGroupId;
        public int videoIndex;
    }

    /**
     * Message payload for a per-tile scale mode change; handleSetScaleModeEx checks the index
     * again on the GL thread.
     */
    public class ScaleModeEx {
        public VideoConstant.ScaleMode scaleMode;
        public int videoIndex;
    }

    /**
     * Per-tile display settings; the 64 defaults are used until real values are written, and
     * updateDisplayRegion reads orientationType, rotateAngle and scaleMode.
     */
    private static class SurfaceScaleInfo {
        public View videoView;
        public Surface surface;
        public int width = 64;
        public int height = 64;
        public int parentWidth = 64;
        public int parentHeight = 64;
        public int rotateAngle = 0;
        public YSpVideoView.OrientationType orientationType = YSpVideoView.OrientationType.Normal;
        public VideoConstant.ScaleMode scaleMode = VideoConstant.ScaleMode.AspectFit;
    }

    /**
     * mDrawPosition holds the GL viewport of each tile, while originposition keeps the layout as
     * given, with its top-left origin, for recomputing after a surface change.
     */
    private SurfaceScaleInfo[] mSurfaceScaleInfo;
    private VideoEntities.VideoSizes[] mVideoSizes;
    private VideoPosition[] mDrawPosition;
    private VideoPosition[] originposition;
    private YYRenderFrameBuffer[] mFrameBuffer;

    /**
     * Grid layout constructor: builds rows times columns tiles, for example 2 by 3 gives 6, and
     * leaves every position at a default VideoPosition until updateVideoPosition or
     * handleSurfaceChanged fills it.
     */
    public YCustomGLVideoViewLowEGLMultiVideo(Context context, int row_count, int col_count, Bitmap bitmap) {
        super(context);
        this.mRowCnt = row_count;
        this.mColCnt = col_count;
        mTotalVideoCnt = mRowCnt * mColCnt;
        mDrawPosition = new VideoPosition[this.mTotalVideoCnt];
        mFrameBuffer = new YYRenderFrameBuffer[this.mTotalVideoCnt];
        originposition = new VideoPosition[this.mTotalVideoCnt];
        mVideoSizes = new VideoEntities.VideoSizes[this.mTotalVideoCnt];
        mSurfaceScaleInfo = new SurfaceScaleInfo[this.mTotalVideoCnt];
        mImageWidth = new int[this.mTotalVideoCnt];
        mImageHeight = new int[this.mTotalVideoCnt];
        mImageStrideWidth = new int[this.mTotalVideoCnt];

        mYChannel = new TexturePack();
        mUChannel = new TexturePack();
        mVChannel = new TexturePack();


        mVideoDataCnt = new long[this.mTotalVideoCnt];
        mRenderCnt = new int[this.mTotalVideoCnt];
        mRenderFailCnt = new long[this.mTotalVideoCnt];
        mFirstFrameRendered = new boolean[this.mTotalVideoCnt];
        mFirstFrameTs = new long[this.mTotalVideoCnt];
        mFrames = new int[this.mTotalVideoCnt];

        mRenderCnt = new int[this.mTotalVideoCnt];
        mCurTime = new long[this.mTotalVideoCnt];
        mLastTime = new long[this.mTotalVideoCnt];


        // Each tile gets its own frame buffer and a first-frame timestamp of -1, and its counters
        // start at zero.
        for (int i = 0; i < this.mTotalVideoCnt; i++) {
            mDrawPosition[i] = new VideoPosition();
            originposition[i] = new VideoPosition();
            mVideoSizes[i] = new VideoEntities.VideoSizes();
            mSurfaceScaleInfo[i] = new SurfaceScaleInfo();
            mFrameBuffer[i] = new YYRenderFrameBuffer(true);
            mVideoDataCnt[i] = 0;
            mRenderFailCnt[i] = 0;
            mRenderCnt[i] = 0;
            mFirstFrameRendered[i] = false;
            mFirstFrameTs[i] = -1;
            mFrames[i] = 0;
            mRenderCnt[i] = 0;
            mCurTime[i] = 0;
            mLastTime[i] = 0;

        }

        // Stream ids start at 0, which is not the -1 unlinked marker, so every tile is visited on
        // vsync and handleVsync draws a tile only when its buffer returns a frame.
        mStreamId = new long[this.mTotalVideoCnt];
        mUserGroupId = new long[this.mTotalVideoCnt];

        mBackGroundBitmap = bitmap;
        mBackGroundPosition = new VideoPosition();
        originBackGroundPosition = new VideoPosition();
        YMFLog.info(TAG, "YCustomGLVideoViewLowEGLMultiVideo row_count " + row_count + " col_count " + col_count + " mDrawPosition " + mDrawPosition);
        // Starts the GL thread last, because InitEGL on that thread reads the channel packs and
        // mBackGroundBitmap, which must already be assigned.
        InitThread();

    }

    /**
     * The layout-inflation constructors only start the thread; mTotalVideoCnt stays 0 and the
     * per-tile arrays stay null.
     */
    public YCustomGLVideoViewLowEGLMultiVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitThread();
    }

    public YCustomGLVideoViewLowEGLMultiVideo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        InitThread();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public YCustomGLVideoViewLowEGLMultiVideo(Context context, AttributeSet attrs, int defStyleAttr,
                                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        InitThread();
    }


    /**
     * Layout-from-params constructor: each tile's position is copied twice, into mDrawPosition for
     * drawing and into originposition as the top-left-origin reference that handleSurfaceChanged
     * flips.
     */
    public YCustomGLVideoViewLowEGLMultiVideo(Context context, YMultiVideoViewParams videoParams) {
        super(context);


        this.mTotalVideoCnt = videoParams.mTotalVideoCnt;
        mDrawPosition = new VideoPosition[this.mTotalVideoCnt];
        mFrameBuffer = new YYRenderFrameBuffer[this.mTotalVideoCnt];

        originposition = new VideoPosition[this.mTotalVideoCnt];
        mYChannel = new TexturePack();
        mUChannel = new TexturePack();
        mVChannel = new TexturePack();


        mVideoDataCnt = new long[this.mTotalVideoCnt];
        mRenderCnt = new int[this.mTotalVideoCnt];
        mRenderFailCnt = new long[this.mTotalVideoCnt];
        mFirstFrameRendered = new boolean[this.mTotalVideoCnt];
        mFirstFrameTs = new long[this.mTotalVideoCnt];
        mFrames = new int[this.mTotalVideoCnt];

        mRenderCnt = new int[this.mTotalVideoCnt];
        mCurTime = new long[this.mTotalVideoCnt];
        mLastTime = new long[this.mTotalVideoCnt];
        mVideoSizes = new VideoEntities.VideoSizes[this.mTotalVideoCnt];
        mSurfaceScaleInfo = new SurfaceScaleInfo[this.mTotalVideoCnt];
        mImageWidth = new int[this.mTotalVideoCnt];
        mImageHeight = new int[this.mTotalVideoCnt];
        mImageStrideWidth = new int[this.mTotalVideoCnt];

        for (int i = 0; i < this.mTotalVideoCnt; i++) {
            mDrawPosition[i] = new VideoPosition();
            this.originposition[i] = new VideoPosition();
            YMultiVideoViewParams.clonePosition(videoParams.mDrawPosition[i], mDrawPosition[i]);
            YMultiVideoViewParams.clonePosition(videoParams.mDrawPosition[i], this.originposition[i]);
            mFrameBuffer[i] = new YYRenderFrameBuffer(true);

            mVideoSizes[i] = new VideoEntities.VideoSizes();
            mSurfaceScaleInfo[i] = new SurfaceScaleInfo();

            mVideoDataCnt[i] = 0;
            mRenderFailCnt[i] = 0;
            mRenderCnt[i] = 0;
            mFirstFrameRendered[i] = false;
            mFirstFrameTs[i] = -1;
            mFrames[i] = 0;
            mRenderCnt[i] = 0;
            mCurTime[i] = 0;
            mLastTime[i] = 0;

        }

        mStreamId = new long[this.mTotalVideoCnt];
        mUserGroupId = new long[this.mTotalVideoCnt];


        mBackGroundBitmap = videoParams.background;

        mBackGroundPosition = new VideoPosition();
        originBackGroundPosition = new VideoPosition();
        // Background positions are copied only when a bitmap is given; otherwise they stay at
        // default VideoPosition values and the background is never drawn.
        if(mBackGroundBitmap != null) {
            YMultiVideoViewParams.clonePosition(videoParams.backgroudPosition, mBackGroundPosition);
            YMultiVideoViewParams.clonePosition(videoParams.backgroudPosition, originBackGroundPosition);
        }


        StateMonitor.NotifyMultiVideoOriginPosition(mDrawPosition, mBackGroundPosition);


        // Thread start comes after all fields are set, for the same reason as in the grid
        // constructor.
        InitThread();
    }

    /**
     * Splits the view rectangle stored for tile index into an even grid and overwrites every
     * tile's draw position, starting at the top row in GL bottom-left coordinates and walking
     * down. Width is divided by mRowCnt and height by mColCnt. For example, a 0,0 1280x720 view
     * with both counts at 2 gives 640x360 tiles, with tile 0 at (0,360), tile 1 at (640,360), tile
     * 2 at (0,0) and tile 3 at (640,0).
     */
    public void updateVideoPosition(int index) {
        int width_offset = mVideoSizes[index].mViewWidth / mRowCnt;
        int height_offset = mVideoSizes[index].mViewHeight / mColCnt;

        int i = 0;
        int j = 0;
        int videoIndex = 0;
        int x = mVideoSizes[index].mViewX;
        int y = mVideoSizes[index].mViewY + mVideoSizes[index].mViewHeight - height_offset;
        int width = width_offset;
        int height = height_offset;

        YMFLog.info(TAG, "updateVideoPosition" +
                " mViewWidth " + mVideoSizes[index].mViewWidth +
                " mVideoSizes.mViewHeight " + mVideoSizes[index].mViewHeight +
                " x " + x + " y " + y + " width " + width + " height " + height);
        // The outer loop runs mColCnt times, once per row of tiles, and the inner loop runs
        // mRowCnt times, once per tile in that row; videoIndex counts across both.
        for(i = 0; i < mColCnt; i++) {

            for(j = 0; j< mRowCnt; j++) {
                mDrawPosition[videoIndex].mIndex = videoIndex;
                mDrawPosition[videoIndex].mX = x;
                mDrawPosition[videoIndex].mY = y;
                mDrawPosition[videoIndex].mWidth = width;
                mDrawPosition[videoIndex].mHeight = height;

                YMFLog.info(TAG, "updateVideoPosition" +
                        " videoIndex " + videoIndex +
                        " x " + mDrawPosition[videoIndex].mX +
                        " y " + mDrawPosition[videoIndex].mY +
                        " w " + mDrawPosition[videoIndex].mWidth +
                        " h " + mDrawPosition[videoIndex].mHeight);
                x += width_offset;
                videoIndex++;

            }

            // After each row, x returns to the left edge and y moves down one tile height.
            x = mVideoSizes[index].mViewX;
            y -= height_offset;

        }

    }

    /**
     * Registers the holder callbacks and starts the GL thread, then waits at most 500 ms for run()
     * to report that EGL is ready. The caller holds mStartLock from before start() until wait()
     * releases it, so the thread's notifyAll cannot happen first and be missed. If the wait times
     * out, mReady can still be false and early calls are dropped.
     */
    private void InitThread() {
        getHolder().addCallback(this);
        YMFLog.info(this, "[Render]YCustomGLVideoView construct");

        mThread = new Thread(this);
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
     * Single-view interface accessor; returns tile 0's buffer.
     */
    @Override
    public YYRenderFrameBuffer getRenderFrameBuffer() {
        return mFrameBuffer[0];
    }

    /**
     * Only the upper bound is checked; indexes at or above the tile count return null.
     */
    public YYRenderFrameBuffer getRenderFrameBufferExt(int videoIndex) {

        if (videoIndex >= this.mTotalVideoCnt)
            return null;

        return mFrameBuffer[videoIndex];
    }

    /**
     * A plain field write from the caller's thread; one flag selects VR drawing for every tile.
     */
    @Override
    public void setVrStream(boolean isVrStream) {
        mIsVrStream = isVrStream;
    }


    @Override
    public ViewType getViewType() {
        return ViewType.CustomGLView;
    }

    /**
     * Posted to the GL thread and dropped if the thread is not ready; returns true in both cases.
     */
    @Override
    public boolean setScaleMode(VideoConstant.ScaleMode scaleMode) {

        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_SCALEMODE, scaleMode));
        }
        return true;
    }

    /**
     * Read directly on the caller's thread; reports tile 0's mode.
     */
    @Override
    public VideoConstant.ScaleMode getScaleMode() {
        return mSurfaceScaleInfo[0].scaleMode;
    }

    @Override
    public boolean setScaleModeEx(int videoIndex, VideoConstant.ScaleMode scaleMode) {

        if (mReady.get()) {
            ScaleModeEx scaleModeEx = new ScaleModeEx();
            scaleModeEx.scaleMode = scaleMode;
            scaleModeEx.videoIndex = videoIndex;
            YMFLog.info(this, " setScaleModeEx videoIndex " +videoIndex + " mode " +scaleMode);
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_SCALEMODEEXT, scaleModeEx));
        }
        return true;
    }

    /**
     * Out-of-range indexes report FillParent rather than throwing.
     */
    @Override
    public VideoConstant.ScaleMode getScaleModeEx(int videoIndex) {

        if (videoIndex < 0 || videoIndex >= this.mTotalVideoCnt) {
            return VideoConstant.ScaleMode.FillParent;
        }
        return mSurfaceScaleInfo[videoIndex].scaleMode;
    }


    /**
     * Blocks the caller for at most 500 ms. The request is posted while mScreenShotLock is held,
     * so the GL thread's notifyAll in the handler cannot run until wait() releases the lock, and
     * the reply cannot be missed. If no image was captured, a tile whose stream id is 0 yields a
     * black bitmap sized to its draw position, and any other tile yields null.
     */
    @Override
    public Bitmap getVideoScreenshotExt(int videoIndex) {
        Bitmap bmp = null;

        ScreenShotInfo info = new ScreenShotInfo();
        info.isSuccess = false;
        info.videoIndex = videoIndex;

        if (mReady.get()) {
            synchronized (mScreenShotLock) {
                mHandler.sendMessage(mHandler.obtainMessage(MSG_GET_SCREENSHOTEXT, info));
                try {
                    mScreenShotLock.wait(500);
                } catch (Throwable t) {
                    YMFLog.info(this, t.getMessage());
                }
            }
        }

        // The pixels are RGB565 with no row padding, which matches Bitmap.Config.RGB_565, so
        // copyPixelsFromBuffer fills the bitmap exactly.
        if (info.isSuccess) {
            bmp = Bitmap.createBitmap(info.width, info.height, Bitmap.Config.RGB_565);
            bmp.copyPixelsFromBuffer(info.pixelBuffer);
        } else if (mStreamId[info.videoIndex] == 0) {
            bmp = Bitmap.createBitmap(mDrawPosition[info.videoIndex].mWidth, mDrawPosition[info.videoIndex].mHeight, Bitmap.Config.RGB_565);
            bmp.eraseColor(Color.BLACK);
            YMFLog.info(TAG, "[Render]handleGetVideoScreenshotExt black ");
        } else {
            YMFLog.error(this, "[Render]YCustomGLVideoView GetScreenShot isSuccess " + info.isSuccess + " width " + info.width + " height " + info.height +
                    "index " + videoIndex + "streamID " + mStreamId[videoIndex]);
        }
        YMFLog.info(this, "[Render]YCustomGLVideoView GetScreenShot isSuccess " + info.isSuccess + " width " + info.width + " height " + info.height);
        return bmp;
    }

    /**
     * Same blocking request as getVideoScreenshotExt but always for tile 0, with the same
     * black-bitmap fallback when stream 0 is not linked.
     */
    @Override
    public Bitmap getVideoScreenshot() {
        Bitmap bmp = null;

        ScreenShotInfo info = new ScreenShotInfo();
        info.isSuccess = false;
        info.videoIndex = 0;

        if (mReady.get()) {
            synchronized (mScreenShotLock) {
                mHandler.sendMessage(mHandler.obtainMessage(MSG_GET_SCREENSHOT, info));
                try {
                    mScreenShotLock.wait(500);
                } catch (Throwable t) {
                    YMFLog.info(this, t.getMessage());
                }
            }
        }

        if (info.isSuccess) {
            bmp = Bitmap.createBitmap(info.width, info.height, Bitmap.Config.RGB_565);
            bmp.copyPixelsFromBuffer(info.pixelBuffer);
        } else if (mStreamId[info.videoIndex] == 0) {
            bmp = Bitmap.createBitmap(mDrawPosition[info.videoIndex].mWidth, mDrawPosition[info.videoIndex].mHeight, Bitmap.Config.RGB_565);
            bmp.eraseColor(Color.BLACK);
            YMFLog.info(TAG, "[Render]handleGetVideoScreenshotExt black ");
        } else {
            YMFLog.error(this, "[Render]YCustomGLVideoView GetScreenShot something wrong " + mStreamId[info.videoIndex]);
        }
        YMFLog.info(this, "[Render]YCustomGLVideoView GetScreenShot isSuccess " + info.isSuccess + " width " + info.width + " height " + info.height);
        return bmp;
    }

    /**
     * The listener is set on the single PlayNotify shared by all tiles.
     */
    @Override
    public void setPlayListner(PlayNotify.PlayListner pl) {
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_PLAYLISTENER, pl));
        }
    }

    /**
     * The single-view link targets tile 0 through the extended path.
     */
    @Override
    public void linkToStream(long id1, long id2) {
        linkToStreamExt(id1, id2, 0);
    }

    /**
     * The monitors are notified on the caller's thread before the GL thread applies the link, and
     * the tile's ids change only when MSG_LINKTOSTREAMEXT is handled.
     */
    @Override
    public void linkToStreamExt(long id1, long id2, int videoIndex) {

        if (videoIndex >= this.mTotalVideoCnt) {
            YMFLog.error(TAG, "video Index error : " + videoIndex);
            return;
        }


        if (mReady.get()) {
            ViewLiveStatManager.getInstace().notifyEventTime(0, 2);
            StateMonitor.instance().NotifyAddView(id2, videoIndex, VideoConstant.ViewType.CUSTOM_GL_VIDEO_VIEW_LOW_MULTIVIDEO, "YCustomGLVideoViewLowEGLMultiVideo");
            StreamInfo si = new StreamInfo();
            si.userGroupId = id1;
            si.streamId = id2;
            si.videoIndex = videoIndex;
            mHandler.sendMessage(mHandler.obtainMessage(MSG_LINKTOSTREAMEXT, si));
        }
    }

    /**
     * The single-view unlink targets tile 0 through the extended path.
     */
    @Override
    public void unLinkFromStream(long id1, long id2) {
        unLinkFromStreamExt(id1, id2, 0);
    }

    /**
     * Unlike linking, the message is posted first and the monitors are told afterwards.
     */
    @Override
    public void unLinkFromStreamExt(long id1, long id2, int videoIndex) {
        if (videoIndex >= this.mTotalVideoCnt) {
            YMFLog.error(TAG, "video Index error : " + videoIndex);
            return;
        }

        if (mReady.get()) {
            StreamInfo si = new StreamInfo();
            si.userGroupId = id1;
            si.streamId = id2;
            si.videoIndex = videoIndex;
            mHandler.sendMessage(mHandler.obtainMessage(MSG_UNLINKTOSTREAMEXT, si));
            StateMonitor.instance().NotifyRemoveView(id2);
            ViewLiveStatManager.getInstace().notifyEventTime(4, 2);
        }
    }

    /**
     * Starts a new GL thread only after release() has cleared mThread.
     */
    @Override
    public void init() {
        if (mThread == null) {
            InitThread();
        }
    }

    /**
     * Removing the holder callback first stops new surface messages being posted. MSG_QUIT then
     * ends the looper, and the caller waits at most 500 ms for run()'s finally block, which
     * notifies mQuitLock after DeInitEGL. The fields are cleared only when the thread was ready,
     * so an unready view still reports isReleased() as false.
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
            mStreamId = null;
            mUserGroupId = null;
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {

    }

    /**
     * The rotate angle travels in arg1 and the orientation type in obj, and the handler applies
     * both to every tile.
     */
    @Override
    public void setOrientation(OrientationType orientationType, int rotateAngle, boolean adjust) {
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ORIENTATION, rotateAngle, adjust ? 1 : 0, orientationType));
        }
    }

    @Override
    public void onParentSizeChanged(int parentWidth, int parentHeight) {

    }


    /**
     * True only after release() cleared the thread reference.
     */
    @Override
    public boolean isReleased() {
        return mThread == null;
    }

    /**
     * Forwards the vsync time to the GL thread, because drawing must happen on the thread where
     * the EGL context is current.
     */
    @Override
    public void OnVsyncArrived(long frameTimeNanos) {
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_VSYNC_ARRIVED, frameTimeNanos));
        }
    }

    /**
     * The SurfaceHolder callbacks pass the Surface to the GL thread and do no GL work themselves.
     */
    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_REDRAWNEEDED, holder.getSurface()));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        YMFLog.info("YCustomGLVideoViewLowEGLMultiVideo", "[Render]surface created");
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_CREATED, holder.getSurface()));
        }
    }

    /**
     * The width and height travel in arg1 and arg2 and are applied to every tile.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        YMFLog.info("YCustomGLVideoViewLowEGLMultiVideo", "[Render]surface changed width height " + width + " " + height);
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_CHANGED, width, height, holder.getSurface()));
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        YMFLog.info("YCustomGLVideoViewLowEGLMultiVideo", "[Render]surface destroyed");
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_DESTROYED, holder.getSurface()));
        }
    }

    /**
     * Looper.prepare() must come before the handler is created so that RenderHandler binds to this
     * thread. mReady is set before mStartLock is notified, so a constructor that returns after the
     * handshake can post at once. The finally block tears down EGL on this same thread, even after
     * an exception, and then releases any caller waiting in release().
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
            // Reached after MSG_QUIT stops the loop; later posting calls see false and do nothing.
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
     * Batches render notifications and sends them to YYVideoLibMgr together. The new entry is
     * added before the check, so the list always has a first element there, and the gap is
     * measured from the oldest queued pts to the new one. For example, a first pts of 1000 and a
     * new pts of 1500 gives a gap of 500, which flushes the batch and clears it.
     */
    private void onVideoRenderNotify(long userGroupId, long streamId, long pts, long renderTimeStamp) {
        if (mVideoRenderNotifys != null) {

            mVideoRenderNotifys.add(new VideoRenderNotify(userGroupId, streamId, pts, renderTimeStamp));

            Iterator<VideoRenderNotify> it = mVideoRenderNotifys.iterator();
            if (it.hasNext()) {
                long firstPts = it.next().mPts;
                if (pts - firstPts >= kNotifyTimeGap || mVideoRenderNotifys.size() >= kNofifySizeGap) {
                    YYVideoLibMgr.instance().onVideoRenderNotify(mVideoRenderNotifys);
                    mVideoRenderNotifys.clear();
                }
            }
        }
    }
    /**
     * Returns true as soon as one tile's buffer both holds a frame and reports it as changed, and
     * false otherwise.
     */
    private boolean checkFrameArrived() {

        for (int i = 0; i < this.mTotalVideoCnt; i++) {
            boolean frameChanged = mFrameBuffer[i].hasFrame();
            ByteBuffer frame = mFrameBuffer[i].getFrame();

            if(frame != null) {
                if (frameChanged) {
                    return  true;
                }
            }

        }

        return false;
    }
    /**
     * vsyncT and vsyncCnt drive a vsync-rate log about every 6 seconds, and index counts vsyncs to
     * skip every other one.
     */
    long vsyncT = 0;
    long vsyncCnt = 0;
    long index = 0;

    /**
     * One composited output frame: clears to black, draws the background into its own viewport,
     * then draws each tile with a stream id other than -1 into its viewport, and swaps once at the
     * end. Only this method swaps, so draws from the other handlers appear only if a later vsync
     * swaps before clearing.
     */
    public void handleOnVsyncArrived(long frameTimeNanos) {

        vsyncCnt ++;
        long t1 = System.currentTimeMillis();
        if (t1 - vsyncT > 6000) {
            vsyncT = t1;
            YMFLog.debug(this, "[Render]YCustomGLVideoView vsync count in 6 seconds " + vsyncCnt);
            vsyncCnt = 0;
        }
        // Render on every second vsync only
        index++;
        // The first call makes index 1 and returns, the second makes index 2 and renders, so
        // output runs at half the vsync rate.
        if (index % 2 != 0)
            return;

        GLES20.glClearColor(0, 0, 0, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // The background is drawn before any tile, so tiles cover it where they overlap.
        if (mBackGroundBitmap != null && mBackGroundTexture > 0) {
            GLES20.glViewport(mBackGroundPosition.mX, mBackGroundPosition.mY, mBackGroundPosition.mWidth, mBackGroundPosition.mHeight);
            mBackgroundScreen.drawFrame(mBackGroundTexture, mTransform, -1);
        }


        for (int i = 0; i < this.mTotalVideoCnt; i++) {
            if (mStreamId[i] != -1) {
                handleVsync(frameTimeNanos, i);
            }
        }

        // A single swap presents all tiles together after every viewport has been drawn.
        if (mVideoWindowSurface != null) {
            mVideoWindowSurface.swapBuffers();
        }
    }

    /**
     * Draws one tile for the current vsync. Whenever the buffer returns a frame, even an unchanged
     * one, its planes are uploaded into the shared textures and drawn, because the previous tile
     * overwrote those textures. Statistics, first-frame reports and render notifications happen
     * only when hasFrame reported a new frame.
     */
    private void handleVsync(long frameTimeNanos, int videoIndex) {
        boolean frameChanged = mFrameBuffer[videoIndex].hasFrame();
        ByteBuffer frame = mFrameBuffer[videoIndex].getFrame();
        int pts = mFrameBuffer[videoIndex].getCurFramePts();

        if (frame != null) {

            StateMonitor.NotifyPts(mStreamId[videoIndex], pts);
            ViewLiveStatManager.getInstace().reportFrameEvent(0);

            // The post-increment tests the old count, so the log fires when the count goes from 0
            // to 1, from 500 to 501, and so on, and prints the new value.
            if ((mVideoDataCnt[videoIndex]++ % VIDEO_DATA_LOG) == 0) {
                YMFLog.info(this, "[Decoder]YCustomGLVideoView handleVsync frame count " + mVideoDataCnt[videoIndex]);
            }

            // The timestamp is refreshed on every call until the first changed frame is reported,
            // and that report happens later in the same call. The reported cost therefore covers
            // only this call's upload and draw.
            if (!mFirstFrameRendered[videoIndex]) {
                mFirstFrameTs[videoIndex] = System.currentTimeMillis();
            }

            // Width, height and stride are compared separately. A stride change alone still updates
            // the stored sizes. Tiles share mTransform, so updateDisplayRegion resets it from this
            // tile's source transform on every draw, adding a rotation on top where needed.
            if (mImageWidth[videoIndex] != mFrameBuffer[videoIndex].getPixWidth() ||
                    mImageHeight[videoIndex] != mFrameBuffer[videoIndex].getHeight() ||
                    mImageStrideWidth[videoIndex] != mFrameBuffer[videoIndex].getWidth()) {
                mImageWidth[videoIndex] = mFrameBuffer[videoIndex].getPixWidth();
                mImageHeight[videoIndex] = mFrameBuffer[videoIndex].getHeight();
                mImageStrideWidth[videoIndex] = mFrameBuffer[videoIndex].getWidth();

                mVideoSizes[videoIndex].mVideoWidth = mImageWidth[videoIndex];
                mVideoSizes[videoIndex].mVideoHeight = mImageHeight[videoIndex];
            }
            // Rebuilt for every tile on every draw, because the tiles share mSrcTransform.
            mSrcTransform = calcSrcTransform(mImageWidth[videoIndex], mImageHeight[videoIndex], mImageStrideWidth[videoIndex], mImageHeight[videoIndex]);
            updateDisplayRegion(videoIndex);

            // Vertex coordinates are recomputed from this tile's image size, viewport size and
            // scale mode, because mVideoScreen is shared by all tiles.
            mVideoScreen.upDateVertexCoord(mImageWidth[videoIndex], mImageHeight[videoIndex], mDrawPosition[videoIndex].mWidth, mDrawPosition[videoIndex].mHeight, mSurfaceScaleInfo[videoIndex].scaleMode);
            // A count of 1 means this is the first frame this tile has received since
            // construction.
            if (mVideoDataCnt[videoIndex] == 1) {
                ViewLiveStatManager.getInstace().notifyEventTime(2, 3,
                        new ViewLiveStatManager.StatVideoHeaderInfo(mImageStrideWidth[videoIndex], mImageHeight[videoIndex]));
            }

            // All three planes live in one ByteBuffer; position() moves the read start to each
            // plane's offset before its upload, and each upload finishes before the next
            // position() call.
            loadDataToTexture(mYChannel, frame.position(mFrameBuffer[videoIndex].getOffsetY()), mFrameBuffer[videoIndex].getWidthY(), mFrameBuffer[videoIndex].getHeightY());
            loadDataToTexture(mUChannel, frame.position(mFrameBuffer[videoIndex].getOffsetU()), mFrameBuffer[videoIndex].getWidthUV(), mFrameBuffer[videoIndex].getHeightUV());
            loadDataToTexture(mVChannel, frame.position(mFrameBuffer[videoIndex].getOffsetV()), mFrameBuffer[videoIndex].getWidthUV(), mFrameBuffer[videoIndex].getHeightUV());

            mIsImageLoaded = true;

            drawCurrentFrame(videoIndex);

            // Marks the frame as drawn in the buffer; it follows the draw, so hasFrame reports
            // true for a frame only until the tile has drawn it.
            mFrameBuffer[videoIndex].setFrameRendered();

            if (frameChanged) {
                onVideoRenderNotify(mUserGroupId[videoIndex], mStreamId[videoIndex], (long)(pts), TimeUtil.getTickCountLong());
                ViewLiveStatManager.getInstace().reportFrameEvent(1);
                if (mVideoDataCnt[videoIndex] == 1) {
                    ViewLiveStatManager.getInstace().notifyEventTime(3, 3);
                }

                // Wall-clock time feeds the shared smoothness counter; when it reports a finished
                // interval, the coefficient of variation is sent and the counter resets itself.
                long currentTs = System.currentTimeMillis();
                if (mSmoothnessCounter.RenderOneFrame(currentTs) == true) {
                    double coef = mSmoothnessCounter.ComputeCoefficientOfVariationAndReset();
                    YYVideoLibMgr.instance().onCoefficientOfVariationOfRenderInterval(mUserGroupId[videoIndex], mStreamId[videoIndex],
                            mSmoothnessCounter.GetIntervalMilliTs(), coef);
                }

                mFrames[videoIndex]++;
                if (!mFirstFrameRendered[videoIndex]) {
                    YMFLog.info(YCustomGLVideoViewLowEGLMultiVideo.this, "[Decoder][fastVideo]YCustomGLVideoViewLowEGL handleVsync notify first frame out, cost = " + (currentTs - mFirstFrameTs[videoIndex]));
                    YYVideoLibMgr.instance().onFirstFrameRenderNotify(mUserGroupId[videoIndex], mStreamId[videoIndex], currentTs, (currentTs - mFirstFrameTs[videoIndex]), mFrames[videoIndex]);
                    StateMonitor.instance().NotifyFirstFrameRendered(mStreamId[videoIndex]);

                    mFirstFrameRendered[videoIndex] = true;
                }

                // calculate FPS
                mRenderCnt[videoIndex]++;
                mCurTime[videoIndex] = TimeUtil.getTickCountLong();
                // The first frame starts the one-second window instead of measuring against 0.
                if (mLastTime[videoIndex] == 0)
                    mLastTime[videoIndex] = mCurTime[videoIndex];

                // The count is reported and reset once at least 1000 ticks have passed; for
                // example, 24 changed frames in 1003 ticks reports 24.
                if ((mCurTime[videoIndex] - mLastTime[videoIndex]) >= 1000) {

                    StateMonitor.instance().NotifyRenderFrameRate(mStreamId[videoIndex], mRenderCnt[videoIndex]);
                    mLastTime[videoIndex] = mCurTime[videoIndex];
                    mRenderCnt[videoIndex] = 0;
                }

            }
        } else if (frame == null) {
            ViewLiveStatManager.getInstace().reportDecError(0);
            if ((mRenderFailCnt[videoIndex]++ % VIDEO_DATA_LOG) == 0) {
                YMFLog.info(this, "[Decoder]YCustomGLVideoView handleVsync failed, frameChanged:" + frameChanged + ", count " + mRenderFailCnt[videoIndex]);
            }
        }
    }


    /**
     * Creates one 2D texture and leaves it bound. Linear filtering without mipmaps and
     * clamp-to-edge wrapping are what OpenGL ES 2.0 requires before non-power-of-two sizes can be
     * sampled, and the plane sizes here can be any size.
     */
    private int genTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        //绑定，之后会统计到对应的纹理对象
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        //纹理的放大缩小采用线性过滤
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        //设置纹理的拉伸属性
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    /**
     * Deleting the texture also resets the recorded size to -1, so any later upload would take the
     * full glTexImage2D path.
     */
    private void releaseTexture(TexturePack texturePack) {
        if (texturePack.textureId >= 0) {
            int textures[] = {texturePack.textureId};
            GLES20.glDeleteTextures(1, textures, 0);
            texturePack.textureId = -1;
            texturePack.width = -1;
            texturePack.height = -1;
        }
    }

    /**
     * Runs on the GL thread from run()'s finally block. Vsync is unregistered first so no new
     * draws are queued. GL objects such as textures, programs and VR resources are deleted while
     * the context is still current, and the context is detached from the offscreen surface before
     * that surface and the EglCore are released.
     */
    private void DeInitEGL() {
        YMFLog.info(this, "[Render]YCustomGLVideoView DeInitEGL");

        VsyncRelay.getInstance().UnRegisterVsyncNotifier(this);

        // Each tile's frame buffer is released here, on the thread that read from it.
        for(int i = 0; i< mTotalVideoCnt; i++){
            if (mFrameBuffer != null && mFrameBuffer[i] != null) {
                mFrameBuffer[i].release();
            }
        }


        if (mPlayNotify != null) {
            mPlayNotify.Release();
            mPlayNotify = null;
        }



        if (mSurfaceScaleInfo !=  null) {
            for (int i = 0; i < mTotalVideoCnt; i++) {
                if (mSurfaceScaleInfo[i] != null) {
                    mSurfaceScaleInfo[i].videoView = null;
                    mSurfaceScaleInfo[i].surface = null;
                    mSurfaceScaleInfo[i] = null;
                }
            }
            mSurfaceScaleInfo = null;
        }

        if(mYChannel!= null){
            releaseTexture(mYChannel);
        }
        if(mUChannel!= null){
            releaseTexture(mUChannel);
        }
        if(mVChannel!= null ){
            releaseTexture(mVChannel);
        }

        for(int i = 0; i < mTotalVideoCnt; i++) {
            if(mDrawPosition != null && mDrawPosition[i] != null)
                mDrawPosition[i] = null;
        }
        mDrawPosition = null;

        // Matches the check in handleOnVsyncArrived: only ids greater than 0 were created.
        if (mBackGroundTexture > 0) {
            int textures[] = {mBackGroundTexture};
            GLES20.glDeleteTextures(1, textures, 0);
            mBackGroundTexture = -1;
        }

        if (mVideoScreen != null) {
            mVideoScreen.release(true);
            mVideoScreen = null;
        }

        if (mBackgroundScreen != null) {
            mBackgroundScreen.release(true);
            mBackgroundScreen = null;
        }

        if (mVRLibrary != null) {
            mVRLibrary.destroyLibrary();
        }

        if (mVideoWindowSurface != null) {
            mVideoWindowSurface.release();
            mVideoWindowSurface = null;
        }

        // makeNothingCurrent must come first, so the surface is not released while it is still
        // bound to the context.
        if (mEnvSurface != null) {
            mEglCore.makeNothingCurrent();
            mEglCore.releaseSurface(mEnvSurface);
            mEnvSurface = null;
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    /**
     * Builds a texture matrix that crops row padding and flips vertically. It scales by (visible -
     * 1) / buffer size on each axis, then rotates 180 degrees about x and translates y by -1,
     * which maps v to 1 - v. For example, 638 visible pixels in 640-wide rows at a height of 360
     * scale x by 637/640, about 0.995, and y by 359/360.
     */
    private float[] calcSrcTransform(int imageWidth, int imageHeight, int frameWidth, int frameHeight) {
        float mt[] = new float[]{
                1.0f, 0, 0, 0,
                0, 1.0f, 0, 0,
                0, 0, 1.0f, 0,
                0, 0, 0, 1.0f,
        };

        Matrix.scaleM(mt, 0, (imageWidth - 1) * 1.0f / frameWidth, (imageHeight - 1) * 1.0f / frameHeight, 1.0f);
        Matrix.rotateM(mt, 0, 180.0f, 1.0f, 0, 0);
        Matrix.translateM(mt, 0, 0, -1.0f, 0);
        return mt;
    }

    /**
     * Chooses whether the tile is rotated and computes its fitted size. Force always rotates. Auto
     * rotates only when the video's portrait or landscape shape differs from the surface's; for
     * example, a 720x1280 video on a 1920x1080 surface rotates. With a 90 or 270 degree angle the
     * video width and height are swapped before fitting. The fitted rectangle is stored in the
     * view fields of mVideoSizes, which updateVideoPosition reads.
     */
    private void updateDisplayRegion(int videoIndex) {
        if (mSurfaceScaleInfo != null) {
            VideoSizeUtils.Size si;

            if (mSurfaceScaleInfo[videoIndex].orientationType == YSpVideoView.OrientationType.Force
                    || (mSurfaceScaleInfo[videoIndex].orientationType == YSpVideoView.OrientationType.Auto
                    && (mVideoSizes[videoIndex].mVideoWidth < mVideoSizes[videoIndex].mVideoHeight) != (mVideoSizes[videoIndex].mVideoSurfaceWidth < mVideoSizes[videoIndex].mVideoSurfaceHeight))) {
                if (mSurfaceScaleInfo[videoIndex].rotateAngle != 0 && mSurfaceScaleInfo[videoIndex].rotateAngle != 180) {
                    //旋转了90,270度，进行图像缩放时宽高对调
                    si = VideoSizeUtils.CalcFitSize(mVideoSizes[videoIndex].mVideoHeight, mVideoSizes[videoIndex].mVideoWidth,
                            mVideoSizes[videoIndex].mVideoSurfaceWidth, mVideoSizes[videoIndex].mVideoSurfaceHeight, mSurfaceScaleInfo[videoIndex].scaleMode);
                } else {
                    si = VideoSizeUtils.CalcFitSize(mVideoSizes[videoIndex].mVideoWidth, mVideoSizes[videoIndex].mVideoHeight,
                            mVideoSizes[videoIndex].mVideoSurfaceWidth, mVideoSizes[videoIndex].mVideoSurfaceHeight, mSurfaceScaleInfo[videoIndex].scaleMode);
                }
                // mTransform becomes mSrcTransform moved to the texture centre, rotated about z by
                // the angle, and moved back, so the image turns about its middle rather than about
                // a corner.
                Matrix.translateM(mTransform, 0, mSrcTransform, 0, 0.5f, 0.5f, 0);
                Matrix.rotateM(mTransform, 0, mSurfaceScaleInfo[videoIndex].rotateAngle, 0, 0, 1);
                Matrix.translateM(mTransform, 0, -0.5f, -0.5f, 0);
            } else {
                // No rotation: the tile uses the source transform unchanged.
                System.arraycopy(mSrcTransform, 0, mTransform, 0, 16);
                si = VideoSizeUtils.CalcFitSize(mVideoSizes[videoIndex].mVideoWidth, mVideoSizes[videoIndex].mVideoHeight,
                        mVideoSizes[videoIndex].mVideoSurfaceWidth, mVideoSizes[videoIndex].mVideoSurfaceHeight, mSurfaceScaleInfo[videoIndex].scaleMode);
            }

            mVideoSizes[videoIndex].mViewX = si.x;
            mVideoSizes[videoIndex].mViewY = si.y;
            mVideoSizes[videoIndex].mViewWidth = si.width;
            mVideoSizes[videoIndex].mViewHeight = si.height;
        }
    }

    /**
     * Uploads one plane as single-byte luminance texels. When the size matches the last upload it
     * updates in place with glTexSubImage2D; otherwise it reallocates storage. Because the packs
     * are shared, tiles whose plane sizes differ trigger a reallocation whenever drawing moves
     * between them.
     */
    private void loadDataToTexture(TexturePack texturePack, Buffer data, int width, int height) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texturePack.textureId);
        if (texturePack.width == width && texturePack.height == height) {
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, width, height, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, data);
        } else {
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, data);
            texturePack.height = height;
            texturePack.width = width;
        }
    }

    /**
     * Draws whatever planes are currently in the shared textures into this tile's viewport; it
     * does not swap. Any exception raised while drawing is treated as loss of the surface and
     * tears down the window surface.
     */
    private void drawCurrentFrame(int videoIndex) {
        if (mVideoWindowSurface != null && mIsImageLoaded) {
            try {
                if (mPlayNotify != null) {
                    mPlayNotify.DrawNotify();
                }

                if (mVideoInfoCallback != null) {
                    mVideoInfoCallback.onUpdatePts(mStreamId[videoIndex], mFrameBuffer[videoIndex].getCurFramePts());
                }

                GLES20.glViewport(mDrawPosition[videoIndex].mX, mDrawPosition[videoIndex].mY, mDrawPosition[videoIndex].mWidth, mDrawPosition[videoIndex].mHeight);

                if (!mIsVrStream) {
                    mVideoScreen.drawFrame(mYChannel.textureId, mUChannel.textureId, mVChannel.textureId, mTransform);
                } else {
                    mVRLibrary.drawFrame(-1, mTransform, mYChannel.textureId, mUChannel.textureId, mVChannel.textureId);
                }
            } catch (Throwable t) {
                YMFLog.error(this, t.getMessage());
                // handleSurfaceDestroyed ignores its argument, so a tile whose surface field is
                // null still triggers the full teardown.
                handleSurfaceDestroyed(mSurfaceScaleInfo[videoIndex].surface);
            }
        }
    }

    /**
     * Runs on the GL thread before mReady is set. The offscreen surface makes the context current
     * before any window exists, so the programs and textures can be created here. The three
     * channel textures are generated once and live until DeInitEGL.
     */
    private void InitEGL() {
        mEglCore = new EglCore();
        mEnvSurface = mEglCore.createOffscreenSurface(320, 240);
        mEglCore.makeCurrent(mEnvSurface);

        mVideoScreen = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_YUV));
        mVideoScreen.setUseMultiVideoview(true);
        mBackgroundScreen = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        mVRLibrary = new VRLibrary(getContext());
        mVRLibrary.initLibrary(false);

        mSrcTransform = new float[]{
                1.0f, 0, 0, 0,
                0, 1.0f, 0, 0,
                0, 0, 1.0f, 0,
                0, 0, 0, 1.0f,
        };
        // Rotating 180 degrees about x and then translating y by -1 maps texture v to 1 - v, which
        // flips the image from top-down row order into GL's bottom-up order.
        Matrix.rotateM(mSrcTransform, 0, 180.0f, 1.0f, 0, 0);
        Matrix.translateM(mSrcTransform, 0, 0, -1.0f, 0);

        mTransform = new float[16];
        System.arraycopy(mSrcTransform, 0, mTransform, 0, 16);


        mYChannel.textureId = genTexture();
        mUChannel.textureId = genTexture();
        mVChannel.textureId = genTexture();

        mPlayNotify = new PlayNotify();
        mPlayNotify.Init();
        mVideoRenderNotifys.clear();

        // The background texture is created only when a bitmap was given; otherwise it stays -1
        // and is never drawn.
        if (mBackGroundBitmap != null)
            mBackGroundTexture = GLUtil.genTextureWithBitmap(mBackGroundBitmap);

    }

    /**
     * Redraws every tile into the back buffer from the shared textures; no swap happens here.
     */
    private void handleSurfaceRedrawNeeded(Surface surface) {
        for (int i = 0; i < this.mTotalVideoCnt; i++) {
            drawCurrentFrame(i);
        }
    }

    /**
     * Any old window surface is released after switching to the offscreen surface, so the context
     * is never bound to a surface while it is freed. Vsync is registered only when the new window
     * surface is created and made current; on failure the method returns and no rendering is
     * scheduled.
     */
    private void handleSurfaceCreated(Surface surface) {
        if (mVideoWindowSurface != null) {
            mEglCore.makeCurrent(mEnvSurface);
            mVideoWindowSurface.release();
            mVideoWindowSurface = null;
        }


        try {
            mVideoWindowSurface = new WindowSurface(mEglCore, surface, false);
            mVideoWindowSurface.makeCurrent();
        } catch (Throwable t) {
            YMFLog.error(this, "[Render]YCustomGLVideoView handleSurfaceCreated throwable " + t.getMessage());
            return;
        }
        mSmoothnessCounter.ResetToInitialState();
        VsyncRelay.getInstance().RegisterVsyncNotifier(this);
    }

    /**
     * Every tile records the same full surface size, and the VR viewport follows tile 0's copy of
     * it.
     */
    private void handleSurfaceChanged(Surface surface, int width, int height) {


        for(int i = 0; i < mTotalVideoCnt; i++) {
            mVideoSizes[i].mVideoSurfaceWidth = width;
            mVideoSizes[i].mVideoSurfaceHeight = height;
        }
        if (mVRLibrary != null) {
            mVRLibrary.updateViewport(mVideoSizes[0].mVideoSurfaceWidth, mVideoSizes[0].mVideoSurfaceHeight);
        }


        // A single tile whose original width and height are both -2 is stretched over the whole
        // surface, and the background y is set to 0.
        if (mTotalVideoCnt == 1 && originposition[0].mWidth == -2 && originposition[0].mHeight == -2) {
            mDrawPosition[0].mX = 0;
            mDrawPosition[0].mY = 0;
            mDrawPosition[0].mWidth = width;
            mDrawPosition[0].mHeight = height;
            mBackGroundPosition.mY = 0;
        } else {
            // GL viewport origin is bottom-left, flip the y coordinate
            for (int j = 0; j < this.mTotalVideoCnt; j++) {
                mDrawPosition[j].mX = this.originposition[j].mX;
                // Converts a top-left y to GL's bottom-left y; for example, a surface 1080 high
                // with an original y of 100 and a height of 300 gives a GL y of 680.
                mDrawPosition[j].mY = height - this.originposition[j].mY - this.originposition[j].mHeight;
                mDrawPosition[j].mWidth = this.originposition[j].mWidth;
                mDrawPosition[j].mHeight = this.originposition[j].mHeight;
            }

            // Only the background's y is recomputed; its x, width and height keep the values
            // copied from the params.
            mBackGroundPosition.mY = height - originBackGroundPosition.mY - originBackGroundPosition.mHeight;
        }


        // Per-tile display regions are refreshed against the new surface size, and each tile is
        // redrawn from the textures as they stand.
        StateMonitor.NotifyMultiVideoSurfaceChangePosition(mDrawPosition, mBackGroundPosition);
        for (int j = 0; j < this.mTotalVideoCnt; j++) {
            updateDisplayRegion(j);
        }

        for (int k = 0; k < this.mTotalVideoCnt; k++) {
            drawCurrentFrame(k);
        }
    }

    /**
     * Vsync is unregistered before the window surface goes, so no draw targets a released surface.
     * mSurfaceScaleInfo keeps its entries so scale and orientation settings survive; only their
     * references are cleared.
     */
    private void handleSurfaceDestroyed(Surface surface) {
        VsyncRelay.getInstance().UnRegisterVsyncNotifier(this);

        if (mVideoWindowSurface != null) {
            mEglCore.makeCurrent(mEnvSurface);
            mVideoWindowSurface.release();
            mVideoWindowSurface = null;
        }

        if (mSurfaceScaleInfo != null) {
            for (int i = 0; i < mTotalVideoCnt; i++) {
                if (mSurfaceScaleInfo[i] != null) {
                    mSurfaceScaleInfo[i].videoView = null;
                    mSurfaceScaleInfo[i].surface = null;
                }
            }
        }

        synchronized (mSurfaceDestroyLock) {
            mSurfaceDestroyLock.notifyAll();
        }
    }

    /**
     * One mode is applied to every tile, and each tile's region is recomputed before it is
     * redrawn.
     */
    private void handleSetScaleMode(VideoConstant.ScaleMode scaleMode) {

        for (int i = 0; i < this.mTotalVideoCnt; i++) {
            mSurfaceScaleInfo[i].scaleMode = scaleMode;
            updateDisplayRegion(i);
        }


        for (int i = 0; i < this.mTotalVideoCnt; i++) {
            drawCurrentFrame(i);
        }
    }

    /**
     * The index is checked again here, because the posting method does not check it.
     */
    private void handleSetScaleModeEx(ScaleModeEx scaleMode) {

        int videoIndex = scaleMode.videoIndex;

        if (videoIndex < 0 || videoIndex >= this.mTotalVideoCnt) {
            return;
        }

        mSurfaceScaleInfo[videoIndex].scaleMode = scaleMode.scaleMode;
        updateDisplayRegion(videoIndex);

        drawCurrentFrame(videoIndex);
    }
    /**
     * Fills the caller's request from the tile's current frame, converted to unpadded RGB565; a
     * tile whose stream id is 0 is skipped. The lock is notified even when an exception is thrown,
     * so the caller wakes early instead of waiting out its timeout. Each request has its own info
     * object, so a reply that arrives after a timeout does not affect any other call.
     */
    private void handleGetScreenShot(ScreenShotInfo info) {
        try {
            info.isSuccess = false;
            YYRenderFrameBuffer.RGB565ImageWithNoPadding img = new YYRenderFrameBuffer.RGB565ImageWithNoPadding();

            if (mStreamId[info.videoIndex] != 0 && mFrameBuffer[info.videoIndex].GetCurrentPictureDataRGB565(img)) {
                info.height = img.mHeight;
                info.width = img.mWidth;
                info.pixelBuffer = ByteBuffer.wrap(img.mData);
                info.isSuccess = true;
            }
        } catch (Throwable t) {
            YMFLog.error(this, "[Render]YCustomGLVideoView handleGetScreenShot throwable " + t.getMessage());
        }

        synchronized (mScreenShotLock) {
            mScreenShotLock.notifyAll();
        }
    }

    /**
     * Same capture as handleGetScreenShot for the requested tile, with a log line on success.
     */
    private void handleGetVideoScreenshotExt(ScreenShotInfo info) {
        try {
            info.isSuccess = false;
            YYRenderFrameBuffer.RGB565ImageWithNoPadding img = new YYRenderFrameBuffer.RGB565ImageWithNoPadding();

            if (mStreamId[info.videoIndex] != 0 && mFrameBuffer[info.videoIndex].GetCurrentPictureDataRGB565(img)) {
                info.height = img.mHeight;
                info.width = img.mWidth;
                info.pixelBuffer = ByteBuffer.wrap(img.mData);
                info.isSuccess = true;
                YMFLog.info(TAG, "handleGetVideoScreenshotExt:" + mStreamId[info.videoIndex]);
            }
        } catch (Throwable t) {
            YMFLog.error(this, "[Render]YCustomGLVideoView handleGetScreenShot throwable " + t.getMessage());
        }

        synchronized (mScreenShotLock) {
            mScreenShotLock.notifyAll();
        }
    }

    private void handleSetPlayListner(PlayNotify.PlayListner pl) {
        mPlayNotify.setPlayListner(pl);
    }

    /**
     * Tile 0 link path. The single PlayNotify is shared by all tiles, so its ids always follow the
     * most recently linked stream.
     */
    private void handleLinktoStream(long id1, long id2) {
        mUserGroupId[0] = id1;
        mStreamId[0] = id2;

        mFrameBuffer[0].linkToStream(id1, id2);
        mPlayNotify.EndPlay(false);
        mPlayNotify.setVideoIds(id1, id2);
    }

    /**
     * The ids are stored before the frame buffer is linked, and, as with tile 0, the shared
     * PlayNotify takes this stream's ids.
     */
    private void handleLinktoStreamExt(long id1, long id2, int videoIndex) {
        YMFLog.info(TAG, " handleLinktoStreamExt streamID " + id2 + " videoIndex " + videoIndex);
        mUserGroupId[videoIndex] = id1;
        mStreamId[videoIndex] = id2;

        mFrameBuffer[videoIndex].linkToStream(id1, id2);
        mPlayNotify.EndPlay(false);
        mPlayNotify.setVideoIds(id1, id2);
    }

    /**
     * Setting the ids to -1 makes handleOnVsyncArrived skip tile 0 from the next vsync onward.
     */
    private void handleUnlinktoStream(long id1, long id2) {
        StateMonitor.NotifyClearPts(id2);
        mUserGroupId[0] = -1;
        mStreamId[0] = -1;

        mFrameBuffer[0].unLinkFromStream(id1, id2);
        if (mPlayNotify != null)
            mPlayNotify.EndPlay(true);
    }

    /**
     * The buffer is unlinked with the ids from the request, then the tile's ids are set to -1 so
     * vsync skips it.
     */
    private void handleUnlinktoStreamExt(long id1, long id2, int videoIndex) {
        YMFLog.info(TAG, " handleUnlinktoStreamExt streamID " + id2 + " videoIndex " + videoIndex);
        StateMonitor.NotifyClearPts(id2);
        mFrameBuffer[videoIndex].unLinkFromStream(id1, id2);
        mUserGroupId[videoIndex] = -1;
        mStreamId[videoIndex] = -1;

        if (mPlayNotify != null)
            mPlayNotify.EndPlay(true);
    }
    /**
     * One angle and orientation are applied to every tile, and each region is recomputed before
     * the redraw.
     */
    private void handleSetOrientation(int rotateDegree, OrientationType orientationType) {
        for (int i = 0; i < this.mTotalVideoCnt; i++) {
            mSurfaceScaleInfo[i].rotateAngle = rotateDegree;
            mSurfaceScaleInfo[i].orientationType = orientationType;
            updateDisplayRegion(i);
        }


        for (int i = 0; i < this.mTotalVideoCnt; i++) {
            drawCurrentFrame(i);
        }
    }


    /**
     * Static and holding only a weak reference, so a queued message does not keep the view alive;
     * messages other than quit are dropped with a warning once the view is collected.
     */
    private static class RenderHandler extends Handler {
        private WeakReference<YCustomGLVideoViewLowEGLMultiVideo> mWeakWay;

        public RenderHandler(YCustomGLVideoViewLowEGLMultiVideo way) {
            mWeakWay = new WeakReference<YCustomGLVideoViewLowEGLMultiVideo>(way);
        }

        @Override
        public void handleMessage(Message inputMessage) {
            int what = inputMessage.what;

            switch (what) {
                // Quit is handled before the weak reference is checked, so it works even after the
                // view is gone. Clearing the queue drops pending requests, including screenshot
                // requests, whose callers then wait out their 500 ms timeout.
                case MSG_QUIT: {
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        looper.quit();
                        removeCallbacksAndMessages(null);
                    }
                }
                break;
                default: {
                    YCustomGLVideoViewLowEGLMultiVideo hardDecodeWay = mWeakWay.get();
                    if (hardDecodeWay == null) {
                        YMFLog.warn("YCustomGLVideoViewLowEGLMultiVideo", "[Render]YCustomGLVideoView RenderHandler.handleMessage: hardDecodeWay is null");
                        return;
                    } else {
                        switch (what) {
                            case MSG_SURFACE_REDRAWNEEDED:
                                hardDecodeWay.handleSurfaceRedrawNeeded((Surface) inputMessage.obj);
                                break;
                            case MSG_SURFACE_CREATED:
                                hardDecodeWay.handleSurfaceCreated((Surface) inputMessage.obj);
                                break;
                            case MSG_SURFACE_CHANGED:
                                hardDecodeWay.handleSurfaceChanged((Surface) inputMessage.obj, inputMessage.arg1, inputMessage.arg2);
                                break;
                            case MSG_SURFACE_DESTROYED:
                                hardDecodeWay.handleSurfaceDestroyed((Surface) inputMessage.obj);
                                break;
                            case MSG_SET_SCALEMODE:
                                hardDecodeWay.handleSetScaleMode((VideoConstant.ScaleMode) inputMessage.obj);
                                break;
                            case MSG_SET_SCALEMODEEXT:
                                hardDecodeWay.handleSetScaleModeEx((ScaleModeEx) inputMessage.obj);
                                break;
                            case MSG_GET_SCREENSHOT:
                                hardDecodeWay.handleGetScreenShot((ScreenShotInfo) inputMessage.obj);
                                break;
                            case MSG_GET_SCREENSHOTEXT:
                                hardDecodeWay.handleGetVideoScreenshotExt((ScreenShotInfo) inputMessage.obj);
                                break;
                            case MSG_SET_PLAYLISTENER:
                                hardDecodeWay.handleSetPlayListner((PlayNotify.PlayListner) inputMessage.obj);
                                break;
                            case MSG_LINKTOSTREAM: {
                                StreamInfo si = ((StreamInfo) inputMessage.obj);
                                hardDecodeWay.handleLinktoStream(si.userGroupId, si.streamId);
                            }
                            break;
                            case MSG_UNLINKTOSTREAM: {
                                StreamInfo si = ((StreamInfo) inputMessage.obj);
                                hardDecodeWay.handleUnlinktoStream(si.userGroupId, si.streamId);
                            }
                            break;
                            case MSG_LINKTOSTREAMEXT:{
                                StreamInfo si = ((StreamInfo) inputMessage.obj);
                                hardDecodeWay.handleLinktoStreamExt(si.userGroupId, si.streamId, si.videoIndex);
                            }
                            break;
                            case MSG_UNLINKTOSTREAMEXT:
                            {
                                StreamInfo si = ((StreamInfo) inputMessage.obj);
                                hardDecodeWay.handleUnlinktoStreamExt(si.userGroupId, si.streamId, si.videoIndex);
                             }
                            break;
                            case MSG_SET_ORIENTATION:
                                hardDecodeWay.handleSetOrientation(inputMessage.arg1, (OrientationType) inputMessage.obj);
                                break;
                            case MSG_VSYNC_ARRIVED:
                                hardDecodeWay.handleOnVsyncArrived((Long) inputMessage.obj);
                                break;
                        }
                    }
                }
                break;
            }

        }
    }

    /**
     * A plain field write from the caller's thread; drawCurrentFrame reads it on the GL thread for
     * each tile it draws.
     */
    @Override
    public void setVideoInfoCallback(IVideoInfoCallback cb) {
        mVideoInfoCallback = cb;
    }
}
