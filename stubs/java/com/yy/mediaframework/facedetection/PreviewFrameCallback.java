/*
 * Stand-in for the media framework's camera-frame callback.
 */
package com.yy.mediaframework.facedetection;

import android.hardware.Camera;

public interface PreviewFrameCallback {
    void onPreviewFrameAvailable(byte[] data, Camera camera);

    void setPreviewCallbackBufferInfo(int width, int height);
}
