/*
 * Shows a book's name, author, introduction and cover, and writes edits back to the shelf store.
 * initData picks the mode: a non-empty noteUrl that resolves to a shelf entry gives editable
 * fields and a save action, a "searchBook" parcelable extra gives read-only fields with the cover
 * buttons hidden, and anything else closes the screen. Every cover change, from the image picker,
 * the change-source dialog or the refresh button, writes bookShelf's custom cover path and then
 * calls refreshCover. refreshCover loads the image into both the cover and the blurred background.
 * Scrolling fades the caption bar in over the header's height.
 */
package com.wd.shucn.activity.book;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.BookShelfDao;
import com.hy.shucn.ColorUtils;
import com.hy.shucn.DataSource;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.ImageLoadException;
import com.hy.shucn.ImageLoadListener;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.ImageOptions;
import com.hy.shucn.KeyboardUtils;
import com.hy.shucn.PermissionUtils;
import com.hy.shucn.Presenter;
import com.hy.shucn.ResourceTarget;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.UriUtils;
import com.hy.shucn.CacheStrategy;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.widget.blur.BlurringConstrainLayout;
import com.wd.shucn.widget.dlg.holder.DlgNormalHolder;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

public class BookDescEditActivity extends ActivityEx {
    public ImageView ivCover;
    public EditText tieBookName;
    public TextInputLayout tilBookName;
    public EditText tieBookAuthor;
    public TextInputLayout tilBookAuthor;
    public EditText tieCoverUrl;
    public TextInputLayout tilCoverUrl;
    public TextView tvSelectCover;
    
    public TextView tvChangeCover;
    
    public TextView tvRefreshCover;
    
    public EditText tieBookJj;
    public TextInputLayout tilBookJj;
    public View captionV;
    
    public NestedScrollView scrollView;
    
    public BlurringConstrainLayout coverBlurV;
    /**
     * Shelf lookup key. It comes from the "noteUrl" intent extra or the saved instance state, and
     * onSaveInstanceState writes it back so a recreated screen can find the same entry.
     */
    public String noteUrl;
    /**
     * Entry loaded from BookShelfDao in initData; it stays null in read-only search mode.
     * saveBook, the change-source dialog, the refresh button and the picker result all write to
     * it.
     */
    public BookShelfBean bookShelf;
    /**
     * Request code for the image picker started in pickCoverImage; onActivityResult only acts on
     * results that carry this code.
     */
    public final int requestCode = 103;
    
    /**
     * Created in initData and dismissed in onDestroy; it supplies the change-source dialog.
     */
    public DlgNormalHolder dlgHolder = null;
    
    @Override
    public void initListeners() {
        super.initListeners();
        ((AppCompatImageView) findViewById(R.id.navigation_icon)).setImageResource(R.drawable.ic_arrow_down);
        
        tvSelectCover.setOnClickListener(view -> {
            pickCoverImage();
        });
        tvChangeCover.setOnClickListener(view -> {
            // Shows the change-source dialog for the current entry. The chosen result's cover URL
            // goes into the text field, and the value read back from that field becomes the custom
            // cover path, so the two match before the cover is reloaded.
            dlgHolder.showChangeSource(bookShelf, searchBookBean -> {
                tieCoverUrl.setText(searchBookBean.getCoverUrl());
                bookShelf.setCustomCoverPath(tieCoverUrl.getText().toString());
                
                refreshCover();
            });
        });
        tvRefreshCover.setOnClickListener(view -> {
            // Applies whatever URL or path is typed in the cover field to the in-memory entry
            // only; nothing is persisted until saveBook runs.
            bookShelf.setCustomCoverPath(tieCoverUrl.getText().toString());
            refreshCover();
        });
        captionV.findViewById(R.id.navigation_icon).setOnClickListener(v -> onBackPressed());
        // This listener replaces the one set just above, so tapping back also hides the soft
        // keyboard after the back handling.
        captionV.findViewById(R.id.navigation_icon).setOnClickListener(v -> {
            onBackPressed();
            KeyboardUtils.hideSoftInput(getCurrentFocus());
        });
        // The save action appears only when a shelf entry is already loaded at this point;
        // otherwise the action is hidden.
        if (bookShelf != null) {
            captionV.findViewById(R.id.action1).setVisibility(View.VISIBLE);
            ((ImageView) captionV.findViewById(R.id.action1)).setImageResource(R.drawable.ic_save);
            captionV.findViewById(R.id.action1).setOnClickListener(view -> {
                saveBook();
            });
        } else {
            captionV.findViewById(R.id.action1).setVisibility(View.GONE);
        }
        
        // Waits for the first layout pass so the caption and header have real heights, then
        // unregisters itself so this setup runs once.
        coverBlurV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            AppCompatImageView navigationIconV = captionV.findViewById(R.id.navigation_icon);
            AppCompatImageView actionV = captionV.findViewById(R.id.action1);
            AppCompatTextView titleV = captionV.findViewById(R.id.title);
            
            @Override
            public void onGlobalLayout() {
                coverBlurV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int topHeight = captionV.getHeight();
                int headerHeight = coverBlurV.getHeight();
                int bgColor = ThemeUtils.resolveColorAttr(BookDescEditActivity.this, R.attr.colorBg);
                int primary = ThemeUtils.resolveColorAttr(BookDescEditActivity.this, R.attr.colorWidgetDefaultReverse);
                int primaryAccent = ThemeUtils.resolveColorAttr(BookDescEditActivity.this, R.attr.colorWidgetDefault);
                
                // Sets the scroll-zero state up front: a blend weight of 0 gives a fully
                // transparent caption, icons tinted with the reverse widget color, and a hidden
                // title.
                captionV.setBackgroundColor(
                        ColorUtils.blendColors(Color.TRANSPARENT, bgColor, 0));
                int color = ColorUtils.blendColors(primary, primaryAccent, 0);
                ImageViewCompat.setImageTintList(navigationIconV, ColorStateList.valueOf(color));
                ImageViewCompat.setImageTintList(actionV, ColorStateList.valueOf(color));
                statusBar.setTitleVisible(false);
                statusBar.refreshCaption();
                titleV.setAlpha(0);
                ReentrantLock lock = new ReentrantLock();
                // Each scroll step recomputes the caption's look from scrollY, and the lock is
                // held for the whole update.
                scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    try {
                        lock.lock();
                        // Clamping to headerHeight caps percent at 1. With a 600 px header, a
                        // scrollY of 300 gives 0.5, and anything from 600 up gives 1: a fully
                        // opaque caption and icons tinted the normal widget color.
                        float adjScroll = Math.min(scrollY, headerHeight);
                        float percent = adjScroll / headerHeight;
                        captionV.setBackgroundColor(
                                ColorUtils.blendColors(Color.TRANSPARENT, bgColor, percent));
                        int mixColor = ColorUtils.blendColors(primary, primaryAccent, percent);
                        ImageViewCompat.setImageTintList(navigationIconV, ColorStateList.valueOf(mixColor));
                        ImageViewCompat.setImageTintList(actionV, ColorStateList.valueOf(mixColor));
                        // The status bar title shows once the header's bottom reaches the caption.
                        // For example, a 600 px header and a 150 px caption switch it on at
                        // scrollY 450.
                        statusBar.setTitleVisible(scrollY >= headerHeight - topHeight);
                        statusBar.refreshCaption();
                        
                        // Title alpha stays 0 until scrollY passes headerHeight minus topHeight,
                        // then rises over one caption height. With header 600 and caption 150,
                        // scrollY 525 gives (525 - 450) / 150 = 0.5, and scrollY 600 gives 1.
                        titleV.setAlpha((float) (Math.max(scrollY, headerHeight - topHeight) - (headerHeight - topHeight)) / topHeight);
                    } finally {
                        lock.unlock();
                    }
                });
            }
        });
    }
    
    private void refreshCover() {
        // Skips loading once the activity is finishing.
        if (isFinishing()) return;
        // The blur layout draws a blurred copy of cover_bg, which the load listener fills with the
        // same drawable as the cover.
        coverBlurV.setBlurredView(findViewById(R.id.cover_bg));
        coverBlurV.setOverlayColor(0x131313);
        // Loading waits for ivCover's next layout so getWidth and getHeight are real sizes for
        // override. The listener removes itself, so each call loads only once.
        ivCover.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivCover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Puts the loaded drawable into both the cover and the background view, then
                // invalidates the blur layout so it redraws from the new background. Returning
                // true marks the result as handled.
                ImageLoadListener<Drawable> glideListener = new ImageLoadListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, ResourceTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ivCover.setImageDrawable(resource);
                        ((AppCompatImageView) findViewById(R.id.cover_bg)).setImageDrawable(resource);
                        coverBlurV.invalidate();
                        return true;
                    }
                    
                    @Override
                    public boolean onLoadFailed(@Nullable ImageLoadException e,
                                                Object model,
                                                ResourceTarget<Drawable> target,
                                                boolean isFirstResource) {
                        // Returning false leaves failure handling to the loader; neither view is
                        // touched, so both keep their current image.
                        return false;
                    }
                };
                if (bookShelf != null) {
                    // An empty custom path falls back to the book info's cover URL. A path
                    // starting with "http" (which also matches "https") is loaded as a URL, and
                    // anything else, such as a picked "/storage/.../a.jpg", is opened as a local
                    // File.
                    if (TextUtils.isEmpty(bookShelf.getCustomCoverPath())) {
                        ImageLoader.with(BookDescEditActivity.this)
                                .load(bookShelf.getBookInfoBean().getCoverUrl())
                                .listener(glideListener)
                                .apply(new ImageOptions()
                                        .dontAnimate()
                                        .diskCacheStrategy(CacheStrategy.ALL)
                                        .centerCrop()
                                        .placeholder(R.drawable.img_cover_gs))
                                .override(ivCover.getWidth(), ivCover.getHeight()).submit();
                    } else if (bookShelf.getCustomCoverPath().startsWith("http")) {
                        ImageLoader.with(BookDescEditActivity.this)
                                .load(bookShelf.getCustomCoverPath())
                                .listener(glideListener)
                                .apply(new ImageOptions()
                                        .dontAnimate()
                                        .diskCacheStrategy(CacheStrategy.ALL)
                                        .centerCrop()
                                        .placeholder(R.drawable.img_cover_gs))
                                .override(ivCover.getWidth(), ivCover.getHeight()).submit();
                    } else {
                        ImageLoader.with(BookDescEditActivity.this)
                                .load(new File(bookShelf.getCustomCoverPath()))
                                .listener(glideListener)
                                .apply(new ImageOptions()
                                        .dontAnimate()
                                        .diskCacheStrategy(CacheStrategy.ALL)
                                        .centerCrop()
                                        .placeholder(R.drawable.img_cover_gs))
                                .override(ivCover.getWidth(), ivCover.getHeight()).submit();
                    }
                } else {
                    // Read-only mode has no shelf entry, so the cover comes from the "searchBook"
                    // extra; if that extra is missing, nothing is loaded.
                    SearchBookBean searchBookBean = getIntent().getParcelableExtra("searchBook");
                    if (searchBookBean != null) {
                        ImageLoader.with(BookDescEditActivity.this)
                                .load(searchBookBean.getCoverUrl())
                                .listener(glideListener)
                                .apply(new ImageOptions()
                                        .dontAnimate()
                                        .diskCacheStrategy(CacheStrategy.ALL)
                                        .centerCrop()
                                        .placeholder(R.drawable.img_cover_gs))
                                .override(ivCover.getWidth(), ivCover.getHeight()).submit();
                    }
                }
            }
        });
    }
    
    /**
     * Copies the four text fields into the shelf entry and persists it. It then posts
     * "UPDATE_GROUP" with the self group id on RxBus, so listening screens can refresh before this
     * one closes.
     */
    private void saveBook() {
        bookShelf.getBookInfoBean().setName(tieBookName.getText().toString());
        bookShelf.getBookInfoBean().setAuthor(tieBookAuthor.getText().toString());
        bookShelf.getBookInfoBean().setIntroduce(tieBookJj.getText().toString());
        bookShelf.setCustomCoverPath(tieCoverUrl.getText().toString());
        refreshCover();
        BookShelfDao.saveBookShelf(bookShelf);
        RxBus.get().post("UPDATE_GROUP", BookGroupBean.groupIdSelf);
        KeyboardUtils.hideSoftInput(getCurrentFocus());
        finish();
    }
    
    /**
     * Asks for the storage permissions first. Once they are granted, it opens the system content
     * picker for openable images, and the result comes back to onActivityResult under requestCode.
     */
    private void pickCoverImage() {
        PermissionUtils.requestPermissions(BookDescEditActivity.this, MApp.storagePermissions,
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        // 添加分类，确保只显示可以“被选择”的文件（通常是本地文件）
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // 设置文件类型为图片，这会过滤掉所有非图片文件
                        intent.setType("image/*");
                        startActivityForResult(intent, requestCode);
                    }
                    
                    @Override
                    public void onDenied(String... permission) {
                        toast(R.string.bg_image_per);
                    }
                    
                    @Override
                    public void onRetry(String... permission) {
                        // Re-requests with code 263, so the answer arrives in
                        // onRequestPermissionsResult below.
                        PermissionUtils.requestPermissionsWithCode(BookDescEditActivity.this, permission, 263);
                    }
                });
    }
    
    @Override
    public void initView() {
        super.initView();
        // Moves the cover down by the status bar height, because the translucent status theme set
        // in initContentView lets content draw under the status bar. The margin is changed on the
        // existing params object.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivCover.getLayoutParams();
        params.topMargin = params.topMargin + DensityUtils.getStatusBarHeight();
        
        // The three cover buttons share one bordered style: a 0.5 dp border, an 8 dp corner radius
        // and themed colors.
        tvSelectCover.setBackground(DrawableUtils.createBorderedBackground(
                DensityUtils.dpToPx(0.5f),
                ThemeUtils.resolveColorAttr(this, R.attr.colorWidgetSecond),
                ThemeUtils.resolveColorAttr(this, R.attr.colorBg),
                ThemeUtils.resolveColorAttr(this, R.attr.colorDivider),
                DensityUtils.dpToPx(8.0f)));
        tvChangeCover.setBackground(DrawableUtils.createBorderedBackground(
                DensityUtils.dpToPx(0.5f),
                ThemeUtils.resolveColorAttr(this, R.attr.colorWidgetSecond),
                ThemeUtils.resolveColorAttr(this, R.attr.colorBg),
                ThemeUtils.resolveColorAttr(this, R.attr.colorDivider),
                DensityUtils.dpToPx(8.0f)));
        tvRefreshCover.setBackground(DrawableUtils.createBorderedBackground(
                DensityUtils.dpToPx(0.5f),
                ThemeUtils.resolveColorAttr(this, R.attr.colorWidgetSecond),
                ThemeUtils.resolveColorAttr(this, R.attr.colorBg),
                ThemeUtils.resolveColorAttr(this, R.attr.colorDivider),
                DensityUtils.dpToPx(8.0f)));
        captionV.findViewById(R.id.navigation_icon).setBackground(DrawableUtils.createRippleBackground(this, 0));
        
        ((TextView) captionV.findViewById(R.id.title)).setText(getResources().getString(R.string.book_info));
        tilBookName.setHint(getResources().getString(R.string.book_name));
        tilBookAuthor.setHint(getResources().getString(R.string.author));
        tilCoverUrl.setHint(getResources().getString(R.string.cover_path));
        tilBookJj.setHint(getResources().getString(R.string.book_intro));
    }
    
    @Override
    public void initData() {
        // Created before any branch, so onDestroy can dismiss it even when the screen finishes
        // immediately.
        dlgHolder = new DlgNormalHolder(this);
        // A non-empty intent extra overrides a noteUrl restored from saved state; an empty or
        // missing extra keeps the restored one.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("noteUrl"))) {
            noteUrl = getIntent().getStringExtra("noteUrl");
        }
        if (!TextUtils.isEmpty(noteUrl)) {
            /*书籍详情*/
            bookShelf = BookShelfDao.getBookShelfByUrl(noteUrl);
            // An unknown noteUrl closes the screen instead of showing empty fields.
            if (bookShelf != null) {
                tieBookName.setText(bookShelf.getBookInfoBean().getName());
                tieBookAuthor.setText(bookShelf.getBookInfoBean().getAuthor());
                tieBookJj.setText(bookShelf.getBookInfoBean().getIntroduce());
                // The cover field shows the custom path when one is set, otherwise the book info's
                // cover URL. This matches the source refreshCover will load.
                if (TextUtils.isEmpty(bookShelf.getCustomCoverPath())) {
                    tieCoverUrl.setText(bookShelf.getBookInfoBean().getCoverUrl());
                } else {
                    tieCoverUrl.setText(bookShelf.getCustomCoverPath());
                }
                refreshCover();
            } else {
                finish();
            }
        } else {
            // 直接获取完整对象
            SearchBookBean searchBookBean = getIntent().getParcelableExtra("searchBook");
            if (searchBookBean != null) {
                tieBookName.setText(searchBookBean.getName());
                tieBookAuthor.setText(searchBookBean.getAuthor());
                tieBookJj.setText(searchBookBean.getIntroduce());
                tieCoverUrl.setText(searchBookBean.getCoverUrl());
                // In search mode every field is disabled and all three cover buttons are hidden,
                // since there is no shelf entry to write changes to.
                tieBookName.setEnabled(false);
                tieBookAuthor.setEnabled(false);
                tieCoverUrl.setEnabled(false);
                tieBookJj.setEnabled(false);
                tvChangeCover.setVisibility(View.GONE);
                tvRefreshCover.setVisibility(View.GONE);
                tvSelectCover.setVisibility(View.GONE);
                
                refreshCover();
            } else {
                finish();
            }
        }
    }
    
    @Override
    public void applySystemBars() {
        super.applySystemBars();
        // Passes 0 as the light theme id, then refreshes the caption so the change takes effect.
        statusBar.setLightThemeId(0);
        statusBar.refreshCaption();
    }
    
    @Override
    public void initContentView() {
        // The translucent status theme is set before setContentView; ButterKnife.bind then fills
        // the view fields through the binding class.
        setTransStatusTheme();
        setContentView(R.layout.activity_book_desc_edit);
        ButterKnife.bind(this);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Acts only on this screen's picker request with RESULT_OK and a non-null result, so a
        // cancelled pick changes nothing.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            if (resultData != null) {
                // The picked Uri is turned into a file path, shown in the cover field and stored
                // as the custom cover path. refreshCover then takes its local-file branch unless
                // that path starts with "http".
                tieCoverUrl.setText(UriUtils.getFilePath(this, resultData.getData()));
                bookShelf.setCustomCoverPath(tieCoverUrl.getText().toString());
                refreshCover();
            }
        }
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, replaces the transition: no enter animation and the
        // trans_out_bottom resource on exit.
        overridePendingTransition(0, R.anim.trans_out_bottom);
    }
    
    @Override
    public Presenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores noteUrl after recreation, but only when the saved value is non-empty.
        if (savedInstanceState != null) {
            if (!TextUtils.isEmpty(savedInstanceState.getString("noteUrl"))) {
                noteUrl = savedInstanceState.getString("noteUrl");
            }
        }
    }
    
    @Override
    public void onDestroy() {
        // Dismisses the dialog holder before the base teardown.
        dlgHolder.dismiss();
        super.onDestroy();
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The passed results are not read; storage permissions are checked again through
        // PermissionUtils. A grant restarts pickCoverImage, and a further retry shows the toast
        // and opens the app's settings screen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.requestPermissions(BookDescEditActivity.this, MApp.storagePermissions,
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        pickCoverImage();
                    }
                    
                    @Override
                    public void onDenied(String... permission) {
                        toast(R.string.bg_image_per);
                    }
                    
                    @Override
                    public void onRetry(String... permission) {
                        toast(R.string.bg_image_per);
                        PermissionUtils.openAppSettings(BookDescEditActivity.this);
                    }
                });
    }
    
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves noteUrl so onCreate can restore it.
        outState.putString("noteUrl", noteUrl);
    }
    
    /**
     * Opens the editable mode by passing noteUrl. The read-only mode needs a "searchBook"
     * parcelable extra, which this helper does not set.
     */
    public static void start(Context context, String noteUrl) {
        Intent intent = new Intent(context, BookDescEditActivity.class);
        intent.putExtra("noteUrl", noteUrl);
        context.startActivity(intent);
    }
}
