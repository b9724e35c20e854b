package com.duowan.cydemex.common;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.duowan.cydemex.common.log.MLog;

/**
 * Grid of the room lists. Lists that are refilled while a layout pass runs can leave the
 * RecyclerView's positions behind the adapter; that pass is dropped (and logged) instead of
 * crashing, and the next one shows the new data.
 */
public class FixedGridLayoutManager extends GridLayoutManager {
    private static final String TAG = "FixedGridLayoutManager";

    public FixedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            MLog.error(TAG, "onLayoutChildren: %s", e.getMessage());
        }
    }
}
