/*
 * Draws a white, anti-aliased arc whose sweep is progress times 360 degrees, starting at the top.
 * setProgress clamps the value and asks for a redraw.
 */
package com.cydemex.mobile.gamewidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring whose drawn part is the progress, from 0 (empty) to 1 (full), clockwise from the top. */
public class CircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp; at density 2.5 that comes to 10 px.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped, so 1.5 draws a full ring and -0.2 draws nothing.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the stroke, which is centred on the oval's edge,
        // inside the view; with a 10 px stroke on a 100 px view the bounds run from 5 to 95.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // An angle of -90 starts the arc at twelve o'clock and a positive sweep runs clockwise, so
        // 0.25 draws to three o'clock. Passing false draws no lines to the centre.
        canvas.drawArc(bounds, -90f, 360f * progress, false, paint);
    }
}
