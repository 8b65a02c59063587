/*
 * Material text input layout that sets its hint text colour once at construction. When an EditText
 * is already attached, its own hint colours are reused; otherwise a single-colour list from the
 * theme's colorWidgetSecond applies.
 */
package com.wd.shucn.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.hy.shucn.ColorStateListBuilder;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;

public class UITextInputLayout extends TextInputLayout {
    public UITextInputLayout(Context context) {
        super(context);
        init(context);
    }

    public UITextInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UITextInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // When inflated from XML, the child EditText is added after this constructor runs, so the
        // theme fallback is what applies in that case.
        if (getEditText() != null) {
            setHintTextColor(getEditText().getHintTextColors());
        } else {
            setHintTextColor(ColorStateListBuilder.getInstance().setDefaultColor(ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetSecond)).build());
        }
    }

    @Override
    public void draw(@NonNull Canvas c) {
        super.draw(c);
    }
}
