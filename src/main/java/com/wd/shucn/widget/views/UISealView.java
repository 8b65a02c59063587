/*
 * Small text badge with a red rounded background that shows a count and hides itself when its text
 * is empty or the count is set to zero. The overridden setText sets visibility from the
 * hide-on-null flag on every text change, and the count helpers read the number back by parsing
 * the text. The margin and gravity helpers work on FrameLayout.LayoutParams, which init installs.
 * setTargetView places the badge over another view inside a FrameLayout, wrapping the target in a
 * new one when its parent is not a FrameLayout.
 */
package com.wd.shucn.widget.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.appcompat.widget.AppCompatTextView;

import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;

public class UISealView extends AppCompatTextView {

    /**
     * Corner radius in dp used by setBackground(int); setBackground(float, int) does not store its
     * radius here.
     */
    public float radius;
    public boolean mHideOnNull = true;


    public UISealView(Context context) {
        this(context, null);
    }

    public UISealView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public UISealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    // 获取Dip2Px
    private int dip2Px(float dipValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 to round to the nearest pixel: 5dp at density 2.75 gives 13.75 + 0.5, truncated
        // to 14.
        return (int) (dipValue * scale + 0.5f);
    }

    private void init() {
        // Wrap-content size (-2) centred in the parent; the gravity and margin helpers below cast
        // to FrameLayout.LayoutParams and depend on this.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            setLayoutParams(new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 7.5f);
        setPadding(dip2Px(5), dip2Px(1), dip2Px(5), dip2Px(1));
        radius = 8;
        setBackground(radius, Color.parseColor("#d3321b"));
        setGravity(Gravity.CENTER);
        // Re-runs the visibility check on the current text; setBadgeCount(0) then sets the text to
        // "0" but leaves the badge hidden.
        setHideOnNull(true);
        setBadgeCount(0);

        // 设置最小宽高
        setMinWidth(dip2Px(16));
        setMinHeight(dip2Px(16));
    }


    /**
     * 获取角标gravity
     *
     * @return 角标gravity
     */
    public int getBadgeGravity() {
        // Throws ClassCastException if the layout params have been replaced by a type other than
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        return lp.gravity;
    }

    /**
     * 设置角标gravity
     *
     * @param badgeGravity 角标gravity
     */
    public void setBadgeGravity(int badgeGravity) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.gravity = badgeGravity;
        setLayoutParams(lp);
    }


    /**
     * 获取角标Margin
     *
     * @return int[] {左边距, 上边距, 右边距, 下边距}
     */
    public int[] getBadgeMargin() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        return new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin};
    }


    /**
     * 设置角标Margin
     *
     * @param badgeMargin 角标Margin
     */
    public void setBadgeMargin(int badgeMargin) {
        // Applies one dp value to all four sides.
        setBadgeMargin(badgeMargin, badgeMargin, badgeMargin, badgeMargin);
    }

    /**
     * 设置角标Margin
     *
     * @param leftMargin   左边距 dp
     * @param topMargin    上边距 dp
     * @param rightMargin  右边距 dp
     * @param bottomMargin 下边距 dp
     */
    public void setBadgeMargin(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        // The inputs are in dp and are stored in pixels, so getBadgeMargin returns pixel values.
        lp.leftMargin = dip2Px(leftMargin);
        lp.topMargin = dip2Px(topMargin);
        lp.rightMargin = dip2Px(rightMargin);
        lp.bottomMargin = dip2Px(bottomMargin);
        setLayoutParams(lp);
    }


    /**
     * 获取自动隐藏为空
     *
     * @return true / false 为空时自动隐藏/不隐藏
     */
    public boolean isHideOnNull() {
        return mHideOnNull;
    }

    /**
     * 设置 textView 内容为空时是否自动隐藏控件
     *
     * @param hide 隐藏 / 不隐藏
     */
    public void setHideOnNull(boolean hide) {
        mHideOnNull = hide;
        // Setting the same text again runs the overridden setText, which applies the new flag to
        // visibility.
        setText(getText());// 刷新可见性
    }


    /**
     * 设置背景
     *
     * @param radius 圆角 dp
     * @param color  颜色
     */
    public void setBackground(float radius, int color) {
        int r = dip2Px(radius);
        // Eight values give each of the four corners the same x and y radius; 8dp at density 2 is
        // 16px.
        float[] outerRadii = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable background = new ShapeDrawable(roundRectShape);
        background.getPaint().setColor(color);
        setBackground(background);
    }

    /**
     * 设置背景
     *
     * @param color 颜色
     */
    public void setBackground(int color) {
        setBackground(radius, color);
    }


    /**
     * 获取Badge
     *
     * @return Badge，整型，可为负数。文本不是整数时返回null
     */
    public Integer getBadgeCount() {
        if (getText() == null)
            return null;
        String s = getText().toString();
        try {
            // "12" gives 12 and "-3" gives -3; for empty or non-numeric text parseInt throws, and
            // null is returned.
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 设置Badge
     *
     * @param count 徽章显示数字，为0时隐藏
     */
    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // Hidden after setText, because setText makes any non-empty text, such as "0", visible
        // again.
        if (count == 0) {
            setVisibility(GONE);
        }
    }

    /**
     * 增加Badge
     *
     * @param count 增加的数值，可为负数
     */
    public void incrementBadgeCount(int count) {
        Integer badgeCount = getBadgeCount();
        // Text that is not a number counts as a start from zero, so the increment becomes the new
        // count; "3" incremented by -3 reaches 0 and hides the badge.
        if (badgeCount == null) {
            setBadgeCount(count);
        } else {
            setBadgeCount(badgeCount.intValue() + count);
        }
    }

    /**
     * 减少Badge
     *
     * @param count 减少的数值，可为负数
     */
    public void decrementBadgeCount(int count) {
        incrementBadgeCount(-count);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every text change passes through here, so visibility follows the text while hide-on-null
        // is on; with it off, the badge is made visible even for empty text.
        if (isHideOnNull() && TextUtils.isEmpty(text)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        super.setText(text, type);
    }

    public void setHighlight(boolean highlight) {
        //背景色
        Drawable background;
        if (highlight) {
            // When highlighted, the drawable uses the colorCtlActivated theme colour and the text
            // uses colorWidgetDefaultReverse; otherwise colorWidgetSecond feeds both the drawable
            // and the text.
            background = DrawableUtils.createRoundRectDrawable(0, DensityUtils.dp2px(8.0f), 0, ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCtlActivated));
        } else {
            background = DrawableUtils.createRoundRectDrawable(DensityUtils.dp2px(0.5f), DensityUtils.dp2px(8.0f), ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetSecond), 0);
        }
        setBackground(background);
        int textColor = highlight ? ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefaultReverse) : ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetSecond);
        setTextColor(textColor);
    }


    /**
     * 给TargetView设置Badge，相对于targetView定位；targetView为空时仅从原父布局移除
     *
     * @param target 目标控件
     */
    public void setTargetView(View target) {
        // Detaching first lets the badge move between targets without being added to two parents.
        if (getParent() != null) {
            ((ViewGroup) this.getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        // A FrameLayout parent positions the badge over the target by the badge's own gravity and
        // margins, so no wrapper is needed; a target with no parent gets no badge.
        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) target.getParent();
            int groupIndex = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);
            // The wrapper takes the target's slot and layout params in the old parent, the target
            // fills the wrapper, and the badge is added last so it draws on top.
            FrameLayout badgeContainer = new FrameLayout(getContext());
            ViewGroup.LayoutParams parentLayoutParams = target.getLayoutParams();
            badgeContainer.setLayoutParams(parentLayoutParams);
            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parentContainer.addView(badgeContainer, groupIndex, parentLayoutParams);
            badgeContainer.addView(target);
            badgeContainer.addView(this);
        }
    }

    public void setTargetView(TabWidget target, int tabIndex) {
        View tabView = target.getChildTabViewAt(tabIndex);
        setTargetView(tabView);
    }


}
