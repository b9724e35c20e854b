/*
 * Returns a view's transform properties to their defaults: full alpha, unit scale, no translation
 * or rotation, and a pivot at its centre.
 */
package view.reset;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewResetter {


    public static void resetView(View view) {
        ViewCompat.setAlpha(view, 1.0F);
        ViewCompat.setScaleY(view, 1.0F);
        ViewCompat.setScaleX(view, 1.0F);
        ViewCompat.setTranslationY(view, 0.0F);
        ViewCompat.setTranslationX(view, 0.0F);
        ViewCompat.setRotation(view, 0.0F);
        ViewCompat.setRotationY(view, 0.0F);
        ViewCompat.setRotationX(view, 0.0F);
        // Integer division on the measured size, so a height of 101 puts the pivot at 50. A view
        // not yet measured gets a pivot of 0.
        ViewCompat.setPivotY(view, view.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
        // Clears the interpolator and start delay on the view's animator, so a later animation
        // starts without delay and uses the default interpolator.
        ViewCompat.animate(view).setInterpolator(null).setStartDelay(0L);
    }

}
