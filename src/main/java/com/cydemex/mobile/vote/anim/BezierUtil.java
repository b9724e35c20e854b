/*
 * Computes single points on quadratic and cubic Bézier curves from the Bernstein form, returning a
 * new PointF on each call and leaving the input points unchanged.
 */
package com.cydemex.mobile.vote.anim;

import android.graphics.PointF;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public class BezierUtil {

    /**
     * 根据三阶贝塞尔曲线的定义直接计算
     *
     * @param t  百分比 0-1
     * @param p1 起点坐标
     * @param p2 控制点1
     * @param p3 控制点2
     * @param p4 结束点坐标
     * @return 返回t对应的曲线上位置(x,y)
     */
    public static PointF cubicPoint(float t, PointF p1, PointF p2, PointF p3, PointF p4) {
        LogInjectManager.info("Inject_BezierUtil",
                new Object[]{"calculateBezierPointForCubic", t, p1, p2, p3, p4});
        PointF point = new PointF();

        // temp is 1 − t; t is not clamped, so values outside 0..1 extrapolate past the end points.
        float temp = 1 - t;
        float temp3 = (float) Math.pow(temp, 3);
        float temp2 = (float) Math.pow(temp, 2);
        float t3 = (float) Math.pow(t, 3);
        float t2 = (float) Math.pow(t, 2);

        // At t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125, so x values 0, 10, 20, 30 give
        // 3.75 + 7.5 + 3.75 = 15.
        point.x = p1.x * temp3 + 3 * p2.x * t * temp2 + 3 * p3.x * t2 * temp +
                p4.x * t3;
        point.y = p1.y * temp3 + 3 * p2.y * t * temp2 + 3 * p3.y * t2 * temp +
                p4.y * t3;
        return point;
    }

    /**
     * 根据2阶贝塞尔公式
     */
    public static PointF quadraticPoint(float t, PointF p1, PointF p2, PointF p3) {
        LogInjectManager.info("Inject_BezierUtil",
                new Object[]{"calculateBezierPointForQuadratic", t, p1, p2, p3});
        PointF point = new PointF();

        float temp = 1 - t;
        float temp2 = (float) Math.pow(temp, 2);
        float t2 = (float) Math.pow(t, 2);

        // At t = 0.5 the weights are 0.25, 0.5 and 0.25, so x values 0, 20, 10 give 0 + 10 + 2.5 =
        // 12.5.
        point.x = p1.x * temp2 +
                2 * t * temp * p2.x +
                p3.x * t2;
        point.y = p1.y * temp2 +
                2 * t * temp * p2.y +
                p3.y * t2;
        return point;
    }

}
