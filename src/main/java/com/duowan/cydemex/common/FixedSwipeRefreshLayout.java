/*
 * Lets a child ask this refresh layout to stop intercepting, but only for touches that turn out to
 * be horizontal. requestDisallowInterceptTouchEvent only records the request. On each move,
 * dispatchTouchEvent compares the distance from the down point with the touch slop. Horizontal
 * moves are passed to the proxy listener instead of the layout. Other moves release the request on
 * the real SwipeRefreshLayout. The flag resets on up or cancel.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.duowan.cydemex.common.log.MLog;

public class FixedSwipeRefreshLayout extends SwipeRefreshLayout {
    private final static String TAG = "FixedSwipeRefreshLayout";

    private static final int INVALID_POINTER = -1;

    /**
     * The system touch slop in pixels for this context, read once when the view is created.
     */
    private int mTouchSlop;
    private float mInitialDispatchDownY;
    private float mInitialDispatchDownX;

    private ProxyDispatchTouchEventListener mProxyDispatchTouchEventListener;

    public FixedSwipeRefreshLayout(Context context) {
        super(context);
        initFixedSwipeRefreshLayout(context);
    }

    public FixedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFixedSwipeRefreshLayout(context);
    }

    /**
     * Set by child requests and cleared on up or cancel. While it is false, move events go
     * straight to SwipeRefreshLayout.
     */
    private boolean hasRequestDisallowIntercept = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDispatchDownX = event.getX();
                mInitialDispatchDownY = event.getY();
                MLog.debug(TAG, "ACTION_DOWN  ;mInitialDispatchDownX " + mInitialDispatchDownX + ";mInitialDispatchDownY " + mInitialDispatchDownY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hasRequestDisallowIntercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (hasRequestDisallowIntercept) {
                    float x = event.getX();
                    float y = event.getY();
                    // A coordinate of -1 is treated as unusable, and the request is released
                    // instead of comparing distances.
                    if (mInitialDispatchDownX == -1 || x == -1 || mInitialDispatchDownY == -1 || y == -1) {
                        MLog.debug(TAG, "ACTION_MOVE requestDisallowInterceptTouchEvent false ");
                        super.requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                    final float xDiff = Math.abs(x - mInitialDispatchDownX);
                    final float yDiff = Math.abs(y - mInitialDispatchDownY);
                    MLog.debug(TAG, "ACTION_MOVE xDiff " + xDiff + ";yDiff " + yDiff + ";requestDisallowInterceptTouchEvent " + (xDiff > mTouchSlop && xDiff * 0.7f > yDiff));
                    // Example with a slop of 16: a down at (100,200) and a move to (130,210) give
                    // xDiff 30 and yDiff 10. Since 30 > 16 and 21 > 10, the move counts as
                    // horizontal. A move to (120,230) gives 14 < 30, so the request is released
                    // instead.
                    if (xDiff > mTouchSlop && xDiff * 0.7f > yDiff) {
                        super.requestDisallowInterceptTouchEvent(true);
                        if (mProxyDispatchTouchEventListener != null) {
                            mProxyDispatchTouchEventListener.dispatchTouchEvent(event);
                        }
                        // For a horizontal move, the event is not passed to super, so neither this
                        // layout nor its children receive it. Only the proxy listener does.
                        return false;
                    }
                    super.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void initFixedSwipeRefreshLayout(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
    }

    /**
     * This does not call super, so a request from a child has no effect until a later move passes
     * the horizontal test.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.hasRequestDisallowIntercept = disallowIntercept;
    }

    public void setProxyDispatchTouchEventListener(ProxyDispatchTouchEventListener listener) {
        this.mProxyDispatchTouchEventListener = listener;
    }

    public interface ProxyDispatchTouchEventListener {
        void dispatchTouchEvent(MotionEvent event);
    }

}
