/*
 * Routes touches over the fl_camera_preview child to the inherited ViewDragHelper so that child
 * can be dragged. A press that stays within the touch slop is turned into a preview click callback
 * instead. mCameraPreview is found in onFinishInflate, so the layout depends on being inflated
 * with that child. An optional listener can veto interception, and onTouchEvent keeps consuming a
 * gesture only while StartLiveModule reports a stream being published.
 */
package com.duowan.cydemex.engagement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.CameraPreviewClickCallback;
import com.duowan.cydemex.live.StartLiveModule;

public class StartLiveDragableLayout extends DragableLayout {
    private static final String TAG = "StartLiveDragableLayout";

    private View mCameraPreview;

    private OnInterceptTouchEventListener mOnInterceptTouchEventListener;

    private CameraPreviewClickCallback mCameraPreviewClickCallback;

    /**
     * Second condition for interception. Its result is ANDed with the hit test, so it can block
     * interception over the preview but cannot cause it anywhere else.
     */
    public interface OnInterceptTouchEventListener {

        boolean onInterceptTouchEvent(MotionEvent ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mCameraPreview = findViewById(R.id.fl_camera_preview);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MLog.info(TAG, "StartLiveDragableLayout onInterceptTouchEvent");

        // On ACTION_CANCEL the drag helper is cancelled so a half-finished drag does not carry
        // into the next gesture.
        if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mViewDragHelper.cancel();
        }

        boolean result = isTouchEventOnMyView(ev, mCameraPreview);
        if (mOnInterceptTouchEventListener != null) {
            result = result && mOnInterceptTouchEventListener.onInterceptTouchEvent(ev);
        }

        MLog.info(TAG, "StartLiveDragableLayout : shouldInterceptTouchEvent=" + result);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Records the press point that the click test on ACTION_UP measures against.
            case MotionEvent.ACTION_DOWN: {
                mEventX = ev.getX();
                mEventY = ev.getY();
            }
            break;

            case MotionEvent.ACTION_UP: {
                // A release less than mTouchSlop from the press on both axes counts as a click.
                // With a slop of 8, a press at (100, 100) and release at (105, 96) moves 5 and 4,
                // so the callback fires. Returning false here also skips processTouchEvent for
                // that ACTION_UP.
                if (Math.abs(mEventX - ev.getX()) < mTouchSlop && Math.abs(mEventY - ev.getY()) < mTouchSlop) {
                    MLog.info(TAG, "StartLiveDragableLayout : no move ACTION_UP");
                    if (mCameraPreviewClickCallback != null) {
                        mCameraPreviewClickCallback.onCameraPreviewClick();
                    }
                    return false;
                }
            }
            break;
        }

        mViewDragHelper.processTouchEvent(ev);

        // Returning true keeps the rest of the gesture coming to this view. That holds only while
        // the touch is on the preview and a stream is being published.
        boolean result = isTouchEventOnMyView(ev, mCameraPreview) && StartLiveModule.instance().isPublishingStream();
        MLog.info(TAG, "result=" + result + " : onTouchEvent=" + ev);
        return result;
    }

    public StartLiveDragableLayout(Context context) {
        super(context);
    }

    public StartLiveDragableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StartLiveDragableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCameraPreviewClickCallback(CameraPreviewClickCallback cameraPreviewClickCallback) {
        mCameraPreviewClickCallback = cameraPreviewClickCallback;
    }

    public void setOnInterceptTouchEventListener(OnInterceptTouchEventListener onInterceptTouchEventListener) {
        this.mOnInterceptTouchEventListener = onInterceptTouchEventListener;
    }
}
