package com.duowan.cydemex.vl;

import android.content.res.Resources;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class VLUtils {

    public static boolean threadInMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Density-independent pixels to pixels on this device, rounded to the nearest pixel. */
    public static int dip2px(float dip) {
        return Math.round(dip * Resources.getSystem().getDisplayMetrics().density);
    }

    public static ViewGroup.LayoutParams paramsGroup(int width, int height) {
        return new ViewGroup.LayoutParams(width, height);
    }

    /** Frame layout parameters placing the view at (left, top) from the frame's top-left corner. */
    public static FrameLayout.LayoutParams paramsFrame(int width, int height, int left, int top) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        return params;
    }

    /** Fills the parent except for the given height kept free at its bottom. */
    public static RelativeLayout.LayoutParams paramsRelative(int bottomMargin) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.bottomMargin = bottomMargin;
        return params;
    }
}
