/*
 * Stand-in for the media framework's GL helpers for EGL 1.0 devices (the renderer, not shipped):
 * an EGL context with its surfaces, and the programs that draw YUV and RGB textures. Nothing is
 * drawn here.
 */
package com.yy.mediaframework.glesunder43;

public class Texture2dProgram {

    public enum ProgramType {
        TEXTURE_2D, TEXTURE_YUV
    }

    public Texture2dProgram(ProgramType type) {
    }
}
