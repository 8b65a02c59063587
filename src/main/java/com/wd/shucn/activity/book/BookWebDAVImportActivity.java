/*
 * Lets the user browse folders on a WebDAV server and import chosen .txt and .epub files into the
 * local book library. initData reads the server bean from the intent and builds both adapters. The
 * UI setup and every listing depend on these, so initData has to run before them. setListeners
 * then lists the server root. pathStack holds the breadcrumb trail: onFileClick and onBackPressed
 * edit it and then call loadPath, which refills the grid. Selection changes arrive over RxBus to
 * show or hide the bottom bar, and importFiles downloads and imports the selection on the IO
 * scheduler.
 */
package com.wd.shucn.activity.book;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.hy.shucn.FindKindMapper;
import com.hy.shucn.Observable;
import com.hy.shucn.Presenter;
import com.hy.shucn.FileItemClickListener;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.DisposableManager;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.RxDisposable;
import com.hy.shucn.IoSchedulers;
import com.hy.shucn.NetworkUtils;
import com.hy.shucn.FileCacheManager;
import com.hy.shucn.WebDavManager;
import com.hy.shucn.FileItem;
import com.hy.shucn.RxObserver;
import com.hy.shucn.MainThreadSchedulers;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.adapter.filepick.WebDavFileGridAdapter;
import com.wd.shucn.adapter.filepick.WebDavFilePickPathLinkAdapter;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.WebDAVBean;
import com.wd.shucn.widget.decorations.BottomGapDecoration;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugGirdLayoutManager;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BookWebDAVImportActivity extends ActivityEx implements FileItemClickListener {

    @BindView(R.id.caption)
    public View caption;

    @BindView(R.id.navigation_icon)
    public View backV;

    @BindView(R.id.path_link)
    public RecyclerView pathLinkLv;
    @BindView(R.id.file_lv)
    public RecyclerView fileLv;

    @BindView(R.id.bottom_shadow)
    public View bottomDivider;
    @BindView(R.id.bottom_menu)
    public View bottomMenu;
    @BindView(R.id.selected_count)
    public TextView selectedCount;
    @BindView(R.id.unselect_all)
    public View unselectAll;
    @BindView(R.id.import_selected)
    public View importSelected;

    @BindView(R.id.server)
    public AppCompatTextView server;
    @BindView(R.id.action1)
    public AppCompatTextView action1;

    public WebDAVBean webDavBean;
    public WebDavFilePickPathLinkAdapter pathLinkAdapter;
    public WebDavFileGridAdapter fileGridAdapter;
    // Opened folders; a null entry stands for the server root
    public List<FileItem> pathStack = new ArrayList<>();

    /**
     * Collects import subscriptions so that onDestroy can dispose any that are still running.
     */
    public DisposableManager disposables = new DisposableManager();

    @Override
    public void bindLayout() {
        getWindow().getDecorView()
                .setBackgroundColor(ThemeUtils.getWindowBackgroundColor(this));
        setContentView(R.layout.activity_book_webdav_import);
        ButterKnife.bind(this);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        backV.setOnClickListener(v -> onBackPressed());
        action1.setOnClickListener(v -> {
            // Switches to local import; finishing this screen keeps it off the back stack.
            startActivityWithAnim(new Intent(this, BookLocalImportActivity.class), 0, 0);
            finish();
        });
        server.setOnClickListener(v -> {
        });

        // First listing is the server root with both success and error toasts; it relies on
        // webDavBean and the adapters set up in initData.
        loadPath(null, true, true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();

        backV.setBackground(
                DrawableUtils.createRipple(this, 0));
        ((TextView) caption.findViewById(R.id.title))
                .setText(getResources().getString(R.string.import_book_from_webdav));
        action1.setText(getResources().getString(R.string.import_book_source_local) + " >");
        // Server address and account name come from the bean passed in the intent.
        server.setText(webDavBean.getServer() + " 账号：" + webDavBean.getAccount());
        // Clearing the selection hides the bar directly here, so no count event is needed to hide
        // it.
        unselectAll.setOnClickListener(v -> {
            bottomDivider.setVisibility(View.GONE);
            bottomMenu.setVisibility(View.GONE);
            if (fileGridAdapter != null) {
                fileGridAdapter.setSelectedItems(new ArrayList<>());
            }

        });

        importSelected.setOnClickListener(v -> {
            // The current selection is passed in before it is replaced below; selection, counter
            // and bar are reset at once, without waiting for the import to finish.
            importFiles(fileGridAdapter.getSelectedItems());
            fileGridAdapter.setSelectedItems(new ArrayList<>());
            selectedCount.setText("");
            bottomDivider.setVisibility(View.GONE);
            bottomMenu.setVisibility(View.GONE);

        });

        server.setBackgroundDrawable(
                DrawableUtils.createRipple(this, 0)
        );

        importSelected.setBackground(
                DrawableUtils.createButtonBackground(this, false)
        );
        unselectAll.setBackground(
                DrawableUtils.createButtonBackground(this, true)
        );

        // Breadcrumb row scrolls horizontally, one entry per pathStack element.
        LinearLayoutManager layoutManager1 = new RecyclerViewNoBugLinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        pathLinkLv.setLayoutManager(layoutManager1);
        pathLinkLv.setAdapter(pathLinkAdapter);

        // File grid uses five columns, with a 12f gap from BottomGapDecoration.
        fileLv.setLayoutManager(new RecyclerViewNoBugGirdLayoutManager(this, 5));
        fileLv.setAdapter(fileGridAdapter);
        fileLv.addItemDecoration(
                BottomGapDecoration.newInstance(12f)
        );

    }

    @Override
    public void initData() {
        webDavBean = getIntent().getParcelableExtra("webDAVBean");
        // The null root marker keeps the stack non-empty, so onBackPressed and the breadcrumbs
        // always have a folder to fall back to.
        pathStack.add(null);

        pathLinkAdapter = new WebDavFilePickPathLinkAdapter(this, new ArrayList<>());
        pathLinkAdapter.setPathClickListener(this);

        fileGridAdapter = new WebDavFileGridAdapter(this, webDavBean, new ArrayList<>());
        // Plain item clicks and long clicks do nothing; opening a folder goes through the dir
        // listener below, which calls onFileClick.
        fileGridAdapter.setItemListener(new OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
            }

            @Override
            public void onLongClick(View v, int position) {
            }
        });
        fileGridAdapter.setDirClickListener(this);
    }


    /**
     * Runs on the main thread each time the grid's selection changes; the Boolean payload is
     * ignored. The bar is shown when the count rises above zero and hidden at zero, and the
     * visibility checks skip changes that are already in place.
     */
    @Subscribe(tags = {
            @Tag("IMPORT_SELECTED_COUNT_CHANGED_GRID")
    }, thread = EventThread.MAIN_THREAD)
    public void handleSelectFilesChangeGrid(Boolean a) {
        selectedCount.setText("已选中 " + fileGridAdapter.getSelectedItems().size() + " 个文件");
        if (fileGridAdapter.getSelectedItems().size() > 0 && bottomMenu.getVisibility() != View.VISIBLE) {
            bottomDivider.setVisibility(View.VISIBLE);
            bottomMenu.setVisibility(View.VISIBLE);
        } else if (fileGridAdapter.getSelectedItems().size() == 0 && bottomMenu.getVisibility() != View.GONE) {
            bottomDivider.setVisibility(View.GONE);
            bottomMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // With the stack [null, A, B], back drops B and reloads A; with only [null] left, the
        // activity closes as usual.
        if (pathStack.size() > 1) {
            pathStack.remove(pathStack.size() - 1);
            pathLinkAdapter.setItems(pathStack);
            FileItem ud = pathStack.get(pathStack.size() - 1);
            // Only failures are toasted on back navigation; the null root maps to a null path.
            loadPath(ud == null ? null : ud.getUri().getPath(), false, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Relaunches this activity with the given server in its intent and finishes the current one,
     * so the new screen lists that server from the root.
     */
    public void openServer(WebDAVBean webDAVBean) {
        webDavBean = webDAVBean;
        Intent intent=new Intent(this,BookWebDAVImportActivity.class);
        intent.putExtra("webDAVBean",webDAVBean);
        startActivityWithAnim(intent,0,0);
        finish();
    }

    @Override
    public void applySystemBars() {
        super.applySystemBars();
        statusBar.setBarColor(0);
        statusBar.apply();
    }

    @Override
    public void onFileClick(FileItem ud) {
        // Matching uses equals, so the null root is found at index 0. Clicking a crumb already in
        // the stack truncates it; any other folder is pushed.
        int idx = pathStack.indexOf(ud);

        if (idx >= 0) {
            List<Integer> removeStackIdx = new ArrayList<>();
            for (int i = 0; i < pathStack.size(); i++) {
                if (i > idx) {
                    removeStackIdx.add(i);
                }
            }

            // Removes one entry for each index above idx: with [null, A, B, C] and a click on A
            // (idx 1), two pops leave [null, A].
            for (Integer integer : removeStackIdx) {
                pathStack.remove(pathStack.size() - 1);
            }
        } else {
            pathStack.add(ud);
        }

        pathLinkAdapter.setItems(pathStack);
        // Every navigation reloads the chosen folder without a success toast.
        loadPath(ud == null ? null : ud.getUri().getPath(), false, true);
    }

    public void loadPath(String path, boolean toSuccessToast, boolean toErrorToast) {
        // Without a network the call returns before the loading dialog is shown, so there is
        // nothing to dismiss.
        if (!NetworkUtils.isNetworkAvailable()) {
            toast(R.string.network_connection_unavailable);
            return;
        }
        showLoading(true, false);
        WebDavManager.getInstance().listFolders(webDavBean, path, new WebDavManager.WebDavCallback() {
            @Override
            public void onNext(Object obj) {
                // Results that are not a List are ignored.
                if (!(obj instanceof List)) {
                    return;
                }
                // A root listing resets the stack to just the root marker, discarding any deeper
                // trail.
                if (path == null) {
                    pathStack.clear();
                    pathStack.add(null);
                    pathLinkAdapter.setItems(pathStack);
                }
                List<FileItem> fileItems = (List<FileItem>) obj;
                List<FileItem> data = new ArrayList<>();
                // Only folders and supported book files are listed
                for (FileItem ud : fileItems) {
                    // Names are matched case-insensitively, so "Book.EPUB" is kept while
                    // "cover.jpg" is dropped; folders are always kept.
                    if (ud.isDirectory()
                            || ud.getName().toLowerCase().endsWith(".txt")
                            || ud.getName().toLowerCase().endsWith(".epub")
                    ) {
                        data.add(ud);
                    }
                }
                fileGridAdapter.setItems(data);
                dismissLoadingDialog();
                if (toSuccessToast) {
                    toast(R.string.webdav_foldr_get_success);
                }
            }

            @Override
            public void onError(Throwable error) {
                dismissLoadingDialog();
                if (toErrorToast) {
                    toast(R.string.webdav_foldr_get_err);
                }
            }
        });
    }

    /**
     * Each selected file is turned into one observable that downloads it and then imports it. The
     * work runs on the IO scheduler, and results are delivered on the main thread.
     */
    public void importFiles(List<FileItem> selectedItems) {
        showBackgroundLoading(String.format(getResources().getString(R.string.import_from_fmt), webDavBean.getServer()));
        Observable.fromIterable(selectedItems)
                .flatMap(ud -> Observable.create(e -> {
                    // The adapter decides the local destination for each remote URL, and the same
                    // path is used for both the download and the import.
                    String path = fileGridAdapter.getResolvedPath(ud.getUrl());
                    WebDavManager.getInstance().downloadFile(webDavBean,ud.getUrl(),new File(path));
                    FileCacheManager.getInstance().importFile(new File(path));
                    e.onNext(true);
                    e.onComplete();
                }))
                .compose(FindKindMapper::transform)
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void onSubscribe(RxDisposable d) {
                        super.onSubscribe(d);
                        // Registering the subscription lets onDestroy cancel an import that is
                        // still running.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object a) {
                        // Posted once for each imported file, asking for the local book group to
                        // be refreshed.
                        RxBus.get().post("UPDATE_GROUP", BookGroupBean.groupIdLocal);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoadingDialog();
                        Snackbar
                                .make(
                                        bottomMenu,
                                        "导入文件出错",
                                        Snackbar.LENGTH_SHORT
                                )
                                .show();
                    }

                    @Override
                    public void onComplete() {
                        Snackbar
                                .make(
                                        bottomMenu,
                                        "导入成功",
                                        Snackbar.LENGTH_SHORT
                                )
                                .show();
                        // Every visible row is redrawn, so the grid can reflect the newly imported
                        // files.
                        for (int i = 0; i < fileGridAdapter.getItemCount(); i++) {
                            fileGridAdapter.notifyItemChanged(i);
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public Presenter initPresenter() {
        // This screen works without a presenter.
        return null;
    }

}
