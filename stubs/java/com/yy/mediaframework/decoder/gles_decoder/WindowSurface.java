/*
 * Stand-in for the media framework's GL helpers (the renderer, not shipped): an EGL context with
 * its surfaces, and the programs that draw YUV textures. Nothing is drawn here.
 */
package com.yy.mediaframework.decoder.gles_decoder;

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
