/*
 * A GLSurfaceView that shows one video stream by handing stream linking, scale mode, orientation
 * and screenshots to a GLVideoRender, and that pairs the renderer with a PlayNotify for playback
 * callbacks. init builds a new PlayNotify each time, then either creates the renderer (GLES 2
 * context plus setRenderer) or reinitializes the renderer attached earlier. release tears down
 * both objects and flags the view as released. Linking and unlinking also record event times in
 * the stream's ViewLiveStatManager.
 */
package com.duowan.mobile.mediaproxy.glvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

import com.duowan.mobile.mediaproxy.RenderFrameBuffer;
import com.duowan.mobile.mediaproxy.glvideo.render.soft.GLVideoRender;
import com.duowan.mobile.statistics.ViewLiveStatManager;
import com.duowan.mobile.utils.YLog;
import com.yy.mediaframework.decoder.PlayNotify;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.videoview.IVideoInfoCallback;
import com.yy.mediaframework.videoview.YSpVideoView;

public class YGLVideoView extends GLSurfaceView implements YSpVideoView {
    private static final String TAG = "YGLVideoView";
    private GLVideoRender mVideoRender = null;
    /**
     * Holds the renderer given to setRenderer, and release() does not clear it. GLSurfaceView
     * accepts setRenderer only once, so a later init reuses this instance instead of registering a
     * new one.
     */
    private GLVideoRender mAttachedRender = null;
    PlayNotify playNotify = null;
    private long mStreamId;

    boolean mIsReleased = false;

    private IVideoInfoCallback mVideoInfoCallback = null;

    public YGLVideoView(Context context) {
        super(context);
        init(true);
    }

    public YGLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(true);
    }

    public YGLVideoView(Context context, boolean GPUFormatConvert) {
        super(context);
        init(GPUFormatConvert);
    }

    @Override
    public void linkToStream(long group, long stream) {
        // Kept so release() can drop the stat manager of the most recently linked stream.
        mStreamId = stream;
        if (mVideoRender != null) {
            mVideoRender.linkToStream(group, stream);
        }

        if (playNotify != null) {
            // Ends any current play session on the notifier before pointing it at the new group
            // and stream ids.
            playNotify.EndPlay(false);
            playNotify.setVideoIds(group, stream);
        }

        // Gets or creates this stream's stat manager and records an event time using the two codes
        // exactly as passed.
        ViewLiveStatManager.getOrCreateViewLiveStatMgr(stream).notifyEventTime(0, 4);
    }

    @Override
    public void linkToStreamExt(long group, long stream, int videoIndex) {

    }

    @Override
    public void unLinkFromStreamExt(long group, long stream, int videoIndex) {
        // videoIndex is ignored here
        unLinkFromStream(group , stream);
    }

    @Override
    public void unLinkFromStream(long group, long stream) {


        if (mVideoRender != null) {
            mVideoRender.unLinkFromStream(group, stream);
        }

        if (playNotify != null) {
            playNotify.EndPlay(true);
        }

        // Records the unlink event time in the same per-stream stat manager that linkToStream
        // used.
        ViewLiveStatManager.getOrCreateViewLiveStatMgr(stream).notifyEventTime(4, 4);

    }

    @Override
    public void init() {
        init(true);
    }

    @Override
    public void release() {
        // Set before teardown so isReleased reports true; init(boolean) clears it again.
        mIsReleased = true;
        if (mVideoRender != null) {
            mVideoRender.release();
            // From here until init, setScaleMode returns false and the scale mode, screenshot and
            // frame buffer getters return null. The renderer object still lives on in
            // mAttachedRender.
            mVideoRender = null;
        }
        if (playNotify != null) {
            playNotify.Release();
            playNotify = null;
        }
        // Uses the stream id from the last linkToStream, which is 0 if no stream was ever linked.
        ViewLiveStatManager.release(mStreamId);
        YLog.info(this, "[Render]YGLVideoView release");
    }

    @Override
    public void setVideoInfoCallback(IVideoInfoCallback callback) {
        mVideoInfoCallback = callback;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void stopRender() {

    }

    @Override
    public void setOrientation(YSpVideoView.OrientationType type, int rotateAngle, boolean adjustImmediately) {
        if (mVideoRender != null) {
            mVideoRender.setOrientation(type, rotateAngle, adjustImmediately);
        }
    }

    @Override
    public void setVrStream(boolean isVr) {

    }

    @Override
    public void onParentSizeChanged(int width, int height) {

    }

    @Override
    public boolean isReleased() {
        return mIsReleased;
    }

    @Override
    public YSpVideoView.ViewType getViewType() {
        return ViewType.GLView;
    }

    /**
     * set videoControls scale way;
     *
     * @param scaleMode
     */
    @Override
    public boolean setScaleMode(VideoConstant.ScaleMode scaleMode) {
        // Reached before init or after release().
        if (mVideoRender == null) {
            Log.e("YGLVideoView", "not init yet, cannot set scale mode now.");
            return false;
        }

        return mVideoRender.setScaleMode(scaleMode);
    }

    @Override
    public VideoConstant.ScaleMode getScaleMode() {
        if (mVideoRender == null) {
            return null;
        }
        return mVideoRender.getScaleMode();
    }

    @Override
    public boolean setScaleModeEx(int index, VideoConstant.ScaleMode scaleMode) {
        return false;
    }

    @Override
    public VideoConstant.ScaleMode getScaleModeEx(int index) {
        // The index is ignored because this view has a single renderer.
        return getScaleMode();
    }

    @Override
    public Bitmap getVideoScreenshotExt(int index) {
        return getVideoScreenshot();
    }


    @Override
    public Bitmap getVideoScreenshot() {
        return mVideoRender != null ? mVideoRender.getBitmap() : null;
    }


    @Override
    public void setPlayListner(PlayNotify.PlayListner pl) {
        // The listener is dropped without notice when no notifier exists, for example after
        // release().
        if (playNotify != null) {
            playNotify.setPlayListner(pl);
        }
    }

    private void init(boolean GPUFormatConvert) {
        YLog.info(this, "[Render]YGLVideoView init");

        // On re-init, the previous notifier is released before it is replaced.
        if (playNotify != null) {
            playNotify.Release();
        }
        if (mVideoRender == null) {
            // After release(), brings back the renderer that is already attached to this
            // GLSurfaceView.
            mVideoRender = mAttachedRender;
        }
        playNotify = new PlayNotify();
        playNotify.Init();

        if (mVideoRender == null) {
            // Must come before setRenderer, because GLSurfaceView reads the client version when
            // the renderer is registered.
            setEGLContextClientVersion(2);
            mVideoRender = new GLVideoRender(playNotify, GPUFormatConvert);
            setRenderer(mVideoRender);
            mAttachedRender = mVideoRender;

        } else {
            // Re-init gives the existing renderer the new notifier and a fresh, unlinked frame
            // buffer.
            mVideoRender.init(playNotify, GPUFormatConvert);
        }

        mIsReleased = false;
    }

    @Override
    public RenderFrameBuffer getRenderFrameBuffer() {
        return mVideoRender != null ? mVideoRender.getRenderFrameBuffer() : null;
    }


}
