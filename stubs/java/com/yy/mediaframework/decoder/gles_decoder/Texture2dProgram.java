/*
 * Stand-in for the media framework's GL helpers (the renderer, not shipped): an EGL context with
 * its surfaces, and the programs that draw YUV textures. Nothing is drawn here.
 */
package com.yy.mediaframework.decoder.gles_decoder;

public class Texture2dProgram {

    public enum ProgramType {
        TEXTURE_2D, TEXTURE_YUV
    }

    public Texture2dProgram(ProgramType type) {
    }
}
