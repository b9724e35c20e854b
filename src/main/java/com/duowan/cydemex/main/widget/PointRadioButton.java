/*
 * Draws a red dot on a RadioButton when showPoint(true) is called. The radius comes from a
 * dimension resource. The dot sits at the top edge, shifted right of the centre by half the
 * intrinsic width of the top compound drawable.
 */
package com.duowan.cydemex.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.duowan.cydemex.R;

public class PointRadioButton extends RadioButton {

    boolean showPoint = false;
    int radius = 0;
    Paint mPaint;

    public PointRadioButton(Context context) {
        this(context, null);
        init(context);
    }

    public PointRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showPoint) {
            int viewWidth = getWidth();
            // Index 1 of the compound drawables is the top drawable. Its width shifts the dot's
            // centre.
            Drawable[] drawableArray = getCompoundDrawables();

            Drawable drawable = null;
            if (drawableArray[1] != null) {
                drawable = drawableArray[1];
            }
            int drawableWidth = 0;
            if (drawable != null) {
                drawableWidth = drawable.getIntrinsicWidth();
            }
            int realWidth = viewWidth + drawableWidth;
            // For example, a width of 100, a drawable width of 40 and a radius of 6 give x =
            // (140-6)/2 = 67 and y = 6.
            canvas.drawCircle((realWidth - radius) / 2, radius, radius, mPaint);

        }
    }

    /**
     * The paint is created lazily on the first show. onDraw draws only while showPoint is true,
     * which happens only after this sets the paint.
     */
    public void showPoint(boolean show) {
        if (show == this.showPoint)
            return;
        this.showPoint = show;
        if (showPoint) {
            if (mPaint == null) {
                mPaint = new Paint();
                mPaint.setColor(Color.RED);
                mPaint.setAntiAlias(true);
                mPaint.setStrokeWidth(5);
            }
        }
        invalidate();
    }

    private void init(Context context) {
        radius = context.getResources().getDimensionPixelSize(R.dimen.common_point_radius);
    }
}
