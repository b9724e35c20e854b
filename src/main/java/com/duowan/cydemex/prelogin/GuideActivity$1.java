/*
 * Page listener for the guide pager: while the user drags and page index 2 shows no offset, and
 * the guide has not been ended yet, it ends the guide.
 */
package com.duowan.cydemex.prelogin;

import android.support.v4.view.ViewPager;

class GuideActivity$1 implements ViewPager.OnPageChangeListener {

    final GuideActivity this$0;
    boolean isScrolling;

    GuideActivity$1(GuideActivity p3) {
        this$0 = p3;
        isScrolling = false;
    }

    public void onPageScrollStateChanged(int state) {
        // State 1 is SCROLL_STATE_DRAGGING, so settling or idle clears the flag.
        isScrolling = (state == 1);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if ((position == 2) && (isScrolling) && (positionOffsetPixels == 0) && (this$0.count == 0)) {
            this$0.finishGuide();
        }
    }

    public void onPageSelected(int position) {
    }
}
