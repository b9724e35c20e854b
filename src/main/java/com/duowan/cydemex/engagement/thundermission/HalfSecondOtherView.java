/*
 * Drives two pointer images over a background in a looping swing. The female pointer rotates
 * 0→90→-90→0 degrees and the male pointer mirrors it 0→-90→90→0, with each leg a linear
 * ObjectAnimator that starts the next leg from its end listener. startAnim builds and starts both
 * chains, and stopAnim sets a flag and cancels every animator. stopMaleAnim sets a target angle at
 * which the male chain halts on its own. Visibility changes and window attach/detach start, stop
 * and resume the animation, and onSizeChanged places both rotation pivots near the bottom of the
 * background.
 */
package com.duowan.cydemex.engagement.thundermission;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;

/**
 * 半秒 嘉宾首页面
 */

public class HalfSecondOtherView extends FrameLayout {

    @BindView(R.id.iv_point_female_view)
    ImageView ivPointFemaleView;
    @BindView(R.id.iv_point_male_view)
    ImageView ivPointMaleView;
    @BindView(R.id.iv_half_second_bg)
    ImageView ivHalfSecondBg;

    public HalfSecondOtherView(Context context) {
        super(context);
        init();
    }

    public HalfSecondOtherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HalfSecondOtherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Female legs are animator0-2 and male legs animator4-6; every field is replaced on each
     * startAnim.
     */
    private ObjectAnimator animator0, animator1, animator2, animator4, animator5, animator6;
    /**
     * Tolerance, in degrees, between the male pointer's angle and finalDistance that counts as
     * reaching the target.
     */
    private final static int OFFSET = 3;
    private final static int ANIMATOR_TIME = 1000;
    /**
     * Height above the background's bottom edge for the rotation pivot, read from a dimension
     * resource in init.
     */
    private int otherHeight;
    /**
     * Set by stopAnim and cleared by reset; every end listener checks it before starting the next
     * leg.
     */
    private boolean stopAnim;
    /**
     * Target angle for the male pointer. The sentinel -10000 means no target, and the update
     * listeners return early while it holds.
     */
    private float finalDistance = -10000;
    /**
     * Set once the male pointer reaches finalDistance. It stops the male chain from continuing but
     * is never checked by the female chain.
     */
    private boolean cancel;
    /**
     * Remembers across a detach whether the animation was running, so onAttachedToWindow can
     * resume it once.
     */
    private boolean restartOnAttach;

    private void init() {
        otherHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.rhythm_20);
        LayoutInflater.from(getContext()).inflate(R.layout.half_second_guest_view, this);
        ButterKnife.bind(this);
    }

    private void reset() {
        stopAnim = false;
        finalDistance = -10000;
        cancel = false;
    }

    /**
     * Only the female animators are checked, so after the male pointer halts at its target this
     * still returns true while the female pointer keeps swinging.
     */
    public boolean isAniming() {
        if ((animator0 != null && animator0.isRunning()) || ((animator1 != null && animator1.isRunning()))
                || (animator2 != null && animator2.isRunning())) {
            return true;
        }
        return false;
    }

    /**
     * Refuses to restart while running, so a second call cannot overwrite the animator fields that
     * the running listeners start by name.
     */
    public void startAnim() {
        if (isAniming()) {
            MLog.error("half second", "half second result other anim is animing ");
            return;
        }
        // reset must run before the chains start; otherwise a flag left by an earlier stopAnim or
        // reached target would stop them after their first leg.
        reset();
        startFemaleAnim();
        startMaleAnim();
        MLog.error("half second", "half second result other anim is start");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Pivot X is each pointer's own center, and pivot Y sits otherHeight above the
        // background's bottom, in the pointer's local coordinates, so each pointer swings around a
        // low point like a needle.
        ivPointMaleView.setPivotX(ivPointMaleView.getMeasuredWidth() / 2);
        ivPointMaleView.setPivotY(ivHalfSecondBg.getMeasuredHeight() - otherHeight);

        ivPointFemaleView.setPivotX(ivPointFemaleView.getMeasuredWidth() / 2);
        ivPointFemaleView.setPivotY(ivHalfSecondBg.getMeasuredHeight() - otherHeight);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // INVISIBLE neither stops nor starts the animation, and VISIBLE while already running is
        // ignored by startAnim's guard.
        if (visibility == View.GONE) {
            stopAnim();
        } else if (visibility == View.VISIBLE) {
            startAnim();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (restartOnAttach) {
            restartOnAttach = false;
            startAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Read before stopAnim, because cancelling the animators would make isAniming false.
        restartOnAttach = isAniming();
        stopAnim();
        super.onDetachedFromWindow();
    }

    private void startFemaleAnim() {
        // The legs last 500, 1000 and 500 ms, so one full swing takes 2000 ms at a constant 180
        // degrees per second.
        animator0 = ObjectAnimator.ofFloat(ivPointFemaleView, "rotation", 0, 90);
        animator0.setInterpolator(new LinearInterpolator());
        animator0.setDuration(500);

        animator1 = ObjectAnimator.ofFloat(ivPointFemaleView, "rotation", 90, -90);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.setDuration(1000);

        animator2 = ObjectAnimator.ofFloat(ivPointFemaleView, "rotation", -90, 0);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.setDuration(500);

        animator0.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Each end listener starts the next leg, closing the loop 0→1→2→0 until stopAnim
                // sets the flag.
                if (!stopAnim) {
                    animator1.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!stopAnim) {
                    animator2.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        animator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!stopAnim) {
                    animator0.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        animator0.start();
    }

    private void startMaleAnim() {
        animator4 = ObjectAnimator.ofFloat(ivPointMaleView, "rotation", 0, -90);
        animator4.setInterpolator(new LinearInterpolator());
        animator4.setDuration(500);

        animator5 = ObjectAnimator.ofFloat(ivPointMaleView, "rotation", -90, 90);
        animator5.setInterpolator(new LinearInterpolator());
        animator5.setDuration(1000);

        animator6 = ObjectAnimator.ofFloat(ivPointMaleView, "rotation", 90, 0);
        animator6.setInterpolator(new LinearInterpolator());
        animator6.setDuration(500);

        // Compares the current angle with finalDistance. With a target of 22.5, the pointer halts
        // at any value strictly between 19.5 and 25.5.
        animator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Float distance = (Float) animator.getAnimatedValue();
                if (finalDistance == -10000) {
                    return;
                }
                if (Math.abs(distance - finalDistance) < OFFSET) {
                    // cancel is set before removeAnimListener because cancel() on a running
                    // animator still calls its end listener, which must see the flag and not chain
                    // to animator5.
                    cancel = true;
                    removeAnimListener(animator4);

                }
            }
        });

        animator4.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Ends the male loop when the target was reached as well as after stopAnim.
                if (!stopAnim && !cancel) {
                    animator5.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        animator5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Float distance = (Float) animator.getAnimatedValue();
                if (finalDistance == -10000) {
                    return;
                }
                if (Math.abs(distance - finalDistance) < OFFSET) {
                    cancel = true;
                    removeAnimListener(animator5);
                }
            }
        });

        animator5.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!stopAnim && !cancel) {
                    animator6.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        animator6.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Float distance = (Float) animator.getAnimatedValue();
                if (finalDistance == -10000) {
                    return;
                }
                if (Math.abs(distance - finalDistance) < OFFSET) {
                    cancel = true;
                    removeAnimListener(animator6);
                }
            }
        });

        animator6.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!stopAnim && !cancel) {
                    animator4.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Both chains start back to back with matching leg durations, so the male pointer mirrors
        // the female one angle for angle until it halts.
        animator4.start();
    }


    /**
     * The flag is set first because cancel() runs the end listeners immediately, and the flag
     * keeps them from starting the next leg before the listeners are removed.
     */
    public void stopAnim() {
        stopAnim = true;
        removeAnimListener(animator0);
        removeAnimListener(animator1);
        removeAnimListener(animator2);
        removeAnimListener(animator4);
        removeAnimListener(animator5);
        removeAnimListener(animator6);
    }

    /**
     * Listeners are removed after cancelling because they start the next leg through the animator
     * fields, so a cancelled animator could otherwise start legs of a newer chain. A null
     * animator, as before the first startAnim, is skipped.
     */
    private void removeAnimListener(ObjectAnimator animator) {
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
        }
    }


    /**
     * Converts the argument to a target angle as value / 1000 * 90 / 2, so 500 gives 22.5 and 2000
     * gives 90. The male pointer stops when it next passes within OFFSET of that angle; a target
     * 93 or more away from zero is never reached because the swing spans -90 to 90.
     */
    public void stopMaleAnim(long endDistance) {
        finalDistance = ((float) endDistance) / ANIMATOR_TIME * 90 / 2;
    }
}
