/*
 * Stand-in for the media framework's GL helpers for EGL 1.0 devices (the renderer, not shipped):
 * an EGL context with its surfaces, and the programs that draw YUV and RGB textures. Nothing is
 * drawn here.
 */
package com.yy.mediaframework.glesunder43;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

public class EglCore {

    public EGLSurface createOffscreenSurface(int width, int height) {
        return EGL10.EGL_NO_SURFACE;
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
