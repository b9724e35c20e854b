/*
 * Hosts one video rendering view inside a FrameLayout and picks its concrete class from the
 * decoder type, the hardware codec settings, GLES 2.0 support, the API level and a one-time EGL
 * window surface probe. Process-wide static flags (library mode, multi-video mode with a grid or
 * an explicit params object, the probe result and the 360 switch) are set through static methods
 * and read by every instance. The setters also push matching integer configs to the media SDK,
 * under mLock. The creation methods share one sequence: remove all children, release the previous
 * view, build the new one, attach it with keep-screen-on and hand it the last known parent size.
 * checkWindowsSurfaceSupport should run before views are created, since until then the probe flag
 * is false and the GL branches fall back to YGLVideoViewExt.
 */
package com.duowan.mobile.mediaproxy;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.mobile.utils.YLog;
import com.norletix.video.HwCodecConfig;
import com.yy.IMediaVideoSDK;
import com.yy.mediaframework.decoder.GLVersionUtils;
import com.yy.mediaframework.decoder.H264DecRender;
import com.yy.mediaframework.decoder.H265DecRender;
import com.yy.mediaframework.glesunder43.EglCore;
import com.yy.mediaframework.glesunder43.WindowSurface;
import com.yy.mediaframework.utils.YMFLog;
import com.yy.mediaframework.videoview.VideoPosition;
import com.yy.videoplayer.videoview.YCustomGLTextrueViewHighEGL;
import com.yy.videoplayer.videoview.YCustomGLTextureViewLowEGL;
import com.yy.mediaframework.videoview.YCustomGLVideoViewHighEGLExt;
import com.yy.videoplayer.videoview.YCustomGLVideoViewHighEGLMultiVideo;
import com.yy.videoplayer.videoview.YCustomGLVideoViewLowEGLExt;
import com.yy.mediaframework.videoview.YCustomGLVideoViewLowEGLMultiVideo;
import com.yy.videoplayer.videoview.YGLVideoViewExt;
import com.yy.videoplayer.videoview.YGLVideoViewMultiVideo;
import com.yy.mediaframework.videoview.YMultiVideoViewParams;
import com.yy.mediaframework.videoview.YSpVideoView;
import com.yy.mediaframework.videoview.YSurfaceVideoViewExt;
import com.yy.mediaframework.videoview.YTextureVideoViewExt;
import com.yy.mediaframework.videoview.YVideoViewExt;
import com.yy.mediaframework.videoview.YVideoViewMultiVideo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLSurface;

public class YVideoViewLayout extends FrameLayout {
    private final static String TAG = "YVideoViewLayout";

    /**
     * Shared by all layouts. setUseYYVideoLib is its only writer and sets it to true;
     * clearAndCreateNewView and the multi-video builders return null while it is false.
     */
    private static boolean mUseYYVideoLib = true;

    /**
     * When true, both clearAndCreateNewViewExt variants divert to the multi-video builders and
     * ignore the decoder type and codec settings.
     */
    private static boolean mUseMultiVideoView = false;
    /**
     * Both counts are reset to 1 when multi-video is switched off, and they are used only while no
     * params object has been stored.
     */
    private static int mRowCnt = 1; // 多画面视频的行数
    private static int mColCnt = 1; // 多画面视频的列数

    /**
     * Null until the params overload of setUseMultiVideoView runs; from then on it is never null
     * again, so row and column counts set later through the grid overload no longer affect
     * creation.
     */
    private static YMultiVideoViewParams mYMultiVideoViewParams;

    /**
     * The one rendering view this layout owns; each creation method replaces it and releases the
     * old one first. The creation methods cast it to View, so every concrete class assigned here
     * must also be a View.
     */
    private YSpVideoView mVideoView = null;

    /**
     * Last size reported by onSizeChanged, passed to each newly created view; 64 by 64 until the
     * first layout pass.
     */
    private int width = 64, height = 64;
    /**
     * Static monitor shared by all instances, guarding the static setters and removeAllVideoViews.
     */
    private static Object mLock = new Object();

    /**
     * Cached probe result; while false, every GL branch builds YGLVideoViewExt or its multi-video
     * counterpart instead of the custom EGL views.
     */
    private static boolean mIsWindowSurfaceCreationSupported = false;

    /**
     * Monitor the probe caller waits on and the probe thread notifies.
     */
    static final Object locker = new Object();

    public YVideoViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain SurfaceView placeholder child; the first creation call removes it, and
        // getExistingView skips it because it is not a YSpVideoView.
        addView(new SurfaceView(context));
        // Each construction resends config 352 to the media SDK.
        setUseYYVideoLib(true);
    }

    public YVideoViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addView(new SurfaceView(context));
        setUseYYVideoLib(true);
    }

    public YVideoViewLayout(Context context) {
        super(context);
        addView(new SurfaceView(context));
        setUseYYVideoLib(true);
    }

    public static boolean isUseYYVideoLib() {
        YLog.info(TAG, "isUseYYVideoLib mUseYYVideoLib : " + mUseYYVideoLib);
        return mUseYYVideoLib;
    }

    /**
     * Does not read its argument: it sends key 352 with value 1 through setConfigs(0, …) and
     * leaves the flag true, under mLock so it cannot interleave with the multi-video setters.
     */
    public static void setUseYYVideoLib(boolean UseYYVideoLib) {
        synchronized (mLock) {
            YLog.info(TAG, "setUseYYVideoLib : " + true);
            Map<Integer, Integer> configs = new HashMap<Integer, Integer>();
            configs.put(352, 1);
            IMediaVideoSDK.instance().getMedia().setConfigs(0, configs);
            mUseYYVideoLib = true;
        }

    }

    public static boolean isUseMultiVideoView() {
        YLog.info(TAG, "isUseMultiVideoView mUseMultiVideoView : " + mUseMultiVideoView);
        return mUseMultiVideoView;
    }

    /**
     * 按行数和列数配置多画面视频
     */
    public static void setUseMultiVideoView(boolean useMultiVideoView, int RowCnt, int ColCnt) {
        // Non-positive counts return before the lock, leaving the mode, the SDK config and the
        // counts untouched, even when the call was meant to switch the mode off.
        if (RowCnt <= 0 || ColCnt <= 0) {
            return;
        }

        synchronized (mLock) {
            YLog.info(TAG, "setUseMultiVideoView : " + useMultiVideoView + " mUseYYVideoLib " + mUseYYVideoLib);
            // Refused before any state changes, because multi-video views are only built while
            // mUseYYVideoLib is true.
            if (useMultiVideoView && !mUseYYVideoLib) {
                YMFLog.error(TAG, "Multi video mode only supported by new YYVideoLib.");
                return;
            }
            Map<Integer, Integer> configs = new HashMap<Integer, Integer>();
            // Key 353 carries 1 when multi-video mode is on and 0 when it is off.
            configs.put(353, useMultiVideoView ? 1 : 0);
            IMediaVideoSDK.instance().getMedia().setConfigs(0, configs);
            mUseMultiVideoView = useMultiVideoView;
            // Counts are kept only while the mode is on: (true, 2, 3) stores 2 rows and 3 columns,
            // while (false, 2, 3) stores 1 and 1.
            mRowCnt = useMultiVideoView ? RowCnt : 1;
            mColCnt = useMultiVideoView ? ColCnt : 1;
            YLog.info(TAG, " setUseMultiVideoView mRowCnt " + mRowCnt + " mColCnt " + mColCnt);
        }
    }

    /**
     * 配置配置多画面视频
     */
    public static void setUseMultiVideoView(boolean useMultiVideoView, YMultiVideoViewParams multiVideoViewParams) {
        // Unlike the grid overload there is no argument check, and the params are stored even when
        // the mode is being switched off.
        synchronized (mLock) {
            YLog.info(TAG, "setUseMultiVideoView : " + useMultiVideoView + " mUseYYVideoLib " + mUseYYVideoLib);
            if (useMultiVideoView && !mUseYYVideoLib) {
                YMFLog.error(TAG, "Multi video mode only supported by new YYVideoLib.");
                return;
            }
            Map<Integer, Integer> configs = new HashMap<Integer, Integer>();
            configs.put(353, useMultiVideoView ? 1 : 0);
            IMediaVideoSDK.instance().getMedia().setConfigs(0, configs);
            mUseMultiVideoView = useMultiVideoView;

            if (multiVideoViewParams != null) {
                mYMultiVideoViewParams = multiVideoViewParams;
            } else {
                // A null argument installs a single-slot layout: slot 0 at (0, 0) with
                // WRAP_CONTENT width and height. As a result, the field is non-null after any call
                // that passes the library check.
                mYMultiVideoViewParams = new YMultiVideoViewParams(1);
                VideoPosition videoPositon = new VideoPosition();
                videoPositon.mIndex = 0;
                videoPositon.mX = 0;
                videoPositon.mY = 0;
                videoPositon.mHeight = LayoutParams.WRAP_CONTENT;
                videoPositon.mWidth = LayoutParams.WRAP_CONTENT;
                mYMultiVideoViewParams.mDrawPosition[0] = videoPositon;
            }

            YLog.info(TAG, " setUseMultiVideoView mTotalVideoCnt " + mYMultiVideoViewParams.mTotalVideoCnt);
        }
    }

    /**
     * Runs the EGL probe and caches the outcome. The creation methods only read the cached flag,
     * so call this before creating views; it blocks the caller for up to 500 ms.
     */
    public static void checkWindowsSurfaceSupport() {
        mIsWindowSurfaceCreationSupported = testWindowSurfaceCreation();
        YLog.info(TAG, "[Render]mIsWindowSurfaceCreationSupported: " + mIsWindowSurfaceCreationSupported);
    }

    public static boolean testWindowSurfaceCreation() {
        boolean retVal = false;
        AtomicBoolean waiter = new AtomicBoolean(false);
        TestWindowSurfaceTask task = new TestWindowSurfaceTask(waiter);
        Thread workThread = new Thread(task, "YY_yylivesdk_TestWindowSurface_Thread");
        // The thread is started while locker is held, and it can only enter its own synchronized
        // (locker) block to notify once wait releases the monitor, so the notify cannot be missed.
        synchronized (locker) {
            try {
                workThread.start();
                // wait(500) also returns on timeout. The AtomicBoolean is then read as it stands,
                // which is true only if the thread already finished its checks; the thread keeps
                // running after a timeout and releases its own resources.
                locker.wait(500);
                retVal = waiter.get();
            } catch (Exception e) {
                // An interruption while waiting lands here and reports no support.
                retVal = false;
            }
        }
        YLog.info(TAG, "testWindowSurfaceCreation: ret:" + retVal);
        return retVal;
    }

    /**
     * Runs on its own thread and writes the probe outcome into the shared AtomicBoolean, which the
     * caller reads after wait returns.
     */
    private static class TestWindowSurfaceTask implements Runnable {
        private AtomicBoolean mResult = null;

        public TestWindowSurfaceTask(AtomicBoolean result) {
            mResult = result;
        }

        @Override
        public void run() {
            // A null holder returns without notifying, so a caller would sit out the full 500 ms.
            if (mResult == null) {
                return;
            }
            try {
                // Reset first, so that any exception before the checks finish leaves false.
                mResult.set(false);
                EglCore mEglCore = new EglCore();
                SurfaceTexture mSurface = new SurfaceTexture(1);
                // The Surface built on the SurfaceTexture gives WindowSurface a window to wrap
                // without any visible view.
                Surface mSurface_drawer = new Surface(mSurface);

                EGLSurface mEglSurfaceBase = null;
                try {
                    // Create a window surface, then check that an offscreen
                    // surface can be made current
                    WindowSurface tmpSurface = new WindowSurface(mEglCore, mSurface_drawer, false);
                    // Released at once; reaching this line means creating the window surface did
                    // not throw.
                    tmpSurface.release();
                    // A 320x240 offscreen surface is made current and then detached, so no surface
                    // is left bound when cleanup runs.
                    mEglSurfaceBase = mEglCore.createOffscreenSurface(320, 240);
                    mEglCore.makeCurrent(mEglSurfaceBase);
                    mEglCore.makeNothingCurrent();
                    // Only reached when every EGL step above succeeded.
                    mResult.set(true);
                } catch (Throwable throwable) {
                    mResult.set(false);
                    YLog.error(TAG, "[Render]TestWindowSurfaceTask test surface throwable " + throwable.getMessage());
                } finally {
                    // Cleanup runs on both outcomes, in reverse order of creation: offscreen
                    // surface, Surface, SurfaceTexture, then the EglCore.
                    if (mEglSurfaceBase != null) {
                        mEglCore.releaseSurface(mEglSurfaceBase);
                    }
                    mSurface_drawer.release();
                    mSurface.release();
                    mEglCore.release();

                    YLog.info(TAG, "[Render]TestWindowSurfaceTask waiter:" + mResult.get());
                }
            } catch (Throwable throwable) {
                // Catches failures while building EglCore, SurfaceTexture or Surface, and anything
                // thrown during cleanup; the result keeps whatever value was last set.
                YLog.error(TAG, "[Render]TestWindowSurfaceTask throwable " + throwable.getMessage());
            }
            // The notify sits outside both try blocks, so the waiting caller is woken on success
            // and on failure alike.
            synchronized (locker) {
                locker.notifyAll();
            }
        }
    }

    /**
     * Detaches all children and releases the current view under mLock. mVideoView is cleared,
     * so getExistingView returns null until a new view is created.
     */
    public void removeAllVideoViews() {
        synchronized (mLock) {
            // Also removes the SurfaceView placeholder added by the constructors.
            removeAllViews();
            if (mVideoView != null)
                mVideoView.release();
            mVideoView = null;
        }
        YLog.info(this, "[Render]YVideoViewLayout removeAllVideoViews .");
    }

    /**
     * 新接口 创建不同的视频渲染View
     *
     * @param decoderType 0: Hard Decoder; 1:Soft Decoder;
     */
    private YSpVideoView clearAndCreateNewViewExt(int decoderType) {
        // In multi-video mode decoderType is ignored. If no params were ever set through the
        // params overload, the stored row and column counts are used.
        if (mUseMultiVideoView) {
            // Returns before anything is removed here; the multi-video builders do their own
            // clearing.
            return clearAndCreateMultiVideoViewWithParams(mYMultiVideoViewParams);
        }

        // The old view is detached and released before the new one is chosen; on the null path
        // below, the layout is left with no child.
        removeAllViews();
        if (mVideoView != null)
            mVideoView.release();

        HwCodecConfig.doCodecConfigOnce();
        // decoderType 1 always gives YSurfaceVideoViewExt. decoderType 0 with GLES 2.0 gives
        // YCustomGLVideoViewHighEGLExt on API 18+ with a passing probe,
        // YCustomGLVideoViewLowEGLExt on API 16 or 17 with a passing probe, and YGLVideoViewExt
        // otherwise. Without GLES 2.0 it gives YVideoViewExt, and any other value, such as 2,
        // returns null.
        if (decoderType == 1) { //软解
            mVideoView = new YSurfaceVideoViewExt(getContext()); //SurfaceView
            YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YSurfaceVideoViewExt selected");
        } else if (decoderType == 0 && GLVersionUtils.isGLES20Supported()) { //硬解
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (mIsWindowSurfaceCreationSupported) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        mVideoView = new YCustomGLVideoViewHighEGLExt(getContext());
                        YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewHighEGLExt selected");
                    } else {
                        mVideoView = new YCustomGLVideoViewLowEGLExt(getContext());
                        YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewExt selected");
                    }
                } else {
                    mVideoView = new YGLVideoViewExt(getContext());
                    YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewExt selected");
                }
            } else {
                // Below API 16 the probe result is not consulted.
                mVideoView = new YGLVideoViewExt(getContext());
                YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewExt selected");
            }
        } else if (decoderType == 0) { //使用基于YYVideoLib拷贝Buffer方式的View
            // Reached only for decoderType 0 when GLES 2.0 is missing.
            mVideoView = new YVideoViewExt(getContext());
            YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YYVideoLibView selected");
        } else {
            YLog.error(this, "[Render]YVideoViewLayout clearAndCreateNewView: no view selected");
            return null;
        }
        // Attach the view, keep the screen on while it is shown, then pass the stored parent size
        // so the view is sized before the next onSizeChanged; every builder ends with this same
        // tail.
        addView((View) mVideoView);
        ((View) mVideoView).setKeepScreenOn(true);
        mVideoView.onParentSizeChanged(width, height);
        return mVideoView;
    }


    /**
     * Grid builder, used when no params object is stored. It picks among the same GL tiers as the
     * single-view path but passes row and column counts, and falls back to YVideoViewMultiVideo
     * without GLES 2.0. It returns null without touching children while the library flag is off.
     */
    private YSpVideoView clearAndCreateMultiVideoView(int RowCnt, int ColCnt) {
        if (!mUseYYVideoLib) {
            YMFLog.error(this, " MultiVideoView Must call setUseYYVideoLib(true) First ! ");
            return null;
        }

        removeAllViews();
        if (mVideoView != null)
            mVideoView.release();

        HwCodecConfig.doCodecConfigOnce();
        if (GLVersionUtils.isGLES20Supported()) {
            // windowsurface 仅仅需要编译版本大于等于16
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (mIsWindowSurfaceCreationSupported) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        mVideoView = new YCustomGLVideoViewHighEGLMultiVideo(getContext(), RowCnt, ColCnt, null);
                        YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewHighEGLMultiVideo selected");
                    } else {
                        mVideoView = new YCustomGLVideoViewLowEGLMultiVideo(getContext(), RowCnt, ColCnt, null);
                        YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewLowEGLMultiVideo selected");
                    }
                } else {
                    mVideoView = new YGLVideoViewMultiVideo(getContext(), RowCnt, ColCnt, null);
                    YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewMultiVideo selected");
                }
            } else {
                mVideoView = new YGLVideoViewMultiVideo(getContext(), RowCnt, ColCnt, null);
                YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewMultiVideo selected");
            }
        } else {
            mVideoView = new YVideoViewMultiVideo(getContext(), RowCnt, ColCnt, null);
            YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YVideoViewMultiVideo selected");
        }
        addView((View) mVideoView);
        ((View) mVideoView).setKeepScreenOn(true);
        mVideoView.onParentSizeChanged(width, height);
        return mVideoView;
    }

    private YSpVideoView clearAndCreateMultiVideoViewWithParams(YMultiVideoViewParams multiVideoViewParams) {
        // Without params, the grid variant is used with the stored row and column counts.
        if (multiVideoViewParams == null) {
            return clearAndCreateMultiVideoView(mRowCnt, mColCnt);
        }
        // The grid builder reached by the null branch above repeats this check itself.
        if (!mUseYYVideoLib) {
            YMFLog.error(this, " MultiVideoView Must call setUseYYVideoLib(true) First ! ");
            return null;
        }

        // Same tier choice as the grid builder, except that each view receives the params object
        // instead of row and column counts.
        removeAllViews();
        if (mVideoView != null)
            mVideoView.release();

        HwCodecConfig.doCodecConfigOnce();
        if (GLVersionUtils.isGLES20Supported()) {
            // windowsurface 仅仅需要编译版本大于等于16
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (mIsWindowSurfaceCreationSupported) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        mVideoView = new YCustomGLVideoViewHighEGLMultiVideo(getContext(), multiVideoViewParams);
                        YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewHighEGLMultiVideo selected");
                    } else {
                        mVideoView = new YCustomGLVideoViewLowEGLMultiVideo(getContext(), multiVideoViewParams);
                        YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewLowEGLMultiVideo selected");
                    }
                } else {
                    mVideoView = new YGLVideoViewMultiVideo(getContext(), multiVideoViewParams);
                    YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewMultiVideo selected");
                }
            } else {
                mVideoView = new YGLVideoViewMultiVideo(getContext(), multiVideoViewParams);
                YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewMultiVideo selected");
            }
        } else {
            mVideoView = new YVideoViewMultiVideo(getContext(), multiVideoViewParams);
            YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YVideoViewMultiVideo selected");
        }
        addView((View) mVideoView);
        ((View) mVideoView).setKeepScreenOn(true);
        mVideoView.onParentSizeChanged(width, height);
        return mVideoView;
    }

    public YSpVideoView clearAndCreateNewView(int paramInt) {
        YMFLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView with params, decoderType: " + paramInt);
        // Returns null without clearing anything while the library flag is false.
        return mUseYYVideoLib ? clearAndCreateNewViewExt(paramInt) : null;
    }

    /**
     * 老接口， 创建不同的视频渲染View
     */
    private YSpVideoView clearAndCreateNewViewExt() {
        // Multi-video mode takes precedence here as well.
        if (mUseMultiVideoView) {
            return clearAndCreateMultiVideoViewWithParams(mYMultiVideoViewParams);
        }

        removeAllViews();
        if (mVideoView != null)
            mVideoView.release();

        HwCodecConfig.doCodecConfigOnce();
        // Hardware decoding that is both enabled and available, for either H.264 or H.265, selects
        // YSurfaceVideoViewExt regardless of GLES support. This variant has no null path.
        if ((HwCodecConfig.isHw264DecodeEnabled() && H264DecRender.IsAvailable())
                || (HwCodecConfig.isHw265DecodeEnabled() && H265DecRender.IsAvailable())) {
            mVideoView = new YSurfaceVideoViewExt(getContext()); //SurfaceView
            YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YSurfaceVideoViewExt selected");
        } else if (GLVersionUtils.isGLES20Supported()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (mIsWindowSurfaceCreationSupported) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        mVideoView = new YCustomGLVideoViewHighEGLExt(getContext());
                        YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewHighEGLExt selected");
                    } else {
                        mVideoView = new YCustomGLVideoViewLowEGLExt(getContext());
                        YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewLowEGLExt selected");
                    }
                } else {
                    mVideoView = new YGLVideoViewExt(getContext());
                    YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewExt selected");
                }
            } else {
                mVideoView = new YGLVideoViewExt(getContext());
                YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewExt selected");
            }
        } else {
            mVideoView = new YVideoViewExt(getContext());
            YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YYVideoLibView selected");
        }
        addView((View) mVideoView);
        ((View) mVideoView).setKeepScreenOn(true);
        mVideoView.onParentSizeChanged(width, height);
        return mVideoView;
    }

    /**
     * 老接口， 创建不同的视频渲染View
     */
    public YSpVideoView clearAndCreateNewView() {
        YMFLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView..");
        // Returns null without clearing anything while the library flag is false.
        return mUseYYVideoLib ? clearAndCreateNewViewExt() : null;
    }

    /**
     * 老接口， 创建不同的视频渲染View
     */
    public YSpVideoView clearAndCreateView4Playback() {
        YMFLog.info(this, "[Render]YVideoViewLayout clearAndCreateView4Playback..");

        // Same selection as the no-argument clearAndCreateNewViewExt, but it checks neither
        // multi-video mode nor the library flag, so it always builds a single view.
        removeAllViews();
        if (mVideoView != null) {
            mVideoView.release();
        }

        HwCodecConfig.doCodecConfigOnce();
        if ((HwCodecConfig.isHw264DecodeEnabled() && H264DecRender.IsAvailable())
                || (HwCodecConfig.isHw265DecodeEnabled() && H265DecRender.IsAvailable())) {
            mVideoView = new YSurfaceVideoViewExt(getContext()); //SurfaceView
            YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YSurfaceVideoViewExt selected");
        } else if (GLVersionUtils.isGLES20Supported()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (mIsWindowSurfaceCreationSupported) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        mVideoView = new YCustomGLVideoViewHighEGLExt(getContext());
                        YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewHighEGLExt selected");
                    } else {
                        mVideoView = new YCustomGLVideoViewLowEGLExt(getContext());
                        YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewLowEGLExt selected");
                    }
                } else {
                    mVideoView = new YGLVideoViewExt(getContext());
                    YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewExt selected");
                }
            } else {
                mVideoView = new YGLVideoViewExt(getContext());
                YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewExt selected");
            }
        } else {
            mVideoView = new YVideoViewExt(getContext());
            YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YYVideoLibView selected");
        }
        addView((View) mVideoView);
        ((View) mVideoView).setKeepScreenOn(true);
        mVideoView.onParentSizeChanged(width, height);
        return mVideoView;
    }

    /**
     * 软硬解可选，软解选择SurfaceView，硬解选择GLSurfaceView
     *
     * @param decodeType 0硬解；1软解。
     */
    public YSpVideoView clearAndCreateView4Playback(int decodeType) {
        YMFLog.info(this, "[Render]YVideoViewLayout clearAndCreateView4Playback with params: " + decodeType);
        // Same table as clearAndCreateNewViewExt(int) without the multi-video diversion: 1 gives
        // YSurfaceVideoViewExt, 0 walks the GL tiers, and other values return null after the old
        // view has been removed.
        removeAllViews();
        if (mVideoView != null) {
            mVideoView.release();
        }

        HwCodecConfig.doCodecConfigOnce();
        if (decodeType == 1) {
            mVideoView = new YSurfaceVideoViewExt(getContext()); //SurfaceView
            YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YSurfaceVideoViewExt selected");
        } else if (decodeType == 0 && GLVersionUtils.isGLES20Supported()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (mIsWindowSurfaceCreationSupported) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        mVideoView = new YCustomGLVideoViewHighEGLExt(getContext());
                        YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewHighEGLExt selected");
                    } else {
                        mVideoView = new YCustomGLVideoViewLowEGLExt(getContext());
                        YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewExt selected");
                    }
                } else {
                    mVideoView = new YGLVideoViewExt(getContext());
                    YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewExt selected");
                }
            } else {
                mVideoView = new YGLVideoViewExt(getContext());
                YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewExt selected");
            }
        } else if (decodeType == 0) {
            mVideoView = new YVideoViewExt(getContext());
            YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YYVideoLibView selected");
        } else {
            YLog.error(this, "[Render]YVideoViewLayout clearAndCreateNewView: no view selected");
            return null;
        }
        addView((View) mVideoView);
        ((View) mVideoView).setKeepScreenOn(true);
        mVideoView.onParentSizeChanged(width, height);
        return mVideoView;
    }

    public YSpVideoView getExistingView() {
        // Returns the cached view, or else the first child that implements YSpVideoView, which is
        // cached so later calls skip the scan. A fresh layout holds only the SurfaceView
        // placeholder, so it returns null and logs an error.
        if (mVideoView != null)
            return mVideoView;

        int childnum = this.getChildCount();
        for (int i = 0; i < childnum; i++) {
            if (getChildAt(i) instanceof YSpVideoView) {
                mVideoView = (YSpVideoView)getChildAt(i);
                return mVideoView;
            }
        }
        YLog.error(this, "[Render]YVideoViewLayout getExistingView mVideoView not exist!");
        return null;
    }

    /**
     * 老接口， 创建不同的视频渲染View
     */
    public YSpVideoView clearAndCreateNewViewPreferTextureView() {
        // Texture-based counterpart of the no-argument builder: hardware decoding gives
        // YTextureVideoViewExt and the custom EGL tiers use the TextureView classes. The fallback
        // tiers are the same YGLVideoViewExt and YVideoViewExt as elsewhere, and neither
        // multi-video mode nor the library flag is consulted.
        removeAllViews();
        if (mVideoView != null)
            mVideoView.release();

        HwCodecConfig.doCodecConfigOnce();
        if ((HwCodecConfig.isHw264DecodeEnabled() && H264DecRender.IsAvailable())
                || (HwCodecConfig.isHw265DecodeEnabled() && H265DecRender.IsAvailable())) {
            mVideoView = new YTextureVideoViewExt(getContext());
            YLog.info(this, "[Render]YSpVideoView: YTextureVideoView selected");
        } else if (GLVersionUtils.isGLES20Supported()) {
            // windowsurface 仅仅需要编译版本大于等于16
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (mIsWindowSurfaceCreationSupported) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        mVideoView = new YCustomGLTextrueViewHighEGL(getContext());
                        YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewHighEGL selected");
                    } else {
                        mVideoView = new YCustomGLTextureViewLowEGL(getContext());
                        YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoView selected");
                    }
                } else {
                    mVideoView = new YGLVideoViewExt(getContext());
                    YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoView selected");
                }
            } else {
                mVideoView = new YGLVideoViewExt(getContext());
                YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoView selected");
            }
        } else {
            // Without GLES 2.0 this picks the copy-buffer YVideoViewExt, and so does decoderType 0
            // in the overload below.
            mVideoView = new YVideoViewExt(getContext());
            YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YVideoView selected");
        }
        addView((View) mVideoView);
        ((View) mVideoView).setKeepScreenOn(true);
        mVideoView.onParentSizeChanged(width, height);
        return mVideoView;
    }

    /**
     * 新增接口 创建不同的视频渲染View
     *
     * @param decoderType decoderType 0: Hard Decoder; 1:Soft Decoder;
     */
    public YSpVideoView clearAndCreateNewViewPreferTextureView(int decoderType) {
        removeAllViews();
        if (mVideoView != null)
            mVideoView.release();

        HwCodecConfig.doCodecConfigOnce();

        // Type 1 gives YTextureVideoViewExt, 0 walks the tiers of the no-argument variant, and any
        // other value returns null after the old view has been removed.
        if (decoderType == 1) {//软解， 创建TextureView
            mVideoView = new YTextureVideoViewExt(getContext());
            YLog.info(this, "[Render]YSpVideoView: YTextureVideoView selected");
        } else if (decoderType == 0 && GLVersionUtils.isGLES20Supported()) {//硬解，优先GLTextureView
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (mIsWindowSurfaceCreationSupported) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        mVideoView = new YCustomGLTextrueViewHighEGL(getContext());
                        YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewHighEGL selected");
                    } else {
                        mVideoView = new YCustomGLTextureViewLowEGL(getContext());
                        YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoView selected");
                    }
                } else {
                    mVideoView = new YGLVideoViewExt(getContext());
                    YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoView selected");
                }
            } else {
                mVideoView = new YGLVideoViewExt(getContext());
                YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoView selected");
            }
        } else if (decoderType == 0) {
            mVideoView = new YVideoViewExt(getContext());
            YLog.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YVideoView selected");
        } else {
            YLog.error(this, "[Render]YVideoViewLayout clearAndCreateNewView: no view selected");
            return null;
        }
        addView((View) mVideoView);
        ((View) mVideoView).setKeepScreenOn(true);
        mVideoView.onParentSizeChanged(width, height);
        return mVideoView;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The size is cached before forwarding so that views created later start from it.
        width = w;
        height = h;
        if (null != mVideoView) {
            mVideoView.onParentSizeChanged(width, height);
        }
    }

    /**
     * Static switch that is only stored and returned here; no creation method reads it.
     */
    private static boolean m360Render = false;

    public static boolean get360Render() {
        return m360Render;
    }

    /**
     * return true if the window surface creation test succeeded
     */
    public static boolean isWindowSurfaceCreationSupport() {
        return mIsWindowSurfaceCreationSupported;
    }

    /**
     * Applies to every layout, because the field is static.
     */
    public static void switch360Render(boolean switch360Render) {
        m360Render = switch360Render;
    }

    /**
     * 老接口，设置优先使用SurfaceView
     */
    public YSpVideoView clearAndCreateNewViewPreferSurfaceView() {
        // Alias for clearAndCreateView4Playback(), so it also ignores multi-video mode and the
        // library flag.
        return clearAndCreateView4Playback();
    }

    /**
     * 新接口，设置优先使用SurfaceView
     *
     * @param decodeType 0硬解，1软解
     */
    public YSpVideoView clearAndCreateNewViewPreferSurfaceView(int decodeType) {
        // Alias for the decode-type playback builder, with the same null result for values other
        // than 0 and 1.
        return clearAndCreateView4Playback(decodeType);
    }
}
