/*
 * Main bottom bar of the reading menu: a page seek bar, previous/next chapter text views, a row of
 * action groups and five floating image buttons. Construction only inflates, binds and tints the
 * seek bar. Icons, colours and every click handler are installed by bindEvent, which runs when
 * setListener is called. User actions are forwarded to OnNormalMenuListener, while the public
 * setters let the owner update icons, labels, enabled states and bottom padding. setListener must
 * therefore be called before the bar is shown for its controls to respond.
 */
package com.wd.shucn.widget.dlg.readbottom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hy.shucn.ColorUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;
import com.wd.shucn.service.TTSReadService;

public class ReadBottomNormalMenu extends FrameLayout {
    @BindView(R.id.hpb_read_progress)
    public SeekBar hpbReadProgress;
    @BindView(R.id.ll_catalog)
    public LinearLayout llCatalog;
    @BindView(R.id.llNavigationBar)
    public LinearLayout llNavigationBar;
    @BindView(R.id.ll_auto_page)
    public LinearLayout ll_auto_page;
    @BindView(R.id.ll_read)
    public LinearLayout ll_read;
    @BindView(R.id.ll_replace)
    public LinearLayout ll_replace;
    @BindView(R.id.ll_setting)
    public LinearLayout ll_setting;
    @BindView(R.id.ll_floating_button)
    public LinearLayout llFloatingButton;
    @BindView(R.id.ll_read_aloud_timer)
    public LinearLayout llReadAloudTimer;

    @BindView(R.id.change_origin_ll)
    public View llChangeOrigin;

    @BindView(R.id.fabAutoPage)
    public AppCompatImageButton fabAutoPage;
    @BindView(R.id.fabNightTheme)
    public AppCompatImageButton fabNightTheme;
    @BindView(R.id.fabReadAloud)
    public AppCompatImageButton fabReadAloud;
    @BindView(R.id.fab_read_aloud_timer)
    public AppCompatImageButton fabReadAloudTimer;
    @BindView(R.id.fab_change_origin)
    public AppCompatImageButton fabChangeOrigin;

    @BindView(R.id.tv_pre)
    public TextView tvPre;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_read_aloud_timer)
    public TextView tvReadAloudTimer;

    @BindView(R.id.timer_changeOrigin_ll)
    public View llTimer_changeOrigin;

    /**
     * Read on every click rather than captured when handlers are set, so replacing it through
     * setListener takes effect at once. The handlers call it without a null check.
     */
    @Nullable
    public OnNormalMenuListener menuListener;

    public ReadBottomNormalMenu(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ReadBottomNormalMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReadBottomNormalMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_read_menu_bottom_normal, null);
        ThemeUtils.updateShadowViews(view, -1,-1);

        addView(view);
        ButterKnife.bind(this, view);
        // A null listener still makes the root clickable, so taps on empty parts of the bar are
        // consumed.
        view.setOnClickListener(null);

        // Only the seek bar tint is set here; everything else waits for bindEvent.
        initViewBg();
    }

    /**
     * Runs from setListener on every call. Re-running it resets icons and colours and replaces
     * each handler, since a view keeps only its last listener of each kind.
     */
    private void bindEvent() {
        int primaryIcon, fillColor, borderColor;
        int colorBackgroundResId = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorDivider);

        // Repeats the tint from initViewBg, re-reading the accent colour at the time the listener
        // is set.
        DrawableCompat.setTintList(hpbReadProgress.getThumb(), ColorStateList.valueOf(DrawableUtils.getAccentColor(this.getContext())));
        DrawableCompat.setTintList(hpbReadProgress.getProgressDrawable(),
                ColorStateList.valueOf(DrawableUtils.getAccentColor(this.getContext())));

        int backPrimary = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorCtlActivated);
        primaryIcon = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault);
        fillColor = ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetSecond);
        borderColor = ColorUtils.blend(fillColor, colorBackgroundResId, 0.35f);

        // Each group's first child must be an AppCompatImageView, or this cast throws. All five
        // get the 0.35 blend of the secondary widget colour and the divider colour.
        ImageViewCompat.setImageTintList((AppCompatImageView) llCatalog.getChildAt(0), ColorStateList.valueOf(borderColor));
        ImageViewCompat.setImageTintList((AppCompatImageView) ll_auto_page.getChildAt(0), ColorStateList.valueOf(borderColor));
        ImageViewCompat.setImageTintList((AppCompatImageView) ll_read.getChildAt(0), ColorStateList.valueOf(borderColor));
        ImageViewCompat.setImageTintList((AppCompatImageView) ll_replace.getChildAt(0), ColorStateList.valueOf(borderColor));
        ImageViewCompat.setImageTintList((AppCompatImageView) ll_setting.getChildAt(0), ColorStateList.valueOf(borderColor));

        fabReadAloud.setImageResource(R.drawable.ic_read_aloud);
        fabReadAloudTimer.setImageResource(R.drawable.ic_timer);
        fabAutoPage.setImageResource(R.drawable.ic_auto_page);
        fabNightTheme.setImageResource(R.drawable.ic_brightness);
        fabChangeOrigin.setImageResource(R.drawable.ic_change_origin);

        // The same drawable instance becomes the background of all five buttons.
        Drawable colorDrawable = DrawableUtils.createFabBackground(getContext());

        fabReadAloud.setBackgroundDrawable(colorDrawable);
        fabReadAloudTimer.setBackgroundDrawable(colorDrawable);
        fabAutoPage.setBackgroundDrawable(colorDrawable);
        fabNightTheme.setBackgroundDrawable(colorDrawable);
        fabChangeOrigin.setBackgroundDrawable(colorDrawable);

        // Taps on this container that no clickable child takes close the menu. The same holds for
        // llTimer_changeOrigin below.
        llFloatingButton.setOnClickListener(v->{
            this.menuListener.dismiss();
        });

        llTimer_changeOrigin.setOnClickListener(v->{ this.menuListener.dismiss(); });

        // Only the release is handled. Dragging moves the bar, but the page jump happens once,
        // with the progress value at the moment the finger lifts.
        hpbReadProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                menuListener.skipToPage(seekBar.getProgress());
            }
        });

        // Each tap repeats the same call with the fixed value 10.
        fabReadAloudTimer.setOnClickListener(v -> {
            TTSReadService.setTimer(getContext(), 10);
        });

        // Long press only. If TTSReadService reports that it is running, it is stopped and the
        // listener is told through dispatchReadStop; otherwise only a hint toast shows. Returning
        // true consumes the press, so no click follows.
        fabReadAloud.setOnLongClickListener(v->{
            if (TTSReadService.running) {
                menuListener.toast(R.string.aloud_stop);

                TTSReadService.stop(getContext());
                menuListener.dispatchReadStop();
            } else {
                menuListener.toast(R.string.read_aloud);
            }

            return true;
        });

        // A null listener makes the timer label clickable, so taps on it stop there instead of
        // reaching the parent views behind it.
        tvReadAloudTimer.setOnClickListener(null);

        // Each of these handlers forwards to one listener method and keeps no local state.
        tvPre.setOnClickListener(v->{ this.menuListener.skipPreChapter(); });
        tvNext.setOnClickListener(v->{ this.menuListener.skipNextChapter(); });
        llCatalog.setOnClickListener(v->{ this.menuListener.openChapterList(); });
        ll_auto_page.setOnClickListener(v->{ this.menuListener.autoPage(); });
        ll_read.setOnClickListener(v->{ this.menuListener.onMediaButton(); });
        ll_replace.setOnClickListener(v->{ this.menuListener.replace(); });
        ll_setting.setOnClickListener(v->{ this.menuListener.openMoreSetting(); });
    }

    private void initViewBg() {
        DrawableCompat.setTintList(hpbReadProgress.getProgressDrawable(),
                ColorStateList.valueOf(DrawableUtils.getAccentColor(this.getContext())));
        DrawableCompat.setTintList(hpbReadProgress.getThumb(), ColorStateList.valueOf(DrawableUtils.getAccentColor(this.getContext())));
    }

    private void upThemeVw(boolean isNightTheme) {
        // Reads the saved theme id, defaulting to ThemeLight. Only the Polar theme outside night
        // mode gets the daytime icon; every other case gets the brightness icon.
        boolean isPolar = PrefsManager.getInstance().getInt("THEME_ID_KEY", R.style.ThemeLight) == R.style.ThemePolar;
        if (isPolar && !isNightTheme) {
            fabNightTheme.setImageResource(R.drawable.ic_daytime_24dp);
            fabNightTheme.setContentDescription(getResources().getString(R.string.click_to_day));
        } else {
            fabNightTheme.setImageResource(R.drawable.ic_brightness);
            fabNightTheme.setContentDescription(getResources().getString(R.string.click_to_night));
        }

        ImageViewCompat.setImageTintList(fabNightTheme, ColorStateList.valueOf(DrawableUtils.getFabIconColor(getContext())));
    }

    /**
     * true shows ic_daytime_24dp and false shows ic_brightness. The fab icon colour is applied
     * again after either choice.
     */
    public void setFabNightTheme(boolean isNightTheme) {
        if (isNightTheme) {
            fabNightTheme.setImageResource(R.drawable.ic_daytime_24dp);
        } else {
            fabNightTheme.setImageResource(R.drawable.ic_brightness);
        }
        ImageViewCompat.setImageTintList(fabNightTheme, ColorStateList.valueOf(DrawableUtils.getFabIconColor(getContext())));
    }

    /**
     * state is a drawable resource id, not a flag. The icon tint is applied again after the swap.
     */
    public void setFabReadAloudImage(int state) {
        fabReadAloud.setImageResource(state);
        ImageViewCompat.setImageTintList(fabReadAloud, ColorStateList.valueOf(DrawableUtils.getFabIconColor(getContext())));
    }

    /**
     * Sets only the accessibility description, since the button shows no text.
     */
    public void setFabReadAloudText(String text) {
        fabReadAloud.setContentDescription(text);
    }

    /**
     * Stores the listener and then installs every handler. Calling it again swaps listeners and
     * re-runs the whole setup.
     */
    public void setListener(@Nullable OnNormalMenuListener menuListener) {
        this.menuListener = menuListener;
        bindEvent();
    }

    public SeekBar getReadProgress() {
        return hpbReadProgress;
    }

    /**
     * Bottom padding equal to the navigation bar height keeps the bar's contents above it. Passing
     * 0 removes the inset.
     */
    public void setNavigationBar(int navigationHeight) {
        llNavigationBar.setPadding(0, 0, 0, navigationHeight);
    }

    /**
     * true picks the stop icon and description, false the start ones. The fab icon tint is applied
     * again afterwards.
     */
    public void setAutoPage(boolean start) {
        if (start) {
            fabAutoPage.setImageResource(R.drawable.ic_auto_page_stop);
            fabAutoPage.setContentDescription(getContext().getResources().getString(R.string.auto_next_page_stop));
        } else {
            fabAutoPage.setImageResource(R.drawable.ic_auto_page);
            fabAutoPage.setContentDescription(getContext().getResources().getString(R.string.auto_next_page));
        }
        ImageViewCompat.setImageTintList(fabAutoPage, ColorStateList.valueOf(DrawableUtils.getFabIconColor(getContext())));
    }

    public void setReadAloudTimer(boolean enabled) {
    }

    /**
     * Only the label text changes; the tap handling set in bindEvent stays as it is.
     */
    public void setReadAloudTimer(String timer) {
        tvReadAloudTimer.setText(timer);
    }

    /**
     * A disabled TextView does not fire its click listener, so this also gates the skipPreChapter
     * callback. setTvNext does the same for skipNextChapter.
     */
    public void setTvPre(boolean enabled) {
        tvPre.setEnabled(enabled);
    }

    public void setTvNext(boolean enabled) {
        tvNext.setEnabled(enabled);
    }

    /**
     * Callbacks from the bar to its owner. skipToPage gets the seek bar progress on release, toast
     * gets a string resource id, and dismiss is fired by taps on the two button containers. The
     * rest map one-to-one to the tapped view.
     */
    public interface OnNormalMenuListener {
        void toast(int msg);

        void dispatchReadStop();

        void skipToPage(int page);

        void skipPreChapter();

        void skipNextChapter();

        void openChapterList();

        void autoPage();

        void onMediaButton();

        void replace();

        void openMoreSetting();

        void dismiss();
    }
}
