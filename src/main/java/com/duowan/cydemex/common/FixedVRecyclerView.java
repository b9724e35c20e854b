/*
 * A vertical RecyclerView that stops intercepting once a gesture moves further sideways than down.
 * Horizontal children can then scroll. The down position is stored and compared on each move.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class FixedVRecyclerView extends RecyclerView {

    private float startX, startY;
    private int mTouchSlop;

    public FixedVRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public FixedVRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FixedVRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                startX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float endY = event.getY();
                float endX = event.getX();
                // Example with a slop of 16: a move of 20 across and 5 down passes both tests and
                // returns false. A move of 20 across and 25 down goes to RecyclerView.
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);

                // 横向滑动时不拦截，交给子 View 处理
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    // super is skipped for this move, so RecyclerView's own intercept logic does
                    // not see it.
                    return false;
                }

                break;

        }
        return super.onInterceptTouchEvent(event);
    }

    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

}
