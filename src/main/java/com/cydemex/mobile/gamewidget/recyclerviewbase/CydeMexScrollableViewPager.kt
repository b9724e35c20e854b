/*
 * Provides a ViewPager whose swipe paging can be turned on and off, with each touch passed to the
 * pager only while scrolling is enabled.
 */
package com.cydemex.mobile.gamewidget.recyclerviewbase

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CydeMexScrollableViewPager : ViewPager {

    /**
     * False by default, so swiping stays off until setCanScrollble(true) is called.
     */
    private var canScroll = false

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false means the pager neither intercepts nor consumes the touch, so child
        // views and parents still receive it.
        return if (!canScroll) {
            false
        } else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!canScroll) {
            false
        } else super.onTouchEvent(ev)
    }

    fun setCanScrollble(mIsCanScrollable: Boolean) {
        this.canScroll = mIsCanScrollable
    }
}
