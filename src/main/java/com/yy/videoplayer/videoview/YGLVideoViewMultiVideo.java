/*
 * Displays several video streams in numbered slots of one OpenGL ES 2.0 surface, through a
 * GLVideoRenderMultiVideo and a single shared PlayNotify. The slot count comes either from a row
 * and column grid or from YMultiVideoViewParams. linkToStreamExt, unLinkFromStreamExt and
 * getVideoScreenshotExt reject any index at or above that count. The non-indexed link and unlink
 * calls map to slot 0. release nulls the renderer and PlayNotify but keeps mAttachedRender, so the
 * parameterless init re-initialises that renderer instead of attaching a new one.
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
import com.yy.videoplayer.render.GLVideoRenderMultiVideo;
import com.yy.mediaframework.render.YYRenderFrameBuffer;
import com.yy.mediaframework.utils.YMFLog;
import com.yy.mediaframework.videoview.IVideoInfoCallback;
import com.yy.mediaframework.videoview.YSpVideoView;
import com.yy.mediaframework.videoview.YspVideoViewInfo;
import com.yy.mediaframework.videoview.YMultiVideoViewParams;

public class YGLVideoViewMultiVideo extends GLSurfaceView implements YSpVideoView {

	private static final String           TAG = "YGLVideoViewMultiVideo";
	
	private GLVideoRenderMultiVideo     mVideoRender = null;
	/**
	 * Survives release so that init(boolean) can restore mVideoRender from it, because a
	 * GLSurfaceView cannot take setRenderer twice.
	 */
	private GLVideoRenderMultiVideo     mAttachedRender = null;
	PlayNotify                playNotify = null;	
	boolean                   mIsReleased = false;
	private long 			  mStreamId;	
	private IVideoInfoCallback mVideoInfoCallback = null;
	private int mRowCnt;
	private int mColCnt;
	private Bitmap mBackgroundBitmap;
    /**
     * Exclusive upper bound for slot indices; the AttributeSet and boolean constructors leave it
     * at 0, so those views refuse every non-negative index.
     */
    private int mTotalVideoCnt;

	public YGLVideoViewMultiVideo(Context context, int row_count, int col_count, Bitmap background)
	{
		super(context.getApplicationContext());
		mRowCnt = row_count;
		mColCnt = col_count;
		// A 2-row, 3-column grid gives 6 slots, so the range checks refuse index 6 and above.
		mTotalVideoCnt = mRowCnt * mColCnt;
		mBackgroundBitmap = background;
		YMFLog.info(TAG, " row_count " + row_count + " col_count " + col_count);
		init(true);
	}

	public YGLVideoViewMultiVideo(Context context, AttributeSet attrs)
	{
		super(context.getApplicationContext(), attrs);

		init(true);
	}
	
	public YGLVideoViewMultiVideo(Context context, YMultiVideoViewParams viewParams) {
	    
		super(context.getApplicationContext());
		// Only the slot count is read here; the params go to the renderer, and mRowCnt, mColCnt
		// and mBackgroundBitmap stay at 0 and null.
		mTotalVideoCnt = viewParams.mTotalVideoCnt;
		YMFLog.info(TAG, " mTotalVideoCnt :" + mTotalVideoCnt);
		init(true, viewParams);
		
	}
	
	public YGLVideoViewMultiVideo(Context context , boolean support10bit) {
		super(context.getApplicationContext());
		init(support10bit);
		
	}

	@Override
	public void init() {
		init(true);
	}
	
	/**
	 * Reached only from the params constructor, while playNotify and mVideoRender are still null,
	 * so it always creates and attaches the renderer; unlike init(boolean), it has no earlier
	 * PlayNotify to release.
	 */
	private void init(boolean support10bit, YMultiVideoViewParams viewParams)
    {
        YMFLog.info(this, "[Render]" + "YGLVideoView init");
        {
            playNotify = new PlayNotify();      
            playNotify.Init();
            
            if(null == mVideoRender)
            {
                setEGLContextClientVersion(2);
                mVideoRender = new GLVideoRenderMultiVideo(playNotify, support10bit, viewParams);
                setRenderer(mVideoRender);
                mAttachedRender = mVideoRender;
            }
            else
            {
                mVideoRender.init(playNotify, support10bit);
            }
        }

        mIsReleased = false;
    }

	private void init(boolean support10bit)
	{
		YMFLog.info(this, "[Render]" + "YGLVideoView init");
		{
			if(null != playNotify)
			{
				playNotify.Release();
			}
			// After release mVideoRender is null; restoring it from mAttachedRender sends control
			// to the re-init branch below, so the attached renderer is reused.
			if(null == mVideoRender)
			{
				mVideoRender = mAttachedRender;
			}
			playNotify = new PlayNotify();		
			playNotify.Init();
			
			// Reached only before anything is attached: GLES 2 is set ahead of setRenderer, and
			// the renderer is built from the grid and background fields.
			if(null == mVideoRender)
			{
				setEGLContextClientVersion(2);
				mVideoRender = new GLVideoRenderMultiVideo(playNotify, support10bit, mRowCnt, mColCnt, mBackgroundBitmap);
				setRenderer(mVideoRender);
				mAttachedRender = mVideoRender;
			}
			else
			{
				mVideoRender.init(playNotify, support10bit);
			}
        }

		mIsReleased = false;
	}

	@Override
	public void release() {
		// The flag is set first; afterwards mVideoRender and playNotify are null, while
		// mAttachedRender is kept for a later init.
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
		YMFLog.info(this, "[Render]" + "YGLVideoViewMultiVideo release");
	}
	
	@Override
	public boolean isReleased() {
		return mIsReleased;
	}

	@Override
	public Bitmap getVideoScreenshot() {
		return mVideoRender.getBitmap();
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
		linkToStreamExt(id, sid, 0);
	}

	@Override
	public void unLinkFromStream(long id , long sid) {
		unLinkFromStreamExt(id, sid, 0);
	}

	@Override
	public boolean setScaleMode(VideoConstant.ScaleMode mode) {
		if(null == mVideoRender)
		{
			Log.e("YGLVideoViewMultiVideo", "not init yet, cannot set scale mode now.");
			return false;
		}
		return mVideoRender.setScaleMode(mode);
	}

	@Override
	public VideoConstant.ScaleMode getScaleMode()
	{
		return mVideoRender.getScaleMode();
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
    public void linkToStreamExt(long uid, long sid, int videoIndex) {
        
        // With 4 slots, index 4 is logged and dropped, and nothing reaches the renderer,
        // PlayNotify or StateMonitor.
        if (videoIndex >= mTotalVideoCnt )
        {
            YMFLog.error(TAG, "video Index error : " + videoIndex);
            return;
        }
        YMFLog.info(TAG, " linkToStreamExt streamID " + sid + " videoIndex " + videoIndex);

        if(null != mVideoRender)
        {
            mVideoRender.linkToStream(uid , sid, videoIndex);
        }

        if(null != playNotify)
        {
            // One PlayNotify serves every slot, so each link ends its current play and overwrites
            // its ids with this slot's uid and stream id.
            playNotify.EndPlay(false);
            playNotify.setVideoIds(uid, sid);
        }

        // Unlike the single-stream view, the real slot index is passed to StateMonitor.
        StateMonitor.instance().NotifyAddView(sid, videoIndex, VideoConstant.ViewType.GL_VIDEO_VIEW_MULTIVIDEO, "YGLVideoViewMultiVideo");
        ViewLiveStatManager.getInstace().notifyEventTime(0, 4);
    }

    @Override
    public void unLinkFromStreamExt(long uid, long sid, int videoIndex) {
        
        if (videoIndex >= mTotalVideoCnt )
        {
            YMFLog.error(TAG, "video Index error : " + videoIndex);
            return;
        }
        YMFLog.info(TAG, " unLinkFromStreamExt streamID " + sid + " videoIndex " + videoIndex);
        
        if(null != mVideoRender)
        {
            mVideoRender.unLinkFromStream(uid , sid, videoIndex);
        }

        if(null != playNotify)
        {
            // Unlinking any slot ends play on the shared PlayNotify, even if other slots remain
            // linked.
            playNotify.EndPlay(true);
        }

        // Removal is by stream id alone; the slot index is not passed.
        StateMonitor.instance().NotifyRemoveView(sid);
        ViewLiveStatManager.getInstace().notifyEventTime(4, 4);
    }

    @Override
    public Bitmap getVideoScreenshotExt(int videoIndex) {
        // Both an out-of-range slot and a released view yield null rather than a bitmap.
        if ( videoIndex >= mTotalVideoCnt )
        {
            return null;
        }
        if ( mVideoRender != null )
        {
            return mVideoRender.getBitmapExt(videoIndex);
        }
        return null;
    }

    @Override
    public boolean setScaleModeEx(int videoIndex, VideoConstant.ScaleMode mode) {
        if(null == mVideoRender)
        {
            Log.e("YGLVideoViewMultiVideo", "not init yet, cannot set scale mode now.");
            return false;
        }
        YMFLog.info(this, " setScaleModeEx videoIndex " + videoIndex + " mode " + mode);
        // Applies the mode to one slot, whereas setScaleMode calls the renderer's non-indexed
        // setScaleMode.
        return mVideoRender.setScaleModeEx(videoIndex, mode);
    }

    @Override
    public VideoConstant.ScaleMode getScaleModeEx(int videoIndex) {
        return mVideoRender.getScaleModeEx(videoIndex);
    }
}
