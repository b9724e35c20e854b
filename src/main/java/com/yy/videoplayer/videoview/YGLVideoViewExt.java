/*
 * Displays one video stream on an OpenGL ES 2.0 surface by pairing a GLVideoRender with a
 * PlayNotify and forwarding the YSpVideoView calls to them. init creates a fresh PlayNotify each
 * time. On the first run it also builds and attaches the renderer; on later runs it re-initialises
 * the renderer that is already attached. release drops the renderer and the PlayNotify, so most
 * later calls see null and return defaults. linkToStream and unLinkFromStream drive the renderer,
 * end play on PlayNotify, and report the view to StateMonitor and ViewLiveStatManager.
 */
package com.yy.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

import com.yy.mediaframework.decoder.PlayNotify;
import com.yy.mediaframework.decoder.StateMonitor;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.decoder.ViewLiveStatManager;
import com.yy.mediaframework.render.GLVideoRender;
import com.yy.mediaframework.render.YYRenderFrameBuffer;
import com.yy.mediaframework.utils.YMFLog;
import com.yy.mediaframework.videoview.IVideoInfoCallback;
import com.yy.mediaframework.videoview.YSpVideoView;
import com.yy.mediaframework.videoview.YspVideoViewInfo;

public class YGLVideoViewExt extends GLSurfaceView implements YSpVideoView {

	private static final String TAG = "YGLVideoViewExt";
	
	private GLVideoRender     mVideoRender = null;
	/**
	 * Holds the renderer passed to setRenderer; release clears mVideoRender but not this field, so
	 * a later init reuses it instead of attaching another.
	 */
	private GLVideoRender     mAttachedRender = null;
	PlayNotify                playNotify = null;	
	boolean                   mIsReleased = false;
	private long 			  mStreamId;	
	private IVideoInfoCallback mVideoInfoCallback = null;

	public YGLVideoViewExt(Context context, AttributeSet attrs)
	{
		// The view keeps the application context, so getContext() does not return the context the
		// caller passed in.
		super(context.getApplicationContext(), attrs);

		init(true);
	}
	
	public YGLVideoViewExt(Context context) {
		super(context.getApplicationContext());
		init(true);
		
	}
	
	public YGLVideoViewExt(Context context , boolean support10bit) {
		super(context.getApplicationContext());
		init(support10bit);
		
	}

	@Override
	public void init() {
		init(true);
	}

	private void init(boolean support10bit)
	{
		YMFLog.info(this, "[Render]" + "YGLVideoView init");
		{
			// Running init again releases the previous PlayNotify before replacing it, so each
			// view has only one live instance.
			if(null != playNotify)
			{
				playNotify.Release();
			}
			playNotify = new PlayNotify();		
			playNotify.Init();
			
			// GLSurfaceView accepts setRenderer only once per view, so the renderer is built and
			// attached only on the first init; later calls, including after release, reuse
			// mAttachedRender and give it the new PlayNotify.
			if(null == mAttachedRender)
			{
				// The GLES version has to be chosen before setRenderer starts the render thread.
				setEGLContextClientVersion(2);
				mVideoRender = new GLVideoRender(playNotify, support10bit);
				mAttachedRender = mVideoRender;
				setRenderer(mVideoRender);
			}
			else
			{
				mVideoRender = mAttachedRender;
				mVideoRender.init(playNotify, support10bit);
			}
        }

		mIsReleased = false;
	}

	@Override
	public void release() {
		// The flag is set before teardown. Afterwards the renderer and PlayNotify are null, and
		// getVideoScreenshot, getScaleMode and setPlayListner check for that.
		mIsReleased = true;
		{    	
			if(null != mVideoRender)
			{
				mVideoRender.release();
				mVideoRender = null;
			}  
			
			if(null != playNotify)
			{
				playNotify.Release();
				playNotify = null;
			}  
        }
		YMFLog.info(this, "[Render]" + "YGLVideoView release");
	}
	
	@Override
	public boolean isReleased() {
		return mIsReleased;
	}

	@Override
	public Bitmap getVideoScreenshot() {
		return mVideoRender != null ? mVideoRender.getBitmap() : null;
	}

	@Override
	public YspVideoViewInfo getVideoViewInfo(long videoId) {
		return null;
	}

	@Override
	public void stopRender() {
	}

	@Override
	public void onParentSizeChanged(int width, int height) {
	}

	@Override
	public YSpVideoView.ViewType getViewType() {
		return YSpVideoView.ViewType.GLView;
	}

	@Override
	public void onPause() {
	}

	@Override
	public void setVrStream(boolean vrStream) {
	}

	@Override
	public YYRenderFrameBuffer getRenderFrameBuffer() {
		if (null != mVideoRender)
		{
			return mVideoRender.getRenderFrameBuffer();
		}
		return null;
	}

	@Override
	public void linkToStream(long id, long sid) {
		mStreamId = sid;
		if(null != mVideoRender)
		{
			mVideoRender.linkToStream(id , sid);
		}

		if(null != playNotify)
		{
			// Any previous play is ended (false here, true on unlink) before the new uid and
			// stream id are recorded.
			playNotify.EndPlay(false);
			playNotify.setVideoIds(id, sid);
		}
		
		// Registered under slot 0 because this view shows a single stream.
		StateMonitor.instance().NotifyAddView(sid, 0, VideoConstant.ViewType.GL_VIDEO_VIEW, "YGLVideoViewExt");
		ViewLiveStatManager.getInstace().notifyEventTime(0, 4);
	}

	@Override
	public void unLinkFromStream(long id , long sid) {
		if(null != mVideoRender)
		{
			mVideoRender.unLinkFromStream(id , sid);
		}

		if(null != playNotify)
		{
			playNotify.EndPlay(true);
		}
		
		// Removal is keyed by stream id alone, matching the slot-0 registration in linkToStream.
		StateMonitor.instance().NotifyRemoveView(sid);
		ViewLiveStatManager.getInstace().notifyEventTime(4, 4);
	}

	@Override
	public boolean setScaleMode(VideoConstant.ScaleMode mode) {
		if(null == mVideoRender)
		{
			Log.e("YGLVideoViewExt", "not init yet, cannot set scale mode now.");
			return false;
		}
		return mVideoRender.setScaleMode(mode);
	}

	@Override
	public VideoConstant.ScaleMode getScaleMode()
	{
		return mVideoRender != null ? mVideoRender.getScaleMode() : null;
	}

	@Override
	public void setPlayListner(PlayNotify.PlayListner playListner)
	{
		if(null != playNotify)
			playNotify.setPlayListner(playListner);
	}

	@Override
	public void setOrientation(OrientationType type, int angle, boolean inverse)
	{
		if(null != mVideoRender)
		{
			mVideoRender.setOrientation(type, angle, inverse);
		}
	}

	@Override
	public void setVideoInfoCallback(IVideoInfoCallback callBack) {
		mVideoInfoCallback = callBack;
	}

	@Override
	public void linkToStreamExt(long id, long sid, int index) {
	}

	@Override
	public void unLinkFromStreamExt(long id, long sid, int index) {
		// The index is ignored; unlinking takes the single-stream path.
		unLinkFromStream(id, sid);
	}

	@Override
	public Bitmap getVideoScreenshotExt(int index) {
		// The index is ignored; this returns the single video's bitmap, or null once released.
		return getVideoScreenshot();
	}

	// Single-video view: the index is ignored
	@Override
	public boolean setScaleModeEx(int index, VideoConstant.ScaleMode mode) {
		if(null == mVideoRender)
		{
			Log.e("YGLVideoViewExt", "not init yet, cannot set scale mode now.");
			return false;
		}
		return mVideoRender.setScaleMode(mode);
	}

	@Override
	public VideoConstant.ScaleMode getScaleModeEx(int index) {
		return mVideoRender != null ? mVideoRender.getScaleMode() : null;
	}
}
