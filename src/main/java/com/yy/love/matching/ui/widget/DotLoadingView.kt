/*
 * Animates three dots by moving which one is drawn brightest. A timer advances colorIndex through
 * 1, 2, 3 once a second, and each tick rebuilds rounded backgrounds for all three dots from the
 * colour set that index selects. The running flag pairs startAnimation with stopAnimation, so a
 * second start creates no second timer and a stop without a start does nothing. Detaching from the
 * window stops the timer.
 */
package com.yy.love.matching.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.duowan.cydemex.R
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLFrameLayout
import com.cydemex.mobile.util.CountdownTimer
import com.cydemex.mobile.util.DensityUtil
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 三点loading动画View
 */
class DotLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Changed only by the compareAndSet calls, so it is true exactly while timer holds a started
     * timer that has not been cancelled.
     */
    private val running = AtomicBoolean(false)
    private var timer: CountdownTimer? = null
    private lateinit var dot1 : BLFrameLayout
    private lateinit var dot2 : BLFrameLayout
    private lateinit var dot3 : BLFrameLayout
    /**
     * Entry i of the active set colours dot i+1. Each set puts love_color_white on a different
     * dot, so stepping through sets 1, 2 and 3 moves the brightest dot from left to right.
     */
    private val colorSet1 = arrayListOf(R.color.love_color_white,R.color.cydemex_white60,R.color.cydemex_white20)
    private val colorSet2 = arrayListOf(R.color.cydemex_white60,R.color.love_color_white,R.color.cydemex_white20)
    private val colorSet3 = arrayListOf(R.color.cydemex_white20,R.color.cydemex_white60,R.color.love_color_white)
    private var colorIndex = 1
    init {
        LayoutInflater.from(context).inflate(R.layout.cydemex_layout_rf_dot_loading,this, true)
        dot1 = findViewById(R.id.rf_dot_1)
        dot2 = findViewById(R.id.rf_dot_2)
        dot3 = findViewById(R.id.rf_dot_3)
    }

    /**
     * index is 1-based. For dot 2 with colorIndex 2 it reads colorSet2[1], which is
     * love_color_white, and draws it with 4dp corners converted to pixels.
     */
    private fun createDotBackground(index : Int) : Drawable {
        val colorResId = when(colorIndex){
            1 ->{
                colorSet1[index - 1]
            }
            2 -> {
                colorSet2[index - 1]
            }
            else ->{
                colorSet3[index - 1]
            }
        }
        return DrawableCreator.Builder()
            .setCornersRadius(DensityUtil.dipToPx(context, 4F).toFloat())
            .setSolidColor(context.resources.getColor(colorResId))
            .build()
    }

    private fun applyDotBackgrounds() {
        dot1.background = createDotBackground(1)
        dot2.background = createDotBackground(2)
        dot3.background = createDotBackground(3)
    }

    /**
     * Backgrounds are first applied on a tick, not here. The total of Long.MAX_VALUE keeps the
     * timer ticking until stopAnimation cancels it.
     */
    fun startAnimation() {
        if (running.compareAndSet(false, true)) {
            timer = object : CountdownTimer(Long.MAX_VALUE, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    colorIndex++
                    if(colorIndex>3) colorIndex = 1
                    applyDotBackgrounds()
                }

                override fun onFinish() {
                }
            }
            timer!!.start()
        }
    }

    /**
     * colorIndex is reset but the backgrounds are not reapplied, so the dots keep the last tick's
     * colours until a restart's first tick.
     */
    fun stopAnimation() {
        if (running.compareAndSet(true, false)) {
            timer!!.cancel()
            colorIndex = 1
        }
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }
}
