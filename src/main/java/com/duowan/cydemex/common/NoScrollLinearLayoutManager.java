/*
 * A LinearLayoutManager that reports both scroll directions as unavailable, so a RecyclerView
 * using it does not scroll its items. The constructors pass their arguments straight through.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

/**
 * 控制不能滚动的LinearLayoutManager
 */

public class NoScrollLinearLayoutManager extends LinearLayoutManager{
    public NoScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public NoScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NoScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Both overrides return false, which disables scrolling in both directions.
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
