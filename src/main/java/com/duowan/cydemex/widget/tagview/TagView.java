/*
 * Lays tags out as rows of chips: add appends a tag and a text chip for it, onMeasure wraps the
 * chips into lines, hides the chips on lines past mMaxLine and sums the height, and onLayout
 * places the still-visible chips with the same wrapping. mTags and the child views share one
 * order, so a chip's index is its tag's index.
 */
package com.duowan.cydemex.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out as chips from left to right, wrapping to new lines; lines past the maximum are
 * not shown. A tap on a chip is reported with the tag and its position.
 */
public class TagView extends ViewGroup {

    private final List<Tag> mTags = new ArrayList<>();
    private int mMaxLine = Integer.MAX_VALUE;
    private OnTagClickListener mClickListener;
    private final int mGap;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gap between chips and between lines, and the base of each chip's padding: 8 dp in
        // pixels, e.g. 16 px at density 2.
        mGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setMaxLine(int maxLine) {
        mMaxLine = maxLine;
        requestLayout();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mClickListener = listener;
    }

    public void add(Tag tag) {
        // Captured for the click listener; clearAllTags empties the tags and the chips together,
        // so positions restart from 0 after it.
        final int position = mTags.size();
        mTags.add(tag);
        final TextView chip = new TextView(getContext());
        chip.setText(tag.text);
        chip.setPadding(mGap, mGap / 2, mGap, mGap / 2);
        chip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onTagClick(mTags.get(position), position);
                }
            }
        });
        addView(chip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void clearAllTags() {
        mTags.clear();
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, lines = 0, lineHeight = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (lines == 0 || (bounded && x + child.getMeasuredWidth() > width)) {
                lines++;
                // Adds the finished line's height, plus a gap above each new line up to mMaxLine;
                // lines past it add no gap.
                height += lineHeight + (lines > 1 && lines <= mMaxLine ? mGap : 0);
                x = 0;
                lineHeight = 0;
            }
            boolean shown = lines <= mMaxLine;
            // Chips on lines past mMaxLine become GONE and add neither width nor height, so
            // onLayout skips them.
            child.setVisibility(shown ? VISIBLE : GONE);
            if (shown) {
                x += child.getMeasuredWidth() + mGap;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
        }
        height += lineHeight;
        // With an unspecified width, the width is the sum of the shown chips' widths, each with
        // its trailing gap.
        setMeasuredDimension(bounded ? width : x, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Same wrap rule as onMeasure, against the laid-out width; x > 0 keeps the first chip
            // of a line from opening another line.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight + mGap;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + mGap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
