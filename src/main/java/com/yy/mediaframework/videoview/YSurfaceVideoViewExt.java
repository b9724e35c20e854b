/*
 * Shows a hardware-decoded live stream in a SurfaceView by handing its Surface to a HardDecodeWay
 * decoder looked up by stream id. linkToStream registers the view with VideoDecoderCenterExt and
 * then grabs that decoder. The SurfaceHolder callbacks, plus the scale, orientation and
 * parent-size setters, push the current surface, sizes, rotation, orientation and scale mode to it
 * through notifySurfaceToDecoderStaff. The decoder is held only through a weak reference, so each
 * notification does nothing once the decoder has been collected or after unLinkFromStream clears
 * it. A PlayNotify made in init reports play state and is passed to the decoder with every surface
 * update.
 */
package com.yy.mediaframework.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.yy.mediaframework.decoder.HardDecodeWay;
import com.yy.mediaframework.decoder.PlayNotify;
import com.yy.mediaframework.decoder.StateMonitor;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.decoder.VideoDecoderCenterExt;
import com.yy.mediaframework.decoder.ViewLiveStatManager;
import com.yy.mediaframework.render.YYRenderFrameBuffer;
import com.yy.mediaframework.utils.YMFLog;

import java.lang.ref.WeakReference;

public class YSurfaceVideoViewExt extends SurfaceView implements SurfaceHolder.Callback2,YSpVideoView,YLightweightVideoViewExt,ISurfaceRenderListener {

    private static final String TAG = "YSurfaceVideoViewExt";

    private PlayNotify mPlayNotify;                                         //播放状态通知回调接口
    /**
     * Weak so this view never keeps the decoder alive; it is null before the first successful
     * HoldDecoderStaff and again after unlink.
     */
    private WeakReference<HardDecodeWay> mWeakHard;                         //硬解点
    private long mUserGroupId;                                              //用户组ID
    private long mStreamId;                                                 //流模式下使用

    private SurfaceHolder mSurfaceHolder;
    /**
     * Placeholders of 64 until surfaceChanged reports the surface size and onParentSizeChanged the
     * parent size; all four values go to the decoder on each surface push.
     */
    private int mWidth = 64;                                                //surface view宽度
    private int mHeight = 64;                                               //surface view高度
    private int mParentWidth = 64;                                          //父控件宽度
    private int mParentHeight = 64;                                         //父控件高度

    private VideoConstant.ScaleMode mScaleMode = VideoConstant.ScaleMode.AspectFit;     //放缩模式
    private OrientationType mOrientationType = OrientationType.Normal;                  //方向模式
    private int mRotateAngle = 0;                                               // 旋转角度
    private boolean mIsReleased = false;
    private boolean mIsVrStream = false;
    private IVideoInfoCallback mVideoInfoCallback = null;

    /**
     * Only linkToStream, unLinkFromStream and release take this lock, so those three never
     * interleave; the setters and surface callbacks run without it.
     */
    private Object mLockObject = new Object();

    public YSurfaceVideoViewExt(Context context) {
        super(context);
        init();
    }

    public YSurfaceVideoViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YSurfaceVideoViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public YSurfaceVideoViewExt(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void stopRender() {};

    /**
     * Pushes the notifier, VR flag and full layout state to the held decoder. It needs both a
     * linked decoder and a live SurfaceHolder, so the first real push comes from whichever of
     * HoldDecoderStaff or surfaceChanged runs once both exist.
     */
    private void notifySurfaceToDecoderStaff(boolean isSurfaceChange){
        if (mWeakHard!=null && mSurfaceHolder!=null){
            HardDecodeWay hardDecodeWay = mWeakHard.get();
            if (hardDecodeWay!=null){
                try {
                    // Reads the holder once so the null check and getSurface use the same object
                    // even if surfaceDestroyed nulls the field in between.
                    SurfaceHolder tmpSurfaceHolder = mSurfaceHolder;
                    if (tmpSurfaceHolder!=null){
                        hardDecodeWay.SetPlayNotify(mPlayNotify);
                        hardDecodeWay.setVrStream(mIsVrStream);
                        hardDecodeWay.OnSurfaceChanged(this,tmpSurfaceHolder.getSurface(),mWidth,mHeight,mParentWidth,mParentHeight,mRotateAngle,mOrientationType,mScaleMode);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Forwards a rendered frame's pts, tagged with the stored stream id, to the info callback, but
     * only while a decoder is still reachable and a callback is set.
     */
    @Override
    public void onUpdateSurfaceRender(long pts) {
        if (mWeakHard != null) {
            HardDecodeWay hardDecodeWay = mWeakHard.get();
            if (hardDecodeWay != null) {
                if (mVideoInfoCallback != null) {
                    mVideoInfoCallback.onUpdatePts(mStreamId, pts);
                }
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
     * Detaches the notifier first, then tells the decoder this surface is gone; unLinkFromStream
     * calls it before clearing mWeakHard, since afterwards no decoder would be reached.
     */
    private void notifyDecoderStaffToReleaseSurface(){
        if (mWeakHard!=null){
            HardDecodeWay hardDecodeWay = mWeakHard.get();
            if (hardDecodeWay!=null){
                hardDecodeWay.SetPlayNotify(null);
                if (mSurfaceHolder!=null) {
                    hardDecodeWay.OnSurfaceDestroyed(mSurfaceHolder.getSurface());
                }
            }
        }
    }

    /**
     * Looks up the decoder by mStreamId, so linkToStream must assign that field first. When no
     * decoder is found, mWeakHard keeps its old value and nothing is pushed.
     */
    public void HoldDecoderStaff(){
        //fastVideo 对HardDecodeWay的持有
        HardDecodeWay hardDecodeWay = VideoDecoderCenterExt.getDecoderStaff(mStreamId);
        YMFLog.info(this, "[Render]YSurfaceVideoView HoldDecoderStaff mStreamId "+mStreamId+" hardDecodeWay ="+(hardDecodeWay!=null));
        if (hardDecodeWay!= null){
            mWeakHard = new WeakReference<>(hardDecodeWay);
            notifySurfaceToDecoderStaff(false);
            // Registers this view so the decoder can report rendered pts back through
            // onUpdateSurfaceRender.
            hardDecodeWay.setSurfaceRenderListener(this);
        }
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
        notifySurfaceRedrawToDecoderStaff();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // Only remembers the holder; the surface is pushed from surfaceChanged, which also brings
        // the real width and height.
        mSurfaceHolder = holder;
        YMFLog.info(this, "[Render][fastVideo]YSurfaceVideoView surfaceCreated streamId = " + mStreamId+", userGroupId = "+mUserGroupId);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder,int format, int width, int height)
    {
        YMFLog.info(this, "[Render]YSurfaceVideoView surfaceChanged streamId "+mStreamId+" userGroupId "+mUserGroupId+" width "+width+" height "+height);

        mSurfaceHolder = holder;
        mWidth = width;
        mHeight = height;
        // The new size is pushed first, and only then is a redraw of the resized surface
        // requested.
        notifySurfaceToDecoderStaff(true);
        notifySurfaceRedrawToDecoderStaff();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        YMFLog.info(this, "[Render][fastVideo]YSurfaceVideoView surfaceDestroyed streamId = " + mStreamId+", userGroupId = "+mUserGroupId);
        // The holder is stored before releasing because notifyDecoderStaffToReleaseSurface reads
        // the surface from this field. Nulling it afterwards stops later notifications from
        // pushing a dead surface.
        mSurfaceHolder = holder;
        notifyDecoderStaffToReleaseSurface();
        mSurfaceHolder = null;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.SFHardView;
    }

    @Override
    public boolean setScaleMode(VideoConstant.ScaleMode scaleMode) {
        YMFLog.info(this, "[Render]YSurfaceVideoView setScaleMode "+scaleMode);
        // Always reports success; the mode reaches the decoder now only if a decoder and a holder
        // exist, and otherwise waits for the next push.
        mScaleMode = scaleMode;
        notifySurfaceToDecoderStaff(false);
        return true;
    }

    @Override
    public VideoConstant.ScaleMode getScaleMode() {
        return mScaleMode;
    }

    /**
     * The index is ignored: this view keeps one scale mode, shared by both forms of the call.
     */
    @Override
    public boolean setScaleModeEx(int videoIndex, VideoConstant.ScaleMode scaleMode) {
        YMFLog.info(this, "[Render]YSurfaceVideoView setScaleMode "+scaleMode);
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
     * Null when no stream is linked or the decoder has been collected; otherwise whatever the
     * decoder's GetScreenShot returns.
     */
    @Override
    public Bitmap getVideoScreenshot() {
        Bitmap b = null;
        if (mWeakHard!=null) {
            YMFLog.info(this, "[Render]YSurfaceVideoView getVideoScreenshot");
            HardDecodeWay hardDecodeWay = mWeakHard.get();
            if (hardDecodeWay != null) {
                b = hardDecodeWay.GetScreenShot();
            }
        }
        return b;
    }

    @Override
    public void setPlayListner(PlayNotify.PlayListner pl) {
        // Once release has nulled the notifier, the listener is dropped silently.
        if (mPlayNotify != null) {
            mPlayNotify.setPlayListner(pl);
        }
    }

    @Override
    public void linkToStream(long userGroupId, long streamId) {
        YMFLog.info(this, "[Render][fastVideo]YSurfaceVideoView linktostream streamId = " + streamId+", userGroupId = "+userGroupId);
        synchronized (mLockObject) {
            mUserGroupId = userGroupId;
            // Ids are stored first because HoldDecoderStaff below finds the decoder through
            // mStreamId.
            mStreamId = streamId;
            if (mPlayNotify != null){
                // EndPlay(false) closes any earlier session here, whereas unlinking calls
                // EndPlay(true); the notifier is then retagged with the new ids.
                mPlayNotify.EndPlay(false);
                mPlayNotify.setVideoIds(userGroupId, streamId);
            }
            VideoDecoderCenterExt.Link(streamId, this);
            HoldDecoderStaff();

            //fastVideo 添加view的信息
            StateMonitor.instance().NotifyAddView(mStreamId, 0, VideoConstant.ViewType.SURFACE_VIDEO_VIEW, "YSurfaceVideoViewExt");

            ViewLiveStatManager.getInstace().notifyEventTime(0, 0);
        }
    }

    @Override
    public void unLinkFromStreamExt(long userGroupId, long streamId, int videoIndex) {
        unLinkFromStream(userGroupId, streamId);
    }

    @Override
    public void unLinkFromStream(long userGroupId, long streamId) {
        YMFLog.info(this, "[Render][fastVideo]YSurfaceVideoView unlinktostream streamId = " + streamId+", userGroupId = "+userGroupId);
        synchronized (mLockObject) {
            // The surface is withdrawn while mWeakHard still points at the decoder; clearing it
            // below turns every later notification into a no-op until the next link.
            notifyDecoderStaffToReleaseSurface();
            VideoDecoderCenterExt.Unlink(streamId);
            if (mPlayNotify != null){
                mPlayNotify.EndPlay(true);
            }
            mWeakHard = null;

            //fastVideo 移除view的信息
            StateMonitor.instance().NotifyRemoveView(mStreamId);

            ViewLiveStatManager.getInstace().notifyEventTime(4, 0);
        }
    }

    /**
     * Runs from every constructor: it subscribes to SurfaceHolder callbacks and creates the
     * notifier. A failure is only logged and can leave mPlayNotify null, which every caller checks
     * for.
     */
    @Override
    public void init() {
        try{
            YMFLog.info(this, "[Render]YSurfaceVideoView init");

            setFocusable(true);
            getHolder().addCallback(this);
            setBackgroundColor(Color.TRANSPARENT);
            mPlayNotify = new PlayNotify();
            mPlayNotify.Init();

            mIsReleased = false;
        }catch (Exception exception){
            YMFLog.error(this, "[Render]YSurfaceVideoView failed to init notifier exception " + exception.toString());
        }
    }

    /**
     * Marks the view released and frees the notifier; it does not unlink the stream or touch the
     * decoder.
     */
    @Override
    public void release() {
        YMFLog.info(this, "[Render]YSurfaceVideoView release");
        synchronized (mLockObject) {
            try {
                mIsReleased = true;
                if (mPlayNotify != null){
                    mPlayNotify.Release();
                    mPlayNotify = null;
                }
            } catch (Exception ex) {
                if (ex != null) {
                    YMFLog.error(this, "[Render]"+ex.getMessage());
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
        YMFLog.info(this, "[Render]YSurfaceVideoView setOrientation orientationType "+orientationType+" rotateAngle "+rotateAngle);
        mOrientationType = orientationType;
        mRotateAngle = rotateAngle;
        notifySurfaceToDecoderStaff(false);
    }

    @Override
    public void onParentSizeChanged(int w, int h){
        YMFLog.info(this, "[Render]YSurfaceVideoView onParentSizeChanged width "+w+" height "+h);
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

    /**
     * The flag is only stored here; the decoder sees it on the next notifySurfaceToDecoderStaff
     * push.
     */
    public void setVrStream(boolean mIsVrStream) {
        this.mIsVrStream = mIsVrStream;
    }

    @Override
    public void setVideoInfoCallback(IVideoInfoCallback iVideoInfoCallback) {
        this.mVideoInfoCallback = iVideoInfoCallback;
    }

    @Override
    public void linkToStreamExt(long userGroupId, long streamId, int videoIndex) {

    }
}
