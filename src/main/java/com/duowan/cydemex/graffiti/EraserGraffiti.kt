/*
 * Wipes the whole canvas on each draw. onDraw opens a full-size layer, fills it with a paint whose
 * CLEAR transfer mode zeroes every pixel, then restores the layer. Touches are ignored.
 */
package com.duowan.cydemex.graffiti

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent

class EraserGraffiti(val view: GraffitiDrawView2) : ToolInterface {

    override fun onDraw(canvas: Canvas) {
        val layerId =
            canvas.saveLayer(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        canvas.drawRect(
            0f,
            0f,
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            mClearPaint
        )
        canvas.restoreToCount(layerId)
    }

    override fun onTouchEvent(event: MotionEvent) {}

    private val mClearPaint = Paint().apply {
        // CLEAR ignores the paint color, so the transparent color has no effect on the result.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        color = Color.TRANSPARENT
    }

}
