/*
 * Keeps a ViewPager and a RadioGroup in step, one button per page in child order. The constructor
 * maps each button id to its child index, listens for button clicks and makes itself the pager's
 * page listener. Clicks move the pager, and page selections check the matching button. A listener
 * set through setOnPageChangeListener receives each page event first, because the pager itself
 * holds only this object.
 */
package com.duowan.cydemex.main.widget.tab;

import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioGroup;

public class ViewPagerTab implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager viewPager;
    private RadioGroup radioGroup;

    private SparseArray<Integer> indexes;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public ViewPagerTab(ViewPager viewPager, RadioGroup radioGroup) {
        this.viewPager = viewPager;
        this.radioGroup = radioGroup;
        // Throws if the pager has no adapter or its page count differs from the number of buttons,
        // so every child index is a valid page.
        if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() != radioGroup.getChildCount()) {
            throw new IllegalArgumentException("viewPager and radioGroup child count not equal");
        }
        indexes = new SparseArray<Integer>();
        for (int i = 0;i < radioGroup.getChildCount(); i ++) {
            indexes.put(radioGroup.getChildAt(i).getId(), i);
            radioGroup.getChildAt(i).setOnClickListener(this);
        }
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
        // get falls back to -1 when no button is checked. For example, swiping to page 2 while the
        // button at index 0 is checked gives 0 != 2, so child 2 is checked.
        if (indexes.get(radioGroup.getCheckedRadioButtonId(), -1) != position) {
            // SparseArray keys are sorted by id, so look the button up by its child position
            radioGroup.check(radioGroup.getChildAt(position).getId());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onClick(View view) {
        int id = indexes.get(view.getId());
        if (viewPager.getCurrentItem() != id) {
            // Switches pages without the smooth scroll animation.
            viewPager.setCurrentItem(id, false);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }
}
