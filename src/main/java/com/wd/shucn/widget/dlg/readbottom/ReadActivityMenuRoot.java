/*
 * Runs the reading screen's pop-up menu layer: one frame holding a top bar, a middle row with the
 * night button and the source switch, and several bottom panels that the In methods show with a
 * slide animation. Each In method records the panel in popMenuType, makes the shared frame visible
 * and starts that panel's in-animation. When that animation ends, its listener arms the background
 * view, so a tap there closes the panel and notifies the host. Each Out method only starts the
 * out-animation; its listener disarms the background at the start and hides the panel, and
 * sometimes the whole frame, at the end. Theme, timer, progress and text updates from the host go
 * to the child views, and button clicks go back out through OnRootMenuClickListener.
 */
package com.wd.shucn.widget.dlg.readbottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.ColorUtils;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;

/**
 * All bound fields are filled in the constructor through init, so every public method can touch
 * them as soon as the view exists, with no null checks on them.
 */
public class ReadActivityMenuRoot extends FrameLayout {
    /**
     * Container for every menu part. isFlMenuVisible reports its visibility, and the out-animation
     * listeners decide from popMenuType whether to hide it.
     */
    @BindView(R.id.fl_menu)
    public FrameLayout flMenu;
    @BindView(R.id.ll_ISB)
    public ConstraintLayout llISB;
    @BindView(R.id.ll_menu_bottom_auto_page)
    public ReadBottomAutoPage llMenuBottomAutoPage;
    @BindView(R.id.ll_menu_bottom_normal)
    public ReadBottomNormalMenu llMenuBottomNormal;
    @BindView(R.id.ll_menu_bottom_read_baidu)
    public ReadBottomReadBaidu llMenuBottomReadBaidu;
    @BindView(R.id.ll_menu_bottom_read_base)
    public ReadBottomReadBase llMenuBottomReadBase;
    @BindView(R.id.ll_menu_bottom_read_sys)
    public ReadBottomReadSys llMenuBottomReadSys;
    @BindView(R.id.ll_menu_bottom_setting)
    public ReadBottomSettingMenu llMenuBottomSetting;
    @BindView(R.id.ll_menu_bottom_setting_more)
    public ReadBottomSettingMore llMenuBottomSettingMore;
    @BindView(R.id.ll_menu_middle)
    public View llMenuMiddle;
    @BindView(R.id.ll_menu_top)
    public ConstraintLayout llMenuTop;
    /**
     * The animation listeners swap this view's click listener: it is set when an in-animation
     * finishes and cleared when an out-animation starts, so taps during either animation do
     * nothing.
     */
    @BindView(R.id.v_menu_bg)
    public View vMenuBg;

    @BindView(R.id.ll_origin)
    public View ll_origin;

    @BindView(R.id.tv_chapter_name)
    public TextView tvChapterName;

    @BindView(R.id.tv_source_from)
    public TextView tvSourceFrom;

    @BindView(R.id.ll_change_origin)
    public View llChangeOrigin;

    @BindView(R.id.action1)
    public ImageView refreshV;

    @BindView(R.id.action2)
    public ImageView downloadV;

    @BindView(R.id.action3)
    public ImageView bookmarkV;

    @BindView(R.id.action4)
    public ImageView menuV;

    @BindView(R.id.fab_night)
    public FloatingActionButton fabNight;
    /**
     * There is one Animation instance for each panel and direction, loaded once in initAnimators.
     * The listener attached to an instance runs every time it plays, so replacing one of these
     * objects drops its show and hide logic.
     */
    public Animation menuBottomAutoPageIn;
    public Animation menuBottomAutoPageOut;
    public Animation menuBottomNormalIn;
    public Animation menuBottomNormalOut;
    public Animation menuBottomSettingIn;
    public Animation menuBottomSettingOut;
    public Animation menuMiddleInLeft;
    public Animation menuMiddleInRight;
    public Animation menuMiddleOutLeft;
    public Animation menuMiddleOutRight;
    public Animation menuTopIn;
    public Animation menuTopOut;
    public Animation menuBottomReadBaseIn;
    public Animation menuBottomReadBaseOut;
    public Animation menuBottomReadSysIn;
    public Animation menuBottomReadSysOut;
    public Animation menuBottomReadBaiduIn;
    public Animation menuBottomReadBaiduOut;
    public Animation menuBottomSettingMoreIn;
    public Animation menuBottomSettingMoreOut;
    /**
     * Optional. Every forwarding site checks it for null, so clicks made before it is set are
     * ignored.
     */
    public ReadActivityMenuRoot.OnRootMenuClickListener onRootMenuClickListener;
    /**
     * Type of the panel opened most recently. The In methods set it, the Out methods leave it
     * unchanged, and the out-animation listeners read it to decide whether to hide the whole
     * frame. It holds close until the first panel opens.
     */
    public ReadActivityMenuRoot.PopMenuType popMenuType = ReadActivityMenuRoot.PopMenuType.close;
    /**
     * Holds the value given to upTimerV divided by 10 with integer division. The read panels get
     * it back multiplied by 10, so 35 is kept as 3 and comes back as 30.
     */
    public int timer = 0;

    public ReadActivityMenuRoot(@NonNull Context context) {
        this(context, null);
    }

    public ReadActivityMenuRoot(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so every way of creating the view inflates and
     * binds the layout.
     */
    public ReadActivityMenuRoot(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each button forwards to one listener method. The listener is read at click time, so a
     * listener set after construction still takes effect.
     */
    private void bindEvent() {
        fabNight.setOnClickListener(v -> {
            if (onRootMenuClickListener != null) onRootMenuClickListener.onFabNightClick();
        });

        ll_origin.setOnClickListener(v -> {
            if (onRootMenuClickListener != null) onRootMenuClickListener.onOriginLL();
        });

        llChangeOrigin.setOnClickListener(v -> {
            if (onRootMenuClickListener != null) onRootMenuClickListener.onChangeOrigin();
        });

        refreshV.setOnClickListener(v -> {
            if (onRootMenuClickListener != null) onRootMenuClickListener.onRefresh();
        });

        downloadV.setOnClickListener(v -> {
            if (onRootMenuClickListener != null) onRootMenuClickListener.onDownload();
        });

        bookmarkV.setOnClickListener(v -> {
            if (onRootMenuClickListener != null) onRootMenuClickListener.onBookmark();
        });

        menuV.setOnClickListener(v -> {
            if (onRootMenuClickListener != null) onRootMenuClickListener.onMenu();
        });
    }

    private void init(Context context) {
        // The layout is inflated without a parent and then added, so layout_ attributes on its
        // root are dropped and FrameLayout's default match-parent params apply instead.
        View root = LayoutInflater.from(context).inflate(R.layout.pop_read_menu_root, null);
        addView(root);
        // Binding must come before initViews, initAnimators and bindEvent, because all three
        // dereference the bound fields.
        ButterKnife.bind(this, root);
        // setOnClickListener marks a view clickable even when given null, so the inflated root
        // consumes taps that no child handles instead of passing them to views beneath this frame.
        root.setOnClickListener(null);
        initViews();
        initAnimators();
        bindEvent();
    }

    private void initAnimators() {
        // The top and middle animations get no listeners. The normal bottom panel's listeners also
        // hide the top and middle parts.
        menuTopIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_top_in);
        menuTopOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_top_out);
        menuMiddleInLeft = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_left_in);
        menuMiddleOutLeft = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_left_out);
        menuMiddleInRight = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_right_in);
        menuMiddleOutRight = AnimationUtils.loadAnimation(getContext(), R.anim.trans_out_right);
        menuBottomNormalIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_bottom_in);
        menuBottomNormalIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The background is armed only after the panel has fully slid in. A tap then
                // closes the top bar, the middle row and the normal bottom panel together, and
                // then notifies the host.
                vMenuBg.setOnClickListener(v -> {
                    popMenuTopOut();
                    popMenuMiddleOut();
                    popMenuBottomNormalOut();
                    if (onRootMenuClickListener != null) onRootMenuClickListener.onPopMenuOut();    // 回调外部
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        menuBottomNormalOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_bottom_out);
        menuBottomNormalOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                vMenuBg.setOnClickListener(null);       // 解除点击屏幕
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The frame is hidden only if normal is still the current type. If another panel
                // was opened while this one was closing, its In method has changed the type, so
                // the frame stays up for it. The top and middle parts are hidden here in every
                // case, because their own animations have no listeners.
                if (popMenuType == ReadActivityMenuRoot.PopMenuType.normal) {
                    flMenu.setVisibility(View.INVISIBLE);
                }
                llMenuTop.setVisibility(View.INVISIBLE);
                llMenuMiddle.setVisibility(View.INVISIBLE);
                llMenuBottomNormal.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        menuBottomSettingIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_bottom_in);
        menuBottomSettingIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A background tap closes only the setting panel, not the top or middle parts.
                vMenuBg.setOnClickListener(v -> {
                    popMenuBottomSettingOut();
                    if (onRootMenuClickListener != null) onRootMenuClickListener.onPopMenuOut();    // 回调外部
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        menuBottomSettingOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_bottom_out);
        menuBottomSettingOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                vMenuBg.setOnClickListener(null);       // 解除点击屏幕
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This is the opposite test to the normal panel: the frame is hidden unless the
                // type has become normal, for example when popMenuTopIn or popMenuMiddleIn ran
                // during this animation.
                if (popMenuType != ReadActivityMenuRoot.PopMenuType.normal) {
                    flMenu.setVisibility(View.INVISIBLE);
                }
                llMenuBottomSetting.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The auto-page, read and setting-more panels follow the same pattern: arm the background
        // when the in-animation ends, disarm it when the out-animation starts, and hide the panel
        // when it ends.
        menuBottomAutoPageIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_bottom_in);
        menuBottomAutoPageIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                vMenuBg.setOnClickListener(v -> {
                    popMenuBottomAutoPageOut();
                    if (onRootMenuClickListener != null) onRootMenuClickListener.onPopMenuOut();    // 回调外部
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        menuBottomAutoPageOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_bottom_out);
        menuBottomAutoPageOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                vMenuBg.setOnClickListener(null);       // 解除点击屏幕
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (popMenuType != ReadActivityMenuRoot.PopMenuType.normal) {
                    flMenu.setVisibility(View.INVISIBLE);
                }
                llMenuBottomAutoPage.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        menuBottomReadBaseIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_bottom_in);
        menuBottomReadBaseIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                vMenuBg.setOnClickListener(v -> {
                    popMenuBottomReadBaseOut();
                    if (onRootMenuClickListener != null) onRootMenuClickListener.onPopMenuOut();    // 回调外部
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        menuBottomReadBaseOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_bottom_out);
        menuBottomReadBaseOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                vMenuBg.setOnClickListener(null);       // 解除点击屏幕
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (popMenuType != ReadActivityMenuRoot.PopMenuType.normal) {
                    flMenu.setVisibility(View.INVISIBLE);
                }
                llMenuBottomReadBase.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        menuBottomReadSysIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_bottom_in);
        menuBottomReadSysIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                vMenuBg.setOnClickListener(v -> {
                    popMenuBottomReadSysOut();
                    if (onRootMenuClickListener != null) onRootMenuClickListener.onPopMenuOut();    // 回调外部
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        menuBottomReadSysOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_bottom_out);
        menuBottomReadSysOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                vMenuBg.setOnClickListener(null);       // 解除点击屏幕
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (popMenuType != ReadActivityMenuRoot.PopMenuType.normal) {
                    flMenu.setVisibility(View.INVISIBLE);
                }
                llMenuBottomReadSys.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        menuBottomReadBaiduIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_bottom_in);
        menuBottomReadBaiduIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                vMenuBg.setOnClickListener(v -> {
                    popMenuBottomReadBaiduOut();
                    if (onRootMenuClickListener != null) onRootMenuClickListener.onPopMenuOut();    // 回调外部
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        menuBottomReadBaiduOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_bottom_out);
        menuBottomReadBaiduOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                vMenuBg.setOnClickListener(null);       // 解除点击屏幕
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (popMenuType != ReadActivityMenuRoot.PopMenuType.normal) {
                    flMenu.setVisibility(View.INVISIBLE);
                }
                llMenuBottomReadBaidu.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        menuBottomSettingMoreIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_bottom_in);
        menuBottomSettingMoreIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                vMenuBg.setOnClickListener(v -> {
                    popMenuBottomSettingMoreOut();
                    if (onRootMenuClickListener != null) onRootMenuClickListener.onPopMenuOut();    // 回调外部
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        menuBottomSettingMoreOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_readbook_bottom_out);
        menuBottomSettingMoreOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                vMenuBg.setOnClickListener(null);       // 解除点击屏幕
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (popMenuType != ReadActivityMenuRoot.PopMenuType.normal) {
                    flMenu.setVisibility(View.INVISIBLE);
                }
                llMenuBottomSettingMore.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Colours are resolved from theme attributes of this view's context, so they reflect the theme
     * active at construction. Nothing here applies them again.
     */
    private void initViews() {
        menuV.setImageResource(R.drawable.ic_add);

        int colorBg = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorBg);
        ll_origin.setBackground(DrawableUtils.createRoundRectDrawable(getContext(), colorBg));

        int cardColorBg = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCardBg);
        int divColor = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorDivider);
        int activated = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCtlActivated);
        // Blends the activated colour with the card background at weight 0.25, then applies alpha
        // 0.92, giving a slightly see-through tinted fill.
        int bigTransparent = ColorUtils.applyAlpha(ColorUtils.blendColors(activated, cardColorBg, 0.25f), 0.92f);
        // Draws a 0.5 dp stroke in the divider colour around a rounded rectangle with a 27 dp
        // radius, filled with the blended colour.
        llChangeOrigin.setBackground(DrawableUtils.createStrokeDrawable(DensityUtils.dpToPx(0.5f), DrawableUtils.createRoundRectShape(DensityUtils.dpToPx(27f)), divColor, bigTransparent));
    }

    /**
     * Returns the last panel type opened, not whether anything is visible. Use isFlMenuVisible to
     * check visibility.
     */
    public PopMenuType getPopMenuType() {
        return popMenuType;
    }

    public int getTimer() {
        return timer;
    }

    /**
     * Simulates a background tap. It closes the current panel only after an in-animation has
     * finished and armed the listener. It does nothing while a panel slides in or once it has
     * begun closing.
     */
    public void handleBgVClick() {
        vMenuBg.performClick();
    }

    public boolean isFlMenuVisible() {
        return flMenu.getVisibility() == View.VISIBLE;
    }

    /**
     * The type is set before showing, so the listener of any out-animation still running sees the
     * new type and leaves the frame visible.
     */
    public void popMenuBottomAutoPageIn() {
        popMenuType = ReadActivityMenuRoot.PopMenuType.autopage;
        flMenu.setVisibility(View.VISIBLE);
        llMenuBottomAutoPage.setVisibility(View.VISIBLE);
        llMenuBottomAutoPage.startAnimation(menuBottomAutoPageIn);
    }

    /**
     * Only starts the animation. The out listener hides the panel, and the type stays as it was.
     */
    public void popMenuBottomAutoPageOut() {
        llMenuBottomAutoPage.startAnimation(menuBottomAutoPageOut);
    }

    /**
     * Used together with popMenuTopIn and popMenuMiddleIn. All three set the type to normal, and
     * this panel's listeners manage the other two parts.
     */
    public void popMenuBottomNormalIn() {
        popMenuType = ReadActivityMenuRoot.PopMenuType.normal;
        flMenu.setVisibility(View.VISIBLE);
        llMenuBottomNormal.setVisibility(View.VISIBLE);
        llMenuBottomNormal.startAnimation(menuBottomNormalIn);
    }

    public void popMenuBottomNormalOut() {
        llMenuBottomNormal.startAnimation(menuBottomNormalOut);
    }

    // 百度朗读
    public void popMenuBottomReadBaiduIn() {
        popMenuType = ReadActivityMenuRoot.PopMenuType.read_baidu;
        flMenu.setVisibility(View.VISIBLE);
        llMenuBottomReadBaidu.setVisibility(View.VISIBLE);
        llMenuBottomReadBaidu.startAnimation(menuBottomReadBaiduIn);
        // Pushes the stored timer step, in minutes, into the panel each time it opens.
        llMenuBottomReadBaidu.upTimerV(timer * 10);
    }

    public void popMenuBottomReadBaiduOut() {
        llMenuBottomReadBaidu.startAnimation(menuBottomReadBaiduOut);
    }

    // 朗读引擎
    public void popMenuBottomReadBaseIn() {
        popMenuType = ReadActivityMenuRoot.PopMenuType.read_base;
        flMenu.setVisibility(View.VISIBLE);
        llMenuBottomReadBase.setVisibility(View.VISIBLE);
        llMenuBottomReadBase.startAnimation(menuBottomReadBaseIn);
    }

    public void popMenuBottomReadBaseOut() {
        llMenuBottomReadBase.startAnimation(menuBottomReadBaseOut);
    }

    // 系统朗读
    public void popMenuBottomReadSysIn() {
        popMenuType = ReadActivityMenuRoot.PopMenuType.read_sys;
        flMenu.setVisibility(View.VISIBLE);
        llMenuBottomReadSys.setVisibility(View.VISIBLE);
        llMenuBottomReadSys.startAnimation(menuBottomReadSysIn);
        // Gets the same timer hand-off as the Baidu panel: the stored step multiplied by 10.
        llMenuBottomReadSys.upTimerV(timer * 10);
    }

    public void popMenuBottomReadSysOut() {
        llMenuBottomReadSys.startAnimation(menuBottomReadSysOut);
    }

    // 设置
    public void popMenuBottomSettingIn() {
        popMenuType = ReadActivityMenuRoot.PopMenuType.setting;
        flMenu.setVisibility(View.VISIBLE);
        llMenuBottomSetting.setVisibility(View.VISIBLE);
        llMenuBottomSetting.startAnimation(menuBottomSettingIn);
    }

    // 设置底部更多
    public void popMenuBottomSettingMoreIn() {
        popMenuType = ReadActivityMenuRoot.PopMenuType.setting_more;
        flMenu.setVisibility(View.VISIBLE);
        llMenuBottomSettingMore.setVisibility(View.VISIBLE);
        llMenuBottomSettingMore.startAnimation(menuBottomSettingMoreIn);
    }

    public void popMenuBottomSettingMoreOut() {
        llMenuBottomSettingMore.startAnimation(menuBottomSettingMoreOut);
    }

    public void popMenuBottomSettingOut() {
        llMenuBottomSetting.startAnimation(menuBottomSettingOut);
    }

    /**
     * Setting the type to normal means that a non-normal bottom panel closing at the same moment
     * will not hide the frame.
     */
    public void popMenuMiddleIn() {
        popMenuType = ReadActivityMenuRoot.PopMenuType.normal;
        flMenu.setVisibility(View.VISIBLE);
        llMenuMiddle.setVisibility(View.VISIBLE);
        fabNight.startAnimation(menuMiddleInLeft);
        llChangeOrigin.startAnimation(menuMiddleInRight);
    }

    /**
     * Animates the night button and the source switch out but leaves llMenuMiddle visible. It
     * becomes invisible only when menuBottomNormalOut ends.
     */
    public void popMenuMiddleOut() {
        fabNight.startAnimation(menuMiddleOutLeft);
        llChangeOrigin.startAnimation(menuMiddleOutRight);
    }

    /**
     * The top bar has no listener of its own. It is hidden when menuBottomNormalOut ends, so it
     * should be closed together with the normal panel.
     */
    public void popMenuTopIn() {
        popMenuType = ReadActivityMenuRoot.PopMenuType.normal;
        flMenu.setVisibility(View.VISIBLE);
        llMenuTop.setVisibility(View.VISIBLE);
        llMenuTop.startAnimation(menuTopIn);
    }

    /**
     * getPopTopOutDuration returns this animation's length, so the host can wait for it to finish.
     */
    public void popMenuTopOut() {
        llMenuTop.startAnimation(menuTopOut);
    }

    /**
     * The listener setters pass the listener straight to the child panel and return this, so they
     * can be chained after construction.
     */
    public ReadActivityMenuRoot setAutoPageSettingListener(ReadBottomAutoPage.AutoPageSettingListener autoPageSettingListener) {
        llMenuBottomAutoPage.setListener(autoPageSettingListener);
        return this;
    }

    public ReadActivityMenuRoot setOnEngineCheckListener(ReadBottomReadBase.OnEngineCheckListener onEngineCheckListener) {
        llMenuBottomReadBase.setListener(onEngineCheckListener);
        return this;
    }

    public ReadActivityMenuRoot setOnNormalMenuListener(ReadBottomNormalMenu.OnNormalMenuListener onNormalMenuListener) {
        llMenuBottomNormal.setListener(onNormalMenuListener);
        return this;
    }

    public ReadActivityMenuRoot setOnReadBaiduMenuListener(ReadBottomReadBaidu.OnReadBaiduMenuListener onReadBaiduMenuListener) {
        llMenuBottomReadBaidu.setListener(onReadBaiduMenuListener);
        return this;
    }

    public ReadActivityMenuRoot setOnReadBottomSettingMoreListener(ReadBottomSettingMore.OnReadBottomSettingMoreListener onReadBottomSettingMoreListener) {
        llMenuBottomSettingMore.setListener(onReadBottomSettingMoreListener);
        return this;
    }

    public ReadActivityMenuRoot setOnReadSysMenuListener(ReadBottomReadSys.OnReadSysMenuListener onReadSysMenuListener) {
        llMenuBottomReadSys.setListener(onReadSysMenuListener);
        return this;
    }

    /**
     * Replaces any earlier listener. The click lambdas and the background taps read this field at
     * the moment they fire.
     */
    public ReadActivityMenuRoot setOnRootMenuClickListener(ReadActivityMenuRoot.OnRootMenuClickListener onRootMenuClickListener) {
        this.onRootMenuClickListener = onRootMenuClickListener;
        return this;
    }

    public ReadActivityMenuRoot setReadBottomSettingListener(ReadBottomSettingMenu.ReadBottomSettingListener readBottomSettingListener) {
        llMenuBottomSetting.setListener(readBottomSettingListener);
        return this;
    }

    public void setTvChapterName(String chapterName) {
        tvChapterName.setText(chapterName);
    }

    public void setTvSourceFrom(String sourceFrom) {
        tvSourceFrom.setText(sourceFrom);
    }

    /**
     * true shows the source label, the change-source button and the download button. false uses
     * GONE, so they also give up their layout space.
     */
    public void upMenu(boolean upOff){
        if (upOff){
            tvSourceFrom.setVisibility(VISIBLE);
            llChangeOrigin.setVisibility(VISIBLE);
            downloadV.setVisibility(VISIBLE);
        } else {
            tvSourceFrom.setVisibility(GONE);
            llChangeOrigin.setVisibility(GONE);
            downloadV.setVisibility(GONE);
        }
    }

    /**
     * Writes the same text to the tv_time view inside both read panels. Each panel must contain
     * that id as an AppCompatTextView, or the cast throws.
     */
    public void upReadAloudTimer(String timer) {
        ((AppCompatTextView) llMenuBottomReadSys.findViewById(R.id.tv_time)).setText(timer);
        ((AppCompatTextView) llMenuBottomReadBaidu.findViewById(R.id.tv_time)).setText(timer);
    }

    /**
     * Appends a fixed long-press-to-stop hint to the given label on the tts_action buttons of both
     * read panels.
     */
    public void upTTSActionBtnTxt(String actionBtnTxt) {
        ((AppCompatTextView) llMenuBottomReadSys.findViewById(R.id.tts_action)).setText(actionBtnTxt + "（长按停止）");
        ((AppCompatTextView) llMenuBottomReadBaidu.findViewById(R.id.tts_action)).setText(actionBtnTxt + "（长按停止）");
    }

    /**
     * Places the drawable on the left side and passes 0 for the other three sides, which clears
     * them.
     */
    public void upTTSActionIcon(@DrawableRes int attr) {
        ((AppCompatTextView) llMenuBottomReadSys.findViewById(R.id.tts_action)).setCompoundDrawablesWithIntrinsicBounds(attr, 0, 0, 0);
        ((AppCompatTextView) llMenuBottomReadBaidu.findViewById(R.id.tts_action)).setCompoundDrawablesWithIntrinsicBounds(attr, 0, 0, 0);
    }

    /**
     * day is true only when the stored theme id equals ThemePolar. With nothing stored, the
     * default ThemeLight makes it false. For example, ThemeLight with needChangeBack false shows
     * the brightness icon with the click_to_night description, ThemePolar with needChangeBack
     * false shows the daytime icon, and needChangeBack true always picks the brightness icon.
     */
    public void upThemeVw(boolean needChangeBack) {
        boolean day = PrefsManager.getInstance().getInt("THEME_ID_KEY", R.style.ThemeLight) == R.style.ThemePolar;

        if (!day || needChangeBack) {
            fabNight.setImageResource(R.drawable.ic_brightness);
            fabNight.setContentDescription(getResources().getString(R.string.click_to_night));
        } else {
            fabNight.setImageResource(R.drawable.ic_daytime_24dp);
            fabNight.setContentDescription(getResources().getString(R.string.click_to_day));
        }
    }

    /**
     * Both panels receive the value as given right away. Only the field keeps the divided form,
     * which is used when a panel is opened again.
     */
    public void upTimerV(int timer) {
        this.timer = timer / 10;
        llMenuBottomReadBaidu.upTimerV(timer);
        llMenuBottomReadSys.upTimerV(timer);
    }

    /**
     * Looks up tv_next inside the normal panel on each call and enables or disables it.
     * setPreBtnStatus does the same for tv_pre.
     */
    public void setNextBtnStatus(boolean enable) {
        llMenuBottomNormal.findViewById(R.id.tv_next).setEnabled(enable);
    }

    public void setPreBtnStatus(boolean enable) {
        llMenuBottomNormal.findViewById(R.id.tv_pre).setEnabled(enable);
    }

    /**
     * Moves the SeekBar to the page shown.
     */
    public void setReadProgress(int page) {
        ((SeekBar) llMenuBottomNormal.findViewById(R.id.hpb_read_progress)).setProgress(page);
    }

    /**
     * SeekBar clamps its current progress into the new range, so a max lower than the current page
     * moves the thumb to the end.
     */
    public void setReadProgressMax(int i) {
        ((SeekBar) llMenuBottomNormal.findViewById(R.id.hpb_read_progress)).setMax(i);
    }

    /**
     * Disabling the SeekBar stops the user from dragging it; setReadProgress can still move it.
     */
    public void setReadProgressStatus(boolean enable) {
        llMenuBottomNormal.findViewById(R.id.hpb_read_progress).setEnabled(enable);
    }

    /**
     * Lets the host time actions to follow the top bar's close animation.
     */
    public long getPopTopOutDuration() {
        return menuTopOut.getDuration();
    }

    public ImageView getMenuV() {
        return menuV;
    }

    /**
     * close is only the initial value; no method in this class assigns it.
     */
    public enum PopMenuType {
        close, normal, autopage, read_base, read_sys, read_baidu, setting, setting_more
    }

    /**
     * Callbacks for the root's own buttons. onPopMenuOut fires right after a background tap starts
     * the Out animation, not when that animation ends.
     */
    public interface OnRootMenuClickListener {
        void onChangeOrigin();

        void onOriginLL();

        void onRefresh();

        void onDownload();

        void onBookmark();

        void onMenu();

        void onFabNightClick();

        void onPopMenuOut();
    }
}
