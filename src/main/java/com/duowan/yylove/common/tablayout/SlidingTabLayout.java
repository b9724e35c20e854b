/*
 * Builds one equal-width TextView tab per page of a ViewPager's adapter and keeps the selected
 * page's tab marked. setViewPager registers this view as the pager's page-change listener and
 * builds the tabs. notifyDataSetChanged rebuilds them from the adapter and reads the pager's
 * current page. Each page event is passed on to the proxy listener, if one is set; a selection
 * first updates mCurrentTab and the tab colours.
 */
package com.duowan.yylove.common.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.yylove.common.tablayout.listener.PoxyOnPageChangeListener;

/**
 * A row of tab titles over a ViewPager: one tab per page, titled by the adapter's page titles.
 * Clicking a tab turns the pager to it; the selected page's tab is highlighted, and the pager's
 * page changes are handed on to the proxy listener.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = Color.BLACK;
    private static final int NORMAL_COLOR = Color.GRAY;

    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private PoxyOnPageChangeListener mPoxyListener;
    private int mCurrentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the tab row stretch to the full width of this scroll view, so the weighted tabs
        // split it evenly when they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        mViewPager = viewPager;
        // Removing before adding keeps a single registration when the same pager is set again.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setPoxyOnPageChangeListener(PoxyOnPageChangeListener listener) {
        mPoxyListener = listener;
    }

    /**
     * Needs setViewPager first, because it reads the pager's adapter. Call it again whenever the
     * adapter's pages or titles change.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A page without a title gets an empty tab, which keeps tab i aligned with page i.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            // 10dp of side padding, e.g. 30 px at density 3.
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            // Copied into a final local so that each click listener turns the pager to its own
            // page.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab the same share of the row.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabSelection(mCurrentTab);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    public TextView getTitleView(int position) {
        // The cast holds for every child, since only TextViews are added. An index outside the
        // tabs gives null.
        return (TextView) mTabsContainer.getChildAt(position);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            ((TextView) tab).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPoxyListener != null) {
            mPoxyListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // mCurrentTab is set before the proxy hears of the change, so getCurrentTab called inside
        // the proxy's callback already returns the new page.
        mCurrentTab = position;
        updateTabSelection(position);
        if (mPoxyListener != null) {
            mPoxyListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mPoxyListener != null) {
            mPoxyListener.onPageScrollStateChanged(state);
        }
    }
}
