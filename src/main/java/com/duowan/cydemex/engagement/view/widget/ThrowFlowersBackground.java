/*
 * Hosts child views for an animation and clears them when its AnimatorSet ends or is cancelled,
 * through this view's own AnimatorListener callbacks. Leaving the window cancels the set. If the
 * set is running, that runs onAnimationCancel and then onAnimationEnd on its registered listeners.
 * flowerIds lists sixteen drawable ids.
 */
package com.duowan.cydemex.engagement.view.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.duowan.cydemex.R;

public class ThrowFlowersBackground extends FrameLayout implements Animator.AnimatorListener {

    private Context context;
    private AnimatorSet animatorSet;


    public ThrowFlowersBackground(Context context) {
        super(context);
        this.context = context;
    }

    public ThrowFlowersBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ThrowFlowersBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Sixteen drawable ids in suffix order, 00 to 15.
     */
    private int[] flowerIds = new int[]{R.drawable.cydemex_engagement_caidai_00,
            R.drawable.cydemex_engagement_caidai_01,
            R.drawable.cydemex_engagement_caidai_02,
            R.drawable.cydemex_engagement_caidai_03,
            R.drawable.cydemex_engagement_caidai_04,
            R.drawable.cydemex_engagement_caidai_05,
            R.drawable.cydemex_engagement_caidai_06,
            R.drawable.cydemex_engagement_caidai_07,
            R.drawable.cydemex_engagement_caidai_08,
            R.drawable.cydemex_engagement_caidai_09,
            R.drawable.cydemex_engagement_caidai_10,
            R.drawable.cydemex_engagement_caidai_11,
            R.drawable.cydemex_engagement_caidai_12,
            R.drawable.cydemex_engagement_caidai_13,
            R.drawable.cydemex_engagement_caidai_14,
            R.drawable.cydemex_engagement_caidai_15,};

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Skips the cancel when no set has been stored.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clears the children at the end. After a cancel this runs again, following
        // onAnimationCancel, and then finds nothing left to remove.
        removeAllViews();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        removeAllViews();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
