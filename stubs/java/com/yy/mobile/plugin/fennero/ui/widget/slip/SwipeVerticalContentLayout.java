// Stand-in for the live host's vertical swipe layout (com.yy.mobile.plugin.fennero.ui.widget.slip), a host widget
// that no registry serves: the room content a vertical swipe moves between rooms; swiping between rooms is not rebuilt.
package com.yy.mobile.plugin.fennero.ui.widget.slip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeVerticalContentLayout extends FrameLayout {
    public SwipeVerticalContentLayout(Context context) {
        super(context);
    }

    public SwipeVerticalContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
