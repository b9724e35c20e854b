/*
 * A touch-driven drawing view that passes drawing and touch handling to a BitmapGraffiti, which
 * shares this view's element list, or to an EraserGraffiti right after a clear. The mCleared flag
 * picks the handler. clear() empties the shared list, sets the flag and requests a redraw. The
 * next onDraw lets the eraser draw once and resets the flag, so later draws and touches go back to
 * the bitmap graffiti.
 */
package com.duowan.cydemex.graffiti

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.duowan.cydemex.common.log.MLog
import nativemap.java.Types

class GraffitiDrawView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), IGraffitiDrawView {
    var onPointsChanged: ((List<GraffitiElementInfo>) -> Unit)? = null

    private var mBitmapGraffiti: BitmapGraffiti? = null
    private var mEraserGraffiti: EraserGraffiti? = null
    /**
     * The same list instance is handed to BitmapGraffiti in init, so elements it adds and the
     * entries clear() removes are seen by both objects.
     */
    private val mGraffitiElements: MutableList<GraffitiElementInfo> = mutableListOf()
    var mLastX: Float = 0.toFloat()
    var mLastY: Float = 0.toFloat()
    private var mCleared = false
    var mMaxCount = DEFAULT_MAX_COUNT

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        keepScreenOn = true

        mBitmapGraffiti = BitmapGraffiti(this, mGraffitiElements)
        mEraserGraffiti = EraserGraffiti(this)
    }

    override fun setMaxCount(count: Int) {
        mMaxCount = count
    }

    public override fun clear() {
        mCleared = true
        mGraffitiElements.clear()
        invalidate()
        // Listeners receive the live list, now empty, not a copy of it.
        onPointsChanged?.invoke(mGraffitiElements)
    }

    public override fun setGraffitiElement(propInfo: Types.PropInfo, bitmap: Bitmap) {
        MLog.debug(TAG, "setBitmap")
        mBitmapGraffiti?.setGraffitiElement(propInfo, bitmap)
    }

    override fun release() {
        this.clear()
    }

    override fun onDraw(canvas: Canvas?) {
        // falls back to the default drawing when there is no canvas or no bitmap graffiti
        canvas?.let {
            if (mCleared) {
                mEraserGraffiti?.onDraw(it)
                mCleared = false
            } else {
                mBitmapGraffiti?.onDraw(it)
            }
        } ?: run {
            MLog.error(TAG, "onDraw canvas is null")
            super.onDraw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        MLog.debug(TAG, "onTouchEvent GraffitiDrawView")
        if (event != null) {
            if (mCleared) {
                mEraserGraffiti?.onTouchEvent(event)
            } else {
                mBitmapGraffiti?.onTouchEvent(event)
            }
            // Consuming every non-null event, ACTION_DOWN included, makes Android deliver the rest
            // of the gesture to this view.
            return true
        } else {
            MLog.debug(TAG, "onTouchEvent 2")
            return super.onTouchEvent(event)
        }
    }

    /**
     * Returns false when there is no bitmap graffiti.
     */
    override fun isSamePropInfo(propInfo: Types.PropInfo): Boolean = mBitmapGraffiti?.isSamePropInfo(propInfo) ?: false

    companion object {
        private const val TAG = "Graffiti"
        private const val DEFAULT_MAX_COUNT = 100
    }
}
