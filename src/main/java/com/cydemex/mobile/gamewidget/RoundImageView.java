/*
 * Rounds an image's corners by erasing them after normal drawing. draw opens an offscreen layer
 * and lets the ImageView draw into it. It then paints four corner shapes with a DST_OUT paint,
 * which clears the layer wherever a shape is opaque, and restores the layer onto the canvas. Each
 * shape is the area between the view's square corner and a quarter circle of radius cornerRadius.
 * All four are skipped when the radius is 0 or less.
 */
package com.cydemex.mobile.gamewidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cydemex.mobile.util.DensityUtil;

import app.resource.ids.StyleableAttrIds;

public class RoundImageView extends AppCompatImageView {

    /**
     * Opaque fill with the DST_OUT transfer mode. Its alpha, not its white color, decides what is
     * cleared.
     */
    private Paint cornerPaint;

    /**
     * Corner radius in pixels. The 4 here is replaced in every constructor by initAttributes.
     */
    private int cornerRadius = 4;

    private Paint layerPaint;

    public RoundImageView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Mirrors the top-left shape to the bottom-left: the arc runs from 90° at (r, h) to 180° at
     * (0, h − r).
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        if (cornerRadius > 0) {
            int height = getHeight();
            Path path = new Path();
            path.moveTo(0, height - cornerRadius);
            path.lineTo(0, height);
            path.lineTo(cornerRadius, height);
            path.arcTo(new RectF(0, height - cornerRadius * 2, cornerRadius * 2, height), 90, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    /**
     * Here the arc runs from 0° at (w, h − r) to 90° at (w − r, h).
     */
    private void drawBottomRightCorner(Canvas canvas) {
        if (cornerRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - cornerRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - cornerRadius);
            path.arcTo(new RectF(width - cornerRadius * 2, height - cornerRadius * 2, width, height), 0, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    /**
     * Example with radius 8: lines run (0, 8) → (0, 0) → (8, 0), then the arc of oval (0, 0, 16,
     * 16) goes from −90° at (8, 0) and sweeps −90° to 180° at (0, 8). Closing gives the sliver
     * outside the rounded corner.
     */
    private void drawTopLeftCorner(Canvas canvas) {
        if (cornerRadius > 0) {
            Path path = new Path();
            path.moveTo(0, cornerRadius);
            path.lineTo(0, 0);
            path.lineTo(cornerRadius, 0);
            path.arcTo(new RectF(0, 0, cornerRadius * 2, cornerRadius * 2), -90, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    /**
     * Here the arc runs from 0° at (w, r) back to −90° at (w − r, 0).
     */
    private void drawTopRightCorner(Canvas canvas) {
        if (cornerRadius > 0) {
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - cornerRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, cornerRadius);
            path.arcTo(new RectF(width - cornerRadius * 2, 0, width, cornerRadius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrIds.buttonAttrs, defStyleAttr, 0);
        // Attribute index 0 supplies the radius, defaulting to 4 dp converted to pixels.
        cornerRadius = typedArray.getDimensionPixelSize(0, DensityUtil.dpToPx(context, 4.0f));
        typedArray.recycle();
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // The layer confines DST_OUT to pixels this view drew, leaving what lies beneath the view
        // intact. layerPaint has no transfer mode, so restore composites the layer normally.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        // Corners are erased after super.draw, so they cut what was just drawn.
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Takes effect on the next draw; this method does not request one.
     */
    public void setRoundConerRadius(int radius) {
        cornerRadius = radius;
    }
}
