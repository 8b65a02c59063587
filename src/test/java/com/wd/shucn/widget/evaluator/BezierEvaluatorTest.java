/*
 * Checks the evaluator's points at the start, middle and end of one curve.
 */
package com.wd.shucn.widget.evaluator;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The curve that a blocked source or the about screen's badge flies along. */
@RunWith(RobolectricTestRunner.class)
public class BezierEvaluatorTest {

    @Test
    public void curveStartsAtStartEndsAtEndAndBendsTowardTheControlPoint() {
        // At halfway a quadratic curve gives a quarter of start, half of control and a quarter of
        // end: 0.25·(0,0) + 0.5·(100,0) + 0.25·(0,200) = (50,50).
        BezierEvaluator evaluator = new BezierEvaluator(new Point(100, 0));
        Point start = new Point(0, 0);
        Point end = new Point(0, 200);

        assertEquals(new Point(0, 0), evaluator.evaluate(0f, start, end));
        assertEquals(new Point(0, 200), evaluator.evaluate(1f, start, end));
        assertEquals(new Point(50, 50), evaluator.evaluate(0.5f, start, end));
    }
}
