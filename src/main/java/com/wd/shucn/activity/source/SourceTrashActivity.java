/*
 * Shows the blocked (trashed) book sources from BookSourceManager in a searchable list and lets
 * the user restore them with an undo snackbar. initView inflates the layout and binds the views,
 * and initAdapter wires the restore callback. tintNavigationIcon then styles the search box,
 * attaches the adapter and loads the first list. Every list load goes through refreshList, which
 * reads the shared searching flag that the query listener sets. The group popup and the back key
 * both drive that listener by changing the query text, and on destroy a sourceListChange event is
 * posted on RxBus.
 */
package com.wd.shucn.activity.source;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.ColorUtils;
import com.hy.shucn.Observable;
import com.hy.shucn.Presenter;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.IoSchedulers;
import com.hy.shucn.BookSourceManager;
import com.hy.shucn.KeyboardUtils;
import com.hy.shucn.MainThreadSchedulers;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.adapter.BookSourceTrashAdapter;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.widget.decorations.BottomGapDecoration;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * description：回收站
 */

public class SourceTrashActivity extends ActivityEx {

    /**
     * Filled by ButterKnife.bind in initView through SourceTrashActivity_ViewBinding; these fields
     * are null until then and again after unbind.
     */
    @BindView(R.id.ll_content)
    public ConstraintLayout llContent;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.searchView)
    public SearchView searchView;
    /**
     * Opens the group popup; updateGroupVisibility hides it when there are no groups.
     */
    @BindView(R.id.action1)
    public View groupV;

    /**
     * Created in initAdapter and attached to the recycler in tintNavigationIcon, so initAdapter
     * must run first or the recycler gets a null adapter.
     */
    public BookSourceTrashAdapter trashAdapter;
    /**
     * True while the query text is non-empty; only the query listener sets it, and refreshList and
     * onKeyDown read it.
     */
    public boolean searching;

    /**
     * Holds the undo snackbar now on screen, so the next restore can dismiss it before showing its
     * own.
     */
    public AtomicReference<Snackbar> snackbarRef = new AtomicReference<>(null);

    /**
     * No presenter; the screen calls BookSourceManager directly.
     */
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getBackgroundColor(this));
        setContentView(R.layout.activity_source_trash);
        // Binds the @BindView fields; it must follow setContentView because the views are looked
        // up in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initAdapter() {
        trashAdapter = new BookSourceTrashAdapter(this);
        // The undo action reinserts the item at its old position, so the adapter is expected to
        // have already taken the row out of the list.
        trashAdapter.setOnItemBlockListener(new BookSourceTrashAdapter.OnItemBlockListener() {
            @Override
            public void onItemBlock(int position, BookSourceBean unblockItem) {
                // The count is read again so the hint reflects the item that just left the trash;
                // getBlockedCount's value is narrowed to int.
                setSearchHintCount((int) BookSourceManager.getBlockedCount());
                if (snackbarRef.get() != null) {
                    snackbarRef.get().dismiss();
                    snackbarRef.set(null);
                }

                Snackbar snackbar = Snackbar.make(llContent, String.format(getResources().getString(
                        R.string.un_block_success), unblockItem.getBookSourceName()), Snackbar.LENGTH_LONG)
                        .setAction(R.string.re_block, v -> {
                            // Undo marks the item blocked again and puts the row back at the same
                            // index, then saves it on an IO thread; the emitted value is not
                            // observed.
                            unblockItem.setIsBlocked(true);
                            trashAdapter.insertItem(position, unblockItem);
                            Observable.create(emitter -> {
                                BookSourceManager.saveSource(unblockItem, true);
                                emitter.onNext(true);
                                emitter.onComplete();
                            }).observeOn(MainThreadSchedulers.mainThread())
                                    .subscribeOn(IoSchedulers.io())
                                    .subscribe();
                            // Clearing the reference stops the next restore from dismissing a
                            // snackbar that is already gone.
                            snackbarRef.get().dismiss();
                            snackbarRef.set(null);
                        });

                snackbarRef.set(snackbar);
                snackbar.show();
            }

            @Override
            public void onItemError(int pos, Throwable e) {
            }
        });
    }

    @Override
    public void applySystemBars() {
        super.applySystemBars();
        // Colour 0 is fully transparent ARGB, so the content shows through the status bar; apply()
        // pushes the change.
        statusBar.setColor(0);
        statusBar.apply();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();

        groupV.setOnClickListener(v -> showSourceMenu());

    }

    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();
        // The inner text field is kept in searchText so onKeyDown can clear it later.
        searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Removing the plate and submit backgrounds drops the SearchView's default backgrounds
        // around the field.
        searchView.findViewById(R.id.search_plate).setBackground(null);
        searchView.findViewById(R.id.submit_area).setBackground(null);
        searchText.setHintTextColor(ThemeUtils.getAttrColor(this,
                R.attr.colorWidgetSecond));
        int color = ThemeUtils.getAttrColor(this,
                R.attr.colorWidgetDefault);
        searchText.setTextColor(color);
        // getTextCursorDrawable only exists from API 29, hence the check; older versions keep the
        // default cursor colour.
        if (Build.VERSION.SDK_INT >= 29 && searchText.getTextCursorDrawable() != null) {
            Drawable cursor = searchText.getTextCursorDrawable();
            DrawableCompat.setTint(cursor, color);
        }
        // Expanding keeps the field open without tapping the icon, and clearFocus then stops the
        // keyboard from coming up as soon as the screen opens.
        searchView.onActionViewExpanded();
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query, e.g. after back clears the text, switches back to the full
                // blocked list.
                searching = !TextUtils.isEmpty(newText);
                refreshList();
                return false;
            }
        });

        // The adapter is attached only after the listener is set, and the first load runs last,
        // once everything is in place.
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        recyclerView.setAdapter(trashAdapter);
        recyclerView.addItemDecoration(BottomGapDecoration.newInstance(142));

        updateGroupVisibility();
        refreshList();
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        refreshList();
    }

    @Override
    public void onDestroy() {
        // Posted before super.onDestroy to tell sourceListChange subscribers that the source list
        // may have changed here.
        RxBus.get().post("sourceListChange", true);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back clears the search text first
        if (keyCode == KeyEvent.KEYCODE_BACK && searching) {
            // searching can only be true after the listener from tintNavigationIcon has fired, and
            // by then searchText is assigned. Clearing the text fires that listener, which resets
            // searching and reloads the full list. Returning true keeps the activity open.
            try {
                searchText.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the activity finishes so it does not stay on screen.
        KeyboardUtils.hideSoftInput(searchView);
        super.onBackPressed();
    }

    public void refreshList() {
        // For the query abc the key becomes %abc% and goes to searchBlocked; with no query, every
        // blocked source is loaded.
        if (searching) {
            String key = "%" + searchView.getQuery() + "%";
            List<BookSourceBean> listSearched = BookSourceManager.searchBlocked(key);
            trashAdapter.setItems(listSearched);
        } else {
            trashAdapter.setItems(BookSourceManager.getBlockedSources());
        }
    }

    public void updateGroupVisibility() {
        // The button is hidden when BookSourceManager.groups is empty, leaving nothing to pick.
        if (BookSourceManager.groups.size() == 0) {
            groupV.setVisibility(View.GONE);
        } else {
            groupV.setVisibility(View.VISIBLE);
        }
    }

    public void setSearchHintCount(int count) {
        searchView.setQueryHint(getResources().getString(R.string.search_book_source_num_trash, count));
    }

    private void showSourceMenu() {
        // With no groups there is nothing to list, so a short snackbar is shown instead of an
        // empty popup.
        if (BookSourceManager.groups.size() == 0) {
            showSnackbarWithDuration(llContent, "没有找到书源信息", Snackbar.LENGTH_SHORT);
            return;
        }

        @ColorInt int strokeColor = DrawableUtils.getMenuBackgroundColor(getContext());
        // Pressed colour for the rows: the theme ripple colour blended with the menu background.
        @ColorInt int fillColor = ColorUtils.blend(
                ThemeUtils.getAttrColor(getContext(), R.attr.rippleColor),
                strokeColor);
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(getLayoutInflater().inflate(R.layout.menu_empty, null, false));
        // setElevation only exists from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.getContentView().findViewById(R.id.ll_content).setElevation(
                    getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_elevation));
        }
        popupWindow.getContentView().findViewById(R.id.ll_content).setBackground(DrawableUtils.createRoundedDrawable(
                Color.TRANSPARENT,
                getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_radius),
                Color.TRANSPARENT,
                strokeColor));
        // One row per group, added to the popup's LinearLayout in list order.
        for (int i = 0; i < BookSourceManager.groups.size(); i++) {
            String item = BookSourceManager.groups.get(i);
            TextView textView = new TextView(this);
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelOffset(R.dimen.pop_bar_menu_width),
                    getResources().getDimensionPixelOffset(R.dimen.pop_bar_menu_height)));
            textView.setPadding(DensityUtils.dp2px(12), 0, DensityUtils.dp2px(4), 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(item);
            textView.setTextColor(DrawableUtils.getMenuTextColor(this));
            textView.setOnClickListener(v -> {
                // Submitting the group name as the query fires onQueryTextChange, which sets
                // searching and refreshes with that name as the key.
                searchView.setQuery(item, true);
                popupWindow.dismiss();
            });
            // round only the outer corners of the first and last entries
            if (BookSourceManager.groups.size() == 1) {
                textView.setBackground(DrawableUtils.createPressedSelector(fillColor, strokeColor,
                        DrawableUtils.allCornerRadii(getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_radius))));
            } else {
                // With three groups, index 0 gets top corners, 1 gets square corners and 2 gets
                // bottom corners; a single group gets all four.
                if (i == 0) {
                    textView.setBackground(DrawableUtils.createPressedSelector(fillColor, strokeColor,
                            DrawableUtils.topCornerRadii(getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_radius))));
                } else if (i == BookSourceManager.groups.size() - 1) {
                    textView.setBackground(DrawableUtils.createPressedSelector(fillColor, strokeColor,
                            DrawableUtils.bottomCornerRadii(getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_radius))));
                } else {
                    textView.setBackground(DrawableUtils.createPressedSelector(fillColor, strokeColor,
                            DrawableUtils.allCornerRadii(0)));
                }
            }
            ((LinearLayout) popupWindow.getContentView().findViewById(R.id.ll_content)).addView(textView);
        }
        // Outside touches and focus let the popup receive input so it can be closed like a menu.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        PopupWindowCompat.showAsDropDown(popupWindow,
                groupV, 0, -50, Gravity.TOP | Gravity.END);
    }

    /**
     * Assigned in tintNavigationIcon; null before then.
     */
    public SearchView.SearchAutoComplete searchText;
}
