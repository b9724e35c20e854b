/*
 * Runs a pointer-swing game: the pointer image swings from 0 to 90 degrees, back across to -90,
 * and home to 0, looping until the stop button is pressed, the view is set to GONE, or stopAnim is
 * called. Three linear animators chain through their end listeners, and each writes the current
 * angle into moveDistance, which the stop handler turns into a seconds string for the label and
 * the listener. The flags cancel and pressed break the chain, and startAnim builds fresh animators
 * on each call after reset. setFinalDistance maps a millisecond value back onto an angle and a
 * label.
 */
package com.duowan.yylove.engagement.thundermission;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.engagement.thundermission.ThunderQuestionModel;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.CommonUtils;

import java.util.Locale;

public class HalfSecondView extends FrameLayout {

    @BindView(R.id.iv_point_view)
    ImageView ivPointView;
    @BindView(R.id.tv_stop_or_result)
    TextView tvStopOrResult;
    @BindView(R.id.iv_stop)
    ImageView ivStop;

    /**
     * Set by stopAnim and checked in every end listener, so a cancelled stage does not start the
     * next one.
     */
    private boolean cancel;
    /**
     * Set when the stop button is tapped; it blocks the chain like cancel and is cleared again by
     * reset.
     */
    private boolean pressed;
    private static final int ANIMATOR_TIME = 1000;

    private ObjectAnimator firstAnimator;
    private ObjectAnimator secondAnimator;
    private ObjectAnimator thirdAnimator;

    /**
     * Current pointer angle in degrees, between -90 and 90, taken from whichever animator last
     * updated; it is an angle, not a length in pixels.
     */
    private float moveDistance;

    public HalfSecondView(Context context) {
        super(context);
        init();
    }

    public HalfSecondView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HalfSecondView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.half_second_view, this);
        ButterKnife.bind(this);


        // The stop button is enabled only when the model reports exactly -10000; any other value
        // leaves it disabled and unclickable, so the swing still runs but cannot be stopped from
        // here.
        if (GlobalAppManager.getModel(ThunderQuestionModel.class).getHalfSecondMyDistance() == -10000) {
            ivStop.setEnabled(true);
            ivStop.setClickable(true);
        } else {
            ivStop.setEnabled(false);
            ivStop.setClickable(false);
        }

        ivStop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // pressed must be set before the cancels, because cancelling an animator also
                // delivers onAnimationEnd, and without the flag that callback would start the next
                // stage.
                pressed = true;
                // All three animators are created together in startAnim, so a non-null first one
                // means the other two exist; before any startAnim a tap only reports the starting
                // angle.
                if (firstAnimator != null) {
                    firstAnimator.cancel();
                    secondAnimator.cancel();
                    thirdAnimator.cancel();
                }
                // Reads the angle left by the last update: 45 degrees gives 45/90*2 = 1.0, and
                // -67.5 gives 1.5 after the absolute value.
                tvStopOrResult.setText(moveSecondsString());
                if (onStopClickListener != null) {
                    onStopClickListener.onStopClick(moveSecondsString());
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Puts the pivot at the bottom centre so the pointer rotates about its base like a needle;
        // the width is halved in integer arithmetic.
        ivPointView.setPivotX(ivPointView.getMeasuredWidth() / 2);
        ivPointView.setPivotY(ivPointView.getMeasuredHeight());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding with GONE stops the loop so no animator keeps running for an unseen view;
        // INVISIBLE leaves it running.
        if (visibility == GONE) {
            stopAnim();
        }
    }

    private void reset() {
        ivPointView.setRotation(0);
        cancel = false;
        pressed = false;
        tvStopOrResult.setText(getResources().getString(R.string.half_second_stop));
    }

    /**
     * True while any of the three stages runs; each next stage is started inside the previous end
     * callback, so the check sees no gap between stages.
     */
    private boolean isAniming() {
        return (firstAnimator != null && firstAnimator.isRunning()) || (secondAnimator != null && secondAnimator.isRunning()) || (thirdAnimator != null && thirdAnimator.isRunning());
    }

    public void startAnim() {
        // Keeps a second start from building a new set of animators while the old chain is still
        // running.
        if (isAniming()) {
            MLog.error("half second", "half second result my self animing ");
            return;
        }
        MLog.error("half second", "half second result my self anim start");
        // Clears the angle and both flags; without this, a previous stop would make every end
        // listener refuse to continue.
        reset();

        //顺时针转90度
        firstAnimator = ObjectAnimator.ofFloat(ivPointView, "rotation", 0, 90);
        //逆时针至-90度
        secondAnimator = ObjectAnimator.ofFloat(ivPointView, "rotation", 90, -90);
        //顺时针至0度
        thirdAnimator = ObjectAnimator.ofFloat(ivPointView, "rotation", -90, 0);
        //默认动画插值器是AccelerateDecelerateInterpolator，所以要设置一个线性插值器。

        firstAnimator.setInterpolator(new LinearInterpolator());
        // The two half-length stages each cover 90 degrees in 500 ms and the middle stage covers
        // 180 degrees in 1000 ms, so the pointer moves at a steady 180 degrees per second through
        // a 2000 ms cycle.
        firstAnimator.setDuration(ANIMATOR_TIME / 2);
        firstAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancel && !pressed) {
                    secondAnimator.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        firstAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveDistance = (float) animation.getAnimatedValue();
            }
        });

        secondAnimator.setInterpolator(new LinearInterpolator());
        secondAnimator.setDuration(ANIMATOR_TIME);
        secondAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancel && !pressed) {
                    thirdAnimator.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        secondAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveDistance = (float) animation.getAnimatedValue();

            }
        });

        thirdAnimator.setInterpolator(new LinearInterpolator());
        thirdAnimator.setDuration(ANIMATOR_TIME / 2);
        thirdAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancel && !pressed) {
                    firstAnimator.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        thirdAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveDistance = (float) animation.getAnimatedValue();

            }
        });
        // Only the first stage is started here; the rest follow through the end listeners, and the
        // third restarts the first to loop.
        firstAnimator.start();
    }

    public void stopAnim() {
        // Set before cancelling so the end callbacks raised by cancel cannot restart the chain;
        // the listeners are then removed as well.
        cancel = true;
        removeAnimListener(firstAnimator);
        removeAnimListener(secondAnimator);
        removeAnimListener(thirdAnimator);
    }

    private void removeAnimListener(ObjectAnimator objectAnimator) {
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator.removeAllListeners();
            objectAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * Converts the angle to a one-decimal value and scales by 1000, keeping the sign: 45 degrees
     * gives 1.0 and 1000, -67.5 gives -1.5 and -1500, and 10 degrees gives 0.2 and 200.
     */
    public long moveDistance() {
        // fixed locale so the formatted number always parses back
        float v = Float.parseFloat(String.format(Locale.US, "%.1f", moveDistance / 90.0f * 2.0f));
        long distance = (long) (v * 1000);
        return distance;
    }

    public void setFinalDistance(long finalDistance) {
        tvStopOrResult.setText(CommonUtils.getSecondsString(Math.abs(finalDistance)));
        // Inverse of moveDistance: 1000 gives 1000/1000*90/2 = 45 degrees and -1500 gives -67.5,
        // while the label shows the absolute value.
        ivPointView.setRotation((finalDistance / 1000f * 90) / 2);
    }

    public String moveSecondsString() {
        // Same scaling as moveDistance but without the sign and kept as text, so a stop at -45
        // degrees shows 1.0.
        return String.format("%.1f", Math.abs(moveDistance / 90.0f * 2.0f));
    }

    private OnStopClickListener onStopClickListener;


    /**
     * Receives the formatted seconds text produced when the stop button is tapped.
     */
    public interface OnStopClickListener {
        void onStopClick(String num);
    }

    public void setOnStopClickListener(OnStopClickListener onStopClickListener) {
        this.onStopClickListener = onStopClickListener;
    }

}
