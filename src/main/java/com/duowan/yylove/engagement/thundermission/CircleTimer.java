/*
 * Draws a ring that empties from full over ten seconds. A linear ValueAnimator runs from 1 to 0,
 * and each update stores the value in mLeft and redraws. onDraw sweeps an arc of 360 × mLeft
 * degrees clockwise from the top. startTimer drops previously added animator listeners before
 * starting, so callers add theirs for each run.
 */
package com.duowan.yylove.engagement.thundermission;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The countdown ring over a protect button of the thunder mission: a ring that empties in
 * TIME_MS while the guests may pick a protector, then tells its animator listeners the time is up.
 */
public class CircleTimer extends View {

    static final long TIME_MS = 10_000;
    private static final int SIZE_DP = 48;
    private static final int STROKE_DP = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(1f, 0f);
    private float mLeft = 1f;

    public CircleTimer(Context context) {
        this(context, null);
    }

    public CircleTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.rgb(255, 196, 0));
        mPaint.setStrokeWidth(STROKE_DP * getResources().getDisplayMetrics().density);
        mAnimator.setDuration(TIME_MS);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mLeft = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void startTimer() {
        // removeAllListeners clears only Animator listeners. The update listener set in the
        // constructor stays, so the ring keeps redrawing on every run.
        mAnimator.removeAllListeners();
        mAnimator.start();
    }

    public void stopTimer() {
        // Cancelling leaves mLeft at its last value, so the ring stays partly drawn. Listeners get
        // onAnimationCancel and then onAnimationEnd.
        mAnimator.cancel();
    }

    public boolean isTiming() {
        return mAnimator.isRunning();
    }

    /** Hears this countdown's end (and its cancel), until the next start. */
    public void addAnimatorListener(Animator.AnimatorListener listener) {
        mAnimator.addListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A 48dp square by default, e.g. 96 px at density 2, unless the parent's measure spec
        // limits it.
        int size = (int) (SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the ring inside the view: a 6 px stroke at density 2
        // is inset by 3 px.
        float inset = mPaint.getStrokeWidth() / 2;
        mBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // At 2.5 s of 10 s, mLeft is 0.75 and the arc spans 270°.
        canvas.drawArc(mBounds, -90, 360 * mLeft, false, mPaint);
    }
}
