/*
 * Builds and runs the app's settings screen in one of two modes, chosen by the boolean intent
 * extra "toOpenReadStyleSetting". initData reads that flag, and initSettingList uses it to pick
 * which setting groups go into an always-expanded SettingAdapter. A single child-click listener
 * then dispatches on row titles: it toggles check rows, opens choice dialogs that write to
 * ReadBookControl and post RxBus events, or starts other screens. The WebDAV header is redrawn by
 * refreshWebDavStatus on first layout and again whenever a "WEBDAV_CONFIG_CHANGE" event arrives.
 * The QQ-group helpers try to open a group link and copy the group text to the clipboard when that
 * fails.
 */
package com.wd.shucn.activity.setting;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.hy.shucn.AdSwitchUtil;
import com.hy.shucn.ChoiceDialogs;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.FileUtils;
import com.hy.shucn.Observable;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.Presenter;
import com.hy.shucn.ReadBookControl;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.WebDavManager;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.adapter.JoinQQGroupAdapter;
import com.wd.shucn.adapter.setting.SettingAdapter;
import com.wd.shucn.bean.SettingChildBean;
import com.wd.shucn.bean.SettingGrpBean;
import com.wd.shucn.bean.WebDAVBean;
import com.wd.shucn.fragment.bottomsheet.BottomSheetDialogFragmentEx;
import com.wd.shucn.widget.decorations.BottomGapDecoration;
import com.wd.shucn.widget.recycler.expandable.OnRecyclerViewListener;
import com.wd.shucn.widget.recycler.expandable.ele.RecyclerViewData;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields below are filled by ButterKnife.bind in initContentView, so they are null until
 * that call has run.
 */
public class SettingActivity extends ActivityEx {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.caption)
    public View captionV;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.webdav_status)
    public AppCompatTextView webdavStatus;
    @BindView(R.id.webdav_cover)
    public View webdavCover;
    @BindView(R.id.webdav_setting)
    public AppCompatImageView webdavSettingIcon;
    @BindView(R.id.ll_header)
    public View ll_header;
    /**
     * This flag is true when the screen was opened for reading-style settings. It decides which
     * groups are listed, the caption icon and title, whether the header is shown, and the back
     * animation.
     */
    public boolean openReadStyleSetting;
    /**
     * ReadBookControl.getInstance() supplies this in initSettingList. The dialog callbacks read it
     * and write the new reading choices back through it.
     */
    public ReadBookControl readSettings;
    public SettingAdapter settingAdapter;
    /**
     * The two arrays are read from resources in initData. handleQqGroupKey pairs them by index, so
     * the entry at i in the names array opens the key at i in the keys array.
     */
    public String[] qqGroupNames;
    public String[] qqGroupKeys;

    @Override
    public void applySystemBars() {
        super.applySystemBars();
        // The status bar colour is made transparent before apply, so the screen's own background
        // shows behind it.
        statusBar.setStatusBarColor(Color.TRANSPARENT);
        statusBar.apply();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        // The navigation icon goes through onBackPressed, so a tap gets the same mode-dependent
        // exit animation as the system back key.
        captionV.findViewById(R.id.navigation_icon).setOnClickListener(v -> onBackPressed());

        webdavCover.setOnClickListener(v -> {
            // The WebDAV header opens the WebDAV list screen. When that screen posts
            // "WEBDAV_CONFIG_CHANGE", webDAVConfigChange redraws the header status.
            startActivity(new Intent(this, SettingWebDAVLsActivity.class));
            this.overridePendingTransition(R.anim.trans_in_right, R.anim.trans_out_left);
        });

    }

    @Override
    public void initData() {
        qqGroupNames = getResources().getStringArray(R.array.qq_group);
        qqGroupKeys = getResources().getStringArray(R.array.qq_group_keys);
        // The extra defaults to false, which gives the normal settings mode. The flag must be set
        // here before initSettingList and tintNavigationIcon read it.
        openReadStyleSetting = getIntent().getBooleanExtra("toOpenReadStyleSetting", false);
    }

    @Override
    public void initContentView() {
        // The window background comes from the theme before the layout is inflated.
        this.getWindow().getDecorView().setBackgroundColor(ThemeUtils.getWindowBackgroundColor(this));
        setContentView(R.layout.activity_settings);
        // The bind call must come after setContentView, because ButterKnife looks the annotated
        // ids up in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void tintNavigationIcon() {
        super.tintNavigationIcon();
        // The list is built before the caption is set up. Both steps depend on
        // openReadStyleSetting.
        initSettingList();
        // Reading-style mode shows a down arrow and a fixed title, matching the bottom exit
        // animation in onBackPressed. The normal mode shows a left arrow and the setting string.
        if (openReadStyleSetting) {
            ((AppCompatImageView) captionV.findViewById(R.id.navigation_icon)).setImageResource(R.drawable.ic_arrow_down);
            ((TextView) captionV.findViewById(R.id.title)).setText("其他阅读设置");
        } else {
            ((AppCompatImageView) captionV.findViewById(R.id.navigation_icon)).setImageResource(R.drawable.ic_arrow_left);
            ((TextView) captionV.findViewById(R.id.title)).setText(getResources().getString(R.string.setting));
        }
        captionV.findViewById(R.id.navigation_icon).setBackground(DrawableUtils.getRippleBackground(this, 0));
        onSettingsReady();
        refreshWebDavStatus();
        // The header holding the WebDAV status is hidden in reading-style mode, so only the
        // reading-habit group is visible there.
        ll_header.setVisibility(openReadStyleSetting ? View.GONE : View.VISIBLE);
        // Scrolling to 0,0 makes the screen open at the top of the scroll view.
        scrollView.scrollTo(0, 0);
    }

    @SuppressLint("SetTextI18n")
    private void refreshWebDavStatus() {
        // android.util.Pair
        Pair<WebDavManager.WebDavStatus, WebDAVBean> webDAVStatus = WebDavManager.getInstance().getWebDavStatus(this);
        // WebDavManager returns the state and its bean as one pair. Only the "on" branch reads the
        // bean.
        WebDavManager.WebDavStatus status = webDAVStatus.first;
        WebDAVBean webDAVBean = webDAVStatus.second;
        // There are three cases. With no configuration the icon shows "add". With WebDAV on, the
        // text is the optional name plus the server. Otherwise it shows the off string with an
        // arrow.
        if (status == WebDavManager.WebDavStatus.webdav_none) {
            webdavStatus.setText(R.string.webdav_status_none);
            webdavSettingIcon.setImageResource(R.drawable.ic_add);
        } else if (status == WebDavManager.WebDavStatus.webdav_on) {
            // The name is followed by one space only when it is not empty. For example, name
            // "Home" and server S give "Home S", while an empty name gives just S.
            String prefix = "";
            if (!TextUtils.isEmpty(webDAVBean.getName())) {
                prefix = webDAVBean.getName() + " ";
            }
            webdavStatus.setText(prefix + webDAVBean.getServer());
            webdavSettingIcon.setImageResource(R.drawable.vector_arrow_right);
        } else {
            // off
            webdavStatus.setText(R.string.webdav_off);
            webdavSettingIcon.setImageResource(R.drawable.vector_arrow_right);
        }
    }

    private void initSettingList() {
        // The beans created below are captured by the click listener. Their titles are the keys
        // the listener matches on, and it updates their desc fields in place.
        readSettings = ReadBookControl.getInstance();
        List<RecyclerViewData<SettingGrpBean, SettingChildBean>> tempList = new ArrayList<>();
        // The account group is listed only when MApp's text field is non-null. It comes first in
        // the list when present.
        if (MApp.getInstance().text != null) {
            SettingGrpBean grpAccount = new SettingGrpBean(getResources().getString(R.string.account));
            List<SettingChildBean> childListAccount = new ArrayList<>();

            SettingChildBean item01Account = new SettingChildBean(getResources().getString(R.string.my_account), "", "user@mail.example", false, false, "");
            item01Account.setRightArrow(true);
            childListAccount.add(item01Account);
            SettingChildBean item03Account = new SettingChildBean(getResources().getString(R.string.read_his), "", "最近阅读：圣墟", false, false, "");
            item03Account.setRightArrow(true);
            childListAccount.add(item03Account);

            tempList.add(new RecyclerViewData<>(grpAccount, childListAccount, true));
        }
        SettingGrpBean grpSecond = new SettingGrpBean("关于");
        List<SettingChildBean> childListSecond = new ArrayList<>();
        SettingChildBean item01Second = new SettingChildBean(getResources().getString(R.string.check_update), "", "当前版本：" + MApp.getVersionName(), false, false, "");
        childListSecond.add(item01Second);
        SettingChildBean item02Second = new SettingChildBean(getResources().getString(R.string.join_qq_group), "", "书省交流群", false, false, "");
        childListSecond.add(item02Second);
        SettingChildBean item03Second = new SettingChildBean(getResources().getString(R.string.send_mail), "", "", false, false, "");
        childListSecond.add(item03Second);
        RecyclerViewData<SettingGrpBean, SettingChildBean> second = new RecyclerViewData<>(grpSecond, childListSecond, true);
        // The about group and the service group are added only in normal mode. The reading-habit
        // group is added only in reading-style mode, so the two modes never share a group.
        if (!openReadStyleSetting) {
            tempList.add(second);
        }
        SettingGrpBean grp1 = new SettingGrpBean("服务协议");
        List<SettingChildBean> childList = new ArrayList<>();
        SettingChildBean item01 = new SettingChildBean(getResources().getString(R.string.disclaimer), "", "", false, false, "");
        childList.add(item01);
        SettingChildBean item02 = new SettingChildBean(getResources().getString(R.string.service_privacy), "", "", false, false, "");
        childList.add(item02);
        SettingChildBean item03 = new SettingChildBean(getResources().getString(R.string.service_agreement), "", "", false, false, "");
        childList.add(item03);
        RecyclerViewData<SettingGrpBean, SettingChildBean> topBeanList1 = new RecyclerViewData<>(grp1, childList, true);
        if (!openReadStyleSetting) {
            tempList.add(topBeanList1);
        }

        SettingGrpBean grp0 = new SettingGrpBean(getResources().getString(R.string.read_habit_setting));
        List<SettingChildBean> childList2 = new ArrayList<>();
        // The stored index maps to a label for 0, 1 and 2. Any other value leaves the desc empty.
        // The click-mode, volume and conversion rows below follow the same pattern.
        int orientationIdx = readSettings.getScreenOrientation();
        String orientationText = "";
        if (orientationIdx == 0) {
            orientationText = getResources().getString(R.string.screen_unspecified);
        } else if (orientationIdx == 1) {
            orientationText = getResources().getString(R.string.screen_portrait);
        } else if (orientationIdx == 2) {
            orientationText = getResources().getString(R.string.screen_landscape);
        }
        SettingChildBean orientationItem = new SettingChildBean(getResources().getString(R.string.screen_direction), "", orientationText, false, false, "");
        childList2.add(orientationItem);
        int clickMode = readSettings.getClickMode();
        String clickModeText = "";
        if (clickMode == 0) {
            clickModeText = getResources().getString(R.string.click_mode_right_hand);
        } else if (clickMode == 1) {
            clickModeText = getResources().getString(R.string.click_mode_left_hand);
        } else if (clickMode == 2) {
            clickModeText = getResources().getString(R.string.click_mode_screen);
        }
        SettingChildBean clickModeItem = new SettingChildBean(getResources().getString(R.string.click_mode), "", clickModeText, false, false, "");
        childList2.add(clickModeItem);
        int volumeMode = readSettings.getVolumeKeyMode();
        String volumeModeText = "";
        if (volumeMode == 0) {
            volumeModeText = getResources().getString(R.string.use_volume_key_turn_page0_never);
        } else if (volumeMode == 1) {
            volumeModeText = getResources().getString(R.string.use_volume_key_turn_page1_only_zoom);
        } else if (volumeMode == 2) {
            volumeModeText = getResources().getString(R.string.use_volume_key_turn_page2_both_zoom_speech);
        }
        SettingChildBean volumeModeItem = new SettingChildBean(getResources().getString(R.string.use_volume_key_turn_page), "", volumeModeText, false, false, "");
        childList2.add(volumeModeItem);
        int jfMode = readSettings.getJfConvertMode();
        String jfModeText = "";
        if (jfMode == 0) {
            jfModeText = getResources().getString(R.string.jf_convert_o);
        } else if (jfMode == 1) {
            jfModeText = getResources().getString(R.string.jf_convert_f);
        } else if (jfMode == 2) {
            jfModeText = getResources().getString(R.string.jf_convert_j);
        }
        SettingChildBean jfModeItem = new SettingChildBean(getResources().getString(R.string.jf_convert), "", jfModeText, false, false, "");
        childList2.add(jfModeItem);
        // This row is checkable. Its initial check state comes from readSettings.isFixBottomNav().
        SettingChildBean fixBottomNavItem = new SettingChildBean(getResources().getString(R.string.fix_bottom_nav), getResources().getString(R.string.fix_bottom_nav_desc), "", true, readSettings.isFixBottomNav(), "");
        childList2.add(fixBottomNavItem);
        int keepLightMode = readSettings.getKeepLightMode();
        String keepLightModeText = "";
        String[] keepLights = getResources().getStringArray(R.array.screen_time_out);
        // The loop picks keepLights[keepLightMode] when the index is within the array. For
        // example, mode 1 gives the second entry, while a mode past the end or a negative one
        // leaves the desc empty.
        for (int i = 0, len = keepLights.length; i < len; i++){
            if (keepLightMode == i){
                keepLightModeText = keepLights[i];
                break;
            }
        }
        SettingChildBean keepLightModeItem = new SettingChildBean(getResources().getString(R.string.keep_light), "", keepLightModeText, false, false, "");
        childList2.add(keepLightModeItem);
        // The check state is true only when the stored shelf-order preference equals "2". A
        // missing key is read as "0", so the row starts unchecked.
        SettingChildBean bookPxItem = new SettingChildBean(getResources().getString(R.string.book_px_drag), getResources().getString(R.string.book_px_drag_desc), "", true, "2".equals(prefs.getString(getResources().getString(R.string.pk_book_px), "0")), "");
        childList2.add(bookPxItem);
        SettingChildBean defaultReadItem = new SettingChildBean(getResources().getString(R.string.default_read), getResources().getString(R.string.default_read_desc), "", true, prefs.getBoolean(getResources().getString(R.string.pk_default_read), false), "");
        childList2.add(defaultReadItem);
        // This group is always built, even when it is not added to the list, so its beans exist
        // for the listener's title comparisons.
        RecyclerViewData bookV = new RecyclerViewData<>(grp0, childList2, true);
        if (openReadStyleSetting) {
            tempList.add(bookV);
        }

        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        // BottomGapDecoration adds a 142-unit gap after the list. Each call to initSettingList
        // adds another decoration to the same RecyclerView.
        recyclerView.addItemDecoration(BottomGapDecoration.newInstance(142.0F));
        settingAdapter = new SettingAdapter(this, tempList);
        recyclerView.setAdapter(settingAdapter);
        // setAlwaysExpandGrp(true) keeps every group expanded, so every child row is visible and
        // clickable.
        settingAdapter.setAlwaysExpandGrp(true);
        settingAdapter.setOnItemClickListener(new OnRecyclerViewListener.OnItemClickListener() {
            @Override
            public void onGroupItemClick(int groupIdx, int groupPosition, View itemV) {

            }

            @Override
            public void onChildItemClick(int groupIdx, int groupPosition, int childPosition, View itemV) {
                // groupPosition indexes the adapter's data list in the order the groups were added
                // to tempList. childPosition then picks the bean inside that group.
                SettingChildBean chdBean = (SettingChildBean) ((RecyclerViewData) settingAdapter.getAllDatas().get(groupPosition)).getChild(childPosition);
                // Checkable rows toggle in place. All other rows are matched by title below, and
                // the first matching branch wins, so two rows with equal titles would both take
                // the earlier branch.
                if (chdBean.isCheckable()) {
                    chdBean.setChecked(!chdBean.isChecked());
                    CheckBox checkBox = itemV.findViewById(R.id.check);
                    // The bean flag is always toggled, but the check box and the stored value
                    // are written only when the row shows a visible check box.
                    if (checkBox != null && checkBox.getVisibility() == View.VISIBLE) {
                        checkBox.setChecked(chdBean.isChecked());
                        if (chdBean.getTitle().compareTo(fixBottomNavItem.getTitle()) == 0) {
                            // The fix-bottom-nav choice is saved through ReadBookControl, while
                            // the other two check rows write straight to SharedPreferences under
                            // resource-string keys.
                            readSettings.setFixBottomNav(Boolean.valueOf(checkBox.isChecked()));
                        } else if (chdBean.getTitle().compareTo(bookPxItem.getTitle()) == 0) {
                            // The shelf reads "2" as drag sorting, and "0" (its default) otherwise.
                            prefs.edit().putString(getResources().getString(R.string.pk_book_px), checkBox.isChecked() ? "2" : "0").apply();
                        } else if (chdBean.getTitle().compareTo(defaultReadItem.getTitle()) == 0) {
                            prefs.edit().putBoolean(getResources().getString(R.string.pk_default_read), checkBox.isChecked()).apply();
                        }
                    }
                }
                else { //弹出window对化窗
                    // Each choice branch opens a dialog preselected with the current stored index.
                    // The callback saves the chosen index, shows items[selectedIdx] as the desc,
                    // and refreshes the row's group.
                    if (chdBean.getTitle().compareTo(orientationItem.getTitle()) == 0) {
                        String title = getResources().getString(R.string.screen_direction);
                        String[] items = getResources().getStringArray(R.array.screen_derection_mode);
                        FragmentManager fm = getSupportFragmentManager();
                        ChoiceDialogs.showChoiceDialog(fm, SettingActivity.this, title, items, readSettings.getScreenOrientation(), (selectedIdx) -> {
                            readSettings.setScreenOrientation(selectedIdx);
                            chdBean.setDesc(items[selectedIdx]);
                            settingAdapter.notifyItemChanged(groupIdx);
                            // After an orientation change, "READ_BOOK_RECREATE" is posted so that
                            // subscribers can rebuild the reading screen with the new orientation.
                            RxBus.get().post("READ_BOOK_RECREATE", true);
                        });
                    } else if (chdBean.getTitle().compareTo(clickModeItem.getTitle()) == 0) {
                        String title = getResources().getString(R.string.click_mode);
                        String[] items = getResources().getStringArray(R.array.click_mode);
                        FragmentManager fm = getSupportFragmentManager();
                        ChoiceDialogs.showChoiceDialog(fm, SettingActivity.this, title, items, readSettings.getClickMode(), (selectedIdx) -> {
                            readSettings.setClickMode(selectedIdx);
                            chdBean.setDesc(items[selectedIdx]);
                            settingAdapter.notifyItemChanged(groupIdx);
                        });
                    } else if (chdBean.getTitle().compareTo(volumeModeItem.getTitle()) == 0){
                        String title = getResources().getString(R.string.use_volume_key_turn_page);
                        String[] items = getResources().getStringArray(R.array.volume_turn_page_mode);
                        FragmentManager fm = getSupportFragmentManager();
                        ChoiceDialogs.showChoiceDialog(fm, SettingActivity.this, title, items, readSettings.getVolumeKeyMode(), (selectedIdx) -> {
                            readSettings.setVolumeKeyMode(selectedIdx);
                            chdBean.setDesc(items[selectedIdx]);
                            settingAdapter.notifyItemChanged(groupIdx);
                        });
                    }
                    else if (chdBean.getTitle().compareTo(jfModeItem.getTitle()) == 0){
                        String title = getResources().getString(R.string.jf_convert);
                        String[] items = getResources().getStringArray(R.array.jf_convert_mode);
                        FragmentManager fm = getSupportFragmentManager();
                        ChoiceDialogs.showChoiceDialog(fm, SettingActivity.this, title, items, readSettings.getJfConvertMode(), (selectedIdx) -> {
                            readSettings.setJfConvertMode(selectedIdx);
                            chdBean.setDesc(items[selectedIdx]);
                            settingAdapter.notifyItemChanged(groupIdx);
                            // After a conversion-mode change, "READ_BOOK_REFRESH_PAGE" is posted
                            // so the current page can be redrawn with the new conversion.
                            RxBus.get().post("READ_BOOK_REFRESH_PAGE", true);
                        });
                    } else if (chdBean.getTitle().compareTo(keepLightModeItem.getTitle()) == 0){
                        String title = getResources().getString(R.string.keep_light);
                        String[] items = getResources().getStringArray(R.array.screen_time_out);
                        FragmentManager fm = getSupportFragmentManager();
                        ChoiceDialogs.showChoiceDialog(fm, SettingActivity.this, title, items, readSettings.getKeepLightMode(), (selectedIdx) -> {
                            readSettings.setKeepLightMode(selectedIdx);
                            chdBean.setDesc(items[selectedIdx]);
                            settingAdapter.notifyItemChanged(groupIdx);
                            // The keep-light event carries the selected index itself, not a
                            // boolean as the other events do.
                            RxBus.get().post("READ_BOOK_KEEP_SCREEN_ON_CHANGE", selectedIdx);
                        });
                    }
                    else {
                        if (chdBean.getTitle().compareTo(item01Second.getTitle()) == 0) {
                            // Outside the market channel, the update check runs inside an
                            // Observable. A tamper check comes first; a failed check shows the
                            // hack dialog through postTask instead of checking for updates. In the
                            // market channel, the app's own package is opened in the market.
                            if (!AdSwitchUtil.isMarketChannel(SettingActivity.this)) {
                                Observable.create((observableEmitter) -> {
                                    if (AdSwitchUtil.isTampered(SettingActivity.this)) {
                                        postTask(SettingActivity.this::showHackDialog);
                                    } else {
                                        FileUtils.getInstance(SettingActivity.this).checkUpdate(true);
                                    }
                                }).subscribe();
                            } else {
                                FileUtils.getInstance(SettingActivity.this).openInMarket(getApplicationInfo().packageName, "");
                            }
                        }
                        else if (chdBean.getTitle().compareTo(item02Second.getTitle()) == 0) {
                            // The QQ dialog is a bottom sheet with a themed background and shadow.
                            // Its list shows qqGroupNames next to the qq_group_name strings.
                            View view = getLayoutInflater().inflate(com.wd.shucn.R.layout.dialog_qq, null, false);
                            view.findViewById(R.id.top_shadow).setBackgroundColor(DrawableUtils.getShadowColor(SettingActivity.this));
                            ThemeUtils.updateShadowViews(view, DensityUtils.dpToPx(1.5f), -1);

                            view.setBackground(DrawableUtils.getDialogBackground(SettingActivity.this));
                            BottomSheetDialogFragmentEx dialog = new BottomSheetDialogFragmentEx();
                            dialog.setContentView(view);

                            RecyclerView recyclerView = view.findViewById(R.id.rv_list);
                            recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
                            JoinQQGroupAdapter adapter = new JoinQQGroupAdapter(getContext(),
                                    qqGroupNames,
                                    getResources().getStringArray(R.array.qq_group_name),
                                    new OnItemClickListener() {
                                        @Override
                                        public void onClick(View view, int position) {
                                            // A tap passes the tapped group name to
                                            // handleQqGroupKey. The sheet is then dismissed
                                            // through view.post, after the click handling has
                                            // returned.
                                            SettingActivity.sendQqGroupKey(SettingActivity.this, qqGroupNames[position]);
                                            view.post(dialog::dismiss);
                                        }

                                        @Override
                                        public void onLongClick(View view, int position) {
                                            // A long press does exactly what a tap does.
                                            onClick(view, position);
                                        }
                                    }, "立即加入");
                            recyclerView.setAdapter(adapter);

                            dialog.show(getSupportFragmentManager(), "qqFragment");
                        } else if (chdBean.getTitle().compareTo(item03Second.getTitle()) == 0) {
                            // The mail row builds a "mailto:" URI from the email string resource.
                            // startActionWithData shows a message if no app can handle it.
                            startActionWithData(Intent.ACTION_SENDTO, "mailto:" + getResources().getString(R.string.email));
                        } else if (chdBean.getTitle().compareTo(item01.getTitle()) == 0) {
                            // All three service rows open SettingLicenseActivity. Only the "type"
                            // extra differs between them.
                            Intent intent = new Intent(SettingActivity.this, SettingLicenseActivity.class);
                            intent.putExtra("type", "service_disclaimer");
                            startActivityWithAnim(intent, R.anim.trans_in_right, R.anim.trans_out_left);
                        } else if (chdBean.getTitle().compareTo(item02.getTitle()) == 0) {
                            Intent intent = new Intent(SettingActivity.this, SettingLicenseActivity.class);
                            intent.putExtra("type", "service_privacy");
                            startActivityWithAnim(intent, R.anim.trans_in_right, R.anim.trans_out_left);
                        } else if (chdBean.getTitle().compareTo(item03.getTitle()) == 0) {
                            Intent intent = new Intent(SettingActivity.this, SettingLicenseActivity.class);
                            intent.putExtra("type", "service_agreement");
                            startActivityWithAnim(intent, R.anim.trans_in_right, R.anim.trans_out_left);
                        }
                    }
                }
            }
        });
    }

    private void handleQqGroupKey(String qqGroupKey) {
        // The first four names each pair with the key at the same index. When that group cannot be
        // opened, the text from its sixth character onward is copied instead. Any other name is
        // copied without trying to open it.
        if (qqGroupKey.equals(qqGroupNames[0])) {
            if (tryOpenQqGroup(qqGroupKeys[0])) {
                copyToClipboard(qqGroupKey.substring(5));
            }
        } else if (qqGroupKey.equals(qqGroupNames[1])) {
            if (tryOpenQqGroup(qqGroupKeys[1])) {
                copyToClipboard(qqGroupKey.substring(5));
            }
        } else if (qqGroupKey.equals(qqGroupNames[2])) {
            if (tryOpenQqGroup(qqGroupKeys[2])) {
                copyToClipboard(qqGroupKey.substring(5));
            }
        } else if (qqGroupKey.equals(qqGroupNames[3])) {
            if (tryOpenQqGroup(qqGroupKeys[3])) {
                copyToClipboard(qqGroupKey.substring(5));
            }
        } else {
            copyToClipboard(qqGroupKey.substring(5));
        }
    }

    private void copyToClipboard(String content) {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label and plain text. The toast appears only when the clipboard
        // service was obtained.
        ClipData cp = ClipData.newPlainText(null, content);
        if (cmb != null) {
            cmb.setPrimaryClip(cp);
            toast(R.string.copy_complete);
        }
    }

    private boolean tryOpenQqGroup(String key) {
        Intent intent = new Intent();
        // The key is appended unencoded to the end of an already percent-encoded query string.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // The result is true when startActivity throws and false when it returns. handleQqGroupKey
        // therefore copies the text only when the link could not be opened.
        try {
            startActivity(intent);
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The normal mode slides back to the right. Reading-style mode has no enter animation and
        // slides out toward the bottom.
        if (!openReadStyleSetting) {
            this.overridePendingTransition(R.anim.trans_in_left, R.anim.trans_out_right);
        } else {
            this.overridePendingTransition(0, R.anim.trans_out_bottom);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The restored value is read from the nested bundle written in onSaveInstanceState, under
        // the same key as the intent extra.
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle("bundle");
            if (bundle != null) {
                bundle.getBoolean("toOpenReadStyleSetting", false);
            }
        }
    }

    private void onSettingsReady() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle bundle = new Bundle();
        // The flag is saved inside a nested bundle stored under "bundle" in the outState.
        bundle.putBoolean("toOpenReadStyleSetting", openReadStyleSetting);
        outState.putBundle("bundle", bundle);
    }

    /**
     * The subscription runs on the main thread, so refreshWebDavStatus can update the views
     * directly.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("WEBDAV_CONFIG_CHANGE")
    })
    public void webDAVConfigChange(Boolean onChange) {
        refreshWebDavStatus();
    }

    /**
     * This static entry lets the QQ adapter's listener reach the private handler through an
     * activity reference.
     */
    public static void sendQqGroupKey(SettingActivity act, String qqGroupKey) {
        act.handleQqGroupKey(qqGroupKey);
    }

    /**
     * This helper starts the screen without the extra, so it always opens in normal mode.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    public void startActionWithData(String action, String data) {
        // Both URI parsing and startActivity are inside the try block. Any exception, including
        // the case where no app handles the action, is logged and shown as the can_not_open
        // message instead of crashing.
        try {
            Intent intent = new Intent(action);
            intent.setData(Uri.parse(data));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(R.string.can_not_open, -1);
        }
    }
}
