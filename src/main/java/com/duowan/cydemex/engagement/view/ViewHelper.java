package com.duowan.cydemex.engagement.view;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts effect views over the screen of an anchor view (a seat): in the content container of the
 * anchor's window, placed by the anchor's position in that container.
 */
public class ViewHelper {

    private final View mAnchor;

    public ViewHelper(View anchor) {
        mAnchor = anchor;
    }

    private FrameLayout getContainer() {
        View content = mAnchor.getRootView().findViewById(android.R.id.content);
        return content instanceof FrameLayout ? (FrameLayout) content : null;
    }

    public void addViewToCurrentContainer(View view, FrameLayout.LayoutParams params) {
        addViewToCurrentContainer(view, -1, params);
    }

    /** Adds the view at index (-1: on top); null params fill the container. */
    public void addViewToCurrentContainer(View view, int index, FrameLayout.LayoutParams params) {
        FrameLayout container = getContainer();
        if (container == null || view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        container.addView(view, index, params);
    }

    public void removeViewFromCurrentContainer(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public Point getScreenSize() {
        DisplayMetrics metrics = mAnchor.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The anchor's top-left corner in the container. When the container starts at the window's top
     * (an action bar laid over it), the action bar's height is taken off as well.
     */
    public Point getAttachViewCoordinates(int actionBarHeight) {
        int[] anchor = new int[2];
        mAnchor.getLocationInWindow(anchor);
        int[] container = new int[2];
        FrameLayout frame = getContainer();
        if (frame != null) {
            frame.getLocationInWindow(container);
        }
        int top = container[1] > 0 ? container[1] : actionBarHeight;
        return new Point(anchor[0] - container[0], anchor[1] - top);
    }
}
