/*
 * A layout that can intercept every touch event meant for its children, then replays taps by
 * calling performClick on a clickable child found under the event. All attached instances share
 * one TouchListenerGroup, which is installed as the fake click listener. Each instance adds itself
 * to the group on attach and removes itself on detach. Interception depends on the blocking flag
 * and on shouldBlock for the event, while onTouch is the listener callback that locates the child
 * and clicks it.
 */
package com.duowan.lovebase.widget.touch

import touch.TouchListenerGroup
import touch.findClickableChild

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.watchlive.controller.FakeTouchLayoutV2
import com.yy.mobile.util.log.Logger

import mobile.yy.com.toucheventbus.shouldBlock

import tv.athena.util.AppContext

class FakeBlockTouchLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FakeTouchLayoutV2(context, attrs, defStyleAttr), View.OnTouchListener {

    private val tag: String = "FakeBlockTouchLayout"
    private var blockingEnabled = true

    /**
     * Depth bound handed to findClickableChild together with a start of 0; it changes only through
     * setClickTraversalDeep.
     */
    private var clickTraversalDeep = 20

    /**
     * Being static, the group outlives any single layout and holds each attached instance until
     * that instance is detached.
     */
    companion object {
        // Shared by all attached instances; cleared from the view once no listener is left
        private val clickListener = TouchListenerGroup()
    }

    override fun onAttachedToWindow() {
        LogInjectManager.info("Inject_FakeBlockTouchLayout", "onAttachedToWindow")
        super.onAttachedToWindow()
        clickListener.addListener(this)
        setOnFakeClickListener(clickListener)
        Logger.debug(tag, "onAttachedToWindow:${hashCode()}")
    }

    override fun onDetachedFromWindow() {
        LogInjectManager.info("Inject_FakeBlockTouchLayout", "onDetachedFromWindow")
        super.onDetachedFromWindow()
        clickListener.removeListener(this)
        if (clickListener.isEmpty()) {
            setOnFakeClickListener(null)
        }
        Logger.debug(tag, "onDetachedFromWindow:${hashCode()} empty:${clickListener.isEmpty()}")
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        LogInjectManager.info("Inject_FakeBlockTouchLayout", "onInterceptTouchEvent", ev)
        // With blocking off this always returns false, so children receive events normally. The
        // event may be null and is passed to shouldBlock as it is.
        val shouldIntercept = blockingEnabled && ev.shouldBlock(this)
        if (shouldIntercept) Logger.info(tag, "FakeBlockTouchLayout block all touch events!!")
        return shouldIntercept
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        LogInjectManager.info("Inject_FakeBlockTouchLayout", "onTouch", v, event)
        Logger.debug(tag, "setOnFakeClickListener dispatch click")
        // Returns true only when a clickable child was found and clicked. When none is found the
        // event is reported as not consumed.
        return findClickableChild(this, event, 0, clickTraversalDeep)
            ?.also {
                if (AppContext.debug) {
                    // The visible rect is computed only in debug builds and is used just for the
                    // log line.
                    val rectF = Rect()
                    it.getGlobalVisibleRect(rectF)
                    Logger.debug(
                        tag,
                        "fakeClickListener performClick view:$rectF event:${event.rawX}-${event.rawY} $it"
                    )
                }
                it.performClick()
            } != null
    }

    /**
     * super is not called, so a child asking its parents not to intercept has no effect on this
     * layout or its ancestors.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        LogInjectManager.info("Inject_FakeBlockTouchLayout", "requestDisallowInterceptTouchEvent", disallowIntercept)
        Logger.warn(tag, "requestDisallowInterceptTouchEvent but block all touch events!!")
    }

    fun setBockingEvent(isBlock: Boolean) {
        LogInjectManager.info("Inject_FakeBlockTouchLayout", "setBockingEvent", isBlock)
        Logger.info(tag, "setBockingEvent: $isBlock")
        // Takes effect from the next onInterceptTouchEvent call.
        blockingEnabled = isBlock
    }

    fun setClickTraversalDeep(deep: Int) {
        LogInjectManager.info("Inject_FakeBlockTouchLayout", "setClickTraversalDeep", deep)
        clickTraversalDeep = deep
    }
}
