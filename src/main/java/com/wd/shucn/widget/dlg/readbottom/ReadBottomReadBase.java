/*
 * A FrameLayout that inflates a two-button text-to-speech engine switch, Baidu and the phone's
 * system engine, plus a label naming the current choice. The chosen engine is kept under the
 * preference key tts_engine. updateVs reads that key to style both buttons and set the label, and
 * the click handlers write it. A switch starts TTSReadService, stops speech on the current
 * provider, stores the new engine, marks read-aloud inactive, redraws, and then tells the
 * listener. Inflation and binding must come before updateVs and initEvent, because both use the
 * bound fields.
 */
package com.wd.shucn.widget.dlg.readbottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hy.shucn.DensityUtils;
import com.hy.shucn.ColorUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.ReadBookControl;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.activity.book.BookReadActivity;
import com.wd.shucn.core.tts.TTSProviderAbstract;
import com.wd.shucn.service.TTSReadService;

public class ReadBottomReadBase extends FrameLayout {
    /**
     * Filled by ButterKnife.bind in init, through ReadBottomReadBase_ViewBinding; null before that
     * call.
     */
    @BindView(R.id.engine_baidu)       public View engine_baidu;     //百度
    @BindView(R.id.engine_sys)         public View engine_sys;       //本地
    @BindView(R.id.tv_engine)          public AppCompatTextView tv_engine;

    public ActivityEx activity;
    /**
     * Taken from the singleton once, when this view is created.
     */
    public ReadBookControl readBookControl = ReadBookControl.getInstance();

    /**
     * All three constructors end in init, so the layout and listeners exist whether the view is
     * built from code or from XML.
     */
    public ReadBottomReadBase(Context context) {
        super(context);
        init(context);
    }

    public ReadBottomReadBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public ReadBottomReadBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated with no parent, so the root's layout_ attributes are not applied. addView below
        // gives the root this FrameLayout's default layout params instead.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_read_menu_bottom_read_base,null);
        ThemeUtils.updateShadowViews(view, -1, -1);
        addView(view);
        // Must follow inflation and come before updateVs and initEvent, which both dereference the
        // bound fields.
        ButterKnife.bind(this, view);
        // Android makes a view clickable even when its listener is null, so taps on empty parts of
        // the panel are consumed here instead of reaching views behind it.
        view.setOnClickListener(null);

        updateVs();
        initEvent();
    }

    /*事件监听*/
    private void initEvent() {
        engine_baidu.setOnClickListener(v -> {
            // "none" stands for no engine chosen yet. With compareTo(...) != 0, a tap on the
            // engine already stored does nothing at all.
            String url = PrefsManager.getInstance().getString("tts_engine", "none");
            if (url.compareTo("baidu") != 0) {
                // The service is started before the old speech is stopped and the preference
                // changes. If the provider is null, nothing is stopped.
                TTSReadService.startService(getContext());
                TTSProviderAbstract ttspa = MApp.getInstance().getTtsProvider();
                if (ttspa != null) {
                    ttspa.getTts().ttsStop();
                }
                PrefsManager.getInstance().putString("tts_engine", "baidu");
                // Read-aloud is marked inactive, since the old engine's speech was just stopped.
                BookReadActivity.readAloudActive.set(false);
                updateVs();
                // The listener runs last, when the preference already holds "baidu" and the
                // buttons are redrawn.
                if(onEngineCheckListener != null){
                    onEngineCheckListener.onCheckBaidu();
                }
            }
        });
        engine_sys.setOnClickListener(v -> {
            String url = PrefsManager.getInstance().getString("tts_engine", "none");
            if (url.compareTo("sys") != 0) {
                TTSReadService.startService(getContext());
                TTSProviderAbstract ttspa = MApp.getInstance().getTtsProvider();
                // This handler also checks the provider's TTS object for null before calling
                // ttsStop.
                if (ttspa != null && ttspa.getTts() != null) {
                    ttspa.getTts().ttsStop();
                }
                PrefsManager.getInstance().putString("tts_engine", "sys");
                BookReadActivity.readAloudActive.set(false);
                updateVs();
                if(onEngineCheckListener != null){
                    onEngineCheckListener.onCheckSys();
                }
            }
        });
    }

    /*按当前引擎刷新按钮背景与提示文字*/
    private void updateVs(){
        // Colors are resolved from the context's theme attributes on every call rather than
        // cached.
        int mDividerColor = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorDivider); //分界线颜色
        int mActivatedColor = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorCtlActivated);
        int mCtlDefaultColor = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorWidgetDefault);
        int mCardBgColor = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorCardBg); //卡片背景色
        int mWidgetSecondColor = ThemeUtils.resolveColorAttr(this.getContext(), R.attr.colorWidgetSecond);
        // Both blends mix the same pair of colors, at weights 0.35 and 0.85. The 0.85 mix,
        // mRippleActivatedColor, is the one the branches below pass on.
        int mRippleNormalColor = ColorUtils.blendColors(mWidgetSecondColor, mDividerColor, 0.350f);
        int mRippleActivatedColor = ColorUtils.blendColors(mWidgetSecondColor, mDividerColor, 0.850f);

        String url = PrefsManager.getInstance().getString("tts_engine", "none");
        // engine_baidu always takes leftCornerRadii and engine_sys rightCornerRadii, each built
        // from 50dp in pixels. The chosen side gets 0 and mDividerColor, mRippleActivatedColor.
        // The other side gets 1dp and mRippleActivatedColor, mCardBgColor.
        if (url.compareTo("baidu") == 0) {
            engine_baidu.setBackground(DrawableUtils.createBackground(0, mDividerColor,mRippleActivatedColor, mActivatedColor, DrawableUtils.leftCornerRadii(DensityUtils.dpToPx(50.0F))));
            engine_sys.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(1.0F), mRippleActivatedColor, mCardBgColor, mActivatedColor, DrawableUtils.rightCornerRadii(DensityUtils.dpToPx(50.0F))));
            tv_engine.setText(String.format("当前引擎：%s", "百度TTS"));
        } else if (url.compareTo("sys") == 0) {
            engine_baidu.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(1.0F), mRippleActivatedColor, mCardBgColor, mActivatedColor, DrawableUtils.leftCornerRadii(DensityUtils.dpToPx(50.0F))));
            engine_sys.setBackground(DrawableUtils.createBackground(0, mDividerColor, mRippleActivatedColor, mActivatedColor, DrawableUtils.rightCornerRadii(DensityUtils.dpToPx(50.0F))));
            tv_engine.setText(String.format("当前引擎：%s", "手机系统TTS"));
        } else {
            engine_baidu.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(1.0F), mDividerColor, mCardBgColor, mActivatedColor, DrawableUtils.leftCornerRadii(DensityUtils.dpToPx(50.0F))));
            engine_sys.setBackground(DrawableUtils.createBackground(DensityUtils.dpToPx(1.0F), mDividerColor, mCardBgColor, mActivatedColor, DrawableUtils.rightCornerRadii(DensityUtils.dpToPx(50.0F))));
            tv_engine.setText("请选择tts语音引擎");
        }
    }

    /**
     * 是否勾选引擎回调
     */
    public interface OnEngineCheckListener {
        void onCheckBaidu();
        void onCheckSys();
    }

    /**
     * May stay null; both click handlers check for null before calling it.
     */
    public OnEngineCheckListener onEngineCheckListener;

    public void setListener(OnEngineCheckListener onEngineCheckListener) {
        this.onEngineCheckListener = onEngineCheckListener;
    }
}
