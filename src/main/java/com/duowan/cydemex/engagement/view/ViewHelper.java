package com.duowan.cydemex.engagement.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Places animation views over the activity's content, at the position of the view it is attached
 * to (ExplosionLights draws its hearts, arrow and cards this way).
 */
public class ViewHelper {
    private final View mAttachView;

    public ViewHelper(View attachView) {
        mAttachView = attachView;
    }

    /** The activity's content frame; the attach view's context must be an Activity. */
    public ViewGroup getActivityContentView() {
        try {
            return ((Activity) mAttachView.getContext()).getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (ClassCastException e) {
            throw new ClassCastException("ViewHelper needs a view with an Activity context.");
        }
    }

    /** Adds view over the content, on top; null params fill the content. */
    public void addViewToCurrentContainer(View view, FrameLayout.LayoutParams layoutParams) {
        addViewToCurrentContainer(view, -1, layoutParams);
    }

    public void addViewToCurrentContainer(View view, int index, FrameLayout.LayoutParams layoutParams) {
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ViewGroup content = getActivityContentView();
        content.addView(view, index < 0 ? -1 : Math.min(index, content.getChildCount()), layoutParams);
    }

    public void removeViewFromCurrentContainer(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public Point getScreenSize() {
        Point size = new Point();
        WindowManager wm = (WindowManager) mAttachView.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(size);
        return size;
    }

    /** The attach view's top-left in content coordinates: below the status bar and the action bar of the given height. */
    public Point getAttachViewCoordinates(int actionBarHigh) {
        int[] location = new int[2];
        mAttachView.getLocationOnScreen(location);
        Rect rect = new Rect();
        mAttachView.getWindowVisibleDisplayFrame(rect);
        return new Point(location[0], location[1] - rect.top - actionBarHigh);
    }
}
