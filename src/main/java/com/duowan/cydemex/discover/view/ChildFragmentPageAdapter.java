/*
 * Supplies the pages of a ViewPager, creating one CategoryContentFragment for each tab entry from
 * its tab id and first-tab flag. Page titles come from the same list.
 */
package com.duowan.cydemex.discover.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.duowan.cydemex.discover.CategoryFragmentData;
import com.duowan.cydemex.home.category.CategoryContentFragment;
import com.duowan.cydemex.util.FP;

import java.util.ArrayList;
import java.util.List;

public class ChildFragmentPageAdapter extends FragmentStatePagerAdapter {
    private List<CategoryFragmentData> mFragmentData = new ArrayList<>();

    public ChildFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not affect it. A null argument throws from addAll, and the pager is not notified here.
     */
    public void setDataItems(List<CategoryFragmentData> items) {
        mFragmentData.clear();
        mFragmentData.addAll(items);
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list returns null instead of throwing.
        if (null == mFragmentData || position < 0 || position >= mFragmentData.size())
            return null;
        CategoryFragmentData data = mFragmentData.get(position);
        return CategoryContentFragment.newInstance(data.getTabId(), data.isFirstTab());
    }

    @Override
    public int getCount() {
        return FP.size(mFragmentData);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on a data change, so
        // a new tab list fully replaces the old fragments.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem there is no bounds check here, so an out-of-range position throws
        // IndexOutOfBoundsException from the list.
        return mFragmentData.get(position).getTitle();
    }
}
