package com.duowan.cydemex.engagement.view.floatingMenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu of buttons laid out on an arc around a view. It opens in the content view of the
 * activity of the view it is toggled on, and tells its listener when it opens and closes.
 */
public class FloatingActionMenu {

    public interface MenuStateChangeListener {
        void onMenuOpened(FloatingActionMenu menu);

        void onMenuClosed(FloatingActionMenu menu);
    }

    private final int mRadius;
    private final List<View> mSubActionViews;
    private MenuStateChangeListener mStateChangeListener;
    private ViewGroup mContainer;

    FloatingActionMenu(int radius, List<View> subActionViews) {
        mRadius = radius;
        mSubActionViews = subActionViews;
    }

    public void setStateChangeListener(MenuStateChangeListener listener) {
        mStateChangeListener = listener;
    }

    public boolean isOpen() {
        return mContainer != null;
    }

    /**
     * Closes the menu when it is open; else opens it around anchor: the buttons go from startAngle
     * to endAngle (degrees, 0 pointing right), each on the matching background bitmap; the
     * activity's action bar, actionBarHigh pixels high, lies above the container. firstIconId,
     * when not 0, becomes the id of the first button.
     */
    public void toggle(View anchor, int startAngle, int endAngle, int actionBarHigh, Bitmap[] backgrounds, int firstIconId) {
        if (isOpen()) {
            close();
            return;
        }
        Context context = anchor.getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        mContainer = ((Activity) context).findViewById(android.R.id.content);
        if (mContainer == null) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        float centerX = location[0] + anchor.getWidth() / 2f;
        float centerY = location[1] - actionBarHigh + anchor.getHeight() / 2f;
        int count = mSubActionViews.size();
        for (int i = 0; i < count; i++) {
            View view = mSubActionViews.get(i);
            double angle = Math.toRadians(count > 1 ? startAngle + (endAngle - startAngle) * i / (double) (count - 1) : startAngle);
            ViewGroup.LayoutParams source = view.getLayoutParams();
            int width = source != null ? source.width : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = source != null ? source.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.leftMargin = (int) (centerX + mRadius * Math.cos(angle) - Math.max(width, 0) / 2f);
            params.topMargin = (int) (centerY + mRadius * Math.sin(angle) - Math.max(height, 0) / 2f);
            if (backgrounds != null && i < backgrounds.length && backgrounds[i] != null) {
                view.setBackground(new BitmapDrawable(context.getResources(), backgrounds[i]));
            }
            if (i == 0 && firstIconId != 0) {
                view.setId(firstIconId);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mContainer.addView(view, params);
        }
        if (mStateChangeListener != null) {
            mStateChangeListener.onMenuOpened(this);
        }
    }

    public void close() {
        if (mContainer == null) {
            return;
        }
        for (View view : mSubActionViews) {
            mContainer.removeView(view);
        }
        // the listener takes its own views (the shade) out of the container, so it is told before the container is let go
        if (mStateChangeListener != null) {
            mStateChangeListener.onMenuClosed(this);
        }
        mContainer = null;
    }

    /** Adds a view (such as a shade) to the container the open menu is in, at index. */
    public void addViewToCurrentContainer(View view, int index) {
        if (mContainer != null) {
            mContainer.addView(view, Math.min(index, mContainer.getChildCount()),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void removeViewFromCurrentContainer(View view) {
        if (mContainer != null) {
            mContainer.removeView(view);
        }
    }

    public static class Builder {
        private int mRadius;
        private final List<View> mSubActionViews = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder setRadius(int radius) {
            mRadius = radius;
            return this;
        }

        /** The arc is given to toggle; these are kept for the callers that set it here. */
        public Builder setStartAngle(int startAngle) {
            return this;
        }

        public Builder setEndAngle(int endAngle) {
            return this;
        }

        /** The menu opens around the view it is toggled on. */
        public Builder attachTo(View view) {
            return this;
        }

        public Builder addSubActionView(View view) {
            mSubActionViews.add(view);
            return this;
        }

        public FloatingActionMenu build() {
            return new FloatingActionMenu(mRadius, mSubActionViews);
        }
    }
}
