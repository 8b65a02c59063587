package com.hy.shucn;

import androidx.annotation.NonNull;

public class ArcEdgeTreatment extends EdgeTreatment {
  public float arcRadius;

  @Deprecated
  public ArcEdgeTreatment(float arcRadius) {
    this.arcRadius = arcRadius;
  }

  public ArcEdgeTreatment() {
    arcRadius = -1;
  }

  @Override
  public void getEdgePath(
      @NonNull ShapePath bounds, float angle, float interpolation, float radius) {
    bounds.addArc(0, radius * interpolation, 180, 180 - angle);
    double sweep = Math.sin(Math.toRadians(angle)) * radius * interpolation;
    double complement = Math.sin(Math.toRadians(90 - angle)) * radius * interpolation;
    bounds.lineTo((float) sweep, (float) complement);
  }
}
