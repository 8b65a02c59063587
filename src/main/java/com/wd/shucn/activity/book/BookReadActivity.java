/*
 * Runs the book reading screen, where a presenter owns the current BookShelfBean and a PageLoader
 * from the PageView draws and turns its pages. When the presenter calls startLoadingBook,
 * bindPageLoader creates the loader and wires page, chapter and touch callbacks back into this
 * activity, which saves reading progress through the presenter. Menu panels, the auto-page timer,
 * screen-timeout and read-aloud state share uiHandler and the fields below, and TTSReadService
 * reports playback through upAloudState. Leaving goes through finish, which can first show a
 * prompt to keep the book on the shelf.
 */
package com.wd.shucn.activity.book;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.ActivityStack;
import com.hy.shucn.AttrUtils;
import com.hy.shucn.BatteryUtil;
import com.hy.shucn.BookCache;
import com.hy.shucn.CacheStrategy;
import com.hy.shucn.ChapterInfo;
import com.hy.shucn.ColorMixer;
import com.hy.shucn.CoverAnimatorListener;
import com.hy.shucn.CoverLoadListener;
import com.hy.shucn.DbHelper;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.ImageOptions;
import com.hy.shucn.ImageRequest;
import com.hy.shucn.IoSchedulers;
import com.hy.shucn.KeyboardUtils;
import com.hy.shucn.MainThreadSchedulers;
import com.hy.shucn.NetworkUtils;
import com.hy.shucn.PageLoader;
import com.hy.shucn.PermissionUtils;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.ReadBookContract;
import com.hy.shucn.ReadBookControl;
import com.hy.shucn.ReadBookPresenter;
import com.hy.shucn.ReplaceRuleProcessor;
import com.hy.shucn.RxDisposable;
import com.hy.shucn.RxObservable;
import com.hy.shucn.RxObserver;
import com.hy.shucn.SystemUtil;
import com.hy.shucn.TextHelper;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.replace.SourceReplaceActivity;
import com.wd.shucn.activity.setting.SettingActivity;
import com.wd.shucn.bean.BgEle;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.BookmarkBean;
import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.core.tts.TTSInterface;
import com.wd.shucn.core.tts.baidutts.BaiduTTSProvider;
import com.wd.shucn.dao.BookmarkBeanDao;
import com.wd.shucn.drawpage.PageView;
import com.wd.shucn.service.TTSReadService;
import com.wd.shucn.widget.dlg.holder.DlgBookmarkEditHolder;
import com.wd.shucn.widget.dlg.holder.DlgNormalHolder;
import com.wd.shucn.widget.dlg.readbottom.ReadActivityMenuRoot;
import com.wd.shucn.widget.dlg.readbottom.ReadBottomAutoPage;
import com.wd.shucn.widget.dlg.readbottom.ReadBottomNormalMenu;
import com.wd.shucn.widget.dlg.readbottom.ReadBottomReadBaidu;
import com.wd.shucn.widget.dlg.readbottom.ReadBottomReadBase;
import com.wd.shucn.widget.dlg.readbottom.ReadBottomReadSys;
import com.wd.shucn.widget.dlg.readbottom.ReadBottomSettingMenu;
import com.wd.shucn.widget.dlg.readbottom.ReadBottomSettingMore;
import com.wd.shucn.widget.dlg.view.ShelfAddPop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class BookReadActivity extends ActivityEx<ReadBookContract.Presenter> implements ReadBookContract.View, ActivityEx.RecreateCallback {
    @BindView(R.id.navigation_icon)
    public View backV;
    @BindView(R.id.book_cover)
    public AppCompatImageView bookCoverV;
    @BindView(R.id.caption)
    public View caption;
    public PageLoader pageLoader;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.pb_nextPage)
    public ProgressBar progressBarNextPage;
    @BindView(R.id.pageView)
    public PageView pageView;
    @BindView(R.id.read_activity_menu_root)
    public ReadActivityMenuRoot readActivityMenuRoot;
    /**
     * Created and registered in onResume; unregisterTimeReceiver sets it back to null, so each
     * resume after a pause registers a fresh receiver.
     */
    public TimeBatteryReceiver timeReceiver;
    public ReadBookControl readConfig = ReadBookControl.getInstance();
    public ObjectAnimator menuRotateAnimator;
    public Handler uiHandler = new Handler();
    /**
     * Seconds taken from R.array.screen_time_out_value at the configured index; a negative value
     * keeps the screen on with no timeout.
     */
    public int screenTimeout;
    /**
     * These Runnables are built once in onCreate, so removeCallbacks can match the very instances
     * that were posted.
     */
    public Runnable screenOffTask;
    public DlgNormalHolder dialogHolder;
    // 书籍id
    public String noteUrl;
    /**
     * True while automatic page turning runs; stopAutoPage clears it, and several handlers set it
     * again before calling startAutoPage to restart the countdown.
     */
    public boolean autoPageRunning = false;
    public Runnable autoPageTask;
    /**
     * Milliseconds left before the next automatic turn, counted down by autoPageTick in steps of
     * autoPageTickMs and mirrored on the progress bar.
     */
    public int autoPageCountdown;
    public int autoPageTickMs = 100;
    public Runnable autoPageTickTask;
    public Boolean isAddMode = false;
    /**
     * Set by readAloudStart and cleared by startTtsReading; readAloudProgress forwards positions
     * to the loader only while it is set.
     */
    public boolean pendingPageSync;
    /**
     * Only reset to false in initData.
     */
    public AtomicBoolean isLoading = new AtomicBoolean(false);

    //封面加载订阅
    public RxDisposable loadDisposable;

    private void updateScreenTimeout() {
        // A negative timeout keeps the window awake with no screen-off task pending.
        if (screenTimeout < 0) {
            uiHandler.removeCallbacks(screenOffTask);
            setKeepScreenOn(true);
            return;
        }

        // Example: a 300 s timeout with 60000 returned by SystemUtil.getScreenOffTime gives 240000
        // ms before the keep-on flag is cleared; a result of zero or less clears it at once.
        int delayMillis = screenTimeout * 1000 - SystemUtil.getScreenOffTime(this);
        if (delayMillis > 0) {
            // Any earlier screen-off task is removed first, so each call restarts the countdown
            // instead of adding a second one.
            uiHandler.removeCallbacks(screenOffTask);
            setKeepScreenOn(true);
            uiHandler.postDelayed(screenOffTask, delayMillis);
        } else {
            setKeepScreenOn(false);
        }
    }

    // Ask to restart the app after the TTS engine changes
    private void showTtsChangeDialog() {
        // One-element array so the click lambdas can reach the dialog, which is only built after
        // they are defined.
        final Dialog[] dialogs = new Dialog[1];
        View root = getLayoutInflater().inflate(R.layout.dialog_normal_confirm, null, false);
        root.setBackground(DrawableUtils.createShape(0
                , getResources().getDimensionPixelSize(R.dimen.pop_dlg_radius), 0, DrawableUtils.getPopBgColor(getContext())));
        TextView title = root.findViewById(R.id.title);
        TextView message = root.findViewById(R.id.msg_tv);
        TextView negative = root.findViewById(R.id.cancel);
        TextView positive = root.findViewById(R.id.confirm);
        title.setText(R.string.tts_change_tip_title);
        message.setText(R.string.tts_change_tip);
        negative.setText(R.string.cancel);
        positive.setText(R.string.restart);

        negative.setOnClickListener(v -> {
            dialogs[0].dismiss();
        });
        //首选一种<-框分类:填充色，描边色>
        positive.setBackground(DrawableUtils.createStrokeShape(0, 0
                , AttrUtils.resolveColorAttr(getContext(), R.attr.colorBg)
                , AttrUtils.resolveColorAttr(getContext(), R.attr.colorCtlActivated), DensityUtils.dp2px(20)));
        //次选
        negative.setBackground(DrawableUtils.createStrokeShape(DensityUtils.dp2px(0.5f), 0
                , AttrUtils.resolveColorAttr(getContext(), R.attr.colorCardBg)
                , AttrUtils.resolveColorAttr(getContext(), R.attr.colorDivider), DensityUtils.dp2px(20)));
        negative.setTextColor(AttrUtils.resolveColorAttr(getContext(), R.attr.colorCtlActivated));
        positive.setTextColor(AttrUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault));

        positive.setOnClickListener(v -> {
            // The service is stopped and the engine shut down before the app restarts, so no
            // speech continues across the restart.
            dialogs[0].dismiss();
            TTSReadService.stop(this);
            TTSInterface tts = MApp.getInstance().getTtsProvider().getTts();
            if (tts != null) {
                tts.ttsShutdown();
            }
            MApp.getInstance().restartApp(this);
        });
        dialogs[0] = new AlertDialog.Builder(this, R.style.alertDialogTheme)
                .setView(root).create();
        // Consumes every key, back included, and with the outside-touch setting below, the dialog
        // closes only through its two buttons.
        dialogs[0].setOnKeyListener((dialog, keyCode, event) -> true);
        dialogs[0].setCanceledOnTouchOutside(false);
        dialogs[0].show();
    }

    private void autoNextPage() {
        // Posted through postTask rather than run inline; the screen timeout is renewed first, so
        // each automatic or space-key turn counts as activity.
        postTask(() -> {
            updateScreenTimeout();
            nextPage(true);
        });
    }

    public static AtomicBoolean readAloudActive = new AtomicBoolean(false);
    public TTSReadService.TtsState ttsState = TTSReadService.TtsState.STOP;

    private void startTtsReading() {
        // A new read-aloud run begins, so positions from readAloudProgress are ignored until
        // readAloudStart sets this again.
        pendingPageSync = false;
        // Nothing is spoken when no book is loaded or when the unread content of the loader is
        // blank.
        if (presenter.getBookShelf() != null) {
            if (pageLoader != null && !TextHelper.isTrimEmpty(this.pageLoader.getUnreadContent())) {
                String title = presenter.getBookShelf().getBookInfoBean().getName();
                String chapterName = presenter.getBookShelf().getDurChapterName();
                // The chapter name, run through the replace rules of this book and chapter, is the
                // title read aloud. The raw book name is passed separately.
                title = ReplaceRuleProcessor.getInstance().applyReplaceRules(title, chapterName, chapterName);
                // The current page index in the chapter is passed as the starting paragraph
                // argument to TTSReadService.play.
                int paragraph = presenter.getBookShelf().getDurChapterPage();
                TTSReadService.play(this, false, pageLoader.getUnreadContent()
                        , presenter.getBookShelf().getBookInfoBean().getName(), title, false, paragraph);
            }
        }
    }

    private void refreshChapter() {
        // Without a network only a snackbar is shown; the loader is not asked to refresh.
        if (!NetworkUtils.isNetworkAvailable()) {
            showSnackbar("网络不可用，无法刷新当前章节!");
            return;
        }
        if (pageLoader != null) {
            pageLoader.refreshDurChapter();
        }
    }

    private void toggleMenuPopup() {
        // The lock guards menuAnimating, which the animator listener and the popup dismiss
        // listener also change.
        try {
            menuLock.lock();
            // menuAnimating is true after the icon rotated forward, meaning the popup is open, so
            // the rotation is reversed rather than opening a second popup.
            if (menuAnimating) {
                reverseRotateAnimation();
            } else {
                showReadMenuPopup();
            }
        } finally {
            menuLock.unlock();
        }
    }

    //setting encoding
    private void showCharsetInput() {
        // The current charset is offered as the default text, with a fixed list of common
        // encodings to choose from.
        String oStr = presenter.getBookShelf().getBookInfoBean().getCharset();
        dialogHolder.showInputBox(getResources().getString(R.string.input_charset), oStr,
                new String[]{
                        "UTF-8",
                        "GB2312",
                        "GBK",
                        "Unicode",
                        "UTF-16",
                        "UTF-16LE",
                        "ASCII"
                }, str -> {
                    // Input is trimmed; an unchanged value returns without saving or reloading.
                    str = str.trim();
                    if (Objects.equals(oStr, str)) {
                        return;
                    }
                    // The new charset is stored on the book and saved before the loader reloads
                    // the chapter, so the reload reads with it.
                    presenter.getBookShelf().getBookInfoBean().setCharset(str);
                    presenter.saveProgress();
                    if (pageLoader != null) {
                        pageLoader.updateChapter();
                    }
                });
    }

    //close keep on
    private void turnOffKeepScreenOn() {
        setKeepScreenOn(false);
    }

    private void showReadMenuPopup() {
        int colorsBg = DrawableUtils.getPopBgColor(getContext());
        ColorMixer.mix(AttrUtils.resolveColorAttr(getContext(), R.attr.rippleColor), colorsBg);
        PopupWindow menu = new PopupWindow(this);
        View root = getLayoutInflater().inflate(R.layout.menu_book_read_activity, null, false);
        root.setOnClickListener(v -> menu.dismiss());
        menu.setContentView(root);
        menu.setOutsideTouchable(true);
        menu.setFocusable(true);
        menu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        View copyZone = root.findViewById(R.id.ll_copy_txt);
        View charsetZone = root.findViewById(R.id.ll_charset);
        View updateForChapter = root.findViewById(R.id.ll_update_chapter);
        View bookIntroduceZone = root.findViewById(R.id.ll_book_desc);
        // Shown at once, then each row gets its background; the top and bottom rows take rounded
        // corners of 2.5 dp and the middle rows none.
        PopupWindowCompat.showAsDropDown(menu, readActivityMenuRoot.getMenuV()
                , 0, 0, Gravity.TOP | Gravity.END);
        copyZone.setBackground(DrawableUtils.createStrokeShape(0, 0
                , colorsBg, AttrUtils.resolveColorAttr(BookReadActivity.this, R.attr.colorDivider)
                , DrawableUtils.topCornerRadii(DensityUtils.dp2px(2.5f))));
        charsetZone.setBackground(DrawableUtils.createStrokeShape(0, 0
                , colorsBg, AttrUtils.resolveColorAttr(BookReadActivity.this, R.attr.colorDivider)
                , DrawableUtils.cornerRadii(0)));
        updateForChapter.setBackground(DrawableUtils.createStrokeShape(0, 0
                , colorsBg, AttrUtils.resolveColorAttr(BookReadActivity.this, R.attr.colorDivider)
                , DrawableUtils.cornerRadii(0)));
        bookIntroduceZone.setBackground(DrawableUtils.createStrokeShape(0, 0
                , colorsBg, AttrUtils.resolveColorAttr(BookReadActivity.this, R.attr.colorDivider)
                , DrawableUtils.bottomCornerRadii(DensityUtils.dp2px(2.5f))));
        boolean isDiffSource = false;
        if (presenter.getBookShelf() != null) {
            String tag = presenter.getBookShelf().getTag();
            // Any tag other than loc_book counts as an online source: the charset row and its
            // divider are hidden and the update-chapter row is shown; a local book gets the
            // reverse.
            isDiffSource = !tag.equals("loc_book");
        }
        charsetZone.setVisibility(isDiffSource ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.divider1).setVisibility(isDiffSource ? View.GONE : View.VISIBLE);
        updateForChapter.setVisibility(isDiffSource ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.divider2).setVisibility(isDiffSource ? View.VISIBLE : View.GONE);
        //1.copy all content
        copyZone.setOnClickListener(v -> {
            readActivityMenuRoot.popMenuBottomNormalOut();
            if (pageLoader != null) {
                dialogHolder.showTextWithCustomSelectActionMode(pageLoader.getContent());
            }
            menu.dismiss();
        });
        //2.set charset
        charsetZone.setOnClickListener(v -> {
            showCharsetInput();
            menu.dismiss();
        });
        //3.更新刷新当前章节(如果当前书籍是来自于网络)
        updateForChapter.setOnClickListener(v -> {
            if (pageLoader != null) {
                pageLoader.updateChapter();
            }
            menu.dismiss();
        });
        //4.introduce of book
        bookIntroduceZone.setOnClickListener(v -> {
            BookDescEditActivity.start(BookReadActivity.this
                    , presenter.getBookShelf().getNoteUrl());

            overridePendingTransition(R.anim.trans_in_bottom, 0);
            menu.dismiss();
        });
        // On any dismiss, whether by a row, the root or an outside touch, the flag is cleared, the
        // icon rotates back and the bottom menus are closed.
        menu.setOnDismissListener(() -> {
            try {
                menuLock.lock();
                menuAnimating = false;
                reverseRotateAnimation();
                readActivityMenuRoot.handleBgVClick();
            } finally {
                menuLock.unlock();
            }
        });
        // The rotation animator is built once and reused; its start listener sets menuAnimating
        // from the direction, true on forward and false on reverse.
        if (menuRotateAnimator == null) {
            menuRotateAnimator = ObjectAnimator.ofFloat(readActivityMenuRoot.findViewById(R.id.action4)
                    , View.ROTATION, 0f, 135f);
            menuRotateAnimator.setDuration(280);
            menuRotateAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation, boolean isReverse) {
                    try {
                        menuLock.lock();
                        if (!isReverse) {
                            menuAnimating = true;
                        } else {
                            menuAnimating = false;
                        }
                    } finally {
                        menuLock.unlock();
                    }
                }
            });
        }
        menuRotateAnimator.start();
    }

    private void reverseRotateAnimation() {
        // Nothing to reverse before the popup was first shown.
        if (menuRotateAnimator == null) {
            return;
        }
        menuRotateAnimator.reverse();
    }

    //setting the rule of chapter
    private void showChapterRuleInput() {
        // Only books whose noteUrl ends in .txt, in any letter case, get the chapter rule dialog;
        // for other books it does nothing.
        if (presenter.getBookShelf().getNoteUrl().toLowerCase().matches(".*\\.txt")) {
            String oStr = presenter.getBookShelf().getBookInfoBean().getChapterUrl();
            // Unlike the charset input, the value is not trimmed before it is compared and saved.
            dialogHolder.showInputBox(getResources().getString(R.string.text_chapter_list_rule), oStr, null, str -> {
                if (Objects.equals(oStr, str)) {
                    return;
                }
                presenter.getBookShelf().getBookInfoBean().setChapterUrl(str);
                presenter.saveProgress();
                if (pageLoader != null) {
                    pageLoader.updateChapter();
                }
            });
        }
    }

    //reset system brightness
    private void resetScreenBrightness() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;//返回默认值
        getWindow().setAttributes(lp);
    }

    private void autoPageTick() {
        // Example: auto-page speed 10 gives a countdown of 10000 ms; every 100 ms tick takes 100
        // off, so after 100 ticks remain reaches 0.
        int remain = autoPageCountdown - autoPageTickMs;
        // At zero the timer restarts for the next page only while running and hasNext(0) holds;
        // otherwise auto-paging stops and the bar is hidden.
        if (remain <= 0 && autoPageRunning) {
            if (pageLoader != null && pageLoader.hasNext(0)) {
                startAutoPage();
            } else {
                stopAutoPage();
            }
        } else {
            autoPageCountdown = remain;
            progressBarNextPage.setProgress(remain);
            // The same Runnable is posted again, so only one tick chain exists, provided
            // startAutoPage has removed the previous one.
            uiHandler.postDelayed(autoPageTickTask, autoPageTickMs);
        }
    }

    private void changeSource() {
        if (!NetworkUtils.isNetworkAvailable()) {
            toast(R.string.network_connection_unavailable);
            return;
        }

        // The bottom menu slides out after 280 ms while the source dialog opens.
        uiHandler.postDelayed(() -> {
            readActivityMenuRoot.popMenuBottomNormalOut();
        }, 280);
        if (presenter.getBookShelf() != null) {
            dialogHolder.showChangeSource(presenter.getBookShelf(), bean -> {
                // Picking the source already in use, or having no loader, does nothing.
                if (pageLoader == null || Objects.equals(bean.getNoteUrl()
                        , presenter.getBookShelf().getNoteUrl())) {
                    return;
                }
                // The loader is put in CHANGE_SOURCE state before the presenter starts the switch;
                // changeSourceFinish later hands the new book to the loader.
                pageLoader.setStatus(ChapterInfo.Status.CHANGE_SOURCE);
                presenter.changeBookSource(bean);
            });
        }
        applyFullScreen(true);
    }

    private void stopAutoPage() {
        // Stopping reuses startAutoPage: with the flag cleared it only removes the pending tasks
        // and hides the progress bar.
        autoPageRunning = false;
        startAutoPage();
    }

    private void startAutoPage() {
        // Both pending tasks are removed before anything is posted, so calling this again restarts
        // the countdown rather than doubling it.
        uiHandler.removeCallbacks(autoPageTickTask);
        uiHandler.removeCallbacks(autoPageTask);
        // The speed setting is in seconds; the bar max equals the full countdown in ms.
        autoPageCountdown = readConfig.getAutoPageSpeed() * 1000;
        progressBarNextPage.setMax(autoPageCountdown);
        if (autoPageRunning) {
            progressBarNextPage.setVisibility(View.VISIBLE);
            // Two timers run side by side: the tick updates the bar every 100 ms, and autoPageTask
            // turns the page when the full countdown ends.
            uiHandler.postDelayed(autoPageTickTask, autoPageTickMs);
            uiHandler.postDelayed(autoPageTask, autoPageCountdown);
        } else {
            progressBarNextPage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With turnPage false only the auto-page timer is restarted, as when a scroll has already
     * begun turning the page.
     */
    private void nextPage(boolean turnPage) {
        if (pageLoader != null) {
            if (turnPage) {
                pageLoader.turnToNextPage();
            }
            if (autoPageRunning) {
                // A running timer is restarted from full after any turn, but only while a next
                // page exists; at the end of the book auto-paging stays off.
                stopAutoPage();
                if (pageLoader.hasNext(0)) {
                    autoPageRunning = true;
                    startAutoPage();
                }
            }
        }
    }

    /**
     * Mirrors nextPage going backwards: auto-paging restarts only while a previous page exists.
     */
    private void prePage(boolean turnPage) {
        if (pageLoader != null) {
            if (turnPage) {
                pageLoader.turnToPrePage();
            }
            if (autoPageRunning) {
                stopAutoPage();
                if (pageLoader.hasPrev()) {
                    autoPageRunning = true;
                    startAutoPage();
                }
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int key = event.getKeyCode();
        boolean isDown = (event.getAction() == KeyEvent.ACTION_DOWN);
        // The menu key skips super.dispatchKeyEvent and goes straight to onKeyDown or onKeyUp
        // according to the action.
        if (key == KeyEvent.KEYCODE_MENU) {
            return isDown ? onKeyDown(key, event) : onKeyUp(key, event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void finish() {
        // Calls made while already finishing or destroyed are ignored, so the prompt and backup do
        // not run twice.
        if (isDestroyed() || isFinishing()) return;
        if (isDestroyed()) return;
        // When the shelf prompt is shown instead, the method returns and the screen stays open;
        // the user's choice in the prompt decides what follows.
        if (!shouldShowShelfAddPrompt()) {
            return;
        }
        // show shelf
        if (!ActivityStack.getInstance().isActivityExist(MainActivity.class)) {
            Intent intent = new Intent(BookReadActivity.this, MainActivity.class);
            startActivity(intent);
        }
        RxBus.get().post("autoBackup", true);
        TTSReadService.stop(getContext());
        super.finish();
    }

    public ShelfAddPop shelfAddPop;

    @Override
    public String getNoteUrl() {
        return noteUrl;
    }

    /**
     * Returns true when the screen may close now: in add mode, with no book, or with a book that
     * has no name. A book with an empty real chapter list is removed from the shelf and also
     * returns true. Otherwise the prompt is built once, posted for display if the window is active
     * and it is not already showing, and false is returned.
     */
    public boolean shouldShowShelfAddPrompt() {
        if (!isAddMode && presenter.getBookShelf() != null
                && !TextUtils.isEmpty(presenter.getBookShelf().getBookInfoBean().getName())) {
            if (presenter.getBookShelf().realChapterListEmpty()) {
                presenter.removeFromShelf();
                return true;
            }
            if (shelfAddPop == null) {
                shelfAddPop = new ShelfAddPop(this,
                        presenter.getBookShelf().getBookInfoBean().getName(),
                        new ShelfAddPop.OnItemClickListener() {
                            @Override
                            public void clickAddShelf() {
                                // Adding to the shelf closes the prompt and menus but leaves the
                                // reader open.
                                presenter.addToShelf(null);
                                try {
                                    shelfAddPop.dismiss();
                                    readActivityMenuRoot.popMenuBottomNormalOut();
                                    applyFullScreen(true);
                                } catch (WindowManager.BadTokenException e) {
                                }
                            }

                            @Override
                            public void clickExit() {
                                presenter.removeFromShelf();
                                // Leaves without asking again (this class's finish would show the prompt).
                                BookReadActivity.super.finish();
                            }
                        });
            }
            try {
                if (isWindowActive()
                        && !shelfAddPop.isShowing()) {
                    // Posted through the caption view so the popup is shown on a later pass of the
                    // UI thread, not inside finish.
                    caption.post(() -> shelfAddPop.showAtLocation(flContent, Gravity.CENTER, 0, 0));
                }
            } catch (Exception e) {
            }
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Every branch ends in super.onBackPressed; the only difference is that playing speech is
        // paused with a toast first.
        if (readActivityMenuRoot.isFlMenuVisible()) {
            super.onBackPressed();
        } else {
            if (TTSReadService.running) {
                if (ttsState == TTSReadService.TtsState.PLAY) {
                    TTSReadService.pause(this);
                    toast(R.string.read_aloud_pause);
                    super.onBackPressed();
                    return;
                }
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static read-aloud flag is shared by all instances, so each new reader starts with it
        // cleared.
        readAloudActive.set(false);
        // Restores the keys written by onSaveInstanceState.
        if (savedInstanceState != null) {
            this.noteUrl = savedInstanceState.getString("noteUrl");
            this.isAddMode = savedInstanceState.getBoolean("isAdd");
        }
        readConfig.updateReaderSettings();

        super.onCreate(savedInstanceState);
        setScreenOrientation(readConfig.getScreenOrientation());

        setRecreateCallback((ActivityEx.RecreateCallback) this);

        // The stored setting is an index into the timeout array, not a number of seconds.
        screenTimeout = getResources().getIntArray(R.array.screen_time_out_value)[readConfig.getScreenTimeOut()];
        screenOffTask = () -> turnOffKeepScreenOn();
        autoPageTask = () -> autoNextPage();
        autoPageTickTask = () -> autoPageTick();
        requestAppPermissions(this);
    }

    public void requestAppPermissions(@NonNull Activity activity) {
        // Each permission in the list is checked and only the ones not yet granted are requested,
        // all at once with request code 123; nothing is requested when all are granted.
        String[] IT = new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE
        };

        List<String> PermissionList = new ArrayList<>();
        for (int i = 0; i < IT.length; ++i) {
            if (ContextCompat.checkSelfPermission(activity, IT[i]) != PackageManager.PERMISSION_GRANTED) {
                PermissionList.add(IT[i]);
            }
        }
        String[] permissions = new String[PermissionList.size()];
        if (!PermissionList.isEmpty()) {
            ActivityCompat.requestPermissions(activity, PermissionList.toArray(permissions), 123);
        }
    }

    @Override
    public void onDestroy() {
        // release receiver
        if (null != timeReceiver) {
            // unregisterTimeReceiver also nulls the field, so after onPause this check skips a
            // second unregister.
            timeReceiver.unregisterTimeReceiver();
        }
        // release page
        if (null != pageLoader) {
            // The loader closes the book and the field is nulled, so later callbacks that test
            // pageLoader do nothing.
            pageLoader.closeBook();
            pageLoader = null;
        }
        // A null token removes every pending Runnable and message, including the auto-page, tick,
        // screen-off and delayed menu tasks.
        uiHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            //判断当前Menu是显示还是隐藏
            if (readActivityMenuRoot.isFlMenuVisible()) {
                switch (readActivityMenuRoot.getPopMenuType()) {
                    case normal:
                        readActivityMenuRoot.popMenuTopOut();
                        readActivityMenuRoot.popMenuBottomNormalOut();
                        readActivityMenuRoot.popMenuMiddleOut();
                        break;
                    case autopage:
                        readActivityMenuRoot.popMenuBottomAutoPageOut();
                        break;
                    case read_base:
                        readActivityMenuRoot.popMenuBottomReadBaseOut();
                        break;
                    case read_baidu:
                        readActivityMenuRoot.popMenuBottomReadBaiduOut();
                        break;
                    case read_sys:
                        readActivityMenuRoot.popMenuBottomReadSysOut();
                        break;
                    case setting:
                        readActivityMenuRoot.popMenuBottomSettingOut();
                        break;
                    case setting_more:
                        readActivityMenuRoot.popMenuBottomSettingMoreOut();
                        break;
                    default:
                        break;
                }
                applyFullScreen(true);
            }
            else {
                readActivityMenuRoot.popMenuTopIn();
                readActivityMenuRoot.popMenuMiddleIn();
                readActivityMenuRoot.popMenuBottomNormalIn();
                applyFullScreen(false);
            }
            return true;
        } else if (!readActivityMenuRoot.isFlMenuVisible()) {
            //onVolumeDown next page
            if (readConfig.canKeyTurn(ttsState == TTSReadService.TtsState.PLAY) && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                nextPage(true);
                return true;
            }
            //onVolumeUp previous page
            else if (readConfig.canKeyTurn(ttsState == TTSReadService.TtsState.PLAY) && keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                prePage(true);
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_SPACE) {
                autoNextPage();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //支持按键翻页
        if (!readActivityMenuRoot.isFlMenuVisible()) {
            // The key-up of a volume key used for turning is consumed too, so super never gets it.
            if (readConfig.canKeyTurn(ttsState == TTSReadService.TtsState.PLAY) && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
                return true;
            }
            return super.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onMediaButton() {
        // When the service is not running, any leftover state is treated as STOP, so the switch
        // starts a new reading.
        if (!TTSReadService.running) {
            ttsState = TTSReadService.TtsState.STOP;
            SystemUtil.getScreenOffTime(this);
        }
        try {
            // PLAY pauses and PAUSE resumes, each updating the button text; any other state closes
            // the menu, starts reading from the unread content and sets readAloudActive.
            switch (ttsState) {
                case PLAY:
                    TTSReadService.pause(this);
                    readActivityMenuRoot.upTTSActionBtnTxt(getResources().getString(R.string.read_aloud));
                    break;
                case PAUSE:
                    TTSReadService.resume(this);
                    readActivityMenuRoot.upTTSActionBtnTxt(getResources().getString(R.string.read_aloud_pause));
                    break;
                default:
                    readActivityMenuRoot.popMenuBottomNormalOut();
                    applyFullScreen(true);
                    startTtsReading();
                    readAloudActive.set(true);
                    break;
            }
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timeReceiver != null) {
            timeReceiver.unregisterTimeReceiver();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code is not checked, so any result re-checks storage access. A book with
        // openFrom 0 is then loaded, and when asking again is needed, the app settings screen
        // opens and checkShelfAddPrompt is set, so the book loads on the resume after it.
        PermissionUtils.checkPermissions(this, MApp.storagePermissions, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                if (presenter.getOpenFrom() == 0) {
                    presenter.loadBook((Activity) BookReadActivity.this);
                }
            }

            @Override
            public void onDenied(String... per) {
                BookReadActivity.this.toast(R.string.open_local_book_per);
            }

            @Override
            public void onAskAgain(String... per) {
                BookReadActivity.this.toast(R.string.open_local_book_per);
                checkShelfAddPrompt = true;
                PermissionUtils.openAppSettings(BookReadActivity.this);
            }
        });
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onResume() {
        super.onResume();

        if (timeReceiver == null) {
            timeReceiver = new TimeBatteryReceiver();
            timeReceiver.registerTimeReceiver();
        }

        updateScreenTimeout();
        //刷新电量显示
        if (pageLoader != null) {
            // The loader gets the current battery level at once; when updateBattery returns false
            // the page view is redrawn here.
            if (!pageLoader.updateBattery(BatteryUtil.getLevel(BookReadActivity.this))) {
                pageView.invalidate();
            }
        }
        // Only when checkShelfAddPrompt is set (the app settings were opened for storage access):
        // a book with openFrom 0 is loaded on resume once storage access is granted, and the flag
        // is cleared so that it loads once.
        if (checkShelfAddPrompt) {
            if (presenter.getOpenFrom() == 0) {
                if (PermissionUtils.getDeniedPermissions(this, MApp.storagePermissions).isEmpty()) {
                    checkShelfAddPrompt = false;
                    presenter.loadBook((Activity) this);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys are written only when a book is loaded; onCreate reads them back on restore.
        if (presenter.getBookShelf() != null) {
            outState.putString("noteUrl", presenter.getBookShelf().getNoteUrl());
            outState.putBoolean("isAdd", isAddMode);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            setupSystemBars();
        }
    }

    @Override
    public void onScreenTimeoutChange(int timeout) {
        // The callback gives an index into the timeout array; the timer is restarted with the new
        // value.
        screenTimeout = getResources().getIntArray(R.array.screen_time_out_value)[timeout];
        updateScreenTimeout();
    }

    //display or cancel keep screen on
    public void setKeepScreenOn(boolean keepScreenOn) {
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void restartActivity() {
        recreate();
    }

    @Override
    public void onReadStyleChanged() {
        // Settings are re-read before the page background is set, so the new style is the one
        // drawn.
        readConfig.updateReaderSettings();
        pageView.setBackground(readConfig.getTextBackground(this));
        if (pageLoader != null) {
            pageLoader.upBackground();
        }
    }

    @Override
    public void upSystemBars() {
        setupSystemBars();
    }

    public void syncBrightness(int progress) {
        int curProgress;
        //sync brightness manually
        if (progress < 1)
            curProgress = 1;
        else
            curProgress = progress;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = curProgress * 2.55f * 1.0f / 255.0f;
        getWindow().setAttributes(lp);
    }

    @Override
    public Boolean isAdd() {
        return isAddMode;
    }

    @Override
    public void updateBookmarkIcon() {
        // The icon shows filled when a bookmark matches the current book, chapter index, page
        // index and chapter name.
        BookmarkBean bookmarkBean = findCurrentBookmark();
        AppCompatImageView foreIV = readActivityMenuRoot.findViewById(R.id.action3);
        if (bookmarkBean == null) {
            foreIV.setImageResource(R.drawable.ic_bookmark);
        } else {
            foreIV.setImageResource(R.drawable.ic_bookmark_fill);
        }
    }

    private BookmarkBean findCurrentBookmark() {
        BookmarkBean rv = null;
        try {
            // A lookup that fails for any reason, an empty result included, since get(0) then
            // throws, yields null, meaning no bookmark here.
            List<BookmarkBean> ls = DbHelper.getInstance().getBookmarkDao().queryBuilder()
                    .where(BookmarkBeanDao.Properties.BookName.eq(presenter.getBookShelf().getBookInfoBean().getName()),
                            BookmarkBeanDao.Properties.ChapterIndex.eq(presenter.getBookShelf().getDurChapter()),
                            BookmarkBeanDao.Properties.PageIndex.eq(presenter.getBookShelf().getDurChapterPage()),
                            BookmarkBeanDao.Properties.ChapterName.eq(presenter.getBookShelf().getDurChapterName())
                    ).limit(1).list();
            rv = ls.get(0);
        } catch (Exception ignore) {
        }
        return rv;
    }

    @Override
    public void refreshUi() {
        if (pageLoader != null) {
            pageLoader.refreshUi();
        }
    }

    @Override
    public void upMenu() {
        boolean isDiffSource = false;
        if (presenter.getBookShelf() != null) {
            String tag = presenter.getBookShelf().getTag();
            // Same rule as the overflow menu: any tag other than loc_book shows the online-source
            // menu items.
            isDiffSource = !tag.equals("loc_book");
        }
        readActivityMenuRoot.upMenu(isDiffSource);
    }

    @Override
    public void onRecreate() {
        // The book is removed from the shelf unless it was added in add mode and has a shelf
        // entry, a name and chapters.
        if (!isAddMode || presenter.getBookShelf() == null
                || TextUtils.isEmpty(presenter.getBookShelf().getBookInfoBean().getName())
                || presenter.getBookShelf().realChapterListEmpty()) {
            presenter.removeFromShelf();
        }
        Intent intent = new Intent(this, BookReadActivity.class);
        intent.putExtra("openFrom", presenter.getOpenFrom());

        // The current time in ms is the cache key; the new instance reads the book from BookCache
        // with it.
        String key = String.valueOf(System.currentTimeMillis());
        intent.putExtra("data_key", key);
        try {
            // A clone is cached so the new instance does not share the object this instance still
            // holds; if cloning fails the same object is cached.
            BookCache.getInstance().put(key, presenter.getBookShelf().clone());
        } catch (CloneNotSupportedException e) {
            BookCache.getInstance().put(key, presenter.getBookShelf());
            e.printStackTrace();
        }
        startActivityWithAnim(intent, android.R.anim.fade_in, android.R.anim.fade_out);
        new Handler(getMainLooper()).postDelayed(() -> {
            // Inside the lambda super refers to the base class, so the old instance closes without
            // this class's shelf prompt, after the system long animation time so the fade can
            // finish.
            super.finish();
        }, getResources().getInteger(android.R.integer.config_longAnimTime));
    }

    @Override
    public void upSourceLabel() {
        // A missing book source shows the deleted-source text in place of the formatted origin.
        String sourceDisplay = presenter.getBookSource() == null ?
                getResources().getString(R.string.source_is_deleted)
                : TextHelper.formatOrigin(presenter.getBookShelf().getBookInfoBean().getOrigin());
        readActivityMenuRoot.setTvSourceFrom(String.format(getResources().getString(R.string.source_from_fmt)
                , sourceDisplay));
    }

    @Override
    public void startLoadingBook() {
        // A file from another app is read after the screen was made: its name goes on the bar here.
        ((TextView) caption.findViewById(R.id.title)).setText(presenter.getBookShelf().getBookInfoBean().getName());
        bindPageLoader();
        // A cover load still in flight is cancelled once the book itself starts loading.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
    }

    public boolean menuAnimating = false;
    public ReentrantLock menuLock = new ReentrantLock();

    private void bindPageLoader() {
        pageLoader = pageView.initPageLoader(this, presenter.getBookShelf());
        // A null loader means the book could not be opened: a snackbar shows and finish runs,
        // which may still show the shelf prompt.
        if (pageLoader == null) {
            showSnackbar("打开书籍失败，请重试～");
            finish();
            return;
        }

        pageLoader.updateBattery(BatteryUtil.getLevel(BookReadActivity.this));
        //监听
        pageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onCategoryFinish(List<ChapterListBean> chapters) {
                // The full chapter list is stored with its size, the current and last chapter
                // names are refreshed, and progress is saved.
                presenter.getBookShelf().getBookInfoBean().setChapterList(chapters);
                presenter.getBookShelf().setChapterListSize(chapters.size());
                presenter.getBookShelf().upDurChapterName();
                presenter.getBookShelf().upLastChapterName();
                presenter.saveProgress();
            }

            @Override
            public void onChapterChange(int pos) {
                presenter.getBookShelf().upDurChapterName();
                presenter.getBookShelf().upLastChapterName();
                //设置顶部标题
                if (presenter.getBookShelf().getChapterListSize() > 0) {
                    readActivityMenuRoot.setTvChapterName(
                            presenter.getBookShelf().getChapter(pos).getDurChapterName());
                    chapterIndex = pos;
                } else {
                    readActivityMenuRoot.setTvChapterName("");
                    readActivityMenuRoot.setTvSourceFrom("");
                }
                // One chapter disables both buttons, the first disables previous and the last
                // disables next; example: 5 chapters at pos 4 enable previous only.
                if (presenter.getBookShelf().getChapterListSize() == 1) {
                    readActivityMenuRoot.setPreBtnStatus(false);
                    readActivityMenuRoot.setNextBtnStatus(false);
                } else if (pos == 0) {
                    readActivityMenuRoot.setPreBtnStatus(false);
                    readActivityMenuRoot.setNextBtnStatus(true);
                } else if (pos == presenter.getBookShelf().getChapterListSize() - 1) {
                    readActivityMenuRoot.setPreBtnStatus(true);
                    readActivityMenuRoot.setNextBtnStatus(false);
                } else {
                    readActivityMenuRoot.setPreBtnStatus(true);
                    readActivityMenuRoot.setNextBtnStatus(true);
                }
            }

            @Override
            public void onPageCountChange(int totalPages) {
                // The seek bar runs from 0 to pages minus one, so 12 pages give 0 to 11; zero
                // pages are clamped to a max of 0.
                readActivityMenuRoot.setReadProgressMax(Math.max(0, totalPages - 1));
                readActivityMenuRoot.setReadProgress(0);
                //如果当前不是加载中或者错误状态，那么显示SeekBar
                if (pageLoader != null) {
                    // The seek bar is enabled only when the chapter is neither loading nor in
                    // error.
                    if (pageLoader.getPageStatus() != ChapterInfo.Status.LOADING
                            && pageLoader.getPageStatus() != ChapterInfo.Status.ERROR) {
                        readActivityMenuRoot.setReadProgressStatus(true);
                    } else {
                        readActivityMenuRoot.setReadProgressStatus(false);
                    }
                }
            }

            @Override
            public void onPageChange(int pos, int pageIndex, boolean isFromChapter) {
                // Every page change is written to the book and saved.
                presenter.getBookShelf().setDurChapter(pos);
                presenter.getBookShelf().setDurChapterPage(pageIndex);
                presenter.saveProgress();
                readActivityMenuRoot.setReadProgress(pageIndex);
                // A service that runs but is not speaking is stopped on a page change; while
                // speaking, a chapter change starts reading the new unread content.
                if (TTSReadService.running && !TTSReadService.speaking) {
                    TTSReadService.stop(BookReadActivity.this);
                } else if (isFromChapter && TTSReadService.speaking) {
                    startTtsReading();
                    // With the Baidu provider, speech is paused right after the restart and
                    // resumed only if the service still reports speaking.
                    if (MApp.getInstance().getTtsProvider()
                            instanceof BaiduTTSProvider) {
                        TTSReadService.pause(BookReadActivity.this);
                        if (TTSReadService.speaking) {
                            TTSReadService.resume(BookReadActivity.this);
                        }
                    }
                }
                BookReadActivity.this.updateBookmarkIcon();
            }
        });
        pageView.setTouchListener(new PageView.TouchListener() {
            // Three states: null means no drag in progress, otherwise it holds whether auto-paging
            // ran when the drag began.
            public Boolean wasAutoPageRunning = null;

            @Override
            public void onTouchUp() {
                // On release auto-paging resumes only if it was running when the move started,
                // then the state is cleared.
                if (wasAutoPageRunning != null) {
                    if (wasAutoPageRunning) {
                        autoPageRunning = true;
                        startAutoPage();
                    }
                    wasAutoPageRunning = null;
                }
            }

            @Override
            public void onCenterClick() {
                prePage(false);
            }

            @Override
            public boolean canTurnPage() {
                // Any touch turn renews the screen timeout; turning is always allowed.
                updateScreenTimeout();
                return true;
            }

            @Override
            public void onScrollStart() {
                nextPage(false);
            }

            @Override
            public void onMoveStart() {
                // Only the first move event of a drag records the state and stops the timer, so a
                // drag does not overwrite it with false.
                if (wasAutoPageRunning == null) {
                    wasAutoPageRunning = autoPageRunning;
                    stopAutoPage();
                }
            }

            @Override
            public void onEdgeClick() {
                // During auto-paging an edge tap shows the auto-page panel and nothing else.
                if (autoPageRunning) {
                    readActivityMenuRoot.popMenuBottomAutoPageIn();
                    applyFullScreen(true);
                    return;
                }
                // While reading aloud, the saved tts_engine value picks the panel: none opens the
                // base panel, sys the system panel and any other value the Baidu panel, each 280
                // ms after the current menus close.
                if (TTSReadService.running) {
                    String engine = PrefsManager.getInstance().getString(
                            "tts_engine", "none");
                    if (engine.compareTo("none") == 0) {
                        readActivityMenuRoot.handleBgVClick();
                        uiHandler.postDelayed(() -> {
                            readActivityMenuRoot.popMenuBottomReadBaseIn();
                        }, 280);
                    } else if (engine.compareTo("sys") == 0) {
                        readActivityMenuRoot.handleBgVClick();
                        uiHandler.postDelayed(() -> {
                            readActivityMenuRoot.popMenuBottomReadSysIn();
                        }, 280);
                    } else {
                        readActivityMenuRoot.handleBgVClick();
                        uiHandler.postDelayed(() -> {
                            readActivityMenuRoot.popMenuBottomReadBaiduIn();
                        }, 280);
                    }
                    applyFullScreen(true);
                } else {
                    //main
                    readActivityMenuRoot.popMenuTopIn();
                    //tool
                    readActivityMenuRoot.popMenuMiddleIn();
                    //MENU
                    readActivityMenuRoot.popMenuBottomNormalIn();
                    //status bar
                    applyFullScreen(false);
                }
            }
        });
        // The listeners are set before the chapter list is refreshed, so any callback it fires
        // finds them in place.
        if (pageLoader != null) {
            pageLoader.refreshChapterList();
        }
    }

    private void showDownload() {
        if (!NetworkUtils.isNetworkAvailable()) {
            toast(R.string.network_connection_unavailable);
            return;
        }
        readActivityMenuRoot.popMenuBottomNormalOut();
        if (presenter.getBookShelf() != null) {
            // The offered range runs from the current chapter to the last index; with 120
            // chapters, lastIndex is 119.
            int lastIndex = presenter.getBookShelf().getChapterListSize() - 1;
            dialogHolder.showDownloadList(presenter.getBookShelf().getDurChapter(), lastIndex,
                    presenter.getBookShelf().getChapterListSize(), (start, end) -> {
                        // Picking a range closes the dialog, then the presenter queues chapters
                        // start to end.
                        dialogHolder.dismiss();
                        presenter.addDownload(start, end);
                    });
        }
        applyFullScreen(true);
    }

    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();

        // The soft keyboard is hidden, then the cover, title, menu listeners, background and
        // bookmark icon are set up.
        KeyboardUtils.hideSoftInput(getCurrentFocus());
        loadBookCover();
        backV.setBackground(DrawableUtils.getSelectorDrawable(this, 0));
        // Title errors are ignored, as when no book is loaded yet.
        try {
            TextView title = caption.findViewById(R.id.title);
            title.setText(presenter.getBookShelf().getBookInfoBean().getName());
        } catch (Exception ignore) {
        }
        //setup event
        setupMenuListeners();
        pageView.setBackground(readConfig.getTextBackground(this));

        updateBookmarkIcon();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindEvent() {
        backV.setOnClickListener(v -> onBackPressed());
        readActivityMenuRoot.upThemeVw(false);
    }

    private void setupMenuListeners() {
        readActivityMenuRoot.setOnNormalMenuListener(new ReadBottomNormalMenu.OnNormalMenuListener() {
            @Override
            public void toast(int resId) {
                BookReadActivity.this.toast(resId);
            }

            @Override
            public void openChapterList() {
                // The normal menu slides out after 400 ms; the chapter list opens after the
                // top-menu out time, and only when the book has chapters.
                uiHandler.postDelayed(() -> {
                            readActivityMenuRoot.popMenuBottomNormalOut();
                        },
                        400);
                if (presenter.getBookShelf() != null
                        && !presenter.getBookShelf().realChapterListEmpty()) {
                    uiHandler.postDelayed(() -> {
                        BookChapterLsActivity.start(BookReadActivity.this,
                                presenter.getBookShelf());
                        overridePendingTransition(R.anim.trans_in_left, R.anim.trans_out_right);
                    },
                            readActivityMenuRoot.getPopTopOutDuration());
                }
                applyFullScreen(true);
            }

            @Override
            public void openMoreSetting() {
                readActivityMenuRoot.handleBgVClick();
                uiHandler.postDelayed(() -> {
                    readActivityMenuRoot.popMenuBottomSettingIn();
                }, 280);
                applyFullScreen(true);
            }

            @Override
            public void dismiss() {
                readActivityMenuRoot.popMenuBottomNormalOut();
                applyFullScreen(true);
            }

            @Override
            public void onMediaButton() {
                String engine = PrefsManager.getInstance().getString(
                        "tts_engine", "none");
                // With no engine chosen the engine picker opens; otherwise the shared media-button
                // logic plays, pauses or starts reading.
                if (engine.compareTo("none") == 0) {
                    readActivityMenuRoot.popMenuBottomReadBaseIn();
                } else {
                    BookReadActivity.this.onMediaButton();
                }
                readActivityMenuRoot.handleBgVClick();
            }

            @Override
            public void dispatchReadStop() {
                readAloudActive.set(false);
            }

            @Override
            public void autoPage() {
                // Auto-paging is refused while the read-aloud service runs.
                if (TTSReadService.running) {
                    BookReadActivity.this.toast(R.string.aloud_can_not_auto_page);
                    return;
                }
                autoPageRunning = true;
                startAutoPage();
                readActivityMenuRoot.handleBgVClick();
            }

            @Override
            public void replace() {
                SourceReplaceActivity.start(BookReadActivity.this);
                uiHandler.postDelayed(() -> readActivityMenuRoot.popMenuBottomNormalOut(), 400);
                applyFullScreen(true);
            }

            @Override
            public void skipNextChapter() {
                if (presenter.getBookShelf() != null && pageLoader != null) {
                    pageLoader
                            .skipNextChapter();
                    // Called whatever the auto-page state: running, the countdown restarts for the
                    // new chapter; stopped, it only clears tasks and hides the bar.
                    startAutoPage();
                }
            }

            @Override
            public void skipPreChapter() {
                if (presenter.getBookShelf() != null && pageLoader != null) {
                    pageLoader
                            .skipPreChapter();
                    startAutoPage();
                }
            }

            @Override
            public void skipToPage(int page) {
                if (pageLoader != null) {
                    pageLoader.skipToPage(page);
                }
            }
        }).setAutoPageSettingListener(new ReadBottomAutoPage.AutoPageSettingListener() {
            @Override
            public void onSpeedIncrease(int selectedPosition) {
            }

            @Override
            public void onSpeedDecrease(int selectedPosition) {
            }

            @Override
            public void onStop() {
                // Same effect as stopAutoPage, plus closing the panel.
                autoPageRunning = false;
                startAutoPage();
                readActivityMenuRoot.handleBgVClick();
            }
        }).setOnEngineCheckListener(new ReadBottomReadBase.OnEngineCheckListener() {
            private void startEngineCheck() {
                readActivityMenuRoot.handleBgVClick();
                // A loading view is shown for 5 s, then readAloudActive is set and reading starts
                // through onMediaButton.
                showLoading(false, false, "加载引擎中...");
                uiHandler.postDelayed(() -> {
                    readAloudActive.set(true);
                    BookReadActivity.this.onMediaButton();
                    BookReadActivity.this.hideLoading();
                }, 5000);
            }

            @Override
            public void onCheckSys() {
                startEngineCheck();
            }

            @Override
            public void onCheckBaidu() {
                startEngineCheck();
            }
        }).setOnReadSysMenuListener(new ReadBottomReadSys.OnReadSysMenuListener() {
            @Override
            public void onReadPlayPause() {
                BookReadActivity.this.onMediaButton();
                readActivityMenuRoot.handleBgVClick();
            }

            @Override
            public void onReadStop() {
                toast(R.string.aloud_stop);
                readActivityMenuRoot.handleBgVClick();
                readActivityMenuRoot.upTimerV(0);
            }

            @Override
            public void onOpenSysTtsSetting() {
                try {
                    Intent intent = new Intent();
                    // Opens the system TTS settings through its action string; if it cannot be
                    // started a toast shows.
                    intent.setAction("com.android.settings.TTS_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityWithAnim(intent, R.anim.trans_in_right, R.anim.trans_out_left);
                } catch (Exception e) {
                    toast(R.string.tts_go_setting_failed);
                }
            }

            @Override
            public void onChooseEngine() {
                readActivityMenuRoot.handleBgVClick();
                uiHandler.postDelayed(() -> {
                    readActivityMenuRoot.popMenuBottomReadBaseIn();
                }, 280);
                applyFullScreen(true);
            }

            @Override
            public void onTimerCheck(int min) {
                // Example: min 30 gives ilvl 3; with getTimer returning 1, oLength is 2 and
                // setTimer(10) is called twice. With getTimer 5 and ilvl 3, oLength is -2 and the
                // loop runs 7 - 5 + 3 = 5 times.
                int ilvl = min / 10;
                int oLength = ilvl - readActivityMenuRoot.getTimer();
                if (oLength > 0) {
                    for (int i = 0; i < oLength; ++i) {
                        TTSReadService.setTimer(BookReadActivity.this, 10);
                    }
                } else if (oLength < 0) {
                    for (int i = 0; i < 7 - readActivityMenuRoot.getTimer() + ilvl; ++i) {
                        TTSReadService.setTimer(BookReadActivity.this, 10);
                    }
                }
                // The panel shows the chosen minutes after the service calls.
                readActivityMenuRoot.upTimerV(min);
            }
        }).setOnReadBaiduMenuListener(new ReadBottomReadBaidu.OnReadBaiduMenuListener() {
            @Override
            public void onReadPlayPause() {
                BookReadActivity.this.onMediaButton();
                readActivityMenuRoot.handleBgVClick();
            }

            @Override
            public void onReadStop() {
                toast(R.string.aloud_stop);
                readActivityMenuRoot.handleBgVClick();
                readActivityMenuRoot.upTimerV(0);
            }

            @Override
            public void onDecreaseSpeed(int speed) {
                // Pause then resume is sent only while speaking; when silent the change waits for
                // the next start.
                if (TTSReadService.speaking) {
                    TTSReadService.pause(BookReadActivity.this);
                    TTSReadService.resume(BookReadActivity.this);
                }
            }

            @Override
            public void onIncreaseSpeed(int speed) {
                if (TTSReadService.speaking) {
                    TTSReadService.pause(BookReadActivity.this);
                    TTSReadService.resume(BookReadActivity.this);
                }
            }

            @Override
            public void onSpeedDefault() {
                if (TTSReadService.speaking) {
                    TTSReadService.pause(BookReadActivity.this);
                    TTSReadService.resume(BookReadActivity.this);
                }
            }

            @Override
            public void onDecreasePitch(int pitch) {
                if (TTSReadService.speaking) {
                    TTSReadService.pause(BookReadActivity.this);
                    TTSReadService.resume(BookReadActivity.this);
                }
            }

            @Override
            public void onIncreasePitch(int pitch) {
                if (TTSReadService.speaking) {
                    TTSReadService.pause(BookReadActivity.this);
                    TTSReadService.resume(BookReadActivity.this);
                }
            }

            @Override
            public void onPitchDefault() {
                if (TTSReadService.speaking) {
                    TTSReadService.pause(BookReadActivity.this);
                    TTSReadService.resume(BookReadActivity.this);
                }
            }

            @Override
            public void onSoundCheck(String sound) {
                readActivityMenuRoot.handleBgVClick();
                // Choosing a voice asks whether to restart the app, as the TTS change dialog stops
                // the service before restarting.
                showTtsChangeDialog();
            }

            @Override
            public void onChooseEngine() {
                readActivityMenuRoot.handleBgVClick();
                uiHandler.postDelayed(() -> {
                    readActivityMenuRoot.popMenuBottomReadBaseIn();
                }, 280);
                applyFullScreen(true);
            }

            @Override
            public void onTimerCheck(int min) {
                //0:10 int ilvl = min/10
                int ilvl = min / 10;
                //select cur:5, dest:3
                int oLength = ilvl - readActivityMenuRoot.getTimer();
                if (oLength > 0) {
                    for (int i = 0; i < oLength; ++i) {
                        TTSReadService.setTimer(BookReadActivity.this, 10);
                    }
                } else if (oLength < 0) {
                    // select cur:0,dest:2, 7 - 0 + 2
                    for (int i = 0; i < 7 - readActivityMenuRoot.getTimer() + ilvl; ++i) {
                        TTSReadService.setTimer(BookReadActivity.this, 10);
                    }
                }
                readActivityMenuRoot.upTimerV(min);
            }
        }).setReadBottomSettingListener(new ReadBottomSettingMenu.ReadBottomSettingListener() {
            @Override
            public void onBrightnessChange(int value) {
                // The slider value goes through the same 1-to-100 mapping used for the saved
                // brightness.
                BookReadActivity.this.syncBrightness(value);
            }

            @Override
            public void onDecreaseTxtSize(int textSize) {
                // Text size changes repaginate the chapter through refreshLayout.
                if (pageLoader != null) {
                    pageLoader.refreshLayout();
                }
            }

            @Override
            public void onIncreaseTxtSize(int textSize) {
                if (pageLoader != null) {
                    pageLoader.refreshLayout();
                }
            }

            @Override
            public void onAddBg() {
            }

            @Override
            public void onSetBrightnessFitSys() {
                // The window brightness override is cleared so the system value applies again.
                resetScreenBrightness();
            }

            @Override
            public void onBgCheck(BgEle bgEle) {
            }

            @Override
            public void onFontsSetting() {
                uiHandler.postDelayed(() -> {
                    readActivityMenuRoot.popMenuBottomSettingOut();
                }, 280);
                applyFullScreen(true);
            }

            @Override
            public void onTurnPage(int type) {
                // Type 1 shows a warning snackbar; other types need no action here.
                if (type == 1) {
                    showSnackbarAt(flContent, "仿真模式目前为测试状态，运行可能不完全稳定！");
                }
            }

            @Override
            public void onMoreSetting() {
                readActivityMenuRoot.popMenuBottomSettingOut();
                uiHandler.postDelayed(() -> readActivityMenuRoot.popMenuBottomSettingMoreIn(), 280);
            }
        }).setOnReadBottomSettingMoreListener(new ReadBottomSettingMore.OnReadBottomSettingMoreListener() {
            @Override
            public void onBold(boolean checked) {
                // Redrawing waits 200 ms after the switch changes.
                uiHandler.postDelayed(() -> {
                    if (pageLoader != null) {
                        pageLoader.refreshUi();
                    }
                }, 200);
            }

            @Override
            public void onSuojin(boolean checked) {
                uiHandler.postDelayed(() -> {
                    if (pageLoader != null) {
                        pageLoader.refreshUi();
                    }
                }, 200);
            }

            @Override
            public void onLineSpacingIncrease(float spacing) {
                // Line and paragraph spacing change line breaks, so the page layout is rebuilt.
                if (pageLoader != null) {
                    pageLoader.refreshLayout();
                }
            }

            @Override
            public void onLineSpacingDecrease(float spacing) {
                if (pageLoader != null) {
                    pageLoader.refreshLayout();
                }
            }

            @Override
            public void onLineSpacingSetDefault() {
                if (pageLoader != null) {
                    pageLoader.refreshLayout();
                }
            }

            @Override
            public void onParagraphSpacingIncrease(float spacing) {
                if (pageLoader != null) {
                    pageLoader.refreshLayout();
                }
            }

            @Override
            public void onParagraphSpacingDecrease(float spacing) {
                if (pageLoader != null) {
                    pageLoader.refreshLayout();
                }
            }

            @Override
            public void onParagraphSpacingSetDefault() {
                if (pageLoader != null) {
                    pageLoader.refreshLayout();
                }
            }

            @Override
            public void onHorizontalSpacingIncrease(int spacing) {
                // Horizontal and vertical spacing changes go through upMargin rather than a full
                // layout rebuild.
                if (pageLoader != null) {
                    pageLoader.upMargin();
                }
            }

            @Override
            public void onHorizontalSpacingDecrease(int spacing) {
                if (pageLoader != null) {
                    pageLoader.upMargin();
                }
            }

            @Override
            public void onHorizontalSpacingSetDefault() {
                if (pageLoader != null) {
                    pageLoader.upMargin();
                }
            }

            @Override
            public void onVerticalSpacingIncrease(int spacing) {
                if (pageLoader != null) {
                    pageLoader.upMargin();
                }
            }

            @Override
            public void onVerticalSpacingDecrease(int spacing) {
                if (pageLoader != null) {
                    pageLoader.upMargin();
                }
            }

            @Override
            public void onVerticalSpacingSetDefault() {
                if (pageLoader != null) {
                    pageLoader.upMargin();
                }
            }

            @Override
            public void onNightAutoCheck(boolean checked) {
                // After 200 ms a theme broadcast is sent: light when isPolarTheme is true, night
                // otherwise.
                uiHandler.postDelayed(() -> {
                    if (checked) {
                        if (isPolarTheme()) {
                            sendBroadcast(new Intent("ACTION_THEME_CHANGE_LIGHT"));
                        } else {
                            sendBroadcast(new Intent("ACTION_THEME_CHANGE_NIGHT"));
                        }
                    } else {
                        if (isPolarTheme()) {
                            sendBroadcast(new Intent("ACTION_THEME_CHANGE_LIGHT"));
                        } else {
                            sendBroadcast(new Intent("ACTION_THEME_CHANGE_NIGHT"));
                        }
                    }
                }, 200);
            }

            @Override
            public void onNightStartTimeChange(long time) {
            }

            @Override
            public void onNightEndTimeChange(long time) {
            }

            @Override
            public void onOtherSetting() {
                Intent intent = new Intent(BookReadActivity.this, SettingActivity.class);
                // This extra asks SettingActivity to open the read-style settings.
                intent.putExtra("toOpenReadStyleSetting", true);
                startActivity(intent);
                overridePendingTransition(R.anim.trans_in_bottom, 0);
                uiHandler.postDelayed(() -> {
                    readActivityMenuRoot.popMenuBottomSettingMoreOut();
                }, 280);
                applyFullScreen(true);
            }
        }).setOnRootMenuClickListener(new ReadActivityMenuRoot.OnRootMenuClickListener() {
            @Override
            public void onRefresh() {
                refreshChapter();
            }

            @Override
            public void onDownload() {
                showDownload();
            }

            @Override
            public void onChangeOrigin() {
                changeSource();
            }

            @Override
            public void onOriginLL() {
                boolean isDifferentSource = false;
                if (presenter.getBookShelf() != null) {
                    isDifferentSource = !presenter.getBookShelf().getTag().equals("loc_book");
                }
                // Only online books open in a browser, and only after a chapter change has set
                // chapterIndex; a failure prints the trace and shows a toast.
                if (isDifferentSource) {
                    try {
                        if (chapterIndex != -1) {
                            String url = presenter.getBookShelf().getChapter(chapterIndex).getDurChapterUrl();

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        toast(R.string.can_not_open);
                    }
                }
            }

            @Override
            public void onBookmark() {
                // An existing bookmark for this page opens for editing; otherwise a new one is
                // made.
                showBookmark(findCurrentBookmark());
            }

            @Override
            public void onMenu() {
                toggleMenuPopup();
            }

            @Override
            public void onFabNightClick() {
                readActivityMenuRoot.upThemeVw(true);
                toggleNightTheme();
            }

            @Override
            public void onPopMenuOut() {
                applyFullScreen(true);
            }
        });
    }

    //加载封面
    private void loadBookCover() {
        // Without the showCover extra the cover view is taken out of the layout, and nothing
        // loads.
        if (!getIntent().getBooleanExtra("showCover", false)) {
            if (bookCoverV.getParent() instanceof ViewGroup) {
                ((ViewGroup) bookCoverV.getParent()).removeView(bookCoverV);
                bookCoverV.setVisibility(View.GONE);
            }
            return;
        }
        //1.Load cover
        bookCoverV.setVisibility(View.VISIBLE);

        // A custom cover path wins over the book's cover URL; paths starting with http load as
        // URLs and any other path as a local file.
        String cover = presenter.getBookShelf().getCustomCoverPath();
        ImageRequest<Drawable> loadCoverRT;
        if (TextUtils.isEmpty(cover)) {
            loadCoverRT = ImageLoader.with(this)
                    .loadUrl(presenter.getBookShelf().getBookInfoBean().getCoverUrl())
                    .apply(new ImageOptions().diskCacheStrategy(CacheStrategy.PREFERRED));
        } else {
            if (cover.startsWith("http")) {
                loadCoverRT = ImageLoader.with(this)
                        .loadUrl(cover)
                        .apply(new ImageOptions().diskCacheStrategy(CacheStrategy.PREFERRED));
            } else {
                loadCoverRT = ImageLoader.with(this)
                        .loadFile(new File(cover))
                        .apply(new ImageOptions().diskCacheStrategy(CacheStrategy.PREFERRED));
            }
        }

        AnimatorSet animatorSet = new AnimatorSet();

        RxObservable.create(emitter -> {
            // 初始化
            ObjectAnimator animator = ObjectAnimator.ofFloat(bookCoverV, View.TRANSLATION_X, 0,
                    -1.25f * DensityUtils.getScreenSize(BookReadActivity.this)[0]);
            ObjectAnimator tranS = ObjectAnimator.ofFloat(bookCoverV, View.ALPHA, 1, 0.3f);
            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.setDuration(400);
            animatorSet1.playTogether(animator, tranS);
            ObjectAnimator animator11 = ObjectAnimator.ofFloat(bookCoverV, View.SCALE_X, 1f, 1.25f);
            ObjectAnimator animator21 = ObjectAnimator.ofFloat(bookCoverV, View.SCALE_Y, 1f, 1.25f);
            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.playTogether(animator11, animator21);
            animatorSet2.setDuration(600);
            //关键帧
            animatorSet.setInterpolator(input -> (1 - input) * input * input + input * input);
            // The cover first grows to 1.25x over 600 ms, then slides left by 1.25 screen widths
            // while fading to 0.3 alpha over 400 ms.
            animatorSet.playSequentially(animatorSet2, animatorSet1);
            animatorSet.addListener(new CoverAnimatorListener(BookReadActivity.this));
            // The load listener gets the emitter; the request's outcome becomes the value or error
            // received below.
            loadCoverRT.listener(new CoverLoadListener(BookReadActivity.this, emitter)).submit();
        })
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribeOn(IoSchedulers.io())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void onSubscribe(RxDisposable publisher) {
                        super.onSubscribe(publisher);
                        // Kept so startLoadingBook can cancel the load once the book starts
                        // loading.
                        loadDisposable = publisher;
                    }

                    @Override
                    public void onNext(Object cover) {
                        // Only a Drawable shows the cover and starts the animation; any other
                        // value, or an error, removes the cover view.
                        if (cover instanceof Drawable) {
                            bookCoverV.setImageDrawable((Drawable) cover);
                            animatorSet.start();
                        } else {
                            if (bookCoverV.getParent() instanceof ViewGroup) {
                                ((ViewGroup) bookCoverV.getParent()).removeView(bookCoverV);
                                bookCoverV.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (bookCoverV.getParent() instanceof ViewGroup) {
                            ((ViewGroup) bookCoverV.getParent()).removeView(bookCoverV);
                            bookCoverV.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public ReadBookContract.Presenter createPresenter() {
        return new ReadBookPresenter();
    }

    @Override
    public void initData() {
        isLoading.set(false);
        // Progress is saved right after the presenter loads its data; the dialog holder is built
        // before any menu can use it.
        presenter.initData(this);
        presenter.saveProgress();
        dialogHolder = new DlgNormalHolder(this);
        //apply saved brightness
        syncBrightnessWithConfig();
    }

    //read config
    private void syncBrightnessWithConfig() {
        // Saved brightness applies only when the reader does not follow the system setting.
        if(!readConfig.getLightFollowSys()){
            syncBrightness(readConfig.getLight());
        }
    }

    @Override
    public void onCreateActivity() {
        // The read theme is applied before the layout is inflated, then ButterKnife binds the
        // views.
        applyTheme(readConfig.getReadTheme());
        setContentView(R.layout.activity_book_read);
        ButterKnife.bind(this);
    }

    @Override
    public void setupSystemBars() {
        super.setupSystemBars();
        // System bar setup always ends in full screen and a renewed screen timeout, including on
        // each regain of window focus.
        applyFullScreen(true);

        updateScreenTimeout();
    }

    @Override
    public void upReadAloudTimer(String time) {
        readActivityMenuRoot.upReadAloudTimer(time);
    }

    @Override
    public void upTimer(int remainMs) {
        readActivityMenuRoot.upTimerV(remainMs);
    }

    @Override
    public void readAloudStart(int pos) {
        // Marks that progress positions belong to the current run until startTtsReading clears the
        // flag.
        pendingPageSync = true;
        if (pageLoader != null) {
            pageLoader.readAloudStart(pos);
        }
    }

    @Override
    public void readAloudProgress(int pos) {
        if (pageLoader != null && pendingPageSync) {
            pageLoader.readAloudLength(pos);
        }
    }

    @Override
    public void openBookFromOther() {
        PermissionUtils.checkPermissions(this, MApp.storagePermissions, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                presenter.loadBook((Activity) BookReadActivity.this);
            }

            @Override
            public void onDenied(String... deniedPermission) {
                BookReadActivity.this.toast(R.string.open_from_other);
            }

            @Override
            public void onAskAgain(String... resultPermission) {
                // Asking again requests the permissions with code 263; onRequestPermissionsResult
                // then re-checks storage access.
                PermissionUtils.requestPermissions(BookReadActivity.this, resultPermission, 263);
            }
        });
    }

    @Override
    public void upAloudState(TTSReadService.TtsState state) {
        this.ttsState = state;
        // Any state change from the service stops auto-paging.
        stopAutoPage();
        switch (state) {
            case PAUSE:
                readActivityMenuRoot.upTTSActionIcon(R.drawable.ic_play_outline_24dp);
                break;
            case PLAY:
                readActivityMenuRoot.upTTSActionIcon(R.drawable.ic_pause);
                break;
            case NEXT:
                // NEXT moves reading to the next chapter; with no loader, or when skipNextChapter
                // returns false, the service stops.
                if (pageLoader == null) {
                    TTSReadService.stop(BookReadActivity.this);
                } else {
                    if (!pageLoader.skipNextChapter()) {
                        TTSReadService.stop(BookReadActivity.this);
                    }
                }
                break;
            default:
                // Other states restore the read-aloud icon and reload the current page with its
                // neighbours.
                readActivityMenuRoot.upTTSActionIcon(R.drawable.ic_read_aloud);
                pageView.loadPage(0);
                pageView.invalidate();
                pageView.preparePrev(-1);
                pageView.prepareNext(1);
                pageView.invalidate();
                break;
        }
    }

    /**
     * Set when storage access must be granted in the app settings; onResume then loads the book
     * once and clears it.
     */
    public Boolean checkShelfAddPrompt = false;

    @Override
    public void refreshTheme(boolean recreate) {
        if (recreate) {
            recreate();
        } else {
            // Without recreate, only the background and page drawing are refreshed.
            flContent.setBackground(readConfig.getTextBackground(this));
            if (pageLoader != null) {
                pageLoader.refreshUi();
            }
        }
    }

    @Override
    public void showBookmark(BookmarkBean bookmark) {
        readActivityMenuRoot.popMenuBottomNormalOut();
        boolean newNote = true;
        applyFullScreen(true);
        // The menu closes even when no book is loaded, and then nothing else happens.
        if (presenter.getBookShelf() == null) return;
        if (bookmark == null) {
            //创建一个新实例
            bookmark = new BookmarkBean();
            bookmark.setNoteUrl(presenter.getBookShelf().getNoteUrl());
            bookmark.setBookName(presenter.getBookShelf().getBookInfoBean().getName());
            bookmark.setChapterIndex(presenter.getBookShelf().getDurChapter());
            bookmark.setPageIndex(presenter.getBookShelf().getDurChapterPage());
            bookmark.setChapterName(presenter.getBookShelf().getDurChapterName());
        } else {
            newNote = false;
        }
        dialogHolder.showBookmark(bookmark, newNote, new DlgBookmarkEditHolder.OnBookmarkClick() {
            @Override
            public void saveBookmark(BookmarkBean bookmarkBean) {
                // Saving or deleting refreshes the icon right after the presenter call.
                presenter.saveBookmark(bookmarkBean);
                BookReadActivity.this.updateBookmarkIcon();
            }

            @Override
            public void delBookmark(BookmarkBean bookmarkBean) {
                presenter.delBookmark(bookmarkBean);
                BookReadActivity.this.updateBookmarkIcon();
            }

            @Override
            public void openChapter(int chapterIndex, int charIndex) {
                BookReadActivity.this.skipToChapter(chapterIndex, charIndex);
            }
        });
    }

    @Override
    public void skipToChapter(int chapterIndex, int pageIndex) {
        if (pageLoader != null) {
            pageLoader.skipToChapter(chapterIndex, pageIndex);
            // The icon is refreshed 2.5 s later, not at once.
            uiHandler.postDelayed(this::updateBookmarkIcon, 2500);
        }
    }

    @Override
    public void changeSourceFinish(BookShelfBean bean) {
        if (pageLoader != null) {
            pageLoader.changeSourceFinish(bean);
        }
    }

    @Override
    public void setAdd(Boolean isAddMode) {
        this.isAddMode = isAddMode;
    }

    /**
     * -1 until onChapterChange first records a chapter; onOriginLL opens nothing while it holds
     * -1.
     */
    public int chapterIndex = -1;

    @Override
    public void onLoadFinished() {

    }

    // 时间与电量广播
    public class TimeBatteryReceiver extends BroadcastReceiver {

        public void registerTimeReceiver() {
            IntentFilter mTimeFilter = new IntentFilter();
            mTimeFilter.addAction(Intent.ACTION_TIME_TICK);
            mTimeFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            // One receiver listens for the per-minute time tick and for battery changes.
            registerReceiver(timeReceiver, mTimeFilter);
        }

        public void unregisterTimeReceiver() {
            unregisterReceiver(timeReceiver);
            // Clearing the field lets onResume create and register a new receiver.
            timeReceiver = null;
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onReceive(Context context, Intent intent) {
            //Not display
            if (!readConfig.isShowTimeBattery()) return;

            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                //1. refresh time
                if (pageLoader != null) {
                    pageLoader.updateTime();
                }
            } else if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                //2. refresh power
                int level = intent.getIntExtra("level", 0);
                if (pageLoader != null) {
                    pageLoader.updateBattery(level);
                }
            }
        }
    }
}
