package com.duowan.yylove.prelogin.helper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gallery row: items scroll in one direction and snap so one item sits in the middle. The item
 * in the middle is the selected one; an ItemTransformer restyles every item by its distance from
 * the middle (fraction 0 in the middle, -1 or 1 one item width away).
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    private RecyclerView mRecyclerView;
    private ItemTransformer mItemTransformer;
    private OnItemSelectedListener mOnItemSelectedListener;
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /** Makes this the layout manager of recyclerView and snaps its items to the middle. */
    public void attach(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        recyclerView.setClipToPadding(false);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                transformItems();
                // selects as the list scrolls, not when it goes idle: a drag that ends where the snap has nothing left
                // to do (the first or last item pulled to the middle) never goes idle
                selectMiddleItem();
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /**
     * Before the first items are laid out, pads the list by half of what one item leaves free on each side: the first
     * item starts in the middle, and every item can be scrolled into the middle (a tapped one is smooth-scrolled there).
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 && state.getItemCount() > 0) {
            View item = recycler.getViewForPosition(0);
            measureChildWithMargins(item, 0, 0);
            int pad = Math.max(0, (int) (middle() - itemSize(item) / 2));
            recycler.recycleView(item);
            if (getOrientation() == HORIZONTAL) {
                mRecyclerView.setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
            } else {
                mRecyclerView.setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
            }
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformItems();
        selectMiddleItem();
    }

    private float middle() {
        return getOrientation() == HORIZONTAL ? getWidth() / 2f : getHeight() / 2f;
    }

    private float itemMiddle(View child) {
        return getOrientation() == HORIZONTAL ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
    }

    private float itemSize(View child) {
        return getOrientation() == HORIZONTAL ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
    }

    private void transformItems() {
        if (mItemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = itemSize(child);
            float fraction = size == 0 ? 0 : (itemMiddle(child) - middle()) / size;
            mItemTransformer.transformItem(this, child, Math.max(-1f, Math.min(1f, fraction)));
        }
    }

    private void selectMiddleItem() {
        View best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(itemMiddle(child) - middle());
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        if (best == null) {
            return;
        }
        int position = getPosition(best);
        if (position != mSelectedPosition) {
            mSelectedPosition = position;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(mRecyclerView, best, position);
            }
        }
    }
}
