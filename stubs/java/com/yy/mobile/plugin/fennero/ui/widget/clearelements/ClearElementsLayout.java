// Stand-in for the live host's clear-screen layout (com.yy.mobile.plugin.fennero.ui.widget.clearelements), a host
// widget that no registry serves: clear mode hides the children of the content view it is given, except the excluded
// views, and a second call shows them again. The swipe gesture that also clears is not rebuilt.
package com.yy.mobile.plugin.fennero.ui.widget.clearelements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yy.mobile.plugin.fennero.ui.widget.slip.SwipeVerticalContentLayout;

import java.util.ArrayList;
import java.util.List;

public class ClearElementsLayout extends FrameLayout {
    private View content;
    private SwipeVerticalContentLayout swipeLayout;
    private boolean swipeEnabled;
    private boolean cleared;
    private final List<View> excludeViews = new ArrayList<>();

    public ClearElementsLayout(Context context) {
        super(context);
    }

    public ClearElementsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(View content) {
        this.content = content;
    }

    public void setSwipeLayout(SwipeVerticalContentLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled && swipeLayout != null;
    }

    public void setExcludeViews(List<View> views) {
        excludeViews.clear();
        excludeViews.addAll(views);
    }

    public boolean isClearMode() {
        return cleared;
    }

    /** Hides the content's children (all but the excluded ones), or shows them again when already cleared. */
    public void setClearMode() {
        cleared = !cleared;
        if (!(content instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) content;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!excludeViews.contains(child)) {
                child.setVisibility(cleared ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }
}
