/*
 * Shows a hardware-decoded live stream in a TextureView. The SurfaceTexture is wrapped in a
 * Surface, which is handed with the sizes, rotation, orientation and scale mode to a HardDecodeWay
 * decoder found by stream id. linkToStream registers the view with VideoDecoderCenterExt and then
 * grabs the decoder through a weak reference. The texture listener callbacks push, redraw or
 * withdraw the surface, and the scale, orientation and parent-size setters re-push the layout.
 * Linking, unlinking and release here take no lock, and the decoder calls are not wrapped in a try
 * block.
 */
package com.yy.mediaframework.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.yy.mediaframework.decoder.HardDecodeWay;
import com.yy.mediaframework.decoder.PlayNotify;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.decoder.VideoDecoderCenterExt;
import com.yy.mediaframework.decoder.ViewLiveStatManager;
import com.yy.mediaframework.render.YYRenderFrameBuffer;
import com.yy.mediaframework.utils.YMFLog;

import java.lang.ref.WeakReference;

public class YTextureVideoViewExt extends TextureView implements YSpVideoView, TextureView.SurfaceTextureListener,YLightweightVideoViewExt,ISurfaceRenderListener {

    private PlayNotify mPlayNotify;                                         //播放状态通知回调接口
    /**
     * Weak so the view never keeps the decoder alive; it is set only by HoldDecoderStaff and
     * cleared by unLinkFromStream.
     */
    private WeakReference<HardDecodeWay> mWeakHard;                         //硬解点
    private long mUserGroupId;                                              //用户组ID
    private long mStreamId;                                                 //流模式下使用

    /**
     * Exists from onSurfaceTextureAvailable to onSurfaceTextureDestroyed; while it is null,
     * notifySurfaceToDecoderStaff skips the decoder.
     */
    private Surface mSurface;
    /**
     * Placeholders of 64 until the texture callbacks and onParentSizeChanged supply real sizes.
     */
    private int mWidth = 64;                                                //view宽度
    private int mHeight = 64;                                               //view高度
    private int mParentWidth = 64;                                          //父控件宽度
    private int mParentHeight = 64;                                         //父控件高度
    private VideoConstant.ScaleMode mScaleMode = VideoConstant.ScaleMode.AspectFit;     //放缩模式
    private OrientationType mOrientationType = OrientationType.Normal;                  //方向模式
    private int mRotateAngle = 0;                                               // 旋转角度
    /**
     * Package-visible, unlike the other fields; init sets it false and release sets it true.
     */
    boolean mIsReleased = false;
    private IVideoInfoCallback mVideoInfoCallback = null;

    public YTextureVideoViewExt(Context context) {
        super(context);
        init();
    }

    public YTextureVideoViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YTextureVideoViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public YTextureVideoViewExt(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void stopRender() {};

    /**
     * Needs both a held decoder and a Surface, so the first real push comes from whichever of
     * HoldDecoderStaff or onSurfaceTextureAvailable runs once both exist. Each push passes the
     * notifier and the full layout state.
     */
    private void notifySurfaceToDecoderStaff(boolean isSurfaceChange){
        if (mWeakHard!=null && mSurface!=null){
            HardDecodeWay hardDecodeWay = mWeakHard.get();
            if (hardDecodeWay!=null){
                hardDecodeWay.SetPlayNotify(mPlayNotify);
                hardDecodeWay.OnSurfaceChanged(this,mSurface,mWidth,mHeight,mParentWidth,mParentHeight,mRotateAngle,mOrientationType,mScaleMode);
            }
        }
    }

    private void notifySurfaceRedrawToDecoderStaff(){
        if (mWeakHard!=null){
            HardDecodeWay hardDecodeWay = mWeakHard.get();
            if (hardDecodeWay!=null){
                hardDecodeWay.OnSurfaceRedraw();
            }
        }
    }

    /**
     * Must run while mWeakHard is still set: unLinkFromStream calls it before clearing the
     * reference, and onSurfaceTextureDestroyed calls it before releasing mSurface.
     */
    private void notifyDecoderStaffToReleaseSurface(){
        if (mWeakHard!=null){
            HardDecodeWay hardDecodeWay = mWeakHard.get();
            if (hardDecodeWay!=null){
                hardDecodeWay.SetPlayNotify(null);
                if (mSurface!=null) {
                    hardDecodeWay.OnSurfaceDestroyed(mSurface);
                }
            }
        }
    }

    /**
     * Looks up the decoder by mStreamId, so linkToStream assigns that field first; when none is
     * found, mWeakHard keeps its previous value.
     */
    public void HoldDecoderStaff(){
        HardDecodeWay hardDecodeWay = VideoDecoderCenterExt.getDecoderStaff(mStreamId);
        if (hardDecodeWay!= null){
            mWeakHard = new WeakReference<>(hardDecodeWay);
            notifySurfaceToDecoderStaff(false);
            hardDecodeWay.setSurfaceRenderListener(this);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The width and height are stored here, and the new surface is handed to a held decoder.
        mWidth = width;
        mHeight = height;
        // A new Surface wraps each texture and is released in onSurfaceTextureDestroyed.
        mSurface = new Surface(surface);
        // If linkToStream ran earlier, this is the held decoder's first surface; if no decoder is
        // held yet, the later HoldDecoderStaff pushes it instead.
        notifySurfaceToDecoderStaff(false);
        YMFLog.info(this, "fastVideo surfaceCreated streamId = " + mStreamId+", userGroupId = "+mUserGroupId);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        mWidth = width;
        mHeight = height;
        // Pushes the new size first, then asks the decoder for a redraw.
        notifySurfaceToDecoderStaff(true);
        notifySurfaceRedrawToDecoderStaff();
    }

    /**
     * The decoder is told the surface is gone before the Surface is released and nulled. Returning
     * true lets the TextureView free the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        YMFLog.info(this, "fastVideo surfaceDestroyed streamId = " + mStreamId+", userGroupId = "+mUserGroupId);

        notifyDecoderStaffToReleaseSurface();
        mSurface.release();
        mSurface = null;
        return true;
    }

    /**
     * Passes a rendered frame's pts, tagged with the stored stream id, to the info callback while
     * a decoder is reachable and a callback is set.
     */
    @Override
    public void onUpdateSurfaceRender(long pts) {
        if (mWeakHard != null) {
            HardDecodeWay hardDecodeWay = mWeakHard.get();
            if (hardDecodeWay != null && mVideoInfoCallback != null) {
                mVideoInfoCallback.onUpdatePts(mStreamId, pts);
            }
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public ViewType getViewType() {
        return ViewType.TXHardView;
    }

    /**
     * Always returns true; the mode reaches the decoder now only if a decoder and a Surface exist,
     * and otherwise on the next push.
     */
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

    /**
     * The index is ignored; one scale mode is shared with setScaleMode.
     */
    @Override
    public boolean setScaleModeEx(int videoIndex, VideoConstant.ScaleMode scaleMode) {
        mScaleMode = scaleMode;
        notifySurfaceToDecoderStaff(false);
        return true;
    }

    @Override
    public VideoConstant.ScaleMode getScaleModeEx(int videoIndex) {
        return mScaleMode;
    }

    @Override
    public Bitmap getVideoScreenshotExt(int videoIndex) {
        return getVideoScreenshot();
    }

    /**
     * Null when unlinked or once the decoder has been collected.
     */
    @Override
    public Bitmap getVideoScreenshot() {
        Bitmap b = null;
        if (mWeakHard!=null) {
            HardDecodeWay hardDecodeWay = mWeakHard.get();
            if (hardDecodeWay != null) {
                b = hardDecodeWay.GetScreenShot();
            }
        }
        return b;
    }

    @Override
    public void setPlayListner(PlayNotify.PlayListner pl) {
        // The listener is dropped if release has already nulled the notifier.
        if (mPlayNotify != null) {
            mPlayNotify.setPlayListner(pl);
        }
    }

    @Override
    public void linkToStream(long userGroupId, long streamId) {
        YMFLog.info(this, "fastVideo linktostream streamId = " + streamId+", userGroupId = "+userGroupId);
        // Ids are stored before HoldDecoderStaff, which finds the decoder through mStreamId;
        // EndPlay(false) then closes any earlier session on the notifier.
        mUserGroupId = userGroupId;
        mStreamId = streamId;
        if (mPlayNotify != null) {
            mPlayNotify.EndPlay(false);
            mPlayNotify.setVideoIds(userGroupId, streamId);
        }
        VideoDecoderCenterExt.Link(streamId,this);
        HoldDecoderStaff();

        ViewLiveStatManager.getInstace().notifyEventTime(0, 1);
    }

    @Override
    public void unLinkFromStream(long userGroupId, long streamId) {
        // Withdraws the surface while mWeakHard still reaches the decoder; after the reference is
        // cleared below, notifications do nothing until the next link.
        notifyDecoderStaffToReleaseSurface();
        VideoDecoderCenterExt.Unlink(streamId);
        if (mPlayNotify != null){
            mPlayNotify.EndPlay(true);
        }
        mWeakHard = null;

        ViewLiveStatManager.getInstace().notifyEventTime(4, 1);

        YMFLog.info(this, "fastVideo unlinktostream streamId = " + streamId+", userGroupId = "+userGroupId);
    }


    @Override
    public void unLinkFromStreamExt(long userGroupId, long streamId, int videoIndex) {
        unLinkFromStream(userGroupId,streamId);
    }

    @Override
    public void linkToStreamExt(long userGroupId, long streamId, int videoIndex) {

    }

    /**
     * Called from every constructor. The texture listener is attached outside the try, so the
     * surface callbacks stay wired even if setting up the notifier fails.
     */
    @Override
    public void init() {
        setSurfaceTextureListener(this);
        try{
            setFocusable(true);
            setBackgroundColor(Color.TRANSPARENT);
            mPlayNotify = new PlayNotify();
            mPlayNotify.Init();
            mIsReleased = false;
        }catch (Exception exception){
            YMFLog.error(this, "[call] failed to init notifier");
        }
    }

    /**
     * Only marks the view released and frees the notifier; the stream stays linked and the decoder
     * is left untouched.
     */
    @Override
    public void release(){
        try {
            mIsReleased = true;
            if (mPlayNotify != null){
                mPlayNotify.Release();
                mPlayNotify  = null;
            }
        }catch (Exception ex){
            if (ex!=null) {
                YMFLog.error(this, ex.getMessage());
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
        mOrientationType = orientationType;
        mRotateAngle = rotateAngle;
        notifySurfaceToDecoderStaff(false);
    }

    @Override
    public void onParentSizeChanged(int w, int h){
        mParentWidth = w;
        mParentHeight = h;
        notifySurfaceToDecoderStaff(false);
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
    public void setVrStream(boolean istrue) {
        //no need
    }

    @Override
    public void setVideoInfoCallback(IVideoInfoCallback iVideoInfoCallback) {
        this.mVideoInfoCallback = iVideoInfoCallback;
    }
}
