/*
 * Relative layout measured as a square. In portrait both dimensions use the width spec, and in
 * landscape both use the height spec. The orientation is read from the Configuration obtained when
 * the view is constructed, and an orientation outside these two throws an AssertionError.
 */
package com.duowan.qa.ybug.ui.album.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    /**
     * Obtained from the resources while the view is built; every onMeasure switches on its
     * orientation.
     */
    private Configuration mConfig = getResources().getConfiguration();

    public SquareRelativeLayout(@NonNull Context context) {
        this(context, null);
    }

    public SquareRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For keeping a square.
        switch (mConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // Children are laid out inside that square, for example 250x250 when 250px of
                // height is offered in landscape.
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
                break;
            default:
                // This should not happen.
                // If it happen, there must be some bugs.
                throw new AssertionError("This should not be the case.");
        }
    }
}
