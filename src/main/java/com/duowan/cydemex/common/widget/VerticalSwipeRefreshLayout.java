/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it has moved sideways far beyond the
 * system touch slop. Horizontal drags then reach child views instead of being taken as a pull to
 * refresh.
 */
package com.duowan.cydemex.common.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int mTouchSlop;
    private float mPrevX;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final float eventX = event.getX();
                float xDiff = Math.abs(eventX - mPrevX);
                // Only horizontal travel from the down point is measured, against the slop plus 60
                // pixels. With a slop of 16, a move of 77 returns false and leaves the event to
                // the children, while 76 still goes to the normal refresh logic.
                if (xDiff > mTouchSlop + 60) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }
}
