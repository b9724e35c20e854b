/*
 * Stand-in for the video player's multi-video GL renderer (the renderer is not rebuilt): it keeps
 * the stream and scale mode of each video place; the first place is drawn by the single-video
 * renderer it extends, the others are not drawn.
 */
package com.yy.videoplayer.render;

import android.graphics.Bitmap;

import com.yy.mediaframework.decoder.PlayNotify;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.render.GLVideoRender;
import com.yy.mediaframework.videoview.YMultiVideoViewParams;

public class GLVideoRenderMultiVideo extends GLVideoRender {

    private final long[][] mStreams;
    private final VideoConstant.ScaleMode[] mScaleModes;

    public GLVideoRenderMultiVideo(PlayNotify playNotify, boolean gpuFormatConvert, YMultiVideoViewParams params) {
        this(playNotify, gpuFormatConvert, params == null ? 1 : Math.max(1, params.mTotalVideoCnt));
    }

    public GLVideoRenderMultiVideo(PlayNotify playNotify, boolean gpuFormatConvert, int rows, int cols, Bitmap background) {
        this(playNotify, gpuFormatConvert, Math.max(1, rows * cols));
    }

    private GLVideoRenderMultiVideo(PlayNotify playNotify, boolean gpuFormatConvert, int places) {
        super(playNotify, gpuFormatConvert);
        mStreams = new long[places][];
        mScaleModes = new VideoConstant.ScaleMode[places];
    }

    private boolean valid(int index) {
        return index >= 0 && index < mStreams.length;
    }

    public void linkToStream(long userGroupId, long streamId, int index) {
        if (!valid(index)) {
            return;
        }
        mStreams[index] = new long[] {userGroupId, streamId};
        if (index == 0) {
            linkToStream(userGroupId, streamId);
        }
    }

    public void unLinkFromStream(long userGroupId, long streamId, int index) {
        if (!valid(index)) {
            return;
        }
        mStreams[index] = null;
        if (index == 0) {
            unLinkFromStream(userGroupId, streamId);
        }
    }

    public Bitmap getBitmapExt(int index) {
        return index == 0 ? getBitmap() : null;
    }

    public boolean setScaleModeEx(int index, VideoConstant.ScaleMode mode) {
        if (!valid(index)) {
            return false;
        }
        mScaleModes[index] = mode;
        return index != 0 || setScaleMode(mode);
    }

    public VideoConstant.ScaleMode getScaleModeEx(int index) {
        return valid(index) ? mScaleModes[index] : null;
    }
}
