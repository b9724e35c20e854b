/*
 * Draws three rounded dots and, while loading, repaints them in a new color order on each timer
 * tick. startLoading creates and starts a CountdownTimer whose onTick moves colorType through 1,
 * 2, 3 and calls updateDots, which builds each dot's drawable with getDotDrawable. stopLoading
 * cancels the timer and resets colorType. The AtomicBoolean isLoading guards both calls so each
 * acts only on a real state change, and onDetachedFromWindow stops loading.
 */
package com.yy.love.allador.matching.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLFrameLayout
import com.cydemex.mobile.util.DensityUtil
import com.cydemex.mobile.util.CountdownTimer
import java.util.concurrent.atomic.AtomicBoolean

class DotLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var dot1: BLFrameLayout? = null
    private var dot2: BLFrameLayout? = null
    private var dot3: BLFrameLayout? = null
    /**
     * True from a successful startLoading until the matching stopLoading; while it is true, timer
     * is non-null.
     */
    private val isLoading = AtomicBoolean(false)
    private var timer: CountdownTimer? = null
    /**
     * Picks the color list: 1 uses colorsDefault, 2 uses colorsReversed and any other value uses
     * colorsRotated; onTick and stopLoading keep it within 1..3.
     */
    private var colorType = 1
    /**
     * Entry i is the color resource for dot i+1; the three lists hold the same three colors in
     * different orders.
     */
    private val colorsDefault = arrayListOf(
        R.color.rf_color_2fcad6,
        R.color.rf_color_eaeaea,
        R.color.rf_color_1c2c47
    )

    private val colorsReversed = arrayListOf(
        R.color.rf_color_eaeaea,
        R.color.rf_color_2fcad6,
        R.color.rf_color_1c2c47
    )

    private val colorsRotated = arrayListOf(
        R.color.rf_color_1c2c47,
        R.color.rf_color_eaeaea,
        R.color.rf_color_2fcad6
    )

    init {
        // The dots show the inflated layout's backgrounds until the first tick calls updateDots.
        LayoutInflater.from(context).inflate(R.layout.layout_rf_dot_loading, this, true)
        dot1 = findViewById(R.id.rf_dot_1)
        dot2 = findViewById(R.id.rf_dot_2)
        dot3 = findViewById(R.id.rf_dot_3)
    }

    private fun getDotDrawable(index: Int): Drawable {
        LogInjectManager.info("Inject_DotLoadingView", arrayOf<Any>("getDotDrawable", index))
        val colors = when (colorType) {
            1 -> colorsDefault
            2 -> colorsReversed
            else -> colorsRotated
        }
        // Dot numbers 1..3 map to list positions 0..2, so with colorType 2 dot 1 gets
        // rf_color_eaeaea; an index outside 1..3 throws.
        val color = colors[index - 1]
        // The 4 dp corner radius is converted to pixels for the current screen density.
        return DrawableCreator.Builder().setCornersRadius(DensityUtil.dipToPx(context, 4.0f).toFloat())
            .setSolidColor(context.resources.getColor(color)).build()
    }

    private fun updateDots() {
        LogInjectManager.info("Inject_DotLoadingView", arrayOf<Any>("updateDot"))
        dot1?.background = getDotDrawable(1)
        dot2?.background = getDotDrawable(2)
        dot3?.background = getDotDrawable(3)
    }

    fun startLoading() {
        LogInjectManager.info("Inject_DotLoadingView", arrayOf<Any>("startLoading"))
        // A second call while loading fails the compare-and-set and leaves the running timer
        // untouched.
        if (isLoading.compareAndSet(false, true)) {
            // Ticks once a second, cycling the color pattern 1 -> 2 -> 3 -> 1
            timer = object : CountdownTimer(Long.MAX_VALUE, 1000L) {
                override fun onFinish() {
                    LogInjectManager.info("Inject_DotLoadingView\$startLoading\$1", arrayOf<Any>("onFinish"))
                }

                override fun onTick(millisUntilFinished: Long) {
                    LogInjectManager.info(
                        "Inject_DotLoadingView\$startLoading\$1",
                        arrayOf<Any>("onTick", millisUntilFinished)
                    )
                    colorType++
                    if (colorType > 3) {
                        colorType = 1
                    }
                    // Each dot gets a newly built drawable on every tick.
                    updateDots()
                }
            }
            timer!!.start()
        }
    }

    fun stopLoading() {
        LogInjectManager.info("Inject_DotLoadingView", arrayOf<Any>("stopLoading"))
        // Only the call that flips true to false gets here, so timer is set; updateDots is not
        // called, so the dots keep their last colors.
        if (isLoading.compareAndSet(true, false)) {
            timer!!.cancel()
            colorType = 1
        }
    }

    override fun onDetachedFromWindow() {
        LogInjectManager.info("Inject_DotLoadingView", arrayOf<Any>("onDetachedFromWindow"))
        // Stopping here ends the ticking when the view leaves the window; a later startLoading can
        // start it again.
        stopLoading()
        super.onDetachedFromWindow()
    }
}
