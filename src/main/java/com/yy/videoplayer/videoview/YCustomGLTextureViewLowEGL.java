package com.yy.videoplayer.videoview;

import android.content.Context;

import com.yy.mediaframework.videoview.YTextureVideoViewExt;

/**
 * The custom GL video view on a TextureView for devices below EGL 1.4: the media framework's
 * TextureView video view.
 */
public class YCustomGLTextureViewLowEGL extends YTextureVideoViewExt {
    public YCustomGLTextureViewLowEGL(Context context) {
        super(context);
    }
}
