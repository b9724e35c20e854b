/*
 * Maps an animation fraction to a PointF on a quadratic or cubic Bézier curve between the
 * animator's start and end values, so ValueAnimator.ofObject can move a view along a curve; the
 * constructor used fixes which curve and delegates each point to BezierUtil.
 */
package com.cydemex.mobile.vote.anim;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

/**
 * 贝塞尔曲线计算：生成点坐标
 */
public class BezierEvaluator implements TypeEvaluator {
    /**
     * Control points are fixed at construction and reused for every frame.
     */
    private PointF controlPoint1;
    private PointF controlPoint2;
    /**
     * 2: quadratic bezier
     * 3: cubic bezier
     */
    private int pointMode = 2;

    public BezierEvaluator(PointF controlPoint1) {
        pointMode = 2;
        this.controlPoint1 = controlPoint1;
    }

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        pointMode = 3;
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        LogInjectManager.info("Inject_BezierEvaluator", new Object[]{"evaluate", fraction, startValue, endValue});
        // Both values must be PointF; anything else fails the cast.
        return evaluatePoint(fraction, (PointF) startValue, (PointF) endValue);
    }

    public PointF evaluatePoint(float fraction, PointF startValue, PointF endValue) {
        LogInjectManager.info("Inject_BezierEvaluator", new Object[]{"evaluate", fraction, startValue, endValue});
        // Only the two-point constructor selects cubic; quadratic never reads controlPoint2.
        return pointMode == 3 ? BezierUtil.cubicPoint(fraction, startValue, controlPoint1, controlPoint2, endValue) :
                BezierUtil.quadraticPoint(fraction, startValue, controlPoint1, endValue);
    }
}
