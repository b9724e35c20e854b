package com.yy.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;

import com.yy.mediaframework.videoview.YCustomGLVideoViewLowEGLMultiVideo;
import com.yy.mediaframework.videoview.YMultiVideoViewParams;

/**
 * The custom GL multi-video view for EGL 1.4 devices: the same view as the one below EGL 1.4,
 * whose rendering here goes through the one EGL path the media framework has.
 */
public class YCustomGLVideoViewHighEGLMultiVideo extends YCustomGLVideoViewLowEGLMultiVideo {
    public YCustomGLVideoViewHighEGLMultiVideo(Context context, int rows, int cols, Bitmap background) {
        super(context, rows, cols, background);
    }

    public YCustomGLVideoViewHighEGLMultiVideo(Context context, YMultiVideoViewParams params) {
        super(context, params);
    }
}
