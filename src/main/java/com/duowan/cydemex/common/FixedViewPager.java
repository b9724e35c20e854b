/*
 * A ViewPager that refuses touches while it shows no pages. Both touch entry points check this
 * before the normal handling.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.duowan.cydemex.common.log.MLog;

public class FixedViewPager extends ViewPager {
    private static final String TAG = "FixedViewPager";
    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With item 0 selected and no child views, the touch is not consumed, and ViewPager's own
        // handling is skipped.
        if(getCurrentItem() == 0 && getChildCount() == 0){
            MLog.info(TAG,"onTouchEvent but item is null");
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(getCurrentItem() == 0 && getChildCount() == 0){
            MLog.info(TAG,"onInterceptTouchEvent but item is null");
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
