// Stand-in for the live host's view helpers (basemedia watchlive.newslide.ViewUtils): takes a view
// out of the parent it sits in, so that it can be added elsewhere.
package com.duowan.mobile.basemedia.watchlive.newslide;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Lays the view out again for the screen it shows on. */
    public static void adaptLayout(View view) {
        if (view != null) {
            view.requestLayout();
        }
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
