/*
 * Lists the saved WebDAV accounts and lets the user choose which one is in use, switch WebDAV use
 * on or off, and start adding or editing an account. tintNavigationIcon attaches the adapter built
 * in initAdapter and fills the list, so initAdapter must have run by then. State lives in the
 * database's WebDAVBean rows and in the pk_webdav_using preference. Changes to either are
 * announced with the WEBDAV_CONFIG_CHANGE bus event, which this screen also handles by reloading
 * its list.
 */
package com.wd.shucn.activity.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.IoSchedulers;
import com.hy.shucn.MainThreadSchedulers;
import com.hy.shucn.RxObservable;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.Presenter;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.RxObserver;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.WebDavManager;
import com.hy.shucn.AppDatabase;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.adapter.setting.SettingWebDAVAddDlgAdapter;
import com.wd.shucn.adapter.setting.SettingWebDAVLsAdapter;
import com.wd.shucn.bean.WebDAVBean;
import com.wd.shucn.dao.WebDAVBeanDao;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;
import com.wd.shucn.widget.views.UIRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SettingWebDAVLsActivity extends ActivityEx {
    /**
     * Read from the "fromBottom" intent extra in initAdapter. When true, the back icon is a down
     * arrow and closing slides out toward the bottom instead of to the right.
     */
    public boolean fromBottom;
    @BindView(R.id.caption)
    public View captionV;
    @BindView(R.id.action1)
    public AppCompatImageView action1;
    @BindView(R.id.rl_empty_view)
    public View llAddWebDAV;
    @BindView(R.id.recycler_view)
    public UIRecyclerView recyclerView;

    /**
     * Created in initAdapter and attached to recyclerView in tintNavigationIcon; refreshList
     * replaces its items.
     */
    public SettingWebDAVLsAdapter adapter;

    @BindView(R.id.action_cover)
    public View actionCover;
    @BindView(R.id.ic_add)
    public AppCompatImageView icAdd;

    @BindView(R.id.fab_use)
    public FloatingActionButton fabUse;

    @BindView(R.id.jianguoyun_logo)
    public AppCompatImageView jianguoyunLogo;
    @BindView(R.id.box_logo)
    public AppCompatImageView boxLogo;

    @Override
    public Presenter getToolbarOptions(){
        return null;
    }

    @Override
    public void bindEvents() {
        super.bindEvents();

        captionV.findViewById(R.id.navigation_icon).setOnClickListener((view) -> onBackPressed());
        actionCover.setOnClickListener((view) -> {
            showAddDialog();
        });
        // The add icon reuses the cover's click handler, so both open the same add dialog.
        action1.setOnClickListener((view) -> actionCover.performClick());
        // Flips the preference and shows the new state. If using was true before the tap, the
        // stored value becomes false, the icon switches to ic_webdav_unuse and the "off" message
        // is shown.
        fabUse.setOnClickListener((view) -> {
            boolean using = PrefsManager.getInstance().getBoolean(getResources().getString(R.string.pk_webdav_using), false);
            PrefsManager.getInstance().putBoolean(getResources().getString(R.string.pk_webdav_using), !using);
            if (using) {
                fabUse.setImageResource(R.drawable.ic_webdav_unuse);
                toast(R.string.webdav_off);

            } else {
                fabUse.setImageResource(R.drawable.ic_webdav_using);
                toast(R.string.webdav_on);
            }
            // configChange in this class receives this post as well and reloads the list.
            RxBus.get().post("WEBDAV_CONFIG_CHANGE", true);

        });
        // Each logo opens its provider's help page, taken from a string resource, in whatever app
        // handles ACTION_VIEW for that URI.
        jianguoyunLogo.setOnClickListener((view) -> {
            Uri uri = Uri.parse(getResources().getString(R.string.webdav_jianguoyun_help_url));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

        boxLogo.setOnClickListener((view) -> {
            Uri uri = Uri.parse(getResources().getString(R.string.webdav_box_help_url));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });
    }

    @Override
    public void applySystemBars() {
        super.applySystemBars();
    }

    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();

        captionV.findViewById(R.id.navigation_icon).setBackground(DrawableUtils.createSelectableBackground(this, 0));
        ((AppCompatImageView) captionV.findViewById(R.id.navigation_icon)).setImageResource(fromBottom ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_left);

        ((TextView) captionV.findViewById(R.id.title)).setText(getResources().getString(R.string.webdav_account_title));

        action1.setImageResource(R.drawable.ic_add);

        actionCover.setBackground(DrawableUtils.createSelectableBackground(this, 0));

        // The decoration leaves a 0.2dp gap under every row, which shows as a thin divider.
        LinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // adapter must already exist at this point; initAdapter creates it.
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtils.dp2px(0.2f);
            }
        });

        boolean using = PrefsManager.getInstance().getBoolean(getResources().getString(R.string.pk_webdav_using), false);
        if (using) {
            fabUse.setImageResource(R.drawable.ic_webdav_using);
        } else {
            fabUse.setImageResource(R.drawable.ic_webdav_unuse);
        }

        // Fills the list and sets the empty view, add icon and fab to match the current account
        // count.
        refreshList();
        loadLogos();
    }

    /**
     * Runs on the main thread for each WEBDAV_CONFIG_CHANGE post, including the ones this screen
     * sends itself. The Boolean payload is not read.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("WEBDAV_CONFIG_CHANGE")
    })
    public void configChange(Boolean config) {
        refreshList();
    }

    /**
     * Reads every account synchronously on the calling thread and orders them by server string
     * using String.compareTo, so a server "alpha" is listed before "beta". When there are no
     * accounts, it shows the empty view in place of the add icon and the fab.
     */
    private void refreshList() {
        List<WebDAVBean> webDAVBeanList = AppDatabase.getInstance().getWebDAVBeanDao().loadAll();
        Collections.sort(webDAVBeanList, (o1, o2) -> {
            return o1.getServer().compareTo(o2.getServer());
        });
        adapter.setItems(webDAVBeanList);
        if (webDAVBeanList.size() == 0) {
            llAddWebDAV.setVisibility(View.VISIBLE);
            action1.setVisibility(View.GONE);
            fabUse.hide();
        } else {
            llAddWebDAV.setVisibility(View.GONE);
            action1.setVisibility(View.VISIBLE);
            fabUse.show();
        }

        // The fab icon follows the preference, not which account is marked as in use.
        boolean using = PrefsManager.getInstance().getBoolean(getResources().getString(R.string.pk_webdav_using), false);
        if (using) {
            fabUse.setImageResource(R.drawable.ic_webdav_using);
        } else {
            fabUse.setImageResource(R.drawable.ic_webdav_unuse);
        }
    }

    /**
     * Shows a dialog with one row per known server type plus an "other" entry. Choosing any of
     * them opens the edit screen and closes the dialog.
     */
    private void showAddDialog() {
        // A one-slot array lets the click lambdas reach the dialog, which exists only once
        // builder.show() returns at the end. Clicks can arrive only after that, so the slot is
        // filled by then.
        Dialog[] bottomSheetWndDlg = new Dialog[1];
        View view = getLayoutInflater().inflate(R.layout.dialog_webdav_add, null, false);
        int radius = getResources().getDimensionPixelSize(R.dimen.pop_dlg_radius);
        view.setBackground(DrawableUtils.createRoundRectDrawable(Color.TRANSPARENT, (float) radius, 0, DrawableUtils.getPopupBackgroundColor(this)));

        TextView otherV = view.findViewById(R.id.other);
        RecyclerView webDavLv = view.findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        webDavLv.setLayoutManager(layoutManager);
        SettingWebDAVAddDlgAdapter addDlgAdapter = new SettingWebDAVAddDlgAdapter(this);
        addDlgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                WebDavManager.WebDavServerType type = addDlgAdapter.getItem(position);
                // invalid is filtered out of the list below, so this guard matters only if the
                // items change.
                if (type == WebDavManager.WebDavServerType.invalid) {
                    return;
                }
                Intent add = new Intent(SettingWebDAVLsActivity.this, SettingWebDAVEditActivity.class);
                // Preset types pass their server address so the edit screen can start from it; the
                // "other" entry below passes no extras.
                add.putExtra("server_url", type.getServer());
                startActivity(add);
                bottomSheetWndDlg[0].dismiss();
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        });
        // Builds the list from all enum constants except invalid and orders them by getIndex
        // ascending; for example, indexes 2, 0, 1 are displayed as 0, 1, 2.
        List<WebDavManager.WebDavServerType> typeList = new ArrayList<>();
        WebDavManager.WebDavServerType[] values = WebDavManager.WebDavServerType.values();
        for (WebDavManager.WebDavServerType serverType : values) {
            if (serverType == WebDavManager.WebDavServerType.invalid) {
                continue;
            }
            typeList.add(serverType);
        }
        Collections.sort(typeList, (o1, o2) -> Integer.valueOf(o1.getIndex()).compareTo(o2.getIndex()));
        addDlgAdapter.setItems(typeList);
        webDavLv.setAdapter(addDlgAdapter);

        otherV.setBackground(DrawableUtils.createSelectableBackground(this, 0));
        otherV.setOnClickListener((v) -> {
            Intent add = new Intent(SettingWebDAVLsActivity.this, SettingWebDAVEditActivity.class);
            startActivity(add);
            bottomSheetWndDlg[0].dismiss();
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialogTheme);
        builder.setView(view);
        // show() both creates and displays the dialog, and its result fills the slot the listeners
        // read.
        bottomSheetWndDlg[0] = builder.show();
    }

    /**
     * Loads the two provider icons from their server types into the help logos through
     * ImageLoader.
     */
    private void loadLogos() {
        String jianguoyunUrl = getResources().getString(R.string.webdav_jianguoyun_help_url);
        String boxUrl = getResources().getString(R.string.webdav_box_help_url);
        ImageLoader.with(this).load(WebDavManager.WebDavServerType.jianguoyun.getIcon()).into(jianguoyunLogo);
        ImageLoader.with(this).load(WebDavManager.WebDavServerType.box.getIcon()).into(boxLogo);
    }

    @Override
    public void initAdapter() {
        // Read here so that fromBottom is set before tintNavigationIcon and onBackPressed use it.
        fromBottom = getIntent().getBooleanExtra("fromBottom", false);

        adapter = new SettingWebDAVLsAdapter(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            // The DAO is fetched once, when the listener is created, and reused for every tap.
            public WebDAVBeanDao webDAVDao = AppDatabase.getInstance().getWebDAVBeanDao();
            @Override
            public void onClick(View view, int position) {
                // A tap makes this account the active one. The in-memory bean and WebDavManager
                // are updated at once on the main thread, before the database writes finish.
                WebDAVBean current = adapter.getItem(position);
                current.setUsing(true);
                WebDavManager.getInstance().reset(current);
                // Mark the tapped account as in use and clear the flag on all others
                RxObservable.create(emitter -> {
                        webDAVDao.update(current);
                        List<WebDAVBean> webDAVBeans = webDAVDao.loadAll();
                        for (WebDAVBean bean: webDAVBeans) {
                            // Rows are matched by uuid string equality. Every other row is written
                            // back with using set to false, which leaves the tapped row as the
                            // only one in use unless another row shares its uuid.
                            if (bean.getUuid().compareTo(current.getUuid()) == 0) {
                                continue;
                            }
                            bean.setUsing(false);
                            webDAVDao.update(bean);
                        }
                        emitter.onNext(true);
                        emitter.onComplete();
                })
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new RxObserver<Object>() {
                    // Runs on the main thread after the writes. refreshList shows the new flags,
                    // and the post also reaches configChange, which refreshes the list once more.
                    @Override
                    public void onNext(Object object) {
                        refreshList();
                        RxBus.get().post("WEBDAV_CONFIG_CHANGE", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
            }

            @Override
            public void onLongClick(View view, int position) {
                // A long press opens the edit screen with the whole bean in the "webDAVBean"
                // extra, unlike the add paths, which pass only a server URL or nothing.
                WebDAVBean current = adapter.getItem(position);
                Intent edit = new Intent(SettingWebDAVLsActivity.this, SettingWebDAVEditActivity.class);
                edit.putExtra("webDAVBean", current);
                startActivity(edit);
            }
        });
    }

    @Override
    public void initContent() {
        // The background is set on the decor view before inflating, so the theme colour sits
        // behind the layout.
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getBackgroundColor(this));
        setContentView(R.layout.activity_setting_webdav_ls);

        // Must follow setContentView, because ButterKnife uses
        // SettingWebDAVLsActivity_ViewBinding, which looks up the views under the window's decor
        // view.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed(){
        // The transition set after super.onBackPressed() replaces the default exit animation. It
        // slides right normally, or slides down with no enter animation when the screen was opened
        // from the bottom.
        super.onBackPressed();

        if (!fromBottom) {
            overridePendingTransition(R.anim.trans_in_left, R.anim.trans_out_right);
        } else {
            overridePendingTransition(0, R.anim.trans_out_bottom);
        }
    }
}
