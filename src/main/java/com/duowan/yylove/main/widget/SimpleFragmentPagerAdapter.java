/*
 * Gives a FragmentPagerAdapter its pages from a list that setItems copies in.
 */
package com.duowan.yylove.main.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, one page each, in list order.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mItems = new ArrayList<>();

    public SimpleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setItems(List<Fragment> items) {
        // Replaces the pages with a copy of items and tells the pager to refresh. items must not
        // be null.
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }
}
