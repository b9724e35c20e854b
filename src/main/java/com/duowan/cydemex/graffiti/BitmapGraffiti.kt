/*
 * Stamps the current prop bitmap into a shared element list as the finger moves, and draws the
 * current bitmap at every stored position. setGraffitiElement must supply the bitmap and prop
 * first; until then touches only log. Each touch point becomes the bitmap's center. It is dropped
 * if the bitmap would cross the measured view bounds, or if it lies closer than the minimum
 * spacing to the view's last accepted point. It is also dropped once the view's maximum count is
 * reached.
 */
package com.duowan.cydemex.graffiti

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.util.ToastUtil
import nativemap.java.Types
import kotlin.math.sqrt

class BitmapGraffiti(val view: GraffitiDrawView2, var mGraffitiElements : MutableList<GraffitiElementInfo>?) : ToolInterface{


    private var mBitmap:Bitmap? = null
    private var mMinSpace = 0.0
    private val mSpace = 0.5     // 绘制最小间距

    private var mPropInfo : Types.PropInfo? = null

    private var mDrawRangeWidth = 0
    private var mDrawRangeHeight = 0


    fun setGraffitiElement(propInfo : Types.PropInfo, bitmap : Bitmap){
        this.mBitmap = bitmap
        this.mPropInfo = propInfo

        mBitmap?.apply {
            val base = if(width > height) height else width
            // Spacing is half the bitmap's shorter side: an 80x60 bitmap gives base 60 and
            // mMinSpace 30.0, so stamps never overlap by more than half.
            mMinSpace = base * mSpace
        }
    }

    override fun onDraw(canvas: Canvas) {
         mGraffitiElements?.apply {
            MLog.debug(TAG, "onDraw")

            for(item in this){
                mBitmap?.apply{
                    // Draws the current mBitmap, not the bitmap stored in each element, so
                    // switching props redraws earlier stamps with the new image.
                    canvas.drawBitmap(this, item.x, item.y, null)
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent) {
        MLog.debug(TAG, "onTouchEvent BitmapGraffiti")

        // The drawing range is read from the view's measured size on the first touch after it is
        // still unset, and is not refreshed once positive.
        if(mDrawRangeWidth <=0 || mDrawRangeHeight <= 0 ){
            mDrawRangeWidth = view.measuredWidth
            mDrawRangeHeight = view.measuredHeight
        }

        record(event.x, event.y)
    }


    private fun record(x: Float, y: Float){
        MLog.debug(TAG, "record x, y")
        mBitmap?.apply {
            val bitmap = this
            val offsetX = this.width / 2
            val offsetY = this.height / 2

            val drawX = x - offsetX
            // Integer half-sizes: with width 80, offsetX is 40, so x=30 gives drawX -10 and the
            // touch is ignored; x must lie in 40..range-40.
            if(drawX < 0 || x + offsetX > mDrawRangeWidth){
                return
            }

            val drawY = y - offsetY
            if(drawY < 0 || y + offsetY > mDrawRangeHeight){
                return
            }

            // mLastX/mLastY live on the view and change only when a stamp is accepted, so slow
            // drags accumulate distance until it reaches mMinSpace.
            val distance = sqrt(((x - view.mLastX) * (x - view.mLastX) + (y - view.mLastY) * (y - view.mLastY)).toDouble())
            val neeedDraw = distance >= mMinSpace
            MLog.debug(TAG, "neeedDraw$neeedDraw")
            mGraffitiElements?.apply {
                // The limit toast shows on every touch event while the list is full, not once.
                if(size >= view.mMaxCount){
                    ToastUtil.show(view.context,"涂鸦礼物最多发送${view.mMaxCount}个")
                }

                if(neeedDraw && size < view.mMaxCount){
                    MLog.debug(TAG, "needDraw X:$drawX,Y:$drawY")
                    // With a null prop nothing is added, yet the view still redraws, notifies and
                    // moves its last point.
                    mPropInfo?.apply {
                        add(GraffitiElementInfo(this, drawX, drawY, bitmap))
                    }
                    view.invalidate()
                    view.onPointsChanged?.invoke(this)
                    view.mLastX = x
                    view.mLastY = y
                }
                // These are non-local returns from record; the log below is reached only when the
                // bitmap or the element list is null.
                return
            }
        }

        MLog.debug(TAG, "record bitmap is null")
    }

    fun isSamePropInfo(propInfo: Types.PropInfo): Boolean {
        // Props count as the same when their propsId matches, whatever their other fields.
        return mPropInfo != null && mPropInfo!!.propsId == propInfo.propsId
    }

    companion object {
        private const val TAG = "Graffiti_bitmap"
    }


}
