/*
 * Screen for managing replacement rules: it lists the stored rules in a draggable RecyclerView,
 * and a popup menu under the top-bar icon adds a rule, turns all rules on or off, imports rules
 * from a local file or a URL, or deletes them all. Changes go through the presenter or
 * ReplaceRuleManager, and refreshRules reloads the list from the manager. Most of these paths set
 * dataChanged, which onDestroy turns into one "update_read" RxBus event. The menu's open state is
 * read and written under one lock by the click, dismiss and animator callbacks.
 */
package com.wd.shucn.activity.replace;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.hy.shucn.ColorUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.IoSchedulers;
import com.hy.shucn.MainThreadSchedulers;
import com.hy.shucn.Observable;
import com.hy.shucn.PermissionUtils;
import com.hy.shucn.PreferenceHelper;
import com.hy.shucn.ReplaceRuleContract;
import com.hy.shucn.ReplaceRuleManager;
import com.hy.shucn.ReplaceRulePresenterImpl;
import com.hy.shucn.ReplaceRuleSubscriber;
import com.hy.shucn.TextHelper;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.UriUtils;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.activity.common.FilePickActivity;
import com.wd.shucn.adapter.ReplaceRegAdapter;
import com.wd.shucn.bean.ReplaceRuleBean;
import com.wd.shucn.callback.ItemTouchCallback;
import com.wd.shucn.widget.dlg.holder.DlgNormalHolder;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

import java.util.concurrent.locks.ReentrantLock;

public class SourceReplaceActivity extends ActivityEx<ReplaceRuleContract.ReplaceRulePresenter> implements ReplaceRuleContract.ReplaceRuleView{
    @BindView(R.id.navigation_icon)
    public View backV;
    @BindView(R.id.action1)
    public ImageView menuV;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerViewBookSource;
    /**
     * Created in setupRecyclerView; it holds the list that the bulk actions read and write.
     */
    public ReplaceRegAdapter adapter;
    @BindView(R.id.ll_content)
    public View content_ll;
    @BindView(R.id.caption)
    public View caption;
    public ObjectAnimator menuAnimator;
    /**
     * Both pickers use this same code, the FilePickActivity launch and the system
     * ACTION_GET_CONTENT chooser, so onActivityResult treats their results the same way.
     */
    public final int importRequestCode = 102;
    /**
     * Decides what the next select-all applies: while true, toggleSelectAll turns every rule off.
     * updateAllEnabled recomputes it from the rules.
     */
    public boolean allEnabled = true;
    public boolean menuOpen = false;
    /**
     * Guards menuOpen, which the icon click, the popup's dismiss listener and the animator's start
     * callback all write. The lock is reentrant, so the same thread can take it again if a
     * callback runs while it is held.
     */
    public ReentrantLock lock = new ReentrantLock();
    public static void start(@NonNull Context context){
        Intent intent = new Intent(context, SourceReplaceActivity.class);
        context.startActivity(intent);
    }
    public DlgNormalHolder dlgHolder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void bindListeners(){
        super.bindListeners();
        backV.setOnClickListener(v->onBackPressed());
        menuV.setOnClickListener(v->toggleMenu());
    }
    /**
     * Chooses between the two menu states from menuOpen, which the animator's start callback sets.
     * Rotating forward marks the menu open and reversing marks it closed.
     */
    private void toggleMenu(){
        try {
            lock.lock();
            if(menuOpen){
                hideMenu();
            }else{
                showMenu();
            }
        }finally {
            lock.unlock();
        }
    }
    @Override
    public ReplaceRuleContract.ReplaceRulePresenter createPresenter(){
        return  new ReplaceRulePresenterImpl();
    }
    /**
     * Set by every import, delete and bulk change below and read only in onDestroy, so readers get
     * one update event per visit instead of one per edit.
     */
    public boolean dataChanged = false;
    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();
        setupRecyclerView();
        dlgHolder = new DlgNormalHolder(this);
        Drawable drawableForward = DrawableUtils.getSelectableBackground(this, 0);
        backV.setBackground(drawableForward);
         ((TextView)caption.findViewById(R.id.title)).setText(getResources().getString(R.string.book_source_replace_title));
        menuV.setImageResource(R.drawable.ic_add);
    }
    @Override
    public void initContentView() {
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getWindowBackgroundColor(this));
        setContentView(R.layout.activity_recycler_vew);
        ButterKnife.bind(this);
    }
    private void pickLocalFile(){
        // If permission is granted the picker opens at once. If it is missing, it is requested
        // with code 263 and onRequestPermissionsResult finishes the flow.
        PermissionUtils.checkPermissions(this, MApp.storagePermissions, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(SourceReplaceActivity.this, FilePickActivity.class);
                // The tag matches the @Subscribe tag of handleImportBookSourceLocal, so a path
                // posted under it on RxBus reaches the presenter without going through
                // onActivityResult.
                intent.putExtra("rxbusTag", "IMPORT_FILE_LOCAL");
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, importRequestCode);
                overridePendingTransition(0,0);
            }
            @Override
            public void onDenied(String... permissionsDenied) {
                toast(R.string.import_book_source);
            }

            @Override
            public void onPermissionsMissing(String... permissionsDenied) {
                PermissionUtils.requestPermissions(SourceReplaceActivity.this, MApp.storagePermissions, 263);
            }
        });
    }

    @Subscribe(tags = {@Tag("IMPORT_FILE_LOCAL")}, thread = EventThread.MAIN_THREAD)
    public void handleImportBookSourceLocal(String fileUri){
        presenter.importLocalRules(fileUri);
        dataChanged = true;
    }
    private void showMenu(){
        // The ripple color is the theme's rippleColor attribute blended with the theme color. Both
        // colors are shared by the five menu rows below.
        @ColorInt int defaultThemeColor = DrawableUtils.getThemeColor(getContext());
        @ColorInt int rippleColor = ColorUtils.blendColors(ThemeUtils.resolveColorAttr(getContext(), R.attr.rippleColor), defaultThemeColor);
        PopupWindow menu = new PopupWindow(this);
        View contentView = getLayoutInflater().inflate(R.layout.menu_replace_rule_activity,null, false);
        // Tapping the popup's empty area dismisses it, which runs the dismiss listener and rotates
        // the icon back.
        contentView.setOnClickListener(v-> menu.dismiss());
        menu.setContentView(contentView);
        menu.setOutsideTouchable(true);
        menu.setFocusable(true);
        menu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        PopupWindowCompat.showAsDropDown(menu, menuV, 0, 0, Gravity.START | Gravity.TOP);
        // One listener serves all five rows and dismisses the popup after any action, so the
        // dismiss listener always resets menuOpen and reverses the icon.
        View.OnClickListener listener = v->{
            switch (v.getId()){
                case R.id.ll_action_add_replace_rule:
                     // A null rule opens the editor empty, for adding a new rule.
                     showRuleEditor(null);
                     break;
                 case R.id.ll_action_select_all:
                     toggleSelectAll();
                     break;
                case R.id.ll_import_local:
                     pickLocalFile();
                     break;
                case R.id.ll_import_online:
                     String url = PreferenceHelper.getInstance(this).getString("replaceUrl");
                    // The last saved URL is prefilled and offered as the only suggestion. The
                    // entry is normalized and stored back before the import starts, so next time
                    // the box opens with it.
                    dlgHolder.showInputBox(getResources().getString(R.string.input_replace_url), url, new String[]{url}, url2->{
                        url2 = TextHelper.normalize(url2);
                        PreferenceHelper.getInstance(this).putString("replaceUrl", url2);
                        presenter.importOnlineRules(url2);
                        dataChanged = true;
                    });
                    break;
                case R.id.ll_action_del_all:
                    // Removes every rule currently held by the adapter, not only the visible or
                    // enabled ones.
                    presenter.removeRules(adapter.getRules());
                    dataChanged = true;
                      break;
            }
            menu.dismiss();

        };
        menu.getContentView().findViewById(R.id.ll_action_add_replace_rule).setOnClickListener(listener);
        menu.getContentView().findViewById(R.id.ll_action_select_all).setOnClickListener(listener);
        menu.getContentView().findViewById(R.id.ll_import_local).setOnClickListener(listener);
        menu.getContentView().findViewById(R.id.ll_import_online).setOnClickListener(listener);
        menu.getContentView().findViewById(R.id.ll_action_del_all).setOnClickListener(listener);
        // The first row gets a top-rounded shape, the last row a bottom-rounded one and the middle
        // rows square corners, so the five rows read as a single rounded card.
        menu.getContentView().findViewById(R.id.ll_action_add_replace_rule).setBackground(DrawableUtils.createRippleDrawable(rippleColor, defaultThemeColor, DrawableUtils.createTopRoundedShape(getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_radius))));
        menu.getContentView().findViewById(R.id.ll_action_select_all).setBackground(DrawableUtils.createRippleDrawable(rippleColor, defaultThemeColor, DrawableUtils.createRoundedShape(0F)));
        menu.getContentView().findViewById(R.id.ll_import_local).setBackground(DrawableUtils.createRippleDrawable(rippleColor, defaultThemeColor, DrawableUtils.createRoundedShape(0F)));
        menu.getContentView().findViewById(R.id.ll_import_online).setBackground(DrawableUtils.createRippleDrawable(rippleColor, defaultThemeColor, DrawableUtils.createRoundedShape(0F)));
        menu.getContentView().findViewById(R.id.ll_action_del_all).setBackground(DrawableUtils.createRippleDrawable(rippleColor, defaultThemeColor, DrawableUtils.createBottomRoundedShape(getResources().getDimensionPixelSize(R.dimen.pop_bar_menu_radius))));
        menu.setOutsideTouchable(true);
        menu.setFocusable(true);
        menu.setOnDismissListener(()->{
            try {
                lock.lock();
                menuOpen = false;
                hideMenu();
            }finally {
                lock.unlock();
            }
        });
        // The animator is built once and reused. Forward rotates the icon from 0 to 135 degrees in
        // 280 ms, and hideMenu plays the same animator in reverse.
        if(menuAnimator == null){
            menuAnimator = ObjectAnimator.ofFloat(menuV, View.ROTATION, 0, 135F);
            menuAnimator.setDuration(280);
            menuAnimator.addListener(new AnimatorListenerAdapter() {
                // The menu counts as open while the icon rotates forward
                @Override
                public void onAnimationStart(Animator animation, boolean isReverse) {
                    try {
                        lock.lock();
                        menuOpen = !isReverse;
                    }finally {
                        lock.unlock();
                    }
                }
            });
        }
        menuAnimator.start();
    }
    /**
     * Does nothing before the menu has been shown once, because the animator is created lazily in
     * showMenu.
     */
    private void hideMenu() {
        if(menuAnimator == null){
            return;
        }
        menuAnimator.reverse();
    }

    @Override
    public void applySystemBars() {
        super.applySystemBars();
        statusBar.setColor(Color.TRANSPARENT);
        statusBar.apply();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public Snackbar makeSnackbar(String message, int length){
         return Snackbar.make(getWindow().getDecorView(), message, length);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any result that carries data is imported, with its
        // content Uri turned into a path by UriUtils.
        if(requestCode == importRequestCode && data != null){
             Uri uri = data.getData();
             presenter.importLocalRules(UriUtils.getPath(this, uri));
             dataChanged = true;
        }
    }

    @Subscribe(tags = @Tag("SELECT_FILE_SYS"), thread = EventThread.MAIN_THREAD)
    public void selectFileSys(Boolean aBoolean){
        // Opens the system chooser for openable text files. The result returns through
        // onActivityResult with importRequestCode.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/*");
        startActivityForResult(intent, importRequestCode);
    }
    private void setupRecyclerView(){
         // The adapter starts from the manager's full list. The touch helper enables drag so rows
         // can be reordered.
         recyclerViewBookSource.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
         adapter = new ReplaceRegAdapter(this);
         recyclerViewBookSource.setAdapter(adapter);
         adapter.setRules(ReplaceRuleManager.getAll());
          ItemTouchCallback itemTouchCallback = new ItemTouchCallback();
        itemTouchCallback.setOnItemTouchCallbackListener(adapter.getTouchCallback());
        itemTouchCallback.setDragEnabled(true);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewBookSource);
    }

    private void toggleSelectAll(){
         // For example, with allEnabled true every rule is set to false and the flag becomes
         // false, so the next call turns every rule back on. The new states are saved at once.
         for (ReplaceRuleBean rule: adapter.getRules()) {
             rule.setEnable(!allEnabled);
        }
        adapter.notifyDataSetChanged();
        allEnabled = !allEnabled;
        ReplaceRuleManager.saveAll(adapter.getRules());
        dataChanged = true;

    }

    @Override
    public void refreshRules() {
        adapter.setRules(ReplaceRuleManager.getAll());
    }

    /**
     * The dialog returns the edited rule. It is saved and the full list reloaded on the IO
     * scheduler, and ReplaceRuleSubscriber receives that list on the main thread.
     */
    public void showRuleEditor(ReplaceRuleBean rule){
        dlgHolder.showPutReplaceRule(rule, newRule->{
            Observable.create(emitter -> {
                ReplaceRuleManager.save(newRule);
                emitter.onNext(ReplaceRuleManager.getAll());
                emitter.onComplete();
            }).subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new ReplaceRuleSubscriber(SourceReplaceActivity.this));
        });

    }
    /**
     * The row's delete: removes the rule from storage and marks the screen changed so readers
     * are told to update on exit.
     */
    public void saveRule(ReplaceRuleBean rule){
         presenter.removeRules(java.util.Collections.singletonList(rule));
         dataChanged = true;
     }
     public void saveRules(){
          // Saves the adapter's whole list, in its current order, through the presenter.
          presenter.saveRuleList(adapter.getRules());
          dataChanged = true;
     }
    /**
     * True only when every rule's enable flag is exactly true. A null flag counts as disabled, and
     * an empty list leaves it true.
     */
    public void updateAllEnabled(){
         allEnabled = true;
        for (ReplaceRuleBean rule: adapter.getRules()) {
            if(rule.getEnable() == null || !rule.getEnable()){
                allEnabled = false;
                break;
            }
        }
     }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
         // Rechecks the storage permissions whatever the request code is. If they are granted,
         // pickLocalFile runs again and now opens the picker. If they are still missing after
         // asking, the user is sent to the app settings.
         PermissionUtils.checkPermissions(this, MApp.storagePermissions, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                pickLocalFile();
            }
            @Override
            public void onDenied(String... permissionsDenied) {
                toast(R.string.import_book_source);
            }

            @Override
            public void onPermissionsMissing(String... permissionsNeverAskAgain) {
                toast(R.string.import_book_source);
                PermissionUtils.openAppSettings(SourceReplaceActivity.this);
            }
        });
    }
    @Override
    public void onDestroy() {
        // Posted before super.onDestroy and only when something changed. The false payload is
        // passed on as it is.
        if(dataChanged){
            RxBus.get().post("update_read", false);
        }
        super.onDestroy();
    }
}
