/*
 * Image view held square during measurement. It passes the width spec twice in portrait and the
 * height spec twice in landscape, with the orientation taken from the Configuration fetched when
 * the view is constructed. Any other orientation value ends measuring with an AssertionError.
 */
package com.duowan.qa.ybug.ui.album.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {

    /**
     * Fetched from the resources at construction and checked on each onMeasure call.
     */
    private Configuration mConfig = getResources().getConfiguration();

    public SquareImageView(Context context) {
        this(context, null);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For keeping a square.
        switch (mConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // The image fills a square whose side is the width offered, for example 150x150
                // for 150px of width.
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
