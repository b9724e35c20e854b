/*
 * Stand-in for the media framework's camera of the live preview (the camera device is not
 * rebuilt): it keeps which camera the preview uses; switching turns to the other camera. No
 * camera is opened and no frame is captured.
 */
package com.yy.mediaframework;

import android.view.MotionEvent;

public class YYCamera {

    private static final YYCamera sInstance = new YYCamera();

    public static YYCamera getInstance() {
        return sInstance;
    }

    public synchronized void startPreview(int width, int height, int fps, CameraUtils.CameraFacing facing,
            boolean mirror, CameraInterface.CameraResolutionMode mode) {
        CameraInterface.getInstance().setCameraFacing(facing);
    }

    public CameraUtils.CameraFacing getCameraFacing() {
        return CameraInterface.getInstance().getCameraFacing();
    }

    public synchronized void switchCamera() {
        CameraInterface.getInstance().setCameraFacing(getCameraFacing() == CameraUtils.CameraFacing.FacingFront
                ? CameraUtils.CameraFacing.FacingBack : CameraUtils.CameraFacing.FacingFront);
    }

    /** Focus and metering at the touched point: a camera without focus control ignores it. */
    public void handleFocusMetering(MotionEvent event) {
    }

    public void releaseCamera() {
    }
}
