/*
 * Stand-in for the media framework's camera interface (the camera device is not rebuilt): it
 * holds the camera that the live preview asked for, front or back, and describes it as a phone's
 * camera sits (front mounted at 270 degrees, back at 90); no camera is opened.
 */
package com.yy.mediaframework;

import android.hardware.Camera;

public class CameraInterface {

    /** How the preview size is chosen from the camera's sizes. */
    public enum CameraResolutionMode {
        CAMERA_RESOLUTION_RANGE_MODE
    }

    private static final CameraInterface sInstance = new CameraInterface();

    private volatile CameraUtils.CameraFacing mFacing = CameraUtils.CameraFacing.FacingFront;

    public static CameraInterface getInstance() {
        return sInstance;
    }

    void setCameraFacing(CameraUtils.CameraFacing facing) {
        mFacing = facing;
    }

    public CameraUtils.CameraFacing getCameraFacing() {
        return mFacing;
    }

    public Camera.CameraInfo getCameraInfo() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        boolean front = mFacing == CameraUtils.CameraFacing.FacingFront;
        info.facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = front ? 270 : 90;
        return info;
    }

    /** The display's rotation in degrees; the preview runs in portrait. */
    public int getDisplayRotation() {
        return 0;
    }
}
