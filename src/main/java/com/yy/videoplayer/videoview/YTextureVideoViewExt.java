/*
 * Shows a decoded video stream on a TextureView by wrapping the view's SurfaceTexture in a Surface
 * and handing it to a hardware decoder looked up by stream id. The linking, weak decoder reference
 * and full-state pushes through OnSurfaceChanged follow the same pattern as the SurfaceView
 * variant. Here the view owns the Surface: it creates it when the texture becomes available and
 * releases it after the decoder gives it back. No lock is taken, and the VR flag is neither stored
 * nor sent.
 */
package com.yy.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.yy.videoplayer.decoder.HardDecodeWay;
import com.yy.videoplayer.decoder.PlayNotify;
import com.yy.videoplayer.decoder.VideoConstant;
import com.yy.videoplayer.decoder.VideoDecoderCenterExt;
import com.yy.videoplayer.decoder.ViewLiveStatManager;
import com.yy.videoplayer.render.YYRenderFrameBuffer;
import com.yy.videoplayer.utils.YMFLog;

import java.lang.ref.WeakReference;

public class YTextureVideoViewExt extends TextureView implements TextureView.SurfaceTextureListener, YLightweightVideoViewExt, YSpVideoView {
    /**
     * Weak reference to the decoder; null before link and after unlink, and checked through get()
     * on each use.
     */
    private WeakReference<HardDecodeWay> mWeakHard;
    private long mStreamId;
    /**
     * Surface created from the view's SurfaceTexture when it becomes available and released when
     * the texture is destroyed. While it is null, setters only store their values.
     */
    private Surface mSurface;
    private VideoConstant.ScaleMode mScaleMode = VideoConstant.ScaleMode.AspectFit;
    private PlayNotify mPlayNotify;
    private OrientationType mOrientationType = OrientationType.Normal;
    private int mRotateAngle = 0;
    private int mWidth = 64;
    private int mHeight = 64;
    private int mParentWidth = 64;
    private int mParentHeight = 64;
    /**
     * Package-private, unlike the other fields.
     */
    boolean mIsReleased = false;
    private IVideoInfoCallback mVideoInfoCallback = null;
    private long mUserGroupId;

    public YTextureVideoViewExt(Context context) {
        super(context.getApplicationContext());
        init();
    }

    public YTextureVideoViewExt(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
        init();
    }

    public YTextureVideoViewExt(Context context, AttributeSet attrs, int defStyle) {
        super(context.getApplicationContext(), attrs, defStyle);
        init();
    }

    public YTextureVideoViewExt(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context.getApplicationContext(), attrs, defStyle, defStyleRes);
        init();
    }

    /**
     * Sends the full state only when both a decoder and a surface exist; the changed flag is not
     * read. There is no try/catch here, so decoder exceptions reach the caller.
     */
    private void notifySurfaceToDecoderStaff(boolean changed){
        if (mWeakHard == null || mSurface == null) return;
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (hardDecodeWay == null) {
            return;
        }
        hardDecodeWay.SetPlayNotify(mPlayNotify);
        hardDecodeWay.OnSurfaceChanged(this, mSurface, mWidth, mHeight, mParentWidth, mParentHeight, mRotateAngle, mOrientationType, mScaleMode);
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
     * The notifier is cleared before the surface is handed back; without a decoder it returns
     * silently.
     */
    private void notifyDecoderStaffToReleaseSurface(){
        if (mWeakHard == null) {
            return;
        }
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (hardDecodeWay == null) {
            return;
        }
        hardDecodeWay.SetPlayNotify(null);
        if(mSurface != null){
            hardDecodeWay.OnSurfaceDestroyed(mSurface);
            hardDecodeWay.setVideoInfoCallback(null);
        }

    }

    @Override
    public void HoldDecoderStaff() {
        HardDecodeWay hardDecodeWay = VideoDecoderCenterExt.getDecoderStaff(mStreamId);
        if(hardDecodeWay == null) return ;
        mWeakHard = new WeakReference<>(hardDecodeWay);
        notifySurfaceToDecoderStaff(false);
        hardDecodeWay.setVideoInfoCallback(mVideoInfoCallback);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The texture callback supplies the size together with availability, so one push and one
        // redraw request are enough here.
        mSurface = new Surface(surfaceTexture);
        YMFLog.info(this, "fastVideo SurfaceTextureAvailable streamId = " + mStreamId + ", userGroupId = " + mUserGroupId + ",width=" + width + ",height=" + height);
        mWidth = width;
        mHeight = height;
        notifySurfaceToDecoderStaff(true);
        notifySurfaceRedrawToDecoderStaff();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        YMFLog.info(this, "TextureSize:width=" + width + ",height=" + height);
        mWidth = width;
        mHeight = height;
        notifySurfaceToDecoderStaff(true);
        notifySurfaceRedrawToDecoderStaff();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        YMFLog.info(this, "fastVideo SurfaceTextureDestroyed streamId = " + mStreamId + ", userGroupId = " + mUserGroupId);

        notifyDecoderStaffToReleaseSurface();
        mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public boolean setScaleMode(VideoConstant.ScaleMode scaleMode) {
        mScaleMode = scaleMode;
        notifySurfaceToDecoderStaff(false);
        return true;
    }

    @Override
    public boolean setScaleModeEx(int streamIndex, VideoConstant.ScaleMode scaleMode) {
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
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (hardDecodeWay == null) {
            return null;
        }
        return hardDecodeWay.GetScreenShot();
    }

    @Override
    public void linkToStreamExt(long lUserGroup, long streamId, int streamIndex) {

    }

    @Override
    public void linkToStream(long lUserGroup, long streamId) {
        YMFLog.info(this, "fastVideo linktostream streamId = " + streamId + ", userGroupId = " + lUserGroup);
        this.mUserGroupId = lUserGroup;
        mStreamId = streamId;
        if (mPlayNotify != null) {
            mPlayNotify.EndPlay(false);

            mPlayNotify.setVideoIds(lUserGroup, streamId);
        }
        VideoDecoderCenterExt.Link(streamId, this);
        HoldDecoderStaff();
        ViewLiveStatManager.getInstace().notifyEventTime(0,1);
    }

    @Override
    public void unLinkFromStreamExt(long lUserGroup, long streamId, int streamIndex) { unLinkFromStream(lUserGroup, streamId); }

    @Override
    public void unLinkFromStream(long lUserGroup, long streamId) {
        notifyDecoderStaffToReleaseSurface();
        VideoDecoderCenterExt.Unlink(streamId);
        if (mPlayNotify != null)
            mPlayNotify.EndPlay(true);

        mWeakHard = null;
        ViewLiveStatManager.getInstace().notifyEventTime(4,1);
        YMFLog.info(this, "fastVideo unlinktostream streamId = " + streamId + ", userGroupId = " + lUserGroup);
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
        setSurfaceTextureListener(this);
        try {
            setFocusable(true);
            setBackgroundColor(Color.TRANSPARENT);
            mPlayNotify = new PlayNotify();
            mPlayNotify.Init();
            mIsReleased = false;
        } catch(Exception e) {
            YMFLog.error(this, "[call] failed to init notifier");
        }
    }


    @Override
    public void release() {
        try {
            mIsReleased = true;
            if (mPlayNotify != null) {
                mPlayNotify.Release();
                mPlayNotify = null;
            }
        } catch(Exception e) {
            YMFLog.error(this, e.getMessage());
        }
    }

    @Override
    public void setOrientation(OrientationType type, int rotateAngle, boolean isSphereStream) {
        mOrientationType = type;
        mRotateAngle = rotateAngle;
        notifySurfaceToDecoderStaff(false);
    }

    @Override
    public void onParentSizeChanged(int width, int height) {
        mParentWidth = width;
        mParentHeight = height;
        notifySurfaceToDecoderStaff(false);
    }

    @Override
    public ViewType getViewType() {
        return ViewType.TXHardView;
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
