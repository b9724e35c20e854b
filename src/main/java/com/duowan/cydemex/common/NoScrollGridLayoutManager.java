/*
 * A GridLayoutManager that reports both scroll directions as unavailable, so a RecyclerView using
 * it does not scroll its items. The constructors only pass their arguments to GridLayoutManager.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

/**
 * 控制不能滚动的GridLayoutManager
 */

public class NoScrollGridLayoutManager extends GridLayoutManager{
    public NoScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NoScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public NoScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false from both methods stops RecyclerView from acting on scroll gestures in
     * either direction.
     */
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
