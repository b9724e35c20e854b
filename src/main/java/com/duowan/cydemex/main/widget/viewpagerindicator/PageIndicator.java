package com.duowan.cydemex.main.widget.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * 场景设配,与ViewPager进行绑定
 **/

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * 设置ViewPager进行绑定
     *
     * @param view ViewPager
     */
    void setViewPager(ViewPager view);

    /**
     * 设置ViewPager进行绑定
     *
     * @param view        ViewPager
     * @param initialPosition 初始位置
     */
    void setViewPager(ViewPager view, int initialPosition);

    /**
     * 设置跳转到到某一项
     *
     * @param item 项位置
     */
    void setCurrentItem(int item);

    /**
     * 设置ViewPager页置发生改变时监听器
     *
     * @param listener 监听器
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Notify the indicator that the fragment list has changed.
     */
    void notifyDataSetChanged();

}
