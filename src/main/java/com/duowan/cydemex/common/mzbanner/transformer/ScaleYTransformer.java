/*
 * Shrinks ViewPager pages vertically as they leave the centre, from full height at position 0 down
 * to MIN_SCALE, leaving width alone.
 */
package com.duowan.cydemex.common.mzbanner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleYTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View view, float position) {

        if (position < -1) {
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            // Position 0.05 gives 0.95; from 0.1 on, MIN_SCALE wins.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            view.setScaleY(scaleFactor);
        } else {
            view.setScaleY(MIN_SCALE);
        }

    }
}
