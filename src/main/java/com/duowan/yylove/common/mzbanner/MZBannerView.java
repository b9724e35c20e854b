/*
 * Shows a list of items as swipeable pages with a row of dots at the bottom, and can turn the
 * pages on a timer. setPages copies the items, installs a new adapter and rebuilds the dots. The
 * adapter asks the creator for a new holder for each page and binds that page's item. Both
 * setPages and the page-change listener go through markIndicator, so the current page's dot is
 * opaque and the rest are faded. start and pause drive a runnable that reposts itself on a
 * main-thread handler while mPlaying is set.
 */
package com.duowan.yylove.common.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.duowan.yylove.common.mzbanner.holder.MZHolderCreator;
import com.duowan.yylove.common.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner pager: one page per item, made by the holders of an MZHolderCreator, with dots below
 * that mark the current page, and turning to the next page every delayed time while started.
 */
public class MZBannerView<T> extends FrameLayout {
    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mDatas = new ArrayList<>();
    private MZHolderCreator mCreator;
    /**
     * Milliseconds between automatic turns. The loop reads this value on every repost, so
     * setDelayedTime takes effect from the next scheduled turn.
     */
    private int mDelayedTime = 3000;
    private boolean mPlaying;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // Returns without reposting when paused or when there are fewer than two items. After
            // that the loop stays idle until start is called again, even if setPages later adds
            // items.
            if (!mPlaying || mDatas.size() < 2) {
                return;
            }
            // Wraps to the first page after the last: with 3 items, page 2 becomes (2 + 1) % 3 =
            // 0.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size(), true);
            mHandler.postDelayed(this, mDelayedTime);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator(position);
            }
        });
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDelayedTime(int delayedTime) {
        mDelayedTime = delayedTime;
    }

    /**
     * A null list is taken as empty. The items are copied, so later changes to the caller's list
     * do not reach the pager.
     */
    public void setPages(List<T> datas, MZHolderCreator creator) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mCreator = creator;
        mViewPager.setAdapter(new BannerAdapter());
        mIndicator.removeAllViews();
        // Dots are 6dp squares. At density 2 that is 12 px, with 6 px margins on each side and 12
        // px below.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            dot.setBackgroundColor(0xFFFFFFFF);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, size);
            mIndicator.addView(dot, lp);
        }
        // Highlights the first dot. With no items there are no dots, and nothing changes.
        markIndicator(0);
    }

    public int getDataSize() {
        return mDatas.size();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void start() {
        // Removing any pending run first keeps at most one loop runnable queued, however often
        // start is called.
        pause();
        mPlaying = true;
        mHandler.postDelayed(mLoopRunnable, mDelayedTime);
    }

    public void pause() {
        mPlaying = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    private void markIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            mIndicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each instantiated page gets a fresh holder and view. Holders are not reused when the
            // pager destroys a page and creates it again.
            MZViewHolder<T> holder = mCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, mDatas.get(position), mDatas.size());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
