/*
 * Reads colors from the current Context theme and applies theme-dependent styling to views. Almost
 * every color getter funnels into resolveColorAttrOrDefault, which looks up one attribute in the
 * theme and falls back to a default; the default is 0 when the call comes through
 * resolveColorAttr. Night or polar mode is judged from the theme id stored in SettingsStore, and
 * updateShadowViews uses it to pick day or night shadow drawables before sizing the shadow views.
 * setViewSize either updates a view's layout params or creates them.
 */
package com.hy.shucn;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.wd.shucn.R;

public final class ThemeUtils{

    /**
     * True only when the stored theme id equals ThemePolar. If no id is stored, the ThemeLight
     * default is compared instead, which gives false.
     */
    public static boolean isPolarTheme() {
        return SettingsStore.getInstance().getInt("THEME_ID_KEY",R.style.ThemeLight)== R.style.ThemePolar;
    }

    /**
     * Gets the primary color, based on the current theme.
     * Primary color is the color displayed most frequently across your app's screens and components.
     */
    @CheckResult
    @ColorInt
    public static int getPrimaryColor(@NonNull Context context){
        //Fallback to a default value when attributes are missing
        return resolveColorAttrOrDefault(context, R.attr.colorPrimary, Color.parseColor("#455A64"));
    }

    @CheckResult
    @ColorInt
    public static int getPrimaryDarkColor(@NonNull Context context){
        // Falls back to its own fixed parsed color when the theme lacks colorPrimaryDark, the same
        // way the primary color does.
        return resolveColorAttrOrDefault(context, R.attr.colorPrimaryDark, Color.parseColor("#37474F"));
    }

    /**
     *Gets the accent color, based on the current theme.
     *  @param context Interface to global information about an application environment
     *  @return Accent color, based on the current theme
     */
    @CheckResult
    @ColorInt
    public static int getAccentColor(@NonNull Context context){
        return resolveColorAttrOrDefault(context,R.attr.colorAccent,Color.parseColor("#263238"));
    }

    /**
     *Gets the text color primary, based on the current theme.
     */
    @CheckResult
    @ColorInt
    public static int getTextColorPrimary(@NonNull Context context){
        // Goes through resolveColorAttr, so a missing attribute yields 0, which as an ARGB int is
        // fully transparent.
        return resolveColorAttr(context,android.R.attr.textColorPrimary);
    }

    @CheckResult
    @ColorInt
    public static int getTextColorSecondary(@NonNull Context context){
        return resolveColorAttr(context,android.R.attr.textColorSecondary);
    }

    @CheckResult
    @ColorInt
    public static int getTextColorPrimaryInverse(@NonNull Context context){
        return resolveColorAttr(context,android.R.attr.textColorPrimaryInverse);
    }

    @CheckResult
    @ColorInt
    public static int getTextColorSecondaryInverse(@NonNull Context context){
        return resolveColorAttr(context,android.R.attr.textColorSecondaryInverse);
    }

    /**
     *Gets the color activated, based on the current theme.
     */
    @CheckResult
    @ColorInt
    public static int getControlActivatedColor(@NonNull Context context){
        // colorControlActivated exists only from API 21, so older devices get a fixed dark gray
        // instead of a theme value.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            return resolveColorAttr(context,android.R.attr.colorControlActivated);
        }else{
            return Color.DKGRAY;
        }
    }

    /**
     *Gets the color activated, based on the current theme.
     */
    @CheckResult
    @ColorInt
    public static int getCtlActivatedColor(@NonNull Context context){
        return resolveColorAttr(context,R.attr.colorCtlActivated);
    }

    /**
     *Gets the color no activated, based on the current theme.
     */
    @CheckResult
    @ColorInt
    public static int getCtlNoActivatedColor(@NonNull Context context){
        return resolveColorAttr(context,R.attr.colorCtlNoActivated);
    }

    /**
     * getBgColor, getBackgroundColor and getWindowBackgroundColor all resolve the same colorBg
     * attribute.
     */
    @CheckResult
    @ColorInt
    public static int getBgColor(@NonNull Context context){
        return resolveColorAttr(context,R.attr.colorBg);
    }

    @CheckResult
    @ColorInt
    public static int getBackgroundColor(@NonNull Context context){
        return resolveColorAttr(context,R.attr.colorBg);
    }

    public static int resolveColorAttr(Context context,@AttrRes int resId){
        // Passing 0 as the default means callers cannot tell a missing attribute from a theme
        // color that is itself 0.
        return resolveColorAttrOrDefault(context,resId,0);
    }

    public static boolean isNightMode(){
        // Same check as isPolarTheme, so the polar theme is what counts as night mode here.
        return SettingsStore.getInstance().getInt("THEME_ID_KEY",R.style.ThemeLight)== R.style.ThemePolar;
    }

    /**
     * Update shadow views for the current theme; 0 hides a shadow, -1 uses the default height
     */
    public static void updateShadowViews(View decorView,int topShadow,int bottomShadow){
        // Night mode is read once, so both shadows use the same choice.
        boolean isNightMode=isNightMode();
        // Either shadow view may be absent from the layout; each one is styled only when it is
        // found.
        final View shadowTop=decorView.findViewById(R.id.top_shadow);
        final View shadowBottom=decorView.findViewById(R.id.bottom_shadow);
        if (shadowTop!=null){
            if (isNightMode){
                shadowTop.setBackgroundResource(R.drawable.bg_shadow_top_night);
            }else {
                shadowTop.setBackgroundResource(R.drawable.bg_shadow_top);
            }
            // The view must already have layout params, because the height is written into them
            // directly.
            ViewGroup.LayoutParams vl=shadowTop.getLayoutParams();
            // A zero request replaces the drawable with a transparent color and keeps a 1-pixel
            // height rather than collapsing the view. For example, topShadow 0 ends with height 1
            // and no visible shadow.
            if (topShadow==0){
                shadowTop.setBackgroundColor(0);
                topShadow=1;
            }
            // -1 selects the shadow_height dimension converted to pixels. Any other value, such as
            // 8, is used directly as a pixel height.
            vl.height=(topShadow==-1)?decorView.getResources()
                    .getDimensionPixelOffset(R.dimen.shadow_height)
                    :topShadow;
            // Setting the params back makes the view request a layout with the new height.
            shadowTop.setLayoutParams(vl);
        }
        if (shadowBottom!=null){
            if (isNightMode){
                shadowBottom.setBackgroundResource(R.drawable.bg_shadow_bottom_night);
            }else {
                shadowBottom.setBackgroundResource(R.drawable.bg_shadow_bottom);
            }
            ViewGroup.LayoutParams vl=shadowBottom.getLayoutParams();
            // The bottom shadow follows the same rules as the top one: 0 gives a transparent
            // 1-pixel view and -1 gives the default dimension.
            if (bottomShadow==0){
                shadowBottom.setBackgroundColor(0);
                bottomShadow=1;
            }
            vl.height=(bottomShadow==-1)?decorView.getResources()
                    .getDimensionPixelOffset(R.dimen.shadow_height)
                    :bottomShadow;
            shadowBottom.setLayoutParams(vl);
        }
    }

    public static int resolveColorAttrOrDefault(Context context,@AttrRes int resId,
                                                int defaultColor){
        // Looks up the single attribute in the context's theme, so index 0 of the result
        // corresponds to resId.
        TypedArray styledAttributes=context.getTheme().obtainStyledAttributes(new int[]{resId});
        try {
            int color=styledAttributes.getColor(0,defaultColor);
            return color;
        }finally {
            // recycle runs after getColor in every case, including when getColor throws, so the
            // TypedArray is always released.
            styledAttributes.recycle();
        }
    }

    public static int resolveStyledColorAttr(Context context, @StyleRes int resStyle,
                                             @AttrRes int resAttr, int defaultColor){
        // Unlike the theme lookup, this reads the attribute from the given style resource and
        // falls back to defaultColor when that style does not set it.
        TypedArray styledAttributes=context.obtainStyledAttributes(resStyle,new int[]{resAttr});
        try {
            int color=styledAttributes.getColor(0,defaultColor);
            return color;
        }finally {
            styledAttributes.recycle();
        }
    }

    @CheckResult
    @ColorInt
    public static int getWindowBackgroundColor(@NonNull Context context){
        return resolveColorAttr(context,R.attr.colorBg);
    }

    /**
     * getAttrColor and resolveColor are plain aliases for resolveColorAttr, so each returns 0 for
     * a missing attribute.
     */
    public static int getAttrColor(Context context, @AttrRes int resId) {
        return resolveColorAttr(context, resId);
    }

    public static int resolveColor(Context context, @AttrRes int resId) {
        return resolveColorAttr(context, resId);
    }

    /**
     * Gives the view layout params of the given size (-1 match parent, -2 wrap content).
     */
    public static void setViewSize(View view, int width, int height) {
        // Existing params are reused so their type and other fields, such as margins, are kept.
        // Plain ViewGroup.LayoutParams are created only when the view has none.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else {
            lp.width = width;
            lp.height = height;
            // setLayoutParams is called even after changing the params in place, so the view
            // requests a new layout.
            view.setLayoutParams(lp);
        }
    }
}
