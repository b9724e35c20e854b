/*
 * Circular countdown made of a thin ring and 120 tick marks, one every 3 degrees.
 * setRemainingMillis starts a CountdownTimer with a 50 ms interval, and each tic becomes progress
 * = 1000 - tic. setCountdown turns that progress into an angle, adds the change to currentRadian,
 * limits the result to 0 to 2π and redraws. onDraw paints ticks up to currentRadian with the idle
 * paint and the rest with the active paint. onMeasure sets the center and radius, and the
 * instance-state methods keep currentRadian across recreation.
 */
package com.fenvalor.sylevel.ui.view;

import app.log.Log2;
import com.duowan.lovebase.utils.quartzcountdown.CountdownTimer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 圆形倒计时view
 */
public class CircleCountdownView extends View  {

    /**画圆的画笔*/
    private Paint circlePaint;
    /**刻度线的画笔*/
    private Paint idleTickPaint;
    /**
     * Paint for ticks beyond the current angle, in activeColor.
     */
    private Paint activeTickPaint;
    /**刻度的偏移量*/
    private float tickOffset;
    /**刻度的长度*/
    private float tickLength;
    /**刻度线的粗细*/
    private float tickStrokeWidth;
    /**外圈大小*/
    private float ringSize;
    /**圆形的粗细*/
    private float ringStrokeWidth;
    /**圆形的最小间距*/
    private float ringPadding;
    /**圆形的颜色*/
    private int circleColor;
    /**激活刻度的颜色*/
    private int activeColor;
    /**未激活刻度的颜色*/
    private int idleColor;
    /**当前的圆心位置*/
    private float centerX , centerY;
    /**当前的圆形半径*/
    private float ringRadius;
    /**当前的弧度*/
    private float currentRadian = 0.0f;
    /**
     * The angle from the previous setCountdown call, used to find the change and to detect a
     * crossing of the 0 / 2π boundary.
     */
    private float lastRadian;
    private CountdownTimer countdownTimer;


    public CircleCountdownView(Context context) {
        this(context, null);
    }

    public CircleCountdownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCountdownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log2.i("CircleCountdownView", "CircleCountdownView create");
        initPaints();
    }

    /**
     * 倒计时回调
     */
    private CountdownTimer.Listener secondCountdownListener = new CountdownTimer.Listener() {
        @Override
        public void onStopped(CountdownTimer timer) {
            Log2.d("CircleCountdownView","mSecondCountdown onStopped");
        }

        @Override public void onTic(CountdownTimer timer, long tic) {
            Log2.i("CircleCountdownView","mSecondCountdown onTic" + tic);
            // Example: tic 750 gives progress 250, which setCountdown turns into π/2, a quarter
            // turn.
            long progress = 1000 - tic;
            setCountdown(progress);
        }
    };

    private void initPaints() {
        Log2.d("CircleCountdownView", "initialize");
        // Sizes are given in dp and converted to pixels for the current display density.
        tickOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources().getDisplayMetrics());
        tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getContext().getResources().getDisplayMetrics());
        tickStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getContext().getResources().getDisplayMetrics());
        ringSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getContext().getResources().getDisplayMetrics());
        ringStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getContext().getResources().getDisplayMetrics());
        ringPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getContext().getResources().getDisplayMetrics());

        // ARGB colors; the idle color has an alpha of 0x33 and the active color is fully opaque.
        activeColor = 0xffffdd00;
        idleColor = 0x33ffffff;

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        idleTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activeTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(ringStrokeWidth);

        activeTickPaint.setColor(activeColor);
        activeTickPaint.setStrokeWidth(tickStrokeWidth);

        idleTickPaint.setColor(idleColor);
        idleTickPaint.setStrokeWidth(tickStrokeWidth);
    }

    /** Runs the ring over the millis left: each tic of the last second turns it further. */
    public void setRemainingMillis(long millis) {
        // Any previous timer is cancelled so that only one timer drives the ring.
        cancelCountdown();
        // The 50 ms interval matches the 50 ms step used in setCountdown.
        countdownTimer = new CountdownTimer.CountdownTimerBuilder().setDuration(millis).setInterval(50)
                .setListener(secondCountdownListener, false).build();
        countdownTimer.start();
    }

    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }


    private void setCountdown(long progress) {
        // Holds radians despite its name. The integer division snaps progress to 50 ms steps of
        // π/10 (18°): progress 120 gives 2, which gives 0.628 rad; progress 1000 gives 2π.
        float degrees = progress / 50 * (float) Math.PI / 10.0f;
        // Zero progress clears both angles, so a new run starts from an empty ring.
        if (progress == 0) {
            lastRadian = 0;
            currentRadian = 0;
        }
        // Going from above 270° to below 90° means the angle passed 2π. Shifting lastRadian down
        // by 2π keeps the change small: from 342° (5.97) to 18° (0.31), lastRadian becomes -0.31
        // and the change is 0.63.
        if (lastRadian > Math.toRadians(270) && degrees < Math.toRadians(90)) {
            lastRadian = (float) (lastRadian - Math.PI * 2);
        } else if (lastRadian < Math.toRadians(90) && degrees > Math.toRadians(270)) {
            lastRadian = (float) (degrees + (degrees - Math.PI * 2) - lastRadian);
        }
        currentRadian = currentRadian + (degrees - lastRadian);
        lastRadian = degrees;
        // Keeps currentRadian between 0 and 2π, so onDraw never marks more than all 120 ticks.
        if (currentRadian > Math.PI * 2) {
            currentRadian = (float) (Math.PI * 2);
        } else if (currentRadian < 0.0f) {
            currentRadian = 0.0f;
        }
        // Requests a redraw, and onDraw repaints the ticks from the new currentRadian.
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling the timer stops the listener from calling setCountdown on a detached view.
        cancelCountdown();
        countdownTimer = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log2.i("CircleCountdownView", "onDraw");
        canvas.drawCircle(centerX, centerY, ringRadius, circlePaint);
        canvas.save();
        // 120 ticks at 3° each cover the full 360°.
        for (int i = 0; i < 120; i += 1) {
            canvas.save();
            canvas.rotate(i * 3, centerX, centerY);
            // A tick whose angle is at or below currentRadian uses the idle paint, and the rest
            // use the active paint. At π/2, ticks 0 to 30 are idle and 89 are active.
            if (i * 3 <= Math.toDegrees(currentRadian)) {
                // The line is drawn at the top of the ring, starting tickOffset inside the stroke,
                // and the canvas rotation moves it into place.
                canvas.drawLine(centerX, getMeasuredHeight() / 2 - ringRadius + ringStrokeWidth / 2 + tickOffset, centerX, getMeasuredHeight() / 2 - ringRadius + ringStrokeWidth / 2 + tickOffset + tickLength, idleTickPaint);
            } else {
                canvas.drawLine(centerX, getMeasuredHeight() / 2 - ringRadius + ringStrokeWidth / 2 + tickOffset, centerX, getMeasuredHeight() / 2 - ringRadius + ringStrokeWidth / 2 + tickOffset + tickLength, activeTickPaint);
            }
            canvas.restore();
        }
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log2.d("CircleCountdownView","onMeasure");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // w is half the width. It serves as centerX and as the starting value for the radius.
        int w = MeasureSpec.getSize(widthMeasureSpec) / 2;
        centerX = w;
        centerY = h / 2;
        // Example with the dp sizes set in initPaints: 1.5 + 5 + 1 = 7.5 dp is less than 15 + 2 =
        // 17 dp. The else branch then gives a radius of w minus (17 - 5 - 1.5 - 0.5) = w - 10 dp.
        if (tickLength / 2 + tickOffset + ringStrokeWidth >= ringSize + ringPadding) {
            ringRadius = w - ringStrokeWidth / 2;
            Log2.d("CircleCountdownView","No exceed");
        } else {
            ringRadius = w - (ringSize + ringPadding - tickOffset - tickLength / 2 - ringStrokeWidth / 2);
            Log2.d("CircleCountdownView","Exceed");
        }
    }
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Log2.d("CircleCountdownView","onRestoreInstanceState");
        // Reads the same keys that onSaveInstanceState writes. Any other state type goes straight
        // to the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Parcelable superState = bundle.getParcelable("instance_status");
            super.onRestoreInstanceState(superState);
            currentRadian = bundle.getFloat("status_radian");
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Log2.d("CircleCountdownView","onSaveInstanceState");
        Bundle bundle = new Bundle();
        // The superclass state is wrapped together with currentRadian, so the key names must match
        // onRestoreInstanceState.
        bundle.putParcelable("instance_status", super.onSaveInstanceState());
        bundle.putFloat("status_radian", currentRadian);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

}
