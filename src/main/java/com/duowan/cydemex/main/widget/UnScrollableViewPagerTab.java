/*
 * Links a RadioGroup to a ViewPager so that checking a button jumps, without scroll animation, to
 * the page at that button's child position, then reports the index to an optional listener. The
 * constructor requires one page per button and maps each child's view id to its index.
 */
package com.duowan.cydemex.main.widget;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.widget.RadioGroup;

public class UnScrollableViewPagerTab implements RadioGroup.OnCheckedChangeListener {

	private SparseIntArray indexes;
	private ViewPager viewPager;
	private OnTabChangeListener onTabChangeListener;
	
	public UnScrollableViewPagerTab(ViewPager viewPager, RadioGroup group) {
		this.viewPager = viewPager;
		// Fails when the pager has no adapter yet or the counts differ, for example 4 pages and 3
		// buttons.
		if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() != group.getChildCount()) {
			throw new IllegalArgumentException("viewPager and radioGroup child count not equal");
		}
		indexes = new SparseIntArray();
		for (int i = 0; i < group.getChildCount(); i++) {
			indexes.put(group.getChildAt(i).getId(), i);
		}
		group.setOnCheckedChangeListener(this);
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An id missing from the map yields 0 from SparseIntArray, for example the -1 RadioGroup
		// passes when its check is cleared, and that selects the first page.
		int index = indexes.get(checkedId);
		// The page change is skipped when the pager is already on that page, but the listener
		// below is still notified.
		if (viewPager.getCurrentItem() != index) {
			viewPager.setCurrentItem(index, false);
		}
		if (onTabChangeListener != null) {
			onTabChangeListener.onTabChange(index);
		}
	}
	
	public interface OnTabChangeListener {
		public void onTabChange(int index);
	}

	public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
		this.onTabChangeListener = onTabChangeListener;
	}
}
