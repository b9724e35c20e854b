/*
 * Draws a stack of centered circles behind the layout's other children and animates them outward
 * as expanding, fading waves. init reads the styled attributes and builds one Paint shared by all
 * circles. initAnimatorSet then adds the circle views and one AnimatorSet whose animators start at
 * staggered delays. The animating and nextShouldPlay flags are changed by the start and close
 * calls and by the set's end listener. Together they turn a start made during a run into exactly
 * one more run, and the short public methods map callers' names onto those calls.
 */
package com.cydemex.mobile.widget;

import app.res.AttrIds;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.FpUtils;
import com.duowan.cydemex.R;
import com.yy.mobile.util.log.Logger;

import java.util.ArrayList;

/**
 * 水波纹
 */
public class RippleBackground extends RelativeLayout {

    private int rippleColor;
    private float rippleStrokeWidth;
    private float rippleRadius;
    private int duration;
    private int rippleCount;
    private int startDelayStep;
    private int rippleStyle;
    private Paint paint;
    private AnimatorSet animatorSet;
    private RelativeLayout.LayoutParams layoutParams;
    private ArrayList<RippleView> rippleViews = new ArrayList<>();
    private ArrayList<Animator> animators;
    private float strokeWidth;
    private float scale;

    private boolean animating;
    private boolean nextShouldPlay;

    /**
     * Runs no init, so animatorSet stays null and every start call returns without playing.
     */
    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LogInjectManager.info("Inject_RippleBackground", new Object[]{"init",context,attrs});
        // In the layout editor setup stops here, leaving the paint and animation unset.
        if (isInEditMode()) {
            return;
        }
        if (attrs == null) {
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }
        // Attributes are read by index into AttrIds.attrsSecondary, so each index here must match
        // its attribute's position in that array. A missing attribute falls back to the resource
        // or literal default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.attrsSecondary);
        rippleColor = typedArray.getColor(0, getResources().getColor(R.color.cydemex_avatarRippleColor));
        rippleStrokeWidth = typedArray.getDimension(6, getResources().getDimension(R.dimen.cydemex_engagement_rippleStrokeWidth));
        strokeWidth = typedArray.getDimension(4, getResources().getDimension(R.dimen.cydemex_engagement_rippleStrokeWidth));
        rippleRadius = typedArray.getDimension(2, getResources().getDimension(R.dimen.cydemex_engagement_rippleRadius));
        duration = typedArray.getInt(1, 3000);
        rippleCount = typedArray.getInt(3, 6);
        scale = typedArray.getFloat(5, 6);
        rippleStyle = typedArray.getInt(7, 0);
        typedArray.recycle();

        // Spreads the ripple starts evenly over one duration. With the defaults of 3000 ms and 6
        // ripples, each ripple starts 500 ms after the one before, and integer division drops any
        // remainder.
        startDelayStep = duration / rippleCount;
        paint = new Paint();
        paint.setAntiAlias(true);
        // Style 0 draws filled discs, so rippleStrokeWidth is zeroed to leave no inset in onDraw
        // and no extra room in the view size. Any other style draws rings, using strokeWidth as
        // the pen width.
        if (rippleStyle == 0) {
            rippleStrokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        }
        paint.setColor(rippleColor);
        // Each circle view is a square of side 2 × (radius + rippleStrokeWidth), cast down to int
        // and centered in this layout. For example, radius 40 and width 4 give 88 px.
        layoutParams = new RelativeLayout.LayoutParams((int) (2 * (rippleRadius + rippleStrokeWidth)), (int) (2 * (rippleRadius + rippleStrokeWidth)));
        layoutParams.addRule(CENTER_IN_PARENT, TRUE);
        initAnimatorSet();
    }

    /**
     * The null check means views and animators are built only while animatorSet is null.
     */
    public void initAnimatorSet() {
        LogInjectManager.info("Inject_RippleBackground", new Object[]{"initAnimatorSet"});
        Logger.info("RippleBackground", "initAnimatorSet");
        if (null == animatorSet) {
            Logger.info("RippleBackground", "initAnimatorSet null == animatorSet");
            // 创建非立即播放状态的 AnimatorSet
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animators = new ArrayList<>();
            // Ripple i waits startDelayStep × i, then over duration grows from scale 1 to scale
            // while fading to alpha 0. With the defaults the last ripple begins at 2500 ms and the
            // set ends at 5500 ms.
            for (int i = 0; i < rippleCount; i++) {
                final RippleView rippleView = new RippleView(getContext());
                addView(rippleView, layoutParams);
                rippleViews.add(rippleView);
                rippleView.setScaleX(1.0f);
                rippleView.setScaleY(1.0f);
                rippleView.setAlpha(1.0f);
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofPropertyValuesHolder(rippleView,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, scale),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0f));

                scaleXAnimator.setStartDelay(startDelayStep * i);
                scaleXAnimator.setDuration(duration);
                animators.add(scaleXAnimator);
            }
            animatorSet.playTogether(animators);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    LogInjectManager.info("Inject_RippleBackground$1", new Object[]{"onAnimationEnd",animation});
                    super.onAnimationEnd(animation);
                    animating = false;
                    if (stateCallBack != null) {
                        stateCallBack.onStop();
                    }
                    Logger.debug("RippleBackground", "onAnimationEnd isNextShouldPlay:%b",
                            new Object[]{nextShouldPlay});
                    if (nextShouldPlay) {
                        nextShouldPlay = false;
                        animating = true;
                        animatorSet.start();
                    }
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        LogInjectManager.info("Inject_RippleBackground", new Object[]{"onAttachedToWindow"});
        super.onAttachedToWindow();
        Logger.info("RippleBackground", "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        LogInjectManager.info("Inject_RippleBackground", new Object[]{"onDetachedFromWindow"});
        super.onDetachedFromWindow();
        Logger.info("RippleBackground", "onDetachedFromWindow");
    }

    private class RippleView extends View {

        RippleView(Context context) {
            super(context);
            this.setVisibility(INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The integer minimum is halved before conversion, so a 101 px view gives radius 50.
            // The circle is centered there and drawn smaller by rippleStrokeWidth, which is 0 for
            // the fill style.
            float radius = (Math.min(getWidth(), getHeight())) / 2;
            canvas.drawCircle(radius, radius, radius - rippleStrokeWidth, paint);
        }
    }

    /**
     * The argument is a color resource id, resolved through getResources. The paint changes only
     * if init created it, and each circle is invalidated so the shared paint is redrawn at once.
     */
    public void setRippleColor(int color) {
        LogInjectManager.info("Inject_RippleBackground", new Object[]{"setRippleColor",color});
        if (paint != null) {
            rippleColor = getResources().getColor(color);
            paint.setColor(rippleColor);
        }
        if (!FpUtils.isEmpty(rippleViews)) {
            for (RippleView rippleView : rippleViews) {
                rippleView.invalidate();
            }
        }
    }

    public void setRippleStateCallBack(RippleStateCallBack stateCallBack) {
        LogInjectManager.info("Inject_RippleBackground", new Object[]{"setRippleStateCallBack",stateCallBack});
        this.stateCallBack = stateCallBack;
    }

    /**
     * Shows the ripples and plays one run of the waves. A start during a run is kept and played
     * once when the run ends.
     */
    public void startRippleAnimation() {
        if (animatorSet == null) {
            return;
        }
        // Visibility is set before the animating check, so a call that is only queued still
        // reveals the circles.
        for (RippleView rippleView : rippleViews) {
            rippleView.setVisibility(VISIBLE);
        }
        if (animating) {
            nextShouldPlay = true;
            return;
        }
        animating = true;
        animatorSet.start();
    }

    /** Stops the waves at once and hides the ripples. */
    public void closeRippleAnimation() {
        // The queue flag is cleared before end(), because the end listener runs inside end() and
        // would otherwise restart the set.
        nextShouldPlay = false;
        if (animatorSet != null && animating) {
            animatorSet.end();
        }
        animating = false;
        for (RippleView rippleView : rippleViews) {
            rippleView.setVisibility(INVISIBLE);
        }
    }

    /** The compere panel's name for closeRippleAnimation. */
    public void stopRippleAnimation() {
        closeRippleAnimation();
    }

    /** Lets the current run finish without playing it again. */
    public void closeRippleAnimationDelay() {
        // Only the queued replay is dropped; a running set goes on to its end and the circles stay
        // visible.
        nextShouldPlay = false;
    }

    /** The seat's names for the calls above: start plays, stop lets the run end, clear hides at once. */
    public void start() {
        startRippleAnimation();
    }

    public void stop() {
        closeRippleAnimationDelay();
    }

    public void clear() {
        closeRippleAnimation();
    }

    /** The PK seat's names: startTaking plays, stopTaking lets the run end, stopRipple hides at once. */
    public void startTaking() {
        startRippleAnimation();
    }

    public void stopTaking() {
        closeRippleAnimationDelay();
    }

    public void stopRipple() {
        closeRippleAnimation();
    }

    /** Ends the waves and drops the animation; the view plays no more ripples after it. */
    public void release() {
        closeRippleAnimation();
        if (animatorSet != null) {
            // Listeners are removed before the set is dropped, so neither onStop nor a queued
            // replay follows. With animatorSet null, startRippleAnimation then returns at once.
            animatorSet.removeAllListeners();
            animatorSet = null;
        }
    }

    /**
     * Reports the flag, which is true from a start until the set ends or is closed.
     */
    public boolean isRippleAnimationRunning() {
        return animating;
    }

    private RippleStateCallBack stateCallBack;

    /**
     * onStop is called on every end of the set, including ends forced by the close calls and ends
     * followed by a queued replay.
     */
    public interface RippleStateCallBack {
        void onStop();
    }
}
