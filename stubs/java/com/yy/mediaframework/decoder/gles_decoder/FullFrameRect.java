/*
 * Stand-in for the media framework's GL helpers (the renderer, not shipped): an EGL context with
 * its surfaces, and the programs that draw YUV textures. Nothing is drawn here.
 */
package com.yy.mediaframework.decoder.gles_decoder;

public class FullFrameRect {

    public FullFrameRect(Texture2dProgram program) {
    }

    public void drawFrame(int textureY, int textureU, int textureV, float[] transform) {
    }

    public void release(boolean doEglCleanup) {
    }
}
