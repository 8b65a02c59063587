/*
 * Bottom panel that shows and adjusts the auto page-turn interval stored in ReadBookControl.
 * Construction inflates its layout, binds the child views, styles the buttons with theme colours
 * and shows the current value. Click handlers then change the stored interval in steps of 5 and
 * refresh both labels. A larger interval shows as a lower speed: the labels show 110 minus the
 * interval, so an interval of 10 reads as 100. The only listener callback fired here is onStop,
 * from the stop button.
 */
package com.wd.shucn.widget.dlg.readbottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hy.shucn.ColorUtils;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.ReadBookControl;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;

public class ReadBottomAutoPage extends FrameLayout {
    /**
     * Set through setListener. If it stays null, the stop button does nothing.
     */
    public AutoPageSettingListener listener;

    @BindView(R.id.speed)
    public AppCompatTextView speed;
    @BindView(R.id.speed_bigger)
    public View speed_bigger;
    @BindView(R.id.speed_smaller)
    public View speed_smaller;
    @BindView(R.id.stop_auto_page)
    public View stop_auto_page;
    @BindView(R.id.tv_speed)
    public AppCompatTextView tv_speed;

    public interface AutoPageSettingListener {
        void onStop();
        void onSpeedIncrease(int speed);
        void onSpeedDecrease(int speed);
    }

    public ReadBottomAutoPage(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ReadBottomAutoPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReadBottomAutoPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied;
        // addView below gives it FrameLayout's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_read_menu_bottom_auto_page, null);
        ThemeUtils.updateShadowViews(view, -1,-1);

        addView(view);
        // Fills the @BindView fields from the inflated tree. initViews and initEvent dereference
        // those fields, so they must run after this.
        ButterKnife.bind(this, view);
        // A null click listener still marks the root clickable, so taps on the panel's empty space
        // are consumed instead of reaching views behind it.
        view.setOnClickListener(null);

        initViews();
        initEvent();
    }

    private void initEvent() {
        //停止自动阅读
        stop_auto_page.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStop();
            }
        });
        //减少
        speed_smaller.setOnClickListener(v -> {
            // A larger interval is a slower turn, so this button adds 5. If the result passes 110,
            // the step is undone: 110 (shown as 0) stays 110, and 108 would stay 108 rather than
            // being capped.
            int speed = ReadBookControl.getInstance().getAutoPageInterval();
            speed += 5;
            if (speed > 110) {
                speed = speed - 5;
            }
            ReadBookControl.getInstance().setAutoPageInterval(speed);
            // After 30 becomes 35, the text drops from 80 to 75. The local speed shadows the
            // field, hence this.speed.
            tv_speed.setText("速度：" + (100 - (speed - 10)));
            this.speed.setText(String.valueOf(100 - (speed - 10)));
        });
        speed_bigger.setOnClickListener(v -> {
            int speed = ReadBookControl.getInstance().getAutoPageInterval();
            // Subtracts 5 only if the result stays at least 10, so 10 (shown as 100) is the floor.
            // An interval of 12 would not move, since 7 is below it.
            if (speed - 5 >= 10) {
                speed = speed - 5;
            }
            ReadBookControl.getInstance().setAutoPageInterval(speed);
            tv_speed.setText("速度：" + (100 - (speed - 10)));
            this.speed.setText(String.valueOf(100 - (speed - 10)));
        });
    }

    private void initViews() {
        int primaryIcon, fillColor, borderColor, bgColor, strokeColor;

        // The divider colour is the idle fill of both speed buttons, and it is blended with the
        // secondary widget colour for their pressed state.
        int colorBackgroundD1DarkResId = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorDivider);
        strokeColor = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCtlActivated);
        primaryIcon = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault);
        bgColor = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCardBg);
        fillColor = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetSecond);
        borderColor = ColorUtils.blend(fillColor, colorBackgroundD1DarkResId, 0.35f);
        int smallerPressedColor = ColorUtils.blend(fillColor, colorBackgroundD1DarkResId, 0.85f);
        // The two speed buttons get mirrored 50dp corners: left on the smaller button, right on
        // the bigger one.
        speed_smaller.setBackground(DrawableUtils.createStateDrawable
                (0, colorBackgroundD1DarkResId, smallerPressedColor, strokeColor,
                        DrawableUtils.leftCornerRadii(DensityUtils.dpToPx(50.0F))));

        speed_bigger.setBackground(DrawableUtils.createStateDrawable
                (0, colorBackgroundD1DarkResId, smallerPressedColor, strokeColor,
                        DrawableUtils.rightCornerRadii(DensityUtils.dpToPx(50.0F))));

        stop_auto_page.setBackground(DrawableUtils.createCardBackground(getContext(), ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCardBg)));

        tv_speed.setBackgroundDrawable(DrawableUtils.createRoundDrawable(0, DensityUtils.dpToPx(50.0F), 0, strokeColor));

        // Reads the stored interval once at construction. Later changes made elsewhere only show
        // after a button here is pressed.
        int backNum = ReadBookControl.getInstance().getAutoPageInterval();
        tv_speed.setText("速度：" + (100 - (backNum - 10)));
        this.speed.setText(String.valueOf(100 - (backNum - 10)));
    }

    /**
     * Replaces any earlier listener. The stop handler reads the field at click time, so the newest
     * one is used.
     */
    public void setListener(AutoPageSettingListener listener) {
        this.listener = listener;
    }
}
