/*
 * Frame layout forced square. In portrait the width spec is passed as both width and height; in
 * landscape the height spec serves for both. The orientation is read from the Configuration taken
 * at construction, and an undefined orientation throws an AssertionError while measuring.
 */
package com.duowan.qa.ybug.ui.album.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    /**
     * Read once when the view is built; onMeasure reads its orientation field each time.
     */
    private Configuration mConfig = getResources().getConfiguration();

    public SquareFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
                // In landscape a 200px-tall slot gives a 200x200 layout, so the height decides the
                // side.
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
                break;
            default:
                // This should not happen.
                // If it happen, there must be some bugs.
                throw new AssertionError("This should not be the case.");
        }
    }
}
