/*
 * Draws one closed oval outline (a circle when the view is square) that fills the view's measured
 * box, using an anti-aliased stroke paint in the theme colour. onMeasure caches the view's size.
 * onDraw fits the arc's bounds to that size, inset by half the stroke. Detaching from the window
 * cancels the animator if it is running.
 */
package com.cydemex.mobile.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.ColorUtils;
import com.duowan.cydemex.R;

public class CydeMexAnimationCircleView extends View {
    /**
     * Stopped in onDetachedFromWindow when running, so a view removed from its window does not
     * keep animating.
     */
    ValueAnimator animator;
    /**
     * Bounds of the drawn arc; onDraw recomputes them from the cached size before each draw, so
     * the initial empty rectangle is never drawn.
     */
    RectF arcRect;
    private Paint circlePaint;
    /**
     * Copied from the measured size in onMeasure; both stay 0 until the first measure pass.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * Applied to the paint once in initPaint and also used to inset the arc; at 0 the paint draws
     * Android's one-pixel hairline stroke.
     */
    private float strokeWidth = 0;
    private boolean animating = false;
    private Context context;

    public CydeMexAnimationCircleView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public CydeMexAnimationCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        LogInjectManager.info("Inject_CydeMexAnimationCircleView", "initPaint");

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(ColorUtils.safelyParseResource(R.color.love_main_theme_color));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);

        arcRect = new RectF(0, 0, 0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        LogInjectManager.info("Inject_CydeMexAnimationCircleView", "onDetachedFromWindow");

        super.onDetachedFromWindow();
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (arcRect != null) {
            // The stroke is centred on the path, so insetting by half its width keeps it inside
            // the view: a 4px stroke on a 100x100 view gives an oval spanning 2 to 98 on each
            // axis.
            arcRect.set(strokeWidth / 2, strokeWidth / 2, viewWidth - strokeWidth / 2, viewHeight - strokeWidth / 2);
        }

        // Starting at -90 degrees puts the start at the top, and a 360-degree sweep with useCenter
        // false draws the whole outline with no lines to the centre.
        canvas.drawArc(arcRect, -90, 360, false, circlePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogInjectManager.info("Inject_CydeMexAnimationCircleView", "onMeasure", widthMeasureSpec, heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come from the default View measurement, so layout params decide them; onDraw reads
        // these cached values.
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
    }
}
