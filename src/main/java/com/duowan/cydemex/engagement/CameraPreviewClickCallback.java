/*
 * Callbacks for camera preview taps: start live, close, and the preview itself.
 */
package com.duowan.cydemex.engagement;

public interface CameraPreviewClickCallback {

    void onStartLiveClick();

    void onCloseClick();

    void onCameraPreviewClick();
}
