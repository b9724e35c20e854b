// Stand-in for the platform's bubble auto-hider (com.yy.mobile.ui.utils), which no registry serves: while the watched
// view scrolls, and for the delay after, it reports hiding, so no tip bubble shows over moving content.
package com.yy.mobile.ui.utils

import android.view.View
import android.view.ViewTreeObserver

class BubbleAutoHider(private val view: View) {
    private var delay = 0L
    private var hiding = false
    private val endHiding = Runnable { hiding = false }
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        hiding = true
        view.removeCallbacks(endHiding)
        view.postDelayed(endHiding, delay)
    }

    init {
        view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    fun setDelay(delayMillis: Long) {
        delay = delayMillis
    }

    fun isHiding(): Boolean = hiding

    fun cancel() {
        view.removeCallbacks(endHiding)
        if (view.viewTreeObserver.isAlive) {
            view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
        hiding = false
    }
}
