/*
 * A vertical marquee built on DreamerViewAnimator that rotates its children on a main-looper
 * Handler, with this class itself as the Runnable. The views list mirrors the children. While
 * running is true, each run() advances curIndex, lets an optional VMSwitchListener hold the switch
 * through preSwitch, and then invokeShowNext calls showNext and posts the next run delayTime
 * later. Each child caches its in and out FpsViewAnimator in view tags; the in animation slides up
 * from below, and the out animation slides up out of view. Children are added inside post blocks,
 * and removeAllViews and stopTimer reset the shared running state and the handler.
 */
package com.cydemex.mobile.rank

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.watchlive.newslide.removeFromParent
import com.yy.mobile.dreamer.fps.FpsViewAnimator
import com.yy.mobile.pendantview.widget.DreamerViewAnimator
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.util.KtExtentionsUtil
import kotlin.jvm.JvmOverloads

class VerticalMarqueeLayout2 @JvmOverloads constructor(context: Context, attrs: AttributeSet) : DreamerViewAnimator(context, attrs), Runnable {
    companion object {
        const val TAG = "VerticalMarqueeLayout2"

        /**
         * These resource ids are the keys for View.setTag(int, Object), which accepts only
         * application resource ids, so each child can keep and later cancel its own animators.
         */
        private const val TAG_IN_ANIM = R.id.vm_in_anim

        private const val TAG_OUT_ANIM = R.id.vm_out_anim
    }

    /**
     * run() advances this counter and wraps it to 0 at views.size. It is separate from the base
     * class's displayedChild, which getCurView reads instead.
     */
    private var curIndex = 0

    /**
     * Only setViewListInternal sets this field, and removeAllViews clears it. The queue and batch
     * add paths read it to decide whether to start the timer.
     */
    private var autoPlay = false

    private var inAnimationListener: RankAnimationListener? = null

    private var outAnimationListener: RankAnimationListener? = null

    private var vmSwitchListener: VMSwitchListener? = null

    private val defaultDelay = 5000L

    /**
     * Only values of at least 100 ms replace this delay.
     */
    private var delayTime = defaultDelay

    private val views = mutableListOf<View>()

    /**
     * Using the main looper keeps run() on the UI thread. Because the handler is private,
     * removeCallbacksAndMessages(null) clears only this class's scheduled runs.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * While this is true, each switch schedules the next one. Every stop or clear path resets it.
     */
    private var running: Boolean = false

    init {
        // Both directions get the same setting, and the overrides below ignore the int they
        // receive.
        setInAnimation(1)
        setOutAnimation(1)
    }

    /**
     * 添加一个view到末尾
     * @param switchNow 控制不排队
     * @param autoPlay 控制滚动
     */
    fun addChildView(view: View, switchNow: Boolean = true, autoPlay: Boolean = false) {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("addChildView", view, switchNow, autoPlay))
        // Unlike the other add methods, this path only logs when the view is detached and then
        // carries on.
        if(!isAttachedToWindow) {
            Logger.e(TAG, "addChildView isAttachedToWindow false")
        }
        if(switchNow) {
            views.add(view)
            // The posted block stops any pending run and takes running from the autoPlay argument,
            // not the field. It then calls run() directly, so the switch happens at once and
            // repeats only when autoPlay was true.
            post{
                LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("addChildView\$lambda-6", view, this, autoPlay))
                // ViewGroup.addView throws if the child already has a parent, so each add detaches
                // the view first.
                view.removeFromParent()
                addView(view)
                stopTimer()
                running = autoPlay
                run()
            }
        } else {
            queueChildView(view)
        }
    }

     fun addChildViews( views: List<View>) {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("addChildView", views))
        if (!isAttachedToWindow) {
            Logger.e(TAG, "addChildView isAttachedToWindow false")
            return
        }

        if (views.isEmpty()) {
            return
        }

        this.views.addAll(views)
        post {
            LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("addChildView\$lambda-8", views, this))
            views.forEach {
                it.removeFromParent()
                addView(it) // 直接添加所有 View
            }
            if (!running && autoPlay) { // 仅在未运行且是自动播放时启动轮播
                startMarquee()
            }
        }


    }

    /**
     * 添加一个view到末尾
     */
    fun queueChildView(view: View) {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("addChildView", view))
        if (!isAttachedToWindow) {
            Logger.e(TAG, "addChildView isAttachedToWindow false")
            return
        }

        this.views.add(view)
        post {
            LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("addChildView\$lambda-7", view, this))
            view.removeFromParent()
            addView(view) // 直接添加 View
            if (!running && autoPlay) { // 仅在未运行且是自动播放时启动轮播
                startMarquee()
            }
        }
        // This is called at once, before the posted addView has attached the view.
        vmSwitchListener?.onFirstShow(view)
    }

    private fun invokeShowNext() {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("invokeShowNext"))
        // Returning here leaves nothing scheduled, so the marquee stops until startMarquee or
        // startTimer runs again.
        if (!isAttachedToWindow) {
            Logger.e(TAG, "invokeShowNext isAttachedToWindow false")
            return
        }

        Logger.i(TAG, "invoke showNext")

        this.showNext() // 直接调用 super 的 showNext

        if (running) { // 仅在运行时才继续轮播
            handler.removeCallbacks(this) // 移除之前的回调，避免重复执行
            handler.postDelayed(this, this.delayTime)
        }
    }

    private fun setViewListInternal(views: List<View>?, delayTime: Long , autoPlay: Boolean) {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("setViewList", views, delayTime, autoPlay))

        if (views.isNullOrEmpty()) {
            return
        }

        // For example, a delay of 50 keeps the current value (5000 by default), while 800 replaces
        // it.
        if (delayTime >= 100) {
            this.delayTime = delayTime
        }

        handler.removeCallbacks(this)
        handler.removeCallbacksAndMessages(null)

        // removeAllViews also resets autoPlay, running and curIndex, so the autoPlay assignment
        // below must come after this call.
        removeAllViews()
        this.views.apply {
            clear()
            addAll(views)
        }

        running = false
        this.autoPlay = autoPlay

        post {
            LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("setViewList\$lambda-5", this, autoPlay))
            // This reads the field when the post runs, so any views added to the list before then
            // are attached as well.
            this.views.forEach {
                it.removeFromParent()
                addView(it) // 直接添加所有 View
            }
            if (autoPlay) { // 仅在是自动播放时启动轮播
                startMarquee()
            }
        }
    }

    private fun startMarquee() {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("startMarquee"))
        if (!isAttachedToWindow) {
            Logger.e(TAG, "startMarquee isAttachedToWindow false")
            return
        }

        if (this.views.isEmpty()) {
            curIndex = 0
            return
        }

        // A single view has nothing to rotate, so nothing is scheduled and running keeps its old
        // value. With two or more views, the first switch comes one delayTime after this call.
        if (this.views.size > 1) {
            handler.removeCallbacks(this)
            handler.postDelayed(this, this.delayTime)
            running = true
        } else {
            curIndex = 0
        }
    }

    /**
     * This base class hook drops every pending run on the handler and cancels both animators
     * cached on the view.
     */
    override fun clearViewAnimations(view: View) {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("clearAnimation", view))
        //清掉旧的run
        handler.removeCallbacks(this)
        handler.removeCallbacksAndMessages(null)
        //清掉旧的动画
        (view.getTag(TAG_IN_ANIM) as? FpsViewAnimator)?.cancel()
        (view.getTag(TAG_OUT_ANIM) as? FpsViewAnimator)?.cancel()
    }

    /**
     * Cancelling both animators first lets a view that is still sliding out come back in cleanly;
     * the cached in animator is then reused or created.
     */
    override fun startInAnimation(view: View, inAnimation: Int): Animator {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("startInAnimation", view, inAnimation))
        (view.getTag(TAG_IN_ANIM) as? FpsViewAnimator)?.cancel()
        (view.getTag(TAG_OUT_ANIM) as? FpsViewAnimator)?.cancel()
        var animator = view.getTag(TAG_IN_ANIM) as? FpsViewAnimator
        if (animator == null) {
            animator = FpsViewAnimator(view)
            view.setTag(TAG_IN_ANIM, animator)
        }
        animator!!.setAnimatorListener(DefInAnimationListener(view, inAnimationListener))

            // With a height of 120, the view moves from translationY 120 to 0 over 1500 ms.
            animator!!.setTranslationYValues(height.toFloat(),0f)

        animator!!.setAnimDuration(1500L)
        animator.start()
        return animator
    }

    override fun startOutAnimation(view: View, outAnimation: Int): Animator {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("startOutAnimation", view, outAnimation))
        (view.getTag(TAG_IN_ANIM) as? FpsViewAnimator)?.cancel()
        (view.getTag(TAG_OUT_ANIM) as? FpsViewAnimator)?.cancel()
        var animator = view.getTag(TAG_OUT_ANIM) as? FpsViewAnimator
        if (animator == null) {
            animator = FpsViewAnimator(view)
            view.setTag(TAG_OUT_ANIM, animator)
        }

        // The same listener class serves both directions; only the RankAnimationListener it
        // forwards to differs.
        animator!!.setAnimatorListener(DefInAnimationListener(view, outAnimationListener))

        // With a height of 120, the view ends at -120, above the visible area.
        animator!!.setTranslationYValues(0f,-height.toFloat())

        animator!!.setAnimDuration(1500L)

        animator.start()

        return animator
    }

    fun getCurIndex(): Int {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("getCurIndex"))
        return curIndex
    }

    fun getCurView(): View? {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("getCurView"))
        // After removals, or when there are no children, displayedChild can be past the last
        // child, and this returns null.
        return if(displayedChild < childCount) getChildAt(displayedChild) else null
    }

    override fun onDetachedFromWindow() {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("onDetachedFromWindow"))
        //这里强制移除掉动画，清掉引用
        removeCallbacks(this)
        super.onDetachedFromWindow()
        stopTimer()
        // Every cached animator is paused and cancelled, and removeAllViews then clears the list
        // and flags. Nothing resumes on reattach until views are set again.
        KtExtentionsUtil.getChildViews(this).forEach {
            val inAnimator = it.getTag(TAG_IN_ANIM) as? FpsViewAnimator
            inAnimator?.pause()
            inAnimator?.cancel()
            val outAnimator = it.getTag(TAG_OUT_ANIM) as? FpsViewAnimator
            outAnimator?.pause()
            outAnimator?.cancel()
        }

        removeAllViews()
    }

    /**
     * This keeps the list, the flags and the handler in step with the children whenever all
     * children are removed, including from setViewListInternal and onDetachedFromWindow.
     */
    override fun removeAllViews() {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("removeAllViews"))
        super.removeAllViews()
        views.clear()
        running = false
        curIndex = 0
        autoPlay = false
        handler.removeCallbacks(this)
        handler.removeCallbacksAndMessages(null)
    }

    override fun run() {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("run"))
        if (!isAttachedToWindow) {
            Logger.e(TAG, "run isAttachedToWindow false")
            return
        }
        Logger.d(TAG, "viewIndex: ${curIndex}")
        // The outgoing view is captured before curIndex moves. With three views, curIndex 2
        // becomes 3 and wraps to 0.
        val preView = getCurView()
        curIndex++
        if (curIndex >= views.size) {
            curIndex = 0
        }
        // preSwitch returns Unit, so the fallback after ?: runs only when no listener is set. A
        // listener that never calls postAction halts the cycle, because invokeShowNext is what
        // reschedules.
        vmSwitchListener?.preSwitch(preView) {
            LogInjectManager.info("Inject_VerticalMarqueeLayout2\$run\$1", arrayOf("invoke"))
            invokeShowNext()
         } ?: run { invokeShowNext() }
    }

    fun setInAnimationListener(listener: RankAnimationListener?) {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("setInAnimationListener", listener))
        inAnimationListener = listener
    }

    fun setOutAnimationListener(listener: RankAnimationListener?) {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("setOutAnimationListener", listener))
        outAnimationListener = listener
    }

    fun setVMSwitchListener(listener: VMSwitchListener?) {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("setVMSwitchListener", listener))
        vmSwitchListener = listener
    }

    fun setViewList(views: List<View>?) {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("setViewList", views))
        // This public entry always turns on auto play with the default delay of 5000 ms.
        setViewListInternal(views, autoPlay = true, delayTime = defaultDelay)
    }

    fun removeChildView(view: View) {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("removeChildView", view))
        // Restarting after removing the displayed view gives the next switch a full delayTime. If
        // only one view is left, startTimer schedules nothing and the marquee stays stopped.
        if (running && getCurView() == view) {
            stopTimer()
            views.remove(view)
            removeView(view)
            startTimer()
        } else {
            views.remove(view)
            removeView(view)
        }
    }

    fun removeChildViews(views: List<View>) {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("removeChildView", views))
        if (views.isNullOrEmpty()) {
            return
        }

        // This follows the same pattern as removeChildView, but applies whenever the marquee is
        // running, whatever view is displayed.
        if (running) {
            stopTimer()
            this.views.removeAll(views)
            views.forEach {
                removeView(it)
            }
            startTimer()
        } else {
            this.views.removeAll(views)
            views.forEach {
                removeView(it)
            }
        }
    }

    fun startTimer() {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("startTimer"))
        // It acts only when the marquee is stopped and has at least two views, so calling it while
        // running does not reset the countdown.
        if (!running && views.size > 1) {
            stopTimer()
            startMarquee()
        }
    }

    fun stopTimer() {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("stopTimer"))
        // Only pending switches are dropped; animations already running carry on.
        handler.removeCallbacks(this)
        handler.removeCallbacksAndMessages(null)
        running = false
    }

    fun onDestroy() {
        LogInjectManager.info("Inject_VerticalMarqueeLayout2", arrayOf("onDestory"))
        // This clears the listeners and pending runs but leaves the views, the children and the
        // running flag as they are.
        inAnimationListener = null
        outAnimationListener = null
        vmSwitchListener = null
        handler.removeCallbacks(this)
        handler.removeCallbacksAndMessages(null)
        Logger.i(TAG, "onDestory")
    }

    /**
     * Each Animator callback is passed on, together with the animated view, to the optional
     * RankAnimationListener. With a null listener, every callback only logs.
     */
    private class DefInAnimationListener(private val targetView: View, private val listener: RankAnimationListener?) : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) {
            LogInjectManager.info("Inject_VerticalMarqueeLayout2\$DefInAnimationListener", arrayOf("onAnimationCancel", animator))
            listener?.onAnimationCancel(targetView, animator)
        }

        override fun onAnimationEnd(animator: Animator) {
            LogInjectManager.info("Inject_VerticalMarqueeLayout2\$DefInAnimationListener", arrayOf("onAnimationEnd", animator))
            listener?.onAnimationEnd(targetView, animator)
        }

        override fun onAnimationRepeat(animator: Animator) {
            LogInjectManager.info("Inject_VerticalMarqueeLayout2\$DefInAnimationListener", arrayOf("onAnimationRepeat", animator))
            listener?.onAnimationRepeat(targetView, animator)
        }

        override fun onAnimationStart(animator: Animator) {
            LogInjectManager.info("Inject_VerticalMarqueeLayout2\$DefInAnimationListener", arrayOf("onAnimationStart", animator))
            listener?.onAnimationStart(targetView, animator)
        }
    }
}
