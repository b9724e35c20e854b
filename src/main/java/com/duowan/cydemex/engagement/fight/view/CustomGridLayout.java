/*
 * setGridAdapter builds the children once from the adapter; onMeasure and onLayout then split the
 * inner width into three equal square cells and place child i at column i % 3, row i / 3. The
 * click listener is read at tap time, so it may be set before or after the adapter.
 */
package com.duowan.cydemex.engagement.fight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A square grid (three columns) that takes its cells from a GridAdatper, lays them out row by row
 * in equal squares and reports a tap on a cell with its index.
 */
public class CustomGridLayout extends ViewGroup {
    private static final int COLUMNS = 3;

    public interface GridAdatper {
        View getView(int index);

        int getCount();
    }

    /** The name the room plugin's turntable gives the same adapter. */
    public interface GridAdapter extends GridAdatper {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int index);
    }

    private OnItemClickListener mOnItemClickListener;

    public CustomGridLayout(Context context) {
        super(context);
    }

    public CustomGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter is not kept: its views are taken once, and a change to its data shows only after
     * this is called again.
     */
    public void setGridAdapter(GridAdatper adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each listener keeps its own copy of the position, so a tap reports that cell's
            // index.
            final int index = i;
            View child = adapter.getView(i);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, index);
                    }
                }
            });
            addView(child);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: width 1000 with 20 padding on each side gives 960 / 3 = 320 per cell;
        // a remainder is left blank on the right.
        int cell = (width - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Rounds up, so 7 children need (7 + 2) / 3 = 3 rows, and 0 children leave only the
        // padding as height.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, rows * cell + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputed from the bounds actually given, with the same formula as onMeasure.
        int cell = (r - l - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            // For i = 4: column 1, row 1, so the cell starts one cell width right of and one cell
            // below the padding corner.
            int left = getPaddingLeft() + (i % COLUMNS) * cell;
            int top = getPaddingTop() + (i / COLUMNS) * cell;
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
