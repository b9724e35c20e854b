/*
 * Wraps a native frame-buffer render context: the constructor creates a native handle,
 * linkToStream and unLinkFromStream attach it to a video stream named by group and stream ids, and
 * the frame methods query and consume frames through that handle. Every native call receives
 * mContext, so the object must be built while the video library is loaded, and release must come
 * last. Pixels live in a direct ByteBuffer sized by createByteBufferIfNeed, while setYUVBufferInfo
 * records the format, plane sizes and offsets that the getters return.
 */
package com.yy.mediaframework.render;

import com.yy.mediaframework.decoder.YYVideoLibMgr;
import com.yy.mediaframework.utils.YMFLog;

import java.nio.ByteBuffer;

public class YYRenderFrameBuffer implements YYSoftDecRender {

    /**
     * Pixel layout codes held in mFrameFormat; FORMAT_RGB565 is chosen by the constructor when GPU
     * conversion is off.
     */
    public static final int FORMAT_RGB = 0;
    public static final int FORMAT_NV12 = 1;
    public static final int FORMAT_I420 = 2;
    public static final int FORMAT_RGB565=3;
    public static final int FORMAT_UNKNOWN = 4;


    /**
     * Both ids stay -1 while no stream is linked; release uses this to decide whether to unlink
     * first.
     */
    private long mStreamId = -1;
    private long mGroupId = -1;
    /**
     * Native handle: -1 if it was never created, 0 after release.
     */
    private long mContext = -1;
    private ByteBuffer mFrameBuffer = null;
    private int mWidth = 0;
    private int mHeight = 0;
    private int mPixWidth = 0;
    /**
     * Stays FORMAT_UNKNOWN until the constructor or setYUVBufferInfo sets it.
     */
    private int mFrameFormat = FORMAT_UNKNOWN;
    private int mWidthY = 0;
    private int mHeightY = 0;
    private int mWidthUV = 0;
    private int mHeightUV = 0;
    private int mOffsetY = 0;
    private int mOffsetU = 0;
    private int mOffsetV = 0;

    /**
     * If the library is missing or the native call fails to link, mContext stays -1 and the error
     * is only logged.
     */
    public YYRenderFrameBuffer(boolean GPUFormatConvert) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.YYRenderFrameBuffer");
        } else {
            if(!GPUFormatConvert){
                mFrameFormat=FORMAT_RGB565;
            }
            try {

                mContext = createRenderFrameBufferContext(GPUFormatConvert);
            } catch (UnsatisfiedLinkError e) {
                YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.createRenderFrameBufferContext " + e.getMessage());
            }
        }
    }

    /**
     * Returns true only when the native result is 0, and false if the library is missing or the
     * native method cannot be linked.
     */
    public boolean linkToStream(long userGroupId, long streamId) {
        boolean success = false;

        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.linkToStream");
        } else {
            int res = 0;
            try {
                res = linkToVideoStream(mContext, userGroupId, streamId);
                // The ids are recorded whenever the native call returns, whatever res is, so
                // release will later try to unlink them.
                mStreamId = streamId;
                mGroupId = userGroupId;
                // Each 64-bit id is logged as its high and low 32-bit halves, e.g. 0x100000002
                // prints as 1 2.
                YMFLog.info(this, "[Render][call] YYRenderFrameBuffer.linkFromVideo groupId %d %d, streamId %d %d, res %d context: %d",
                        userGroupId >> 32, userGroupId & 0xffffffffL, streamId >> 32, streamId & 0xffffffffL, res, mContext);
            } catch (UnsatisfiedLinkError e) {
                YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.linkToVideoStream " + e.getMessage());
                return false;
            }
            success = (res == 0);
        }
        return success;
    }

    /**
     * Mirrors linkToStream, but resets both recorded ids to -1 once the native call returns.
     */
    public boolean unLinkFromStream(long userGroupId, long streamId) {
        boolean success = false;

        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.unLinkFromStream");
        } else {
            int res = 0;
            try {
                res = unLinkFromVideoStream(mContext, userGroupId, streamId);
                mStreamId = -1;
                mGroupId = -1;
                YMFLog.info(this, "[Render][call] YYRenderFrameBuffer.unLinkFromStream groupId %d %d, streamId %d %d, res %d context: %d",
                        userGroupId >> 32, userGroupId & 0xffffffffL, streamId >> 32, streamId & 0xffffffffL, res, mContext);
            } catch (UnsatisfiedLinkError e) {
                YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.unLinkFromVideoStream " + e.getMessage());
                return false;
            }
            success = (res == 0);
        }

        return success;
    }

    /**
     * Every frame method below returns false when the library is missing or the native method
     * cannot be linked.
     */
    public boolean render() {
        boolean success = false;

        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.render");
        } else {
            try {
                success = renderFrame(mContext);
            } catch (UnsatisfiedLinkError e) {
                YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.newFrameArrived " + e.getMessage());
            }
        }
        return success;
    }

    public boolean hasFrame() {
        boolean success =false;

        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.render");
        } else {
            try {
                success = newFrameArrived(mContext);
            } catch (UnsatisfiedLinkError e) {
                YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.newFrameArrived " + e.getMessage());
            }
        }
        return success;
    }

    public boolean setFrameRendered() {
        boolean success=false;

        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.render");
        } else {
            try {
                success = setFrameRendered(mContext);
            } catch (UnsatisfiedLinkError e) {
                YMFLog.error(this,"[Render][call] LoadLibarary failed, YYRenderFrameBuffer.setFrameRendered " + e.getMessage());
            }
        }
        return success;
    }

    /**
     * Null until createByteBufferIfNeed allocates, and again after release.
     */
    public ByteBuffer getFrame() {
        return mFrameBuffer;
    }

    /**
     * Unlike the methods above, these two have no library check or catch, so an
     * UnsatisfiedLinkError reaches the caller.
     */
    public int getCurFramePts() {
        return getCurFramePts(mContext);
    }

    public int getInputTime() {
        return getInTime(mContext);
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getPixWidth() {
        return mPixWidth;
    }

    public int getFrameFormat() {
        return mFrameFormat;
    }

    public int getWidthY() {
        return mWidthY;
    }

    public int getHeightY() {
        return mHeightY;
    }

    public int getWidthUV() {
        return mWidthUV;
    }

    public int getHeightUV() {
        return mHeightUV;
    }

    public int getOffsetY() {
        return mOffsetY;
    }

    public int getOffsetU() {
        return mOffsetU;
    }

    public int getOffsetV() {
        return mOffsetV;
    }

    /**
     * Reallocates only when width or height changes or no buffer exists; a change of pixWidth
     * alone keeps the old buffer and the old mPixWidth.
     */
    public ByteBuffer createByteBufferIfNeed(int width, int height, int bits, int pixWidth) {
        if (mWidth != width || mHeight != height || mFrameBuffer == null) {
            mWidth = width;
            mHeight = height;
            mPixWidth = pixWidth;
            YMFLog.info("createByteBufferIfNeed", "[Render]width " + width + " height " + height + " pixwidth " + pixWidth);
            try {
                // Size is whole bytes per pixel times pixels, e.g. bits 16 at 640x480 gives
                // 2*640*480 = 614400 bytes.
                mFrameBuffer = ByteBuffer.allocateDirect((bits / 8) * width * height);
            } catch (Throwable e) {
                // The new dimensions are already stored, so on failure the previous buffer, or
                // null, is returned.
                YMFLog.error(this, "[Render]allocate frame buffer failed: " + e.getMessage());
            }
        } else {
            YMFLog.info("createByteBufferIfNeed", "[Render]width " + width + " height " + height + " pixwidth " + pixWidth
                + ", orgin pixWidth:" + mPixWidth + ", frameBuffer:" + mFrameBuffer);
        }

        return mFrameBuffer;
    }

    /**
     * Overwrites the format picked in the constructor together with the plane geometry.
     */
    public void setYUVBufferInfo(int format, int widthY, int heightY, int widthUV, int heightUV, int offsetY, int offsetU, int offsetV) {
        this.mFrameFormat = format;
        this.mWidthY = widthY;
        this.mHeightY = heightY;
        this.mWidthUV = widthUV;
        this.mHeightUV = heightUV;
        this.mOffsetY = offsetY;
        this.mOffsetU = offsetU;
        this.mOffsetV = offsetV;
    }

    /**
     * If the library is not loaded, nothing is released and the buffer and context are kept.
     */
    public void release() {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.release");
        } else {
            YMFLog.info(this, "[Render][call] YYRenderFrameBuffer.release");
            try {
                // Unlinking must happen before release(mContext) because it still needs the live
                // context.
                if ((mStreamId != -1) || (mGroupId != -1)) {
                    YMFLog.warn(this, "YYRenderFrameBuffer not unlink stream, release first !");
                    unLinkFromStream(mGroupId, mStreamId);
                }
                release(mContext);
            } catch (UnsatisfiedLinkError e) {
                YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.release " + e.getMessage());
            }
            mFrameBuffer = null;
            // Later native calls receive 0 rather than the -1 of a never-created context.
            mContext = 0;
        }

    }

    /**
     * Holds a byte array with the width and height passed to setImage.
     */
    public static class RGB565ImageWithNoPadding{
        public byte[] mData;
        public int mWidth;
        public int mHeight;

        public void setImage(byte[] data,int width, int height) {
            this.mData=data;
            this.mWidth=width;
            this.mHeight=height;
        }
    }
    /**
     * No library check here; only a link failure is caught, giving false.
     */
    public boolean GetCurrentPictureDataRGB565(RGB565ImageWithNoPadding img) {
        boolean res = false;
        try {
            res = GetCurrentPictureDataRGB565(mContext, img);
        } catch (UnsatisfiedLinkError e) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.GetCurrentPictureDataRGB565 " + e.getMessage());
        }
        return res;
    }


    /**
     * Returns -1 if creation failed and 0 after release.
     */
    @Override
    public long getContext() {
        return mContext;
    }

    /**
     * Every native method except LoadTest takes the handle returned here.
     */
    native private long createRenderFrameBufferContext(boolean gpuFormatConvert);

    native private int linkToVideoStream(long context, long userGroupId, long streamId);

    native private int getInTime(long context);

    native private int unLinkFromVideoStream(long context, long userGroupId, long streamId);

    native private boolean renderFrame(long context);

    native private boolean newFrameArrived(long context);

    native private boolean setFrameRendered(long context);

    native private int getCurFramePts(long context);

    native private boolean GetCurrentPictureDataRGB565(long context,RGB565ImageWithNoPadding img);

    native private void release(long context);

    public native static int LoadTest();
}
