// Stand-in for the platform's frame-rate aware view animator (com.yy.mobile.dreamer.fps), which no registry
// serves: a value animator that moves its view's translationY between the values given, with one listener
// slot that setAnimatorListener replaces.
package com.yy.mobile.dreamer.fps

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

class FpsViewAnimator(private val view: View) : ValueAnimator() {
    private var listener: Animator.AnimatorListener? = null

    init {
        addUpdateListener { view.translationY = it.animatedValue as Float }
    }

    fun setAnimatorListener(animatorListener: Animator.AnimatorListener?) {
        listener?.let { removeListener(it) }
        listener = animatorListener
        animatorListener?.let { addListener(it) }
    }

    fun setTranslationYValues(from: Float, to: Float) = setFloatValues(from, to)

    fun setAnimDuration(duration: Long) {
        this.duration = duration
    }
}
