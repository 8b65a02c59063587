/*
 * Builds the bottom reading-settings panel. It inflates a layout into itself, binds the views with
 * ButterKnife, and wires controls for background, brightness, text size, fonts, page-turn mode and
 * further settings. Most controls first write the choice into the shared ReadBookControl singleton
 * and then inform the optional ReadBottomSettingListener; the background and turn-mode controls
 * also post RxBus events for the reader. Construction runs in a fixed order: inflate, bind, style,
 * load stored state into the controls, and only then attach listeners, so loading state never
 * comes back as a user change. The background list is filled from the BgEle table in AppDatabase
 * only after the first layout pass.
 */
package com.wd.shucn.widget.dlg.readbottom;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.ColorUtils;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.AppDatabase;
import com.hy.shucn.ReadBookControl;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.activity.setting.SettingFontsActivity;
import com.wd.shucn.adapter.readstyle.BgRvAdapter;
import com.wd.shucn.bean.BgEle;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

public class ReadBottomSettingMenu extends FrameLayout {

    /**
     * Source and sink of every reading setting this panel touches: the brightness, follow-system
     * flag, text size level, turn mode and background index are all read from and written to this
     * singleton.
     */
    public ReadBookControl readBookControl = ReadBookControl.getInstance();
    /**
     * Optional callback target; every call site checks it for null, so the panel works with no
     * listener set, and it can be set or replaced at any time after construction.
     */
    public ReadBottomSettingListener readBottomSettingListener;

    public void setListener(ReadBottomSettingListener readBottomSettingListener) {
        this.readBottomSettingListener = readBottomSettingListener;
    }

    @BindView(R.id.brightness_sys)
    public AppCompatTextView brightness_sys;
    @BindView(R.id.set_fonts)
    public AppCompatTextView set_fonts;
    @BindView(R.id.brightness_low)
    public AppCompatImageView brightness_low;
    @BindView(R.id.brightness_high)
    public AppCompatImageView brightness_high;
    @BindView(R.id.brightness_seek)
    public AppCompatSeekBar brightness_seek;
    @BindView(R.id.txt_size)
    public AppCompatTextView txt_size;
    @BindView(R.id.txt_size_smaller)
    public View txt_size_smaller;
    @BindView(R.id.txt_size_bigger)
    public View txt_size_bigger;
    @BindView(R.id.turn_fugai)
    public AppCompatTextView turn_fugai;
    @BindView(R.id.turn_fangzhen)
    public AppCompatTextView turn_fangzhen;
    @BindView(R.id.turn_huadong)
    public AppCompatTextView turn_huadong;
    @BindView(R.id.turn_gundong)
    public AppCompatTextView turn_gundong;
    @BindView(R.id.turn_none)
    public AppCompatTextView turn_none;
    @BindView(R.id.more_setting)
    public View more_setting;
    /**
     * Horizontal list of reading backgrounds; it has no adapter until the first global layout of
     * this view has happened.
     */
    @BindView(R.id.bg_listV)
    public RecyclerView bg_listV;

    public ReadBottomSettingMenu(Context context) {
        super(context);
        init(context);
    }

    public ReadBottomSettingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReadBottomSettingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_read_menu_bottom_setting, null);

        // The -1, -1 arguments equal the numeric value of LayoutParams.MATCH_PARENT, since the
        // inflated root was created with a null parent and has no layout params of its own.
        ThemeUtils.setViewSize(view, -1, -1);
        addView(view);
        // 使用 ButterKnife 绑定布局中的视图
        ButterKnife.bind(this, view);
        // Android's setOnClickListener makes the view clickable even when given null, so taps on
        // empty parts of the panel are consumed here instead of reaching views behind it.
        view.setOnClickListener(null);
        // initViews paints default outlines on brightness_sys; initBrightnessV runs after it and
        // repaints that button for the follow-system state, so these two calls must keep this
        // order.
        initViews();
        initBgV();
        initTurnPageMode();
        initBrightnessV();
        // Listeners are attached last: initBrightnessV already called setProgress, and with the
        // seek listener not yet present that load does not write brightness back or fire
        // onBrightnessChange.
        initEvent();

    }

    /**
     * Sets up the horizontal background strip: spacing between items, then a one-shot adapter
     * build after layout, with a click handler that persists the choice and refreshes the checked
     * flags.
     */
    private void initBgV() {
        LinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        bg_listV.setLayoutManager(linearLayoutManager);
        bg_listV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                //outRect为DecorationView需要绘制的区域,view为列表项顶端的ItemView
                //parent为RecyclerView本身,state包含了RecyclerView的各项状态值.
                int index = parent.getChildAdapterPosition(view);
                // The first item (position 0) gets no left gap, and each later item gets 21.5dp,
                // so the gaps fall only between items. A view with no adapter position yields -1
                // and also gets none.
                if (index > 0) {
                    outRect.left = DensityUtils.dpToPx(21.5f);  //给ItemView预留出左侧空间
                }
                outRect.bottom = 0;
                outRect.top = 0;
            }
        });

        bg_listV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself at once makes the adapter build happen only once, on the first
                // layout pass, not on every later layout.
                bg_listV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                BgRvAdapter mAdapter = new BgRvAdapter(getContext(),
                        AppDatabase.getInstance().getBgEleDao().loadAll());
                mAdapter.setOnItemClickListener((item, pos) -> {
                    // A null item only scrolls the list to the tapped position and changes no
                    // setting.
                    if (item == null) {
                        bg_listV.scrollToPosition(pos);
                        return;
                    }
                    // The item's index is stored as an int and is also used below as a list
                    // position, so background indices are expected to match their order in the
                    // list.
                    readBookControl.setBgIndex((int) item.getIndex());
                    RxBus.get().post("READ_PAGE_BACKGROUND_CHANGE", true);
                    if (readBottomSettingListener != null) {
                        readBottomSettingListener.onBgCheck(item);
                    }

                    // Rewrites every row so that exactly the rows whose index equals the chosen
                    // one are checked; for example, choosing index 2 clears the flag on 0, 1, 3
                    // and so on, and one update is issued per row.
                    for (BgEle bg : AppDatabase.getInstance().getBgEleDao().loadAll()) {
                        bg.setChecked(bg.getIndex() == item.getIndex());
                        AppDatabase.getInstance().getBgEleDao().update(bg);
                    }
                    // The adapter gets a fresh load from the database, not the objects edited in
                    // the loop, so it shows what was actually stored.
                    mAdapter.setItems(AppDatabase.getInstance().getBgEleDao().loadAll());
                    bg_listV.smoothScrollToPosition((int) item.getIndex());
                    bg_listV.scrollToPosition(pos);
                });
                bg_listV.setAdapter(mAdapter);

                // -1 is treated as "no background chosen", and then the list keeps its start
                // position; any other value is used directly as the adapter position to reveal.
                int bgIndex = ReadBookControl.getInstance().getBgIndex();
                if (bgIndex != -1) {
                    bg_listV.scrollToPosition(bgIndex);
                }

            }
        });

    }

    /**
     * Paints the system-brightness toggle and sets whether the manual controls work from the
     * current follow-system flag, then moves the seek bar to the stored brightness. Click handlers
     * call it again after a toggle to repaint.
     */
    private void initBrightnessV() {
        int colorPrimary = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorDivider);
        int colorAccent = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCtlActivated);
        int colorWidgetDefault = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault);
        int colorWidgetDefaultReverse = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCardBg);
        int colorBgSecond = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetSecond);

        int strokeColor1 = ColorUtils.blendColor(colorBgSecond, colorPrimary, .35f);
        int strokeColor2 = ColorUtils.blendColor(colorBgSecond, colorPrimary, .85f);
        // Manual mode: the toggle takes the muted stroke colour, a blend 35% of the way from
        // colorWidgetSecond toward colorDivider, and the seek bar and both step buttons are
        // enabled.
        if (!readBookControl.isBrightnessFollowSystem()) {
            brightness_sys.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(1.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
            brightness_sys.setTextColor(strokeColor1);
            brightness_seek.setEnabled(true);
            brightness_low.setEnabled(true);
            brightness_high.setEnabled(true);
        } else {
            // Follow-system mode: the toggle is drawn in the activated colour and the manual
            // controls are disabled, so the user cannot change a brightness that would not apply.
            brightness_sys.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(1.5f), colorAccent, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
            brightness_sys.setTextColor(colorAccent);
            brightness_seek.setEnabled(false);
            brightness_low.setEnabled(false);
            brightness_high.setEnabled(false);
        }
        // With follow-system on, this still moves the seek bar, but the change listener ignores
        // progress in that mode, so nothing is stored.
        brightness_seek.setProgress(readBookControl.getBrightness());
    }

    private void initEvent() {
        // Steps brightness down by one. The step buttons never write the value themselves; they
        // move the seek bar, and its change listener stores the value and notifies.
        brightness_low.setOnClickListener(view -> {
            int brightness = readBookControl.getBrightness() - 1;
            // Keeps the minimum at 1, matching the 1–100 range on onBrightnessChange: for a stored
            // brightness of 1, the computed 0 makes the tap do nothing.
            if (brightness < 1) {
                return;
            }
            // setProgress with an animate flag exists only from API 24 (N); older devices jump
            // straight to the value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                brightness_seek.setProgress(brightness, true);  //这个会更连贯
            } else {
                brightness_seek.setProgress(brightness);
            }
        });
        brightness_high.setOnClickListener(view -> {
            int brightness = readBookControl.getBrightness() + 1;
            // Keeps the maximum at 100: at a stored 100 the computed 101 is dropped and the tap
            // does nothing.
            if (brightness > 100) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                brightness_seek.setProgress(brightness, true);  //这个会更连贯
            } else {
                brightness_seek.setProgress(brightness);
            }
        });
        brightness_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //SeekBar进度改变的回调
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress changes, from dragging or from the step buttons' setProgress, are
                // applied only while brightness does not follow the system; in follow mode they
                // are dropped without being stored.
                if (!readBookControl.isBrightnessFollowSystem()) {
                    // 更新ReadBookControl中的亮度值
                    readBookControl.setBrightness(progress);

                    if (readBottomSettingListener != null) {
                        readBottomSettingListener.onBrightnessChange(progress);
                    }
                }
            }

            //SeekBar开始拖动的回调
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //SeekBar停止拖动的回调
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Flips the follow-system flag, tells the listener which brightness source now applies,
        // then repaints through initBrightnessV.
        brightness_sys.setOnClickListener(view -> {
            // This holds the value from before the flip, so the true branch below means the panel
            // just left follow-system mode.
            boolean isFitSystemB = readBookControl.isBrightnessFollowSystem();
            readBookControl.setBrightnessFollowSystem(!isFitSystemB);
            if (isFitSystemB) { //在跟随系统 -> 非跟随系统
                brightness_seek.setEnabled(true);
                brightness_low.setEnabled(true);
                brightness_high.setEnabled(true);
                //设置非跟随系统亮度
                if (readBottomSettingListener != null) {
                    // On leaving follow mode, the listener gets the stored manual brightness at
                    // once so the screen switches to it without the user moving the slider.
                    readBottomSettingListener.onBrightnessChange(readBookControl.getBrightness());
                }
            } else {
                brightness_seek.setEnabled(false);
                brightness_low.setEnabled(false);
                brightness_high.setEnabled(false);
                //设置跟随系统亮度
                if (readBottomSettingListener != null) {
                    readBottomSettingListener.onSetBrightnessFitSys();
                }
            }
            // Repaints the toggle for the new flag and resyncs the seek bar. The seek bar already
            // holds the stored value, and setProgress with an equal value fires no change
            // callback, so this does not write again.
            initBrightnessV();
        });

        // 设置点击事件监听器
        txt_size_smaller.setOnClickListener(view -> {
            // 处理减小字号的逻辑
            ReadBookControl.SpacingLevel smaller = readBookControl.getTxtSize();
            //已经是最小
            if (smaller == ReadBookControl.SpacingLevel.p13) {
                // p13 is checked as the smallest level here, before getSmaller is ever asked.
                return;
            }
            smaller = smaller.getSmaller();
            // invalid means there is no further level in that direction, and then the setting, the
            // listener and the label all stay unchanged.
            if (smaller != ReadBookControl.SpacingLevel.invalid) {
                readBookControl.setTxtSize(smaller);
                // The level's factor becomes a rounded whole percent, e.g. a factor of 0.9 gives
                // 90 and the label "90%". The listener receives this percent, not a level or
                // position.
                int percent = Math.round(smaller.getPercent() * 100);
                if (readBottomSettingListener != null) {
                    readBottomSettingListener.onDecreaseTxtSize(percent);
                }
                txt_size.setText((percent) + "%");
            }
        });
        txt_size_bigger.setOnClickListener(view -> {
            // 处理增大字号的逻辑
            ReadBookControl.SpacingLevel larger = readBookControl.getTxtSize();
            // Unlike the smaller button there is no named upper level; the top limit relies only
            // on getBigger returning invalid.
            larger = larger.getBigger();
            if (larger != ReadBookControl.SpacingLevel.invalid) {
                readBookControl.setTxtSize(larger);
                int percent = Math.round(larger.getPercent() * 100);
                if (readBottomSettingListener != null) {
                    readBottomSettingListener.onIncreaseTxtSize(percent);
                }
                txt_size.setText((percent) + "%");

            }
        });
        // Opens the font settings screen. The cast below requires this view to live in an
        // ActivityEx context, or the tap throws a ClassCastException.
        set_fonts.setOnClickListener(view -> {
            // 处理书籍字体的点击事件
            Intent jumpIntent = new Intent(getContext(), SettingFontsActivity.class);
            getContext().startActivity(jumpIntent);
            ((ActivityEx) getContext()).overridePendingTransition(R.anim.trans_in_right, 0);
            if (readBottomSettingListener != null) {
                readBottomSettingListener.onFontsSetting();
            }
        });
        // Each of the five mode buttons maps to a fixed mode number from 0 to 4; initTurnPageMode
        // uses the same numbers to decide which button to highlight.
        turn_fugai.setOnClickListener(view -> handleTurnModeChange(0));
        turn_fangzhen.setOnClickListener(view -> handleTurnModeChange(1));
        turn_huadong.setOnClickListener(view -> handleTurnModeChange(2));
        turn_gundong.setOnClickListener(view -> handleTurnModeChange(3));
        turn_none.setOnClickListener(view -> handleTurnModeChange(4));
        more_setting.setOnClickListener(view -> {
            if (readBottomSettingListener != null) {
                readBottomSettingListener.onMoreSetting();
            }
        });
    }

    /**
     * Stores the mode, posts READ_BOOK_REFRESH_PAGE so the page view redraws with it, notifies the
     * listener with the same number, then repaints the five buttons.
     */
    private void handleTurnModeChange(int mode) {
        readBookControl.setTurnMode(mode);
        RxBus.get().post("READ_BOOK_REFRESH_PAGE", true);
        if (readBottomSettingListener != null) {
            readBottomSettingListener.onTurnPage(mode);
        }
        initTurnPageMode();
    }

    /**
     * Highlights the button for the stored turn mode and outlines the other four, so exactly one
     * looks selected. A stored value outside 0–4 matches no case and leaves every button as it was
     * drawn before.
     */
    private void initTurnPageMode() {
        int colorPrimary = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorDivider);
        int colorAccent = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCtlActivated);
        int colorWidgetDefault = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault);
        int colorWidgetDefaultReverse = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCardBg);
        int colorBgSecond = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetSecond);

        int strokeColor1 = ColorUtils.blendColor(colorBgSecond, colorPrimary, .35f);
        int strokeColor2 = ColorUtils.blendColor(colorBgSecond, colorPrimary, .85f);
        // Highlight the selected page turning mode
        int turnModeIndex = readBookControl.getTurnMode();
        switch (turnModeIndex) {
            case 0:
                // The selected button is drawn with zero in the first two arguments and
                // colorAccent as its fill, while each other button gets a 0.5dp value with
                // strokeColor1 and the colorCardBg fill.
                turn_fugai.setBackground(DrawableUtils.createRoundedBackground(0, 0, colorAccent, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_fangzhen.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_huadong.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_gundong.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_none.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                // The selected label's colour comes from the colorWidgetDefaultReverse theme
                // attribute. This differs from the local colorWidgetDefaultReverse variable, which
                // actually holds colorCardBg.
                turn_fugai.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefaultReverse));
                turn_fangzhen.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                turn_huadong.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                turn_gundong.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                turn_none.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                break;
            // Same pattern as case 0, with turn_fangzhen selected.
            case 1:
                turn_fangzhen.setBackground(DrawableUtils.createRoundedBackground(0, 0, colorAccent, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_fugai.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_huadong.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_gundong.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_none.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_fangzhen.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefaultReverse));
                turn_fugai.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                turn_huadong.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                turn_gundong.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                turn_none.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                break;
            // Same pattern, with turn_huadong selected.
            case 2:
                turn_huadong.setBackground(DrawableUtils.createRoundedBackground(0, 0, colorAccent, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_fangzhen.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_fugai.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_gundong.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_none.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_huadong.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefaultReverse));
                turn_fangzhen.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                turn_fugai.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                turn_gundong.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                turn_none.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));

                break;
            // Same pattern, with turn_gundong selected.
            case 3:
                turn_gundong.setBackground(DrawableUtils.createRoundedBackground(0, 0, colorAccent, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_fangzhen.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_huadong.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_fugai.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_none.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_gundong.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefaultReverse));
                turn_fangzhen.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                turn_huadong.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                turn_fugai.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                turn_none.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                break;
            // Same pattern, with turn_none selected.
            case 4:
                turn_none.setBackground(DrawableUtils.createRoundedBackground(0, 0, colorAccent, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_fangzhen.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_huadong.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_gundong.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_fugai.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(0.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
                turn_none.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefaultReverse));
                turn_fangzhen.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                turn_huadong.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                turn_gundong.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                turn_fugai.setTextColor(ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));
                break;
        }
    }

    /**
     * Applies the fixed theme styling that does not depend on saved settings, and shows the
     * current text size. The brightness toggle styled here is repainted right after by
     * initBrightnessV.
     */
    private void initViews() {
        int colorPrimary = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorDivider);
        int colorAccent = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCtlActivated);
        int colorWidgetDefault = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault);
        int colorWidgetDefaultReverse = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCardBg);
        int colorBgSecond = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetSecond);

        // blendColor takes 35% and 85% steps from colorWidgetSecond toward colorDivider: the
        // lighter one is used for outlines, text and icon tint, and the heavier one fills the size
        // buttons.
        int strokeColor1 = ColorUtils.blendColor(colorBgSecond, colorPrimary, .35f);
        int strokeColor2 = ColorUtils.blendColor(colorBgSecond, colorPrimary, .85f);
        //亮度栏
        brightness_sys.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(1.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));
        set_fonts.setBackground(DrawableUtils.createRoundedBackground(DensityUtils.dpToPx(1.5f), strokeColor1, colorWidgetDefaultReverse, colorPrimary, DensityUtils.dpToPx(50f)));

        brightness_sys.setTextColor(strokeColor1);
        set_fonts.setTextColor(strokeColor1);
        // Set the tint color
        ImageViewCompat.setImageTintList(brightness_low, ColorStateList.valueOf(strokeColor1));
        ImageViewCompat.setImageTintList(brightness_high, ColorStateList.valueOf(strokeColor1));

        //字号大小背景
        txt_size_smaller.setBackground(DrawableUtils.createRoundedBackground(0, colorPrimary, strokeColor2, colorAccent, DrawableUtils.leftCornerRadii(DensityUtils.dpToPx(50f))));
        txt_size_bigger.setBackground(DrawableUtils.createRoundedBackground(0, colorPrimary, strokeColor2, colorAccent, DrawableUtils.rightCornerRadii(DensityUtils.dpToPx(50f))));

        // Set background for more_setting view
        more_setting.setBackground(DrawableUtils.createCardBackground(getContext(), ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCardBg)));
        // Show the current text size
        int percent = Math.round(readBookControl.getTxtSize().getPercent() * 100);
        txt_size.setText((percent) + "%");

    }

    /**
     * Callbacks from the panel to its host. Each one fires only after ReadBookControl has been
     * updated, so an implementation can read the new value from there or use the argument.
     */
    public interface ReadBottomSettingListener {
        /**
         * Fired on seek bar changes in manual mode and when leaving follow-system mode; the step
         * buttons keep their values inside 1 to 100.
         */
        void onBrightnessChange(@IntRange(from = 1, to = 100) int brightness);

        /**
         * Fired when the panel switches into follow-system brightness, right after the flag is
         * stored.
         */
        void onSetBrightnessFitSys();

        /**
         * Receives the new text size as a rounded percent, e.g. 110.
         */
        void onIncreaseTxtSize(int pos);

        /**
         * Receives the new text size as a rounded percent after a step down, e.g. 90.
         */
        void onDecreaseTxtSize(int pos);

        /**
         * Fired after the font settings activity has been started.
         */
        void onFontsSetting();

        /**
         * Receives the chosen turn mode number, from 0 to 4.
         */
        void onTurnPage(int pos);

        /**
         * Fired on a tap of the more-settings card; the panel itself changes no setting for it.
         */
        void onMoreSetting();

        /**
         * Receives the chosen background after its index has been stored and the
         * READ_PAGE_BACKGROUND_CHANGE event posted, but before the checked flags in the database
         * are rewritten.
         */
        void onBgCheck(BgEle item);

        void onAddBg();
    }

}
