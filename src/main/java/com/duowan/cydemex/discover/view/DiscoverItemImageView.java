/*
 * An ImageView whose height is always three quarters of its measured width, whatever height its
 * parent allows.
 */
package com.duowan.cydemex.discover.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

class DiscoverItemImageView extends ImageView {

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the width that super.onMeasure chose. Integer division rounds down: a width of 301
        // gives 903 / 4 = 225.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 3 / 4);
    }

    DiscoverItemImageView(Context context) {
        super(context);
    }

    DiscoverItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    DiscoverItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
