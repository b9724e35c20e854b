/*
 * Draws an image span centred on the middle of the text rather than sitting on the baseline. draw
 * finds the midpoint between ascent and descent around the baseline y, then shifts the drawable up
 * by half its bounds bottom; the constructors only pass through to ImageSpan.
 */
package com.duowan.cydemex.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // ascent is negative, so this averages the glyph top and bottom; e.g. y=100, ascent=-40,
        // descent=10 gives 85.
        int centerTextY = (fm.descent + y + y + fm.ascent) / 2;
        // Bounds bottom serves as the image height; with bottom 30 and centre 85, the image is
        // drawn from 70.
        int transY = centerTextY - (b.getBounds().bottom / 2);

        // save and restore keep this translation from affecting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    public CenterAlignImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }

    public CenterAlignImageSpan(Drawable b) {
        super(b);
    }
}
