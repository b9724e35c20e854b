/*
 * Contract for a tool that takes touch events and draws onto a canvas.
 */
package com.duowan.cydemex.graffiti

import android.graphics.Canvas
import android.view.MotionEvent

interface ToolInterface {

    fun onTouchEvent(event: MotionEvent)

    fun onDraw(canvas: Canvas)

}
