// Stand-in for the live host's NestedDelegateFrameLayout (com.duowan.mobile.basemedia.ui.widget), a host widget that
// no registry serves: a frame that holds the view its nested scrolling is handed to (its delegate).
package com.duowan.mobile.basemedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NestedDelegateFrameLayout extends FrameLayout {
    private View delegate;

    public NestedDelegateFrameLayout(Context context) {
        super(context);
    }

    public NestedDelegateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getDelegate() {
        return delegate;
    }

    public void setDelegate(View delegate) {
        this.delegate = delegate;
    }
}
