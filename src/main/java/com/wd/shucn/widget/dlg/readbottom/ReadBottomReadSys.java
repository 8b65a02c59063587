/*
 * Builds the bottom panel of the reading menu for system text-to-speech: a row of sleep-timer
 * chips (0 to 60 in steps of 10), buttons for the system TTS settings and the engine choice, and a
 * play/pause control. init inflates the layout, binds the views, styles them, and wires taps. Each
 * tap is forwarded to an optional OnReadSysMenuListener. Timer taps also restyle the chips through
 * upTimerV, which is the only place that marks one chip as selected. The view keeps no timer value
 * of its own, so the owner calls upTimerV to match its state.
 */
package com.wd.shucn.widget.dlg.readbottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hy.shucn.ColorUtils;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.DrawableUtils;
import com.wd.shucn.R;
import com.wd.shucn.service.TTSReadService;

/**
 * A FrameLayout that holds one inflated child. The ButterKnife-bound fields below are filled by
 * ReadBottomReadSys_ViewBinding during init and stay null until then.
 */
public class ReadBottomReadSys extends FrameLayout {

    /**
     * Only styled in initViews; no code here changes its text or gives it a click handler.
     */
    @BindView(R.id.tv_time)
    public AppCompatTextView tv_time;
    /**
     * time0 through time60 are the seven timer chips; each click handler switches on the view id
     * to recover its number, so each id must match its field.
     */
    @BindView(R.id.time0)
    public AppCompatTextView time0;
    @BindView(R.id.time10)
    public AppCompatTextView time10;
    @BindView(R.id.time20)
    public AppCompatTextView time20;
    @BindView(R.id.time30)
    public AppCompatTextView time30;
    @BindView(R.id.time40)
    public AppCompatTextView time40;
    @BindView(R.id.time50)
    public AppCompatTextView time50;
    @BindView(R.id.time60)
    public AppCompatTextView time60;
    @BindView(R.id.tts_sys_setting)
    public AppCompatTextView tts_sys_setting;
    @BindView(R.id.tts_engine)
    public AppCompatTextView tts_engine;
    /**
     * Bound as a plain View, so only click, long-click and background are used on it.
     */
    @BindView(R.id.tts_action)
    public View tts_action;

    /**
     * Public and also set through setListener; while it is null, taps still restyle the timer
     * chips but nothing else happens.
     */
    public OnReadSysMenuListener onReadSysMenuListener;

    /**
     * Callbacks for every control on the panel; each is called on the UI thread from a click
     * handler.
     */
    public interface OnReadSysMenuListener {
        /**
         * Receives one of 0, 10, 20, 30, 40, 50 or 60, matching the tapped chip.
         */
        void onTimerCheck(@IntRange(from = 0, to = 60) int value);
        void onOpenSysTtsSetting();
        void onChooseEngine();
        /**
         * Sent on a normal tap of tts_action; onReadStop comes from a long press on the same view.
         */
        void onReadPlayPause();
        void onReadStop();
    }

    /**
     * All three constructors run the same init, so the panel works the same from code or from XML
     * inflation.
     */
    public ReadBottomReadSys(Context context) {
        super(context);
        init(context);
    }

    public ReadBottomReadSys(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReadBottomReadSys(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The order matters: the fields must be bound before initViews and initEvent use them, or
     * those calls dereference null views.
     */
    private void init(Context context) {
        // Inflated with no parent, so the root layout params from XML are not applied until
        // addView attaches it with default FrameLayout params.
        View root = LayoutInflater.from(context).inflate(R.layout.pop_read_menu_bottom_read_sys, null);
        ThemeUtils.updateShadowViews(root,-1,-1);
        addView(root);
        ButterKnife.bind(this,root);
        // On Android, setting even a null click listener makes the view clickable, so taps on
        // empty parts of the panel are consumed and do not fall through to views behind it.
        root.setOnClickListener(null);
        // initViews ends with upTimerV(0), so a new panel shows the 0 chip as selected.
        initViews();
        initEvent();
    }



    /**
     * Wires every control to the listener; the timer chips share one handler, and the other
     * controls each get their own lambda.
     */
    private void initEvent() {
        // The listener is notified first and the chips are restyled afterwards, so the visual
        // selection follows the tap even with no listener set.
        final OnClickListener onClickChooseTimer = v -> {
            // Ids not listed fall through with no effect; only the seven chips use this handler.
            switch (v.getId()) {
                case R.id.time0:
                    if (onReadSysMenuListener != null) {
                        onReadSysMenuListener.onTimerCheck(0);
                    }
                    // Example: tapping time30 calls onTimerCheck(30), then upTimerV(30) highlights
                    // time30 and resets the other six chips.
                    upTimerV(0);
                    break;
                case R.id.time10:
                    if (onReadSysMenuListener != null) {
                        onReadSysMenuListener.onTimerCheck(10);
                    }
                    upTimerV(10);
                    break;
                case R.id.time20:
                    if (onReadSysMenuListener != null) {
                        onReadSysMenuListener.onTimerCheck(20);
                    }
                    upTimerV(20);
                    break;
                case R.id.time30:
                    if (onReadSysMenuListener != null) {
                        onReadSysMenuListener.onTimerCheck(30);
                    }
                    upTimerV(30);
                    break;
                case R.id.time40:
                    if (onReadSysMenuListener != null) {
                        onReadSysMenuListener.onTimerCheck(40);
                    }
                    upTimerV(40);
                    break;
                case R.id.time50:
                    if (onReadSysMenuListener != null) {
                        onReadSysMenuListener.onTimerCheck(50);
                    }
                    upTimerV(50);
                    break;
                case R.id.time60:
                    if (onReadSysMenuListener != null) {
                        onReadSysMenuListener.onTimerCheck(60);
                    }
                    upTimerV(60);
                    break;
            }
        };
        time0.setOnClickListener(onClickChooseTimer);
        time10.setOnClickListener(onClickChooseTimer);
        time20.setOnClickListener(onClickChooseTimer);
        time30.setOnClickListener(onClickChooseTimer);
        time40.setOnClickListener(onClickChooseTimer);
        time50.setOnClickListener(onClickChooseTimer);
        time60.setOnClickListener(onClickChooseTimer);
        tts_sys_setting.setOnClickListener(v -> {
            if (onReadSysMenuListener != null) {
                onReadSysMenuListener.onOpenSysTtsSetting();
            }
        });
        tts_engine.setOnClickListener(v -> {
            if (onReadSysMenuListener != null) {
                onReadSysMenuListener.onChooseEngine();
            }
        });
        // A tap only asks the listener to toggle; this view does not track whether reading is
        // playing.
        tts_action.setOnClickListener(v -> {
            if (onReadSysMenuListener != null) {
                onReadSysMenuListener.onReadPlayPause();
            }
        });
        // Long press stops reading and shuts the TTS service down if it is running
        tts_action.setOnLongClickListener(v -> {
            if (onReadSysMenuListener != null) {
                onReadSysMenuListener.onReadStop();
            }
            if (TTSReadService.isRunning) {
                TTSReadService.stopService(getContext());
            }
            // Returning true marks the long press as consumed, so the play/pause click does not
            // also fire when the finger lifts.
            return true;
        });
    }

    /**
     * Resolves theme colors from the current context and sets the base look of every control, then
     * hands the chip selection to upTimerV.
     */
    private void initViews() {
        int colorDivider = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorDivider);
        int colorCtlActivated = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCtlActivated);
        int colorWidgetDefault = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault);
        int colorCardBg = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCardBg);
        int textSecond = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetSecond);
        // statebg is a mix of colorWidgetSecond and colorDivider with ratio 0.35; it serves as the
        // unselected chip outline color and the text color of time0 and the two TTS buttons.
        int statebg = ColorUtils.blendColors(textSecond, colorDivider, 0.35f);
        int borderPressed = ColorUtils.blendColors(textSecond, colorDivider, 0.85f);
        // The time label gets a 0 first and second argument and a colorCtlActivated fill color,
        // unlike the chips below.
        tv_time.setBackground(DrawableUtils.createBackground(0, 0,
                colorCtlActivated, 0, DensityUtils.dpToPx(50f)));
        // time0 is given 1.5 dp as its first argument while the other chips get 0.5 dp, and this
        // holds in every branch of upTimerV too.
        time0.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), statebg,
                colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
        time0.setTextColor(statebg);
        // These backgrounds are provisional; upTimerV(0) at the end of this method sets them all
        // again.
        time10.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
        time20.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
        time30.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
        time40.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
        time50.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
        time60.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
        // The two TTS buttons reuse the unselected-chip style, and upTimerV never changes them.
        tts_sys_setting.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
        tts_engine.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
        tts_sys_setting.setTextColor(statebg);
        tts_engine.setTextColor(statebg);
        // tts_action uses the corner variant with a 50 dp second argument and colorCardBg as its
        // color.
        tts_action.setBackground(DrawableUtils.createCornerBackground(
                0, DensityUtils.dpToPx(50f), 0,
                colorCardBg));
        // Applies the initial selection, which replaces the time0 background and its statebg text
        // color set above.
        upTimerV(0);
    }

    /**
     * Replaces any earlier listener; passing null turns off all callbacks.
     */
    public void setListener(OnReadSysMenuListener onReadSysMenuListener) {
        this.onReadSysMenuListener = onReadSysMenuListener;
    }

    /**
     * Restyles all seven chips so that only the one matching value looks selected. The colors are
     * resolved again on each call, so the current theme of the context is used. A value that is
     * not one of the seven steps matches no branch and leaves every chip as it was.
     */
    public void upTimerV(int value) {
        int colorDivider = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorDivider);
        int colorCtlActivated = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCtlActivated);
        int colorWidgetDefault = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault);
        int colorCardBg = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCardBg);
        int textSecond = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetSecond);
        int statebg = ColorUtils.blendColors(textSecond, colorDivider, 0.35f);
        int borderPressed = ColorUtils.blendColors(textSecond, colorDivider, 0.85f);
        // colorWidgetDefaultReverse is the text color of a selected chip from 10 to 60, set on top
        // of its colorCtlActivated fill.
        int colorTextOnCard = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefaultReverse);
        // Selecting 0 keeps the 1.5 dp chip shape but switches its outline and text to
        // colorCtlActivated instead of filling it.
        if (value == 0) {
            time0.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), colorCtlActivated,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time0.setTextColor(colorCtlActivated);
            time10.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time20.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time30.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time40.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time50.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time60.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            // The other six chips get the default widget color for text, which clears any
            // selection shown earlier.
            time10.setTextColor(colorWidgetDefault);
            time20.setTextColor(colorWidgetDefault);
            time30.setTextColor(colorWidgetDefault);
            time40.setTextColor(colorWidgetDefault);
            time50.setTextColor(colorWidgetDefault);
            time60.setTextColor(colorWidgetDefault);
        } else if (value == 10) {
            time0.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            // When any non-zero chip is selected, time0 goes back to statebg text, not the
            // colorWidgetDefault used by the other unselected chips.
            time0.setTextColor(statebg);
            time10.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), 0,
                    colorCtlActivated, colorDivider, DensityUtils.dpToPx(50f)));
            time20.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time30.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time40.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time50.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time60.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            // The selected chip's text uses the reverse color so it shows against the activated
            // fill.
            time10.setTextColor(colorTextOnCard);
            time20.setTextColor(colorWidgetDefault);
            time30.setTextColor(colorWidgetDefault);
            time40.setTextColor(colorWidgetDefault);
            time50.setTextColor(colorWidgetDefault);
            time60.setTextColor(colorWidgetDefault);
        } else if (value == 20) {
            time0.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time0.setTextColor(statebg);
            time10.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time20.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), 0,
                    colorCtlActivated, colorDivider, DensityUtils.dpToPx(50f)));
            time30.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time40.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time50.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time60.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time10.setTextColor(colorWidgetDefault);
            time20.setTextColor(colorTextOnCard);
            time30.setTextColor(colorWidgetDefault);
            time40.setTextColor(colorWidgetDefault);
            time50.setTextColor(colorWidgetDefault);
            time60.setTextColor(colorWidgetDefault);
        } else if (value == 30) {
            time0.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time0.setTextColor(statebg);
            time10.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time20.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time30.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), 0,
                    colorCtlActivated, colorDivider, DensityUtils.dpToPx(50f)));
            time40.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time50.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time60.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time10.setTextColor(colorWidgetDefault);
            time20.setTextColor(colorWidgetDefault);
            time30.setTextColor(colorTextOnCard);
            time40.setTextColor(colorWidgetDefault);
            time50.setTextColor(colorWidgetDefault);
            time60.setTextColor(colorWidgetDefault);
        } else if (value == 40) {
            time0.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time0.setTextColor(statebg);
            time10.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time20.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time30.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time40.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), 0,
                    colorCtlActivated, colorDivider, DensityUtils.dpToPx(50f)));
            time50.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time60.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time10.setTextColor(colorWidgetDefault);
            time20.setTextColor(colorWidgetDefault);
            time30.setTextColor(colorWidgetDefault);
            time40.setTextColor(colorTextOnCard);
            time50.setTextColor(colorWidgetDefault);
            time60.setTextColor(colorWidgetDefault);
        } else if (value == 50) {
            time0.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time0.setTextColor(statebg);
            time10.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time20.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time30.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time40.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time50.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), 0,
                    colorCtlActivated, colorDivider, DensityUtils.dpToPx(50f)));
            time60.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time10.setTextColor(colorWidgetDefault);
            time20.setTextColor(colorWidgetDefault);
            time30.setTextColor(colorWidgetDefault);
            time40.setTextColor(colorWidgetDefault);
            time50.setTextColor(colorTextOnCard);
            time60.setTextColor(colorWidgetDefault);
        } else if (value == 60) {
            time0.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time0.setTextColor(statebg);
            time10.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time20.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time30.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time40.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time50.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), statebg,
                    colorCardBg, colorDivider, DensityUtils.dpToPx(50f)));
            time60.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), 0,
                    colorCtlActivated, colorDivider, DensityUtils.dpToPx(50f)));
            time10.setTextColor(colorWidgetDefault);
            time20.setTextColor(colorWidgetDefault);
            time30.setTextColor(colorWidgetDefault);
            time40.setTextColor(colorWidgetDefault);
            time50.setTextColor(colorWidgetDefault);
            // Each branch sets the text color of all six non-zero chips, so a previous selection
            // never stays on screen.
            time60.setTextColor(colorTextOnCard);
        }
    }
}
