/*
 * A LinearLayout that adds no behaviour: the one- and two-argument constructors chain to the
 * three-argument one, with null attributes and a default style attribute of 0.
 */
package com.duowan.cydemex.engagement.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StageView extends LinearLayout {

    public StageView(Context context) {
        this(context, null);
    }

    public StageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
