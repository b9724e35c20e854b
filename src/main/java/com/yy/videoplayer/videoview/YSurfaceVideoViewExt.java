/*
 * Shows a decoded video stream on a SurfaceView by handing this view's surface to a hardware
 * decoder object that is looked up by stream id. linkToStream registers the view with
 * VideoDecoderCenterExt and fetches that decoder, which is held only through a weak reference.
 * After that, each surface callback and each setter for scale mode, orientation or parent size
 * pushes the whole current state to the decoder in one OnSurfaceChanged call: the surface, view
 * and parent sizes, rotation, orientation, scale mode, VR flag and play notifier. surfaceDestroyed
 * and unLinkFromStream take the surface and the notifier back from the decoder. Link, unlink and
 * release hold mLockObject; the surface callbacks and setters do not.
 */
package com.yy.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.yy.videoplayer.decoder.HardDecodeWay;
import com.yy.videoplayer.decoder.PlayNotify;
import com.yy.videoplayer.decoder.StateMonitor;
import com.yy.videoplayer.decoder.VideoConstant;
import com.yy.videoplayer.decoder.VideoDecoderCenterExt;
import com.yy.videoplayer.decoder.ViewLiveStatManager;
import com.yy.videoplayer.render.YYRenderFrameBuffer;
import com.yy.videoplayer.utils.YMFLog;

import java.lang.ref.WeakReference;

public class YSurfaceVideoViewExt extends SurfaceView implements SurfaceHolder.Callback2, YLightweightVideoViewExt, YSpVideoView {
    private final static String TAG = "YSurfaceVideoViewExt";
    /**
     * Weak reference to the decoder for the current stream. It is null until HoldDecoderStaff
     * finds a decoder and is null again after unlink. get() may also return null once the decoder
     * is collected, so every use checks both.
     */
    private WeakReference<HardDecodeWay> mWeakHard;
    private long mStreamId;
    private VideoConstant.ScaleMode mScaleMode = VideoConstant.ScaleMode.AspectFit;
    private PlayNotify mPlayNotify;
    private OrientationType mOrientationType = OrientationType.Normal;
    private int mRotateAngle = 0;
    /**
     * Surface size in pixels, set by surfaceChanged; 64 is what the decoder receives if state is
     * pushed before the first callback.
     */
    private int mWidth = 64;
    private int mHeight = 64;
    /**
     * Size of the containing view, set through onParentSizeChanged and passed to the decoder with
     * every surface push.
     */
    private int mParentWidth = 64;
    private int mParentHeight = 64;
    private boolean mIsReleased = false;
    /**
     * Holder of the live surface, set in surfaceCreated and surfaceChanged and cleared at the end
     * of surfaceDestroyed; null means there is no surface to give the decoder.
     */
    private SurfaceHolder mSurfaceHolder;
    private boolean mIsVrStream = false;
    private IVideoInfoCallback mVideoInfoCallback = null;
    /**
     * Held by link, unlink and release so that the stream ids, the decoder reference and the
     * notifier change together.
     */
    private Object mLockObject = new Object();
    private long mUserGroupId;

    public YSurfaceVideoViewExt(Context context) {
        // The view is built on the application context rather than the context passed in; init
        // then registers the surface callbacks.
        super(context.getApplicationContext());
        init();
    }

    public YSurfaceVideoViewExt(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
        init();
    }

    public YSurfaceVideoViewExt(Context context, AttributeSet attrs, int defStyle) {
        super(context.getApplicationContext(), attrs, defStyle);
        init();
    }

    public YSurfaceVideoViewExt(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context.getApplicationContext(), attrs, defStyle, defStyleRes);
        init();
    }

    /**
     * Returns quietly if there is no decoder or surface, so a setter called before link or before
     * the surface exists only stores its value. HoldDecoderStaff or surfaceChanged sends that
     * value later. The changed flag is not read. Exceptions from the decoder are logged and not
     * rethrown.
     */
    private void notifySurfaceToDecoderStaff(boolean changed) {
        if (mWeakHard == null || mSurfaceHolder == null) {
            return;
        }
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (hardDecodeWay == null) {
            return;
        }
        try {
            // The field is read once into a local so the null check and getSurface use the same
            // holder, even if surfaceDestroyed clears the field in between.
            SurfaceHolder surfaceHolder = mSurfaceHolder;
            if (surfaceHolder == null) {
                return;
            }
            hardDecodeWay.SetPlayNotify(mPlayNotify);
            hardDecodeWay.setVrStream(mIsVrStream);
            hardDecodeWay.OnSurfaceChanged(this, surfaceHolder.getSurface(), mWidth, mHeight, mParentWidth, mParentHeight, mRotateAngle, mOrientationType, mScaleMode);
        }catch (Exception exp){
            YMFLog.error(TAG, " notifySurfaceToDecoderStaff error:" + YMFLog.stackTraceOf(exp));
        }
    }

    private void notifySurfaceCreatedToDecoderStaff() {
        if (mWeakHard == null) {
            return;
        }
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (hardDecodeWay == null) {
            return;
        }
        hardDecodeWay.OnSurfaceCreated();
    }

    private void notifySurfaceRedrawToDecoderStaff() {
        if (mWeakHard == null) {
            return;
        }
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (hardDecodeWay == null) {
            return;
        }
        hardDecodeWay.OnSurfaceRedraw();
    }

    /**
     * The notifier is cleared on the decoder first; then the surface is handed back and the video
     * info callback is cleared. Without a holder, only the notifier is cleared.
     */
    private void notifyDecoderStaffToReleaseSurface() {
        if (mWeakHard == null) {
            YMFLog.error(this, "[Render]notifyDecoderStaffToReleaseSurface mWeakHard == null");
            return;
        }
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (hardDecodeWay == null) {
            YMFLog.error(this, "[Render]notifyDecoderStaffToReleaseSurface hardDecodeWay == null");
            return;
        }
        hardDecodeWay.SetPlayNotify(null);
        if (mSurfaceHolder != null){
            hardDecodeWay.OnSurfaceDestroyed(mSurfaceHolder.getSurface());
            hardDecodeWay.setVideoInfoCallback(null);
        }else {
            YMFLog.error(this, "[Render]notifyDecoderStaffToReleaseSurface mSurfaceHolder == null");
        }

    }

    /**
     * If no decoder is registered for mStreamId, nothing changes. Otherwise the decoder is kept
     * weakly, given the current surface state (only if a surface exists) and given the stored
     * video info callback.
     */
    @Override
    public void HoldDecoderStaff() {
        HardDecodeWay hardDecodeWay = VideoDecoderCenterExt.getDecoderStaff(mStreamId);
        YMFLog.info(this, "[Render]YSurfaceVideoView HoldDecoderStaff mStreamId " + mStreamId + " hardDecodeWay =" + (hardDecodeWay != null));
        if (hardDecodeWay == null) {
            return;
        }
        mWeakHard = new WeakReference<HardDecodeWay>(hardDecodeWay);
        notifySurfaceToDecoderStaff(false);
        hardDecodeWay.setVideoInfoCallback(mVideoInfoCallback);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Only the holder is stored here; the size and the full state reach the decoder on the
        // surfaceChanged that follows creation.
        mSurfaceHolder = surfaceHolder;
        notifySurfaceCreatedToDecoderStaff();
        YMFLog.infoWithoutLineNum(this, "[Render][fastVideo]YSurfaceVideoView surfaceCreated streamId = " + mStreamId + ", userGroupId = " + mUserGroupId);
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
        notifySurfaceRedrawToDecoderStaff();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        YMFLog.infoWithoutLineNum(this, "[Render]YSurfaceVideoView surfaceChanged streamId " + mStreamId + " userGroupId " + mUserGroupId + " width " + i1 + " height " + i2);
        mSurfaceHolder = surfaceHolder;
        mWidth = i1;
        mHeight = i2;
        notifySurfaceToDecoderStaff(true);
        notifySurfaceRedrawToDecoderStaff();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        YMFLog.infoWithoutLineNum(this, "[Render][fastVideo]YSurfaceVideoView surfaceDestroyed streamId = " + mStreamId + ", userGroupId = " + mUserGroupId);
        // The holder is stored again because notifyDecoderStaffToReleaseSurface reads the surface
        // from the field. Clearing it afterwards keeps later setters from pushing a surface that
        // no longer exists.
        mSurfaceHolder = surfaceHolder;
        notifyDecoderStaffToReleaseSurface();
        mSurfaceHolder = null;
    }

    @Override
    public boolean setScaleMode(VideoConstant.ScaleMode scaleMode) {
        YMFLog.infoWithoutLineNum(this, "[Render]YSurfaceVideoView setScaleMode " + scaleMode);
        mScaleMode = scaleMode;
        notifySurfaceToDecoderStaff(false);
        return true;
    }

    @Override
    public boolean setScaleModeEx(int streamIndex, VideoConstant.ScaleMode scaleMode) {
        YMFLog.info(this, "[Render]YSurfaceVideoView setScaleMode " + scaleMode);
        mScaleMode = scaleMode;
        notifySurfaceToDecoderStaff(false);
        return true;
    }

    @Override
    public Bitmap getVideoScreenshotExt(int streamIndex) { return getVideoScreenshot(); }

    @Override
    public Bitmap getVideoScreenshot() {
        if (mWeakHard == null) {
            return null;
        }
        YMFLog.info(this, "[Render]YSurfaceVideoView getVideoScreenshot");
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (hardDecodeWay == null) {
            return null;
        }
        return hardDecodeWay.GetScreenShot();
    }

    @Override
    public void linkToStreamExt(long lUserGroup, long streamId, int streamIndex) { }

    @Override
    public void linkToStream(long lUserGroup, long streamId){
        YMFLog.info(this, "[Render][fastVideo]YSurfaceVideoView linktostream streamId = " + streamId + ", userGroupId = " + lUserGroup);
        synchronized (mLockObject) {
            this.mUserGroupId = lUserGroup;
            mStreamId = streamId;
            if (mPlayNotify != null) {
                mPlayNotify.EndPlay(false);
                mPlayNotify.setVideoIds(lUserGroup, streamId);
            }
            VideoDecoderCenterExt.Link(streamId, this);
            HoldDecoderStaff();
            StateMonitor.instance().NotifyAddView(mStreamId, 0, VideoConstant.ViewType.SURFACE_VIDEO_VIEW, "YSurfaceVideoViewExt");
            ViewLiveStatManager.getInstace().notifyEventTime(0, 0);
        }
    }

    @Override
    public void unLinkFromStreamExt(long lUserGroup, long streamId, int streamIndex) { unLinkFromStream(lUserGroup, streamId); }

    @Override
    public void unLinkFromStream(long lUserGroup, long streamId){
        YMFLog.info(this, "[Render][fastVideo]YSurfaceVideoView unlinktostream streamId = " + streamId + ", userGroupId = " + lUserGroup);
        synchronized (mLockObject) {
            notifyDecoderStaffToReleaseSurface();
            VideoDecoderCenterExt.Unlink(streamId);
            if (mPlayNotify != null)
                mPlayNotify.EndPlay(true);
            mWeakHard = null;
            StateMonitor.instance().NotifyRemoveView(mStreamId);
            ViewLiveStatManager.getInstace().notifyEventTime(4, 0);
        }
    }

    @Override
    public void stopRender() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void init() {
        try {
            YMFLog.info(this, "[Render]YSurfaceVideoView init");
            setFocusable(true);
            SurfaceHolder holder = this.getHolder();

            holder.addCallback(this);
            setBackgroundColor(Color.TRANSPARENT);
            mPlayNotify = new PlayNotify();
            mPlayNotify.Init();
            mIsReleased = false;
        } catch (Exception e) {
            YMFLog.error(this, "[Render]YSurfaceVideoView failed to init notifier exception " + e.toString());
        }
    }


    @Override
    public void release() {
        YMFLog.info(this, "[Render]YSurfaceVideoView release");
        synchronized (mLockObject) {
            try {
                mIsReleased = true;
                if (mPlayNotify != null) {
                    mPlayNotify.Release();
                    mPlayNotify = null;
                }
            } catch (Exception e) {
                YMFLog.error(this, "[Render]" + e.getMessage());
            }
        }
    }

    @Override
    public void setOrientation(OrientationType type, int rotateAngle, boolean isSphereStream) {
        YMFLog.info(this, "[Render]YSurfaceVideoView setOrientation orientationType " + type + " rotateAngle " + rotateAngle);
        mOrientationType = type;
        mRotateAngle = rotateAngle;
        notifySurfaceToDecoderStaff(false);
    }

    @Override
    public void onParentSizeChanged(int width, int height) {
        YMFLog.info(this, "[Render]YSurfaceVideoView onParentSizeChanged width " + width + " height " + height);
        mParentWidth= width;
        mParentHeight= height;
        notifySurfaceToDecoderStaff(false);
    }

    @Override
    public ViewType getViewType() {
        return ViewType.SFHardView;
    }

    @Override
    public void setPlayListner(PlayNotify.PlayListner playListner) {
        mPlayNotify.setPlayListner(playListner);
    }

    @Override
    public boolean isReleased() {
        return mIsReleased;
    }

    @Override
    public YYRenderFrameBuffer getRenderFrameBuffer(){
        return null;
    }

    @Override
    public void setVideoInfoCallback(IVideoInfoCallback callback) {
        mVideoInfoCallback = callback;
        if (mWeakHard == null) {
            YMFLog.error(this, "[Render]notifyDecoderStaffToReleaseSurface mWeakHard == null");
            return;
        }
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (hardDecodeWay == null) {
            YMFLog.error(this, "[Render]notifyDecoderStaffToReleaseSurface hardDecodeWay == null");
            return;
        }
        hardDecodeWay.setVideoInfoCallback(callback);
    }

    @Override
    public void setVrStream(boolean isVrStream) {
        mIsVrStream = isVrStream;
    }

    @Override
    public VideoConstant.ScaleMode getScaleMode() {
        return mScaleMode;
    }

    @Override
    public VideoConstant.ScaleMode getScaleModeEx(int streamIndex) {
        return mScaleMode;
    }

    @Override
    public YspVideoViewInfo getVideoViewInfo(long streamId) {
        if (mWeakHard == null) {
            YMFLog.error(this, "[Render]notifyDecoderStaffToReleaseSurface mWeakHard == null");
            return null;
        }
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (hardDecodeWay == null) {
            YMFLog.error(this, "[Render]notifyDecoderStaffToReleaseSurface hardDecodeWay == null");
            return null;
        }
        return hardDecodeWay.getVideoViewInfo(streamId);
    }
}
