/*
 * Lays out up to seven adapter-supplied views in two centred rows: four equal columns on the first
 * row and up to three on the second, each shifted half a column to the right. Child views are
 * cached by index in views and passed back to the adapter for reuse, and each new view gets this
 * group as its click listener. Clicks are reported by the view's cached index. setAdapter must
 * come before the view is attached, since attach and detach register and unregister a data
 * observer on the adapter, and a data change rebuilds all children.
 */
package com.duowan.cydemex.engagement.plugin;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.duowan.lovebase.utils.DimensionUtil;

import java.util.ArrayList;

public class ToolViewGroup extends ViewGroup implements View.OnClickListener {

    /**
     * In dp, converted to pixels in init and applied to the left, top and right sides.
     */
    public static final int PADDING = 10;

    /**
     * In dp, converted once in init into spacing.
     */
    static final int SPACING = 4;
    static final int NORMAL_COUNT = 4;
    static final int SPECIAL_COUNT = 7;

    Adapter adapter;

    /**
     * Cache of child views by adapter position; it grows only when a position has no view yet.
     */
    ArrayList<View> views = new ArrayList<View>(7);

    int spacing;
    int childWidth;
    int childHeight;
    int paddingLeft;

    public ToolViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ToolViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToolViewGroup(Context context) {
        super(context);
        init();
    }

    AdapterDataSetObserver mDataSetObserver;

    private void init() {
        mDataSetObserver = new AdapterDataSetObserver();
        spacing = DimensionUtil.dipToPx(getContext(), SPACING);
        int padding = DimensionUtil.dipToPx(getContext(), PADDING);
        // Bottom padding is zero, so only the top and the sides are inset.
        setPadding(padding, padding, padding, 0);
    }

    /**
     * With a 1000 px width, 20 px side padding and 8 px spacing, childWidth = (1000 - 40 - 24) / 4
     * = 234 and paddingLeft = (1000 - 24 - 936) / 2 = 20. Height is split into two rows with one
     * spacing gap between them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        childWidth = (widthSize - getPaddingLeft() - getPaddingRight()
                - spacing * (NORMAL_COUNT - 1)) / NORMAL_COUNT;
        childHeight = (heightSize - getPaddingBottom() - getPaddingTop() - spacing) / 2;
        // Centres the four columns using the side padding plus half of any remainder lost in the
        // integer division of childWidth.
        paddingLeft = (widthSize - (spacing * (NORMAL_COUNT - 1)) - childWidth * NORMAL_COUNT) / 2;

        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth,
                MeasureSpec.EXACTLY);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight,
                MeasureSpec.AT_MOST);
        int count = getChildCount();
        // Children get an exact width and a height of at most the row height. childHeight then
        // ends up as the last child's measured height, which onLayout uses for every child.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, childWidthMeasureSpec, childHeightMeasureSpec);
            childHeight = child.getMeasuredHeight();
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Throws if no adapter has been set, so setAdapter must be called first.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        adapter.registerDataSetObserver(mDataSetObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        adapter.unregisterDataSetObserver(mDataSetObserver);

    }

    /**
     * Only children 0 to 6 are placed; any child at index 7 or later is measured but never laid
     * out.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount <= 0)
            return;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (index < NORMAL_COUNT) {
                int childLeft = paddingLeft + (childWidth + spacing) * index;
                int childTop = getPaddingTop();
                child.layout(childLeft, childTop, childLeft + childWidth,
                        childTop + childHeight);
            } else if (index < SPECIAL_COUNT) {
                // The second row starts half a column in; for example, index 4 gives 20 + 242 ×
                // 0.5 = 141 with the sizes above. That row sits three spacings below the first.
                int childLeft = (int) (paddingLeft + (childWidth + spacing)
                        * (index - NORMAL_COUNT + 0.5f));
                int childTop = getPaddingTop() + childHeight + spacing * 3;
                child.layout(childLeft, childTop, childLeft + childWidth,
                        childTop + childHeight);
            }
        }
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        refreshLayout();
    }

    /**
     * Removes all children and asks the adapter for each position again, passing the cached view
     * for reuse, so the cache and the child order follow adapter positions.
     */
    private void refreshLayout() {
        removeAllViews();
        int childCount = adapter.getCount();
        for (int i = 0; i < childCount; i++) {
            View cacheView = getCacheView(i);
            View childView = adapter.getView(i, cacheView, this);
            // Only a position with no cached view stores the returned view and attaches the click
            // listener; a cached position keeps its original entry.
            if (getCacheView(i) == null) {
                views.add(childView);
                childView.setOnClickListener(this);
            }
            addView(childView);
        }
    }

    private View getCacheView(int i) {
        if (views.size() > i)
            return views.get(i);
        return null;
    }

    /**
     * Finds the clicked view by identity in the cache and reports its index, with a null
     * AdapterView and an id of 0.
     */
    @Override
    public void onClick(View v) {
        for (int index = 0; index < views.size(); index++) {
            if (v == views.get(index)) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(null, v, index, 0);
                break;
            }
        }
    }

    private AdapterView.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class AdapterDataSetObserver extends DataSetObserver {
        /**
         * Any data change rebuilds all children; invalidation is ignored.
         */
        @Override
        public void onChanged() {
            refreshLayout();
        }

        @Override
        public void onInvalidated() {
        }
    }
}
