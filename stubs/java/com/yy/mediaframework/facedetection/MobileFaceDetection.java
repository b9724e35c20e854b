/*
 * Stand-in for the media framework's face-detector interface that the camera view drives.
 */
package com.yy.mediaframework.facedetection;

public interface MobileFaceDetection {
    void init();

    void deInit();

    void enableFaceDetected(boolean enabled);

    void setFaceModelPathOption(String[] option);

    void setFaceLimit(int limitCount);

    void resetFaceLimit();

    boolean isFaceDetectionInitiated();

    FacePoints getFacePoint();

    FacePointInfo getCurrentFacePointInfo();

    void releaseFacePointInfo(FacePointInfo fp);
}
