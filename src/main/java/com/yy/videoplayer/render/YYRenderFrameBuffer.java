/*
 * Wraps a native render frame buffer identified by the handle in mContext, which the constructor
 * creates and which is passed to each native call for linking to a stream, polling for frames,
 * rendering and release. Pixel data is held in a direct ByteBuffer that createByteBufferIfNeed
 * sizes from the frame dimensions, and setYUVBufferInfo then records the plane layout and marks
 * the frame ready for checkDataComplete. Each frame that is not fetched through getFrame before
 * the next setYUVBufferInfo counts as missed, and that count is reported to StateMonitor as a
 * per-second rate about every 6 seconds. Most wrappers first check that the library is loaded and
 * catch UnsatisfiedLinkError, returning false when either fails.
 */
package com.yy.videoplayer.render;

import com.yy.videoplayer.decoder.StateMonitor;
import com.yy.videoplayer.decoder.YYVideoLibMgr;
import com.yy.videoplayer.utils.TimeUtil;
import com.yy.videoplayer.utils.YMFLog;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class YYRenderFrameBuffer implements YYSoftDecRender {
    /**
     * Format codes held in mFrameFormat: it starts as FORMAT_UNKNOWN, becomes FORMAT_RGB565 for a
     * non-YUV buffer, and otherwise takes whatever setYUVBufferInfo is given.
     */
    public static final int FORMAT_NV12 = 1;
    public static final int FORMAT_I420 = 2;
    public static final int FORMAT_RGB = 0;
    public static final int FORMAT_RGB565 = 3;
    public static final int FORMAT_UNKNOWN = 4;

    private long mStreamId = -1;
    private long mGroupId = -1;

    /**
     * Native handle: stays -1 if the library is not loaded or context creation throws, and becomes
     * 0 after release.
     */
    private long mContext = -1;
    private ByteBuffer mFrameBuffer = null;

    private int mWidth = 0;
    private int mHeight = 0;
    /**
     * Recorded and returned by getPixWidth but not used when sizing the buffer.
     */
    private int mPixWidth = 0;

    private int mFrameFormat = FORMAT_UNKNOWN;
    private int mWidthY = 0;
    private int mHeightY = 0;
    private int mWidthUV = 0;
    private int mHeightUV = 0;
    private int mOffsetY = 0;
    private int mOffsetU = 0;
    private int mOffsetV = 0;

    /**
     * Wall-clock time reset each time the buffer is reallocated.
     */
    public long mFirstFrameArrivedTime = 0;

    /**
     * Set by getFrame and cleared by setYUVBufferInfo, so a false value at the next
     * setYUVBufferInfo means the previous frame was never fetched.
     */
    private AtomicBoolean mFrameRendered = new AtomicBoolean(false);

    /**
     * Zero means the statistics window has not started yet.
     */
    private long mLastStatisticsTime = 0;
    private AtomicInteger mMissRenderFrameCount = new AtomicInteger(0);

    /**
     * Passed to the native GetCurrentPictureDataRGB565 to receive an unpadded RGB565 picture;
     * setImage keeps the given array reference instead of copying it.
     */
    public static class RGB565ImageWithNoPadding {
        public byte[] mData;
        public int mWidth;
        public int mHeight;

        public void setImage(byte[] data, int width, int height) {
            mData = data;
            mWidth = width;
            mHeight = height;
        }
    }

    private AtomicLong mLastDecodeTimeStamp = new AtomicLong(0);
    /**
     * False while the buffer is being resized and true once setYUVBufferInfo has described the
     * frame; exposed through checkDataComplete.
     */
    private AtomicBoolean mFrameReady = new AtomicBoolean(false);

    /**
     * If the library is not loaded this returns early, leaving mContext at -1 and the format at
     * FORMAT_UNKNOWN even for an RGB buffer.
     */
    public YYRenderFrameBuffer(boolean isYuv) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.YYRenderFrameBuffer");
            return;
        }

        // For YUV the format stays unknown until setYUVBufferInfo supplies the real one.
        if (!isYuv) {
            mFrameFormat = FORMAT_RGB565;
        }

        try {
            mContext = createRenderFrameBufferContext(isYuv);
        } catch (UnsatisfiedLinkError e) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.createRenderFrameBufferContext " + e.getMessage());
        }
    }

    @Override
    public boolean linkToStream(final long groupId, final long streamId) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.linkToStream");
            return false;
        }

        int ret = 0;
        try {
            // The ids are stored even when ret is nonzero, so release will still attempt an
            // unlink.
            ret = linkToVideoStream(mContext, groupId, streamId);

            mStreamId = streamId;
            mGroupId = groupId;

            YMFLog.info(this, "[Render][call] YYRenderFrameBuffer.linkFromVideo groupId %d %d, streamId %d %d, res %d context: %d",
                    groupId>>32, groupId&0XFFFFFFFF, streamId>>32, streamId&0XFFFFFFFF, ret, mContext);
        } catch (UnsatisfiedLinkError e) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.linkToVideoStream " + e.getMessage());
            return false;
        }

        // The native call returns 0 on success.
        return (ret == 0);
    }

    @Override
    public boolean unLinkFromStream(final long groupId, final long streamId) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.unLinkFromStream");
            return false;
        }

        int ret = 0;
        try {
            ret = unLinkFromVideoStream(mContext, groupId, streamId);

            // The ids are cleared whatever ret is, so release does not try to unlink again.
            mStreamId = -1;
            mGroupId = -1;

            YMFLog.info(this, "[Render][call] YYRenderFrameBuffer.unLinkFromStream groupId %d %d, streamId %d %d, res %d context: %d",
                    groupId>> 32, groupId&0XFFFFFFFF, streamId>> 32, streamId&0XFFFFFFFF, ret, mContext);
        } catch (UnsatisfiedLinkError e) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.unLinkFromVideoStream " + e.getMessage());
            return false;
        }

        return (ret == 0);
    }

    /**
     * Returns false when the library is missing or the native call throws.
     */
    public boolean render() {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.render");
            return false;
        }

        boolean ret = false;
        try {
            ret = renderFrame(mContext);
        } catch (UnsatisfiedLinkError e) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.newFrameArrived " + e.getMessage());
        }
        return ret;
    }

    /**
     * Asks the native context whether a new frame has arrived; false on any failure.
     */
    public boolean hasFrame() {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.render");
            return false;
        }

        boolean ret = false;
        try {
            ret = newFrameArrived(mContext);
        } catch (UnsatisfiedLinkError e) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.newFrameArrived " + e.getMessage());
        }

        return ret;
    }

    /**
     * Forwards to the native overload only; the Java mFrameRendered flag is changed by getFrame,
     * not here.
     */
    public boolean setFrameRendered() {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.render");
            return false;
        }

        boolean ret = false;
        try {
            ret = setFrameRendered(mContext);
        } catch (UnsatisfiedLinkError e) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.setFrameRendered " + e.getMessage());
        }

        return ret;
    }

    /**
     * Fetching the buffer counts as rendering the current frame for the lost-frame rate; the
     * result is null after release or if allocation never succeeded.
     */
    public ByteBuffer getFrame() {
        mFrameRendered.set(true);

        return mFrameBuffer;
    }

    /**
     * Reuses the buffer while width and height are unchanged, even if bits or pixWidth differ;
     * otherwise allocates bits / 8 bytes per pixel, e.g. bits 16 at 640x360 gives 2 * 640 * 360 =
     * 460800 bytes.
     */
    public ByteBuffer createByteBufferIfNeed(
            int width, int height, int bits, int pixWidth)
    {
        if (mWidth == width && mHeight == height && mFrameBuffer != null) {
            YMFLog.info("createByteBufferIfNeed", "[Render]width " + width + " height " + height + " pixwidth " + pixWidth + ", orgin pixWidth:" + mPixWidth + ", frameBuffer:" + mFrameBuffer);
            return mFrameBuffer;
        }

        // Clearing readiness first makes checkDataComplete return false until setYUVBufferInfo
        // describes a frame in the new buffer.
        mFrameReady.set(false);

        mWidth = width;
        mHeight = height;
        mPixWidth = pixWidth;
        YMFLog.info("createByteBufferIfNeed", "[Render]width " + width + " height " + height + " pixwidth " + pixWidth);

        try {
            // If allocation throws, the error is logged and the previous buffer reference,
            // possibly null, is returned.
            mFrameBuffer = ByteBuffer.allocateDirect(bits / 8 * width * height);
        } catch (Throwable t) {
            YMFLog.error(this, "[Render]allocate frame buffer failed: " + t.getMessage());
        }
        mFirstFrameArrivedTime = System.currentTimeMillis();

        return mFrameBuffer;
    }

    /**
     * Records the plane layout of the frame just written, updates the missed-render statistics and
     * marks the frame ready.
     */
    public void setYUVBufferInfo(
            int frameFormat, int widthY, int heightY, int widthUV,
            int heightUV, int offsetY, int offsetU, int offsetV)
    {
        mFrameFormat = frameFormat;
        mWidthY = widthY;
        mHeightY = heightY;
        mWidthUV = widthUV;
        mHeightUV = heightUV;
        mOffsetY = offsetY;
        mOffsetU = offsetU;
        mOffsetV = offsetV;
        // The first call opens the statistics window.
        if (0 == mLastStatisticsTime) {
            mLastStatisticsTime = System.currentTimeMillis();
        }

        // The flag starts false, so the very first frame is also counted as missed.
        if (!mFrameRendered.get()) {
            mMissRenderFrameCount.getAndIncrement();
        }
        long now = System.currentTimeMillis();
        if (now - mLastStatisticsTime >= 6000) {
            // Missed frames per second over the window, e.g. 30 missed over 6000 ms gives 30 *
            // 1000 / 6000 = 5.0; getAndSet(0) starts the next window's count.
            float renderLostRate = (float) (mMissRenderFrameCount.getAndSet(0) * 1000) / (now - mLastStatisticsTime);
            StateMonitor.NotifyRenderLostRate(mStreamId, renderLostRate);
            mLastStatisticsTime = now;
        }
        // Uses TimeUtil's tick count, a different clock from the wall-clock time used for the
        // statistics.
        mLastDecodeTimeStamp.set(TimeUtil.getTickCountLong());

        // The rendered flag is cleared before readiness is set, so the next getFrame marks this
        // frame as rendered.
        mFrameRendered.set(false);
        mFrameReady.set(true);
    }

    public void release() {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.release");
            return;
        }

        YMFLog.info(this, "[Render][call] YYRenderFrameBuffer.release");

        try {
            // Either id still being set means the stream was linked and never unlinked.
            if (mStreamId != -1 || mGroupId != -1) {
                YMFLog.warn(this, "YYRenderFrameBuffer not unlink stream, release first !");
                unLinkFromStream(mGroupId, mStreamId);
            }

            release(mContext);
        } catch (UnsatisfiedLinkError e) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.release " + e.getMessage());
        }

        // The handle becomes 0 here, not the -1 used before creation.
        mFrameBuffer = null;
        mContext = 0;
    }

    /**
     * Unlike the other wrappers this does not check that the library is loaded first.
     */
    public boolean GetCurrentPictureDataRGB565(RGB565ImageWithNoPadding img) {
        boolean ret = false;
        try {
            ret = GetCurrentPictureDataRGB565(mContext, img);
        } catch (UnsatisfiedLinkError e) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.GetCurrentPictureDataRGB565 " + e.getMessage());
        }

        return ret;
    }

    private native boolean GetCurrentPictureDataRGB565(long context, RGB565ImageWithNoPadding img);
    public static native int LoadTest();

    private native int getCurFramePts(long context);

    private native int getInTime(long context);

    private native long createRenderFrameBufferContext(boolean isYuv);
    private native int linkToVideoStream(long context, long groupId, long streamId);
    private native boolean newFrameArrived(long context);
    private native int unLinkFromVideoStream(long context, long groupId, long streamId);
    private native boolean renderFrame(long context);
    private native boolean setFrameRendered(long context);
    private native void release(long context);

    // getters
    public boolean checkDataComplete() {
        // True from setYUVBufferInfo until the next buffer reallocation.
        return mFrameReady.get();
    }

    @Override
    public long getContext() {
        return mContext;
    }

    /**
     * Calls the native method with no load check or catch, so an UnsatisfiedLinkError reaches the
     * caller; getInputTime behaves the same way.
     */
    public int getCurFramePts() {
        return getCurFramePts(mContext);
    }

    public int getFrameFormat() {
        return mFrameFormat;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getHeightUV() {
        return mHeightUV;
    }

    public int getHeightY() {
        return mHeightY;
    }

    public int getInputTime() {
        return getInTime(mContext);
    }

    /**
     * Tick count of the last setYUVBufferInfo call, 0 before the first frame.
     */
    public long getLastDecodeTimeStamp() {
        return mLastDecodeTimeStamp.get();
    }

    public int getOffsetU() {
        return mOffsetU;
    }

    public int getOffsetV() {
        return mOffsetV;
    }

    public int getOffsetY() {
        return mOffsetY;
    }

    public int getPixWidth() {
        return mPixWidth;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getWidthUV() {
        return mWidthUV;
    }

    public int getWidthY() {
        return mWidthY;
    }
}
