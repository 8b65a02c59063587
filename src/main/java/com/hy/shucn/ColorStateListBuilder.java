/*
 * Two fluent builders. ShapeBuilder turns a corner radius, a fill and an optional edge colour into
 * a GradientDrawable. ListBuilder wraps one colour in a ColorStateList.
 */
package com.hy.shucn;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builders for a view's colours: {@link #create()} a rounded filled shape with an optional edge,
 * {@link #getInstance()} a colour list.
 */
public final class ColorStateListBuilder {

    private ColorStateListBuilder() {
    }

    public static ShapeBuilder create() {
        return new ShapeBuilder();
    }

    public static ListBuilder getInstance() {
        return new ListBuilder();
    }

    public static final class ShapeBuilder {
        /**
         * Unset fields stay 0, so a shape built without setters has square corners and a fully
         * transparent fill.
         */
        private float cornerRadius;
        private int solidColor;
        /**
         * Boxed so that null means no edge; an edge is drawn only after setStrokeColor.
         */
        private Integer strokeColor;

        public ShapeBuilder setCornerRadius(float radius) {
            this.cornerRadius = radius;
            return this;
        }

        public ShapeBuilder setSolidColor(int color) {
            this.solidColor = color;
            return this;
        }

        public ShapeBuilder setStrokeColor(int color) {
            this.strokeColor = color;
            return this;
        }

        public Drawable build() {
            GradientDrawable d = new GradientDrawable();
            d.setCornerRadius(cornerRadius);
            d.setColor(solidColor);
            if (strokeColor != null) {
                // The edge width is always 1 dp run through DensityUtils.dpToPx; only its colour
                // can be set.
                d.setStroke(DensityUtils.dpToPx(1f), strokeColor);
            }
            return d;
        }
    }

    public static final class ListBuilder {
        private int defaultColor;

        public ListBuilder setDefaultColor(int color) {
            this.defaultColor = color;
            return this;
        }

        public ColorStateList build() {
            // valueOf gives one colour for every state, so pressed or disabled views keep the same
            // colour.
            return ColorStateList.valueOf(defaultColor);
        }
    }
}
