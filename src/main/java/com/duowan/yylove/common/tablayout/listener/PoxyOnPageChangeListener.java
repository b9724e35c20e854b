package com.duowan.yylove.common.tablayout.listener;

import android.support.v4.view.ViewPager;

/**
 * Gets the page changes of the pager a SlidingTabLayout is attached to, after the tabs have
 * followed them.
 */
public interface PoxyOnPageChangeListener extends ViewPager.OnPageChangeListener {
}
