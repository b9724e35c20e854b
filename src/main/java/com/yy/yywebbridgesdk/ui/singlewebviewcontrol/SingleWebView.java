/*
 * Builds a web view, sizes it from dip values and adds it to a given RelativeLayout, then later
 * detaches and destroys it. A negative size means match the parent, and a negative margin keeps
 * the layout default. Removal is only possible after construction, and once the view is gone a
 * later removal does nothing.
 */
package com.yy.yywebbridgesdk.ui.singlewebviewcontrol;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yy.yywebbridgesdk.ui.purewebview.WebViewBuilder;
import com.yy.yywebbridgesdk.ui.purewebview.YYActWebView;
import com.duowan.lovebase.utils.DimensionUtil;

public class SingleWebView {


    public static final int WEB_DEFAULT_WIDTH = 250;
    public static final int WEB_DEFAULT_HEIGHT = 300;

    RelativeLayout viewRoot;

    YYActWebView pureWebView;


    private Context context;

    /**
     * Passes -1 for every size and margin, so the view fills the root with default margins.
     */
    public SingleWebView(Context context, RelativeLayout viewRoot, String url) {
        this(context, viewRoot,
                url,
                -1, -1, -1, -1, -1, -1);
    }

    public SingleWebView(Context context, RelativeLayout viewRoot, String url, int width, int height) {
        this(context, viewRoot,
                url,
                width, height, -1, -1, -1, -1);
    }

    public SingleWebView(Context context, RelativeLayout viewRoot, String url, int width, int height,
                         int leftMargin, int topMargin,
                         int rightMargin, int bottomMargin) {


        this.context = context;
        this.viewRoot = viewRoot;

        initWebView(context, url, width, height, leftMargin, topMargin, rightMargin, bottomMargin);

    }

    private void initWebView(Context context, String url, int width, int height,
                             int leftMargin, int topMargin,
                             int rightMargin, int bottomMargin) {
        pureWebView = WebViewBuilder.buildDefaultYYWebView(context, url, null, null, null);
        // Sizes are in dip. A value of 0 is kept and gives a zero-pixel side, while any negative
        // value becomes MATCH_PARENT; for example, width 250 becomes 250 dip in pixels and width
        // -1 fills the root.
        if (width >= 0) {
            width = DimensionUtil.dipToPx(context, width);
        } else {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (height >= 0) {
            height = DimensionUtil.dipToPx(context, height);
        } else {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);

        // A negative margin keeps the value the fresh LayoutParams already holds; any other margin
        // is converted from dip to pixels.
        layoutParams.leftMargin = leftMargin < 0 ? layoutParams.leftMargin : DimensionUtil.dipToPx(context, leftMargin);
        layoutParams.topMargin = topMargin < 0 ? layoutParams.topMargin : DimensionUtil.dipToPx(context, topMargin);
        layoutParams.rightMargin = rightMargin < 0 ? layoutParams.rightMargin : DimensionUtil.dipToPx(context, rightMargin);
        layoutParams.bottomMargin = bottomMargin < 0 ? layoutParams.bottomMargin : DimensionUtil.dipToPx(context, bottomMargin);

        pureWebView.setLayoutParams(layoutParams);
        viewRoot.addView(pureWebView, layoutParams);


    }


    /**
     * Clearing pureWebView at the end makes the null check stop a second call from touching a
     * destroyed view.
     */
    public void remove() {
        if (pureWebView != null && viewRoot != null) {
            viewRoot.removeView(pureWebView);
            // The view is detached from the root first, then its children are cleared and it is
            // destroyed.
            pureWebView.removeAllViews();
            pureWebView.destroyForce();
            pureWebView = null;
        }
    }

}
