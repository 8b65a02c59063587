/*
 * Draws a rounded corner for Material shape paths: getCornerPath traces a circular arc whose size
 * scales with interpolation.
 */
package com.hy.shucn;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class RoundedCorner extends CornerTreatment {

    /**
     * Set only by the deprecated constructor; getCornerPath reads its own radius parameter, not
     * this field.
     */
    public float radius = -1f;

    public RoundedCorner() {

    }

    @Deprecated
    public RoundedCorner(float corner) {
        super();
        radius = corner;
    }

    @Override
    public void getCornerPath(@NonNull ShapePath shapePath, float angle, float interpolation,
        float radius) {
        shapePath.reset(0, interpolation * radius, 180, 180 - angle);
        // Example: radius 10 and interpolation 0.5 start the path at y 5 inside a 10-wide arc box,
        // while interpolation 0 collapses the corner to a point.
        final float diameter = 2 * radius * interpolation;
        shapePath.addArc(-0, -0, diameter, diameter, 180, angle);
    }
}
