/*
 * Uploads a bitmap into a new GL texture; it must run on a thread that has a current GL context.
 */
package com.yy.mediaframework.utils;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * GL helpers of the video views.
 */
public class GLUtil {

    /** A new 2D texture holding the bitmap, or -1 without one. */
    public static int genTextureWithBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return -1;
        }
        int[] textures = new int[1];
        // Asks GL for one texture name. Nothing here deletes the texture, so the caller owns it.
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        // Sets linear filtering without mipmaps and clamps at the edges while the texture is
        // bound. GLES 2.0 needs this combination to sample sizes that are not powers of two.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Fills only level 0, taking the bitmap's own format and size.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return textures[0];
    }
}
