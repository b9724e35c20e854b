// Stand-in for the platform SDK's image span (com.yy.mobile.ui.widget): an image in a line of text,
// centred on the text, with space left and right of it.
package com.yy.mobile.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {
    private final int marginLeft;
    private final int marginRight;

    public VerticalImageSpan(Drawable drawable, int verticalAlignment, int marginLeft, int marginRight) {
        super(drawable, verticalAlignment);
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return marginLeft + getDrawable().getBounds().right + marginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        canvas.translate(x + marginLeft, top + (bottom - top - drawable.getBounds().bottom) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
