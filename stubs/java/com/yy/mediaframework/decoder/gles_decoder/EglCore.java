/*
 * Stand-in for the media framework's GL helpers (the renderer, not shipped): an EGL context with
 * its surfaces, and the programs that draw YUV textures. Nothing is drawn here.
 */
package com.yy.mediaframework.decoder.gles_decoder;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

public class EglCore {

    public EGLSurface createOffscreenSurface(int width, int height) {
        return EGL14.EGL_NO_SURFACE;
    }

    public void makeCurrent(EGLSurface surface) {
    }

    public void makeNothingCurrent() {
    }

    public void releaseSurface(EGLSurface surface) {
    }

    public void release() {
    }
}
