/*
 * Draws the picture through one matrix built from two parts. baseMatrix fits the drawable,
 * centred, into the view, and zoomMatrix holds the user's zoom and drag in view coordinates. fit
 * rebuilds the base and resets the zoom whenever the drawable or the view size changes. zoomBy and
 * drags change only zoomMatrix and scale, and apply then draws base followed by zoom.
 */
package com.duowan.cydemex.photo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Photo view of the photo viewers: the picture fits the view, pinching zooms it (1 to 3 times),
 * dragging moves the zoomed picture, a double tap zooms in or back, a single tap goes to the
 * OnViewTapListener.
 */
public class ZoomImageView extends ImageView {
    private static final float MAX_SCALE = 3f;

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * The zoom on top of the fitted size, kept between 1 and MAX_SCALE; 1 means no zoom.
     */
    private float scale = 1f;
    private OnViewTapListener onViewTapListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix is honoured only in MATRIX mode.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(ZoomImageView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed, the factor 1/scale returns to 1 (scale 2.5 gives 0.4, and zoomBy
                // then resets the matrix); otherwise it zooms 2 times around the tap.
                zoomBy(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Drags move the picture only while it is zoomed, by the distance the finger
                // moved.
                if (scale > 1f) {
                    zoomMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so pinches and taps can follow each other; returning
        // true keeps the rest of the gesture coming to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void fit() {
        Drawable d = getDrawable();
        zoomMatrix.reset();
        scale = 1f;
        // The zoom is reset even when the base cannot be computed yet: with no drawable, a view
        // not yet laid out, or a drawable without an intrinsic size.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER keeps the aspect ratio: for example, a 1000×500 picture in a 500×500 view is
        // scaled by 0.5 to 500×250 and moved down 125.
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the resulting zoom: at scale 2.5 a factor of 1.6 would give 4, so the zoom
        // becomes 3 and the applied factor 1.2.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        // At exactly 1 the matrix is cleared rather than scaled, which also drops any drag offset,
        // so the picture returns to its fitted place.
        if (scale == 1f) {
            zoomMatrix.reset();
        } else {
            zoomMatrix.postScale(factor, factor, focusX, focusY);
        }
        apply();
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        // The zoom is applied after the base, so its focus points and drag offsets are in view
        // pixels.
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
