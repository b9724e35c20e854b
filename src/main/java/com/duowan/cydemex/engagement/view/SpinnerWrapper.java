/*
 * A FrameLayout with no behaviour of its own; the one-argument constructor passes a null attribute
 * set to the two-argument one.
 */
package com.duowan.cydemex.engagement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SpinnerWrapper extends FrameLayout {

    public SpinnerWrapper(Context context) {
        this(context, null);
    }

    public SpinnerWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
