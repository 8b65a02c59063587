/*
 * Lets the user pick .txt and .epub files from external storage and import them into the local
 * bookshelf. In normal choice mode the user browses folders: pathStack holds the folder trail,
 * loadFiles fills currentFiles, and the breadcrumb adapter and onBackPressed move up and down the
 * trail. In auto mode FileScanner's results gather in allFiles and are shown as one flat set.
 * initListeners restores the saved view and choice modes, seeds the trail, and then calls
 * updateLayout, which chooses the list or grid adapter. Bus events or direct calls keep the bottom
 * menu in step with the selection, and importBooks sends the selection through FileCacheManager.
 */
package com.wd.shucn.activity.book;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Environment;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.hy.shucn.PrefsManager;
import com.hy.shucn.Observable;
import com.hy.shucn.Presenter;
import com.hy.shucn.FilePickConfig.ChoiceMode;
import com.hy.shucn.FilePickConfig.ViewMode;
import com.hy.shucn.FileClickListener;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.DisposableManager;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.RxDisposable;
import com.hy.shucn.BaseObserver;
import com.hy.shucn.FileCacheManager;
import com.hy.shucn.WebDavManager;
import com.hy.shucn.FileScanner;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.adapter.filepick.FilePickGridAdapter;
import com.wd.shucn.adapter.filepick.FilePickListAdapter;
import com.wd.shucn.adapter.filepick.FilePickPathLinkAdapter;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.LocBookShelfBean;
import com.wd.shucn.bean.WebDAVBean;
import com.wd.shucn.widget.decorations.BottomGapDecoration;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugGirdLayoutManager;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Both file adapters and the breadcrumb adapter report taps to onFileClick, so one handler serves
 * file rows and path links alike.
 */
public class BookLocalImportActivity extends ActivityEx implements FileClickListener {
    @BindView(R.id.caption)
    public View caption;
    @BindView(R.id.navigation_icon)
    public View backV;
    @BindView(R.id.path_link)
    public RecyclerView pathLinkLv;
    @BindView(R.id.view_mode)
    public ImageView viewModeV;
    @BindView(R.id.choice_mode)
    public TextView choiceModeV;
    @BindView(R.id.file_lv)
    public RecyclerView fileLv;
    public FilePickListAdapter listAdapter;
    public FilePickGridAdapter gridAdapter;
    public FilePickPathLinkAdapter pathLinkAdapter;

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
    @BindView(R.id.action1)
    public AppCompatTextView action1;

    /**
     * Collects every batch FileScanner reports. This class only appends to it, and it is shown
     * only in auto mode.
     */
    public ArrayList<File> allFiles = new ArrayList<>();
    /**
     * The folder trail from rootDir down to the folder now shown. onFileClick and onBackPressed
     * never shrink it below one entry, so rootDir stays at the bottom.
     */
    public ArrayList<File> pathStack = new ArrayList<>();
    /**
     * The same list instance is handed to the adapters, and loadFiles clears and refills it in
     * place for each folder.
     */
    public ArrayList<File> currentFiles = new ArrayList<>();
    public File rootDir = Environment.getExternalStorageDirectory().getAbsoluteFile();
    
    public ViewMode viewMode;
    public ChoiceMode choiceMode;

    public PrefsManager preferences;

    public DisposableManager disposables = new DisposableManager();
    
    @Override
    public void applySystemBars() {
        super.applySystemBars();
        statusBar.setLightMode(0);
        statusBar.apply();
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        backV.setOnClickListener((v) -> onBackPressed());

        // Opens the WebDAV import screen only when the status is webdav_on, and finishes this
        // screen so the new one replaces it. The status webdav_none and every other status only
        // show a toast.
        action1.setOnClickListener(view -> {
            Pair<WebDavManager.WebDavStatus, WebDAVBean> pair = WebDavManager.getInstance().getWebDavStatus(this);
            WebDavManager.WebDavStatus status = pair.first;
            WebDAVBean webDAVBean = pair.second;
            if (status == WebDavManager.WebDavStatus.webdav_none) {
                toast(R.string.webdav_status_none);
            } else {
                if (status == WebDavManager.WebDavStatus.webdav_on) {
                    Intent intent = new Intent(this, BookWebDAVImportActivity.class);
                    intent.putExtra("webDAVBean", webDAVBean);
                    startActivityWithAnim(intent, 0, 0);
                    finish();
                } else {
                    toast(R.string.webdav_off);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();
        backV.setBackground(DrawableUtils.getBackgroundDrawable(this, 0));
        ((TextView) caption.findViewById(R.id.title)).setText(getResources().getString(R.string.import_book_source_local));
        action1.setText(getResources().getString(R.string.import_book_from_webdav)+" >");

        // Flips between list and grid, rebuilds the file list through updateLayout, and saves the
        // mode's val so the startup code further down restores it next time.
        viewModeV.setOnClickListener(v -> {
            if (viewMode == ViewMode.list) {
                viewMode = ViewMode.grid;
            } else {
                viewMode = ViewMode.list;
            }
            updateLayout(viewMode, choiceMode);

            preferences.put(getResources().getString(R.string.pk_import_view_mode), viewMode.val);
            viewModeV.setImageResource(viewMode == ViewMode.list ? R.drawable.ic_view_mode_list : R.drawable.ic_view_mode_grid);
        });

        // Flips between normal browsing and the flat auto view. updateLayout swaps the shown set
        // between currentFiles and allFiles and turns the breadcrumb on or off.
        choiceModeV.setOnClickListener(v -> {
            if (choiceMode == ChoiceMode.normal) {
                choiceMode = ChoiceMode.auto;
            } else {
                choiceMode = ChoiceMode.normal;
            }
            updateLayout(viewMode, choiceMode);

            preferences.put(getResources().getString(R.string.pk_import_choice_mode), choiceMode.val);
            choiceModeV.setText(choiceMode == ChoiceMode.normal ? "N" : "A");
        });

        // Clears both adapters, not just the visible one. updateLayout copies the hidden adapter's
        // selection into the shown one, so a stale selection there would come back after a view
        // switch.
        unselectAll.setOnClickListener(v -> {
            bottomDivider.setVisibility(View.GONE);
            bottomMenu.setVisibility(View.GONE);
            if (listAdapter != null) {
                listAdapter.setSelectedFiles(new ArrayList<>());
            }
            if (gridAdapter != null) {
                gridAdapter.setSelectedFiles(new ArrayList<>());
            }
        });

        // Takes the selection from whichever adapter matches viewMode, then clears it at once. The
        // import itself finishes later, asynchronously.
        importSelected.setOnClickListener(v -> {
            if (viewMode == ViewMode.list) {
                importBooks(listAdapter.getSelectedFiles());
                listAdapter.setSelectedFiles(new ArrayList<>());
            } else {
                importBooks(gridAdapter.getSelectedFiles());
                gridAdapter.setSelectedFiles(new ArrayList<>());

            }

            selectedCount.setText("");
            bottomDivider.setVisibility(View.GONE);
            bottomMenu.setVisibility(View.GONE);
        });
        importSelected.setBackground(DrawableUtils.getRippleDrawable(this, false));
        unselectAll.setBackground(DrawableUtils.getRippleDrawable(this, true));


        // Any stored value other than list.val maps to grid, and any other than normal.val maps to
        // auto. A missing key falls back to list and normal.
        int vm = preferences.get(getResources().getString(R.string.pk_import_view_mode), ViewMode.list.val);
        int cm = preferences.get(getResources().getString(R.string.pk_import_choice_mode), ChoiceMode.normal.val);
        viewMode = (vm == ViewMode.list.val) ? ViewMode.list : ViewMode.grid;
        choiceMode = (cm == ChoiceMode.normal.val) ? ChoiceMode.normal : ChoiceMode.auto;
        viewModeV.setImageResource((viewMode == ViewMode.list) ? R.drawable.ic_view_mode_list : R.drawable.ic_view_mode_grid);
        choiceModeV.setText((choiceMode == ChoiceMode.normal) ? "N" : "A");
        // The breadcrumb scrolls sideways, one link per folder in pathStack.
        RecyclerView.LayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.HORIZONTAL);
        pathLinkLv.setLayoutManager(layoutManager);
        // The order matters. The trail is seeded before the first load, and loadFiles runs with
        // refresh false because neither file adapter exists yet. The breadcrumb adapter must exist
        // before updateLayout, which calls setPathFiles on it.
        pathStack.add(rootDir);
        loadFiles(rootDir, false);

        // In auto mode the breadcrumb starts with no path, because the flat view has no folder
        // trail.
        pathLinkAdapter = new FilePickPathLinkAdapter(this,   (choiceMode == ChoiceMode.normal ? pathStack : null));
        pathLinkAdapter.setFileClickListener(this);
        pathLinkLv.setAdapter(pathLinkAdapter);

        updateLayout(viewMode, choiceMode);
        // Each non-empty batch is appended to allFiles, but the adapters are only told in auto
        // mode. In normal mode the files wait until the user switches modes, when updateLayout
        // hands allFiles over.
        FileScanner.scan(this, (files) -> {
            if (!files.isEmpty()) {
                allFiles.addAll(files);
                if (choiceMode == ChoiceMode.auto) {
                    if (listAdapter != null) {
                        listAdapter.setFiles(allFiles);
                    }
                    if (gridAdapter != null) {
                        gridAdapter.setFiles(allFiles);
                    }
                }
            }
        });

        fileLv.addItemDecoration(BottomGapDecoration.newInstance(142.0f));
    }

    @Override
    public void initPreferences() {
        preferences = PrefsManager.getInstance();
    }

    @Override
    public void initContent() {
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getWindowBackgroundColor(this));
        // The layout must be inflated before ButterKnife binds, or the @BindView lookups find no
        // views.
        setContentView(R.layout.activity_book_local_import);
        ButterKnife.bind(this);
    }

    /**
     * Example: with 3 files selected and the menu gone, the count text is set and the divider and
     * menu are made visible. When the count drops to 0 they are hidden. The visibility checks skip
     * redundant changes. updateLayout also calls this directly after gridAdapter exists.
     */
    @Subscribe(tags = {@Tag("IMPORT_SELECTED_COUNT_CHANGED_GRID")}, thread = EventThread.MAIN_THREAD)
    public void handleSelectFilesChangeGrid(Boolean show) {
        selectedCount.setText("已选中 "+ gridAdapter.getSelectedFiles().size() + " 个文件");

        if (gridAdapter.getSelectedFiles().size() > 0 && bottomMenu.getVisibility() != View.VISIBLE) {
            bottomDivider.setVisibility(View.VISIBLE);
            bottomMenu.setVisibility(View.VISIBLE);
        } else if (gridAdapter.getSelectedFiles().size() == 0 && bottomMenu.getVisibility() != View.GONE) {
            bottomDivider.setVisibility(View.GONE);
            bottomMenu.setVisibility(View.GONE);
        }

    }

    /**
     * Mirrors the grid handler for the list adapter, and updateLayout calls it directly after
     * switching to the list.
     */
    @Subscribe(tags = {@Tag("IMPORT_SELECTED_COUNT_CHANGED_LIST")}, thread = EventThread.MAIN_THREAD)
    public void handleSelectFilesChangeList(Boolean show) {
        selectedCount.setText("已选中 "+ listAdapter.getSelectedFiles().size() + " 个文件");

        if (listAdapter.getSelectedFiles().size() > 0 && bottomMenu.getVisibility() != View.VISIBLE) {
            bottomDivider.setVisibility(View.VISIBLE);
            bottomMenu.setVisibility(View.VISIBLE);
        } else if (listAdapter.getSelectedFiles().size() == 0 && bottomMenu.getVisibility() != View.GONE) {
            bottomDivider.setVisibility(View.GONE);
            bottomMenu.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        // Example: the trail [root, A, B] pops B and reloads A. At the root, or in auto mode, back
        // leaves the screen with a slide animation.
        if (choiceMode == ChoiceMode.normal && pathStack.size()> 1) {
            pathStack.remove(pathStack.size() -1);
            pathLinkAdapter.setPathFiles(pathStack);
            File currentDir = pathStack.get(pathStack.size() -1);
            loadFiles(currentDir, true);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.trans_in_left,
                    R.anim.trans_out_right);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing the import subscriptions first stops their callbacks from reaching the views
        // of a destroyed screen.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onFileClick(File file) {
        // A tap on an entry already in the trail is a breadcrumb tap: everything after it is
        // dropped. Example: [root, A, B, C] with A tapped gives index 1, so out gets 2 and 3 and
        // two entries are popped, leaving [root, A]. A tap on anything else pushes it.
        int index = pathStack.indexOf(file);
        if (index >= 0) {
            List<Integer> out = new ArrayList<>();
            for (int i = 0; i < pathStack.size(); i++) {
                if (i > index) {
                    out.add(i);
                }
            }
            // Only the number of collected indices matters here; each pass removes the current
            // last entry.
            for (Integer value : out) {
                pathStack.remove(pathStack.size() - 1);
            }
        } else {
            pathStack.add(file);
        }

        pathLinkAdapter.setPathFiles(pathStack);
        loadFiles(file, true);
    }

    /**
     * Imports the given files into the local bookshelf.
     */
    public void importBooks(List<File> files) {
        // Each file becomes FileCacheManager's import stream, and flatMap merges them into one.
        // FindKindMapper.mapKind is applied, and each resulting shelf entry reaches onNext. Any
        // error ends the whole stream with one snackbar.
        Observable.fromIterable(files)
                .flatMap(book -> FileCacheManager.getInstance().importFile(book))
                .compose(FindKindMapper::mapKind)
                .subscribe(new BaseObserver<LocBookShelfBean>() {
                    @Override
                    public void onNext(LocBookShelfBean bookShelfBean) {
                        // Only entries flagged as new trigger an UPDATE_GROUP post for the local
                        // group, so re-importing an existing book posts nothing.
                        if (bookShelfBean.getNew()) {
                            RxBus.get().post("UPDATE_GROUP", BookGroupBean.groupIdLocal);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Snackbar.make(bottomMenu, "导入本地文件出错", Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // The rows were rebound when the selection was cleared, before the import
                        // ran; rebinding them now marks the imported files as on the shelf.
                        fileLv.getAdapter().notifyDataSetChanged();
                        Snackbar.make(bottomMenu, "导入成功", Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSubscribe(RxDisposable disposable) {
                        // Recorded so that onDestroy can cancel an import still in flight.
                        disposables.add(disposable);
                    }
                });
    }

    private void loadFiles(File pathDir, boolean refresh) {
        // Clearing happens even when listing fails. If listFiles returns null, because the path is
        // unreadable or not a folder, currentFiles stays empty and the adapters are not told.
        currentFiles.clear();
        File[] files = pathDir.listFiles();
        if (files != null) {
            for(File file : files) {
                // Keeps every folder so the user can go deeper. The suffix test is case-sensitive,
                // so "a.TXT" is left out.
                if(file.isDirectory() || (file.getName().endsWith(".txt") || file.getName().endsWith(".epub"))) {
                    currentFiles.add(file);
                }
            }
            // The first load passes false because no file adapter exists yet. Later loads push the
            // refilled list to whichever adapters exist.
            if (refresh) {
                if (listAdapter != null) {
                    listAdapter.setFiles(currentFiles);
                }
                if (gridAdapter != null) {
                    gridAdapter.setFiles(currentFiles);
                }
            }
        }
    }

    /**
     * Lazily creates the adapter for the chosen view, feeds it currentFiles and the trail (normal)
     * or allFiles and no trail (auto), then attaches it. It copies the other adapter's selection
     * across so a view switch keeps the selection, and it syncs the bottom menu by calling the
     * matching handler directly. pathLinkAdapter must already be set.
     */
    private void updateLayout(@NonNull ViewMode viewMode, @NonNull ChoiceMode choiceMode) {
        if (viewMode == ViewMode.list) {
            if (listAdapter == null) {
                listAdapter = new FilePickListAdapter(this, new ArrayList<>());
                listAdapter.setFileClickListener(this);
            }
            if (choiceMode == ChoiceMode.normal) {
                listAdapter.setFiles(currentFiles);
                pathLinkAdapter.setPathFiles(pathStack);
            } else {
                listAdapter.setFiles(allFiles);
                pathLinkAdapter.setPathFiles((ArrayList<File>) null);
            }

            fileLv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
            if (gridAdapter != null) {
                listAdapter.setSelectedFiles(gridAdapter.getSelectedFiles());
            }
            fileLv.setAdapter(listAdapter);
            handleSelectFilesChangeList(false);
        } else {
            if (gridAdapter == null) {
                gridAdapter = new FilePickGridAdapter(this, new ArrayList<>());
                gridAdapter.setFileClickListener(this);
            }
            if (choiceMode == ChoiceMode.normal) {
                gridAdapter.setFiles(currentFiles);
                pathLinkAdapter.setPathFiles(pathStack);
            } else {
                gridAdapter.setFiles(allFiles);
                pathLinkAdapter.setPathFiles((ArrayList<File>) null);
            }

            // The grid shows 5 columns.
            fileLv.setLayoutManager(new RecyclerViewNoBugGirdLayoutManager(this, 5));
            if (listAdapter != null) {
                gridAdapter.setSelectedFiles(listAdapter.getSelectedFiles());
            }
            fileLv.setAdapter(gridAdapter);
            handleSelectFilesChangeGrid(false);
        }
    }

}
