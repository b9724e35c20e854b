/*
 * Wraps a native render context handle so that video frames from a linked stream can be pulled
 * into a Java-side direct ByteBuffer along with their layout. The constructor creates the context,
 * linkToStream and unLinkFromStream attach it to a stream given by group and stream ids, and
 * render asks the native side for a frame. createByteBufferIfNeed, setYUVBufferInfo and
 * setVideoInfo record the buffer, plane layout and timestamp that the getters then return. The
 * wrappers check that the library is loaded and catch UnsatisfiedLinkError, so a missing library
 * becomes a logged false or no-op. release frees the context and drops the buffer.
 */
package com.duowan.mobile.mediaproxy;

import com.duowan.mobile.utils.YLog;
import com.norletix.video.MediaVideoImp;
import com.yy.mediaframework.render.YYSoftDecRender;

import java.nio.ByteBuffer;

public class RenderFrameBuffer implements YYSoftDecRender
{
    /**
     * Handle passed to every instance native method; it stays -1 when context creation was skipped
     * or threw UnsatisfiedLinkError, and is set to 0 by release.
     */
    private long mContext = -1;

    private ByteBuffer mFrameBuffer = null;
    private int mWidth = 0;
    private int mHeight = 0;
    private int mPixWidth = 0;

    public static final int FORMAT_RGB = 0;
    public static final int FORMAT_NV12 = 1;
    public static final int FORMAT_I420 = 2;
    public static final int FORMAT_RGB565 = 3;
    public static final int FORMAT_UNKNOWN = 4;
    /**
     * Starts unknown; the constructor sets RGB565 when GPU conversion is off, and setYUVBufferInfo
     * overwrites it with whatever format code it is given.
     */
    private int mFrameFormat = FORMAT_UNKNOWN;

    /**
     * Plane sizes and offsets as last passed to setYUVBufferInfo; they are only stored and
     * returned, never checked against the buffer capacity.
     */
    private int mWidthY = 0;
    private int mHeightY = 0;
    private int mWidthUV = 0;
    private int mHeightUV = 0;

    private int mOffsetY = 0;
    private int mOffsetU = 0;
    private int mOffsetV = 0;

    /**
     * Timestamp stored by setVideoInfo; public, so it can also be read directly.
     */
    public long mPts = 0;

    public RenderFrameBuffer(boolean GPUFormatConvert)
    {
        if(!MediaVideoImp.isLibraryLoaded())
        {
            YLog.error(this, "[Render][call] LoadLibarary failed, RenderFrameBuffer.RenderFrameBuffer");
            return;
        }

        // Without GPU conversion the format is fixed at RGB565 before the native context exists;
        // with conversion it stays unknown until setYUVBufferInfo reports one.
        if(!GPUFormatConvert)
        {
            mFrameFormat = FORMAT_RGB565;
        }

        try
        {
            mContext = createRenderFrameBufferContext(GPUFormatConvert);
        }
        catch(UnsatisfiedLinkError e)
        {
            YLog.error(this, "[Render][call] LoadLibarary failed, RenderFrameBuffer.createRenderFrameBufferContext " + e.getMessage());
        }
    }

    @Override
    public boolean linkToStream(long userGroupId, long streamId)
    {
        if(!MediaVideoImp.isLibraryLoaded())
        {
            YLog.error(this, "[Render][call] LoadLibarary failed, RenderFrameBuffer.linkToStream");
            return false;
        }

        int res = 0;
        try
        {
            res = linkToVideoStream(mContext, userGroupId, streamId);
            // Each 64-bit id is logged as its high 32 bits (signed shift) and low 32 bits, so
            // 0x0000000100000002 appears as "1 2".
            YLog.info(this, "[Render][call] RenderFrameBuffer.linkFromVideo groupId %d %d, streamId %d %d, res %d context: %d",  userGroupId >> 32, userGroupId & 0xffffffffL, streamId >> 32, streamId & 0xffffffffL, res, mContext);
        }
        catch(UnsatisfiedLinkError e)
        {
            YLog.error(this, "[Render][call] LoadLibarary failed, RenderFrameBuffer.linkToVideoStream " + e.getMessage());
            return false;
        }

        // Native code returns 0 on success; any other code becomes false.
        return res == 0 ? true : false;
    }

    @Override
    public boolean unLinkFromStream(long userGroupId, long streamId)
    {
        if(!MediaVideoImp.isLibraryLoaded())
        {
            YLog.error(this, "[Render][call] LoadLibarary failed, RenderFrameBuffer.unLinkFromStream");
            return false;
        }

        int res = 0;
        try
        {
            res = unLinkFromVideoStream(mContext, userGroupId, streamId);
            YLog.info(this, "[Render][call] RenderFrameBuffer.unLinkFromStream groupId %d %d, streamId %d %d, res %d context: %d",  userGroupId >> 32, userGroupId & 0xffffffffL, streamId >> 32, streamId & 0xffffffffL, res, mContext);
        }
        catch(UnsatisfiedLinkError e)
        {
            YLog.error(this, "[Render][call] LoadLibarary failed, RenderFrameBuffer.unLinkFromVideoStream " + e.getMessage());
            return false;
        }

        return res == 0 ? true : false;
    }

    public boolean render()
    {
        if(!MediaVideoImp.isLibraryLoaded())
        {
            YLog.error(this, "[Render][call] LoadLibarary failed, RenderFrameBuffer.render");
            return false;
        }

        // ret stays false when the native symbol is missing, so callers get the same result as a
        // frame that was not rendered.
        boolean ret = false;
        try
        {
            ret = renderFrame(mContext);
        }
        catch(UnsatisfiedLinkError e)
        {
            YLog.error(this, "[Render][call] LoadLibarary failed, RenderFrameBuffer.renderFrame " + e.getMessage());
        }

        return ret;
    }

    public ByteBuffer getFrame()
    {
        return mFrameBuffer;
    }

    public int getWidth()
    {
        return mWidth;
    }

    public int getHeight()
    {
        return mHeight;
    }

    public int getPixWidth()
    {
        return mPixWidth;
    }

    public int getFrameFormat()
    {
        return mFrameFormat;
    }

    public int getWidthY()
    {
        return mWidthY;
    }

    public int getHeightY()
    {
        return mHeightY;
    }

    public int getWidthUV()
    {
        return mWidthUV;
    }

    public int getHeightUV()
    {
        return mHeightUV;
    }

    public int getOffsetY()
    {
        return mOffsetY;
    }

    public int getOffsetU()
    {
        return mOffsetU;
    }

    public int getOffsetV()
    {
        return mOffsetV;
    }

    /**
     * Reallocates only when width or height changes or no buffer exists yet; a new pixWidth with
     * the same size is logged but not stored. Capacity is (bits / 8) * width * height, with bits
     * integer-divided first, e.g. 640x480 at 32 bits gives 4 * 307200 = 1228800 bytes. If
     * allocation throws, the error is logged and the previous buffer (or null) is returned while
     * the new width and height stay recorded, so a later call with the same size retries only when
     * the buffer is null.
     */
    public ByteBuffer createByteBufferIfNeed(int width, int height, int bits, int pixWidth)
    {
        if(mWidth != width || mHeight != height || mFrameBuffer == null)
        {
            mWidth = width;
            mHeight = height;
            mPixWidth = pixWidth;
            YLog.info("createByteBufferIfNeed", "[Render]" + "width " + width + " height " + height + " pixwidth " + pixWidth);
            try
            {
                mFrameBuffer = ByteBuffer.allocateDirect((bits / 8) * width * height);
            }
            catch(Throwable e)
            {
                YLog.error(this, "[Render]allocate frame buffer failed: " + e.getMessage());
            }
        }
        else
        {
            YLog.info("createByteBufferIfNeed", "[Render]" + "width " + width + " height " + height + " pixwidth " + pixWidth + ", orgin pixWidth:" + mPixWidth + ", frameBuffer:" + mFrameBuffer);
        }

        return mFrameBuffer;
    }

    /**
     * Stores the format code and per-plane sizes and offsets exactly as given, with no validation;
     * the getters return them until the next call.
     */
    public void setYUVBufferInfo(int format, int widthY, int heightY, int widthUV, int heightUV, int offsetY, int offsetU, int offsetV)
    {
        mFrameFormat = format;
        mWidthY = widthY;
        mHeightY = heightY;
        mWidthUV = widthUV;
        mHeightUV = heightUV;
        mOffsetY = offsetY;
        mOffsetU = offsetU;
        mOffsetV = offsetV;
    }

    /**
     * The int timestamp is widened into the long field.
     */
    public void setVideoInfo(int pts)
    {
        mPts = pts;
    }

    public void release()
    {
        // With the library absent this returns before clearing anything, so the handle and buffer
        // are kept.
        if(!MediaVideoImp.isLibraryLoaded())
        {
            YLog.error(this, "[Render][call] LoadLibarary failed, RenderFrameBuffer.release");
            return;
        }

        YLog.info(this, "[Render][call] RenderFrameBuffer.release");

        // The native context is released first, then the buffer reference is dropped and the
        // handle zeroed, so getFrame returns null afterwards.
        try
        {
            release(mContext);
        }
        catch(UnsatisfiedLinkError e)
        {
            YLog.error(this, "[Render][call] LoadLibarary failed, RenderFrameBuffer.release " + e.getMessage());
        }
        mFrameBuffer = null;
        mContext = 0;
    }

    /**
     * Unlike the other wrappers this skips the isLibraryLoaded check; it relies on catching
     * UnsatisfiedLinkError alone and then returns false, otherwise the native result.
     */
    public boolean GetCurrentPictureDataRGB565(RGB565ImageWithNoPadding img)
    {
        boolean ret = false;
        try
        {
            ret = GetCurrentPictureDataRGB565(mContext, img);
        }
        catch(UnsatisfiedLinkError e)
        {
            YLog.error(this, "[Render][call] LoadLibarary failed, RenderFrameBuffer.GetCurrentPictureDataRGB565 " + e.getMessage());
        }

        return ret;
    }

    /**
     * Plain holder for an image's bytes and dimensions; setImage keeps the given array by
     * reference rather than copying it.
     */
    public static class RGB565ImageWithNoPadding
    {
        public int mWidth = 0;
        public int mHeight = 0;
        public byte[] mData = null;

        public void setImage(byte[] data, int width, int height)
        {
            mData = data;
            mWidth = width;
            mHeight = height;
        }
    }

    /**
     * Returns the raw handle: -1 if creation was skipped or failed, 0 after release.
     */
    @Override
    public long getContext()
    {
        return mContext;
    }
    
    public static native int LoadTest();

    private native long createRenderFrameBufferContext(boolean GPUFormatConvert);

    private native boolean renderFrame(long context);

    private native int linkToVideoStream(long context, long userGroupId, long streamId);

    private native int unLinkFromVideoStream(long context, long userGroupId, long streamId);

    private native void release(long context);

    private native boolean GetCurrentPictureDataRGB565(long context, RGB565ImageWithNoPadding img);
}
