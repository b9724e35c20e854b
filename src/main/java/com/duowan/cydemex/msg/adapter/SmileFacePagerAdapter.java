/*
 * Feeds a ViewPager with ready-made page views, adding each page to the pager when it is shown and
 * removing it when it leaves.
 */
package com.duowan.cydemex.msg.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The pages of the smiley panel: one grid of faces a page.
 */
public class SmileFacePagerAdapter extends PagerAdapter {
    /**
     * Kept as given, not copied; after changing the list, call notifyDataSetChanged.
     */
    private final List<? extends View> mPages;

    public SmileFacePagerAdapter(List<? extends View> pages) {
        mPages = pages;
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page view is returned as its own key, so isViewFromObject compares by identity; a
        // page must not already have a parent when it is added.
        View page = mPages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
