/*
 * Turns off swipe paging until setCanScrollble(true) is called, since canScroll starts false.
 * While off, both touch hooks return false without calling ViewPager, so gestures go to the
 * children or the parent; setCurrentItem is not overridden and still changes pages.
 */
package com.cydemex.mobile.widget.recyclerviewbase

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import com.baidu.yy.mobile.pandora.base.LogInjectManager

/**
 * 可滚动的ViewPage，通过canScrollble控制是否可滚动
 *
 */

class CydeMexScrollableViewPager : ViewPager {
    /**
     * Whether the scroll can be scrolled or not.
     */
    private var canScroll = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        LogInjectManager.info(TAG, "onInterceptTouchEvent", ev)
        // Returning false never steals the gesture from child views.
        return if (canScroll) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        LogInjectManager.info(TAG, "onTouchEvent", ev)
        // Returning false declines the stream, so ViewPager never drags or flings.
        return if (canScroll) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * Takes effect on the next touch event; a drag in progress is not cancelled.
     */
    fun setCanScrollble(mIsCanScrollable: Boolean) {
        LogInjectManager.info(TAG, "setCanScrollble", mIsCanScrollable)
        canScroll = mIsCanScrollable
    }

    companion object {

        private val TAG = "Inject_CydeMexScrollableViewPager"
    }

}
