/*
 * Draws one line of styled text in a BoringLayout and, when the measured width is narrower than
 * the text, scrolls it leftward as a marquee. setText builds or reuses the layout and calls
 * restartMarquee. That either requests a layout pass, so that onMeasure sizes the view and calls
 * startMarquee, or starts the timer directly. The timer only calls postInvalidate each period, and
 * onDraw itself moves scrollOffset by step on each frame and wraps it. stopMarquee, which also
 * runs on detach, disposes the timer and resets scrollOffset, and the next measure or text change
 * can start it again.
 */
package com.duowan.lovebase.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.BoringLayout
import android.text.Layout
import android.text.Spannable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.ColorUtils
import com.yy.mobile.util.ScreenHelper
import com.yy.mobile.util.log.Logger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Used [setText] to set textContent.
 * Used [stopMarquee] to stop; scrolling starts again on the next measure or text change.
 */
class MarqueeLayoutTextView : View {
	private val logTag = "MarqueeLayoutTextView"
	private var defaultTextPaint: TextPaint = TextPaint()
 	/**
 	 * At 16 ms and 2 px per frame the text moves about 125 px per second.
 	 */
 	private val period: Long = 16L //16ms per frame
	private var step: Int = 2   // 2pix per period.
	private var align: Paint.Align = Paint.Align.LEFT
	
	private var running: Boolean = false // true while the text is scrolling.
 	/**
 	 * Non-null only while the interval timer exists; startMarquee will not start a second timer
 	 * while it is set, and stopMarquee clears it.
 	 */
 	var disposable: Disposable? = null
 	/**
 	 * Font metrics copied from defaultTextPaint by updateMetrics; setText writes the text's width
 	 * into it before building the layout.
 	 */
 	private var metrics: BoringLayout.Metrics = BoringLayout.Metrics()
	private var layout: Layout? = null
	private var currentText: Spannable? = null
	/**
	 * When true, scrolling ends once scrollOffset reaches width - layout.width, where the text's
	 * right edge meets the view's right edge, and the text is then drawn still.
	 */
	private var reachRightStop: Boolean = false
	
	val text: Spannable? get() = currentText
	/**
	 * scrollOffset is the horizontal pixel position of the first copy of the text; stopMarquee
	 * resets it to startOffset, which stays 0 here.
	 */
	private var startOffset: Int = 0
	private var scrollOffset: Int = 0
	
	/**
	 * Every constructor applies the same 14 sp size and resource color, then copies the paint's
	 * font metrics.
	 */
	constructor(context: Context?) : super(context) {
		defaultTextPaint.textSize = ScreenHelper.getInstance().spToPx(14f)
		defaultTextPaint.color = ColorUtils.safelyParseResource(2131100402)
		updateMetrics()
	}
	
	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
		defaultTextPaint.textSize = ScreenHelper.getInstance().spToPx(14f)
		defaultTextPaint.color = ColorUtils.safelyParseResource(2131100402)
		updateMetrics()
	}
	
	constructor(
		context: Context?,
		attrs: AttributeSet?,
		defStyleAttr: Int
	) : super(context, attrs, defStyleAttr) {
		defaultTextPaint.textSize = ScreenHelper.getInstance().spToPx(14f)
		defaultTextPaint.color = ColorUtils.safelyParseResource(2131100402)
		updateMetrics()
	}
	
	/**
	 * With requestLayout true the start is left to onMeasure, which runs after the new size is
	 * known; otherwise the marquee starts at once, with one invalidate if the text fits and will
	 * not scroll.
	 */
	private fun restartMarquee(requestLayout: Boolean) {
		LogInjectManager.info("Inject_MarqueeLayoutTextView", arrayOf<Any?>("reStartMarquee", requestLayout))
		stopMarquee()
		
		if (requestLayout) {
			requestLayout()
		} else {
			startMarquee()
			if (!running) {
				invalidate()
			}
		}
	}
	
	private fun startMarquee() {
		LogInjectManager.info("Inject_MarqueeLayoutTextView", arrayOf<Any?>("startMarquee"))
		// Starts only when the layout is wider than the measured width and no timer exists, so
		// repeated onMeasure calls do not stack timers.
		if (!running && period > 0 && step > 0 && layout != null &&
			measuredWidth < (layout?.width ?: 0) && disposable == null
		) {
			running = true
			// The first tick comes after 1000 ms, so the text rests a second before moving; ticks
			// arrive on an io thread, hence postInvalidate.
			disposable =
				Observable.interval(1000, period, TimeUnit.MILLISECONDS)
					.observeOn(Schedulers.io())
					.subscribe {
						postInvalidate()
					}
		}
	}
	
	/**
	 * BoringLayout takes its line height from these values, so this must run again whenever
	 * defaultTextPaint changes.
	 */
	private fun updateMetrics() {
		LogInjectManager.info("Inject_MarqueeLayoutTextView", arrayOf<Any?>("updateMetrics"))
		metrics.ascent = defaultTextPaint.fontMetricsInt.ascent
		metrics.descent = defaultTextPaint.fontMetricsInt.descent
		metrics.bottom = defaultTextPaint.fontMetricsInt.bottom
		metrics.top = defaultTextPaint.fontMetricsInt.top
		metrics.leading = defaultTextPaint.fontMetricsInt.leading
	}
	
	fun onDestroy() {
		LogInjectManager.info("Inject_MarqueeLayoutTextView", arrayOf<Any?>("onDestory"))
		stopMarquee()
	}
	
	fun stopMarquee() {
		LogInjectManager.info("Inject_MarqueeLayoutTextView", arrayOf<Any?>("stopMarquee"))
		// Resetting here makes the next start begin from the left edge.
		scrollOffset = startOffset
		running = false
		disposable?.let {
			if (!it.isDisposed) it.dispose()
		}
		disposable = null
	}
	
	override fun onDetachedFromWindow() {
		LogInjectManager.info("Inject_MarqueeLayoutTextView", arrayOf<Any?>("onDetachedFromWindow"))
		super.onDetachedFromWindow()
		onDestroy()
		
	}
	
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		//Draw Text
		if (this.layout == null) {
			return
		}

		val layout = this.layout!!
		Logger.info(logTag, "width=${width}/${this.layout?.width}")
		
		// Clips drawing to the view's bounds; restoreToCount at the end also undoes the
		// translations below.
		val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
		
		if (running && (!reachRightStop || reachRightStop && (scrollOffset > width - layout.width))) {
			canvas.translate(
				scrollOffset.toFloat(),
				(height - layout.height).div(2).toFloat()
			)
			layout.draw(canvas)
			
			// Example: width 300, layout.width 500, scrollOffset -400: the first copy ends at 100,
			// leaving 200 px, more than 150, so a second copy is drawn at 100 + 150 = 250.
			if (width - (scrollOffset + layout.width) > width / 2) {   //TODO : width/2,padding
				// This is to avoid a gap while scrolling
				// and should only be done if there is room for another repetition
				canvas.translate(
					(-scrollOffset + (scrollOffset + layout.width + width / 2)).toFloat(),
					0f
				)
				layout.draw(canvas)
			}
			
			// The offset advances after drawing, so any redraw, not only a timer tick, also moves
			// the text.
			scrollOffset -= step
			
			// It just resets back to the place it would have been at that time
			if (-scrollOffset >= layout.width) {
				scrollOffset = (layout.width + scrollOffset + width / 2)    // TODO: width/2,padding
			}
		} else {
			// When reachRightStop halts scrolling, text wider than the view is aligned right so
			// its end stays visible, and text that fits goes left; CENTER is kept.
			if (align != Paint.Align.CENTER && reachRightStop) {
				align = if (width > this.layout?.width ?: 0) {
					Paint.Align.LEFT
				} else {
					Paint.Align.RIGHT
				}
			}
			
			// Each branch centers vertically with integer division; only the horizontal offset
			// differs.
			when (align) {
				Paint.Align.LEFT -> {
					canvas.translate(0f, (height - layout.height).div(2).toFloat())
				}
				Paint.Align.RIGHT -> {
					canvas.translate(
						(width - layout.width).toFloat(),
						(height - layout.height).div(2).toFloat()
					)
				}
				else -> {
					canvas.translate(
						(width - layout.width).div(2).toFloat(),
						(height - layout.height).div(2).toFloat()
					)
				}
			}
			layout.draw(canvas)
		}
		
		canvas.restoreToCount(saveCount)
	}
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		LogInjectManager.info("Inject_MarqueeLayoutTextView", arrayOf<Any?>("onMeasure", widthMeasureSpec, heightMeasureSpec))
		
		// With a layout, an AT_MOST width becomes the smaller of the text width and the limit, and
		// an AT_MOST height becomes the text height.
		if (layout != null) {
			
			var widthMeasureSpec = widthMeasureSpec
			
			// Under AT_MOST the view takes the text's own size, capped at the parent's maximum.
			var w = View.MeasureSpec.getMode(widthMeasureSpec)
			if (w == View.MeasureSpec.AT_MOST) {
				widthMeasureSpec = minOf(layout!!.width, View.MeasureSpec.getSize(widthMeasureSpec))
			}
			
			var heightMeasureSpec = heightMeasureSpec
			w = View.MeasureSpec.getMode(heightMeasureSpec)
			if (w == View.MeasureSpec.AT_MOST) {
				heightMeasureSpec = layout!!.height
			}
			
			setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec))
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		}
		
		// Runs on every measure, so text that has become wider than the view starts scrolling
		// after the next layout pass.
		startMarquee()
	}
	
	fun setDefaultTextPaint(tp: TextPaint) {
		LogInjectManager.info("Inject_MarqueeLayoutTextView", arrayOf<Any?>("setDefaultTextPaint", tp))
		// Only metrics are refreshed; the current layout keeps drawing with the old paint until
		// setText runs again.
		this.defaultTextPaint = tp
		updateMetrics()
	}
	
	fun setMarqueWidth(width: Int) {
		LogInjectManager.info("Inject_MarqueeLayoutTextView", arrayOf<Any?>("setMarqueWidth", width))
		// layoutParams must already be set, since this writes into them directly.
		val params = layoutParams
		params.width = width
		requestLayout()
	}
	
	fun setReachRightStop(reachRightStop: Boolean) {
		LogInjectManager.info("Inject_MarqueeLayoutTextView", arrayOf<Any?>("setReachRightStop", reachRightStop))
		this.reachRightStop = reachRightStop
	}
	
	/**
	 * Lays the text out in a single-line [BoringLayout],
	 * reusing the current one when possible.
	 */
	fun setText(ss: Spannable) {
		LogInjectManager.info("Inject_MarqueeLayoutTextView", arrayOf<Any?>("setText", ss))
			try {
				// An ascent of 0 is taken to mean the metrics were never filled in.
				if (metrics.ascent == 0) {
					this.updateMetrics()
				}
				
				// The layout is exactly as wide as the text, so layout.width is the text's pixel
				// width used by onMeasure and onDraw.
				metrics.width = Layout.getDesiredWidth(ss, defaultTextPaint).toInt()
				
				// -10 marks that there was no layout, which forces a layout pass below.
				val oldwidth: Int = layout?.width ?: -10
				val oldheight: Int = layout?.height ?: -10
				
				layout = if (layout == null) {
					BoringLayout(
						ss,
						defaultTextPaint,
						metrics.width,
						Layout.Alignment.ALIGN_NORMAL,
						0f,
						0f,
						metrics,
						false
					)
				} else {
					if (layout is BoringLayout) {
						(layout as BoringLayout).replaceOrMake(
							ss,
							defaultTextPaint,
							metrics.width,
							Layout.Alignment.ALIGN_NORMAL,
							0f,
							0f,
							metrics,
							false
						)
					} else {
						BoringLayout(
							ss,
							defaultTextPaint,
							metrics.width,
							Layout.Alignment.ALIGN_NORMAL,
							0f,
							0f,
							metrics,
							false
						)
					}
				}
				
				// A new layout pass is needed only for a wrap_content dimension whose size
				// changed, or while no layoutParams are set.
				if (layoutParams?.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
					// Example: wrap_content width, old layout 200 px, new text 260 px: the width
					// changed, so a layout pass is requested; at an unchanged 200 px the height is
					// checked next.
					if (oldwidth == -10 || layout != null && oldwidth != layout!!.width) {
						restartMarquee(true)
					} else {
						if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
							if (oldheight == -10 || layout != null && oldheight != layout!!.height) {
								restartMarquee(true)
							} else {
								restartMarquee(false)
							}
						} else {
							restartMarquee(false)
						}
					}
				} else if (layoutParams?.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
					if (oldheight == -10 || layout != null && oldheight != layout!!.height) {
						restartMarquee(true)
					} else {
						restartMarquee(false)
					}
				} else {
					// Fixed sizes need no new measure, so the marquee restarts directly; without
					// layoutParams a layout pass is requested instead.
					restartMarquee(layoutParams == null)
				}
				// currentText is updated only if nothing above throws.
				currentText = ss
			} catch (e: Throwable) {
				// Errors are logged and swallowed, so setText never throws to its caller.
				Logger.error(logTag, ""+e)
			}
	}
	
}
