/*
 * Lets this horizontal list keep a sideways drag even when it sits inside a parent that can also
 * scroll. Each press resets a drag flag and stores the screen position where it began. Each move
 * compares the distance travelled with the system touch slop, and lifting or cancelling clears the
 * flag. After every event, and before normal dispatch, the parent is told whether to stop
 * intercepting.
 */
package com.duowan.yylove.common.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * 解决横向列表和父布局的滑动冲突
 */
class NestedhorizontalRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : RecyclerView(context, attrs, defStyleAttr) {
    private var mDownX: Int = 0
    private var mDownY: Int = 0
    private var touchSlop: Int = 0
    /**
     * Once set during a gesture, this stays true until the next down, up or cancel event.
     */
    private var canDrag: Boolean = false

    init {
        val configuration = ViewConfiguration.get(context)
        // Touch slop in pixels, already scaled for screen density.
        touchSlop = configuration.scaledTouchSlop
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                canDrag = false
                // Raw coordinates are relative to the screen, so they stay steady while the list
                // itself scrolls or moves.
                mDownY = event.rawY.toInt()
                mDownX = event.rawX.toInt()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                canDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                val rawY = event.rawY.toInt()
                val rawX = event.rawX.toInt()
                val deltaX = rawX - mDownX
                val deltaY = rawY - mDownY
                // With a slop of 16, a move of dx=30, dy=10 sets the flag. A move of dx=10, dy=5
                // is still under the slop, and dx=20, dy=25 is mostly vertical, so neither sets
                // it.
                if ((Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) && Math.abs(deltaX) > Math.abs(deltaY)) {
                    canDrag = true
                }
            }
        }
        // Because this runs for every event, a new press sends false, and the parent may intercept
        // until the drag turns horizontal.
        parent.requestDisallowInterceptTouchEvent(canDrag)
        return super.dispatchTouchEvent(event)
    }

}
