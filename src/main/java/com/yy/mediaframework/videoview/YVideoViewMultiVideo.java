/*
 * Renders several video slots onto one SurfaceView canvas from a dedicated looper thread.
 * Constructing the view starts that thread, whose run method creates one native view context per
 * slot, registers for vsync and then processes messages. Public calls such as linking streams,
 * scale changes, surface callbacks and screenshots post messages that RenderHandler replays on
 * that thread. On every second vsync the thread locks the canvas, draws the optional background,
 * then copies each slot's pixel buffer into its bitmap and draws it at the slot's position.
 * Buffers come from createByteBuffer, while positions and arrival flags come from drawCanvas,
 * which shares the view's monitor with the draw loop; release posts a quit message, and the
 * thread's exit path runs deInit.
 */
package com.yy.mediaframework.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.yy.mediaframework.decoder.PlayNotify;
import com.yy.mediaframework.decoder.StateMonitor;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.decoder.YYVideoLibMgr;
import com.yy.mediaframework.render.YYRenderFrameBuffer;
import com.yy.mediaframework.utils.TimeUtil;
import com.yy.mediaframework.utils.YMFLog;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class YVideoViewMultiVideo extends SurfaceView implements SurfaceHolder.Callback,Runnable,VsyncRelay.VsyncNotifier, YSpVideoView{

	/**
	 * Scale mode codes handed to the native SetScaleMode; handleSetScaleModeEx maps each
	 * VideoConstant.ScaleMode to one of these.
	 */
	public final static int kScaleModeFillParent = 0;
    public final static int kScaleModeAspectFit = 1;
	public final static int kScaleModeClipToBounds = 2;

    /**
     * Rotation codes; setRotateAngle passes its argument straight to each native context without
     * checking it against these.
     */
    public static final int kRotateAngle0 = 0;
    public static final int kRotateAngle90 = 1;
    public static final int kRotateAngle180 = 2;
    public static final int kRotateAngle270 = 3;
	
	private int bgColor = 0;
	/**
	 * Width passed to the most recent createByteBuffer call, whichever slot it was for.
	 */
	protected int picWidth = 0;

    boolean mAutoOrientation = false;
    /**
     * Set true by deInit and false by init once the play notifier starts; isReleased reports it.
     */
    boolean mIsReleased = false;
	
	private IVideoInfoCallback mVideoInfoCallback = null;
    
    // msg id
    private static final int MSG_SURFACE_REDRAWNEEDED = 1;
    /**
     * What codes dispatched by RenderHandler on the render thread.
     */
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

    /**
     * Handled before the view is looked up, so the looper quits even if the view has already been
     * collected.
     */
    public static final int MSG_QUIT = 0;

    public static final String TAG = "YVideoViewMultiVideo";
    /**
     * Raised after the render thread has built its handler and native contexts, and cleared when
     * its loop ends; most public calls drop their request while it is false.
     */
    private AtomicBoolean mReady = new AtomicBoolean(false);

    /**
     * Handshake monitors: mStartLock for thread start-up, mQuitLock for shutdown, mScreenShotLock
     * for a blocking screenshot request.
     */
    private final Object mStartLock = new Object();
    private final Object mQuitLock = new Object();
    private final Object mScreenShotLock = new Object();

	
	/**
	 * Surface states passed to the native SetSurfaceState.
	 */
	private static final int kSurfaceCreated = 0;
	private static final int kSurfaceDestroyed = 1;
	private RenderHandler mHandler;
	private Bitmap mBackgroundBitmap = null;
	
	//绘制相关
	Canvas mDrawCanvas=null;
	
	/**
	 * vsyncT and vsyncCnt feed the six-second vsync log; index counts vsyncs so that only every
	 * second one draws.
	 */
	long vsyncT = 0;
	long vsyncCnt = 0;
	long index = 0;
	
	private Thread mThread;
	PlayNotify playNotify;

	// background
	private Rect mBackgroundSrc;
	private Rect mBackgroundDst;
	private VideoPosition mBackgroundPosition;

	/**
	 * Set only by the grid constructor; the other constructors leave these at 0 and never call
	 * updateVideoPosition.
	 */
	private int mRowCnt; // 行数，必须 >= 1
	private int mColCnt; // 列数，必须 >= 1
	/**
	 * Length of every per-slot array; it stays 0 for the AttributeSet and useCanvas constructors,
	 * which allocate no arrays, so every per-slot loop does nothing.
	 */
	private int mTotalVideoCnt; // 视频总数 >= 1
	// surface size
	private int mViewWidth;
	private int mViewHeight;
	// time
	private long[] mCurTime;
	/**
	 * Per-slot timing for the render frame-rate report in handleVsync; an mLastTime of 0 means no
	 * counted frame yet.
	 */
	private long[] mLastTime;
	private Object[] mLock;
	// position
	private VideoPosition[] mDrawPosition;

	/**
	 * Last scale mode requested per slot, kept even if the native call fails; every slot starts as
	 * AspectFit.
	 */
	VideoConstant.ScaleMode[] mScaleMode;

	/**
	 * Per-slot pixel source: bmpByteBuffer is copied into drawBmp on each draw, and both are sized
	 * by createByteBuffer.
	 */
	private ByteBuffer[] bmpByteBuffer;
	private Bitmap[] drawBmp;
	/**
	 * Native view handle per slot from CreateView; 0 means none was created.
	 */
	private long[] context;
	/**
	 * Linked ids per slot: 0 means never linked (the Java default) and -1 means unlinked by
	 * unlinkFromVideo, which the screenshot and vsync paths treat differently.
	 */
	private long[] mStreamId;
	private long[] mGroupId;
	/**
	 * Frames counted since the last frame-rate report.
	 */
	private int[] mRenderCnt;
	/**
	 * Number of bitmap columns that are drawn for each slot, set by drawCanvas.
	 */
	private int[] picRealWidth;
	/**
	 * True when drawCanvas has reported a frame that the vsync loop has not yet drawn.
	 */
	private boolean[] mFrameArrived;

	/**
	 * Grid layout with row_count*col_count slots placed by updateVideoPosition. getWidth and
	 * getHeight run here before layout and return 0, so the cells, and the sizes given to
	 * CreateView, are zero until positions are set again, for example by drawCanvas.
	 * mBackgroundSrc and mBackgroundDst stay null in this constructor.
	 */
	public YVideoViewMultiVideo(Context ctx, int row_count, int col_count, Bitmap bitmap) {
		super(ctx);
		mRowCnt = row_count;
		mColCnt = col_count;
		mTotalVideoCnt = mRowCnt * mColCnt;
		mCurTime = new long[mTotalVideoCnt];
		mLastTime = new long[mTotalVideoCnt];
		mDrawPosition = new VideoPosition[mTotalVideoCnt];
		mScaleMode = new VideoConstant.ScaleMode[mTotalVideoCnt];
		for (int i = 0; i < mTotalVideoCnt; i++) {
			mDrawPosition[i] = new VideoPosition();
			mCurTime[i] = 0;
			mLastTime[i] = 0;
			mScaleMode[i] = VideoConstant.ScaleMode.AspectFit;
		}
		bmpByteBuffer = new ByteBuffer[mTotalVideoCnt];
		drawBmp = new Bitmap[mTotalVideoCnt];
		context = new long[mTotalVideoCnt];
		mStreamId = new long[mTotalVideoCnt];
		mGroupId = new long[mTotalVideoCnt];
		mRenderCnt = new int[mTotalVideoCnt];
		picRealWidth = new int[mTotalVideoCnt];
		mFrameArrived = new boolean[mTotalVideoCnt];
		mViewWidth = getWidth();
		mViewHeight = getHeight();
		updateVideoPosition();
		mBackgroundBitmap = bitmap;
		// Started last because run reads the slot count, positions and handle array set up above.
		initThread();
	}

	public YVideoViewMultiVideo(Context context, AttributeSet attrs) {
		super(context, attrs);
		initThread();
	}

	/**
	 * Free layout: slot and background positions are taken from params through clonePosition into
	 * VideoPosition objects owned by this view.
	 */
	public YVideoViewMultiVideo(Context ctx, YMultiVideoViewParams params) {
		super(ctx);
		mTotalVideoCnt = params.mTotalVideoCnt;
		mDrawPosition = new VideoPosition[mTotalVideoCnt];
		bmpByteBuffer = new ByteBuffer[mTotalVideoCnt];
		drawBmp = new Bitmap[mTotalVideoCnt];
		context = new long[mTotalVideoCnt];
		mStreamId = new long[mTotalVideoCnt];
		mGroupId = new long[mTotalVideoCnt];
		mRenderCnt = new int[mTotalVideoCnt];
		picRealWidth = new int[mTotalVideoCnt];
		mFrameArrived = new boolean[mTotalVideoCnt];
		mViewWidth = getWidth();
		mViewHeight = getHeight();
		mCurTime = new long[mTotalVideoCnt];
		mLastTime = new long[mTotalVideoCnt];
		mScaleMode = new VideoConstant.ScaleMode[mTotalVideoCnt];
		for (int i = 0; i < mTotalVideoCnt; i++) {
			mDrawPosition[i] = new VideoPosition();
			YMultiVideoViewParams.clonePosition(params.mDrawPosition[i], mDrawPosition[i]);
			mCurTime[i] = 0;
			mLastTime[i] = 0;
			mScaleMode[i] = VideoConstant.ScaleMode.AspectFit;
		}
		mBackgroundBitmap = params.background;
		if (mBackgroundBitmap != null) {
			// The source rectangle spans the whole background bitmap; without a bitmap it stays
			// null and no background is drawn.
			mBackgroundSrc = new Rect(0, 0, mBackgroundBitmap.getWidth(), mBackgroundBitmap.getHeight());
		}
		mBackgroundPosition = new VideoPosition();
		YMultiVideoViewParams.clonePosition(params.backgroudPosition, mBackgroundPosition);
		// The destination is x,y plus width,height, so a position of (10,20,300,200) gives
		// Rect(10,20,310,220).
		mBackgroundDst = new Rect(mBackgroundPosition.mX, mBackgroundPosition.mY,
				mBackgroundPosition.mWidth + mBackgroundPosition.mX,
				mBackgroundPosition.mHeight + mBackgroundPosition.mY);
		YMFLog.info(TAG, "YVideoViewMultiVideo : mBackgroundSrc " + mBackgroundSrc + "-> mBackgroundDst " + mBackgroundDst.toString());
		StateMonitor.NotifyMultiVideoOriginPosition(mDrawPosition, mBackgroundPosition);
		initThread();
	}

	/**
	 * Neither this nor the AttributeSet constructor allocates slot arrays, so the view has no
	 * slots to draw.
	 */
	public YVideoViewMultiVideo(Context context, boolean useCanvas) {
		super(context);
		initThread();
	}

	/**
	 * Render-thread body. The looper must be prepared before RenderHandler is built, because a
	 * Handler binds to the current thread's looper. init then creates the native contexts and
	 * registers for vsync, and only after that is mReady raised and the starter woken. Looper.loop
	 * blocks until MSG_QUIT, and the finally block runs deInit on this thread and wakes release,
	 * whether the loop ended normally or threw.
	 */
	@Override
	public void run() {
        try {
            Looper.prepare();
            mHandler = new RenderHandler(this);
            init(null, true);
            this.mReady.set(true);
            YMFLog.info(this, "[Render]YVideoViewMultiVideo construct done ");
            // initThread holds mStartLock while it starts this thread, so this block waits until
            // its wait() releases the lock, and the notify cannot be missed.
            synchronized (mStartLock) {
                mStartLock.notifyAll();
            }

            Looper.loop();
            mReady.set(false);
        } catch (Throwable t) {
            YMFLog.error(this, "[Render]YVideoViewMultiVideo end looper throwable " + t.getMessage());
        } finally {
            YMFLog.info(this, "[Render]YVideoViewMultiVideo end ");

            try {
                deInit();
            } catch (Throwable t) {
                YMFLog.error(this, "[Render]YVideoViewMultiVideo throwable " + t.getMessage());
            }

            // release holds mQuitLock while it posts MSG_QUIT and waits, so this notify lands
            // inside its wait.
            synchronized (mQuitLock) {
                mQuitLock.notifyAll();
            }
        }
	}

	/**
	 * Reports whether any slot has a frame from drawCanvas that is not yet drawn, stopping at the
	 * first one found.
	 */
	boolean checkFrameArrived() {
		for (int i = 0; i < mTotalVideoCnt; i++) {
			if (mFrameArrived[i]) {
				return  true;
			}
		}
		return false;
	}


	
	/**
	 * Runs on the render thread for each relayed vsync. Only even-numbered vsyncs draw, so a 60 Hz
	 * vsync gives about 30 draws a second. Each draw locks the whole canvas, paints the
	 * background, then paints every slot whose stream id is not -1, and posts the canvas.
	 */
	public void handleOnVsyncArrived(long frameTimeNanos) {
		vsyncCnt++;
        long t1 = System.currentTimeMillis();
        // Logs and resets the counter once more than 6000 ms have passed since the last log; the
        // first call logs at once because vsyncT starts at 0.
        if (t1 - vsyncT > 6000) {
            vsyncT = t1;
            YMFLog.debug(this, "[Render]YVideoViewMultiVideo vsync count in 6 seconds " + vsyncCnt);
            vsyncCnt = 0;
        }

		index++;
		if (index % 2 == 0) {
			// lockCanvas can return null while no surface exists; handleVsync then only logs, but
			// the arrival flag below is still cleared.
			mDrawCanvas = this.getHolder().lockCanvas();
			if (mDrawCanvas != null && mBackgroundBitmap != null) {
				mDrawCanvas.drawBitmap(mBackgroundBitmap, mBackgroundSrc, mBackgroundDst, null);
			}

			for(int i = 0; i < mTotalVideoCnt; i++) {
				final int videoIndex = i;
				// Uses the same monitor as drawCanvas and linkToVideo, so a slot's position, flags
				// and ids cannot change partway through its draw.
				synchronized (this) {
					// A never-linked slot (id 0) passes this test; handleVsync skips it for as
					// long as it has no buffer.
					if (mStreamId[i] != -1) {
						handleVsync(videoIndex, mDrawCanvas);
						mFrameArrived[videoIndex] = false;
					}
				}
			}

			if(mDrawCanvas != null)
			{
				this.getHolder().unlockCanvasAndPost(mDrawCanvas);
				mDrawCanvas = null;
			}
		}
	}

	/**
	 * Splits the view into equal cells, filled left to right and then top to bottom. The x step
	 * divides the width by mRowCnt, the y step divides the height by mColCnt, and each line holds
	 * mRowCnt cells. For a 1280x720 view with two rows and two columns each cell is 640x360, and
	 * slots 0 to 3 sit at (0,0), (640,0), (0,360) and (640,360). Integer division drops
	 * remainders, so 1000/3 gives 333-wide cells.
	 */
	public void updateVideoPosition() {
		int width_offset = mViewWidth / mRowCnt;
		int height_offset = mViewHeight / mColCnt;
		int x = 0;
		int y = 0;
		int width = width_offset;
		int height = height_offset;
		int videoIndex = 0;
		YMFLog.info(TAG, "updateVideoPosition mViewWidth " + mViewWidth + " mViewHeight " + mViewHeight + " x " + x + " y " + y + " width " + width + " height " + height);

		for (int i = 0; i < mColCnt; i++) {
			for (int j = 0; j < mRowCnt; j++) {
				mDrawPosition[videoIndex].mIndex = videoIndex;
				mDrawPosition[videoIndex].mX = x;
				mDrawPosition[videoIndex].mY = y;
				mDrawPosition[videoIndex].mWidth = width;
				mDrawPosition[videoIndex].mHeight = height;
				YMFLog.info(TAG, "updateVideoPosition videoIndex " + videoIndex + " x " + mDrawPosition[videoIndex].mX + " y " + mDrawPosition[videoIndex].mY
						+ " w " + mDrawPosition[videoIndex].mWidth + " h " + mDrawPosition[videoIndex].mHeight);
				videoIndex++;
				x = x + width_offset;
			}
			x = 0;
			y = y + height_offset;
		}
	}

	/**
	 * Built on the render thread, so every message it handles runs there. It holds the view
	 * weakly, so messages that arrive after the view is collected are dropped with a warning.
	 */
	private static class RenderHandler extends Handler {
        private WeakReference<YVideoViewMultiVideo> mWeakWay;

		public RenderHandler(YVideoViewMultiVideo MultiVideoRender) {
			mWeakWay = new WeakReference<YVideoViewMultiVideo>(MultiVideoRender);
		}

		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			if (what == MSG_QUIT) {
				Looper looper = Looper.myLooper();
				if (looper != null) {
					// quit ends the loop, and removing the pending messages discards queued
					// requests such as draws or links.
					looper.quit();
					removeCallbacksAndMessages(null);
				}
				return;
			}

            YVideoViewMultiVideo customGLVideoView = mWeakWay.get();
			if (customGLVideoView == null) {
				YMFLog.warn(TAG, "[Render]YVideoViewMultiVideo RenderHandler.handleMessage: MultiVideoRender is null");
				return;
			}

			switch (what) {
			case MSG_SURFACE_CREATED:
				customGLVideoView.handleSurfaceCreated((Surface) msg.obj);
				break;
			case MSG_SURFACE_CHANGED:
				customGLVideoView.handleSurfaceChanged((Surface) msg.obj, msg.arg1, msg.arg2);
				break;
			case MSG_SURFACE_DESTROYED:
				customGLVideoView.handleSurfaceDestroyed((Surface) msg.obj);
				break;
			case MSG_SET_SCALEMODE:
				ScaleModeInfo info = (ScaleModeInfo) msg.obj;
				customGLVideoView.handleSetScaleModeEx(info.videoIndex, info.mode);
				break;
			case MSG_GET_SCREENSHOT:
				customGLVideoView.handleGetScreenShot((ScreenShotInfo) msg.obj);
				break;
			case MSG_SET_PLAYLISTENER:
				customGLVideoView.handleSetPlayListner((PlayNotify.PlayListner) msg.obj);
				break;
			case MSG_LINKTOSTREAMEXT:
				StreamInfo sie = (StreamInfo) msg.obj;
				customGLVideoView.handleLinktoStreamExt(sie.userGroupId, sie.streamId, sie.videoIndex);
				break;
			case MSG_UNLINKTOSTREAMEXT:
				StreamInfo sieo = (StreamInfo) msg.obj;
				customGLVideoView.handleUnlinkFromStreamExt(sieo.userGroupId, sieo.streamId, sieo.videoIndex);
				break;
			case MSG_VSYNC_ARRIVED:
				customGLVideoView.handleOnVsyncArrived((Long) msg.obj);
				break;
			}
		}
	}
	
	/**
	 * Starts the render thread and waits up to 100 ms for its start-up signal. If init takes
	 * longer, the caller continues with mReady still false, and calls that check it drop their
	 * requests until the thread is up.
	 */
	private void initThread() {
		mThread = new Thread(this);
		mThread.setName("YVideoViewMultiVideo");
		synchronized (mStartLock) {
			// start thread
			try {
				mThread.start();
				mStartLock.wait(100);
			} catch (Throwable t) {
				YMFLog.error(this, t.getMessage());
			}
		}
	}

	/**
	 * Called by VsyncRelay on its own thread; the timestamp is boxed into the message and the
	 * drawing happens on the render thread. Vsyncs that arrive before the thread is ready are
	 * dropped.
	 */
	@Override
	public void OnVsyncArrived(long frameTimeNanos) {
		if (this.mReady.get()) {
			mHandler.sendMessage(mHandler.obtainMessage(MSG_VSYNC_ARRIVED, frameTimeNanos));
		}
	}


	@Override
	public ViewType getViewType() {
		return YSpVideoView.ViewType.SFView;
	}

	/**
	 * Message payload pairing a slot index with the requested mode.
	 */
	private class ScaleModeInfo
	{
		public ScaleModeInfo(VideoConstant.ScaleMode mode, int videoIndex) {
			this.mode = mode;
			this.videoIndex = videoIndex;
		}

		public VideoConstant.ScaleMode mode;
		public int videoIndex;
	}
	
	/**
	 * Targets slot 0 only and always returns true, because the change is applied later on the
	 * render thread and is silently dropped if that thread is not ready.
	 */
	@Override
	public boolean setScaleMode(VideoConstant.ScaleMode scaleMode) {
		if (mReady.get())
		{
			ScaleModeInfo info = new ScaleModeInfo(scaleMode, 0);
			mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_SCALEMODE, info));
		}
		return true;
	}

	@Override
	public boolean setScaleModeEx(int videoIndex, VideoConstant.ScaleMode scaleMode) {
		if (this.mReady.get())
		{
			ScaleModeInfo info = new ScaleModeInfo(scaleMode, videoIndex);
			mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_SCALEMODE, info));
		}
		return true;
	}

	/**
	 * Stores the mode, then maps it to the native code for that slot's context. The result is the
	 * native call's, and a mode outside the three cases returns false while still being stored.
	 */
	public boolean handleSetScaleModeEx(int videoIndex, VideoConstant.ScaleMode scaleMode) {
		boolean ret = false;
		mScaleMode[videoIndex] = scaleMode;
		YMFLog.info(TAG, "handleSetScaleModeEx mScaleMode[ " + videoIndex + "] scaleMode: " + scaleMode);
		if (scaleMode == VideoConstant.ScaleMode.AspectFit) {
			ret = SetScaleMode(context[videoIndex], kScaleModeAspectFit);
		} else if (scaleMode == VideoConstant.ScaleMode.ClipToBounds){
			ret = SetScaleMode(context[videoIndex], kScaleModeClipToBounds);
		}else if (scaleMode == VideoConstant.ScaleMode.FillParent){
			ret = SetScaleMode(context[videoIndex], kScaleModeFillParent);
		}
		return ret;
	}
	
	@Override
	public VideoConstant.ScaleMode getScaleMode() {
		return mScaleMode[0];
	}

	@Override
	public VideoConstant.ScaleMode getScaleModeEx(int videoIndex) {
		return mScaleMode[videoIndex];
	}

	@Override
	public void setPlayListner(PlayNotify.PlayListner pl) {
		if (this.mReady.get()) {
			mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_PLAYLISTENER, pl));
		}
	}

	public void handleSetPlayListner(PlayNotify.PlayListner pl) {
		playNotify.setPlayListner(pl);
	}

	@Override
	public void onParentSizeChanged(int w, int h) {
		return;
	}

	@Override
	public void linkToStream(long userGroupId, long streamId) {
		this.linkToStreamExt(userGroupId, streamId, 0);
	}

	@Override
	public void linkToStreamExt(long userGroupId, long streamId, int videoIndex) {
		if (videoIndex >= mTotalVideoCnt) {
			YMFLog.error(TAG, "video Index error : " + videoIndex);
			return;
		}

		YMFLog.info(TAG, " linkToStreamExt streamID " + streamId + " videoIndex " + videoIndex);
		StreamInfo si = new StreamInfo();
		si.userGroupId = userGroupId;
		si.streamId = streamId;
		si.videoIndex = videoIndex;
		// mHandler is set only once run has started, so requests made before that are dropped
		// after logging.
		if (mHandler == null) return;
		mHandler.sendMessage(mHandler.obtainMessage(MSG_LINKTOSTREAMEXT,
				si));
	}

	public void handleLinktoStreamExt(long userGroupId, long streamId, int videoIndex) {
		linkToVideo(userGroupId, streamId, videoIndex);
	}

	/**
	 * Payload for link and unlink messages.
	 */
	private static class StreamInfo {
		public long userGroupId;
		public long streamId;
		public int  videoIndex;
	}

	
	@Override
	public void unLinkFromStream(long userGroupId, long streamId) {
		unLinkFromStreamExt(userGroupId, streamId, 0);
	}

	@Override
	public void unLinkFromStreamExt(long userGroupId, long streamId, int videoIndex) {
		if (videoIndex >= mTotalVideoCnt) {
			YMFLog.error(TAG, "video Index error : " + videoIndex);
			return;
		}

		YMFLog.info(TAG, " unLinkFromStreamExt streamID " + streamId + " videoIndex " + videoIndex);
		StreamInfo si = new StreamInfo();
		si.userGroupId = userGroupId;
		si.streamId = streamId;
		si.videoIndex = videoIndex;
		if (mHandler == null) return;
		mHandler.sendMessage(mHandler.obtainMessage(MSG_UNLINKTOSTREAMEXT,
				si));
	}

	public void handleUnlinkFromStreamExt(long userGroupId, long streamId,  int videoIndex) {
		unlinkFromVideo(userGroupId, streamId, videoIndex);
	}

	@Override
	public void init() {
		if (mThread == null) {
			initThread();
		}

	}

	@Override
	public void release() {
		this.getHolder().removeCallback(this);
		if (this.mReady.get()) {
			synchronized (mQuitLock) {
				try {
					// 去掉缓存中的消息
					mHandler.sendMessage(mHandler.obtainMessage(MSG_QUIT));
					mQuitLock.wait(500);
					YMFLog.info(this, "[Render]YVideoViewMultiVideo Quit");
				} catch (Throwable t) {
					YMFLog.error(this, "[Render]YVideoViewMultiVideo Quit throwable " + t.getMessage());
				}
			}
		}

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void setOrientation(OrientationType orientationType, int rotateAngle,
			boolean adjustImmediately) {
		
	}

    @Override
    public boolean isReleased() {
        return mIsReleased;
    }

	@Override
	public YYRenderFrameBuffer getRenderFrameBuffer() {
		return null;
	}
	@Override
	public void setVrStream(boolean isVrStream) {
	}
	/////////////// native method
    public static native int LoadTest();

	/**
	 * Native bindings; each per-slot call takes the handle that CreateView returned, as stored in
	 * context.
	 */
	private native long CreateView(int width, int height, int videoIndex, boolean useCanvas);
	private native void ReleaseView(long viewContext);
	private native void ChangeSurface(long viewContext, Object surface);
	private native void SetSurfaceState(long viewContext, int state);
	private native void ChangeFrame(long viewContext, int x, int y, int width, int height);
	private native int LinkToVideoStream(long viewContext, long groupId, long streamId);
	private native int UnlinkFromVideoStream(long viewContext, long groupId, long streamId);
	private native boolean IsLinkToVideoStream(long viewContext, long groupId, long streamId);
	private native boolean SetScaleMode(long viewContext, int scaleMode);
	private native boolean SetRotageAngle(long viewContext, int rotateAngle);
	private native boolean SetClearColor(long viewContext,byte r, byte g, byte b);
	
	///////////////   end   native method
	
	private void init(Context context, boolean useCanvas) {
		// Runs on the render thread before mReady is raised. Without the native library every slot
		// handle is zeroed and nothing else is set up, including vsync registration, so the view
		// never draws.
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this, "[call] LoadLibarary failed, YVideoViewMultiVideo.init .");
			for (int i = 0; i < mTotalVideoCnt; i++) {
				if (this.context != null) {
					this.context[i] = 0;
				}
			}
			return;
		}
		
        // The surface callbacks registered here only post messages to the render thread.
        this.getHolder().addCallback(this);
        this.setFocusable(true);

		for (int i = 0; i < mTotalVideoCnt; i++) {
			if (mDrawPosition != null && mDrawPosition[i] != null && this.context != null) {
				// Each native view is sized from the slot position at this moment; run is the only
				// caller and passes true for useCanvas.
				this.context[i] = CreateView(mDrawPosition[i].mWidth, mDrawPosition[i].mHeight, i, useCanvas);
			}
		}
		
		// A failed notifier leaves playNotify null and mIsReleased unchanged.
		try {
			playNotify = new PlayNotify();
			playNotify.Init();
            mIsReleased = false;
		} catch (Exception e) {
			YMFLog.error(this, "[call] failed to init notifier");
		}

		for (int i = 0; i < mTotalVideoCnt; i++) {
			if (this.context != null) {
				YMFLog.info(this, "[call] YVideoViewMultiVideo.init context: %d", this.context[i]);
			}
		}
		// Registered last, so vsyncs arrive only after the native views and the notifier exist;
		// OnVsyncArrived still waits for mReady.
		VsyncRelay.getInstance().RegisterVsyncNotifier(this);

	}

	/**
	 * Runs in the render thread's exit path. Without the native library it only zeroes the
	 * handles, leaving the bitmaps and the vsync registration in place. Otherwise it marks the
	 * view released, frees the notifier, recycles each slot's bitmap, releases each native view
	 * and nulls the bitmap, buffer and handle arrays. Its finally block unregisters vsync, posts
	 * any canvas still locked and clears mThread so init can start again.
	 */
	public void deInit(){
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this, "[call] LoadLibarary failed, YVideoViewMultiVideo.deInit");
			for (int i = 0; i < mTotalVideoCnt; i++) {
				if (context != null) {
					context[i] = 0;
				}
			}
			return;
		}

		for (int i = 0; i < mTotalVideoCnt; i++) {
			if (context != null) {
				YMFLog.info(this, "[call] YVideoViewMultiVideo.release context: %d", context[i]);
			}
		}

		try {
            mIsReleased = true;
			if (playNotify != null)
            {
                playNotify.Release();
                playNotify = null;
            }
		} catch (Exception e) {
			if (e != null)
				YMFLog.error(this, e.getMessage());
		}

		try {
			this.getHolder().removeCallback(this);

			for (int i = 0; i < mTotalVideoCnt; i++) {
				if (drawBmp != null && drawBmp[i] != null) {
					drawBmp[i].recycle();
					drawBmp[i] = null;
				}

				if(bmpByteBuffer != null) {
					bmpByteBuffer[i]=null;
				}

				if (context != null) {
					ReleaseView(context[i]);
					context[i] = 0;
				}
			}

			// handleGetScreenShot checks these arrays for null, so screenshots taken after
			// shutdown take the fallback path.
			drawBmp = null;
			bmpByteBuffer = null;
			context = null;
		} finally {
			VsyncRelay.getInstance().UnRegisterVsyncNotifier(this);

			//画布释放
			if(mDrawCanvas != null)
			{
				// A canvas left locked by an interrupted draw is posted here so the surface is not
				// held.
				this.getHolder().unlockCanvasAndPost(mDrawCanvas);
				mDrawCanvas = null;
			}

			mThread = null;
		}

	}


	/**
	 * Returns slot 0's native handle only.
	 */
	public long getViewContext() {
		return this.context[0];
	}

	/**
	 * Unlike setScaleModeEx, this calls every native context directly on the caller's thread with
	 * a raw mode code and does not update mScaleMode. It returns true whenever the library is
	 * loaded, whatever the native results.
	 */
	public boolean setScaleMode(int scaleMode) {
		boolean ret = false;
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this, "[call] LoadLibarary failed, YVideoViewMultiVideo.setScaleMode, mode %d", scaleMode);
		} else {
			YMFLog.info(this, "[call] YVideoViewMultiVideo.setScaleMode, mode %d", scaleMode);
			for (int i = 0; i < mTotalVideoCnt; i++) {
				SetScaleMode(context[i], scaleMode);
			}
			ret = true;
		}
		return ret;
	}

	/**
	 * Applies the raw angle code to every slot on the caller's thread; the native results are
	 * ignored.
	 */
	public boolean setRotateAngle(int rotateAngle)
	{
		boolean ret = false;
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this, "[call] LoadLibarary failed, YVideoViewMultiVideo.setRotateAngle, rotateAngle %d", rotateAngle);
		} else {
			YMFLog.info(this, "[call] YVideoViewMultiVideo.setRotateAngle, rotateAngle %d", rotateAngle);
			for (int i = 0; i < mTotalVideoCnt; i++) {
				SetRotageAngle(context[i], rotateAngle);
			}
			ret = true;
		}
		return ret;
	}

	
	/**
	 * Keeps the colour but sends only its red, green and blue parts, each cast to a signed byte
	 * (200 becomes -56); alpha is dropped.
	 */
	public boolean setClearColor(int color) {
		boolean ret = false;
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this, "[call] LoadLibarary failed, YVideoViewMultiVideo.setClearColor, color %d", color);
		} else {
			YMFLog.error(this, "[call] YVideoViewMultiVideo setClearColor"+", color %d", color);
			bgColor = color;
			for (int i = 0; i < mTotalVideoCnt; i++) {
				SetClearColor(context[i], (byte)Color.red(color), (byte)Color.green(color), (byte) Color.blue(color) );
			}
			ret = true;
		}
		return ret;
	}

	/**
	 * Records the ids before calling the native LinkToVideoStream, so they stay set even if
	 * linking fails; success means a native result of 0. The play notifier is ended and given the
	 * new ids, and the state monitor is told about the view. Holding the view monitor keeps this
	 * from interleaving with the vsync draw loop and drawCanvas.
	 */
	public boolean linkToVideo(long groupId, long streamId, int videoIndex) {

		synchronized (this)
		{
			boolean ret = false;
			if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
				// Ids are logged as their high and low 32-bit halves, so 0x100000002 prints as 1
				// and 2.
				YMFLog.error(this, "[call] LoadLibarary failed, YVideoViewMultiVideo.linkToVideo groupId %d %d, streamId %d %d, context %d",
						(groupId >> 32), (groupId & 0xFFFFFFFFL), (streamId >> 32), (streamId & 0xFFFFFFFFL), context[videoIndex]);
			} else {
				mGroupId[videoIndex] = groupId;
				mStreamId[videoIndex] = streamId;
				int result = LinkToVideoStream(context[videoIndex], groupId, streamId);
				YMFLog.info(this, "[call] YVideoViewMultiVideo.linkFromVideo groupId %d %d, streamId %d %d, res %d, context %d",
						(groupId >> 32), (groupId & 0xFFFFFFFFL), (streamId >> 32), (streamId & 0xFFFFFFFFL), result, context[videoIndex]);
				playNotify.EndPlay(false);
				playNotify.setVideoIds(groupId, streamId);
				StateMonitor.instance().NotifyAddView(streamId, videoIndex,
						VideoConstant.ViewType.NO_GL_VIDEO_VIEW_MULTIVIDEO, "YVideoViewMultiVideo");
				ret = (result == 0);
			}
			return ret;
		}
	}


	/**
	 * Sets the slot's ids to -1 after the native unlink whatever its result, so the vsync loop
	 * stops drawing that slot; returns true only for a native result of 0. It does not take the
	 * view monitor.
	 */
	public boolean unlinkFromVideo(long groupId, long streamId, int videoIndex) {
		boolean ret = false;
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this, "[call] LoadLibarary failed, YVideoViewMultiVideo.unlinkFromVideo groupId %d %d, streamId %d %d, context %d",
					(groupId >> 32), (groupId & 0xFFFFFFFFL), (streamId >> 32), (streamId & 0xFFFFFFFFL), context[videoIndex]);
		} else {
			StateMonitor.instance().NotifyRemoveView(streamId);
			int result = UnlinkFromVideoStream(context[videoIndex], groupId, streamId);
			mGroupId[videoIndex] = -1;
			mStreamId[videoIndex] = -1;
			if (playNotify != null) {
				playNotify.EndPlay(true);
			}
			YMFLog.info(this, "[call] YVideoViewMultiVideo.unlinkFromVideo groupId %d %d, streamId %d %d, res %d context %d",
					(groupId >> 32), (groupId & 0xFFFFFFFFL), (streamId >> 32), (streamId & 0xFFFFFFFFL), result, context[videoIndex]);
			ret = (result == 0);
		}
		return ret;
	}
	
	/**
	 * Asks the native side directly; false when the library is not loaded.
	 */
	public boolean isLinkToVideo(long groupId, long streamId, int videoIndex) {
		boolean ret = false;
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this, "[call] LoadLibarary failed, YVideoViewMultiVideo.IsLinkToVideoStream");
		} else {
			ret = IsLinkToVideoStream(context[videoIndex], groupId, streamId);
		}
		return ret;
	}
	
    //////////////////////// callback
	/*
	 * 创建
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Surface callbacks arrive on the UI thread and only forward the surface, so the native
		// work happens on the render thread; before mReady the event is lost.
		YMFLog.info(TAG, "[Render]surface created");
        if (this.mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_CREATED, holder.getSurface()));
        }
	}

	/**
	 * Hands the surface to every native view first and only then marks each one created.
	 */
	public void handleSurfaceCreated(Surface surface) {
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this, "[call] LoadLibarary failed, YVideoViewMultiVideo.SetSurfaceState, context %d, state %d", context[0], kSurfaceCreated);
			return;
		}

		for (int i = 0; i < mTotalVideoCnt; i++) {
			if (context != null) {
				ChangeSurface(context[i], surface);
			}
		}

		for (int i = 0; i < mTotalVideoCnt; i++) {
			if (context != null) {
				SetSurfaceState(context[i], kSurfaceCreated);
				YMFLog.info(this, "[call] YVideoViewMultiVideo.SetSurfaceState, context %d, state %d", context[i], kSurfaceCreated);
			}
		}
	}
	
	/*
	 * 改变 w--》width, h--》height, f--》format( s从创建到被显示的这戏阶段中发生变化，就会调用到)
	 * (non-Javadoc)
	 * @see android.view.SurfaceHolder.Callback#surfaceChanged(android.view.SurfaceHolder, int, int, int)
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		YMFLog.info(TAG,"[Render]surface changed width height " + width + " " + height);

        if (this.mReady.get()) {
            // Width and height travel in arg1 and arg2, with the surface as obj.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_CHANGED, width, height, holder.getSurface()));
        }
	}

	/**
	 * Records the new surface size and pushes each slot's frame to its native view.
	 */
	public void handleSurfaceChanged(Surface surface, int width, int height) {
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this, "[call] LoadLibarary failed, YVideoViewMultiVideo.ChangeFrame");
			return;
		}

		YMFLog.info(this, "[call] YVideoViewMultiVideo.ChangeFrame, width: %d, height: %d ", width, height);
		mViewWidth = width;
		mViewHeight = height;
		// A single slot whose params carried -2 for both sizes (wrap content) is stretched to the
		// full surface, so a 1080x1920 surface gives (0,0,1080,1920), and the background target
		// follows.
		if (mTotalVideoCnt == 1 && (mDrawPosition[0].mHeight == -2 && mDrawPosition[0].mWidth == -2)) { //WRAP_CONTENT -2
			mDrawPosition[0].mX = 0;
			mDrawPosition[0].mY = 0;
			mDrawPosition[0].mWidth = width;
			mDrawPosition[0].mHeight = height;
			mBackgroundDst = new Rect(0, 0, width, height);
		}

		StateMonitor.NotifyMultiVideoSurfaceChangePosition(mDrawPosition, mBackgroundPosition);

		// Sizes come from mDrawPosition, not from the new surface, except in the single-slot case
		// above; the grid is not recomputed here.
		for (int i = 0; i < mTotalVideoCnt; i++) {
			ChangeFrame(context[i], mDrawPosition[i].mX, mDrawPosition[i].mY , mDrawPosition[i].mWidth, mDrawPosition[i].mHeight);
		}
	}
	/*
	 * 消毁
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		YMFLog.info(TAG,"[Render]surface destroyed");

        if (this.mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_DESTROYED, holder.getSurface()));
        }
	}

	/**
	 * Marks every native view's surface as destroyed; without the library it only logs.
	 */
	public void handleSurfaceDestroyed(Surface surface) {
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.SetSurfaceState, state %d.", kSurfaceDestroyed);
			return;
		}

		for (int i = 0; i < mTotalVideoCnt; i++) {
			SetSurfaceState(context[i], kSurfaceDestroyed);
			YMFLog.info(this, "[call] YYVideoView.SetSurfaceState, context: %d state %d.", context[i], kSurfaceDestroyed);
		}
	}

	/**
	 * Rebuilds the slot's bitmap on every call; only 32 and 16 bits per pixel are accepted, and
	 * anything else returns null. The buffer holds bits/8*width*height bytes, e.g. 640x360 at 32
	 * bits gives 921,600. picWidth is shared by all slots.
	 */
	public ByteBuffer createByteBuffer(int videoIndex, int width, int height, int bits) {
		ByteBuffer ret = null;
		// Dropping the old bitmap also drops its buffer, so a resize always gets a buffer of the
		// new size.
		if (drawBmp[videoIndex] != null)
        {
            drawBmp[videoIndex].recycle();
            drawBmp[videoIndex] = null;
			bmpByteBuffer[videoIndex] = null;
        }
		picWidth = width;

		if (bits == 32) {
			try {
				drawBmp[videoIndex] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			} catch (OutOfMemoryError e) {
				// The slot is left with no bitmap and no buffer, so handleVsync skips it.
				YMFLog.error(this, "[call] createBitmap out of memory! YYVideoView.createByteBuffer");
				return ret;
			}
		} else if (bits == 16) {
			try {
				drawBmp[videoIndex] = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			} catch (OutOfMemoryError e) {
				YMFLog.error(this, "[call] createBitmap out of memory! YYVideoView.createByteBuffer");
				return ret;
			}
		}
		else {
			return ret;
		}

		if(bmpByteBuffer[videoIndex] != null)
		{
			ret = bmpByteBuffer[videoIndex];
		}
		else
		{
			try
			{
				// A failed allocation is only logged: the new bitmap stays, a null buffer is
				// returned, and handleVsync skips the slot.
				bmpByteBuffer[videoIndex] = ByteBuffer.allocateDirect((bits / 8) * width * height);
			}
			catch (Throwable th)
			{
				YMFLog.error(this, th.getMessage());
			}

			ret = bmpByteBuffer[videoIndex];
		}
		return ret;
	}

	/**
	 * Blocks the caller for up to 500 ms while the render thread snapshots the slot. On success
	 * the pixels are copied into a new RGB_565 bitmap the size of the slot's bitmap. Otherwise a
	 * never-linked slot (id 0) gets a black bitmap the size of its draw position, and any other
	 * slot gets null.
	 */
	@Override
	public Bitmap getVideoScreenshotExt(int videoIndex)
	{
		Bitmap bitmap = null;
		ScreenShotInfo info = new ScreenShotInfo();
		info.isSuccess = false;
		info.videoIndex = videoIndex;
		if (this.mReady.get()) {
			// The lock is held from posting until the wait, and the render thread must take it to
			// notify, so the reply cannot arrive before the wait starts.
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
			bitmap = Bitmap.createBitmap(info.width, info.height, Bitmap.Config.RGB_565);
			bitmap.copyPixelsFromBuffer(info.pixelBuffer);
		} else {
			if (mStreamId[info.videoIndex] == 0) {
                bitmap = Bitmap.createBitmap(mDrawPosition[info.videoIndex].mWidth, mDrawPosition[info.videoIndex].mHeight, Bitmap.Config.RGB_565);
				bitmap.eraseColor(0xff000000);
				YMFLog.info(TAG, "[Render]handleGetVideoScreenshotExt black ");
			} else {
				YMFLog.error(this, "[Render]YCustomGLVideoView GetScreenShot something wrong " + mStreamId[info.videoIndex]);
			}
        }
		YMFLog.info(this, "[Render]YVideoViewMultiVideo GetScreenShot isSuccess " + info.isSuccess + " width " + info.width + " height " + info.height);

		return bitmap;
	}

	private static class ScreenShotInfo {
		public boolean isSuccess;
		public int videoIndex;
		public Buffer pixelBuffer;
		public int width;
		public int height;
	}
	
	/**
	 * Fills info with the slot bitmap's current size and a buffer that shares the slot buffer's
	 * backing array rather than copying it. Any throwable leaves isSuccess false, and the waiting
	 * caller is notified in every case.
	 */
	private void handleGetScreenShot(ScreenShotInfo info) {
		try {
			info.isSuccess = false;
			if (info.videoIndex < mTotalVideoCnt && drawBmp != null && bmpByteBuffer != null
					&& mStreamId[info.videoIndex] != 0
					&& drawBmp[info.videoIndex] != null && bmpByteBuffer[info.videoIndex] != null) {
				info.height = drawBmp[info.videoIndex].getHeight();
				info.width = drawBmp[info.videoIndex].getWidth();
				info.pixelBuffer = ByteBuffer.wrap(bmpByteBuffer[info.videoIndex].array());
				info.isSuccess = true;
			}
		} catch (Throwable t) {
			YMFLog.error(this, "[Render]YVideoViewMultiVideo handleGetScreenShot throwable " + t.getMessage());
		}

		synchronized (mScreenShotLock) {
			mScreenShotLock.notifyAll();
		}
	}

	@Override
	public Bitmap getVideoScreenshot() {
		return getVideoScreenshotExt(0);
	}

	/**
	 * Records that a new frame is ready for a slot and where to draw it; these coordinates replace
	 * the slot's position until the next call or the single-slot surface change. picRealW sets how
	 * many bitmap columns are drawn. Nothing is drawn here; the next even vsync does the drawing.
	 */
	public void drawCanvas(int videoIndex, int x, int y, int width, int height, int picRealW) {

		synchronized (this)
		{
			mFrameArrived[videoIndex] = true;
			picRealWidth[videoIndex] = picRealW;
			mDrawPosition[videoIndex].mX = x;
			mDrawPosition[videoIndex].mY = y;
			mDrawPosition[videoIndex].mWidth = width;
			mDrawPosition[videoIndex].mHeight = height;
		}
	}


	/**
	 * Draws one slot onto the locked canvas. The slot's buffer is rewound and copied into its
	 * bitmap, the notifier is told of the draw, and the picRealWidth-wide part of the bitmap is
	 * scaled into the slot's rectangle. Slots without a live bitmap and buffer are skipped
	 * silently.
	 */
	public void handleVsync(int videoIndex, android.graphics.Canvas c) {
		Canvas canvas = c;
		if(canvas != null && videoIndex < mTotalVideoCnt){
			if (bmpByteBuffer[videoIndex]==null || drawBmp[videoIndex]==null || drawBmp[videoIndex].isRecycled()) {
				return ;
			}

			// Crops to picRealWidth columns and the height of this slot's own bitmap in rows.
			Rect src = new Rect(0,0,picRealWidth[videoIndex], drawBmp[videoIndex].getHeight());
			RectF dest = new RectF(mDrawPosition[videoIndex].mX, mDrawPosition[videoIndex].mY, (mDrawPosition[videoIndex].mX + mDrawPosition[videoIndex].mWidth), (mDrawPosition[videoIndex].mY + mDrawPosition[videoIndex].mHeight));
			try {
				// copyPixelsFromBuffer reads from the buffer's current position and advances it,
				// so rewinding makes every draw read from the start.
				bmpByteBuffer[videoIndex].rewind();
				drawBmp[videoIndex].copyPixelsFromBuffer(bmpByteBuffer[videoIndex]);

				playNotify.DrawNotify();
                if(mAutoOrientation)
                {
                    // Both flags are true when the side is taller than it is wide; only a mismatch
                    // between stream and canvas rotates.
                    final boolean horiStream = picRealWidth[videoIndex] < drawBmp[videoIndex].getHeight();
                    final boolean horiCanvas = canvas.getWidth() < canvas.getHeight();

                    if(horiStream != horiCanvas)
                    {
                        caculateNewRenderDstRect(dest);

                        // Rotates the canvas 90 degrees about the centre of the recomputed
                        // rectangle before the bitmap is drawn into it.
                        canvas.rotate(90, (dest.left+dest.right)/2, (dest.top+dest.bottom)/2);
                    }
                }

				canvas.drawBitmap(drawBmp[videoIndex], src, dest, null);

				// Only frames newly reported through drawCanvas count toward the rate, so repeated
				// draws of an old frame do not. The first counted frame stamps mLastTime and
				// reports first-frame-rendered; after that, once 1000 ms or more have passed, the
				// count is reported and reset, so 25 new frames over 1.02 s reports 25.
				if (mFrameArrived[videoIndex]) {
					//渲染帧率
					mRenderCnt[videoIndex]++;
					mCurTime[videoIndex] = TimeUtil.getTickCountLong();
					if (mLastTime[videoIndex] == 0) {
						mLastTime[videoIndex] = mCurTime[videoIndex];
						StateMonitor.NotifyFirstFrameRendered(mStreamId[videoIndex]);
					}
					long diff = mCurTime[videoIndex] - mLastTime[videoIndex];
					if (diff >= 1000) {
						StateMonitor.instance().NotifyRenderFrameRate(mStreamId[videoIndex], mRenderCnt[videoIndex]);
						mLastTime[videoIndex] = mCurTime[videoIndex];
						mRenderCnt[videoIndex] = 0;
					}
				}
			}catch(Throwable t){
				YMFLog.error(this,t.getMessage());
			}
		}else{
			YMFLog.error(this, "[call] Invalid parameter!");
		}
		
	}

	/**
	 * Fits the rectangle's size, with width and height swapped, centred in the whole view rather
	 * than the slot, then swaps the size back so that a 90-degree rotation about its centre shows
	 * the fitted size. For a 640x360 rectangle in a 1280x720 view, the swapped 360x640 scales by
	 * 720/640 to 405x720, swaps back to 720x405 and is centred at (280,157.5)-(1000,562.5); once
	 * rotated it covers 405x720 in the middle of the view.
	 */
	private void caculateNewRenderDstRect(RectF rec){
        float videoWidth = rec.bottom - rec.top;                  //原视频横向尺寸
        float videoHeight = rec.right - rec.left;                 //原视频竖向尺寸
        float canvasWidth = getWidth();                           //原画布横向尺寸
        float canvasHeight = getHeight();                         //原画布竖直尺寸

        float wRatio = videoWidth/canvasWidth;
        float hRatio = videoHeight/canvasHeight;

        float renderWidth,renderHeight;                           //渲染区域尺寸

        if(wRatio>=hRatio){
            renderWidth = canvasWidth;
            renderHeight = videoHeight/wRatio;
        }else{
            renderWidth = videoWidth/hRatio;
            renderHeight = canvasHeight;
        }
        float tmp = renderWidth;
        renderWidth = renderHeight;
        renderHeight = tmp;

        //渲染区域居中
        float renderX = (canvasWidth - renderWidth)/2;
        float renderY = (canvasHeight - renderHeight)/2;

        rec.left = renderX;
        rec.right = renderX + renderWidth;
        rec.top = renderY;
        rec.bottom = renderY+renderHeight;
    }

	@Override
	public void stopRender() {
	}

	@Override
	public void setVideoInfoCallback(IVideoInfoCallback callback) {
		mVideoInfoCallback = callback;
    }

}
