/*
 * Reading-settings panel that inflates its layout, binds the controls, colours the stepper buttons
 * from theme attributes and wires each control. A tap writes the new value into the
 * ReadBookControl instance, updates the control's own label and then notifies an optional
 * listener. Vertical and horizontal spacing step through SpacingLevel and are both set and saved.
 * Line spacing also steps through SpacingLevel, and paragraph spacing is a float stepped by 0.2
 * within 1 to 8. Night-time edits run under the write lock of ThemeCheckService.themeLock and
 * refresh the night controls through updateNightLightBtns. Labels are filled once at construction,
 * so later changes come only through these handlers.
 */
package com.wd.shucn.widget.dlg.readbottom;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hy.shucn.AutoNightChecker;
import com.hy.shucn.ColorUtils;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.ReadBookControl;
import com.hy.shucn.ReadBookControl.SpacingLevel;
import com.hy.shucn.TextHelper;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;
import com.wd.shucn.service.ThemeCheckService;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ReadBottomSettingMore extends FrameLayout {

    /**
     * May stay null: every call site checks it first, so the panel still updates ReadBookControl
     * and its labels with no listener set.
     */
    public OnReadBottomSettingMoreListener onReadBottomSettingMoreListener;
    @BindView(R.id.vertical_spacing_decrease)
    public View vertical_spacing_decrease;
    @BindView(R.id.txt_vertical_spacing)
    public AppCompatTextView txt_vertical_spacing;
    @BindView(R.id.vertical_spacing_increase)
    public View vertical_spacing_increase;
    @BindView(R.id.vertical_spacing_default)
    public AppCompatTextView vertical_spacing_default;
    @BindView(R.id.horizontal_spacing_decrease)
    public View horizontal_spacing_decrease;
    @BindView(R.id.txt_horizontal_spacing)
    public AppCompatTextView txt_horizontal_spacing;
    @BindView(R.id.horizontal_spacing_increase)
    public View horizontal_spacing_increase;
    @BindView(R.id.horizontal_spacing_default)
    public AppCompatTextView horizontal_spacing_default;
    @BindView(R.id.line_spacing_decrease)
    public View line_spacing_decrease;
    @BindView(R.id.txt_line_spacing)
    public AppCompatTextView txt_line_spacing;
    @BindView(R.id.line_spacing_increase)
    public View line_spacing_increase;
    @BindView(R.id.line_spacing_default)
    public AppCompatTextView line_spacing_default;
    @BindView(R.id.paragraph_spacing_decrease)
    public View paragraph_spacing_decrease;
    @BindView(R.id.txt_paragraph_spacing)
    public AppCompatTextView txt_paragraph_spacing;
    @BindView(R.id.paragraph_spacing_increase)
    public View paragraph_spacing_increase;
    @BindView(R.id.paragraph_spacing_default)
    public AppCompatTextView paragraph_spacing_default;
    @BindView(R.id.bold_switch)
    public SwitchCompat bold_switch;
    @BindView(R.id.suojin_switch)
    public SwitchCompat suojin_switch;
    @BindView(R.id.night_start_time)
    public AppCompatTextView night_start_time;
    @BindView(R.id.night_end_time)
    public AppCompatTextView night_end_time;
    @BindView(R.id.night_auto_off)
    public SwitchCompat night_auto_off;
    @BindView(R.id.more_setting)
    public View more_setting;


    /**
     * Obtained from ReadBookControl.getInstance() when the view is created; every read and write
     * in this panel goes through this one reference.
     */
    public ReadBookControl readBookControl = ReadBookControl.getInstance();

    public ReadBottomSettingMore(Context context) {
        super(context);
        init(context);
    }

    public ReadBottomSettingMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReadBottomSettingMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters: the fields must be bound before initViews and initEvent dereference them.
     * initViews also runs updateNightLightBtns, which sets night_auto_off, before initEvent
     * attaches that switch's listener, so the initial state does not trigger a night-mode change.
     */
    private void init(Context context) {
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied;
        // addView then gives it this FrameLayout's default layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_read_menu_bottom_setting_more, null);
        ThemeUtils.updateShadowViews(view, -1, -1);
        addView(view);

        ButterKnife.bind(this, view);
        // On Android, setting even a null click listener makes the view clickable, so taps on
        // empty parts of the panel are consumed here instead of reaching views behind it.
        view.setOnClickListener(null);

        initViews();

        initEvent();
    }

    @SuppressLint("SetTextI18n")
    private void initEvent() {
        // Only forwards to onOtherSetting; nothing is stored.
        more_setting.setOnClickListener(v -> {
            if (onReadBottomSettingMoreListener != null)
                onReadBottomSettingMoreListener.onOtherSetting();
        });

        //region 垂直间距
        txt_vertical_spacing.setText((Math.round(readBookControl.getVerticalSpacing().getPercent() * 100)) + "%");
        // The label set just above shows getPercent() times 100, rounded to a whole number; a
        // fraction of 0.35, for example, would show as 35%.
        vertical_spacing_decrease.setOnClickListener(v -> {
            SpacingLevel spacingLevel = readBookControl.getVerticalSpacing();
            // p0 is treated as the floor and returns before getSmaller. A getSmaller result of
            // invalid is also ignored, leaving both the level and the label unchanged.
            if (spacingLevel == SpacingLevel.p0) return;//最小间距

            spacingLevel = spacingLevel.getSmaller();
            if (spacingLevel != SpacingLevel.invalid) {
                readBookControl.setVerticalSpacing(spacingLevel);
                // Calls both the setter and the save; the line spacing and paragraph spacing
                // handlers below call only their setter.
                readBookControl.saveVerticalSpacing(spacingLevel);
                int percent = Math.round(spacingLevel.getPercent() * 100);
                txt_vertical_spacing.setText(percent + "%");
                // The listener gets the same rounded whole percent that the label shows, not the
                // raw fraction.
                if (onReadBottomSettingMoreListener != null)
                    onReadBottomSettingMoreListener.onVerticalSpacingDecrease(percent);
            }
        });
        vertical_spacing_increase.setOnClickListener(v -> {
            // No explicit ceiling: at the top level getBigger is expected to return invalid, and
            // then nothing changes.
            SpacingLevel spacingLevel = readBookControl.getVerticalSpacing().getBigger();
            if (spacingLevel != SpacingLevel.invalid) {
                readBookControl.setVerticalSpacing(spacingLevel);
                readBookControl.saveVerticalSpacing(spacingLevel);
                int percent = Math.round(spacingLevel.getPercent() * 100);
                txt_vertical_spacing.setText(percent + "%");
                if (onReadBottomSettingMoreListener != null)
                    onReadBottomSettingMoreListener.onVerticalSpacingIncrease(percent);
            }
        });
        vertical_spacing_default.setOnClickListener(v -> {
            // The default for vertical and horizontal spacing is p40. The default callback carries
            // no value, so a listener must read the level back from ReadBookControl.
            SpacingLevel spacingLevel = SpacingLevel.p40;
            readBookControl.setVerticalSpacing(spacingLevel);
            readBookControl.saveVerticalSpacing(spacingLevel);
            int percent = Math.round(spacingLevel.getPercent() * 100);
            txt_vertical_spacing.setText(percent + "%");
            if (onReadBottomSettingMoreListener != null)
                onReadBottomSettingMoreListener.onVerticalSpacingSetDefault();
        });
        //endregion

        //region 水平间距
        txt_horizontal_spacing.setText((Math.round(readBookControl.getHorizontalSpacing().getPercent() * 100)) + "%");
        // Same flow as the vertical handlers, including the p0 floor, but it uses the horizontal
        // setters and callbacks.
        horizontal_spacing_decrease.setOnClickListener(v -> {
            SpacingLevel spacingLevel = readBookControl.getHorizontalSpacing();
            if (spacingLevel == SpacingLevel.p0) return;//最小间距

            spacingLevel = spacingLevel.getSmaller();
            if (spacingLevel != SpacingLevel.invalid) {
                readBookControl.setHorizontalSpacing(spacingLevel);
                readBookControl.saveHorizontalSpacing(spacingLevel);
                int percent = Math.round(spacingLevel.getPercent() * 100);
                txt_horizontal_spacing.setText(percent + "%");
                if (onReadBottomSettingMoreListener != null)
                    onReadBottomSettingMoreListener.onHorizontalSpacingDecrease(percent);
            }
        });
        horizontal_spacing_increase.setOnClickListener(v -> {
            SpacingLevel spacingLevel = readBookControl.getHorizontalSpacing().getBigger();
            if (spacingLevel != SpacingLevel.invalid) {
                readBookControl.setHorizontalSpacing(spacingLevel);
                readBookControl.saveHorizontalSpacing(spacingLevel);
                int percent = Math.round(spacingLevel.getPercent() * 100);
                txt_horizontal_spacing.setText(percent + "%");
                if (onReadBottomSettingMoreListener != null)
                    onReadBottomSettingMoreListener.onHorizontalSpacingIncrease(percent);
            }
        });
        // Resets horizontal spacing to p40, set and saved like the step handlers.
        horizontal_spacing_default.setOnClickListener(v -> {
            SpacingLevel spacingLevel = SpacingLevel.p40;
            readBookControl.setHorizontalSpacing(spacingLevel);
            readBookControl.saveHorizontalSpacing(spacingLevel);
            int percent = Math.round(spacingLevel.getPercent() * 100);
            txt_horizontal_spacing.setText(percent + "%");
            if (onReadBottomSettingMoreListener != null)
                onReadBottomSettingMoreListener.onHorizontalSpacingSetDefault();
        });
        //endregion

        //region 行间距
        txt_line_spacing.setText((Math.round(readBookControl.getLineSpacing().getPercent() * 100)) + "%");
        // Line spacing uses p13 as its floor rather than p0.
        line_spacing_decrease.setOnClickListener(v -> {
            SpacingLevel spacingLevel = readBookControl.getLineSpacing();
            if (spacingLevel == SpacingLevel.p13) return;

            spacingLevel = spacingLevel.getSmaller();
            if (spacingLevel != SpacingLevel.invalid) {
                readBookControl.setLineSpacing(spacingLevel);
                // Unlike vertical and horizontal spacing, the listener is told before the label
                // changes, and it receives the unrounded getPercent() fraction instead of a whole
                // percent.
                if (onReadBottomSettingMoreListener != null)
                    onReadBottomSettingMoreListener.onLineSpacingDecrease(spacingLevel.getPercent());

                int percent = Math.round(spacingLevel.getPercent() * 100);
                txt_line_spacing.setText(percent + "%");
            }
        });
        line_spacing_increase.setOnClickListener(v -> {
            // No explicit ceiling here either; an invalid result from getBigger leaves the level
            // and label as they are.
            SpacingLevel spacingLevel = readBookControl.getLineSpacing().getBigger();
            if (spacingLevel != SpacingLevel.invalid) {
                readBookControl.setLineSpacing(spacingLevel);
                if (onReadBottomSettingMoreListener != null)
                    onReadBottomSettingMoreListener.onLineSpacingIncrease(spacingLevel.getPercent());

                int percent = Math.round(spacingLevel.getPercent() * 100);
                txt_line_spacing.setText(percent + "%");
            }
        });
        line_spacing_default.setOnClickListener(v -> {
            // The default for line spacing is p100, applied through the setter only, with no save
            // call.
            SpacingLevel spacingLevel = SpacingLevel.p100;
            readBookControl.setLineSpacing(spacingLevel);
            if (onReadBottomSettingMoreListener != null)
                onReadBottomSettingMoreListener.onLineSpacingSetDefault();

            int percent = Math.round(spacingLevel.getPercent() * 100);
            txt_line_spacing.setText(percent + "%");
        });
        //endregion

        //region 段落间距
        txt_paragraph_spacing.setText(String.valueOf(readBookControl.getParagraphSpacing()));
        // Steps by 0.2 and rounds to one decimal with HALF_UP, so float error cannot leave stray
        // digits: 3.6 - 0.2 (3.3999999) becomes 3.4. A result below 1 is rejected and the
        // stored value stays, so from 1.0 the button does nothing.
        paragraph_spacing_decrease.setOnClickListener(v -> {
            float ps = readBookControl.getParagraphSpacing();
            ps -= 0.2f;
            ps = Float.parseFloat(new BigDecimal(String.valueOf(ps)).setScale(1, RoundingMode.HALF_UP).toPlainString());
            // The stored value is replaced and the listener told only when the rounded result is 1
            // or more.
            if (ps >= 1) {
                readBookControl.setParagraphSpacing(ps);
                if (onReadBottomSettingMoreListener != null)
                    onReadBottomSettingMoreListener.onParagraphSpacingDecrease(ps);

                txt_paragraph_spacing.setText(String.valueOf(ps));
            }
        });
        paragraph_spacing_increase.setOnClickListener(v -> {
            float ps = readBookControl.getParagraphSpacing();
            ps += 0.2f;
            // HALF_UP takes the nearest tenth, so float error cannot add a step: 3.4 + 0.2
            // (3.6000001) becomes 3.6.
            ps = Float.parseFloat(new BigDecimal(String.valueOf(ps)).setScale(1, RoundingMode.HALF_UP).toPlainString());
            // Upper bound: from 8.0 a tap gives 8.2, which is rejected, so the stored value and
            // the label stay at 8.0.
            if (ps <= 8) {
                readBookControl.setParagraphSpacing(ps);
                if (onReadBottomSettingMoreListener != null)
                    onReadBottomSettingMoreListener.onParagraphSpacingIncrease(ps);

                txt_paragraph_spacing.setText(String.valueOf(ps));
            }
        });
        paragraph_spacing_default.setOnClickListener(v -> {
            // The default is 4, and because the label uses String.valueOf on a float it shows
            // "4.0".
            float ps = 4;
            readBookControl.setParagraphSpacing(ps);
            if (onReadBottomSettingMoreListener != null)
                onReadBottomSettingMoreListener.onParagraphSpacingSetDefault();

            txt_paragraph_spacing.setText(String.valueOf(ps));
        });
        //endregion

        //region 粗体
        bold_switch.setChecked(readBookControl.isBold());
        // Attached after the switch was set from isBold(), so that initial setChecked does not
        // call setBold or onBold.
        bold_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            readBookControl.setBold(isChecked);
            if (onReadBottomSettingMoreListener != null)
                onReadBottomSettingMoreListener.onBold(isChecked);
        });
        //endregion

        //region 缩进
        suojin_switch.setChecked(readBookControl.getSuojin() > 0);
        // Indentation is stored as 2 when on and 0 when off. The initial switch state treats any
        // value above 0 as on, so a stored 4 shows as on but becomes 0 and then 2 after an off and
        // on toggle.
        suojin_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            readBookControl.setSuojin(isChecked ? 2 : 0);
            if (onReadBottomSettingMoreListener != null)
                onReadBottomSettingMoreListener.onSuojin(isChecked);
        });
        //endregion

        //region 夜间护眼
        night_start_time.setOnClickListener(v -> new TimePickerDialog(getContext(), (timePicker, hourOfDay, minute) -> {
            // The picker opens at the stored start time in 24-hour mode. The chosen hour and
            // minute are written and the buttons refreshed together under the theme write lock, so
            // any code taking that lock never sees the hour from one edit and the minute from
            // another.
            try {
                ThemeCheckService.themeLock.writeLock().lock();
                readBookControl.setNightStartHour(hourOfDay);
                readBookControl.setNightStartMinute(minute);
                updateNightLightBtns();
            } finally {
                ThemeCheckService.themeLock.writeLock().unlock();
            }
        }, readBookControl.getNightStartHour(), readBookControl.getNightStartMinute(), true).show());
        // Same flow as the start-time picker, using the stored end time and the end-time setters.
        night_end_time.setOnClickListener(v -> new TimePickerDialog(getContext(), (timePicker, hourOfDay, minute) -> {
            try {
                ThemeCheckService.themeLock.writeLock().lock();
                readBookControl.setNightEndHour(hourOfDay);
                readBookControl.setNightEndMinute(minute);
                updateNightLightBtns();
            } finally {
                ThemeCheckService.themeLock.writeLock().unlock();
            }
        }, readBookControl.getNightEndHour(), readBookControl.getNightEndMinute(), true).show());
        // 开启时依主题和自动夜间检查结果，或交给监听器处理，或直接刷新显示状态
        night_auto_off.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {
                ThemeCheckService.themeLock.writeLock().lock();
                // Every checked path calls setNightAuto(true), but the branches differ. Whenever
                // the listener is notified, it is called before the flag is written, and the night
                // buttons are not refreshed by this panel.
                if (isChecked) {
                    // Without the polar theme the listener is notified when checkAutoNight(false)
                    // returns true. With the polar theme it is notified, with false, when that
                    // check returns false.
                    if (!ThemeUtils.isPolarTheme()) {
                        if (AutoNightChecker.checkAutoNight(false)) {
                            if (onReadBottomSettingMoreListener != null)
                                onReadBottomSettingMoreListener.onNightAutoCheck(true);
                            readBookControl.setNightAuto(true);//开启夜间护眼
                        } else {
                            readBookControl.setNightAuto(true);//开启夜间护眼
                            updateNightLightBtns();//更新夜间护眼的显示状态
                        }
                    } else {
                        if (!AutoNightChecker.checkAutoNight(false)) {
                            if (onReadBottomSettingMoreListener != null)
                                onReadBottomSettingMoreListener.onNightAutoCheck(false);
                            readBookControl.setNightAuto(true);//开启夜间护眼
                        } else {
                            readBookControl.setNightAuto(true);//开启夜间护眼
                            updateNightLightBtns();//更新夜间护眼的显示状态
                        }
                    }
                } else {
                    // The refresh sets the switch from isNightEnabled(), not from the tap, so the
                    // switch ends up showing whatever that method reports.
                    readBookControl.setNightAuto(false);
                    updateNightLightBtns();
                }
            } finally {
                ThemeCheckService.themeLock.writeLock().unlock();
            }
        });
        //endregion
    }

    private void initViews() {
        // Colours come from the current context's theme attributes each time the panel is built,
        // so a different theme gives different button colours.
        int colorDivider = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorDivider);
        int colorCtlActivated = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCtlActivated);
        ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault);
        int colorCardBg = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCardBg);
        int colorWidgetSecond = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetSecond);
        // colorStroke and colorNormal blend the same two colours with different weights, 0.35 and
        // 0.85. colorNormal is used by the step buttons and colorStroke by the default buttons.
        int colorStroke = ColorUtils.blendColors(colorWidgetSecond, colorDivider, 0.35f);
        int colorNormal = ColorUtils.blendColors(colorWidgetSecond, colorDivider, 0.85f);
        // The decrease buttons round only their left corners and the increase buttons only their
        // right corners, both at 50dp, with the activated colour as the last colour argument.
        vertical_spacing_decrease.setBackground(DrawableUtils.buildBackground(0, colorDivider, colorNormal, colorCtlActivated, DrawableUtils.roundLeft(DensityUtils.dpToPx(50))));
        horizontal_spacing_decrease.setBackground(DrawableUtils.buildBackground(0, colorDivider, colorNormal, colorCtlActivated, DrawableUtils.roundLeft(DensityUtils.dpToPx(50))));
        line_spacing_decrease.setBackground(DrawableUtils.buildBackground(0, colorDivider, colorNormal, colorCtlActivated, DrawableUtils.roundLeft(DensityUtils.dpToPx(50))));
        paragraph_spacing_decrease.setBackground(DrawableUtils.buildBackground(0, colorDivider, colorNormal, colorCtlActivated, DrawableUtils.roundLeft(DensityUtils.dpToPx(50))));

        vertical_spacing_increase.setBackground(DrawableUtils.buildBackground(0, colorDivider, colorNormal, colorCtlActivated, DrawableUtils.roundRight(DensityUtils.dpToPx(50))));
        horizontal_spacing_increase.setBackground(DrawableUtils.buildBackground(0, colorDivider, colorNormal, colorCtlActivated, DrawableUtils.roundRight(DensityUtils.dpToPx(50))));
        line_spacing_increase.setBackground(DrawableUtils.buildBackground(0, colorDivider, colorNormal, colorCtlActivated, DrawableUtils.roundRight(DensityUtils.dpToPx(50))));
        paragraph_spacing_increase.setBackground(DrawableUtils.buildBackground(0, colorDivider, colorNormal, colorCtlActivated, DrawableUtils.roundRight(DensityUtils.dpToPx(50))));

        // The default buttons use a different set of arguments: a 1.5dp first value, the blended
        // colorStroke, the card background and the divider colour, with a plain 50dp radius
        // instead of one-sided rounding.
        vertical_spacing_default.setBackground(DrawableUtils.buildBackground(DensityUtils.dpToPx(1.5f), colorStroke, colorCardBg, colorDivider, DensityUtils.dpToPx(50)));
        horizontal_spacing_default.setBackground(DrawableUtils.buildBackground(DensityUtils.dpToPx(1.5f), colorStroke, colorCardBg, colorDivider, DensityUtils.dpToPx(50)));
        line_spacing_default.setBackground(DrawableUtils.buildBackground(DensityUtils.dpToPx(1.5f), colorStroke, colorCardBg, colorDivider, DensityUtils.dpToPx(50)));
        paragraph_spacing_default.setBackground(DrawableUtils.buildBackground(DensityUtils.dpToPx(1.5f), colorStroke, colorCardBg, colorDivider, DensityUtils.dpToPx(50)));

        // Resolves the same colorCardBg attribute as above, so it yields the same colour.
        int colorCardBg3 = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCardBg);
        more_setting.setBackground(DrawableUtils.buildBackground(getContext(), colorCardBg3));

        // Sets the night buttons' enabled state, colours, switch and time labels before any
        // listener exists.
        updateNightLightBtns();
    }

    /**
     * Derives the night-mode controls from isNightEnabled() and the stored start and end times. It
     * is called from setup, from both time pickers and from the auto switch.
     */
    private void updateNightLightBtns() {

        int colorDisabled = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetSecond);
        int colorEnabled = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault);

        if (!readBookControl.isNightEnabled()) {//夜晚护眼模式关闭
            night_start_time.setEnabled(false);
            night_end_time.setEnabled(false);
            night_start_time.setTextColor(colorDisabled);
            night_end_time.setTextColor(colorDisabled);
            // After initEvent has attached night_auto_off's listener, this setChecked runs that
            // listener only if the state actually changes, because CompoundButton reports only
            // real changes.
            night_auto_off.setChecked(false);
        } else {
            night_start_time.setEnabled(true);
            night_end_time.setEnabled(true);
            night_start_time.setTextColor(colorEnabled);
            night_end_time.setTextColor(colorEnabled);
            night_auto_off.setChecked(true);
        }

        // Rewritten on every call: the stored hour and minute pass through TextHelper.formatTime
        // into the on-time and off-time format strings.
        night_start_time.setText(String.format(getResources().getString(R.string.tone_night_on_time_fmt), TextHelper.formatTime(readBookControl.getNightStartHour()), TextHelper.formatTime(readBookControl.getNightStartMinute())));
        night_end_time.setText(String.format(getResources().getString(R.string.tone_night_off_time_fmt), TextHelper.formatTime(readBookControl.getNightEndHour()), TextHelper.formatTime(readBookControl.getNightEndMinute())));
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off without affecting the
     * stored settings.
     */
    public void setListener(ReadBottomSettingMore.OnReadBottomSettingMoreListener listener) {
        onReadBottomSettingMoreListener = listener;
    }

    /**
     * Vertical and horizontal callbacks receive the rounded whole percent, while line spacing
     * receives the raw fraction and paragraph spacing the rounded float. The SetDefault callbacks
     * carry no value.
     */
    public interface OnReadBottomSettingMoreListener {

        void onVerticalSpacingDecrease(int i);

        void onVerticalSpacingIncrease(int i);

        void onVerticalSpacingSetDefault();

        void onHorizontalSpacingDecrease(int i);

        void onHorizontalSpacingIncrease(int i);

        void onHorizontalSpacingSetDefault();

        void onLineSpacingDecrease(float v);

        void onLineSpacingIncrease(float v);

        void onLineSpacingSetDefault();

        void onParagraphSpacingDecrease(float v);

        void onParagraphSpacingIncrease(float v);

        void onParagraphSpacingSetDefault();

        void onBold(boolean b);

        void onNightStartTimeChange(long timestamp);

        void onNightEndTimeChange(long timestamp);

        /**
         * Receives true from the non-polar-theme path and false from the polar-theme path of the
         * night_auto_off handler.
         */
        void onNightAutoCheck(boolean checkOrWait);

        void onSuojin(boolean b);

        void onOtherSetting();
    }
}
