/*
 * Draws a small red dot in the top-right corner of a text view when it is switched on. The dot's
 * radius is read from a dimension resource when the view is built, and showPoint toggles the dot
 * and repaints.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.duowan.cydemex.R;

public class PointTextView extends TextView {
	Paint mPaint;
	boolean showPointText = false;
	int radius = 0;

	public PointTextView(Context context) {
		this(context, null);
		init(context);
	}

	public PointTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (showPointText) {
			// The centre sits one radius in from the right and top edges, so the circle touches
			// both. With a width of 100 and a radius of 6, the centre is (94, 6).
			int cx = getMeasuredWidth() - radius;
			int cy = radius;
			// The paint is made on the first draw that shows the dot and is reused after that.
			if (mPaint == null) {
				mPaint = new Paint();
				mPaint.setColor(0xFFFF0000);
				mPaint.setAntiAlias(true);
			}
			canvas.drawCircle(cx, cy, radius, mPaint);
		}
	}

	public void showPoint(boolean show) {
		showPointText = show;
		invalidate();
	}

	private void init(Context context) {
		// getDimensionPixelSize gives pixels, so radius can be used with canvas coordinates
		// directly.
		radius = context.getResources().getDimensionPixelSize(R.dimen.common_point_radius);
	}
}
