package com.duowan.mobile.mediaproxy;

/**
 * What the camera of the live publisher reports: its preview starting, stopping or failing, and a
 * camera that could not be opened.
 */
public interface CameraStatusListener {

    /** Why the camera could not be opened. */
    enum FailReason {
    }

    void onOpenCameraFailed(FailReason failReason, String reasonText);

    void onPreviewCreated(VideoPreview videoPreview);

    void onPreviewStartFailed();

    void onPreviewStartSuccess();

    void onPreviewStopped();
}
