/*
 * Rebuilds child views from a ViewAdapter and arranges them two per row. Setting an adapter or
 * calling notifyDataSetChange grows or trims the children to the adapter's count, rebinds each
 * child by index and then requests layout. onMeasure gives every child half the width and sizes
 * the container as the first child's height times the row count. onLayout places children left to
 * right, top to bottom, using the same cell sizes.
 */
package com.duowan.cydemex.widget.doublelayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Lays its children out in a two-column grid of equally sized cells.
 */
public class DoubleLayout extends FrameLayout {
    private ViewAdapter mViewAdapter;

    public void setViewAdapter(ViewAdapter adapter) {
        mViewAdapter = adapter;
        notifyDataSetChange();
    }

    /**
     * Does nothing until an adapter is set. Existing children are kept, and only the difference is
     * created or removed.
     */
    public void notifyDataSetChange() {
        if (null == mViewAdapter) {
            return;
        }

        int oldChildCount = getChildCount();
        int newChildCount = mViewAdapter.getItemCount();

        if (oldChildCount < newChildCount) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = oldChildCount; i < newChildCount; i++) {
                addView(mViewAdapter.onCreateView(inflater));
            }
        } else if (oldChildCount > newChildCount) {
            // Removes from the end backwards so that lower indices stay valid. For example, 5
            // children and 3 items removes index 4, then index 3.
            for (int i = oldChildCount - 1; i >= newChildCount; i--) {
                removeViewAt(i);
            }
        }

        // Reused children are rebound too, not only newly created ones.
        for (int i = 0; i < getChildCount(); i++) {
            mViewAdapter.onBindView(i, getChildAt(i));
        }

        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();

        if (getChildCount() != 0) {
            for (int i = 0; i < count; i++) {
                // Each child gets exactly half the width and an unconstrained height.
                getChildAt(i).measure(
                        MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / 2, MeasureSpec.EXACTLY),
                        MeasureSpec.UNSPECIFIED);
            }

            // Only the first child's height is used. For example, 5 children at 100px give
            // ceil(2.5) = 3 rows, so 300px; the 2f divisor avoids integer truncation.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                    getChildAt(0).getMeasuredHeight()
                            * (int) Math.ceil(getChildCount() / 2f));
        } else {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
        }
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int cellWidth = getMeasuredWidth() / 2;
        // Every cell uses the first child's height, whatever the other children measured.
        int cellHeight = getChildAt(0).getMeasuredHeight();

        int top = 0;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            // Even indices go in the left column and odd ones in the right, so index 3 sits at
            // left = cellWidth, top = cellHeight.
            int left = (i % 2) * cellWidth;
            top = (i / 2) * cellHeight;


            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
    public DoubleLayout(@NonNull Context context) {
        super(context);
    }

    public DoubleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * onCreateView gets no position, so any created view must suit any index.
     */
    public interface ViewAdapter {
        int getItemCount();
        View onCreateView(LayoutInflater inflater);
        void onBindView(int position, View view);
    }
}
