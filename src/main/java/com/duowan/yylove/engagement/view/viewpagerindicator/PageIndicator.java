/*
 * Declares a page indicator that follows a ViewPager's page changes, binds to a pager at an
 * optional starting page, redraws when its data changes, and forwards page events to one outside
 * listener.
 */
package com.duowan.yylove.engagement.view.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    public void setViewPager(ViewPager view);
    public void setViewPager(ViewPager view, int initialPosition);
    public void notifyDataSetChanged();
    public void setCurrentItem(int item);
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
