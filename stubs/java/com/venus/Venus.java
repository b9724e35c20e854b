/*
 * Stand-in for the face-detection engine of the live camera (a native vision library, not
 * rebuilt): a detector can be created and destroyed, and it finds no face in any frame.
 */
package com.venus;

public class Venus {

    public static class VN_FaceFrameData {
        public float[] facePoints;
        public float scores;
    }

    public static class VN_FaceFrameDataArr {
        public int faceCount;
        public VN_FaceFrameData[] faceItemArr;
    }

    private static int sNextId = 0;

    /** Creates a detector and returns its id (0 or more). */
    public static synchronized int createFaceCpu(String[] modelPaths, int mode) {
        return sNextId++;
    }

    public static void destroyFaceCpu(int faceId) {
    }

    /** Detects the faces of one frame into out: the stand-in finds none. */
    public static void applyFaceCpu2(int faceId, int format, int orientation, int height, int width,
            byte[] data, VN_FaceFrameDataArr out) {
        out.faceCount = 0;
        out.faceItemArr = null;
    }

    public static void processFaceResult(VN_FaceFrameDataArr result, boolean frontCamera, int degree) {
    }
}
