/*
 * Hosts a native video renderer inside a SurfaceView: init creates a native view handle, kept in
 * context and passed to every native call. The SurfaceHolder callbacks forward the surface, its
 * state and its size to that handle. createByteBuffer sizes a Bitmap and a direct buffer that
 * receive pixels, and drawCanvas copies the buffer into the Bitmap and paints it, optionally
 * rotated, on the holder's canvas. Stream linking drives a PlayNotify, and release frees the
 * notifier, the bitmap and the native handle. Most public calls first check that the native
 * library is loaded and do nothing else when it is not.
 */
package com.duowan.mobile.mediaproxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.duowan.mobile.utils.YLog;
import com.norletix.video.MediaVideoImp;
import com.yy.mediaframework.decoder.VideoConstant.ScaleMode;
import com.yy.mediaframework.videoview.IVideoInfoCallback;
import com.yy.mediaframework.videoview.YSpVideoView;

import java.nio.ByteBuffer;

public class YVideoView extends SurfaceView implements SurfaceHolder.Callback, YSpVideoView {
	/**
	 * Surface state codes passed to SetSurfaceState by the surface callbacks.
	 */
	private static final int kSurfaceCreated = 0;
	private static final int kSurfaceDestroyed = 1;
	/**
	 * Codes passed unchanged to the native SetScaleMode; setScaleMode(ScaleMode) maps each enum
	 * value to one of these.
	 */
	public static final int kScaleModeFillParent = 0;
	public static final int kScaleModeAspectFit = 1;
	public static final int kScaleModeClipToBounds = 2;
	/**
	 * Rotation codes that setRotateAngle forwards as given.
	 */
	public static final int kRotateAngle0 = 0;
	public static final int kRotateAngle90 = 1;
	public static final int kRotateAngle180 = 2;
	public static final int kRotateAngle270 = 3;

	com.yy.mediaframework.decoder.PlayNotify playNotify;
	/**
	 * Native view handle from CreateView; it is 0 when the library is not loaded and after
	 * release.
	 */
	private long context = 0;
	/**
	 * Fill colour drawn under each frame in drawCanvas, including alpha; set by setClearColor.
	 */
	private int bgColor = Color.TRANSPARENT;

	/**
	 * Created together in createByteBuffer and dropped together in createByteBuffer and release;
	 * drawCanvas needs both.
	 */
	private Bitmap drawBmp = null;
	private ByteBuffer bmpByteBuffer = null;
	/**
	 * Size last requested from createByteBuffer; picHeight is the source height used for drawing
	 * and screenshots.
	 */
	protected int picWidth = 0;
	protected int picHeight = 0;
	/**
	 * Video width from the last drawCanvas; it stays 0 until a frame is drawn, and until then
	 * getVideoScreenshot returns null.
	 */
	int mPicRealWidth = 0;
	ScaleMode mScaleMode = ScaleMode.AspectFit;
	/**
	 * Read only in drawCanvas, where true rotates frames whose orientation differs from the
	 * canvas's.
	 */
	boolean mAutoOrientation = false;
	boolean mIsReleased = false;
	private IVideoInfoCallback mVideoInfoCallback = null;

	private native long CreateView(int render_width, int render_height, boolean useCanvas);
	private native void ReleaseView(long context);
	private native int LinkToVideoStream(long context, long lUid, long lToUid);
	private native int UnlinkFromVideoStream(long context, long lUid, long lToUid);
	private native boolean IsLinkToVideoStream(long context, long lUid, long lToUid);
	private native boolean SetRotageAngle(long context, int rotageAngle);
	private native boolean SetScaleMode(long context, int scaleMode);
	private native boolean SetClearColor(long context, byte bRed, byte bGreen, byte bBlue);
	private native void SetSurfaceState(long context, int surfaceState);
	private native void ChangeFrame(long context, int x, int y, int width, int height);
	private native void ChangeSurface(long context, Object surface);
	public static native int LoadTest();

	public YVideoView(Context context) {
		super(context);

		init(context, true);
	}

	public YVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context, true);
	}

	public YVideoView(Context context, boolean useCanvas) {
		super (context);

		init(context, useCanvas);
	}

	public long getViewContext() {
		return context;
	}

	/**
	 * With the library missing, no holder callback is registered, so surface events never reach
	 * native code. The native view is created with getWidth() and getHeight(), which are 0 before
	 * layout; the real size arrives later through surfaceChanged. If PlayNotify fails, the error
	 * is only logged and playNotify may stay null, which the link, unlink and release paths check
	 * for.
	 */
	private void init(Context ctx, boolean useCanvas) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.init context: %d", context);
			context = 0;
		} else {
			getHolder().addCallback(this);
			setFocusable(true);

			context = CreateView(getWidth(), getHeight(), useCanvas);
			// Init PlayNotify
			try {
				playNotify = new com.yy.mediaframework.decoder.PlayNotify();
				playNotify.Init();
				mIsReleased = false;
			} catch (Exception e) {
				YLog.error(this, "[call] failed to init notifier");
			}

			YLog.info(this, "[call] YVideoView.init context: %d", context);
		}
	}

	/**
	 * Returns false when the library is missing; otherwise it returns the native result.
	 */
	public boolean setScaleMode(int scaleMode) {
		boolean ret = false;
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.setScaleMode, mode %d", scaleMode);
		} else {
			YLog.info(this, "[call] YYVideoView.setScaleMode, mode %d", scaleMode);
			ret = SetScaleMode(context, scaleMode);
		}

		return ret;
	}

	@Override
	public YSpVideoView.ViewType getViewType () {
		return YSpVideoView.ViewType.SFView;
	}

	@Override
	public boolean setScaleMode(ScaleMode scaleMode) {
		mScaleMode = scaleMode;
		boolean bRet = false;
		if (scaleMode == ScaleMode.AspectFit) {
			bRet = setScaleMode(YVideoView.kScaleModeAspectFit);
		} else if (scaleMode == ScaleMode.ClipToBounds) {
			bRet = setScaleMode(YVideoView.kScaleModeClipToBounds);
		} else if (scaleMode == ScaleMode.FillParent) {
			bRet = setScaleMode(YVideoView.kScaleModeFillParent);
		}
		
		return bRet;
	}

	@Override
	public ScaleMode getScaleMode() {
		return mScaleMode;
	}

	public boolean setRotateAngle (int rotageAngle) {
		boolean ret = false;
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.setRotateAngle, rotateAngle %d", rotageAngle);
		} else {
			YLog.info(this, "[call] YYVideoView.setRotateAngle, rotateAngle %d", rotageAngle);
			ret = SetRotageAngle(context, rotageAngle);
		}

		return ret;
	}

	/**
	 * Only red, green and blue go to native code, each cast to a signed byte, so 255 arrives as
	 * -1; alpha is kept in bgColor for the canvas fill only.
	 */
	public boolean setClearColor(int color) {
		boolean ret = false;
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.setClearColor, color %d", color);
		} else {
			YLog.error(this, "[call] YYVideoView setClearColor, color %d", color);
			this.bgColor = color;
			ret = SetClearColor(
					context,
					(byte) Color.red(color),
					(byte) Color.green(color),
					(byte) Color.blue(color)
					);
		}

		return ret;
	}

	/**
	 * Ids are logged as their high and low 32 bits: 0x0000000500000007 logs 5 and 7. After the
	 * native call, whatever its result, the notifier ends the previous play with false and takes
	 * the new ids. It returns true only when the native result is 0.
	 */
	public boolean linkToVideo(long lUid, long lToUid) {
			synchronized (this) {
				if (!MediaVideoImp.isLibraryLoaded()) {
					YLog.error(this, "[call] LoadLibarary failed, YYVideoView.linkToVideo groupId %d %d, streamId %d %d, context %d", lUid >> 32, lUid & 0x00000000ffffffffl, lToUid >> 32, lToUid & 0x00000000ffffffffl, context);
					return false;
				}

				int res = LinkToVideoStream(context, lUid, lToUid);
				YLog.info(this, "[call] YVideoView.linkFromVideo groupId %d %d, streamId %d %d, res %d, context %d", lUid >> 32, lUid & 0x00000000ffffffffl, lToUid >> 32, lToUid & 0x00000000ffffffffl, res, context);
				if (playNotify != null) {
					playNotify.EndPlay(false);
					playNotify.setVideoIds(lUid, lToUid);
				}

				return res == 0;
			}
	}

	/**
	 * Unlike linkToVideo this is not synchronized, and it ends the play with true.
	 */
	public boolean unlinkFromVideo(long lUid, long lToUid) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.unlinkFromVideo groupId %d %d, streamId %d %d, context %d",
					lUid >> 32, lUid & 0x00000000ffffffffl, lToUid >> 32, lToUid & 0x00000000ffffffffl, context);
			return false;
		}

		int res = UnlinkFromVideoStream(context, lUid, lToUid);
		if (playNotify != null) {
			playNotify.EndPlay(true);
		}
		YLog.info(this, "[call] YVideoView.unlinkFromVideo groupId %d %d, streamId %d %d, res %d context %d", lUid >> 32, lUid & 0x00000000ffffffffl, lToUid >> 32, lToUid & 0x00000000ffffffffl, res, context);
		return res == 0;
	}

	public boolean isLinkToVideo(long lUid, long lToUid) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.IsLinkToVideoStream");
			return false;
		}

		return IsLinkToVideoStream(context, lUid, lToUid);
	}

	/**
	 * The surface is handed over before the state is set to created, so native code has it when
	 * the state changes.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.SetSurfaceState, context %d, state %d", context, kSurfaceCreated);
		} else {
			ChangeSurface(context, holder.getSurface());
			YLog.info(this, "[call] YYVideoView.SetSurfaceState, context %d, state %d", context, kSurfaceCreated);
			SetSurfaceState(context, kSurfaceCreated);
		}
	}

	/**
	 * The frame always starts at the origin and spans the whole surface.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.ChangeFrame");
		} else {
			YLog.info(this, "[call] YYVideoView.ChangeFrame, width: %d, height: %d, context: %d", width, height, context);
			ChangeFrame(context, 0, 0, width, height);
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.SetSurfaceState, context: %d state %d.", context, kSurfaceDestroyed);
		} else {
			YLog.info(this, "[call] YYVideoView.SetSurfaceState, context: %d state %d.", context, kSurfaceDestroyed);
			SetSurfaceState(context, kSurfaceDestroyed);
		}
	}

	/**
	 * Any old bitmap and buffer are dropped first, so a new size gets a new buffer. picWidth and
	 * picHeight are set before creation, so they hold the new size even when it fails. 32 bits
	 * gives ARGB_8888, 16 gives RGB_565, and any other depth returns null.
	 */
	public ByteBuffer createByteBuffer(int render_width, int render_height, int bits) {
		if (drawBmp != null) {
			drawBmp.recycle();
			drawBmp = null;
			bmpByteBuffer = null;
		}

		this.picWidth = render_width;
		this.picHeight = render_height;

		ByteBuffer ret = null;
		try {
			if (bits == 32) {
				drawBmp = Bitmap.createBitmap (render_width, render_height, Bitmap.Config.ARGB_8888);
			} else if (bits == 16) {
				drawBmp = Bitmap.createBitmap (render_width, render_height, Bitmap.Config.RGB_565);
			} else {
				return ret;
			}
		} catch (OutOfMemoryError e) {
			YLog.error(this, "[call] createBitmap out of memory! YYVideoView.createByteBuffer");
			return ret;
		}

		if (bmpByteBuffer != null) {
			ret = bmpByteBuffer;
		} else {
			try {
				// The capacity equals the bitmap's byte count, e.g. 640 x 360 x 4 = 921,600 bytes,
				// which copyPixelsFromBuffer in drawCanvas needs. On failure the error is logged
				// and null is returned while drawBmp stays set, so drawCanvas rejects frames.
				bmpByteBuffer = ByteBuffer.allocateDirect(render_width * render_height * (bits/8));
			} catch (Throwable e) {
				YLog.error(this, e.getMessage());
			}
			ret = bmpByteBuffer;
		}

		return ret;
	}

	@Override
	public Bitmap getVideoScreenshotExt (int cluster) {
		return getVideoScreenshot ();
	}

	@Override
	public Bitmap getVideoScreenshot() {
		Bitmap ret = null;
		if (drawBmp == null || drawBmp.isRecycled() || mPicRealWidth == 0) {
			return ret;
		}
		ret = Bitmap.createBitmap(drawBmp, 0, 0, mPicRealWidth, this.picHeight);
		return ret;
	}

	/**
	 * RectF takes right and bottom, so source_width and source_height act as edge coordinates:
	 * source_x 10 with source_width 100 gives a rect from 10 to 100, not to 110. Steps run in
	 * order: copy pixels, notify, lock, fill, optional rotate, draw, post.
	 */
	public void drawCanvas(int source_x, int source_y, int source_width, int source_height, int video_width) {
		if (bmpByteBuffer == null) {
			YLog.error(this, "[call] Invalid draw canvas request, byte buffer is not found!");
			return;
		}

		if (drawBmp == null || drawBmp.isRecycled()) {
			YLog.error(this, "[call] Invalid draw canvas request, draw bitmap is not found!");
			return;
		}

		mPicRealWidth = video_width;
		Rect src_rc = new Rect(0, 0, video_width, picHeight);
		RectF dst_rc = new RectF(source_x, source_y, source_width, source_height);
		try {
			// Rewinding makes each copy start at byte 0, whatever position the buffer was left at.
			bmpByteBuffer.rewind();
			drawBmp.copyPixelsFromBuffer(bmpByteBuffer);
			playNotify.DrawNotify();
			Canvas canvas = getHolder().lockCanvas();
			if (canvas != null) {
				// SRC mode fills the surface with bgColor (transparent when it is 0).
				canvas.drawColor(bgColor, android.graphics.PorterDuff.Mode.SRC);
				if (mAutoOrientation) {
					// A 1080x1920 canvas with a 1280x720 video differs in orientation, so the
					// frame is turned 90 degrees.
					boolean viewIsVertical = canvas.getWidth() < canvas.getHeight();
					boolean videoIsVertical = video_width < picHeight;
					if (viewIsVertical != videoIsVertical) {
						// The destination is refitted first, then the canvas turns about its
						// centre, so the rotated image lands inside the view.
						this.caculateNewRenderDstRect(dst_rc);
						canvas.rotate(90.0f, (dst_rc.left+dst_rc.right)/2, (dst_rc.top+dst_rc.bottom)/2);
					}
				}
				canvas.drawBitmap(drawBmp, src_rc, dst_rc, null);
				getHolder().unlockCanvasAndPost(canvas);
			} else {
				YLog.error(this, "[call] Lock canvas failed!");
			}
		} catch (Throwable e) {
			YLog.error(this, e.getMessage());
		}
	}

	/**
	 * Swaps the rect's width and height, fits that into the view keeping its aspect, then swaps
	 * back. With a 1080x1920 view and rect (0,0,1080,607.5): width 607.5, height 1080, xx = yy =
	 * 0.5625, so the fit is 1080x1920. After the swap it is 1920x1080, placed at
	 * (-420,420,1500,1500); turned 90 degrees about (540,960), it fills the view.
	 */
	private void caculateNewRenderDstRect (RectF rec) {
		float original_render_width = rec.bottom - rec.top;
		float original_render_height = rec.right - rec.left;

		float view_width = getWidth();
		float view_height = getHeight();

		float render_width = 0;
		float render_height = 0;

		float xx = original_render_width / view_width;
		float yy = original_render_height / view_height;

		if (xx >= yy) {
			render_width = view_width;
			render_height = original_render_height / xx;
		} else {
			render_height = view_height;
			render_width = original_render_width / yy;
		}

		float tt = render_width;
		render_width = render_height;
		render_height = tt;
		float x = (view_width - render_width) / 2;
		float y = (view_height - render_height) / 2;

		rec.left = x;
		rec.right = x + render_width;
		rec.top = y;
		rec.bottom = y + render_height;
	}

	/**
	 * The Context argument is not used by init, so null is passed; this is also the way to rebuild
	 * the native view and notifier after release.
	 */
	public void init() {
		this.init(null, true);
	}

	public RenderFrameBuffer getRenderFrameBuffer() {
		return null;
	}

	/**
	 * With the library missing, only context is zeroed and mIsReleased is left unchanged.
	 * Otherwise the holder callback is removed before ReleaseView, so surface events stop reaching
	 * the freed handle, and the bitmap is recycled before the handle is released.
	 */
	public void release() {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YVideoView.release");
			context = 0;
			return;
		}
		
		YLog.info(this, "[call] YVideoView.release context: %d", context);
		try {
			mIsReleased = true;
			if (playNotify != null) {
				playNotify.Release();
				playNotify = null;
			}
		} catch (Exception e) {
			if (e != null) {
				YLog.error(this, e.getMessage());
			}
		}
		this.getHolder().removeCallback(this);
		if (drawBmp != null) {
			drawBmp.recycle();
			drawBmp = null;
			bmpByteBuffer = null;
		}
		this.ReleaseView(this.context);
		this.context = 0;
		if (drawBmp != null) {
			drawBmp.recycle();
			drawBmp = null;
			bmpByteBuffer = null;
		}
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void setOrientation (OrientationType orientationType, int degree, boolean needRotate) {}

	@Override
	public void onParentSizeChanged(int width, int height) {
	}

	/**
	 * True from release until the next successful init.
	 */
	@Override
	public boolean isReleased() {
		return mIsReleased;
	}

	@Override
	public void setPlayListner(com.yy.mediaframework.decoder.PlayNotify.PlayListner playListner) {
		if (playNotify != null) {
			playNotify.setPlayListner(playListner);
		}
	}

	@Override
	public void linkToStream(long streamGroup, long streamId) {
		linkToVideo(streamGroup, streamId);
	}

	@Override
	public void unLinkFromStream(long streamGroup, long streamId) {
		unlinkFromVideo(streamGroup, streamId);
	}

	@Override
	public void unLinkFromStreamExt(long streamGroup, long streamId, int cluster) {
		unLinkFromStream (streamGroup, streamId);
	}

	@Override
	public void linkToStreamExt(long streamGroup, long streamId, int cluster) {
	}

	@Override
	public void setVrStream(boolean isVr) {
	}

	@Override
	public void stopRender() {
	}

	@Override
	public boolean setScaleModeEx(int cluster, ScaleMode scaleMode) {
        return false;
	}

	@Override
	public ScaleMode getScaleModeEx(int cluster) {
		return mScaleMode;
	}

	@Override
	public void setVideoInfoCallback (IVideoInfoCallback callback) {
		this.mVideoInfoCallback = callback;
	}
}
