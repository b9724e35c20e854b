package com.duowan.yylove.common.tablayout.listener;

/**
 * Receives the page changes of the pager a SlidingTabLayout follows.
 */
public interface PoxyOnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
