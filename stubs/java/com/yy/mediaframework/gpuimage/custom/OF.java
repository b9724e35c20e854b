/*
 * Stand-in for the media framework's effect-renderer data types (the renderer is not rebuilt):
 * the per-frame face data handed to the beauty filters.
 */
package com.yy.mediaframework.gpuimage.custom;

public class OF {

    public static class OF_FaceFrameData {
        public float[] facePoints;
    }

    public static class OF_FrameData {
        public OF_FaceFrameData[] faceFrameDataArr;
    }
}
