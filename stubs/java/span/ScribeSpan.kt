// Stand-in for the live platform's chat button span (span.ScribeSpan): draws its text as a rounded, bordered button
// in place of the character it covers; the pressed colour fills it while pressed is set.
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.style.ReplacementSpan

class ScribeSpan : ReplacementSpan() {
    private var text = ""
    private var bgColor = 0
    private var borderColor = 0
    private var pressedColor = 0
    private var textColor = 0
    private var textSize = 0f
    private var paddingStart = 0
    private var paddingEnd = 0
    private var strokeWidth = 0f
    private var radius = 0f
    private var bold = false
    var pressed = false

    fun setText(text: String) { this.text = text }
    fun setBgColor(color: Int) { bgColor = color }
    fun setBorderColor(color: Int) { borderColor = color }
    fun setPressedColor(color: Int) { pressedColor = color }
    fun setTextColor(color: Int) { textColor = color }
    fun setTextSize(size: Float) { textSize = size }
    fun setPaddingStart(px: Int) { paddingStart = px }
    fun setPaddingEnd(px: Int) { paddingEnd = px }
    fun setStrokeWidth(px: Float) { strokeWidth = px }
    fun setRadius(px: Float) { radius = px }
    fun setBold(bold: Boolean) { this.bold = bold }

    private fun textPaint(paint: Paint) = Paint(paint).apply {
        if (textSize > 0) textSize = this@ScribeSpan.textSize
        typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paddingStart + textPaint(paint).measureText(this.text) + paddingEnd).toInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = textPaint(paint)
        val rect = RectF(x, top.toFloat(), x + getSize(paint, text, start, end, null), bottom.toFloat())
        val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = if (pressed) pressedColor else bgColor }
        canvas.drawRoundRect(rect, radius, radius, fill)
        if (strokeWidth > 0) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = borderColor
                this.strokeWidth = this@ScribeSpan.strokeWidth
            }
            canvas.drawRoundRect(rect, radius, radius, border)
        }
        p.color = textColor
        canvas.drawText(this.text, x + paddingStart, y.toFloat(), p)
    }
}
