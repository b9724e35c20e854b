/*
 * Draws an image view's content clipped to a circle or, when a corner radius is set, to a rounded
 * rectangle, with an optional stroked border. A mask bitmap sized to the padded content area is
 * rebuilt when the size, border width or corner radius changes. onDraw renders the normal image
 * into an offscreen layer, keeps only the pixels under the mask via DST_IN, then strokes the
 * border on top. Border color, width and radius are read from attributes once in init, and
 * captureBitmap renders the view into a new bitmap.
 */
package com.cydemex.mobile.gamewidget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min
import app.resources.ResourceIdArrays

open class ShapeImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(
    context, attrs, defStyle
) {

    companion object {
    }

    /**
     * Null when the content area is empty or bitmap creation failed; the view then draws unclipped
     * and with no border.
     */
    private var maskBitmap: Bitmap? = null

    private var borderWidth: Int = 0

    private var borderColor: Int = Color.BLACK

    /**
     * Holds the DST_IN mode only while the mask is drawn; the mask shape itself is painted with a
     * separate local paint.
     */
    private val maskPaint = Paint()
    private val borderPaint = Paint()

    // borderWidth < roundCorner 的效果
    private var roundCorner:Int = 0 // dp

    /**
     * Only the paint color changes, so the mask is kept as is.
     */
    fun setBorderColor(borderColor: Int) {
        if (borderColor == this.borderColor) return

        this.borderColor = borderColor
        borderPaint.color = borderColor
        invalidate()
    }

    fun setBorderWidth(borderWidth: Int) {
        if (borderWidth == this.borderWidth) return

        this.borderWidth = borderWidth
        borderPaint.strokeWidth = borderWidth.toFloat()
        // The rounded mask is inset by borderWidth, so the mask has to be rebuilt.
        maskBitmap = createMaskBitmap(mContentWidth, mContentHeight)
        invalidate()
    }

    fun setRoundCorner(radius: Int) {
        if (roundCorner == radius) return

        roundCorner = radius
        maskBitmap = createMaskBitmap(mContentWidth, mContentHeight)
        invalidate()
    }

    /**
     * The stroke is centered on its path, so half its width falls on each side. Example: a 100x80
     * mask with borderWidth 4 gives a circle radius of min(48, 38) + 0.5 = 38.5 around the view
     * center, while the mask circle has radius 40.
     */
    private fun drawBorder(canvas: Canvas, circleBitmap: Bitmap) {
        if (borderWidth > 0) {
            val radius = min((circleBitmap.width - borderWidth) / 2, (circleBitmap.height - borderWidth) / 2).plus(0.5f)

            if (roundCorner > 0) {
                // The start offsets assume the content is centered; with equal left and right
                // padding, startX equals that padding. The rounded border path is inset by
                // borderWidth, the same edge the mask rectangle uses.
                val startX = (width - mContentWidth) / 2f
                val startY = (height - mContentHeight) / 2f
                canvas.drawRoundRect(startX + borderWidth,
                    startY + borderWidth,
                    width.toFloat() - startX - borderWidth,
                    height.toFloat() - startY - borderWidth,
                    roundCorner.toFloat(),
                    roundCorner.toFloat(),
                    borderPaint
                )
            } else if (radius > 0) {
                canvas.drawCircle(width / 2f, height / 2f, radius, borderPaint)
            }
        }
    }

    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    private fun drawMaskedContent(canvas: Canvas, superInvoke: () -> Unit) {
        // saveLayer with null bounds covers the whole canvas, so DST_IN acts only on the image
        // drawn into this layer, not on what lies under the view.
        val saveCount = canvas.saveLayer(null, null)
        superInvoke()
        maskBitmap?.let {
            val startX = (width - mContentWidth) / 2f
            val startY = (height - mContentHeight) / 2f

            // DST_IN keeps layer pixels only where the mask is opaque, scaled by the mask's alpha.
            maskPaint.xfermode = xfermode
            canvas.drawBitmap(it, startX, startY, maskPaint)
            // Restoring before drawBorder composites the clipped image first, so the border is
            // drawn over it and is not masked away; resetting the xfermode keeps later uses of
            // maskPaint out of DST_IN.
            canvas.restoreToCount(saveCount)
            maskPaint.xfermode = null
            drawBorder(canvas, it)
        } ?: canvas.restoreToCount(saveCount)
    }

    init {
        // Attribute indices 0, 1 and 2 are read as color, border width and corner radius; both
        // sizes come back in pixels.
        var a = context.obtainStyledAttributes(attrs, ResourceIdArrays.shapeImageViewAttrs, defStyle, 0)

        borderWidth = a.getDimensionPixelSize(1, 0)

        roundCorner = a.getDimensionPixelSize(2, 0)
        borderColor = a.getColor(0, Color.BLACK)
        a.recycle()

        borderPaint.style = Paint.Style.STROKE
        borderPaint.isAntiAlias = true
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth.toFloat()

        // init runs after the superclass constructor, so this replaces any scale type set in XML.
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * Paints an opaque shape on a transparent bitmap; returns null for a zero or negative side or
     * when creation throws, for example on OutOfMemoryError. The circle fills the smaller
     * half-side with no border inset, while the rounded rectangle is inset by borderWidth on every
     * side.
     */
    private fun createMaskBitmap(width2: Int, height2: Int):Bitmap? {
        if (width2 <= 0 || height2 <= 0) return  null
        var maskBitmap:Bitmap? = null
        try {
            maskBitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(maskBitmap)

            var maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            var contentWidth = width2
            var contentHeight = height2

            var mRect = RectF()
            var centerX = contentWidth / 2f
            var centerY = contentHeight / 2f
            var radius = min(contentWidth / 2f, contentHeight / 2f)

            if (roundCorner > 0) {
                mRect.set(borderWidth.toFloat(), borderWidth.toFloat(), (contentWidth - borderWidth).toFloat(),
                    (contentHeight - borderWidth).toFloat())
                canvas.drawRoundRect(mRect, roundCorner.toFloat(), roundCorner.toFloat(), maskPaint)
            } else {
                canvas.drawCircle(centerX, centerY, radius, maskPaint)
            }

        } catch (th:Throwable) {
            maskBitmap = null
        }

        return maskBitmap
    }

    override fun onDraw(canvas: Canvas) {
        drawMaskedContent(canvas) {
            super.onDraw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilt from the new content size; a view whose content area is zero gets a null mask.
        maskBitmap = createMaskBitmap(mContentWidth, mContentHeight)
    }

    override fun invalidateDrawable(dr: Drawable) {
        // Exceptions from the superclass refresh are swallowed, so a failing drawable invalidation
        // does not reach the caller.
        try {
            super.invalidateDrawable(dr)
        } catch (e: Exception) {
            // 忽略刷新 Drawable 时的异常
        }
    }

    private val mContentWidth: Int
        get() {
            // Clamped at 0, so padding larger than the view gives an empty area and a null mask
            // instead of a negative size.
            val usableWidth = width - paddingStart - paddingEnd
            return if (usableWidth > 0) usableWidth else 0
        }

    private val mContentHeight: Int
        get() {
            val usableHeight = height - paddingTop - paddingBottom
            return if (usableHeight > 0) usableHeight else 0
        }

    /**
     * 截图当前View内容
     */
    public fun captureBitmap(): Bitmap {
        // measure(0, 0) passes MeasureSpec UNSPECIFIED with size 0, which lets an unmeasured view
        // take its own preferred size.
        if (measuredWidth <= 0) {
            measure(0, 0)
        }
        // Lays the view out at the origin with its measured size so width and height below match
        // it; a zero size makes Bitmap.createBitmap throw IllegalArgumentException.
        layout(0, 0, measuredWidth, measuredHeight)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }
}
