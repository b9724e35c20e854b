// Stand-in for the live anchor SDK's camera settings (com.yy.dreamer.plugin.liveanchorapi): what the
// app reads about the anchor's camera. No device is behind it; an implementation is registered by
// whoever owns the camera.
package com.yy.dreamer.plugin.liveanchorapi;

public interface CameraConfig {
    boolean checkCameraAuth();

    boolean isFrontCamera();

    boolean isUseMirror();

    boolean isCameraOpen();

    android.view.View getVideoView();

    void startPreview(tv.athena.live.streamanagerchor.bean.PreviewParams params);

    boolean isPreviewing();

    void stopPreview();

    void setZOrderMediaOverlay(boolean overlay);

    void setZOrderOnTop(boolean onTop);

    void enableMirror(boolean mirror);

    void setVideoCaptureOrientation(tv.athena.live.streamanagerchor.bean.VideoOrientation orientation);

    void switchFrontCamera(boolean front);

    android.graphics.Bitmap takeScreenShot();
}
