/*
 * Builds a bottom panel of speech-reading controls: it inflates its own layout, binds the child
 * views, themes them and wires their clicks to the preference store, the speech engine and one
 * optional listener. Speed and pitch are steps from 0 to 9 stored under "bdtts_speed" and
 * "bdtts_pitch", with 5 as the default. A press reads the stored step, writes the new one, sends
 * step / 10 to the engine, informs the listener and refreshes the label. Voice model buttons store
 * a name and a paired number and repaint through updateTTSModeV. Timer buttons only notify the
 * listener and repaint through upTimerV, so no timer value is kept here.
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
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.service.TTSReadService;

/**
 * A FrameLayout holding one inflated child. All behaviour is set up by the constructors through
 * init, so a host only has to add the view and call setListener.
 */
public class ReadBottomReadBaidu extends FrameLayout {
    /**
     * Sleep timer choices for 0 to 60 minutes in steps of ten. ButterKnife fills these public
     * fields in init, and they stay null until then, so nothing may touch them before the
     * constructor returns.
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
    /**
     * tv_time gets a plain accent background in initViews, and none of the timer handlers ever
     * repaints it.
     */
    @BindView(R.id.tv_time)
    public AppCompatTextView tv_time;

    /**
     * tts_engine hands engine choice to the listener; tts_action toggles play and pause on a tap
     * and stops reading on a long press.
     */
    @BindView(R.id.tts_engine)
    public AppCompatTextView tts_engine;
    @BindView(R.id.tts_action)
    public View tts_action;

    /**
     * Speed controls: the two step buttons move the stored step by one, speed_default resets it to
     * 5, and txt_speed shows the current step as a bare number.
     */
    @BindView(R.id.speed_decrease)
    public android.view.View speed_decrease;
    @BindView(R.id.speed_default)
    public AppCompatTextView speed_default;
    @BindView(R.id.speed_increase)
    public android.view.View speed_increase;
    @BindView(R.id.txt_speed)
    public AppCompatTextView txt_speed;

    /**
     * Pitch controls, built exactly like the speed ones but stored under "bdtts_pitch".
     */
    @BindView(R.id.pitch_decrease)
    public View pitch_decrease;
    @BindView(R.id.pitch_default)
    public AppCompatTextView pitch_default;
    @BindView(R.id.pitch_increase)
    public View pitch_increase;
    @BindView(R.id.txt_pitch)
    public AppCompatTextView txt_pitch;

    /**
     * One button per voice model. When the stored model matches one of the four names, that button
     * is drawn as selected.
     */
    @BindView(R.id.baidu_xiaomei)
    public AppCompatTextView baidu_xiaomei;
    @BindView(R.id.baidu_xiaoyu)
    public AppCompatTextView baidu_xiaoyu;
    @BindView(R.id.baidu_xiaoyao)
    public AppCompatTextView baidu_xiaoyao;
    @BindView(R.id.baidu_yaya)
    public AppCompatTextView baidu_yaya;

    /**
     * The single receiver of menu events. It is public and can also be set by setListener, and
     * every call site checks it for null, so with no listener the panel still updates preferences,
     * engine and labels.
     */
    public OnReadBaiduMenuListener onReadBaiduMenuListener;

    /**
     * Callbacks raised by the panel after it has already written any preference involved, so an
     * implementation that reads the preferences sees the new value.
     */
    public interface OnReadBaiduMenuListener {
        /**
         * Raised on a plain tap of tts_action. The panel does nothing else on that tap, so
         * playback state lives with the listener.
         */
        void onReadPlayPause();

        /**
         * Raised on a long press of tts_action, before the panel stops the reading service itself.
         */
        void onReadStop();

        void onChooseEngine();//选择引擎项

        /**
         * Receives the step that was just stored, which the bounds check in initEvent keeps from
         * going below 0; onIncreaseSpeed likewise never gets more than 9.
         */
        void onDecreaseSpeed(int bdtts_speed);

        void onIncreaseSpeed(int bdtts_speed);

        /**
         * Takes no argument because the step is always 5 at this point, and it is raised only when
         * the stored step was something else.
         */
        void onSpeedDefault();

        /**
         * Pitch counterparts of the speed callbacks, with the same bounds and the newly stored
         * step as argument.
         */
        void onDecreasePitch(int bdtts_pitch);

        void onIncreasePitch(int bdtts_pitch);
        void onPitchDefault();

        /**
         * This panel only ever passes 0, 10, 20, 30, 40, 50 or 60, and it hands the same value to
         * upTimerV for the highlight right after.
         */
        void onTimerCheck(@IntRange(from = 0L, to = 60L) int minute);


        /**
         * Gets one of the four model names the buttons store, after that name and its paired
         * "curOnlineTTSVal" number have been written.
         */
        void onSoundCheck(String model);

    }


    /**
     * All three constructors run init after the superclass constructor, so inflating from XML and
     * creating in code give the same wired panel.
     */
    public ReadBottomReadBaidu(Context context) {
        super(context);
        init(context);
    }

    public ReadBottomReadBaidu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReadBottomReadBaidu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters here: the layout must be added and bound before initViews and initEvent,
     * because both dereference the bound fields and would throw a NullPointerException otherwise.
     */
    private void init(Context context) {
        // Inflating with a null root drops the layout params declared on the layout's root
        // element; addView then gives the child the FrameLayout defaults.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_read_menu_bottom_read_baidu, null);
        ThemeUtils.updateShadowViews(view, -1, -1);
        this.addView(view);
        // Binding against the inflated child looks up the ids inside it and assigns the matching
        // views to this object's annotated fields.
        ButterKnife.bind(this, view);
        //阻止点击事件冒泡
        view.setOnClickListener(null);
        initViews();
        initEvent();
    }

    /**
     * Registers every click handler. It also sets the first text of txt_speed and txt_pitch from
     * the stored steps, so those labels show the preference values before any press.
     */
    private void initEvent() {
        // One shared handler for the seven timer buttons, dispatched by view id. Each case
        // notifies the listener with its minute count first and then repaints the highlight; an id
        // outside these cases does nothing.
        View.OnClickListener timerChecker = (v) -> {
            switch (v.getId()) {
                case R.id.time0:
                    if (onReadBaiduMenuListener != null) {
                        onReadBaiduMenuListener.onTimerCheck(0);
                    }
                    upTimerV(0);
                    break;
                case R.id.time10:
                    if (onReadBaiduMenuListener != null) {
                        onReadBaiduMenuListener.onTimerCheck(10);
                    }
                    upTimerV(10);
                    break;
                case R.id.time20:
                    if (onReadBaiduMenuListener != null) {
                        onReadBaiduMenuListener.onTimerCheck(20);
                    }
                    upTimerV(20);
                    break;
                case R.id.time30:
                    if (onReadBaiduMenuListener != null) {
                        onReadBaiduMenuListener.onTimerCheck(30);
                    }
                    upTimerV(30);
                    break;
                case R.id.time40:
                    if (onReadBaiduMenuListener != null) {
                        onReadBaiduMenuListener.onTimerCheck(40);
                    }
                    upTimerV(40);
                    break;
                case R.id.time50:
                    if (onReadBaiduMenuListener != null) {
                        onReadBaiduMenuListener.onTimerCheck(50);
                    }
                    upTimerV(50);
                    break;
                case R.id.time60:
                    if (onReadBaiduMenuListener != null) {
                        onReadBaiduMenuListener.onTimerCheck(60);
                    }
                    upTimerV(60);
                    break;
            }
        };
        // Each timer button has to be registered here, because a button left out would never reach
        // timerChecker.
        time0.setOnClickListener(timerChecker);
        time10.setOnClickListener(timerChecker);
        time20.setOnClickListener(timerChecker);
        time30.setOnClickListener(timerChecker);
        time40.setOnClickListener(timerChecker);
        time50.setOnClickListener(timerChecker);
        time60.setOnClickListener(timerChecker);

        // Engine choice is left entirely to the listener, so with no listener set this tap has no
        // effect.
        tts_engine.setOnClickListener(v -> {
            if (onReadBaiduMenuListener != null) {
                onReadBaiduMenuListener.onChooseEngine();
            }
        });
        // A tap only forwards to the listener. The panel keeps no play state and does not change
        // how tts_action looks.
        tts_action.setOnClickListener(v -> {
            if (onReadBaiduMenuListener != null) {
                onReadBaiduMenuListener.onReadPlayPause();
            }
        });
        // A long press notifies the listener first, then stops the reading service itself if its
        // static running flag is set, so reading stops even with no listener. Returning true
        // consumes the press, so the play/pause tap handler does not also fire.
        tts_action.setOnLongClickListener(v -> {
            if (onReadBaiduMenuListener != null) {
                onReadBaiduMenuListener.onReadStop();
            }
            if (TTSReadService.running) {
                TTSReadService.stopService(getContext());
            }
            return true;
        });
        // Step 5 applies when nothing is stored. Every speed handler below uses the same default,
        // so the label and the handlers agree on an empty store.
        txt_speed.setText(String.valueOf(PrefsManager.getInstance().getInt("bdtts_speed", 5)));
        // Reads the stored step on each press instead of caching it, so a change made elsewhere is
        // honoured. Example: a stored 5 gives 4, which is written, sent to the engine as 0.4,
        // passed to the listener and shown. A stored 0 gives -1, which fails the check, so nothing
        // is written and the label stays at 0.
        speed_decrease.setOnClickListener(v -> {
            int bdtts_speed = PrefsManager.getInstance().getInt("bdtts_speed", 5);
            bdtts_speed = bdtts_speed - 1;
            if (bdtts_speed >= 0) {
                PrefsManager.getInstance().putInt("bdtts_speed", bdtts_speed);
                setEngineSpeechRate(bdtts_speed);
                if (onReadBaiduMenuListener != null) {
                    onReadBaiduMenuListener.onDecreaseSpeed(bdtts_speed);
                }
                txt_speed.setText(String.valueOf(bdtts_speed));
            }
        });
        // Mirror of the decrease handler with an upper bound of 9. A stored 9 becomes 10, fails
        // the check and is dropped, while a stored 8 becomes 9 and reaches the engine as 0.9.
        speed_increase.setOnClickListener(v -> {
            int bdtts_speed = PrefsManager.getInstance().getInt("bdtts_speed", 5);
            bdtts_speed = bdtts_speed + 1;
            if (bdtts_speed <= 9) {
                PrefsManager.getInstance().putInt("bdtts_speed", bdtts_speed);
                setEngineSpeechRate(bdtts_speed);
                if (onReadBaiduMenuListener != null) {
                    onReadBaiduMenuListener.onIncreaseSpeed(bdtts_speed);
                }
                txt_speed.setText(String.valueOf(bdtts_speed));
            }
        });
        // Resets to 5 only when the stored step differs. If it is already 5, the tap writes
        // nothing and the listener hears nothing.
        speed_default.setOnClickListener(v -> {
            int bdtts_speed = PrefsManager.getInstance().getInt("bdtts_speed", 5);
            if (bdtts_speed != 5) {
                PrefsManager.getInstance().putInt("bdtts_speed", 5);
                setEngineSpeechRate(5);
                if (onReadBaiduMenuListener != null) {
                    onReadBaiduMenuListener.onSpeedDefault();
                }
                txt_speed.setText(String.valueOf(5));
            }
        });

        // Pitch follows the speed scheme exactly: steps 0 to 9 under "bdtts_pitch", default 5, and
        // an engine value of step / 10.
        txt_pitch.setText(String.valueOf(PrefsManager.getInstance().getInt("bdtts_pitch", 5)));
        // A stored 3 becomes 2 and is applied. A stored 0 would become -1 and is ignored, leaving
        // preference, engine and label unchanged.
        pitch_decrease.setOnClickListener(v -> {
            int bdtts_pitch = PrefsManager.getInstance().getInt("bdtts_pitch", 5);
            bdtts_pitch = bdtts_pitch - 1;
            if (bdtts_pitch >= 0) {
                PrefsManager.getInstance().putInt("bdtts_pitch", bdtts_pitch);
                setEnginePitch(bdtts_pitch);
                if (onReadBaiduMenuListener != null) {
                    onReadBaiduMenuListener.onDecreasePitch(bdtts_pitch);
                }
                txt_pitch.setText(String.valueOf(bdtts_pitch));
            }
        });
        // A stored 9 would become 10 and is ignored; any lower stored step goes up by one and is
        // written, applied and shown.
        pitch_increase.setOnClickListener(v -> {
            int bdtts_pitch = PrefsManager.getInstance().getInt("bdtts_pitch", 5);
            bdtts_pitch = bdtts_pitch + 1;
            if (bdtts_pitch <= 9) {
                PrefsManager.getInstance().putInt("bdtts_pitch", bdtts_pitch);
                setEnginePitch(bdtts_pitch);
                if (onReadBaiduMenuListener != null) {
                    onReadBaiduMenuListener.onIncreasePitch(bdtts_pitch);
                }
                txt_pitch.setText(String.valueOf(bdtts_pitch));
            }
        });
        // Same guard as speed_default: when the stored pitch is already 5, nothing is written or
        // raised.
        pitch_default.setOnClickListener(v -> {
            int bdtts_pitch = PrefsManager.getInstance().getInt("bdtts_pitch", 5);
            if (bdtts_pitch != 5) {
                PrefsManager.getInstance().putInt("bdtts_pitch", 5);
                setEnginePitch(5);
                if (onReadBaiduMenuListener != null) {
                    onReadBaiduMenuListener.onPitchDefault();
                }
                txt_pitch.setText(String.valueOf(5));
            }
        });

        // Compares the stored model name, read as "xiaoyao" when unset, with this button's name,
        // so a tap on the model already stored does nothing. Otherwise it writes the name and its
        // paired "curOnlineTTSVal" number, tells the listener, then repaints all four buttons from
        // the preference.
        baidu_xiaomei.setOnClickListener(v -> {
            if (PrefsManager.getInstance().getString("curBaiduTTSModel", "xiaoyao").compareTo("xiaomei") != 0) {
                PrefsManager.getInstance().putString("curBaiduTTSModel", "xiaomei");
                PrefsManager.getInstance().putInt("curOnlineTTSVal", 0);
                if (onReadBaiduMenuListener != null) {
                    onReadBaiduMenuListener.onSoundCheck("xiaomei");
                }
                updateTTSModeV();
            }
        });
        // Same pattern as the xiaomei handler, with its own name and paired number.
        baidu_xiaoyu.setOnClickListener(v -> {
            if (PrefsManager.getInstance().getString("curBaiduTTSModel", "xiaoyao").compareTo("xiaoyu") != 0) {
                PrefsManager.getInstance().putString("curBaiduTTSModel", "xiaoyu");
                PrefsManager.getInstance().putInt("curOnlineTTSVal", 1);
                if (onReadBaiduMenuListener != null) {
                    onReadBaiduMenuListener.onSoundCheck("xiaoyu");
                }
                updateTTSModeV();
            }
        });
        // An unset preference already reads as "xiaoyao", so when nothing is stored this tap
        // writes nothing and raises no callback.
        baidu_xiaoyao.setOnClickListener(v -> {
            if (PrefsManager.getInstance().getString("curBaiduTTSModel", "xiaoyao").compareTo("xiaoyao") != 0) {
                PrefsManager.getInstance().putString("curBaiduTTSModel", "xiaoyao");
                PrefsManager.getInstance().putInt("curOnlineTTSVal", 3);
                if (onReadBaiduMenuListener != null) {
                    onReadBaiduMenuListener.onSoundCheck("xiaoyao");
                }
                updateTTSModeV();
            }
        });
        baidu_yaya.setOnClickListener(v -> {
            if (PrefsManager.getInstance().getString("curBaiduTTSModel", "xiaoyao").compareTo("yaya") != 0) {
                PrefsManager.getInstance().putString("curBaiduTTSModel", "yaya");
                PrefsManager.getInstance().putInt("curOnlineTTSVal", 4);
                if (onReadBaiduMenuListener != null) {
                    onReadBaiduMenuListener.onSoundCheck("yaya");
                }
                updateTTSModeV();
            }
        });
    }

    /**
     * Resolves the theme colours and styles the buttons that keep a fixed look. The two blends mix
     * colorWidgetSecond with colorDivider at factors 0.35 and 0.85 to give a muted text colour and
     * a muted fill.
     */
    private void initViews() {
        int colorPrimary = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorDivider);
        int colorAccent = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorCtlActivated);
        int colorIcon = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorWidgetDefault);
        int COLOR_CARD = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorCardBg);
        int colorW = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorWidgetSecond);
        //混色
        int uncheckedTextColor = ColorUtils.blendColors(colorW, colorPrimary, 0.35f);
        int uncheckedTextBackground = ColorUtils.blendColors(colorW, colorPrimary, 0.85f);

        // tv_time gets zero for the first two values and the accent as third, the same form
        // updateTTSModeV uses for the selected model.
        tv_time.setBackground(DrawableUtils.createBackground(0, 0, colorAccent, 0, DensityUtils.dpToPx(50.0f)));

        // Only time0 uses a 1.5dp first value, where the other timer buttons use 0.5dp. This
        // pre-styling is repainted by upTimerV(0) at the end of this method.
        time0.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
        time0.setTextColor(uncheckedTextColor);

        time10.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
        time20.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
        time30.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
        time40.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
        time50.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
        time60.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));


        // tts_engine shares the unselected timer look, 0.5dp with the muted colour over the card
        // fill. No handler repaints it, so it keeps this look.
        tts_engine.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
        // The step buttons take getLeftRadii and getRightRadii arrays built from the same 50dp
        // radius, so decrease and increase get opposite rounded sides over the blended fill.
        speed_decrease.setBackground(DrawableUtils.createBackground(0, colorPrimary, uncheckedTextBackground, colorAccent, DrawableUtils.getLeftRadii(DensityUtils.dpToPx(50.0f))));
        speed_increase.setBackground(DrawableUtils.createBackground(0, colorPrimary, uncheckedTextBackground, colorAccent, DrawableUtils.getRightRadii(DensityUtils.dpToPx(50.0f))));
        pitch_decrease.setBackground(DrawableUtils.createBackground(0, colorPrimary, uncheckedTextBackground, colorAccent, DrawableUtils.getLeftRadii(DensityUtils.dpToPx(50.0f))));
        pitch_increase.setBackground(DrawableUtils.createBackground(0, colorPrimary, uncheckedTextBackground, colorAccent, DrawableUtils.getRightRadii(DensityUtils.dpToPx(50.0f))));
        // Applies the stored model highlight now, so the panel opens showing the current voice.
        updateTTSModeV();

        tts_engine.setTextColor(uncheckedTextColor);
        // tts_action uses a four-argument createBackground form with the card colour last, unlike
        // the five-argument calls around it.
        tts_action.setBackground(DrawableUtils.createBackground(0, DensityUtils.dpToPx(50.0f), 0, COLOR_CARD));
        // The two reset buttons match the idle time0 style with a 1.5dp first value and are never
        // repainted, so they do not show whether a step is at 5.
        speed_default.setBackground(
                DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
        pitch_default.setBackground(
                DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
        // Highlights time0 on every construction. Nothing here reads a running timer, so a host
        // that has one must call upTimerV itself.
        upTimerV(0);
    }


    /**
     * Repaints the four model buttons from the stored name and resolves the theme colours again on
     * each call. The selected button gets an accent fill with checkedTextColor, and the others get
     * a card fill with colorIcon text. A stored name that matches none of the four runs no branch,
     * so the buttons keep whatever look they had.
     */
    private void updateTTSModeV() {
        String curBaiduTTSModel = PrefsManager.getInstance().getString("curBaiduTTSModel", "xiaoyao");
        int colorPrimary = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorDivider);
        int colorAccent = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorCtlActivated);
        int colorIcon = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorWidgetDefault);
        int COLOR_CARD = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorCardBg);
        int colorW = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorWidgetSecond);
        //混色
        int uncheckedTextColor = ColorUtils.blendColors(colorW, colorPrimary, 0.35f);
        int uncheckedTextBackground = ColorUtils.blendColors(colorW, colorPrimary, 0.85f);

        // Text colour for the selected model only, taken from colorWidgetDefaultReverse and used
        // on the accent-filled button.
        int checkedTextColor = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorWidgetDefaultReverse);
        // Each branch sets all four backgrounds and all four text colours, so the result never
        // depends on what an earlier call drew.
        if (curBaiduTTSModel.compareTo("xiaomei") == 0) {
            baidu_xiaomei.setBackground(
                    DrawableUtils.createBackground(0, 0, colorAccent, colorPrimary, DensityUtils.dpToPx(50.0f)));
            baidu_xiaoyu.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            baidu_xiaoyao.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            baidu_yaya.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));

            baidu_xiaomei.setTextColor(checkedTextColor);
            baidu_xiaoyu.setTextColor(colorIcon);
            baidu_xiaoyao.setTextColor(colorIcon);
            baidu_yaya.setTextColor(colorIcon);
        } else if (curBaiduTTSModel.compareTo("xiaoyu") == 0) {
            baidu_xiaomei.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            baidu_xiaoyu.setBackground(
                    DrawableUtils.createBackground(0, 0, colorAccent, colorPrimary, DensityUtils.dpToPx(50.0f)));
            baidu_xiaoyao.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            baidu_yaya.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));

            baidu_xiaoyu.setTextColor(checkedTextColor);
            baidu_xiaomei.setTextColor(colorIcon);
            baidu_xiaoyao.setTextColor(colorIcon);
            baidu_yaya.setTextColor(colorIcon);
        } else if (curBaiduTTSModel.compareTo("xiaoyao") == 0) {
            baidu_xiaomei.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            baidu_xiaoyu.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            baidu_xiaoyao.setBackground(
                    DrawableUtils.createBackground(0, 0, colorAccent, colorPrimary, DensityUtils.dpToPx(50.0f)));
            baidu_yaya.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));

            baidu_xiaoyao.setTextColor(checkedTextColor);
            baidu_xiaomei.setTextColor(colorIcon);
            baidu_xiaoyu.setTextColor(colorIcon);
            baidu_yaya.setTextColor(colorIcon);
        } else if (curBaiduTTSModel.compareTo("yaya") == 0) {
            baidu_xiaomei.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            baidu_xiaoyu.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            baidu_xiaoyao.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            baidu_yaya.setBackground(
                    DrawableUtils.createBackground(0, 0, colorAccent, colorPrimary, DensityUtils.dpToPx(50.0f)));

            baidu_yaya.setTextColor(checkedTextColor);
            baidu_xiaomei.setTextColor(colorIcon);
            baidu_xiaoyu.setTextColor(colorIcon);
            baidu_xiaoyao.setTextColor(colorIcon);
        }

    }

    /**
     * Replaces any earlier listener. Passing null turns off callbacks, while clicks keep updating
     * preferences, engine and labels.
     */
    public void setListener(OnReadBaiduMenuListener editListener) {
        this.onReadBaiduMenuListener = editListener;
    }


    /**
     * Repaints the timer row for chooseItem, which must be 0 or a multiple of ten up to 60; any
     * other value matches no branch and leaves the row as it was. It only draws, so a direct call
     * sets the highlight without notifying the listener.
     */
    public void upTimerV(int chooseItem) {
        int colorPrimary = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorDivider);
        int colorAccent = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorCtlActivated);
        int colorIcon = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorWidgetDefault);
        int COLOR_CARD = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorCardBg);
        int colorW = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorWidgetSecond);
        //混色
        int uncheckedTextColor = ColorUtils.blendColors(colorW, colorPrimary, 0.35f);
        int uncheckedTextBackground = ColorUtils.blendColors(colorW, colorPrimary, 0.85f);

        // Used only when a button from 10 to 60 minutes is chosen; a chosen time0 uses the accent
        // itself as its text colour.
        int checkedTextColor = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorWidgetDefaultReverse);

        // time0 keeps its 1.5dp first value whether chosen or not. Only its second value and text
        // colour switch, to colorAccent here and to uncheckedTextColor in every other branch,
        // while the others get colorIcon text.
        if (chooseItem == 0) {
            time0.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), colorAccent, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time0.setTextColor(colorAccent);

            time10.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time20.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time30.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time40.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time50.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time60.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));

            time10.setTextColor(colorIcon);
            time20.setTextColor(colorIcon);
            time30.setTextColor(colorIcon);
            time40.setTextColor(colorIcon);
            time50.setTextColor(colorIcon);
            time60.setTextColor(colorIcon);
        } else if (chooseItem == 10) {
            time0.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time0.setTextColor(uncheckedTextColor);

            time10.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), 0, colorAccent, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time20.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time30.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time40.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time50.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time60.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));

            time10.setTextColor(checkedTextColor);
            time20.setTextColor(colorIcon);
            time30.setTextColor(colorIcon);
            time40.setTextColor(colorIcon);
            time50.setTextColor(colorIcon);
            time60.setTextColor(colorIcon);
        } else if (chooseItem == 20) {
            time0.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time0.setTextColor(uncheckedTextColor);

            time10.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time20.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), 0, colorAccent, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time30.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time40.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time50.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time60.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));

            time20.setTextColor(checkedTextColor);
            time10.setTextColor(colorIcon);
            time30.setTextColor(colorIcon);
            time40.setTextColor(colorIcon);
            time50.setTextColor(colorIcon);
            time60.setTextColor(colorIcon);
        } else if (chooseItem == 30) {
            time0.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time0.setTextColor(uncheckedTextColor);

            time10.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time20.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time30.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), 0, colorAccent, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time40.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time50.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time60.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));

            time30.setTextColor(checkedTextColor);
            time10.setTextColor(colorIcon);
            time20.setTextColor(colorIcon);
            time40.setTextColor(colorIcon);
            time50.setTextColor(colorIcon);
            time60.setTextColor(colorIcon);
        } else if (chooseItem == 40) {
            time0.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time0.setTextColor(uncheckedTextColor);

            time10.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time20.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time30.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time40.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), 0, colorAccent, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time50.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time60.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));

            time40.setTextColor(checkedTextColor);
            time10.setTextColor(colorIcon);
            time20.setTextColor(colorIcon);
            time30.setTextColor(colorIcon);
            time50.setTextColor(colorIcon);
            time60.setTextColor(colorIcon);
        } else if (chooseItem == 50) {
            time0.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time0.setTextColor(uncheckedTextColor);

            time10.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time20.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time30.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time40.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time50.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), 0, colorAccent, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time60.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));

            time50.setTextColor(checkedTextColor);
            time10.setTextColor(colorIcon);
            time20.setTextColor(colorIcon);
            time30.setTextColor(colorIcon);
            time40.setTextColor(colorIcon);
            time60.setTextColor(colorIcon);
        } else if (chooseItem == 60) {
            time0.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(1.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time0.setTextColor(uncheckedTextColor);

            time10.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time20.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time30.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time40.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time50.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), uncheckedTextColor, COLOR_CARD, colorPrimary, DensityUtils.dpToPx(50.0f)));
            time60.setBackground(
                    DrawableUtils.createBackground(DensityUtils.dpToPx(.5f), 0, colorAccent, colorPrimary, DensityUtils.dpToPx(50.0f)));

            time60.setTextColor(checkedTextColor);
            time10.setTextColor(colorIcon);
            time20.setTextColor(colorIcon);
            time30.setTextColor(colorIcon);
            time40.setTextColor(colorIcon);
            time50.setTextColor(colorIcon);
        }
    }

    /** Sends a speed step to the engine as step / 10. Without an engine (its init failed) there is none to set. */
    private static void setEngineSpeechRate(int step) {
        // When the engine is null, the caller has still written the preference, updated the label
        // and notified the listener.
        if (MApp.getInstance().getTtsProvider().getTts() != null) {
            // The float cast matters: step / 10 in integer arithmetic would be 0 for every step
            // from 0 to 9, whereas here 5 becomes 0.5f and 9 becomes 0.9f.
            MApp.getInstance().getTtsProvider().getTts().ttsSetSpeechRate(step / (float) 10);
        }
    }

    /** Sends a pitch step to the engine as step / 10, as setEngineSpeechRate does the speed. */
    private static void setEnginePitch(int step) {
        if (MApp.getInstance().getTtsProvider().getTts() != null) {
            // Same float division as the speed path, so the default pitch step 5 reaches the
            // engine as 0.5f and steps 0 to 9 map to 0.0f to 0.9f.
            MApp.getInstance().getTtsProvider().getTts().ttsSetPitch(step / (float) 10);
        }
    }
}
