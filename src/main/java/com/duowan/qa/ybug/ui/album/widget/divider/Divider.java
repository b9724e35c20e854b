package com.duowan.qa.ybug.ui.album.widget.divider;

import android.support.v7.widget.RecyclerView;

/**
 * Item decoration that leaves a gap of a known size around each item.
 */
public abstract class Divider extends RecyclerView.ItemDecoration {

    /** Gap left and right of an item, in px. */
    public abstract int getWidth();

    /** Gap above and below an item, in px. */
    public abstract int getHeight();
}
