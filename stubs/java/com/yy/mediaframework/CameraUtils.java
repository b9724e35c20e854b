/*
 * Stand-in for the media framework's camera helpers (the camera device is not rebuilt): which
 * camera, front or back.
 */
package com.yy.mediaframework;

public class CameraUtils {

    public enum CameraFacing {
        FacingFront,
        FacingBack
    }
}
