/*
 * Draws a corner as a straight line instead of an arc, scaled by the interpolation factor.
 */
package com.hy.shucn;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class ArcEdgeTreatment extends CornerTreatment {
  public float arcRadius;

  @Deprecated
  public ArcEdgeTreatment(float arcRadius) {
    this.arcRadius = arcRadius;
  }

  public ArcEdgeTreatment() {
    arcRadius = -1;
  }

  @Override
  public void getCornerPath(
      @NonNull ShapePath bounds, float angle, float interpolation, float radius) {
    bounds.reset(0, radius * interpolation, 180, 180 - angle);
    // The endpoint is (r·i·sin angle, r·i·cos angle). With angle 90, radius 10 and interpolation
    // 1, the line runs from (0, 10) to (10, 0).
    double sweep = Math.sin(Math.toRadians(angle)) * radius * interpolation;
    double complement = Math.sin(Math.toRadians(90 - angle)) * radius * interpolation;
    bounds.lineTo((float) sweep, (float) complement);
  }
}
