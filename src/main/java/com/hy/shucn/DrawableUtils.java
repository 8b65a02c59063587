/*
 * Many public names funnel into a few bodies: shape() builds one rectangle GradientDrawable,
 * createBackground() wraps a normal and a pressed copy in a StateListDrawable, and attr() resolves
 * each theme colour through ThemeUtils against the given context. Corner arrays come from radii(),
 * which writes the eight-value layout that setCornerRadii reads. Every call builds new drawables
 * and arrays, so a caller may change one without touching what another view holds. Sizes given in
 * dp go through DensityUtils to pixels before use.
 */
package com.hy.shucn;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.wd.shucn.R;

/**
 * Backgrounds, corner-radius arrays, theme colours and tints built in code.
 *
 * <p>The five-value backgrounds take (stroke width, pressed colour, fill colour, stroke colour,
 * radius or radii); a pressed colour of 0 leaves the pressed state unchanged. The four-value
 * shapes take (stroke width, radius, stroke colour, fill colour). The (context, colour)
 * backgrounds fill with that colour and show the theme's ripple colour when pressed. The other
 * names delegate to these bodies.
 */
public final class DrawableUtils {

    /**
     * Only static helpers; no instance is ever made.
     */
    private DrawableUtils() {
    }

    // ---- corner radii (top-left, top-right, bottom-right, bottom-left, each as x and y) ----

    private static float[] radii(float tl, float tr, float br, float bl) {
        // Each corner is written twice because setCornerRadii takes an x and a y radius per
        // corner. Example: radii(8, 8, 0, 0) gives {8, 8, 8, 8, 0, 0, 0, 0}, rounding only the top
        // corners.
        return new float[]{tl, tl, tr, tr, br, br, bl, bl};
    }

    public static float[] cornerRadii(float r) {
        // Same radius on all four corners; cornerRadii(0) gives square corners.
        return radii(r, r, r, r);
    }

    public static float[] topCornerRadii(float r) {
        // Rounds top-left and top-right, for panels that sit on the bottom edge.
        return radii(r, r, 0, 0);
    }

    public static float[] bottomCornerRadii(float r) {
        // Rounds bottom-right and bottom-left only.
        return radii(0, 0, r, r);
    }

    public static float[] leftCornerRadii(float r) {
        // Rounds top-left and bottom-left, the two corners on the left side.
        return radii(r, 0, 0, r);
    }

    public static float[] rightCornerRadii(float r) {
        // Rounds top-right and bottom-right only.
        return radii(0, r, r, 0);
    }

    public static float[] allCornerRadii(float r) {
        // Same result as cornerRadii, as a new array on each call.
        return cornerRadii(r);
    }

    public static float[] allRounded(float r) {
        return cornerRadii(r);
    }

    public static float[] createRoundedShape(float r) {
        return cornerRadii(r);
    }

    public static float[] createRoundRectShape(float r) {
        return cornerRadii(r);
    }

    public static float[] topRounded(float r) {
        // Same result as topCornerRadii.
        return topCornerRadii(r);
    }

    public static float[] createTopRoundedShape(float r) {
        return topCornerRadii(r);
    }

    public static float[] createTopRadiusMask(float r) {
        return topCornerRadii(r);
    }

    public static float[] bottomRounded(float r) {
        // Same result as bottomCornerRadii.
        return bottomCornerRadii(r);
    }

    public static float[] createBottomRoundedShape(float r) {
        return bottomCornerRadii(r);
    }

    public static float[] createBottomRadiusMask(float r) {
        return bottomCornerRadii(r);
    }

    public static float[] roundLeft(float r) {
        // Same result as leftCornerRadii.
        return leftCornerRadii(r);
    }

    public static float[] getLeftRadii(float r) {
        return leftCornerRadii(r);
    }

    public static float[] roundRight(float r) {
        // Same result as rightCornerRadii.
        return rightCornerRadii(r);
    }

    public static float[] getRightRadii(float r) {
        return rightCornerRadii(r);
    }

    // ---- (stroke width, pressed colour, fill colour, stroke colour, radii) ----

    private static GradientDrawable shape(int strokeWidth, int strokeColor, int fillColor, float[] radii) {
        // A new object on each call; the pressed and normal states of one background are separate
        // instances.
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        // The per-corner array is used for every shape built here, so the array must hold the full
        // eight values.
        d.setCornerRadii(radii);
        d.setColor(fillColor);
        // A width of zero or less draws no edge, and the stroke colour is then ignored.
        if (strokeWidth > 0) {
            d.setStroke(strokeWidth, strokeColor);
        }
        return d;
    }

    public static Drawable createBackground(int strokeWidth, int pressedColor, int fillColor, int strokeColor, float[] radii) {
        Drawable normal = shape(strokeWidth, strokeColor, fillColor, radii);
        // Colour 0 is fully transparent, so a transparent pressed state can't be requested; the
        // plain shape comes back with no state list.
        if (pressedColor == 0) {
            return normal;
        }
        StateListDrawable d = new StateListDrawable();
        // The state list uses the first entry that matches, and the empty set matches every state,
        // so the pressed entry must be added first or it would never show.
        d.addState(new int[]{android.R.attr.state_pressed}, shape(strokeWidth, strokeColor, pressedColor, radii));
        d.addState(new int[]{}, normal);
        return d;
    }

    public static Drawable createBackground(int strokeWidth, int pressedColor, int fillColor, int strokeColor, int radius) {
        // The int radius is turned into a float and applied to all four corners.
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, cornerRadii(radius));
    }

    public static Drawable buildBackground(int strokeWidth, int pressedColor, int fillColor, int strokeColor, float[] radii) {
        // Same as createBackground with a radii array.
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radii);
    }

    public static Drawable buildBackground(int strokeWidth, int pressedColor, int fillColor, int strokeColor, int radius) {
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radius);
    }

    public static Drawable createRoundedBackground(int strokeWidth, int pressedColor, int fillColor, int strokeColor, float[] radii) {
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radii);
    }

    public static Drawable createRoundedBackground(int strokeWidth, int pressedColor, int fillColor, int strokeColor, int radius) {
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radius);
    }

    public static Drawable createStrokeShape(int strokeWidth, int pressedColor, int fillColor, int strokeColor, float[] radii) {
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radii);
    }

    public static Drawable createStrokeShape(int strokeWidth, int pressedColor, int fillColor, int strokeColor, int radius) {
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radius);
    }

    public static Drawable createCornerDrawable(int strokeWidth, int pressedColor, int fillColor, int strokeColor, float[] radii) {
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radii);
    }

    public static Drawable createStateDrawable(int strokeWidth, int pressedColor, int fillColor, int strokeColor, float[] radii) {
        // Same as createBackground with a radii array.
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radii);
    }

    public static Drawable createBorderedBackground(int strokeWidth, int pressedColor, int fillColor, int strokeColor, int radius) {
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radius);
    }

    public static Drawable createButtonDrawable(int strokeWidth, int pressedColor, int fillColor, int strokeColor, int radius) {
        // Same as createBackground with one radius for all corners.
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radius);
    }

    public static Drawable createCardBackground(int strokeWidth, int pressedColor, int fillColor, int strokeColor, int radius) {
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radius);
    }

    public static Drawable createRoundBackground(int strokeWidth, int pressedColor, int fillColor, int strokeColor, int radius) {
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radius);
    }

    public static Drawable createRoundDrawable(int strokeWidth, int pressedColor, int fillColor, int strokeColor, int radius) {
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radius);
    }

    public static Drawable createRoundRect(int strokeWidth, int pressedColor, int fillColor, int strokeColor, int radius) {
        // Same as createBackground with one radius for all corners.
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radius);
    }

    public static Drawable createRoundRectDrawable(int strokeWidth, int pressedColor, int fillColor, int strokeColor, int radius) {
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radius);
    }

    public static Drawable createRoundedDrawable(int strokeWidth, int pressedColor, int fillColor, int strokeColor, int radius) {
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radius);
    }

    public static Drawable createStrokeBackground(int strokeWidth, int pressedColor, int fillColor, int strokeColor, int radius) {
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radius);
    }

    public static Drawable getRoundRectDrawable(int strokeWidth, int pressedColor, int fillColor, int strokeColor, int radius) {
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radius);
    }

    public static Drawable getStrokeDrawable(int strokeWidth, int pressedColor, int fillColor, int strokeColor, int radius) {
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radius);
    }

    public static Drawable roundRectSelector(int strokeWidth, int pressedColor, int fillColor, int strokeColor, int radius) {
        // Same as createBackground with one radius for all corners.
        return createBackground(strokeWidth, pressedColor, fillColor, strokeColor, radius);
    }

    // ---- (stroke width, radius, stroke colour, fill colour) ----

    public static Drawable createShape(int strokeWidth, float radius, int strokeColor, int fillColor) {
        // Argument order differs from the five-value group: radius comes before the colours and
        // fill comes last. There is no pressed state.
        return shape(strokeWidth, strokeColor, fillColor, cornerRadii(radius));
    }

    public static Drawable createBackground(int strokeWidth, float radius, int strokeColor, int fillColor) {
        // The four-value overload with a float radius; it differs from the five-value int overload
        // only by that float.
        return createShape(strokeWidth, radius, strokeColor, fillColor);
    }

    public static Drawable createRoundedBackground(int strokeWidth, float radius, int strokeColor, int fillColor) {
        return createShape(strokeWidth, radius, strokeColor, fillColor);
    }

    public static Drawable createRoundRectDrawable(int strokeWidth, float radius, int strokeColor, int fillColor) {
        return createShape(strokeWidth, radius, strokeColor, fillColor);
    }

    public static Drawable createRoundRect(int strokeWidth, float radius, int strokeColor, int fillColor) {
        return createShape(strokeWidth, radius, strokeColor, fillColor);
    }

    public static Drawable createRoundDrawable(int strokeWidth, float radius, int strokeColor, int fillColor) {
        return createShape(strokeWidth, radius, strokeColor, fillColor);
    }

    public static Drawable createRoundedDrawable(int strokeWidth, float radius, int strokeColor, int fillColor) {
        return createShape(strokeWidth, radius, strokeColor, fillColor);
    }

    public static Drawable getCornerDrawable(int strokeWidth, float radius, int strokeColor, int fillColor) {
        // Same as createShape.
        return createShape(strokeWidth, radius, strokeColor, fillColor);
    }

    public static Drawable createCornerBackground(int strokeWidth, float radius, int strokeColor, int fillColor) {
        return createShape(strokeWidth, radius, strokeColor, fillColor);
    }

    public static Drawable roundRectDrawable(int strokeWidth, float radius, int strokeColor, int fillColor) {
        return createShape(strokeWidth, radius, strokeColor, fillColor);
    }

    public static Drawable createStrokeDrawable(int strokeWidth, float[] radii, int strokeColor, int fillColor) {
        // Same as createShape but with a caller-supplied radii array, so each corner can differ.
        return shape(strokeWidth, strokeColor, fillColor, radii);
    }

    // ---- (pressed colour, normal colour, radii) ----

    public static Drawable createSelector(int pressedColor, int normalColor, float[] radii) {
        // Stroke width 0 means the stroke colour of 0 is never drawn; a pressed colour of 0
        // returns the plain fill.
        return createBackground(0, pressedColor, normalColor, 0, radii);
    }

    public static Drawable createPressedSelector(int pressedColor, int normalColor, float[] radii) {
        // Same as createSelector.
        return createSelector(pressedColor, normalColor, radii);
    }

    public static Drawable createRippleDrawable(int pressedColor, int normalColor, float[] radii) {
        return createSelector(pressedColor, normalColor, radii);
    }

    public static Drawable createRippleBackground(int pressedColor, int normalColor, float[] radii) {
        return createSelector(pressedColor, normalColor, radii);
    }

    // ---- (context, fill colour): pressed shows the theme's ripple colour ----

    public static Drawable getSelectableBackground(Context context, int fillColor) {
        // Square corners. If the theme's ripple colour resolves to 0 the result has no pressed
        // state.
        return createSelector(getPressedColor(context), fillColor, cornerRadii(0));
    }

    public static Drawable createSelectableBackground(Context context, int fillColor) {
        // Same as getSelectableBackground.
        return getSelectableBackground(context, fillColor);
    }

    public static Drawable getSelectableBg(Context context, int fillColor) {
        return getSelectableBackground(context, fillColor);
    }

    public static Drawable getBackgroundDrawable(Context context, int fillColor) {
        return getSelectableBackground(context, fillColor);
    }

    public static Drawable getBackground(Context context, int fillColor) {
        return getSelectableBackground(context, fillColor);
    }

    public static Drawable createRipple(Context context, int fillColor) {
        return getSelectableBackground(context, fillColor);
    }

    public static Drawable createRippleBackground(Context context, int fillColor) {
        return getSelectableBackground(context, fillColor);
    }

    public static Drawable getRippleBackground(Context context, int fillColor) {
        return getSelectableBackground(context, fillColor);
    }

    public static Drawable getItemBackground(Context context, int fillColor) {
        return getSelectableBackground(context, fillColor);
    }

    public static Drawable getSelector(Context context, int fillColor) {
        return getSelectableBackground(context, fillColor);
    }

    public static Drawable getSelectorDrawable(Context context, int fillColor) {
        return getSelectableBackground(context, fillColor);
    }

    public static Drawable getNavigationBackground(Context context, int fillColor) {
        return getSelectableBackground(context, fillColor);
    }

    public static Drawable getIconBackground(Context context, int fillColor) {
        return getSelectableBackground(context, fillColor);
    }

    public static Drawable getColorBackground(Context context, int fillColor) {
        // Same as getSelectableBackground.
        return getSelectableBackground(context, fillColor);
    }

    /** A card: the fill colour with 8dp corners, the ripple colour when pressed. */
    public static Drawable createCardBackground(Context context, int fillColor) {
        // The 8dp radius is turned into pixels, then the int overload spreads it to all four
        // corners; stroke width 0 means no edge.
        return createBackground(0, getPressedColor(context), fillColor, 0, DensityUtils.dpToPx(8f));
    }

    public static Drawable buildBackground(Context context, int fillColor) {
        return createCardBackground(context, fillColor);
    }

    public static Drawable createRoundRectDrawable(Context context, int fillColor) {
        // Same as createCardBackground.
        return createCardBackground(context, fillColor);
    }

    // ---- (context, outlined): dialog and bottom-bar buttons ----

    /**
     * A rounded button: outlined is a card-coloured fill with a divider edge, otherwise the page
     * colour; both show the ripple colour when pressed.
     */
    public static Drawable getRippleDrawable(Context context, boolean outlined) {
        // A 20dp radius in pixels, shared by both styles.
        int radius = DensityUtils.dpToPx(20f);
        if (outlined) {
            // A half-dp edge, turned into whole pixels by DensityUtils.
            return createBackground(DensityUtils.dpToPx(0.5f), getPressedColor(context),
                    attr(context, R.attr.colorCardBg), attr(context, R.attr.colorDivider), radius);
        }
        // Stroke width is 0 here, so the accent colour passed as stroke colour is never drawn.
        return createBackground(0, getPressedColor(context), attr(context, R.attr.colorBg),
                attr(context, R.attr.colorCtlActivated), radius);
    }

    public static Drawable getRippleDrawable(Context context) {
        // The plain page-coloured style.
        return getRippleDrawable(context, false);
    }

    public static Drawable createButtonBackground(Context context, boolean outlined) {
        // Same as getRippleDrawable with the outlined flag.
        return getRippleDrawable(context, outlined);
    }

    public static Drawable dialogButtonBackground(Context context, boolean outlined) {
        return getRippleDrawable(context, outlined);
    }

    public static Drawable getSelectorDrawable(Context context, boolean outlined) {
        return getRippleDrawable(context, outlined);
    }

    // ---- panels ----

    /** The top-rounded card-coloured background of a bottom sheet or dialog. */
    public static Drawable getBottomSheetBg(Context context) {
        // Radius comes from the pop_dlg_radius dimension, in pixels, and only the top corners use
        // it; stroke width 0 means no edge.
        return shape(0, 0, attr(context, R.attr.colorCardBg), topCornerRadii(context.getResources()
                .getDimensionPixelSize(R.dimen.pop_dlg_radius)));
    }

    public static Drawable createSheetBackground(Context context) {
        // Same as getBottomSheetBg.
        return getBottomSheetBg(context);
    }

    public static Drawable getDialogBackground(Context context) {
        return getBottomSheetBg(context);
    }

    /** A square card-coloured bar. */
    public static Drawable getBottomBackground(Context context) {
        // Zero radii give square corners; no stroke and no pressed state.
        return shape(0, 0, attr(context, R.attr.colorCardBg), cornerRadii(0));
    }

    public static Drawable createPanelBackground(Context context) {
        return getBottomBackground(context);
    }

    public static Drawable getCatoBackground(Context context) {
        // Same square shape as getBottomBackground but filled with the page colour instead of the
        // card colour.
        return shape(0, 0, attr(context, R.attr.colorBg), cornerRadii(0));
    }

    /** A round card-coloured button with a divider edge. */
    public static Drawable createFabBackground(Context context) {
        GradientDrawable d = new GradientDrawable();
        // An oval takes no corner radii; its bounds decide whether it draws as a circle or an
        // ellipse.
        d.setShape(GradientDrawable.OVAL);
        d.setColor(attr(context, R.attr.colorCardBg));
        d.setStroke(DensityUtils.dpToPx(0.5f), attr(context, R.attr.colorDivider));
        return d;
    }

    /** A chosen item: filled with the accent colour. */
    public static Drawable getAccentBackground(Context context) {
        // Corners of 4dp in pixels, the same radius as getPlainBackground, so a chosen and a plain
        // item line up.
        return shape(0, 0, attr(context, R.attr.colorCtlActivated), cornerRadii(DensityUtils.dpToPx(4f)));
    }

    /** An item not chosen: a divider edge, no fill. */
    public static Drawable getPlainBackground(Context context) {
        // A fill of 0 is transparent, so only the half-dp divider edge shows.
        return shape(DensityUtils.dpToPx(0.5f), attr(context, R.attr.colorDivider), 0,
                cornerRadii(DensityUtils.dpToPx(4f)));
    }

    /** A dashed line: (line width, dash width, dash gap, inset at both ends). */
    public static Drawable getBookmarkBackground(int lineWidth, int dashWidth, int dashGap, int inset) {
        GradientDrawable d = new GradientDrawable();
        // A LINE shape draws only its stroke, across the middle of its bounds; the dash width and
        // gap split it into dashes.
        d.setShape(GradientDrawable.LINE);
        d.setStroke(lineWidth, 0x61808080, dashWidth, dashGap);
        // The inset shortens the line by the same amount at the left and right ends, with no top
        // or bottom inset.
        return new android.graphics.drawable.InsetDrawable(d, inset, 0, inset, 0);
    }

    // ---- theme colours ----

    private static int attr(Context context, int attr) {
        // Every theme colour in this class is resolved here against the theme of the given
        // context.
        return ThemeUtils.resolveColorAttr(context, attr);
    }

    public static int getPressedColor(Context context) {
        // The pressed colour used by all the context-based backgrounds above.
        return attr(context, R.attr.rippleColor);
    }

    public static int getAccentColor(Context context) {
        return attr(context, R.attr.colorCtlActivated);
    }

    public static int getBackgroundColor(Context context) {
        return attr(context, R.attr.colorBg);
    }

    public static int getPopupBgColor(Context context) {
        // The card colour, which getBottomSheetBg and the outlined button fill also use.
        return attr(context, R.attr.colorCardBg);
    }

    public static int getPopBgColor(Context context) {
        return getPopupBgColor(context);
    }

    public static int getPopupBackgroundColor(Context context) {
        return getPopupBgColor(context);
    }

    public static int getDialogBgColor(Context context) {
        return getPopupBgColor(context);
    }

    public static int getDialogBackgroundColor(Context context) {
        return getPopupBgColor(context);
    }

    public static int getMenuBackgroundColor(Context context) {
        return getPopupBgColor(context);
    }

    public static int getThemeColor(Context context) {
        // Returns the card colour, not the accent colour.
        return getPopupBgColor(context);
    }

    public static int getMenuTextColor(Context context) {
        // Also used by getFabIconColor and menuTextColor.
        return attr(context, R.attr.colorWidgetDefault);
    }

    public static int menuTextColor(Context context) {
        return getMenuTextColor(context);
    }

    public static int getFabIconColor(Context context) {
        return getMenuTextColor(context);
    }

    public static int getShadowColor(Context context) {
        // Returns the divider colour.
        return attr(context, R.attr.colorDivider);
    }

    // ---- tints: the accent colour when checked, the secondary colour otherwise ----

    public static ColorStateList getCheckBoxTint(Context context) {
        // The checked entry must come first, since the list picks the first matching state and the
        // empty set matches all.
        return new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{getAccentColor(context), attr(context, R.attr.colorWidgetSecond)});
    }

    public static ColorStateList checkedTint(Context context) {
        // Same as getCheckBoxTint.
        return getCheckBoxTint(context);
    }

    public static ColorStateList getCheckTintList(Context context) {
        return getCheckBoxTint(context);
    }

    public static ColorStateList getTintList(Context context) {
        return getCheckBoxTint(context);
    }

    public static ColorStateList getThumbTint(Context context) {
        // Same colours as getCheckBoxTint, so thumb and check boxes match.
        return getCheckBoxTint(context);
    }

    /** The switch track: the thumb's colours at half their alpha. */
    public static ColorStateList getTrackTint(Context context) {
        // Same state order as getCheckBoxTint, so the track changes colour at the same moment as
        // the thumb.
        return new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{ColorUtils.adjustAlpha(getAccentColor(context), 0.5f),
                        ColorUtils.adjustAlpha(attr(context, R.attr.colorWidgetSecond), 0.5f)});
    }
}
