/*
 * Shows the stored book sources as a list whose rows can be switched on and off but not edited in
 * place, with a search field, a group menu, a sort menu and a floating button that opens the
 * trash. User actions either flip each listed item's enable flag and save the list through
 * BookSourceManager.saveSources, or go to the SourceLsPresenter for opening, importing and
 * deleting. Every reload goes through refreshList, which searches when query text is present and
 * otherwise loads all sources. The "SourceSort" preference picks the adapter's display mode and
 * whether rows can be dragged. The floating button fades out while the list is dragged and returns
 * 600 ms after scrolling stops, with fabShown changed only while the lock is held.
 */
package com.wd.shucn.activity.source;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.hy.shucn.SourceLsPresenter;
import com.hy.shucn.TextHelper;
import com.hy.shucn.UriUtils;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.ColorUtils;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DeleteTracker;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.PermissionUtils;
import com.hy.shucn.BookSourceManager;
import com.hy.shucn.SourceLsContract;
import com.hy.shucn.KeyboardUtils;
import com.hy.shucn.PreferenceHelper;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.activity.common.FilePickActivity;
import com.wd.shucn.activity.common.QRActivity;
import com.wd.shucn.adapter.BookSourceUneditableAdapter;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.callback.ItemTouchCallback;
import com.wd.shucn.widget.decorations.BottomGapDecoration;
import com.wd.shucn.widget.dlg.holder.DlgNormalHolder;
import com.wd.shucn.widget.evaluator.BezierEvaluator;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * MVP view for the source list: createPresenter supplies the presenter, and the presenter reports
 * back through showMessage and refreshList.
 */
public class SourceUneditableLsActivity extends ActivityEx<SourceLsContract.Presenter> implements SourceLsContract.IView {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_content)
    public ConstraintLayout llContent;
    @BindView(R.id.action1)
    public View selectAllV;
    @BindView(R.id.action2)
    public View groupV;
    @BindView(R.id.action3)
    public View sortV;
    @BindView(R.id.action4)
    public View reverseV;
    /**
     * Tapping opens SourceTrashActivity; a long press calls loadBookSources(true) instead.
     */
    @BindView(R.id.fabBlock)
    public FloatingActionButton fabBlock;
    @BindView(R.id.searchView)
    public androidx.appcompat.widget.SearchView searchView;
    /**
     * Inner text field of searchView, looked up in initSearchView; onKeyDown clears it to leave
     * search mode.
     */
    public SearchView.SearchAutoComplete searchEditText;
    /**
     * Shared by the FilePickActivity launch and the system content picker, so both results go
     * through the same branch of onActivityResult.
     */
    public final int importFileRequestCode = 102;
    /**
     * Result of QRActivity; its "result" extra is handed to importFromUrl.
     */
    public final int qrScanRequestCode = 202;
    public BookSourceUneditableAdapter bookSourceAdapter;
    /**
     * True while the search text is non-empty; refreshList then searches instead of listing
     * everything, and Back clears the query instead of leaving.
     */
    public boolean searching;
    public DlgNormalHolder normalDialogHolder;
    /**
     * Starts true, so the first select-all press disables every listed source. It only records the
     * last select-all press, so after an invert or a per-row change it may not match the real
     * states.
     */
    public boolean allSelected = true;
    /**
     * Runs alpha from 1 to 0 while moving the button down; reverse() plays the same path back,
     * fading it in and raising it.
     */
    public ObjectAnimator fabAlphaAnimator;
    /**
     * Whether the floating button is visible; it is read and flipped only inside the lock so the
     * fade is never started twice in a row.
     */
    public boolean fabShown = true;
    /**
     * Stays null until initRecyclerView creates it; applySortOrder does nothing while it is null.
     */
    public ItemTouchCallback itemTouchCallback;
    /**
     * Held around each check-and-flip of fabShown together with its animator call.
     */
    public ReentrantLock lock = new ReentrantLock();

    @Override
    public void initListeners() {
        super.initListeners();
        //选择全部
        selectAllV.setOnClickListener(view -> toggleSelectAll());
        //书源列表
        groupV.setOnClickListener(view -> showSourceListMenu());
        //排序
        sortV.setOnClickListener(view -> showSortMenu());
        //反选
        reverseV.setOnClickListener(view -> invertSelection());
        //更多：新建、删除、导入
        reverseV.setOnLongClickListener(view -> {
            showMoreMenu();
            return true;
        });
        //回收站
        fabBlock.setOnClickListener(view -> startActivity(new Intent(this, SourceTrashActivity.class)));
        // Long press reloads the sources instead of opening the trash.
        fabBlock.setOnLongClickListener(v -> {
            loadBookSources(true);
            return true;
        });
        // Hides the floating button as soon as a drag begins and brings it back once the list has
        // come to rest.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll states other than idle and dragging, such as settling after a fling,
                // leave the button as it is.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    hideFabAfterDelay(true);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    showFabOnScroll();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            //延时显示按钮
            private void hideFabAfterDelay(boolean delay) {
                // With delay true, it posts itself again with delay false 600 ms later, tagged by
                // the token string so the post can be cancelled. With delay false, it drops every
                // pending post with that token and fades the button back in if it is hidden.
                if (delay) {
                    getHandler().postAtTime(() -> {
                        hideFabAfterDelay(false);
                    }, "blockFloatBtnHideAnimator", SystemClock.uptimeMillis() + 600);
                } else {
                    // Cancels any other post with this token so a second idle event in the same
                    // window cannot run the fade-in again.
                    getHandler().removeCallbacksAndMessages("blockFloatBtnHideAnimator");
                    lock.lock();
                    try {
                        // Skipping when already shown keeps reverse() from running on a button
                        // that is fully visible.
                        if (!fabShown) {
                            fabAlphaAnimator.reverse();
                            fabBlock.show();
                            fabShown = true;
                        }
                    } finally {
                        lock.unlock();
                    }
                }
            }

            //隐藏按钮
            private void showFabOnScroll() {
                // A fade-in queued by the previous idle state would otherwise bring the button
                // back in the middle of this drag.
                getHandler().removeCallbacksAndMessages("blockFloatBtnHideAnimator");
                lock.lock();
                try {
                    // Only the first drag event after a fade-in starts the fade-out; later drag
                    // events find fabShown false and do nothing.
                    if (fabShown) {
                        fabAlphaAnimator.start();
                        fabBlock.hide();
                        fabShown = false;
                    }
                } finally {
                    lock.unlock();
                }
            }
        });
    }

    /**
     * Search, list and group-button setup run here after the base class work; initRecyclerView
     * needs bookSourceAdapter, which initAdapter creates.
     */
    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();
        initSearchView();
        initRecyclerView();
        updateGroupVisibility();
    }

    /**
     * A base-class refresh reloads the list from the current search state.
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        refreshList();
    }

    @Override
    public void initAdapter() {
        // Builds the dialog helper, the floating-button fade and the adapter; the adapter has to
        // exist before initRecyclerView attaches it.
        normalDialogHolder = new DlgNormalHolder(this);
        fabAlphaAnimator = ObjectAnimator.ofFloat(fabBlock, View.ALPHA, 1f, 0f);
        // Translation is derived from the current alpha: (1 - alpha) × 150, so alpha 1 gives 0,
        // 0.5 gives 75 and 0 gives 150 pixels down.
        fabAlphaAnimator.addUpdateListener(animation -> {
            int value = (int) ((1 - (float) animation.getAnimatedValue()) * 150);
            fabBlock.setTranslationY(value);
        });
        fabAlphaAnimator.setDuration(300);
        // Row taps refresh the search hint with the total source count and send a block icon
        // flying from the row to the floating button.
        bookSourceAdapter = new BookSourceUneditableAdapter(this);
        bookSourceAdapter.setOnItemBlockListener(new BookSourceUneditableAdapter.UneditableItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // BookSourceManager.count() is narrowed to int for the hint's format argument.
                updateSearchHint((int) BookSourceManager.count());
                animateToBlockButton(SourceUneditableLsActivity.this, view);
            }

            @Override
            public void onItemError(int position, Throwable throwable) {

            }
        });
    }

    @Override
    public SourceLsContract.Presenter createPresenter() {
        return new SourceLsPresenter();
    }

    @Override
    public void initLayout() {
        // The window background is set before the layout is inflated. ButterKnife.bind has to come
        // after setContentView, because the @BindView fields are null until it runs.
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getWindowBackgroundColor(this));
        setContentView(R.layout.activity_source_uneditable_ls);
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String message, int length) {
        // Snackbars are shown on llContent, the same root view that makeSnackbar uses.
        super.showSnackbarWithDuration(llContent, message, length);
    }

    @Override
    public Snackbar makeSnackbar(String message, int duration) {
        return Snackbar.make(this.llContent, message, duration);
    }

    /**
     * Both tags lead to a full reload on the main thread; the event payload is ignored.
     */
    @Subscribe(tags = {@Tag("REFRESH_BOOK_SOURCE_LIST"), @Tag("sourceListChange")}, thread = EventThread.MAIN_THREAD)
    public void handleBookSourceInfoChange(Object any1) {
        refreshList();
    }

    /**
     * The bus payload is the picked file path; it goes straight to the presenter for import.
     */
    @Subscribe(tags = {@Tag("IMPORT_FILE_LOCAL")}, thread = EventThread.MAIN_THREAD)
    public void handleImportBookSourceLocal(String path) {
        presenter.importLocalFile(path);
    }

    public void updateGroupVisibility() {
        // Hides the group button when there are no groups. It runs from tintNavigationIcon, so
        // groups added later do not show the button until this is called again.
        if (BookSourceManager.groups.size() == 0) {
            groupV.setVisibility(View.GONE);
        } else {
            groupV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards the source to the presenter's openSource.
     */
    public void openBookSource(BookSourceBean bookSourceBean) {
        presenter.openSource(bookSourceBean);
    }

    @Override
    public void refreshList() {

        // Sort mode read from PrefsManager; it is passed only to search, while the full list is
        // loaded without it.
        int type= PrefsManager.getInstance().getInt("SourceSort",0);
        if (searching) {
            // SQL LIKE pattern around the query text
            String keyword = "%"+searchView.getQuery()+"%";
            List<BookSourceBean> list =  BookSourceManager.search(type,keyword);

            bookSourceAdapter.setItems(list);
        } else {
            // An empty int array is passed, so getSources receives no argument values.
            bookSourceAdapter.setItems(BookSourceManager.getSources(new int[0]));
        }
    }

    @Override
    public void applySystemBars() {
        super.applySystemBars();
        // Colour 0 is fully transparent ARGB, so the status bar shows the layout behind it.
        statusBar.setColor(0);
        statusBar.apply();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores requestCode and grantResults and checks the storage permissions again. If they
        // are granted, the file picker opens; if they are denied, a toast is shown; if they still
        // need requesting, the app settings are opened instead of asking again.
        PermissionUtils.checkPermissions(this, MApp.storagePermissions, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                importFileFromPermission(SourceUneditableLsActivity.this);
            }

            @Override
            public void onDenied(String... permissions) {
                toast(R.string.import_book_source);
            }

            @Override
            public void onRequestNeeded(String... permissions) {
                toast(R.string.import_book_source);
                PermissionUtils.openSettings(SourceUneditableLsActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        // The adapter and decoration are attached first. A drag helper is then wired to the
        // adapter's own touch callback, and finally the saved sort mode decides whether dragging
        // is allowed.
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bookSourceAdapter);
        recyclerView.addItemDecoration(BottomGapDecoration.newInstance(142.0F));
        itemTouchCallback = new ItemTouchCallback();
        itemTouchCallback.setOnItemTouchCallbackListener(bookSourceAdapter.getTouchCallback());
        ItemTouchHelper touchHelper = new ItemTouchHelper(itemTouchCallback);
        touchHelper.attachToRecyclerView(recyclerView);
        // This runs after itemTouchCallback is assigned; earlier, applySortOrder would return
        // without doing anything.
        int type = prefs.getInt("SourceSort", 0);
        applySortOrder(type);
    }

    /**
     * Mode 0 (sort_manual) allows rows to be reordered by dragging; modes 1 and 2 only set the
     * adapter's display mode and turn dragging off.
     */
    private void applySortOrder(int type) {
        if (itemTouchCallback == null) {
            return;
        }
        bookSourceAdapter.setDisplayMode(type);
        if (type == 0) {
            itemTouchCallback.setDragEnabled(true);
        } else {
            itemTouchCallback.setDragEnabled(false);
        }
    }

    /**
     * Writes the preference asynchronously with apply(), then updates the adapter and drag state,
     * tells BookSourceManager the sort changed, and reloads the list.
     */
    private void saveSortOrder(int type) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("SourceSort", type);
        editor.apply();
        applySortOrder(type);
        BookSourceManager.onSortChanged();
        refreshList();
    }

    private void showMoreMenu() {
        // Popup for add, delete, three import routes and invert. Each tap closes the popup before
        // running its action, so dialogs and launched screens do not open under it.
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(getLayoutInflater().inflate(R.layout.menu_book_source_activity_more, null, false));
        View content = popupWindow.getContentView();
        content.findViewById(R.id.ll_content).setBackground(DrawableUtils.createRoundedBackground(0, (float) getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_radius), 0, DrawableUtils.getMenuBackgroundColor(getContext())));
        View.OnClickListener listener = view -> {
            popupWindow.dismiss();
            switch (view.getId()) {
                case R.id.action_add_book_source:
                    openSourceEdit();
                    break;
                case R.id.action_del_select:
                    showDeleteConfirm();
                    break;
                case R.id.action_import_book_source_local:
                    openFilePicker();
                    break;
                case R.id.action_import_book_source_onLine:
                    showSourceUrlInput();
                    break;
                case R.id.action_import_book_source_rwm:
                    openQrScanner();
                    break;
                case R.id.action_revert_selection:
                    invertSelection();
                    break;
            }
        };
        // One shared listener serves all six actions and dispatches on the view id.
        for (int id : new int[]{R.id.action_add_book_source, R.id.action_del_select, R.id.action_import_book_source_local,
                R.id.action_import_book_source_onLine, R.id.action_import_book_source_rwm, R.id.action_revert_selection}) {
            content.findViewById(id).setOnClickListener(listener);
        }
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Opens from the invert button, pulled up by 50 pixels and aligned to its end edge.
        PopupWindowCompat.showAsDropDown(popupWindow, reverseV, 0, -50, Gravity.TOP | Gravity.END);
    }

    private void openSourceEdit() {
        // Code 1101 makes onActivityResult reload the list when the editor returns RESULT_OK.
        startActivityForResult(new Intent(this, SourceEditActivity.class), 1101);
    }

    private void showDeleteConfirm() {
        // Deletion targets the enabled sources; with none enabled, only a toast is shown and no
        // dialog opens.
        List<BookSourceBean> items = bookSourceAdapter.getEnabledItems();
        if (items.size() == 0) {
            toast(R.string.del_book_none_selected);
            return;
        }
        Dialog dialog;
        View v = getLayoutInflater().inflate(R.layout.dialog_normal_confirm, null, false);
        TextView titleV = v.findViewById(R.id.title);
        TextView msgV = v.findViewById(R.id.msg_tv);
        TextView cancelV = v.findViewById(R.id.cancel);
        TextView confirmV = v.findViewById(R.id.confirm);
        cancelV.setBackground(DrawableUtils.dialogButtonBackground(this, true));
        confirmV.setBackground(DrawableUtils.dialogButtonBackground(this, false));
        titleV.setText(R.string.del_book_source);
        msgV.setText(R.string.del_book_source_msg);
        cancelV.setText(R.string.no);
        confirmV.setText(R.string.action_del);
        // A one-slot array lets the button lambdas reach a dialog that exists only after show()
        // returns; the clicks can only arrive after the assignment below.
        final Dialog[] dlgWrap = new Dialog[1];
        cancelV.setOnClickListener(v2 -> dlgWrap[0].dismiss());
        confirmV.setOnClickListener(v2 -> {
            dlgWrap[0].dismiss();
            DeleteTracker.getInstance().onDelete();
            // Enabled items are read again at confirm time, so any change made while the dialog
            // was open is included.
            presenter.deleteSources(bookSourceAdapter.getEnabledItems());
        });
        dialog = new AlertDialog.Builder(this, R.style.alertDialogTheme)
                .setView(v)
                .show();
        dlgWrap[0] = dialog;
    }

    @Subscribe(tags = {@Tag("SELECT_FILE_SYS")}, thread = EventThread.MAIN_THREAD)
    public void selectFileSys(Boolean is) {
        // System content picker limited to text MIME types; its Uri is turned into a path in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/*");
        startActivityForResult(intent, importFileRequestCode);
    }

    private void openFilePicker() {
        // If storage access is granted, it opens FilePickActivity and names IMPORT_FILE_LOCAL as
        // the bus tag, the tag handleImportBookSourceLocal listens on. If access must be
        // requested, request code 263 is used, which onRequestPermissionsResult does not check.
        PermissionUtils.checkPermissions(this, MApp.storagePermissions, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(SourceUneditableLsActivity.this, FilePickActivity.class);
                intent.putExtra("rxbusTag", "IMPORT_FILE_LOCAL");
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, importFileRequestCode);
                overridePendingTransition(0, 0);
            }

            @Override
            public void onDenied(String... permissions) {
                toast(R.string.import_book_source);
            }

            @Override
            public void onRequestNeeded(String... permissions) {
                PermissionUtils.requestPermissions(SourceUneditableLsActivity.this, permissions, 263);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case importFileRequestCode:
                    if (data != null && data.getData() != null) {
                        Uri uri = data.getData();
                        // The content Uri is turned into a file path before import, since
                        // importLocalFile takes a path.
                        String path = UriUtils.getPath(this, uri);
                        presenter.importLocalFile(path);
                    }
                    break;
                case qrScanRequestCode:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        // The scanned text is passed on as is, including null if the extra is
                        // missing.
                        presenter.importFromUrl(result);
                    }
                    break;
                case 1101:
                    refreshList();
                    break;
            }
        }
    }

    private void openQrScanner() {
        startActivityForResult(new Intent(this, QRActivity.class), qrScanRequestCode);
    }

    @Override
    public void onBackPressed() {
        // Closes the soft keyboard before the default back handling finishes the screen.
        KeyboardUtils.hideSoftInput(searchView);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // Tells other "sourceListChange" subscribers to reload before this screen goes away.
        RxBus.get().post("sourceListChange", true);
        super.onDestroy();
    }

    /**
     * Sets every item currently in the adapter to !allSelected, then flips the flag and saves
     * them. Example: with the flag true, all items become disabled and the flag becomes false; the
     * next press enables them all. While searching, only the matching items change.
     */
    private void toggleSelectAll() {
        for (BookSourceBean item : bookSourceAdapter.getItems()) {
            item.setEnable(!allSelected);
        }
        allSelected = !allSelected;
        BookSourceManager.saveSources(bookSourceAdapter.getItems(), true);
    }

    /**
     * Flips each listed item's enable flag on its own, then saves them; allSelected is left as it
     * is.
     */
    private void invertSelection() {
        for (BookSourceBean item : bookSourceAdapter.getItems()) {
            item.setEnable(!item.getEnable());
        }
        BookSourceManager.saveSources(bookSourceAdapter.getItems(), true);
    }

    /**
     * Fills the hint's format string with the given number.
     */
    public void updateSearchHint(int numberBefore) {
        searchView.setQueryHint(getResources().getString(R.string.search_book_source_num,numberBefore));
    }

    private void initSearchView() {
        // Styles the inner text field and removes the plate backgrounds. It keeps the view
        // expanded without focus, and rebuilds the list on every text change.
        searchEditText = searchView.findViewById(R.id.search_src_text);

        searchEditText.setTextSize(16);

        ((View)searchView.findViewById(R.id.search_plate)).setBackground(null);
        ((View)searchView.findViewById(R.id.submit_area)).setBackground(null);

        searchView.setQueryHint(getResources().getString(R.string.search_book_source));
        int color = ThemeUtils.resolveColorAttr(this, R.attr.colorWidgetDefault);
        searchEditText.setHintTextColor(color);
        searchEditText.setTextColor(color);
        // getTextCursorDrawable exists only from API 29, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (searchEditText.getTextCursorDrawable() != null)
                DrawableCompat.setTint(searchEditText.getTextCursorDrawable(), color);
        }
        // Keeps the field expanded as if opened from an action bar; clearFocus then drops the
        // focus that expanding requests.
        searchView.onActionViewExpanded();
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text sets searching to false, so the same reload returns to the
                // full list.
                searching = !TextUtils.isEmpty(newText);
                refreshList();
                return false;
            }
        });
    }
    private void showSourceUrlInput() {
        // The last saved URL is prefilled and offered as the only suggestion; the entered value is
        // normalised, saved for next time, then imported.
        String url = PreferenceHelper.getInstance(this).getString("sourceUrl");
        normalDialogHolder.showInputBox(getResources().getString(R.string.input_book_source_url), url, new String[]{url}, input -> {
            input = TextHelper.normalize(input);
            PreferenceHelper.getInstance(this).putString("sourceUrl", input);
            presenter.importFromUrl(input);
        });
    }

    private void showSourceListMenu() {
        // Without any groups, a message is shown and no popup opens.
        if (BookSourceManager.groups.size() == 0) {
            showMessage("没有找到书源信息", -1);
            return;
        }
        int bgColor = DrawableUtils.getMenuBackgroundColor(getContext());
        int pressBgColor = ThemeUtils.resolveColorAttr(getContext(), R.attr.rippleColor);
        // The ripple colour is blended onto the menu background to get the pressed-row colour.
        pressBgColor = ColorUtils.blendColors(pressBgColor, bgColor);
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(getLayoutInflater().inflate(R.layout.menu_empty, null, false));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.getContentView().findViewById(R.id.ll_content).setElevation(getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_elevation));
        }
        popupWindow.getContentView().findViewById(R.id.ll_content).setBackground(DrawableUtils.createRoundedBackground(0, (float) getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_radius), 0, bgColor));
        // One row per group. Tapping a row puts the group name in the search field and submits it,
        // which runs a %name% search through onQueryTextChange.
        for (int i = 0; i < BookSourceManager.groups.size(); i++) {
            String source = BookSourceManager.groups.get(i);
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.pop_bar_menu_width), getResources().getDimensionPixelOffset(R.dimen.pop_bar_menu_height));
            textView.setLayoutParams(params);
            textView.setPadding(DensityUtils.dp2px(12.0F), 0, DensityUtils.dp2px(4.0F), 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(source);
            textView.setTextColor(DrawableUtils.menuTextColor(this));
            textView.setOnClickListener(view -> {
                searchView.setQuery(source, true);
                popupWindow.dismiss();
            });
            // Corners follow the row's position: a single row is rounded all round; otherwise the
            // first is rounded at the top, the last at the bottom and the rest are square. With
            // three groups that gives top, square, bottom.
            if (BookSourceManager.groups.size() == 1) {
                textView.setBackground(DrawableUtils.createSelector(pressBgColor, bgColor, DrawableUtils.allRounded(getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_radius))));
            } else {
                if (i == 0) {
                    textView.setBackground(DrawableUtils.createSelector(pressBgColor, bgColor, DrawableUtils.topRounded(getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_radius))));
                } else if (i == BookSourceManager.groups.size() - 1) {
                    textView.setBackground(DrawableUtils.createSelector(pressBgColor, bgColor, DrawableUtils.bottomRounded(getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_radius))));
                } else {
                    textView.setBackground(DrawableUtils.createSelector(pressBgColor, bgColor, DrawableUtils.allRounded(0.0F)));
                }
            }
            ((LinearLayout)popupWindow.getContentView().findViewById(R.id.ll_content)).addView(textView);
        }
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Opens from the group button with the same 50 pixel upward offset as the other menus.
        PopupWindowCompat.showAsDropDown(popupWindow, groupV, 0, -50, Gravity.TOP | Gravity.END);
    }

    /**
     * Builds the sort popup: rows sort_manual, sort_auto and sort_pin_yin save modes 0, 1 and 2.
     * The current mode's checkbox is ticked and tinted before showing.
     */
    private void showSortMenu() {
        int bgColor = DrawableUtils.getMenuBackgroundColor(getContext());
        int pressBgColor = ThemeUtils.resolveColorAttr(getContext(), R.attr.rippleColor);
        pressBgColor = ColorUtils.blendColors(pressBgColor, bgColor);
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(getLayoutInflater().inflate(R.layout.menu_book_source_activity_sort, null, false));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.getContentView().findViewById(R.id.ll_content).setElevation(getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_elevation));
        }
        popupWindow.getContentView().findViewById(R.id.ll_content).setBackground(DrawableUtils.createRoundedBackground(0, (float) getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_radius), 0, bgColor));
        // The chosen mode is saved before the popup closes; tapping the current mode saves and
        // reloads again.
        View.OnClickListener listener = view -> {
            switch (view.getId()) {
                case R.id.sort_manual:
                    saveSortOrder(0);
                    break;
                case R.id.sort_auto:
                    saveSortOrder(1);
                    break;
                case R.id.sort_pin_yin:
                    saveSortOrder(2);
                    break;
            }
            popupWindow.dismiss();
        };
        popupWindow.getContentView().findViewById(R.id.sort_manual).setOnClickListener(listener);
        popupWindow.getContentView().findViewById(R.id.sort_auto).setOnClickListener(listener);
        popupWindow.getContentView().findViewById(R.id.sort_pin_yin).setOnClickListener(listener);
        // Child 1 of each row is taken as its checkbox; a stored value outside 0 to 2 leaves every
        // box unticked.
        int checkedPos = prefs.getInt("SourceSort", 0);
        ColorStateList colorStateList = DrawableUtils.checkedTint(this);
        switch (checkedPos) {
            case 2:
                ((CheckBox)((ViewGroup) popupWindow.getContentView().findViewById(R.id.sort_pin_yin)).getChildAt(1)).setChecked(true);
                CompoundButtonCompat.setButtonTintList((AppCompatCheckBox) ((ViewGroup) popupWindow.getContentView().findViewById(R.id.sort_pin_yin)).getChildAt(1), colorStateList);
                break;
            case 1:
                ((CheckBox)((ViewGroup) popupWindow.getContentView().findViewById(R.id.sort_auto)).getChildAt(1)).setChecked(true);
                CompoundButtonCompat.setButtonTintList((AppCompatCheckBox) ((ViewGroup) popupWindow.getContentView().findViewById(R.id.sort_auto)).getChildAt(1), colorStateList);
                break;
            case 0:
                ((CheckBox)((ViewGroup) popupWindow.getContentView().findViewById(R.id.sort_manual)).getChildAt(1)).setChecked(true);
                CompoundButtonCompat.setButtonTintList((AppCompatCheckBox) ((ViewGroup) popupWindow.getContentView().findViewById(R.id.sort_manual)).getChildAt(1), colorStateList);
                break;
        }
        ((ViewGroup) popupWindow.getContentView().findViewById(R.id.sort_manual)).getChildAt(1).setClickable(false);
        ((ViewGroup) popupWindow.getContentView().findViewById(R.id.sort_auto)).getChildAt(1).setClickable(false);
        ((ViewGroup) popupWindow.getContentView().findViewById(R.id.sort_pin_yin)).getChildAt(1).setClickable(false);

        // Backgrounds follow the fixed row order: top rounded, square, bottom rounded.
        popupWindow.getContentView().findViewById(R.id.sort_manual).setBackground(DrawableUtils.createSelector(pressBgColor, bgColor, DrawableUtils.topRounded(getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_radius))));
        popupWindow.getContentView().findViewById(R.id.sort_auto).setBackground(DrawableUtils.createSelector(pressBgColor, bgColor, DrawableUtils.allRounded(0.0F)));
        popupWindow.getContentView().findViewById(R.id.sort_pin_yin).setBackground(DrawableUtils.createSelector(pressBgColor, bgColor, DrawableUtils.bottomRounded(getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_radius))));

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        PopupWindowCompat.showAsDropDown(popupWindow, sortV, 0, -50, Gravity.TOP | Gravity.END);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while searching clears the field instead of leaving. The text change then sets
        // searching to false and reloads the full list. The event is consumed even if clearing
        // throws.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (searching) {
                try {
                    searchEditText.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Puts a 48 dp block icon at the tapped row and moves it along a curve to the floating button
     * over 400 ms, then removes it. Both positions are screen coordinates minus the status bar
     * height, applied as top and left margins in the list's parent ConstraintLayout.
     */
    private void animateBlockIconTo(View view) {
        int statusBarHeight = DensityUtils.getStatusBarHeight();
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int[] startPosition = new int[]{rect.left, rect.top - statusBarHeight};
        fabBlock.getGlobalVisibleRect(rect);
        int[] endPosition = new int[]{rect.left, rect.top - statusBarHeight};
        AppCompatImageView icon = new AppCompatImageView(this);
        int padding = DensityUtils.dp2px(8.0F);
        icon.setPadding(padding, padding, padding, padding);
        icon.setImageResource(R.drawable.ic_block);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(ThemeUtils.resolveColorAttr(SourceUneditableLsActivity.this, R.attr.colorWidgetSecond)));
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(48.0F), DensityUtils.dp2px(48.0F));
        params.leftToLeft = 0;
        params.topToTop = 0;
        params.leftMargin = startPosition[0];
        params.topMargin = startPosition[1];
        ((ConstraintLayout) recyclerView.getParent()).addView(icon, params);
        // The curve bends through (startX, midpoint of the two Y values). Example: a start of (40,
        // 500) and an end of (900, 1700) give a control point of (40, 1100).
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(new Point(startPosition[0], (startPosition[1] + endPosition[1]) / 2)), new Point(startPosition[0], startPosition[1]), new Point(endPosition[0], endPosition[1]));
        valueAnimator.setDuration(400);
        // Every frame writes the new point into the shared params and reapplies them, so the icon
        // follows the curve.
        valueAnimator.addUpdateListener(animation -> {
            Point point = (Point) animation.getAnimatedValue();
            params.leftMargin = point.x;
            params.topMargin = point.y;
            icon.setLayoutParams(params);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ((ConstraintLayout) recyclerView.getParent()).removeView(icon);
            }
        });
        valueAnimator.start();
    }

    /**
     * Static accessors take the instance explicitly; the setters return the value they assign.
     */
    public static ReentrantLock getLock(SourceUneditableLsActivity o) {
        return o.lock;
    }

    public static boolean setSearching(SourceUneditableLsActivity o, boolean searching) {
        return o.searching = searching;
    }

    public static boolean isFabShown(SourceUneditableLsActivity o) {
        return o.fabShown;
    }

    public static ObjectAnimator getFabAlphaAnimator(SourceUneditableLsActivity o) {
        return o.fabAlphaAnimator;
    }

    public static boolean setFabShown(SourceUneditableLsActivity o, boolean fabShown) {
        return o.fabShown = fabShown;
    }

    /**
     * Lets the permission callback open the file picker through the instance.
     */
    public static void importFileFromPermission(SourceUneditableLsActivity o) {
        o.openFilePicker();
    }

    /**
     * Launches this screen from any Context without extras.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, SourceUneditableLsActivity.class);
        context.startActivity(i);
    }

    /**
     * Runs the fly-to-button animation from a row view; the adapter's item listener calls it.
     */
    public static void animateToBlockButton(SourceUneditableLsActivity o, View view) {
        o.animateBlockIconTo(view);
    }
}
