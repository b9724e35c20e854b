/*
 * A SurfaceView that shows video through a native view handle. init creates the handle with
 * CreateView and stores it in context, and each later native call receives that handle. The
 * surface callbacks pass the surface, its size and its created or destroyed state to the native
 * side. Frames are drawn in two steps: createByteBuffer allocates a bitmap and a direct buffer of
 * matching size, and each drawCanvas call copies that buffer into the bitmap and draws it on the
 * locked canvas. release unlinks any stream, frees the notifier and the bitmap, and frees the
 * native handle.
 */
package com.yy.mediaframework.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.yy.mediaframework.decoder.PlayNotify;
import com.yy.mediaframework.decoder.StateMonitor;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.decoder.YYVideoLibMgr;
import com.yy.mediaframework.render.YYRenderFrameBuffer;
import com.yy.mediaframework.utils.TimeUtil;
import com.yy.mediaframework.utils.YMFLog;

import java.nio.ByteBuffer;

/**
 * Implements YSpVideoView with one video slot: the indexed Ext variants ignore their index, and
 * linkToStreamExt does nothing.
 */
public class YVideoViewExt extends SurfaceView implements SurfaceHolder.Callback, YSpVideoView {
    /**
     * Integer scale codes handed unchanged to SetScaleMode; setScaleMode(ScaleMode) maps
     * AspectFit, ClipToBounds and FillParent onto 1, 2 and 0.
     */
    public static final int kScaleModeFillParent = 0;
    public static final int kScaleModeAspectFit = 1;
    public static final int kScaleModeClipToBounds = 2;

    /**
     * Rotation codes are indices 0 to 3, not degrees; setRotateAngle forwards them unchanged to
     * SetRotageAngle.
     */
    public static final int kRotateAngle0 = 0;// 0
    public static final int kRotateAngle90 = 1;// 90
    public static final int kRotateAngle180 = 2;// 180
    public static final int kRotateAngle270 = 3;// 270
    /**
     * State codes passed to SetSurfaceState from the surface callbacks.
     */
    private static final int kSurfaceCreated = 0;
    private static final int kSurfaceDestroyed = 1;
    PlayNotify playNotify;
    /**
     * Native view handle from CreateView; it is 0 when the library is not loaded and after
     * release.
     */
    private long context = 0;
    /**
     * ARGB colour stored by setClearColor; drawCanvas fills the canvas with it before drawing each
     * frame.
     */
    private int bgColor = 0;
    /**
     * drawBmp and bmpByteBuffer are created, recycled and dropped together; drawCanvas needs both,
     * so it does nothing until createByteBuffer has succeeded.
     */
    private Bitmap drawBmp = null;
    private ByteBuffer bmpByteBuffer = null;
    protected int picWidth = 0;
    protected int picHeight = 0;
    /**
     * Width of the part of the bitmap that drawCanvas draws. It stays 0 until the first drawCanvas
     * call, so getVideoScreenshot returns null before then.
     */
    int mPicRealWidth = 0;
    VideoConstant.ScaleMode mScaleMode = VideoConstant.ScaleMode.AspectFit;
    boolean mAutoOrientation = false;
    boolean mIsReleased = false;
    /**
     * A value of -1 in both ids means no stream is linked; release checks them to decide whether
     * to unlink.
     */
    private long mStreamId = -1;
    private long mGroupId = -1;
    /**
     * Frame counter and tick marks that drawCanvas uses to report the render rate.
     */
    private int mRenderCnt = 0;
    private long mCurTime = 0;
    private long mLastTime = 0;
    private IVideoInfoCallback mVideoInfoCallback = null;

    public YVideoViewExt(Context context) {
        super(context);
        init(context, true);
    }

    public YVideoViewExt(Context context, boolean useCanvas) {
        super(context);
        init(context, useCanvas);
    }

    public YVideoViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, true);
    }

    public static native int LoadTest();

    /**
     * If the library is missing, the surface callback is never registered, so surface events never
     * reach native code. The Context argument is not read here, which is why init() can pass null.
     * In a constructor the view has not been laid out, so getWidth and getHeight are 0; the real
     * size reaches native code later through surfaceChanged.
     */
    private void init(Context context, boolean useCanvas) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.init context: %d", Long.valueOf(this.context));
            this.context = 0;
        } else {
            getHolder().addCallback(this);
            setFocusable(true);
            this.context = CreateView(getWidth(), getHeight(), useCanvas);
            try {
                this.playNotify = new PlayNotify();
                this.playNotify.Init();
                this.mIsReleased = false;
            } catch (Exception e) {
                YMFLog.error(this, "[call] failed to init notifier");
            }
            YMFLog.info(this, "[call] YYVideoView.init context: %d", Long.valueOf(this.context));
        }
    }

    @Override
    public ViewType getViewType() {
        return ViewType.SFView;
    }

    @Override
    public boolean setScaleMode(VideoConstant.ScaleMode mode) {
        boolean result = false;
        mScaleMode = mode;
        if (mode == VideoConstant.ScaleMode.AspectFit) {
            result = setScaleMode(1);
        } else if (mode == VideoConstant.ScaleMode.ClipToBounds) {
            result = setScaleMode(2);
        } else if (mode == VideoConstant.ScaleMode.FillParent) {
            result = setScaleMode(0);
        }
        return result;
    }

    @Override
    public VideoConstant.ScaleMode getScaleMode() {
        return mScaleMode;
    }

    @Override
    public boolean setScaleModeEx(int index, VideoConstant.ScaleMode mode) {
        boolean result = false;
        mScaleMode = mode;
        if (mode == VideoConstant.ScaleMode.AspectFit) {
            result = setScaleMode(1);
        } else if (mode == VideoConstant.ScaleMode.ClipToBounds) {
            result = setScaleMode(2);
        } else if (mode == VideoConstant.ScaleMode.FillParent) {
            result = setScaleMode(0);
        }
        return result;
    }

    @Override
    public VideoConstant.ScaleMode getScaleModeEx(int index) {
        return mScaleMode;
    }

    /**
     * Returns the native handle, which is 0 before a successful init or after release.
     */
    public long getViewContext() {
        return this.context;
    }

    @Override
    public void setOrientation(OrientationType o, int rotate, boolean adjust) {
    }

    @Override
    public void setPlayListner(PlayNotify.PlayListner playListner) {
        if (this.playNotify != null)
            this.playNotify.setPlayListner(playListner);
    }

    @Override
    public void linkToStream(long userGroup, long stream) {
        mStreamId = stream;
        mGroupId = userGroup;
        linkToVideo(userGroup, stream);
    }

    @Override
    public void linkToStreamExt(long userGroup, long stream, int index) {}

    @Override
    public void unLinkFromStream(long userGroup, long stream) {
        unlinkFromVideo(userGroup, stream);
        mStreamId = -1;
        mGroupId = -1;
    }

    @Override
    public void unLinkFromStreamExt(long userGroup, long stream, int index) {
        unLinkFromStream(userGroup, stream);
    }

    @Override
    public void onParentSizeChanged(int i, int j) {
    }

    @Override
    public void init() {
        init(null, true);
    }

    @Override
    public void release() {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YVideoView.release");
            this.context = 0;
        } else {
            YMFLog.info(this, "[call] YYVideoView.release context: %d", Long.valueOf(this.context));
            try {
                mIsReleased = true;
                if (this.playNotify != null) {
                    this.playNotify.Release();
                    this.playNotify = null;
                }
            } catch (Exception e) {
                if (e != null) {
                    YMFLog.error(this, e.getMessage());
                }
            }
            getHolder().removeCallback(this);
            if (this.drawBmp != null) {
                this.drawBmp.recycle();
                this.drawBmp = null;
                this.bmpByteBuffer = null;
            }

            if (mStreamId != -1 || mGroupId != -1) {
                unLinkFromStream(mGroupId, mStreamId);
            }

            ReleaseView(this.context);
            this.context = 0;
            if (this.drawBmp != null) {
                this.drawBmp.recycle();
                this.drawBmp = null;
                this.bmpByteBuffer = null;
            }
        }
    }

    @Override
    public boolean isReleased() {
        return mIsReleased;
    }

    @Override
    public void setVrStream(boolean bool) {
    }

    @Override
    public YYRenderFrameBuffer getRenderFrameBuffer() {
        return null;
    }

    /**
     * Accepts the kScaleMode codes 0 to 2 and returns the native result, or false if the library
     * is missing.
     */
    public boolean setScaleMode(int mode) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.setScaleMode, mode %d", Integer.valueOf(mode));
            return false;
        }
        YMFLog.info(this, "[call] YYVideoView.setScaleMode, mode %d", Integer.valueOf(mode));
        return SetScaleMode(this.context, mode);
    }

    public boolean setRotateAngle(int rotateAngle) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.setRotateAngle, rotateAngle %d", Integer.valueOf(rotateAngle));
            return false;
        }
        YMFLog.info(this, "[call] YYVideoView.setRotateAngle, rotateAngle %d", Integer.valueOf(rotateAngle));
        return SetRotageAngle(this.context, rotateAngle);
    }

    /**
     * Only RGB reaches native code; alpha is kept in bgColor for canvas drawing only.
     */
    public boolean setClearColor(int color) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.setClearColor, color %d", Integer.valueOf(color));
            return false;
        }
        YMFLog.error(this, "[call] YYVideoView setClearColor, color %d", Integer.valueOf(color));
        this.bgColor = color;

        // Each channel is 0 to 255, and the byte cast keeps the bits: a red of 200 becomes -56,
        // which native code can read back as 200 if it treats the byte as unsigned.
        byte r = (byte) Color.red(color);
        byte g = (byte) Color.green(color);
        byte b = (byte) Color.blue(color);

        return SetClearColor(this.context, r, g, b);
    }

    /**
     * Synchronized on the view, unlike unlinkFromVideo. The logs split each 64-bit id into its
     * high and low 32 bits, so 0x0000000500000007 logs as 5 7. The add-view notice is sent
     * whatever the native result, and the method returns true only when the native result is 0.
     */
    public boolean linkToVideo(long userGroup, long stream) {
        synchronized (this) {
            if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
                YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.linkToVideo groupId %d %d, streamId %d %d, context %d", Long.valueOf(userGroup >> 32L), Long.valueOf(userGroup & 0xFFFFFFFFL), Long.valueOf(stream >> 32L), Long.valueOf(stream & 0xFFFFFFFFL), Long.valueOf(this.context));
                return false;
            }
            int res = LinkToVideoStream(context, userGroup, stream);
            YMFLog.info(this, "[call] YYVideoView.linkFromVideo groupId %d %d, streamId %d %d, res %d, context %d", Long.valueOf(userGroup >> 32L), Long.valueOf(userGroup & 0xFFFFFFFFL), Long.valueOf(stream >> 32L), Long.valueOf(stream & 0xFFFFFFFFL), Integer.valueOf(res), Long.valueOf(this.context));
            if (this.playNotify != null) {
                // Ends any previous play session in the notifier before pointing it at the new
                // ids.
                this.playNotify.EndPlay(false);
                this.playNotify.setVideoIds(userGroup, stream);
            }
            StateMonitor.instance().NotifyAddView(stream, 0, VideoConstant.ViewType.NO_GL_VIDEO_VIEW, "YVideoViewExt");
            return res == 0;
        }
    }

    public boolean unlinkFromVideo(long userGroup, long stream) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.unlinkFromVideo groupId %d %d, streamId %d %d, context %d", Long.valueOf(userGroup >> 32L), Long.valueOf(userGroup & 0xFFFFFFFFL), Long.valueOf(stream >> 32L), Long.valueOf(stream & 0xFFFFFFFFL), Long.valueOf(this.context));
            return false;
        }
        // The view-removal notice is sent before the native unlink and regardless of its result.
        StateMonitor.instance().NotifyRemoveView(stream);
        int res = UnlinkFromVideoStream(this.context, userGroup, stream);
        if (this.playNotify != null)
            this.playNotify.EndPlay(true);
        YMFLog.info(this,
                "[call] YYVideoView.unlinkFromVideo groupId %d %d, streamId %d %d, res %d context %d",
                Long.valueOf(userGroup >> 32L),
                Long.valueOf(userGroup & 0xFFFFFFFFL), Long.valueOf(stream >> 32L),
                Long.valueOf(stream & 0xFFFFFFFFL), Integer.valueOf(res),
                Long.valueOf(this.context));
        return res == 0;
    }

    /**
     * Asks native code directly; the stored mStreamId and mGroupId are not consulted.
     */
    public boolean isLinkToVideo(long userGroup, long stream) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.IsLinkToVideoStream");
            return false;
        }

        return IsLinkToVideoStream(this.context, userGroup, stream);
    }

    /**
     * The native frame always starts at the origin and takes the full new surface size.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {

        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.ChangeFrame");
        } else {
            YMFLog.info(this, "[call] YYVideoView.ChangeFrame, width: %d, height: %d, context: %d",
                    Integer.valueOf(width), Integer.valueOf(height),
                    Long.valueOf(this.context));
            ChangeFrame(this.context, 0, 0, width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.SetSurfaceState, context %d, state %d", Long.valueOf(this.context), Integer.valueOf(kSurfaceCreated));
        } else {
            // The surface object is handed over before the created state is set, so native code
            // has it when it is told the surface exists.
            ChangeSurface(this.context, holder.getSurface());
            YMFLog.info(this, "[call] YYVideoView.SetSurfaceState, context %d, state %d", Long.valueOf(this.context), Integer.valueOf(kSurfaceCreated));
            SetSurfaceState(this.context, kSurfaceCreated);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.SetSurfaceState, context: %d state %d.", Long.valueOf(this.context), Integer.valueOf(kSurfaceDestroyed));
        } else {
            YMFLog.info(this, "[call] YYVideoView.SetSurfaceState, context: %d state %d.", Long.valueOf(this.context), Integer.valueOf(kSurfaceDestroyed));
            SetSurfaceState(this.context, kSurfaceDestroyed);
        }
    }

    private native void ChangeFrame(long context, int x, int y, int width, int height);

    private native void ChangeSurface(long context, Object surface);

    private native long CreateView(int width, int height, boolean useCanvas);

    private native boolean IsLinkToVideoStream(long context, long userGroupId, long streamId);

    private native int LinkToVideoStream(long context, long userGroupId, long streamId);

    private native void ReleaseView(long context);

    private native boolean SetClearColor(long context, byte r, byte g, byte b);

    private native boolean SetRotageAngle(long context, int rotateAngle);

    private native boolean SetScaleMode(long context, int scaleMode);

    private native void SetSurfaceState(long context, int state);

    private native int UnlinkFromVideoStream(long context, long userGroupId, long streamId);

    /**
     * The flag is bits per pixel: 32 selects ARGB_8888 and 16 selects RGB_565, and any other value
     * returns null. A 640x480 frame with flag 32 gets 640*480*4 = 1,228,800 bytes, exactly the
     * bitmap size that copyPixelsFromBuffer in drawCanvas reads. It returns null on bitmap
     * out-of-memory, and also when allocateDirect fails.
     */
    public ByteBuffer createByteBuffer(int width, int height, int flag) {
        ByteBuffer byteBuffer = null;

        if (this.drawBmp != null) {
            this.drawBmp.recycle();
            this.drawBmp = null;
            this.bmpByteBuffer = null;
        }

        // The picture size is updated even when creation later fails.
        picWidth = width;
        picHeight = height;

        try {
            if (flag == 32) {
                this.drawBmp = Bitmap
                        .createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } else if (flag == 16) {
                this.drawBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            } else {
                return byteBuffer;
            }
        } catch (OutOfMemoryError e) {
            YMFLog.error(this,
                    "[call] createBitmap out of memory! YYVideoView.createByteBuffer");
            return byteBuffer;
        }

        if (this.bmpByteBuffer != null) {
            byteBuffer = this.bmpByteBuffer;
        } else {
            try {
                // Direct 生成
                this.bmpByteBuffer = ByteBuffer.allocateDirect(width * height
                        * (flag / 8));
            } catch (Throwable t) {
                YMFLog.error(this, t.getMessage());
            }
            byteBuffer = this.bmpByteBuffer;
        }
        return byteBuffer;
    }

    @Override
    public Bitmap getVideoScreenshotExt(int videoIndex) {
        return getVideoScreenshot();
    }

    @Override
    public Bitmap getVideoScreenshot() {
        Bitmap bitmap = null;
        if ((this.drawBmp != null) && (!this.drawBmp.isRecycled())
                && (this.mPicRealWidth != 0)) {
            bitmap = Bitmap.createBitmap(drawBmp, 0, 0, mPicRealWidth,
                    picHeight);
        }
        return bitmap;
    }

    /**
     * Copies the filled buffer into the bitmap and tells the notifier a frame arrived. It then
     * clears the canvas with bgColor in SRC mode, which replaces pixels including alpha, and draws
     * the first picRealWidth columns scaled into the destination rectangle. Any exception is
     * logged and the frame is lost.
     */
    public void drawCanvas(int left, int top, int right, int bottom,
                           int picRealWidth) {
        if (bmpByteBuffer == null) {
            YMFLog.error(this,
                    "[call] Invalid draw canvas request, byte buffer is not found!");
            return;
        }

        if ((this.drawBmp == null) || (this.drawBmp.isRecycled())) {
            YMFLog.error(this,
                    "[call] Invalid draw canvas request, draw bitmap is not found!");
            return;
        }

        this.mPicRealWidth = picRealWidth;
        Rect srcRect = new Rect(0, 0, picRealWidth, picHeight);
        RectF dstRect = new RectF(left, top, right, bottom);
        try {
            // 拷贝
            bmpByteBuffer.rewind();
            this.drawBmp.copyPixelsFromBuffer(bmpByteBuffer);
            // 通知
            this.playNotify.DrawNotify();
            // 绘图
            Canvas canvas = getHolder().lockCanvas();
            if (canvas != null) {

                // 先刷后景色
                canvas.drawColor(bgColor, PorterDuff.Mode.SRC);

                // Turns the picture a quarter turn only when the picture's portrait or landscape
                // shape differs from the canvas's, for example a 1280x720 frame on a 1080x1920
                // canvas.
                if (mAutoOrientation && ((picRealWidth < picHeight) != (canvas.getWidth() < canvas.getHeight()))) {
                    // 计算新的裁剪框
                    caculateNewRenderDstRect(dstRect);
                    // 旋转画布90度
                    canvas.rotate(90f, (dstRect.left + dstRect.right) / 2f, (dstRect.top + dstRect.bottom) / 2f);
                }

                // 画图
                canvas.drawBitmap(this.drawBmp, srcRect, dstRect, null);
                // unlockCanvasAndPost must follow each successful lockCanvas, or the surface stays
                // locked.
                getHolder().unlockCanvasAndPost(canvas);

                // 统计帧
                mRenderCnt++;
                // mLastTime is never reset, so the first-frame notice is sent once per view. After
                // that, each time at least 1000 ticks have passed, the frame count is reported and
                // restarted; 25 frames in that window reports 25.
                mCurTime = TimeUtil.getTickCountLong();
                if (mLastTime == 0) {
                    mLastTime = mCurTime;
                    StateMonitor.NotifyFirstFrameRendered(mStreamId);
                }

                if (mCurTime - mLastTime >= 1000) {
                    StateMonitor.instance().NotifyRenderFrameRate(mStreamId, mRenderCnt);
                    mLastTime = mCurTime;
                    mRenderCnt = 0;
                }
            } else {
                YMFLog.error(this, "[call] Lock canvas failed!");
            }
            return;
        } catch (Throwable t) {
            YMFLog.error(this, t.getMessage());
        }
    }

    /**
     * Swaps the rectangle's width and height because the canvas will be rotated 90 degrees. It
     * scales that shape to fit the view by the larger ratio, swaps back and centres the result.
     * For a 1080x1920 view and a rectangle 1080 wide and 608 high: videoWidth 608, videoHeight
     * 1080, wRatio 0.5630 and hRatio 0.5625. The first branch gives 1080 by 1918.4, which swaps to
     * 1918.4 by 1080 at -419.2, 420. Rotated about its centre (540, 960), that rectangle covers
     * the view.
     */
    private void caculateNewRenderDstRect(RectF rec) {
        float position_x, position_y, renderWidth, renderHeight;
        float videoWidth = rec.bottom - rec.top;
        float videoHeight = rec.right - rec.left;
        float canvasWidth = getWidth();
        float canvasHeight = getHeight();

        float wRatio = videoWidth / canvasWidth;
        float hRatio = videoHeight / canvasHeight;

        if (wRatio >= hRatio) {
            renderWidth = canvasWidth;
            renderHeight = videoHeight / wRatio;
        } else {
            renderWidth = videoWidth / hRatio;
            renderHeight = canvasHeight;
        }
        // swap
        float tmp = renderWidth;
        renderWidth = renderHeight;
        renderHeight = tmp;

        position_x = (canvasWidth - renderWidth) / 2;
        position_y = (canvasHeight - renderHeight) / 2;

        rec.left = position_x;
        rec.right = position_x + renderWidth;
        rec.top = position_y;
        rec.bottom = position_y + renderHeight;
    }

    @Override
    public void setVideoInfoCallback(IVideoInfoCallback iVideoInfoCallback) {
        mVideoInfoCallback = iVideoInfoCallback;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void stopRender() {
    }
}
