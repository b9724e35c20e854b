/*
 * Stand-in for the media framework's latest face points: the face count, the first face's
 * score and the points of each face.
 */
package com.yy.mediaframework.facedetection;

public class FacePoints {
    public int mFaceCount;
    public float mScore;
    public float[][] mFacePoints;

    public FacePoints(int faceCount, float score, float[][] facePoints) {
        updateFacePoints(faceCount, score, facePoints);
    }

    public void updateFacePoints(int faceCount, float score, float[][] facePoints) {
        mFaceCount = faceCount;
        mScore = score;
        mFacePoints = facePoints;
    }
}
