package com.yy.videoplayer.videoview;

import android.content.Context;

import com.yy.mediaframework.videoview.YCustomGLVideoViewHighEGLExt;

/**
 * The custom GL video view for devices below EGL 1.4: the same view as the EGL 1.4 one, whose
 * rendering here goes through the one EGL path the media framework has.
 */
public class YCustomGLVideoViewLowEGLExt extends YCustomGLVideoViewHighEGLExt {
    public YCustomGLVideoViewLowEGLExt(Context context) {
        super(context);
    }
}
