/*
 * ViewPager whose touch paging can be switched off. While swipeEnabled is false it neither
 * intercepts nor handles touches, because the short-circuit skips the superclass, so those touches
 * go to children and parents. Programmatic page changes still work.
 */
package com.duowan.cydemex.main.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.duowan.cydemex.common.log.MLog;

public class SwipeControllableViewPager extends ViewPager {

    public SwipeControllableViewPager(Context context) {
        this(context, null);
    }

    public SwipeControllableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean swipeEnabled = true;

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // An exception from the superclass intercept is logged and treated as not
            // intercepting, so the gesture passes on to the children.
            return this.swipeEnabled && super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            MLog.error(this, "onInterceptTouchEvent error", e);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return this.swipeEnabled && super.onTouchEvent(ev);
    }
}
