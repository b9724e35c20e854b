/*
 * Draws a single character that scrolls upward to a new one. setNumber waits the given delay, then
 * stores the target and keeps the current character as the one scrolling out. While the current
 * and target characters differ, onDraw posts mScrollRunnable each frame, and the runnable lowers
 * mOffset and invalidates. Once mOffset reaches -1, the target becomes current and the posting
 * stops. The move goes straight from the current character to the target, with no intermediate
 * digits.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.IntRange;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class ScrollNumber extends View {
    public static final String TAG = "ScrollNumber";
    public static final int DEFAULT_VELOCITY = 60;

    private char mCurNum = '0';
    private char mNextNum = '0';
    private char mTargetNum = '0';

    private float mOffset;
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
    private Rect mTextBounds = new Rect();

    /**
     * Each step subtracts 0.05 * velocity * (1 - f(1) + 0.1). For an interpolator with f(1) = 1,
     * such as the default, that is 0.005 * velocity: at velocity 15 the step is 0.075, so about 14
     * steps take the offset from 0 past -1.
     */
    private Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            mOffset -= 0.05f * mVelocity * (1 - mInterpolator.getInterpolation(1F) + 0.1);
            invalidate();
            if (mOffset <= -1.0f) {
                // 改变状态
                mOffset = 0.0f;
                calNum(mTargetNum);
            }
        }
    };
    private Paint mPaint;
    private int mTextHeight;
    /**
     * Pixels. dp2px can use the resources here because field initializers run after the super
     * constructor.
     */
    private int mTextSize = dp2px(17);
    private int mTextColor = Color.BLACK;
    /**
     * Same value as DEFAULT_VELOCITY; larger values take bigger steps per frame.
     */
    private int mVelocity = 60;

    public ScrollNumber(Context context) {
        this(context, null);
    }

    public ScrollNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
        mPaint.setTypeface(Typeface.create(mPaint.getTypeface(), Typeface.BOLD));

        // Measured with mCurNum, which is '0' at this point, so the vertical centering is based on
        // a zero's height.
        measureTextHeight();
    }

    /**
     * 设置速度
     *
     * @param velocity 越大越快
     */
    public void setVelocity(@IntRange(from = 0, to = 1000)
                                    int velocity) {
        mVelocity = velocity;
    }

    /**
     * When the delay ends, the character shown at that moment becomes the one scrolling out and
     * 'to' becomes the one scrolling in. Calls made before an earlier delay ends each apply in
     * turn.
     */
    public void setNumber(final char to, long mills) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setTargetNumber(to);
                setFromNumber(mCurNum);
            }
        }, mills);
    }

    /**
     * Takes dp and converts it to pixels, then remeasures the glyph height and requests layout,
     * because the measured size depends on the text size.
     */
    public void setTextSize(int textSize) {
        mTextSize = dp2px(textSize);
        mPaint.setTextSize(mTextSize);
        measureTextHeight();
        requestLayout();
        invalidate();
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
        mPaint.setColor(mTextColor);
        invalidate();
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    private void measureTextHeight() {
        mPaint.getTextBounds(mCurNum + "", 0, 1, mTextBounds);
        mTextHeight = mTextBounds.height();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Non-exact sizes come from the bounds of "0", capped at the limit under AT_MOST; 2 dp is then
     * added in every mode.
     */
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);

        int result = 0;
        switch (mode) {
            case MeasureSpec.EXACTLY: {
                result = val;
                break;
            }
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED: {
                mPaint.getTextBounds("0", 0, 1, mTextBounds);
                result = mTextBounds.height();
                break;
            }
        }
        if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(result, val);
        }
        return result + dp2px(2);
    }

    /**
     * Same scheme as measureHeight, using the width and adding 1 dp.
     */
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);

        int result = 0;
        switch (mode) {
            case MeasureSpec.EXACTLY: {
                result = val;
                break;
            }
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED: {
                mPaint.getTextBounds("0", 0, 1, mTextBounds);
                result = mTextBounds.width();
                break;
            }
        }
        if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(result, val);
        }
        return result + dp2px(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Posting from onDraw keeps the animation going: the runnable invalidates, which draws
        // again and posts the next step.
        if (mCurNum != mTargetNum) {
            postDelayed(mScrollRunnable, 0);
        }
        // mOffset runs from 0 to -1, so the canvas shifts up by as much as one full view height.
        // This moves the current character out of the top and brings the next one, drawn one
        // height lower, into the center.
        canvas.translate(0, mOffset * getMeasuredHeight());
        drawSelf(canvas);
        drawNext(canvas);
    }

    private void setFromNumber(char number) {
        calNum(number);
        mOffset = 0f;
        invalidate();
    }

    /**
     * Next is set to the target even when they are equal, so after the scroll completes both drawn
     * characters match.
     */
    private void calNum(char number) {
        mCurNum = number;
        mNextNum = mTargetNum;
    }

    private void drawNext(Canvas canvas) {
        // At 1.5 heights the next character sits exactly one view height below the current one,
        // which is drawn at 0.5 heights.
        float y = (float) (1.5 * getMeasuredHeight());
        canvas.drawText(String.valueOf(mNextNum), 0, (mTextHeight / 2) + y, mPaint);
    }

    private void drawSelf(Canvas canvas) {
        int y = getMeasuredHeight() / 2;
        // Adding half the glyph height to the baseline centers the glyph vertically.
        canvas.drawText(String.valueOf(mCurNum), 0, (mTextHeight / 2) + y,
                mPaint);
    }

    /**
     * Changing the target alone starts the scroll on the next draw, but mNextNum, the character
     * drawn below, is only updated by calNum.
     */
    public void setTargetNumber(char nextNum) {
        mTargetNum = nextNum;
        invalidate();
    }

    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    private int sp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dpVal, getResources().getDisplayMetrics());
    }
}
