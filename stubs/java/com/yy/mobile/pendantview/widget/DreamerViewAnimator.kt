// Stand-in for the platform's pendant view switcher (com.yy.mobile.pendantview.widget), which no registry
// serves: a frame that shows one child at a time; showNext moves to the next child (after the last, the
// first), starting the subclass's out animation on the shown child and its in animation on the next.
// A removed child's animations are cleared through clearViewAnimations. As the platform's ViewAnimator, the
// first child shown gets the in animation too unless animateFirstView is off; isFirstTime says none has shown yet.
package com.yy.mobile.pendantview.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class DreamerViewAnimator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var inAnimation = 0
    private var outAnimation = 0

    var displayedChild = 0
        private set

    var animateFirstView = true

    var isFirstTime = true

    fun setInAnimation(animation: Int) {
        inAnimation = animation
    }

    fun setOutAnimation(animation: Int) {
        outAnimation = animation
    }

    fun showNext() {
        if (childCount == 0) {
            return
        }
        isFirstTime = false
        val shown = getChildAt(displayedChild.coerceAtMost(childCount - 1))
        displayedChild = (displayedChild + 1) % childCount
        val next = getChildAt(displayedChild)
        if (next === shown) {
            return
        }
        next.visibility = View.VISIBLE
        startOutAnimation(shown, outAnimation)
        startInAnimation(next, inAnimation)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.visibility = if (indexOfChild(child) == displayedChild) View.VISIBLE else View.INVISIBLE
        if (isFirstTime && indexOfChild(child) == displayedChild) {
            isFirstTime = false
            if (animateFirstView) {
                startInAnimation(child, inAnimation)
            }
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        clearViewAnimations(child)
        if (displayedChild >= childCount) {
            displayedChild = 0
        }
    }

    open fun clearViewAnimations(view: View) {
    }

    abstract fun startInAnimation(view: View, inAnimation: Int): Animator

    abstract fun startOutAnimation(view: View, outAnimation: Int): Animator
}
