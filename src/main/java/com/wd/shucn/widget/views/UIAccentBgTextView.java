/*
 * Shows text on a filled, rounded badge. The fill is the theme's activated-control color, the
 * stroke is a color contrasting with that fill, and the text color comes from a second theme
 * attribute. All three constructors call the same init, so the look does not depend on which one
 * inflation uses.
 */
package com.wd.shucn.widget.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.hy.shucn.ColorStateListBuilder;
import com.hy.shucn.ColorUtils;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;

public class UIAccentBgTextView extends AppCompatTextView {
    public UIAccentBgTextView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public UIAccentBgTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UIAccentBgTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attr) {
        int accentColor = ThemeUtils.resolveColorAttr(context, R.attr.colorCtlActivated);
        int textColor = ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetDefaultReverse);

        // Colors are resolved once at construction, so a later theme change takes effect only on a
        // new view. The 3dp corner radius is converted to pixels, so the rounding matches on any
        // screen density.
        setBackground(ColorStateListBuilder.create()
                .setCornerRadius(DensityUtils.dpToPx(3.0F))
                .setSolidColor(accentColor)
                .setStrokeColor(ColorUtils.getContrastColor(accentColor))
                .build());
        setTextColor(textColor);
    }
}
