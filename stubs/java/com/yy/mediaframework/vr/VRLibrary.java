/*
 * Stand-in for the media framework's VR (panorama) renderer, not shipped: VR streams are drawn
 * like flat ones, so it draws nothing.
 */
package com.yy.mediaframework.vr;

import android.content.Context;

public class VRLibrary {

    public VRLibrary(Context context) {
    }

    public void initLibrary(boolean useSensor) {
    }

    public void drawFrame(int texture, float[] transform, int textureY, int textureU, int textureV) {
    }

    public void updateViewport(int width, int height) {
    }

    public void destroyLibrary() {
    }
}
