/*
 * The shadow is the blur of a white rounded rectangle drawn in onDraw, before the children are
 * drawn over it.
 */
package com.duowan.cydemex.common.shadowlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout that draws a soft shadow behind the rectangle of its children.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, e.g. 8 at density 2, used as both corner radius and blur, with the
        // shadow moved down by half of it.
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
        mShadowPaint.setColor(Color.WHITE);
        mShadowPaint.setShadowLayer(mRadius, 0, mRadius / 2, 0x33000000);
        // A software layer draws the shape's shadow layer; willNotDraw is turned off, or
        // FrameLayout would skip onDraw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle sits inside the padding, leaving the padding as room for the shadow.
        mRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(mRect, mRadius, mRadius, mShadowPaint);
        super.onDraw(canvas);
    }
}
