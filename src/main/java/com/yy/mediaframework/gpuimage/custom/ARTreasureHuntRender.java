/*
 * Overlays an AR treasure-hunt effect on camera frames: each frame runs a 3D chest filter driven
 * by the device rotation matrix and the last touch, then one of three scanner effects chosen by a
 * small state machine. handleArChestTouch stores touches in normalized coordinates, and the next
 * applyEffect consumes them once. setScreenSize defines an on-screen circle that decides whether
 * the found object counts as inside. The state starts closed, and applyEffect draws nothing until
 * setScannerAnimation has loaded all three effects. Native handles are ints where 0 means none,
 * and destroy releases them.
 */
package com.yy.mediaframework.gpuimage.custom;

import android.graphics.Point;
import android.opengl.GLES20;
import android.view.MotionEvent;

import com.elbedex.ElbeDex;
import com.yy.mediaframework.facedetection.IPreProcessListener;
import com.yy.mediaframework.gpuimage.util.GLTexture;
import com.yy.mediaframework.sensor.RotationVectorSensor;
import com.yy.mediaframework.utils.YMFLog;

public class ARTreasureHuntRender {

    /**
     * Source of the 16-float MVP matrix copied into the frame data each frame; while null,
     * applyEffect returns without drawing.
     */
    private RotationVectorSensor mRotationVectorSensor;
    private int mOfContextId;

    /**
     * Set by a touch and cleared at the end of the next applyEffect, so pickOn and the pick status
     * callback apply to one frame per touch.
     */
    private boolean mTouchFlag = false;
    private int mArScanState = ArScanState.ArScanStateClose;

    /**
     * Radius and centre of the detection circle in screen pixels, recomputed by
     * calculateCoordinate whenever the screen size is set.
     */
    private float mRadius;
    private Point mOriginalPoint = new Point();

    private int mScreenHeight;
    private int mScreenWidth;
    /**
     * Last touch in normalized -1..1 coordinates; it is kept after the touch flag clears, so every
     * later frame still tests the object against this point.
     */
    private float mPointX;
    private float mPointY;

    private IPreProcessListener mListener;
    /**
     * Last value returned by the locking effect; 6 moves the scanner to locked, and 2 is written
     * when the locking animation is restarted so the restart runs once per exit from the circle.
     */
    private int mLockingAnimationResult = 0;

    /**
     * Reused for every frame; only the pick fields and camera matrix are rewritten per frame.
     */
    private ElbeDex.OF_FrameData m3dArFrameData = new ElbeDex.OF_FrameData();

    /**
     * Effect handles for the three scanner states; 0 means not created.
     */
    private int mEffectFilterScanning = 0;
    private int mEffectFilterLocking = 0;
    private int mEffectFilterLocked = 0;
    private int mFilter3dArChest = 0;

    public ARTreasureHuntRender(RotationVectorSensor rotationVectorSensor, int ofContextId) {
        mRotationVectorSensor = rotationVectorSensor;
        mOfContextId = ofContextId;

        // One face entry with 106 two-coordinate points and zero mouth opening is set up once and
        // not touched again by this class.
        m3dArFrameData.faceFrameDataArr = new ElbeDex.OF_FaceFrameData[1];
        m3dArFrameData.faceFrameDataArr[0] = new ElbeDex.OF_FaceFrameData();
        m3dArFrameData.faceFrameDataArr[0].facePoints = new float[2 * 106];
        m3dArFrameData.faceFrameDataArr[0].openMouthIntensity = 0f;

        // The chest filter is created with the instance; destroy is where this class releases it.
        if (mFilter3dArChest == 0) {
            mFilter3dArChest = ElbeDex.createFilter(mOfContextId, "Ar3dfilter");
        }
    }

    /**
     * Each handle is destroyed only if nonzero and then zeroed, so a second call does nothing.
     */
    public void destroy() {
        YMFLog.info(this, "[Beauty]ARTreasureHuntRender..destroy");
        if (mEffectFilterScanning != 0) {
            ElbeDex.destroyEffect(mOfContextId, mEffectFilterScanning);
            mEffectFilterScanning = 0;
        }
        if (mEffectFilterLocking != 0) {
            ElbeDex.destroyEffect(mOfContextId, mEffectFilterLocking);
            mEffectFilterLocking = 0;
        }
        if (mEffectFilterLocked != 0) {
            ElbeDex.destroyEffect(mOfContextId, mEffectFilterLocked);
            mEffectFilterLocked = 0;
        }
        if (mFilter3dArChest != 0) {
            ElbeDex.destroyFilter(mOfContextId, mFilter3dArChest);
            mFilter3dArChest = 0;
        }
    }

    public void applyEffect(GLTexture inTex, GLTexture outTex, int inputWidth, int inputHeight, ElbeDex.OF_FrameData frameData, boolean isFaceDetectionEnable) {
        if (mRotationVectorSensor == null || mArScanState == ArScanState.ArScanStateClose) {
            return;
        }

        // 每一帧都需要修改
        m3dArFrameData.pickOn = mTouchFlag;
        m3dArFrameData.pickPoint[0] = mPointX;
        m3dArFrameData.pickPoint[1] = mPointY;
        // getMvpMatrix must yield at least 16 floats; they overwrite the camera matrix in place.
        System.arraycopy(mRotationVectorSensor.getMvpMatrix(), 0, m3dArFrameData.cameraMat, 0, 16);

        // Every pass checks the texture pair, draws from inTex to outTex and then swaps the pair;
        // the chest pass always runs and at most one scanner pass follows it.
        ElbeDexWrapper.checkTextureId(inTex, outTex);
        ElbeDex.prepareFrameData(mOfContextId, inputWidth, inputHeight, m3dArFrameData);
        ElbeDex.apply3dArFilter(mOfContextId, mFilter3dArChest, inTex.getTextureId(), GLES20.GL_TEXTURE_2D, outTex.getTextureId(), GLES20.GL_TEXTURE_2D,
                0, 0, inputWidth, inputHeight, m3dArFrameData);
        ElbeDexWrapper.swap(inTex, outTex);

        // curNode and pickPoint are read after the chest filter has handled the frame data; a
        // curNode of 0 or less counts as outside.
        boolean isArObjectInside = isArObjectInside(m3dArFrameData.curNode, m3dArFrameData.pickPoint[0], m3dArFrameData.pickPoint[1]);
        // The state switches before the scanner pass, so the effect drawn below already reflects
        // this frame's check.
        switchArScannerState(isArObjectInside);

        if (mTouchFlag) {
            // ar物品状态回调 m3dArFrameData.pickResult true:有物品 false:无物品
            if (mListener != null) {
                if (m3dArFrameData.pickResult) {
                    mListener.onPreProcessStatus(10);
                } else {
                    mListener.onPreProcessStatus(9);
                }
            }
        }

        // Cleared after use so each touch is reported on one frame only.
        mTouchFlag = false;
        if (mArScanState == ArScanState.ArScanStateSearching) {
            ElbeDexWrapper.checkTextureId(inTex, outTex);
            ElbeDex.applyEffect(mOfContextId, mEffectFilterScanning, inTex.getTextureId(), GLES20.GL_TEXTURE_2D, outTex.getTextureId(),
                    GLES20.GL_TEXTURE_2D, 0, 0, inputWidth, inputHeight, null);
            ElbeDexWrapper.swap(inTex, outTex);
        } else if (mArScanState == ArScanState.ArScanStateLocking) {
            ElbeDexWrapper.checkTextureId(inTex, outTex);
            // Only the locking pass stores its return value, which switchArScannerState reads on
            // the next frame.
            mLockingAnimationResult = ElbeDex.applyEffect(mOfContextId, mEffectFilterLocking, inTex.getTextureId(), GLES20.GL_TEXTURE_2D, outTex.getTextureId(),
                    GLES20.GL_TEXTURE_2D, 0, 0, inputWidth, inputHeight, null);
            ElbeDexWrapper.swap(inTex, outTex);
        } else if (mArScanState == ArScanState.ArScanStateLocked) {
            ElbeDexWrapper.checkTextureId(inTex, outTex);
            ElbeDex.applyEffect(mOfContextId, mEffectFilterLocked, inTex.getTextureId(), GLES20.GL_TEXTURE_2D, outTex.getTextureId(), GLES20.GL_TEXTURE_2D,
                    0, 0, inputWidth, inputHeight, null);
            ElbeDexWrapper.swap(inTex, outTex);
        }
    }


    /**
     * Outside the circle always means searching. Inside, the state is locking until the locking
     * effect has returned 6, then locked. Status 8 goes to the listener only on the transition
     * into locked. The locked pass never updates mLockingAnimationResult, so the state stays
     * locked while the object remains inside.
     */
    private void switchArScannerState(boolean isArObjectInside) {
        if (!isArObjectInside) {
            mArScanState = ArScanState.ArScanStateSearching;

            // 物品不在范围内时重新开始锁定动画
            if (mLockingAnimationResult != 2) {
                ElbeDex.restartEffectAnimation(mOfContextId, mEffectFilterLocking);
                mLockingAnimationResult = 2;
            }
        } else {
            if (mLockingAnimationResult == 6) {
                if (mArScanState != ArScanState.ArScanStateLocked) {
                    mArScanState = ArScanState.ArScanStateLocked;
                    if (mListener != null) {
                        mListener.onPreProcessStatus(8);
                    }
                }
            } else {
                mArScanState = ArScanState.ArScanStateLocking;
            }
        }
    }

    /**
     * Example portrait 1080x1920: radius 1080*0.34 = 367.2, centre (540, 784). Landscape
     * 1920x1080: radius about 367.0, centre (960, 547), so the circle keeps about the same pixel
     * size in both orientations.
     */
    private void calculateCoordinate() {
        if (isOrientationPortrait()) {
            mRadius = mScreenWidth * 0.34f;
            mOriginalPoint.x = (int) (mScreenWidth * 0.5);
            mOriginalPoint.y = (int) (mScreenHeight * 0.40854573f);
        } else {
            mRadius = (float) (mScreenWidth * 0.19115442f);
            mOriginalPoint.x = (int) (mScreenWidth * 0.5);
            mOriginalPoint.y = (int) (mScreenHeight * 0.50666666f);
        }

        YMFLog.info(this, "[Beauty]mRadius: " + mRadius + " ,mOriginalPoint.x: " + mOriginalPoint.x + " ,mOriginalPoint.y: " + mOriginalPoint.y);
    }

    private boolean isOrientationPortrait() {    //判断当前屏幕方向
        // Equal width and height count as landscape.
        if (mScreenWidth < mScreenHeight) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Needed before touches are accepted; handleArChestTouch ignores events while either size is
     * 0.
     */
    public void setScreenSize(int screenWidth, int screenHeight) {
        YMFLog.info(this, "[Beauty] screenWidth: " + screenWidth + " ,screenHeight: " + screenHeight);
        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;
        calculateCoordinate();
    }

    /**
     * Example with the portrait circle above: a pick point of (0.5, -0.5) maps to (810, 480),
     * which is about 406.6 px from (540, 784), beyond 367.2, so the result is outside.
     */
    private boolean isArObjectInside(int curNode, float pointX, float pointY) {
        boolean isInside = false;
        if (curNode <= 0) {
            isInside = false;
        } else {
            // Inverse of the touch mapping: -1 maps to 0 and 1 to the full width or height,
            // truncated to int.
            int coordinateX = (int) (((pointX + 1.0) / 2.0) * mScreenWidth);
            int coordinateY = (int) (((pointY + 1.0) / 2.0) * mScreenHeight);

            double actuallyRadius = Math.sqrt(Math.pow((coordinateX - mOriginalPoint.x), 2) + Math.pow((coordinateY - mOriginalPoint.y), 2));
            if (actuallyRadius <= mRadius) {
                isInside = true;
            } else {
                isInside = false;
            }
        }

        return isInside;
    }


    public void handleArChestTouch(MotionEvent event) {
        if (mScreenWidth == 0 || mScreenHeight == 0) {
            return;
        }

        // mScreenWidth / 2 is integer division before the float divide; e.g. width 1080 and x 810
        // give 810/540 - 1 = 0.5, height 1920 and y 480 give -0.5.
        mPointX = event.getX() / (mScreenWidth / 2) - 1;
        mPointY = event.getY() / (mScreenHeight / 2) - 1;
        mTouchFlag = true;
    }

    public boolean isUseArScanner() {
        return mArScanState != ArScanState.ArScanStateClose;
    }

    public void setListener(IPreProcessListener listener) {
        mListener = listener;
    }

    /**
     * The path is split at its last slash, e.g. /a/b/chest.dat gives file chest.dat and directory
     * /a/b/ with the slash kept; a non-null path without a slash makes substring(0, -1) throw.
     */
    public void set3dArData(String filterPath) {
        YMFLog.info(this, "[Beauty] set3dArData: " + filterPath);
        if (filterPath != null) {
            String fileName = filterPath.substring(filterPath.lastIndexOf("/") + 1);
            String dictionaryPath = filterPath.substring(0, filterPath.lastIndexOf("/")) + "/";

            ElbeDex.set3dArData(mOfContextId, mFilter3dArChest, 1, fileName, dictionaryPath);
        } else {
            // A null path passes flag 0 with empty names to the chest filter.
            ElbeDex.set3dArData(mOfContextId, mFilter3dArChest, 0, "", "");
        }
    }

    /**
     * The three paths are loaded together: creating each effect on first use and updating the
     * existing handle after that, so handles survive reconfiguration.
     */
    public void setScannerAnimation(String searching, String locking, String locked) {
        YMFLog.info(this, "[Beauty]searchingEffectFile: " + searching);
        YMFLog.info(this, "[Beauty]lockingEffectFile: " + locking);
        YMFLog.info(this, "[Beauty]lockedEffectFile: " + locked);

        // If any of the three paths is null, all scanner effects are destroyed and the state
        // closes; the chest filter is left alone.
        if (searching == null || locking == null || locked == null) {
            // 关闭模式
            if (mEffectFilterScanning != 0) {
                ElbeDex.destroyEffect(mOfContextId, mEffectFilterScanning);
                mEffectFilterScanning = 0;
            }
            if (mEffectFilterLocking != 0) {
                ElbeDex.destroyEffect(mOfContextId, mEffectFilterLocking);
                mEffectFilterLocking = 0;
            }
            if (mEffectFilterLocked != 0) {
                ElbeDex.destroyEffect(mOfContextId, mEffectFilterLocked);
                mEffectFilterLocked = 0;
            }

            mArScanState = ArScanState.ArScanStateClose;

        } else {

            // 搜寻状态
            String dictionaryPath = searching.substring(0, searching.lastIndexOf("/"));
            if (mEffectFilterScanning == 0) {
                mEffectFilterScanning = ElbeDex.createEffectFromFile(mOfContextId, searching, dictionaryPath);
            } else {
                ElbeDex.updateEffectFromFile(mOfContextId, mEffectFilterScanning, searching, dictionaryPath);
            }

            // 锁定过程
            dictionaryPath = locking.substring(0, locking.lastIndexOf("/"));
            if (mEffectFilterLocking == 0) {
                mEffectFilterLocking = ElbeDex.createEffectFromFile(mOfContextId, locking, dictionaryPath);
            } else {
                ElbeDex.updateEffectFromFile(mOfContextId, mEffectFilterLocking, locking, dictionaryPath);
            }

            // 锁定状态
            dictionaryPath = locked.substring(0, locked.lastIndexOf("/"));
            if (mEffectFilterLocked == 0) {
                mEffectFilterLocked = ElbeDex.createEffectFromFile(mOfContextId, locked, dictionaryPath);
            } else {
                ElbeDex.updateEffectFromFile(mOfContextId, mEffectFilterLocked, locked, dictionaryPath);
            }

            // Resetting to 0 rather than 2 makes the first out-of-circle frame restart the locking
            // animation.
            mLockingAnimationResult = 0;
            mArScanState = ArScanState.ArScanStateSearching;
        }
    }

    /**
     * Int constants for mArScanState; Close is the only value for which applyEffect draws nothing
     * and isUseArScanner returns false.
     */
    private static class ArScanState {

        private static final int ArScanStateClose = 0;
        private static final int ArScanStateSearching = 1;
        private static final int ArScanStateLocking = 2;
        private static final int ArScanStateLocked = 3;
    }
}
