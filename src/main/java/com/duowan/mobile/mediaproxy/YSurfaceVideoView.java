/*
 * Shows hardware-decoded video in a SurfaceView by passing the view's surface and layout settings
 * to a decoder object that is looked up per stream. linkToStream stores the stream ids, registers
 * the view with VideoDecoderCenter and calls HoldDecoderStaff. HoldDecoderStaff keeps only a weak
 * reference to the decoder and sends it the current surface, sizes, rotation, orientation and
 * scale mode. From then on the SurfaceHolder callbacks tell that decoder when the surface is
 * resized, redrawn or destroyed, and each setter for scale, orientation or parent size sends the
 * full state again. A PlayNotify created in init is attached to the decoder, ended on every link
 * and unlink, and freed by release.
 */
package com.duowan.mobile.mediaproxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.yy.mediaframework.decoder.HardDecodeWay;
import com.duowan.mobile.media.VideoDecoderCenter;
import com.duowan.mobile.statistics.ViewLiveStatManager;
import com.duowan.mobile.utils.YLog;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.videoview.ISurfaceRenderListener;
import com.yy.mediaframework.videoview.IVideoInfoCallback;
import com.yy.mediaframework.videoview.YSpVideoView;

import java.lang.ref.WeakReference;

public class YSurfaceVideoView extends SurfaceView implements SurfaceHolder.Callback2, YSpVideoView, YLightweightVideoView, ISurfaceRenderListener {

	private static final String TAG = "YSurfaceVideoView";
	/**
	 * Surface and parent sizes start at 64 and are replaced by surfaceChanged and
	 * onParentSizeChanged; the decoder gets whatever values are current when it is notified.
	 */
	private int mWidth = 64;
	private int mHeight = 64;
	private int mParentWidth = 64;
    private int mParentHeight = 64;
	private SurfaceHolder mSurfaceHolder;
	/**
	 * Key for VideoDecoderCenter and ViewLiveStatManager lookups; set only by linkToStream.
	 */
	private long mStreamId;
	private long mUserGroupId;
    private VideoConstant.ScaleMode mScaleMode = VideoConstant.ScaleMode.AspectFit;
    private OrientationType mOrientationType = OrientationType.Normal;
    private int mRotateAngle = 0; 
	private com.yy.mediaframework.decoder.PlayNotify mPlayNotify;
	/**
	 * Weak, so this view does not keep the decoder alive; every use calls get() and skips the work
	 * if the decoder has been collected. Set by HoldDecoderStaff and cleared by unLinkFromStream.
	 */
	private WeakReference<HardDecodeWay> mWeakHard;
	private boolean mIsReleased = false;
	private boolean mIsVrStream = false;
	private IVideoInfoCallback mVideoInfoCallback = null;
	/**
	 * Only linkToStream, unLinkFromStream and release synchronize on this; the surface callbacks
	 * and the setters do not.
	 */
	private Object mLockObject = new Object();
	public YSurfaceVideoView(Context ctx) {
		super(ctx);
		init();
	}

	public YSurfaceVideoView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		init();
	}

	public YSurfaceVideoView(Context ctx, AttributeSet attrs, int defStyle) {
		super(ctx, attrs, defStyle);
		init();
	}

    public YSurfaceVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
	public void stopRender() {
		
	}
	
    /**
     * Sends the whole render state to the held decoder, and does nothing until both a decoder is
     * held and a holder is known. This means whichever of HoldDecoderStaff or surfaceChanged runs
     * last delivers the surface. fromSurfaceChange is not read. Decoder exceptions are caught and
     * printed, so a failing call does not escape into a surface callback.
     */
    private void notifySurfaceToDecoderStaff(boolean fromSurfaceChange){
    	if(mWeakHard != null && mSurfaceHolder != null){
    		HardDecodeWay hardDecodeWay = mWeakHard.get();
	    	if(hardDecodeWay != null){
	    		try {
					// Read into a local so the null check and getSurface() use the same holder
					// even if the field is set to null in between.
					SurfaceHolder tmpSurfaceHolder = mSurfaceHolder;
					if(tmpSurfaceHolder != null){
						// The notifier is attached again on each notification because
						// notifyDecoderStaffToReleaseSurface detaches it.
						hardDecodeWay.SetPlayNotify(mPlayNotify);
						hardDecodeWay.setVrStream(mIsVrStream);
						hardDecodeWay.OnSurfaceChanged(this, tmpSurfaceHolder.getSurface(), mWidth, mHeight, mParentWidth, mParentHeight, mRotateAngle, mOrientationType, mScaleMode);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	    	}
    	}
    }

	@Override
	public void onUpdateSurfaceRender(long pts) {
		// Forwards the rendered frame's pts only while a decoder is still held and a callback has
		// been set.
		if(mWeakHard != null) {
			HardDecodeWay hardDecodeWay = mWeakHard.get();
			if (hardDecodeWay != null && mVideoInfoCallback != null) {
				mVideoInfoCallback.onUpdatePts(mStreamId, pts);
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
     * Detaches the notifier, then reports the surface as destroyed; that second step needs
     * mSurfaceHolder, which is why surfaceDestroyed assigns it first.
     */
    private void notifyDecoderStaffToReleaseSurface(){
    	if(mWeakHard != null){
	    	HardDecodeWay hardDecodeWay = mWeakHard.get();
	    	if(hardDecodeWay != null){
	    		hardDecodeWay.SetPlayNotify(null);
	    		if(mSurfaceHolder != null){
	    			hardDecodeWay.OnSurfaceDestroyed(mSurfaceHolder.getSurface());
	    		}
	    	}
    	}
    }
    
	@Override
	public void HoldDecoderStaff() {
		// Looks the decoder up by the current mStreamId. If none is found, any decoder already
		// held stays held and nothing is sent.
		HardDecodeWay hardDecodeWay = VideoDecoderCenter.getDecoderStaff(mStreamId);
		YLog.info(this, "[Render]YSurfaceVideoView HoldDecoderStaff mStreamId "+ mStreamId 
				+ " hardDecodeWay ="+ (hardDecodeWay != null));
		if(hardDecodeWay != null) {
			mWeakHard = new WeakReference<HardDecodeWay>(hardDecodeWay);
			notifySurfaceToDecoderStaff(false);
			// Registers this view to receive onUpdateSurfaceRender calls from the decoder.
			hardDecodeWay.setSurfaceRenderListener(this);
		}		
	}

	@Override
	public void surfaceRedrawNeeded(SurfaceHolder holder) {
		notifySurfaceRedrawToDecoderStaff();
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Only stores the holder; the decoder first gets the surface when surfaceChanged supplies
		// its size, or when a later HoldDecoderStaff or setter runs.
		mSurfaceHolder = holder;
		YLog.info(this,"[Render][fastVideo]YSurfaceVideoView surfaceCreated streamId = " + mStreamId + ", userGroupId = " + mUserGroupId);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		YLog.info(this,"[Render]YSurfaceVideoView surfaceChanged streamId " + mStreamId + 
				" userGroupId " + mUserGroupId + " width " + width + " height " + height);
		mSurfaceHolder = holder;
		mWidth = width;
		mHeight = height;
		// The new size is sent before the redraw request, so the redraw happens with the updated
		// dimensions.
		notifySurfaceToDecoderStaff(true);
		notifySurfaceRedrawToDecoderStaff();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		YLog.info(this,"[Render][fastVideo]YSurfaceVideoView surfaceDestroyed streamId = " + mStreamId + ", userGroupId = " + mUserGroupId);
		mSurfaceHolder = holder;
		notifyDecoderStaffToReleaseSurface();
		// Cleared afterwards, so later notifications are skipped until a new surface arrives.
		mSurfaceHolder = null;
	}
	
	@Override
	public ViewType getViewType() {
		return ViewType.SFHardView;
	}

	@Override
	public boolean setScaleMode(VideoConstant.ScaleMode scaleMode) {
		YLog.info(this, "[Render]YSurfaceVideoView setScaleMode "+ scaleMode);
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
		// Scale modes per video index are not supported: this returns false and leaves mScaleMode
		// as it is, and getScaleModeEx returns the single mode for any index.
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
        // Returns null when no decoder was ever held, after unlink, or once the decoder has been
        // collected.
        if (mWeakHard != null) {
        	YLog.info(this, "[Render]YSurfaceVideoView getVideoScreenshot");
        	HardDecodeWay hardDecodeWay = mWeakHard.get();
        	if(hardDecodeWay != null)
        		return hardDecodeWay.GetScreenShot();
        	return null;
        }
        return null;
	}

	@Override
	public void setPlayListner(com.yy.mediaframework.decoder.PlayNotify.PlayListner pl) {
		// Ignored unless init has succeeded and release is not yet called, because mPlayNotify is null
		// otherwise.
		if (mPlayNotify != null) {
			mPlayNotify.setPlayListner(pl);
		}
	}

	@Override
	public void linkToStream(long userGroupId, long streamId) {
		YLog.info(this,"[Render][fastVideo]YSurfaceVideoView linktostream streamId = " + streamId + ", userGroupId = " + userGroupId);

		synchronized (mLockObject){
			mUserGroupId = userGroupId;
			mStreamId = streamId;
			if (mPlayNotify != null) {
				// Ends any current play with false before pointing the notifier at the new ids;
				// unLinkFromStream passes true.
				mPlayNotify.EndPlay(false);
				mPlayNotify.setVideoIds(userGroupId, streamId);
			}
			// Runs after mStreamId is updated, because HoldDecoderStaff looks the decoder up by
			// that field.
			VideoDecoderCenter.Link(streamId, this);
			HoldDecoderStaff();
			// Records event 0 for this stream with 0 as the second value; unlink records 4, and
			// the texture view passes 1 instead of 0.
			ViewLiveStatManager.getOrCreateViewLiveStatMgr( streamId ).notifyEventTime(0, 0);
		}
	}
	@Override
	public void linkToStreamExt(long userGroupId, long streamId, int videoIndex) {
		
	}
	@Override
	public void unLinkFromStream(long userGroupId, long streamId) {
		YLog.info(this,"[Render][fastVideo]YSurfaceVideoView unlinktostream streamId = " + streamId + ", userGroupId = " + userGroupId);
		synchronized (mLockObject) {
			// The surface is released first, while mWeakHard still points at the decoder; once it
			// is set to null below, that call would do nothing.
			notifyDecoderStaffToReleaseSurface();
			VideoDecoderCenter.Unlink(streamId);
			if (mPlayNotify != null) {
				mPlayNotify.EndPlay(true);
			}
			mWeakHard = null;
			ViewLiveStatManager.getOrCreateViewLiveStatMgr( streamId ).notifyEventTime(4, 0);
		}
	}

	@Override
	public void unLinkFromStreamExt(long userGroupId, long streamId, int videoIndex) {
		unLinkFromStream(userGroupId, streamId);
	}

	@Override
	public void init() {
		try {
			YLog.info(this, "[Render]YSurfaceVideoView init");
			setFocusable(true);
			getHolder().addCallback(this);
			// A color value of 0 is fully transparent.
			setBackgroundColor(0);
			mPlayNotify = new com.yy.mediaframework.decoder.PlayNotify();
			mPlayNotify.Init();
			mIsReleased = false;
		} catch (Exception e) {
			YLog.error(this, "[Render]YSurfaceVideoView failed to init notifier exception "+ e.toString());
		}
	}

	@Override
	public void release() {
		YLog.info(this, "[Render]YSurfaceVideoView release");
		synchronized(mLockObject){
			try {
				ViewLiveStatManager.release(mStreamId);
				mIsReleased = true;
				if (mPlayNotify != null) {
					mPlayNotify.Release();
					mPlayNotify = null;
				}
			} catch (Exception e) {
				if (e != null) {
					YLog.error(this, "[Render]" + e.getMessage());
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
    public void setOrientation(OrientationType orientationType, int rotateAngle, boolean adjustImmediately){
        YLog.info(this, "[Render]YSurfaceVideoView setOrientation orientationType "+ orientationType + " rotateAngle "+ rotateAngle);
        mOrientationType = orientationType;
        mRotateAngle = rotateAngle;
        notifySurfaceToDecoderStaff(false);
    }

    @Override
    public void onParentSizeChanged(int w, int h) {
        YLog.info(this, "[Render]YSurfaceVideoView onParentSizeChanged width " + w + " height " + h);
        mParentWidth = w;
        mParentHeight = h;
        notifySurfaceToDecoderStaff(false);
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
	public void setVrStream(boolean isVrStream) {
		// Only stored here; the decoder receives it with the next surface notification.
		mIsVrStream = isVrStream;
	}

	@Override
	public void setVideoInfoCallback(IVideoInfoCallback iVideoInfoCallback) {
		mVideoInfoCallback = iVideoInfoCallback;
	}

}
