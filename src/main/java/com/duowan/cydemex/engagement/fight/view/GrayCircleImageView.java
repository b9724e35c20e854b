/*
 * Circular image view whose bitmap can be switched between grayscale and normal colour. Every
 * constructor builds both colour filters up front, and setGray only swaps which one the inherited
 * bitmap paint uses.
 */
package com.duowan.cydemex.engagement.fight.view;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;

import com.cydemex.mobile.widget.CircleImageView;

public class GrayCircleImageView extends CircleImageView {
    private static final String TAG = "GrayCircleImageView";

    private ColorMatrixColorFilter grayFilter;
    private ColorMatrixColorFilter originalFilter;

    public GrayCircleImageView(Context context) {
        super(context);
        initFilter();
    }

    public GrayCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFilter();
    }

    public GrayCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFilter();
    }

    private void initFilter() {
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 removes all colour, which gives the gray filter.
        colorMatrix.setSaturation(0);
        grayFilter = new ColorMatrixColorFilter(colorMatrix);

        colorMatrix = new ColorMatrix();
        // Saturation 1 is the identity matrix, so this filter leaves colours as they are and
        // switching to it restores the normal look without removing the filter.
        colorMatrix.setSaturation(1);
        originalFilter = new ColorMatrixColorFilter(colorMatrix);
    }
    
    public void setGray(boolean gray) {
        if (gray) {
            bitmapPaint.setColorFilter(grayFilter);
        } else {
            bitmapPaint.setColorFilter(originalFilter);
        }
    }

}
