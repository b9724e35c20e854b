/*
 * Does the same decoder hand-off as the SurfaceView variant, but with a TextureView: when the
 * SurfaceTexture becomes available it is wrapped in a Surface and sent, with sizes, rotation,
 * orientation and scale mode, to the decoder found for the linked stream. linkToStream registers
 * the view and calls HoldDecoderStaff, which holds the decoder weakly. The texture listener
 * callbacks and the setters push updates until the texture is destroyed. Unlike the SurfaceView
 * variant, linking and release use no lock, and the surface is sent as soon as it exists rather
 * than waiting for a size change.
 */
package com.duowan.mobile.mediaproxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.yy.mediaframework.decoder.HardDecodeWay;
import com.duowan.mobile.media.VideoDecoderCenter;
import com.duowan.mobile.statistics.ViewLiveStatManager;
import com.duowan.mobile.utils.YLog;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.videoview.ISurfaceRenderListener;
import com.yy.mediaframework.videoview.IVideoInfoCallback;
import com.yy.mediaframework.videoview.YSpVideoView;

import java.lang.ref.WeakReference;

public class YTextureVideoView extends TextureView implements YSpVideoView,
		TextureView.SurfaceTextureListener, YLightweightVideoView, ISurfaceRenderListener {

	private int mWidth = 64;
	private int mHeight = 64;
	private int mParentWidth = 64;
	private int mParentHeight = 64;
	private long mStreamId;
	private long mUserGroupId;
	/**
	 * Created in onSurfaceTextureAvailable, then released and set to null in
	 * onSurfaceTextureDestroyed; while it is null, notifySurfaceToDecoderStaff sends nothing.
	 */
	private Surface mSurface;
	private VideoConstant.ScaleMode mScaleMode = VideoConstant.ScaleMode.AspectFit;
	private OrientationType mOrientationType = OrientationType.Normal;
	private int mRotateAngle = 0;
	private com.yy.mediaframework.decoder.PlayNotify mPlayNotify;

	/**
	 * Weak so the view does not keep the decoder alive; set by HoldDecoderStaff and cleared on
	 * unlink.
	 */
	private WeakReference<HardDecodeWay> mWeakHard;

	/**
	 * Package-private; set false by init and true by release.
	 */
	boolean mIsReleased = false;
	private IVideoInfoCallback mVideoInfoCallback = null;

	public YTextureVideoView(Context ctx) {
		super(ctx);
		init();
	}

	public YTextureVideoView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		init();
	}

	public YTextureVideoView(Context ctx, AttributeSet attrs, int defStyle) {
		super(ctx, attrs, defStyle);
		init();
	}

	public YTextureVideoView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	@Override
	public void stopRender() {

	}

	/**
	 * Needs both a held decoder and a surface. fromSurfaceChange is not read, and decoder
	 * exceptions are not caught here, so they reach the caller.
	 */
	private void notifySurfaceToDecoderStaff(boolean fromSurfaceChange) {
		if(mWeakHard != null && mSurface != null) {
			HardDecodeWay hardDecodeWay = mWeakHard.get();
			if (hardDecodeWay != null) {
				hardDecodeWay.SetPlayNotify(mPlayNotify);
				hardDecodeWay.OnSurfaceChanged(this, mSurface, mWidth,
						mHeight, mParentWidth, mParentHeight, mRotateAngle, mOrientationType,
						mScaleMode);
			}
		}
	}

    private void notifySurfaceRedrawToDecoderStaff(){
		if(mWeakHard != null){
			HardDecodeWay hardDecodeWay = mWeakHard.get();
			if(hardDecodeWay != null)
				hardDecodeWay.OnSurfaceRedraw();
		}
    }
    
    /**
     * Detaches the notifier and then reports the surface gone; if no surface exists, only the
     * detach happens.
     */
    private void notifyDecoderStaffToReleaseSurface(){
    	if(mWeakHard != null) {
			HardDecodeWay hardDecodeWay = mWeakHard.get();
			if(hardDecodeWay != null){
				hardDecodeWay.SetPlayNotify(null);
				if(mSurface != null){
					hardDecodeWay.OnSurfaceDestroyed(mSurface);
				}
			}
    	}
    }

	@Override
	public void HoldDecoderStaff() {
		// Uses mStreamId, so it must be set before this call; a null lookup leaves any earlier
		// reference in place.
		HardDecodeWay hardDecodeWay = VideoDecoderCenter.getDecoderStaff(mStreamId);
		if (hardDecodeWay != null) {
		    mWeakHard = new WeakReference<HardDecodeWay>(hardDecodeWay);
			notifySurfaceToDecoderStaff(false);
			hardDecodeWay.setSurfaceRenderListener(this);
		}
	}

	@Override
	public ViewType getViewType() {
		return ViewType.TXHardView;
	}

	@Override
	public boolean setScaleMode(VideoConstant.ScaleMode scaleMode) {
		mScaleMode = scaleMode;
		notifySurfaceToDecoderStaff(false);
		return true;
	}

	@Override
	public VideoConstant.ScaleMode getScaleMode() {
		return mScaleMode;
	}

	@Override
	public boolean setScaleModeEx(int videoIndex, VideoConstant.ScaleMode scaleMode) {
		return false;
	}

	@Override
	public VideoConstant.ScaleMode getScaleModeEx(int videoIndex) {
		return mScaleMode;
	}

	@Override
	public Bitmap getVideoScreenshotExt(int videoIndex) {
		return getVideoScreenshot();
	}

	@Override
	public Bitmap getVideoScreenshot() {
        if (mWeakHard != null) {
            HardDecodeWay hardDecodeWay = mWeakHard.get();
            if(hardDecodeWay != null)
                return hardDecodeWay.GetScreenShot();
            return null;
        }
        return null;
	}

	@Override
	public void setPlayListner(com.yy.mediaframework.decoder.PlayNotify.PlayListner pl) {
		if (mPlayNotify != null) {
			mPlayNotify.setPlayListner(pl);
		}
	}

	@Override
	public void linkToStream(long userGroupId, long streamId) {
		YLog.info(this, "fastVideo linktostream streamId = " + streamId
				+ ", userGroupId = " + userGroupId);

		// Fields are written without a lock, unlike the SurfaceView variant.
		mUserGroupId = userGroupId;
		mStreamId = streamId;
		if (mPlayNotify != null) {
			mPlayNotify.EndPlay(false);
			mPlayNotify.setVideoIds(userGroupId, streamId);
		}
		VideoDecoderCenter.Link(streamId, this);
		HoldDecoderStaff();

		// Event 0 with 1 as the second value; unlink records event 4 with 1.
		ViewLiveStatManager.getOrCreateViewLiveStatMgr( streamId ).notifyEventTime(0, 1);
	}

	@Override
	public void linkToStreamExt(long userGroupId, long streamId, int videoIndex) {

	}

	@Override
	public void unLinkFromStream(long userGroupId, long streamId) {
		// The surface is released while mWeakHard still points at the decoder, and only then is
		// the stream unlinked and the reference dropped.
		notifyDecoderStaffToReleaseSurface();
		VideoDecoderCenter.Unlink(streamId);
		if (mPlayNotify != null) {
			mPlayNotify.EndPlay(true);
		}
		mWeakHard = null;

		ViewLiveStatManager.getOrCreateViewLiveStatMgr( streamId ).notifyEventTime(4, 1);

		YLog.info(this, "fastVideo unlinktostream streamId = " + streamId
				+ ", userGroupId = " + userGroupId);
	}

	@Override
	public void unLinkFromStreamExt(long userGroupId, long streamId, int videoIndex) {
		unLinkFromStream(userGroupId, streamId);
	}

	@Override
	public void init() {
		// Registered outside the try, so the texture callbacks are set up even if creating the
		// notifier throws.
		setSurfaceTextureListener(this);
		try {
			setFocusable(true);
			setBackgroundColor(0);
			mPlayNotify = new com.yy.mediaframework.decoder.PlayNotify();
			mPlayNotify.Init();
			mIsReleased = false;
		} catch (Exception e) {
			YLog.error(this, "[call] failed to init notifier");
		}
	}

	@Override
	public void release() {
		// Frees the notifier and marks the view released; the stream stays linked.
		try {
			ViewLiveStatManager.release(mStreamId);
			mIsReleased = true;
			if (mPlayNotify != null) {
				mPlayNotify.Release();
				mPlayNotify = null;
			}
		} catch (Exception e) {
			if (e != null) {
				YLog.error(this, e.getMessage());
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
    public void setOrientation(OrientationType orientationType,
            int rotateAngle, boolean adjustImmediately) {
        // adjustImmediately is not read; changes are always sent at once.
        mOrientationType = orientationType;
        mRotateAngle = rotateAngle;
        notifySurfaceToDecoderStaff(false);
    }

    @Override
    public void onParentSizeChanged(int w, int h) {
        mParentWidth = w;
        mParentHeight = h;
        notifySurfaceToDecoderStaff(false);
    }

	@Override
	public void setVrStream(boolean isVrStream) {

	}

	@Override
	public boolean isReleased() {
		return mIsReleased;
	}

	@Override
	public RenderFrameBuffer getRenderFrameBuffer() {
		return null;
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
			int height) {
		// The width and height are stored here, and the new surface is handed to a held decoder.
		mWidth = width;
		mHeight = height;
		// This Surface wraps the texture and is owned by this view; it is released in
		// onSurfaceTextureDestroyed.
		mSurface = new Surface(surface);
		notifySurfaceToDecoderStaff(false);
		YLog.info(this, "fastVideo surfaceCreated streamId = " + mStreamId
				+ ", userGroupId = " + mUserGroupId);
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
			int height) {
		mWidth = width;
		mHeight = height;
		// Size first, then redraw, so the decoder repaints at the new dimensions.
		notifySurfaceToDecoderStaff(true);
		notifySurfaceRedrawToDecoderStaff();
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		YLog.info(this, "fastVideo surfaceDestroyed streamId = " + mStreamId
				+ ", userGroupId = " + mUserGroupId);
		notifyDecoderStaffToReleaseSurface();
		// Released only after the decoder has been told the surface is destroyed.
		mSurface.release();
		mSurface = null;
		// Returning true lets the TextureView release the SurfaceTexture itself.
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {

	}

	@Override
	public void onUpdateSurfaceRender(long pts) {
		// Forwards pts only while a decoder is held and a callback is set.
		if(mWeakHard != null) {
			HardDecodeWay hardDecodeWay = mWeakHard.get();
			if (hardDecodeWay != null && mVideoInfoCallback != null) {
				mVideoInfoCallback.onUpdatePts(mStreamId, pts);
			}
		}
	}

	@Override
	public void setVideoInfoCallback(IVideoInfoCallback iVideoInfoCallback) {
		mVideoInfoCallback = iVideoInfoCallback;
	}

}
