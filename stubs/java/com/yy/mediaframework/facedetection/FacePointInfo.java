/*
 * Stand-in for the media framework's face-detection result of one camera frame.
 */
package com.yy.mediaframework.facedetection;

import com.yy.mediaframework.gpuimage.custom.OF;

public class FacePointInfo {
    public int mFaceCount;
    public float[][] mFacePoints;
    public OF.OF_FrameData mFrameData;
}
