/*
 * Shows one character and rolls it upward to a new one. The current character sits centered in the
 * view and the next one is drawn a full view-height lower. onDraw shifts the canvas by offset
 * times the height, so offset moving from 0 to −1 slides the next character into place. While the
 * current and target characters differ, every onDraw posts scrollRunnable, which lowers offset and
 * invalidates to trigger the next frame. Once offset reaches −1, it resets to 0 and the target
 * becomes current.
 */
package com.cydemex.mobile.gamewidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.IntRange;

import com.yy.mobile.util.log.Logger;

public class ScrollNumber extends View {

    /**
     * Character drawn at the vertical center when offset is 0.
     */
    private char currentDigit = '0';

    /**
     * Scroll progress in view heights: 0 at rest, reaching −1 when a roll completes.
     */
    private float offset;

    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    private Rect textBounds = new Rect();

    private int textHeight;

    /**
     * Field initializers run after View's constructor returns, so getResources is already
     * available here.
     */
    private int textSize = dipToPixels(17);

    private int textColor = Color.BLACK;

    /**
     * Scales the per-frame step in scrollRunnable. With 0 the offset never moves.
     */
    private int velocity = 60;

    /**
     * Character drawn one view-height below the current one. It is set from targetDigit only in
     * setCurrentDigit.
     */
    private char nextDigit = '0';

    private char targetDigit = '0';

    private Paint textPaint;

    private Runnable scrollRunnable = new Runnable() {

        @Override
        public void run() {
            // The interpolator is always sampled at 1, so the step is the same every frame. With
            // AccelerateDecelerateInterpolator (1 at input 1) and velocity 60 the step is
            // 60·0.05·(1 − 1 + 0.1) = 0.3. Offset goes −0.3, −0.6, −0.9, −1.2, and the roll
            // finishes on the fourth run.
            offset -= velocity * 0.05f * (1f - interpolator.getInterpolation(1f) + 0.1);
            invalidate();
            // At −1 the next digit sits where the current one was, so resetting offset and
            // promoting the target shows the same picture without a jump.
            if (offset <= -1) {
                offset = 0;
                setCurrentDigit(targetDigit);
            }
        }
    };

    public ScrollNumber(Context context) {
        this(context, null);
    }

    public ScrollNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(2.0f);
        try {
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        } catch (Exception e) {
            Logger.error("ScrollNumber", e);
        }
        updateTextHeight();
    }

    /**
     * Also copies targetDigit into nextDigit, so after this call the character below shows the
     * target.
     */
    private void setCurrentDigit(char currentDigit) {
        this.currentDigit = currentDigit;
        nextDigit = targetDigit;
    }

    private int dipToPixels(float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getResources().getDisplayMetrics());
    }

    private void drawNextDigit(Canvas canvas) {
        // Half a height plus one full height, exactly one view-height under the current digit's
        // center.
        float offsetY = (float) (getMeasuredHeight() + getMeasuredHeight() * 0.5);
        canvas.drawText(String.valueOf(nextDigit), 0, offsetY + textHeight / 2, textPaint);
    }

    private void drawCurrentDigit(Canvas canvas) {
        float offsetY = getMeasuredHeight() / 2;
        // Adding half the glyph bound height moves the baseline down so the digit's box is roughly
        // centered on offsetY. textHeight / 2 is integer division.
        canvas.drawText(String.valueOf(currentDigit), 0, offsetY + textHeight / 2, textPaint);
    }

    /**
     * EXACTLY uses the given size. AT_MOST and UNSPECIFIED use the bound height of "0", with
     * AT_MOST capped at the size, and 2 dp are then added in every mode. Example: a 24 px glyph
     * under AT_MOST 20 gives min(24, 20) = 20, plus 2 dp.
     */
    private int measureHeight(int measureSpec) {
        int yLocation = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                textPaint.getTextBounds("0", 0, 1, textBounds);
                yLocation = textBounds.height();
                break;
            case MeasureSpec.EXACTLY:
                yLocation = size;
                break;
        }
        if (mode == MeasureSpec.AT_MOST) {
            yLocation = Math.min(yLocation, size);
        }
        return yLocation + dipToPixels(2);
    }

    /**
     * Measured on the current character; both draw methods use it as the vertical centering term.
     */
    private void updateTextHeight() {
        textPaint.getTextBounds("" + currentDigit, 0, 1, textBounds);
        textHeight = textBounds.height();
    }

    /**
     * Same rule as measureHeight applied to the width of "0", with 1 dp added instead of 2.
     */
    private int measureWidth(int measureSpec) {
        int xLocation = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                textPaint.getTextBounds("0", 0, 1, textBounds);
                xLocation = textBounds.width();
                break;
            case MeasureSpec.EXACTLY:
                xLocation = size;
                break;
        }
        if (mode == MeasureSpec.AT_MOST) {
            xLocation = Math.min(xLocation, size);
        }
        return xLocation + dipToPixels(1);
    }

    private void setFromNumber(char number) {
        setCurrentDigit(number);
        offset = 0;
        invalidate();
    }

    /**
     * Sets the target first, so that setFromNumber, through setCurrentDigit, copies it into
     * nextDigit. Resetting offset and invalidating then starts the roll from the current
     * character.
     */
    public void animateTo(final char digit, long delayMillis) {
        postDelayed(new Runnable() {

            @Override
            public void run() {
                setTargetNumber(digit);
                setFromNumber(currentDigit);
            }
        }, delayMillis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Posting from here keeps the animation running: each run invalidates, which redraws and
        // posts again until the digits match.
        if (currentDigit != targetDigit) {
            postDelayed(scrollRunnable, 0);
        }
        // Offset is a fraction of the measured height, so −0.5 moves the content up by half the
        // view.
        canvas.translate(0, offset * getMeasuredHeight());
        drawCurrentDigit(canvas);
        drawNextDigit(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = measureWidth(widthMeasureSpec);
        int desiredHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setTargetNumber(char digit) {
        this.targetDigit = digit;
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        textPaint.setColor(textColor);
        invalidate();
    }

    public void setTextSize(int size) {
        // size is in dp. The text height is recomputed and a relayout requested, because
        // measurement depends on the glyph bounds.
        textSize = dipToPixels(size);
        textPaint.setTextSize(textSize);
        updateTextHeight();
        requestLayout();
        invalidate();
    }

    public void setVelocity(@IntRange(from = 0, to = 1000) int velocity) {
        // Takes effect on the next step of a running roll.
        this.velocity = velocity;
    }
}
