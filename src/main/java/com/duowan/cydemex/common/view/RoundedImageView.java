/*
 * The radius is a plain field set in code, and each draw rebuilds a clip path from the view's
 * current size before ImageView draws the picture.
 */
package com.duowan.cydemex.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to a rectangle with rounded corners of cornerRadius pixels
 * (0 draws square corners).
 */
public class RoundedImageView extends ImageView {
    private final Path mClipPath = new Path();
    private final RectF mBounds = new RectF();
    private float mCornerRadius;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }

    public void setCornerRadius(float radius) {
        mCornerRadius = radius;
        // Redraws so the new radius shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Negative radii are treated like 0 as well and draw without any clip.
        if (mCornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // Bounds come from the whole view, padding included, so the corners follow the view's
        // edges.
        mBounds.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mBounds, mCornerRadius, mCornerRadius, Path.Direction.CW);
        // restoreToCount removes the clip once the picture is drawn, so later drawing on this
        // canvas is not clipped.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
