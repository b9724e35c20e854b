/*
 * Stand-in for the media framework's GL helpers for EGL 1.0 devices (the renderer, not shipped):
 * an EGL context with its surfaces, and the programs that draw YUV and RGB textures. Nothing is
 * drawn here.
 */
package com.yy.mediaframework.glesunder43;

public class WindowSurface {

    public WindowSurface(EglCore eglCore, Object surface, boolean releaseSurface) {
    }

    public void makeCurrent() {
    }

    public boolean swapBuffers() {
        return false;
    }

    public void release() {
    }
}
