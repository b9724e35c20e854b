/*
 * Wraps a ViewPager that fills this RelativeLayout and shows a caller-supplied array of views as
 * its pages. The adapter built in init reads the mPagers field each time it is asked, so setPagers
 * only needs to store the array and reattach the adapter. gotoPage reads mPagers.length, so it
 * needs setPagers to have been called first.
 */
package com.duowan.cydemex.vl;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

@Deprecated
public class VLPagerView extends RelativeLayout {
    private PagerAdapter mPagerAdapter;
    private ViewPager mViewPager;
    private View[] mPagers;

    public VLPagerView(Context context) {
        super(context);
        init(context);
    }

    public VLPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VLPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void gotoPage(int index, boolean smoothScroll) {
        // The index must lie between 0 and the page count minus one.
        VLDebug.assertCondition(index >= 0 && index < mPagers.length);
        mViewPager.setCurrentItem(index, smoothScroll);
    }

    private void init(Context context) {
        mPagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                // Reports zero pages until setPagers supplies an array.
                return mPagers == null ? 0 : mPagers.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The page view itself is the key returned to the ViewPager, which
                // isViewFromObject then matches by identity.
                View view = mPagers[position];
                // -1 is MATCH_PARENT, so each page fills the pager.
                container.addView(view, new ViewGroup.LayoutParams(-1, -1));
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Child order in the container does not follow page positions
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };

        mViewPager = new ViewPager(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mViewPager, params);
    }

    public void setPagers(View[] pagers) {
        mPagers = pagers;
        // Setting the adapter again makes the ViewPager query the count and rebuild its pages from
        // the new array.
        mViewPager.setAdapter(mPagerAdapter);
    }
}
