/*
 * Draws a tag marker as two centered images: a pulsing priority image and a breathing issue-type
 * image. setup rebuilds each image whose drawable is set, both when the view is attached and when
 * setDrawableSetup supplies new drawables. It removes the previous image first, so repeated calls
 * do not stack copies. The priority image loops by alternating pulseSet and fadeSet, with two
 * listeners that each start the other set. Detaching clears the animations on both images.
 */
package com.duowan.qa.ybug.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.qa.ybug.R;

public class RippleView extends RelativeLayout {

    private ImageView priorityImageView;
    private Drawable priorityDrawable;
    private Drawable issueTypeDrawable;

    private ImageView issueTypeImageView;
    private AnimationSet pulseSet;
    private AnimationSet fadeSet;
    /**
     * Size in pixels read from a dimension resource; only the issue-type image uses it, while the
     * priority image wraps its content.
     */
    private int rippleForegroundSize;

    public RippleView(Context context) {
        super(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (priorityImageView != null) {
            priorityImageView.clearAnimation();
        }
        if (issueTypeImageView != null) {
            issueTypeImageView.clearAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setup();
    }

    public void setDrawableSetup(Drawable issueTypeDrawable, Drawable priorityDrawable) {
        this.issueTypeDrawable = issueTypeDrawable;
        this.priorityDrawable = priorityDrawable;
        setup();
    }

    private void setup() {
        rippleForegroundSize = getResources().getDimensionPixelSize(R.dimen.btg_tag_ripple_foreground_size);

        // A null drawable skips that layer, leaving any earlier image of it in place.
        if (priorityDrawable != null) {
            if (priorityImageView != null) {
                priorityImageView.clearAnimation();
                removeView(priorityImageView);
            }
            priorityImageView = new ImageView(getContext());
            priorityImageView.setImageDrawable(priorityDrawable);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(CENTER_IN_PARENT);
            addView(priorityImageView, layoutParams);

            // Both sets are built once and reused on later setup calls. Their listeners read the
            // current priorityImageView field, so they follow the replaced image.
            if (pulseSet == null) {
                pulseSet = new AnimationSet(false);
                // Grows from 0 to 1.8 times its size around its center while fading from 1.0 to
                // 0.2 alpha. It runs for 700 ms and repeats once, so each pulse lasts about 1400
                // ms.
                Animation scale = new ScaleAnimation(0, 1.8f, 0, 1.8f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                scale.setDuration(700);
                scale.setRepeatCount(1);
                Animation alpha = new AlphaAnimation(1.0f, 0.2f);
                alpha.setDuration(700);
                alpha.setRepeatCount(1);
                pulseSet.addAnimation(scale);
                pulseSet.addAnimation(alpha);
                pulseSet.setAnimationListener(new PriorityAnimationListener(this));

                fadeSet = new AnimationSet(false);
                // Alpha from 0 to 0 keeps the image hidden for 700 ms, giving a pause between
                // pulses.
                Animation fade = new AlphaAnimation(0f, 0f);
                fade.setDuration(700);
                fadeSet.addAnimation(fade);
                fadeSet.setAnimationListener(new PriorityAnimationListener1(this));
            }
            priorityImageView.clearAnimation();
            priorityImageView.startAnimation(pulseSet);
        }

        if (issueTypeDrawable != null) {
            if (issueTypeImageView != null) {
                issueTypeImageView.clearAnimation();
                removeView(issueTypeImageView);
            }
            issueTypeImageView = new ImageView(getContext());
            issueTypeImageView.setImageDrawable(issueTypeDrawable);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    rippleForegroundSize, rippleForegroundSize);
            layoutParams.addRule(CENTER_IN_PARENT);
            addView(issueTypeImageView, layoutParams);

            Animation scale = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(200);
            // Repeats forever in reverse, scaling 0.8 to 1.0 and back, for a 400 ms cycle.
            scale.setRepeatCount(-1);
            scale.setRepeatMode(Animation.REVERSE);
            issueTypeImageView.clearAnimation();
            issueTypeImageView.startAnimation(scale);
        }
    }

    class PriorityAnimationListener implements Animation.AnimationListener {
        final RippleView rippleView;

        PriorityAnimationListener(RippleView tagRippleView) {
            rippleView = tagRippleView;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // When a pulse ends, the hidden pause starts.
            rippleView.priorityImageView.startAnimation(rippleView.fadeSet);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    class PriorityAnimationListener1 implements  Animation.AnimationListener {
        final RippleView rippleView;

        PriorityAnimationListener1(RippleView tagRippleView) {
            rippleView = tagRippleView;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // When the pause ends, the next pulse starts, closing the loop.
            rippleView.priorityImageView.startAnimation(rippleView.pulseSet);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
