/*
 * Centers the left compound drawable and the text together horizontally by shifting the canvas
 * before the normal drawing and restoring it afterward.
 */
package com.duowan.lovebase.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class YYDrawableTextView : AppCompatTextView {


    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    override fun onDraw(canvas: Canvas?) {
        var drawable = compoundDrawables[0]
        if(drawable != null) {
            // Center the left drawable together with the text horizontally.
            val length =  drawable.intrinsicWidth + compoundDrawablePadding + paint.measureText(text.toString().trim())
            canvas?.save();
            // Example: width 300, icon 40, padding 8, text 152 gives a 200 px group shifted right
            // by 50.
            canvas?.translate((width - length) / 2, 0f);
        }
        super.onDraw(canvas)
        // Restores only when a save was made, keeping the canvas stack balanced.
        if(drawable != null) canvas?.restore()
    }
}
