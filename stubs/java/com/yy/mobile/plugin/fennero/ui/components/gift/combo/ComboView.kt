// Stand-in for the host platform's combo button (fennero gift combo ComboView), which no registry
// serves: a round button that shows the combo hits while it runs, sends again on a tap and ends by
// itself after a few idle seconds.
package com.yy.mobile.plugin.fennero.ui.components.gift.combo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

class ComboView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    interface OnComboClickListener {
        fun onClick()
    }

    var listener: OnComboClickListener? = null
    var comboHit: Int = 0
        set(value) {
            field = value
            text = "x$value"
        }
    var comboHitLevel: Int = 0
    private var onComboEnd: (() -> Unit)? = null
    private val endRunnable = Runnable { stop(); onComboEnd?.invoke() }

    init {
        gravity = Gravity.CENTER
        visibility = GONE
        setOnClickListener {
            listener?.onClick()
            restartTimer()
        }
    }

    fun setOnComboEnd(end: () -> Unit) {
        onComboEnd = end
    }

    fun start() {
        visibility = VISIBLE
        restartTimer()
    }

    fun pause() {
        removeCallbacks(endRunnable)
        visibility = GONE
    }

    fun stop() {
        removeCallbacks(endRunnable)
        visibility = GONE
    }

    private fun restartTimer() {
        removeCallbacks(endRunnable)
        postDelayed(endRunnable, COMBO_IDLE_MS)
    }

    companion object {
        private const val COMBO_IDLE_MS = 3000L
    }
}
