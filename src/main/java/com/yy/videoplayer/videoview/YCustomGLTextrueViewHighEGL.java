package com.yy.videoplayer.videoview;

import android.content.Context;

import com.yy.mediaframework.videoview.YTextureVideoViewExt;

/**
 * The custom GL video view on a TextureView for EGL 1.4 devices: the media framework's
 * TextureView video view.
 */
public class YCustomGLTextrueViewHighEGL extends YTextureVideoViewExt {
    public YCustomGLTextrueViewHighEGL(Context context) {
        super(context);
    }
}
