/*
 * Draws a horizontal bar with semicircular ends: a solid background track and, over it, a gradient
 * fill whose width is the fraction progress/max of the bar. Colours, max and the starting progress
 * come from styled attributes read once at construction. onMeasure fixes the bar's size,
 * onSizeChanged drops the cached gradient, and onDraw rebuilds both rectangles on every draw from
 * the cached size. Callers change the value through setProgress, which clamps it and requests a
 * redraw.
 */
package com.cydemex.mobile.widget;

import app.res.AttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.cydemex.R;

/**
 * CydeMexRoundProgressBar 圆角进度条
 */
public class CydeMexRoundProgressBar extends View {

    /**
     * 画笔
     */
    private Paint progressPaint;
    /**
     * Paints the progress fill; the gradient shader set in onDraw supplies its colour.
     */
    private Paint foregroundPaint;
    /**
     * 宽度
     */
    private int barWidth;
    /**
     * 高度
     */
    private int barHeight;
    /**
     * 底框
     */
    private RectF backgroundRect;

    /**
     * 进度条
     */
    private RectF progressRect;

    /**
     * max : 最大值
     * progress: 当前进度
     */
    private int max = 100;
    /**
     * Current value in the same units as max; the drawn fraction of the width is progress divided
     * by max.
     */
    private float progress;

    /**
     * progressColor：底框颜色
     * gradientStartColor：进度条渐变颜色
     * gradientEndColor：进度条渐变颜色
     */
    private int progressColor;
    private int gradientStartColor;
    private int gradientEndColor;

    /**
     * 渐变进度条
     */
    private LinearGradient gradient;

    public CydeMexRoundProgressBar(Context context) {
        this(context, null);
    }

    public CydeMexRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CydeMexRoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * dip转为PX
     */
    private int dipToPx(int dip) {
        LogInjectManager.info("Inject_CydeMexRoundProgressBar", "dipToPx", dip);

        // Rounds to the nearest pixel, half away from zero: 18dp at density 2.625 gives 47.25 +
        // 0.5 = 47.75, which the cast truncates to 47.
        float density = getContext().getResources().getDisplayMetrics().density;
        float f = dip * density;
        int s = dip < 0 ? -1 : 1;
        return (int) (f + s * 0.5f);
    }

    /**
     * 初始化
     */

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LogInjectManager.info("Inject_CydeMexRoundProgressBar", "initView", context, attrs, defStyleAttr);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        foregroundPaint = new Paint();
        foregroundPaint.setAntiAlias(true);

        backgroundRect = new RectF(0, 0, 0, 0);
        progressRect = new RectF(0, 0, 0, 0);

        // Attributes are read by position in AttrIds.attrsQuaternary: 0 is the track colour, 1 and
        // 2 are the gradient ends, 3 is max and 4 is the initial progress. Colours default to the
        // cydemex_white resource, max defaults to 100 and progress to 0.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AttrIds.attrsQuaternary, defStyleAttr, 0);
        progressColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.cydemex_white));
        progress = typedArray.getFloat(4, 0);
        max = typedArray.getInt(3, 100);
        gradientStartColor = typedArray.getColor(1, ContextCompat.getColor(getContext(), R.color.cydemex_white));
        gradientEndColor = typedArray.getColor(2, ContextCompat.getColor(getContext(), R.color.cydemex_white));
        // The TypedArray must be recycled after the last read and must not be used afterwards.
        typedArray.recycle();

    }

    /**
     * 渐变
     */
    private LinearGradient getLinearGradient() {
        LogInjectManager.info("Inject_CydeMexRoundProgressBar", "getLinearGradient");

        if (gradient == null) {
            // The gradient is cached and rebuilt only after a size change, so later colour changes
            // do not reach it. It spans the whole view width, so a partial bar shows only the start-colour end.
            gradient = new LinearGradient(0, 0, getWidth(), barHeight, new int[]{gradientStartColor, gradientEndColor}, null, Shader.TileMode.CLAMP);
        }
        return gradient;
    }

    /**
     * 获得进度条最大值
     */

    public int getMax() {
        LogInjectManager.info("Inject_CydeMexRoundProgressBar", "getMax");

        return max;
    }

    /**
     * 获取进度
     */
    public float getProgress() {
        LogInjectManager.info("Inject_CydeMexRoundProgressBar", "getProgress");

        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 底框设置
        int radius = barHeight / 2;
        backgroundRect.set(0, 0, barWidth, barHeight);
        progressPaint.setColor(progressColor);
        canvas.drawRoundRect(backgroundRect, radius, radius, progressPaint);
         // 进度条progressRect
        float scale = progress / (float) max;
        // The fill width is the progress fraction of the full width: progress 25 with max 100 on a
        // 400px bar gives a 100px fill.
        progressRect.set(0, 0, barWidth * scale, barHeight);
        // The shader set next supplies the colour; the opaque white only keeps the paint's alpha
        // at full.
        foregroundPaint.setColor(Color.WHITE);
        foregroundPaint.setShader(getLinearGradient());
        canvas.drawRoundRect(progressRect, radius, radius, foregroundPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogInjectManager.info("Inject_CydeMexRoundProgressBar", "onMeasure", widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // With an exact or bounded width the bar takes the whole spec size; with no width
        // constraint it is measured 0 wide.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            barWidth = widthSpecSize;
        } else {
            barWidth = 0;
        }
        // wrap_content or an unbounded height gives the default of 18dp; only an exact height is
        // used as given.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // wrap_content
            barHeight = dipToPx(18);
        } else {
            barHeight = heightSpecSize;
        }

        setMeasuredDimension(barWidth, barHeight);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing the cache makes the next onDraw build a gradient sized to the new width.
        gradient = null;
    }

    public void setMax(int max) {
        LogInjectManager.info("Inject_CydeMexRoundProgressBar", "setMax", max);

        // Only stores the value; the bar shows the new ratio on its next draw, and progress is
        // checked against this max on the next setProgress.
        this.max = max;
    }

    public void setProgress(float progress) {
        LogInjectManager.info("Inject_CydeMexRoundProgressBar", "setProgress", progress);

        // Values above max are clamped to it, so 130 with max 100 is stored as 100; invalidate
        // then schedules onDraw to show the new width.
        this.progress = progress > max ? max : progress;
        invalidate();
    }

}
