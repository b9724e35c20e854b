/*
 * Draws a repeating ripple behind its children: several centered ImageViews that each grow from
 * scale 1 to a maximum scale while fading from 0.4 alpha to 0, started one after another. The
 * count, the duration and the maximum scale come from XML attributes read in the constructor. The
 * animator set and the ripple views are built lazily on the first attach to a window. The set
 * restarts itself at every end until detachment sets the stop flag and cancels it.
 */
package com.biz.love.randomgift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.util.log.Logger;

import java.util.ArrayList;

public class RoundCornerRippleBackground extends RelativeLayout {

    private int rippleCount;
    private int duration;
    /**
     * Holds the ripple ImageViews. initAnimatorSet fills it once, and nothing here empties it.
     */
    private ArrayList rippleViews = new ArrayList();
    private int animationDelay;
    /**
     * Checked by the end listener. When true, the self-restarting loop stops.
     */
    private boolean shouldStop;
    private ArrayList animators;
    private AnimatorSet animatorSet;

    /**
     * Skips readAttributes, so count, duration and scale stay 0 and initAnimatorSet adds no
     * ripples.
     */
    public RoundCornerRippleBackground(Context context) {
        super(context);
    }

    /**
     * With attrs null and outside edit mode, readAttributes throws IllegalArgumentException.
     */
    public RoundCornerRippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private float maxScale;

    public RoundCornerRippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        LogInjectManager.info("Inject_RoundCornerRippleBackground", new Object[]{"init", context, attrs});
        // The layout preview returns here with every value left at 0.
        if (isInEditMode()) {
            return;
        }
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.attrsSecondary);
            // Defaults are 1000 ms per ripple, 3 ripples and a scale of up to 2.0, read from
            // positions 1, 3 and 5 of the styleable.
            duration = a.getInt(1, 1000);
            rippleCount = a.getInt(3, 3);
            maxScale = a.getFloat(5, 2.0f);
            a.recycle();
            // Spreads the ripple starts evenly over one duration. For example, 1000 / 3 = 333 ms
            // gives starts at 0, 333 and 666 ms. A ripple count of 0 makes this divide by zero and
            // throw.
            animationDelay = duration / rippleCount;
            return;
        }
        throw new IllegalArgumentException("Attributes should be provided to this view,");
    }

    public void initAnimatorSet() {
        LogInjectManager.info("Inject_RoundCornerRippleBackground", new Object[]{"initAnimatorSet"});
        Logger.info("RoundCornerRippleBackground", "initAnimatorSet");
        // The build runs only once, so attaching the view again reuses the same views and
        // animators.
        if (null == animatorSet) {
            Logger.info("RoundCornerRippleBackground", "initAnimatorSet null == animatorSet");
            animatorSet = new AnimatorSet();
            // One wrap-content params object, centered in this layout (-1 is RelativeLayout.TRUE),
            // is shared by every ripple view.
            RelativeLayout.LayoutParams rippleParams = new LayoutParams(-2, -2);
            rippleParams.addRule(CENTER_IN_PARENT, -1);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animators = new ArrayList();
            for (int i = 0; i < rippleCount; i++) {
                ImageView rippleView = new ImageView(getContext());
                rippleViews.add(rippleView);
                rippleView.setScaleX(1.0f);
                rippleView.setScaleY(1.0f);
                rippleView.setAlpha(0.4f);
                addView(rippleView, rippleParams);
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofPropertyValuesHolder(rippleView,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, maxScale),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, maxScale),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f));
                // The start delay grows with i, which staggers the ripples. Each ripple runs for
                // the full duration.
                scaleXAnimator.setStartDelay(animationDelay * i);
                scaleXAnimator.setDuration(duration);
                animators.add(scaleXAnimator);

            }

            // All the animators run in one set, so the set ends only after the last, most delayed
            // ripple finishes.
            animatorSet.playTogether(animators);

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    LogInjectManager.info("Inject_RoundCornerRippleBackground$1",
                            new Object[]{"onAnimationEnd", animator});
                    super.onAnimationEnd(animator);
                    Logger.infoFormat("RoundCornerRippleBackground", "onAnimationEnd mIsShouldStopPlay:%b",
                            new Object[]{shouldStop});
                    if (!shouldStop) {
                        Logger.debug("RoundCornerRippleBackground", "onAnimationEnd !mIsShouldStopPlay");
                        // Restarts the whole set, which replays the start delays so the stagger
                        // repeats each round.
                        animatorSet.start();
                    }
                }
            });

        }
    }

    @Override
    protected void onAttachedToWindow() {
        LogInjectManager.info("Inject_RoundCornerRippleBackground", new Object[]{"onAttachedToWindow"});
        super.onAttachedToWindow();
        Logger.info("RoundCornerRippleBackground", "onAttachedToWindow");
        initAnimatorSet();
        // Cleared after the build so that a view detached and attached again loops again.
        shouldStop = false;
        if (!animatorSet.isStarted()) {
            animatorSet.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        LogInjectManager.info("Inject_RoundCornerRippleBackground", new Object[]{"onDetachedFromWindow"});
        super.onDetachedFromWindow();
        Logger.info("RoundCornerRippleBackground", "onDetachedFromWindow");
        // Set before cancel because cancel also fires onAnimationEnd. In the other order the
        // listener would restart the set.
        shouldStop = true;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
