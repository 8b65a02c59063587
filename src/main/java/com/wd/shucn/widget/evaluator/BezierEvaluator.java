/*
 * Interpolates a Point along a quadratic Bézier curve for a Point animator, blending each frame's
 * start and end values with one fixed control point.
 */
package com.wd.shucn.widget.evaluator;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/**
 * 二阶贝塞尔曲线
 *
 */
public class BezierEvaluator implements TypeEvaluator<Point> {

    public Point controlPoint;

    public BezierEvaluator(Point controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public Point evaluate(float t, Point startValue,
                          Point endValue) {

        // The int cast truncates each coordinate. For example, start (0,0), control (100,0) and
        // end (100,100) at t = 0.5 give (75, 25).
        int x = (int) ( ((1 - t) * (1 - t) * startValue.x
                + 2 * t * (1 - t) * controlPoint.x
                + t * t * endValue.x));

        // B(t) = (1 - t)^2 * P0 + 2 * t * (1 - t) * P1 + t^2 *P2

        int y = (int) ( ((1 - t) * (1 - t) * startValue.y
                + 2 * t * (1 - t) * controlPoint.y
                + t * t * endValue.y)) ;
        return new Point(x, y);
    }

}
