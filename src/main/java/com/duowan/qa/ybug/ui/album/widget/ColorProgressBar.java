/*
 * Progress bar that adds one thing to the framework bar: tinting its indeterminate spinner
 * drawable with a single color through an SRC_IN color filter. The three constructors pass
 * straight to ProgressBar.
 */
package com.duowan.qa.ybug.ui.album.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ColorProgressBar extends ProgressBar {
    public ColorProgressBar(Context context) {
        super(context);
    }

    public ColorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColorFilter(@ColorInt int color) {
        // mutate() gives this bar its own drawable state, so the filter does not tint other views
        // built from the same drawable resource; the filtered copy is then set back on the bar.
        Drawable drawable = getIndeterminateDrawable().mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        setIndeterminateDrawable(drawable);
    }
}
