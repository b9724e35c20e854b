/*
 * A RelativeLayout that fills itself with a swipe-controllable pager and pins a circle page
 * indicator to its bottom edge, then pages through the adapter on a timer driven by a main-looper
 * Handler. startAutoScroll posts a runnable that reposts itself after each tick. The first tick
 * after every start jumps to page 0, and later ticks advance one page, wrapping at the end.
 * stopAutoScroll and detaching from the window remove the pending tick. The runnable reads the
 * pager's adapter on every tick, so setAdapter is expected before auto scroll starts.
 */
package com.duowan.cydemex.engagement.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.duowan.cydemex.R;
import com.duowan.cydemex.main.widget.SwipeControllableViewPager;
import com.duowan.cydemex.main.widget.viewpagerindicator.CirclePageIndicator;

public class AutoScrollViewPager extends RelativeLayout {


    /**
     * Delay in milliseconds between ticks, as postDelayed takes it: 5 seconds.
     */
    private static final int SCROLL_INTERVAL = 5000;
    private final SwipeControllableViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mAutoScrollRunnable;
    /**
     * Set on each start so the next tick shows page 0 instead of advancing from wherever the pager
     * is.
     */
    private boolean mFirstTimeDisplay = true;
    private CirclePageIndicator mPageIndicator;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new SwipeControllableViewPager(context);
        mViewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mPageIndicator = new CirclePageIndicator(context);
        mPageIndicator.setRadius(getResources().getDimension(R.dimen.main_pager_indicator_radius));
        mPageIndicator.setFillColor(getResources().getColor(R.color.dark_red));
        mPageIndicator.setPageColor(getResources().getColor(R.color.white));
        mPageIndicator.setStrokeWidth(0.0f);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.main_pager_indicator_padding));
        mPageIndicator.setLayoutParams(layoutParams);

        addView(mViewPager);
        addView(mPageIndicator);
    }

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public void hideIndicator() {
        mPageIndicator.setVisibility(GONE);
    }

    public void setSwipeEnabled(boolean enable) {
        mViewPager.setSwipeEnabled(enable);
    }

    public void startAutoScroll() {
        startAutoScroll(SCROLL_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this the handler would keep reposting the tick and moving a pager that is no
        // longer shown.
        stopAutoScroll();
    }

    public void startAutoScroll(final long scrollInterval) {
        mFirstTimeDisplay = true;
        // The runnable is built only once and reused by later calls, so it keeps the
        // scrollInterval captured by the first call.
        if (mAutoScrollRunnable == null) {
            mAutoScrollRunnable = new Runnable() {
                @Override
                public void run() {
                    int itemCount = mViewPager.getAdapter().getCount();
                    if (itemCount > 0) {
                        int nextItem = 0;
                        if (!mFirstTimeDisplay) {
                            // With 3 items and current item 2, (2 + 1) % 3 = 0 wraps back to the
                            // first page.
                            nextItem = (mViewPager.getCurrentItem() + 1) % itemCount;
                        } else {
                            mFirstTimeDisplay = false;
                        }
                        mViewPager.setCurrentItem(nextItem);
                    }
                    // It reposts even when the adapter is empty, so ticks keep polling until
                    // stopAutoScroll.
                    mHandler.postDelayed(this, scrollInterval);
                }
            };
        }
        // Removing first keeps a single chain of ticks when startAutoScroll is called while
        // already running.
        mHandler.removeCallbacks(mAutoScrollRunnable);
        mHandler.post(mAutoScrollRunnable);
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mAutoScrollRunnable);
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        // The indicator is bound after the adapter is set so it reads the pager's current page
        // count.
        mPageIndicator.setViewPager(mViewPager);
    }
}
