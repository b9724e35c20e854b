/*
 * Lets a GridView grow to the full height of all its rows instead of scrolling, so it can sit
 * inside a scrolling parent. While expanded, which is the default, onMeasure measures the grid
 * under an almost unlimited AT_MOST bound and writes the result into the layout params; otherwise
 * measuring is left to GridView.
 */
package com.cydemex.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public class ExpandableHeightGridView extends GridView {

    boolean expanded = true;

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isExpanded()
    {
        LogInjectManager.info("Inject_ExpandableHeightGridView", new Object[]{"isExpanded"});
        return expanded;
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        LogInjectManager.info("Inject_ExpandableHeightGridView", new Object[]{"onMeasure", new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)});
        if (isExpanded())
        {
            // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two
            // to fit in the 30 bits left for it.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            // Pins the layout height to the measured full height so later layout passes keep it.
            params.height = getMeasuredHeight();
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    /**
     * Only stores the flag; no new layout is requested here, so the change shows at the next
     * measure pass.
     */
    public void setExpanded(boolean expanded)
    {
        LogInjectManager.info("Inject_ExpandableHeightGridView", new Object[]{"setExpanded", new Boolean(expanded)});
        this.expanded = expanded;
    }
}
