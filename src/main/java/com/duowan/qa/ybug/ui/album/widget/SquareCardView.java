/*
 * Card view kept square by measuring with one spec for both sides: the width spec in portrait, the
 * height spec in landscape. The orientation comes from the Configuration read when the view is
 * constructed. Any other orientation value makes onMeasure throw an AssertionError.
 */
package com.duowan.qa.ybug.ui.album.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class SquareCardView extends CardView {

    /**
     * Taken from the resources at construction and consulted on every measure pass.
     */
    private Configuration mConfig = getResources().getConfiguration();

    public SquareCardView(@NonNull Context context) {
        this(context, null);
    }

    public SquareCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For keeping a square.
        switch (mConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // For example, a parent offering 300px of width in portrait gets a 300x300 card,
                // whatever height it offered.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
                break;
            default:
                // This should not happen.
                // If it happen, there must be some bugs.
                throw new AssertionError("This should not be the case.");
        }
    }
}
