package com.duowan.yylove.main.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.yylove.common.tablayout.SlidingTabLayout;

/**
 * The tab row over the pages of a ViewPager, one tab per page title.
 */
public class PagerSlidingTabStrip extends SlidingTabLayout {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
