/*
 * Clips this RelativeLayout's drawing, children included, to a rounded rectangle. onLayout resets
 * the bounds to the measured size and rebuilds the path, draw clips the canvas to that path before
 * drawing, and setRoundRadius rebuilds the path and requests a redraw.
 */
package com.cydemex.mobile.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.baidu.yy.mobile.pandora.base.LogInjectManager

/**
 * 圆角布局视图
 *
 */
class LoveRoundLayout @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    companion object {
        private val TAG = "Inject_LoveRoundLayout"
        /**
         * Default corner radius in pixels, passed unchanged to Path.addRoundRect.
         */
        private val ROUND_RADIUS = 13F
    }

    // 圆角路径构造器
    private var path: Path? = null
    // 圆角Bounds
    private var bounds: RectF? = null
    // 圆角半径
    private var roundRadius: Float = ROUND_RADIUS

    init {
        initPaths()
    }

    private fun initPaths() {
        LogInjectManager.info(TAG, "init")
        // Without this a ViewGroup may be drawn through dispatchDraw alone, skipping the
        // overridden draw and its clip.
        setWillNotDraw(false)
        path = Path()
        bounds = RectF()
    }

    override fun draw(canvas: Canvas) {
        LogInjectManager.info(TAG, "draw", canvas)
        // A radius of zero or below skips clipping, so the layout draws square.
        if (roundRadius > 0) {
            path?.let { canvas.clipPath(it) }
        }
        super.draw(canvas)
    } // draw => end

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        LogInjectManager.info(TAG, "onLayout", changed, l, t, r, b)
        super.onLayout(changed, l, t, r, b)
        // Bounds are local, starting at the origin, and use the measured size rather than l/t/r/b.
        bounds?.set(0F, 0F, measuredWidth.toFloat(), measuredHeight.toFloat())
        drawRoundPath()
    } // onLayout => end

    private fun drawRoundPath() {
        LogInjectManager.info(TAG, "drawRoundPath")
        (bounds)?.let { path?.reset(); path?.addRoundRect(it, roundRadius, roundRadius, Path.Direction.CW) }
    }

    fun setRoundRadius(roundLayoutRadius: Float) {
        LogInjectManager.info(TAG, "setRoundRadius", roundLayoutRadius)
        roundRadius = roundLayoutRadius
        drawRoundPath()
        // postInvalidate also works off the UI thread.
        postInvalidate()
    }
}
