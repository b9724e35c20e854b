/*
 * Puts two rank components onto one shared vertical marquee layout. Each component gets a callback
 * that adds or removes its views on the layout and drives the layout's timer. The layout's
 * in-animation and switch events go on to the headlines component. onCreate must run before fetch,
 * because the components are built there; until then, fetch, removeAllView and onDestroy do
 * nothing for a component that is still null.
 */
package com.cydemex.dreamer.rank

import android.animation.Animator
import android.content.Context
import android.view.View
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.rank.RankAnimationListener
import com.cydemex.mobile.rank.VMSwitchListener
import com.cydemex.mobile.rank.VerticalMarqueeLayout2

class HoursAndHeadlinesDelegate(
    private val mContext: Context,
    private val vmLayout: VerticalMarqueeLayout2,
    private val maxWidth: () -> Int
) {
    private var hoursRankComponent: HoursRankComponent? = null
    private var headlinesComponent: RoomHeadlinesComponent? = null

    private val tag = "HoursAndHeadlinesDelegate"

    fun fetch(isGetCall: Boolean) {
        this.hoursRankComponent?.fetch(isGetCall)
        this.headlinesComponent?.fetch(isGetCall)
    }

    /**
     * Callback for the hourly rank. Adding views also makes the layout visible, while removing
     * views leaves its visibility unchanged.
     */
    private val mIHoursRankVMCallback = object : HoursRankCallback {
        override fun addChildView(views: List<View>) {
            vmLayout.addChildViews(views)
            vmLayout.visibility = View.VISIBLE
        }

        override fun removeChildView(views: List<View>) {
            vmLayout.removeChildViews(views)
        }

        override fun startAnimations() {
            vmLayout.startTimer()
        }
    }

    fun onCreate() {
        Logger.debug(tag, "onCreate")

        // The listeners are set before the components exist; until then their safe calls on
        // headlinesComponent do nothing.
        this.vmLayout.setInAnimationListener(mInAnimationListener)
        this.vmLayout.setVMSwitchListener(mVMSwitchListener)

        this.hoursRankComponent = HoursRankComponent(mContext, mIHoursRankVMCallback)
        this.hoursRankComponent?.onCreate()

        this.headlinesComponent = RoomHeadlinesComponent(mContext, mIHeadlinesVMCallback)
        this.headlinesComponent?.onCreate()
    }

    fun onDestroy() {
        Logger.debug(tag, "onDestroy")

        // Clearing the listeners first stops layout events from reaching components that are being
        // torn down.
        vmLayout.setInAnimationListener(null)
        vmLayout.setVMSwitchListener(null)

        hoursRankComponent?.onDestroy()
        headlinesComponent?.onDestroy()
    }

    fun removeAllView() {
        this.hoursRankComponent?.removeAllView()
        this.headlinesComponent?.removeAllView()
    }

    private val mIHeadlinesVMCallback: RankTimerView = object : RankTimerView {
        override fun stopTimer() {
            vmLayout.stopTimer()
        }

        override fun startNewTimer() {
            // Stops the timer before starting it, so the marquee timer is restarted.
            vmLayout.stopTimer()
            vmLayout.startTimer()
        }

        override fun isCurShowing(view: View): Boolean {
            // Compares by reference with the view the marquee is currently showing.
            return vmLayout.curView == view
        }

        override fun removeChildView(views: List<View>) {
            vmLayout.removeChildViews(views)
            // Hides the whole marquee once no child views remain, for example after both
            // components have removed theirs.
            if (vmLayout.childCount == 0) vmLayout.visibility = View.GONE
        }

        override fun getMaxWidth(): Int {
            // Invokes the supplied lambda on each call, so the value is the width at that moment,
            // not the width at construction.
            return this@HoursAndHeadlinesDelegate.maxWidth.invoke()
        }

        override fun addChildView(views: List<View>) {
            vmLayout.addChildViews(views)
            vmLayout.visibility = View.VISIBLE
        }
    }


    private val mInAnimationListener: RankAnimationListener = object : RankAnimationListener {
        override fun onAnimationEnd(view: View?, animation: Animator?) {
            super.onAnimationEnd(view, animation)
            headlinesComponent?.onInAnimationEnd(view)
        }
    }

    /**
     * 榜单切换的回调
     */
    private val mVMSwitchListener: VMSwitchListener = object : VMSwitchListener {
        override fun preSwitch(pre: View?, onCall: () -> Unit) {
            // Passes the continuation on. If headlinesComponent is null, the safe call skips it
            // and onCall is never invoked.
            this@HoursAndHeadlinesDelegate.headlinesComponent?.onPreSwitch(pre, onCall)
        }
    }
}
