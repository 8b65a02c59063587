/*
 * Shows a bottom sheet for choosing a file, starting at the external storage root. A horizontal
 * path bar lists the folders opened so far. The path bar and both file adapters report folder
 * clicks to onFileClick, which trims or extends pathList and reloads currentFiles from that
 * folder. The files appear as a vertical list or a five-column grid, and the chosen mode is saved
 * in preferences. Picking an item posts its absolute path on the RxBus tag passed in the intent;
 * then the sheet slides out and the activity finishes.
 */
package com.wd.shucn.activity.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.FileClickListener;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.Presenter;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.ViewSettings;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.adapter.filepick.FilePickGridAdapter;
import com.wd.shucn.adapter.filepick.FilePickListAdapter;
import com.wd.shucn.adapter.filepick.FilePickPathLinkAdapter;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugGirdLayoutManager;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePickActivity extends ActivityEx implements FileClickListener, OnItemClickListener {

    @BindView(R.id.path_link)
    public RecyclerView pathLinkLv;

    @BindView(R.id.view_mode)
    public ImageView viewModeV;

    @BindView(R.id.view_sys)
    public TextView viewSys;

    @BindView(R.id.file_lv)
    public RecyclerView fileLv;

    @BindView(R.id.ll_content)
    public View llContent;

    @BindView(R.id.bottom)
    public View bottom;

    /**
     * Navigation starts here and it stays the first entry of pathList, because onFileClick only
     * removes entries after the clicked one.
     */
    public File rootDir;

    public PrefsManager prefs3;

    public ViewSettings.ViewMode viewMode;//视图模式
    /**
     * Read from the intent's "rxbusTag" extra; when it is null, picking an item only closes the
     * sheet and posts nothing.
     */
    public String rxbusTag = null;
    public FilePickPathLinkAdapter pathLinkAdapter;

    /**
     * Folders from the root down to the one now shown, in order. The path bar adapter displays
     * this list.
     */
    public ArrayList<File> pathList = new ArrayList<>();

    /**
     * Contents of the folder now shown. Both adapters are given this same list, so onClick can
     * index it with the adapter position.
     */
    public ArrayList<File> currentFiles = new ArrayList<>();

    /**
     * Created by showViewMode the first time list mode is shown and null until then, which
     * loadFiles and showViewMode check before use.
     */
    public FilePickListAdapter listAdapter;

    /**
     * Created by showViewMode the first time grid mode is shown and null until then, which
     * loadFiles and showViewMode check before use.
     */
    public FilePickGridAdapter gridAdapter;


    public FilePickActivity() {
        // Set in the constructor, before any lifecycle callback, so rootDir is ready when
        // tintNavigationIcon seeds pathList.
        rootDir = Environment.getExternalStorageDirectory().getAbsoluteFile();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        viewModeV.setOnClickListener(v -> {
            // Flips between the two modes, rebuilds the file list with the matching layout
            // manager, saves the mode's int value for initData to restore later, and swaps the
            // icon.
            if (viewMode == ViewSettings.ViewMode.list) viewMode = ViewSettings.ViewMode.grid;
            else viewMode = ViewSettings.ViewMode.list;

            showViewMode(viewMode);

            prefs3.putInt(this.getResources().getString(R.string.pk_import_view_mode), viewMode.val);
            viewModeV.setImageResource(viewMode == ViewSettings.ViewMode.list ? R.drawable.ic_view_mode_list :
                    R.drawable.ic_view_mode_grid);
        });
        viewSys.setOnClickListener(v -> {
            // Posts false on the SELECT_FILE_SYS tag, then closes the sheet with the slide-out
            // animation.
            RxBus.get().post("SELECT_FILE_SYS", false);
            onBackPressed();
        });
        // Tapping llContent, the backdrop whose alpha the animations fade, closes the sheet the
        // same way Back does.
        llContent.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    public void initData() {
        prefs3 = PrefsManager.getInstance();
        rxbusTag = this.getIntent().getStringExtra("rxbusTag");
        // Stored as the mode's int val with list as the default. Any stored value other than
        // list.val maps to grid.
        int viewModePref = prefs3.getInt(this.getResources().getString(R.string.pk_import_view_mode), ViewSettings.ViewMode.list.val);
        if (viewModePref == ViewSettings.ViewMode.list.val) viewMode = ViewSettings.ViewMode.list;
        else viewMode = ViewSettings.ViewMode.grid;
    }

    @Override
    public Presenter getBarConfig() {
        return null;
    }

    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();

        // Reads viewMode, so initData must already have run for the saved mode to show here.
        viewModeV.setImageResource(viewMode == ViewSettings.ViewMode.list ? R.drawable.ic_view_mode_list : R.drawable.ic_view_mode_grid);

        LinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        pathLinkLv.setLayoutManager(layoutManager);//水平方向的线性列表
        // Seeds the chain with the root and fills currentFiles before any adapter exists, so false
        // skips notifying adapters.
        pathList.add(rootDir);
        loadFiles(rootDir, false);
        pathLinkAdapter = new FilePickPathLinkAdapter(this, pathList);
        pathLinkAdapter.setFileClickListener(this);
        pathLinkLv.setAdapter(pathLinkAdapter);//path link

        // Must come after pathLinkAdapter is assigned, because showViewMode calls setPathFiles on
        // it.
        showViewMode(viewMode);

        // The slide-in waits for layout, because bottom's height is 0 until it has been measured.
        animateBottomIn();

        bottom.setBackground(DrawableUtils.getBottomBackground(this));//bottom背景
    }

    @Override
    public void applySystemBars() {
        super.applySystemBars();
        statusBar.saveLightThemeId(0);
        statusBar.apply();
    }

    @Override
    public void initLayout() {
        setTransparentTheme();
        setContentView(R.layout.activity_file_pick);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view, int position) {
        // position indexes currentFiles, the list both adapters show.
        if (rxbusTag != null) {
            File file = currentFiles.get(position);
            RxBus.get().post(rxbusTag, file.getAbsolutePath());//发送路径
        }
        onBackPressed();
    }

    @Override
    public void onLongClick(View view, int position) {

    }

    @Override
    public void onBackPressed() {
        // Slides bottom down by its own height while the update listener fades llContent from
        // alpha 1 to 0. super is not called, so the activity finishes only when the animation
        // ends.
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(bottom, View.TRANSLATION_Y, 0,
                bottom.getHeight());
        translateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finish();
                // Zero resources turn off the default window transition, so only the slide-out
                // plays.
                overridePendingTransition(0, 0);
            }
        });
        translateAnimator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            llContent.setAlpha(1.0f - fraction);
        });
        translateAnimator.setDuration(200);
        // Eases with f(t) = (1 - t)t + t³: f(0) = 0, f(0.5) = 0.25 + 0.125 = 0.375 and f(1) = 1.
        // The slope is 1 at the start, dips to 2/3 at t = 1/3 and rises to 2 at the end.
        translateAnimator.setInterpolator(input -> (1.0f - input) * input + input * input * input);
        translateAnimator.start();
    }

    @Override
    public void onFileClick(File path) {
        // indexOf relies on File.equals, which compares path strings, so a visited folder is
        // matched only when the clicked File has the same path form.
        int index = pathList.indexOf(path);
        // Worked example: with pathList [root, A, B, C] and A clicked (index 1), indices 2 and 3
        // are collected. The second loop then drops the last element once per collected index,
        // leaving [root, A].
        if (index >= 0) {//点击的是已经访问的path，将index之后的path都移除掉
            List<Integer> removeIndex = new ArrayList<>();
            for (int i = 0; i < pathList.size(); i++) {
                if (i > index) {
                    removeIndex.add(i);
                }
            }
            for (Integer integer : removeIndex) {
                List<File> remainPath = pathList;
                remainPath.remove(remainPath.size() - 1);
            }
        } else {//未访问的path，加在后面
            // Example: [root, A] plus a newly clicked D becomes [root, A, D].
            pathList.add(path);
        }

        // The path bar is refreshed first; loadFiles then notifies whichever file adapters exist.
        pathLinkAdapter.setPathFiles(pathList);

        loadFiles(path, true);
    }

    //load当前path的文件和文件夹，存储到currentFiles中
    private void loadFiles(File dir, boolean notifyAdapter) {
        // Cleared and refilled in place rather than replaced, so the field keeps holding the
        // object that was passed to the adapters. Entries follow listFiles order, which the
        // platform does not sort.
        currentFiles.clear();
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a readable directory. The adapters are still
        // notified, so the list shows empty.
        if (files != null) {
            currentFiles.addAll(Arrays.asList(files));
        }
        // false is passed only on the first load in tintNavigationIcon, before either file adapter
        // exists.
        if (notifyAdapter) {
            if (listAdapter != null) {
                listAdapter.setFiles(currentFiles);
            }
            if (gridAdapter != null) {
                gridAdapter.setFiles(currentFiles);
            }
        }
    }

    /**
     * Creates the adapter for the requested mode on first use, gives it currentFiles and swaps the
     * layout manager. If the other adapter exists, its selected files are copied over, so
     * switching modes keeps the selection.
     */
    private void showViewMode(@NonNull ViewSettings.ViewMode viewMode) {
        if (viewMode == ViewSettings.ViewMode.list) {
            if (listAdapter == null) {
                listAdapter = new FilePickListAdapter(this, new ArrayList<>());
                listAdapter.setFileClickListener(this);
                listAdapter.setItemClickListener(this);
                listAdapter.setSelectMode(false);
            }
            listAdapter.setFiles(currentFiles);
            pathLinkAdapter.setPathFiles(pathList);
            fileLv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));//设置竖直方向的线性列表，即列表
            if (gridAdapter != null) {
                listAdapter.setSelectedFiles(gridAdapter.getSelectedFiles());
            }
            fileLv.setAdapter(listAdapter);
        } else {
            if (gridAdapter == null) {
                gridAdapter = new FilePickGridAdapter(this,new ArrayList<>());
                gridAdapter.setFileClickListener(this);
                gridAdapter.setItemClickListener(this);
                gridAdapter.setSelectMode(false);
            }
            gridAdapter.setFiles(currentFiles);
            pathLinkAdapter.setPathFiles(pathList);
            // Five files per row in grid mode.
            fileLv.setLayoutManager(new RecyclerViewNoBugGirdLayoutManager(this, 5));
            if (listAdapter != null) {
                gridAdapter.setSelectedFiles(listAdapter.getSelectedFiles());
            }
            fileLv.setAdapter(gridAdapter);
        }
    }

    private void animateBottomIn() {
        bottom.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed straight away so the slide-in runs on the first layout pass
                        // only. By then getHeight is measured, so the sheet starts exactly one
                        // height below its resting place.
                        bottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        //先隐藏BottomSheet，等待动画开始时再显示出来
                        bottom.setVisibility(View.INVISIBLE);
                        //位移动画
                        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(bottom,
                                View.TRANSLATION_Y,
                                bottom.getHeight(), 0);
                        translateAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                bottom.setVisibility(View.VISIBLE);
                            }
                        });
                        //背景色透明度渐变动画
                        translateAnimator.addUpdateListener(animation -> {
                            float fraction = animation.getAnimatedFraction();
                            // llContent fades from alpha 0 to 1 in step with the slide, the
                            // reverse of onBackPressed.
                            llContent.setAlpha(fraction);
                        });
                        //动画执行的持续时间
                        translateAnimator.setDuration(200);
                        //通过(1 - fraction) * fraction + fraction * fraction * fraction调整坐标偏移比例系数
                        translateAnimator.setInterpolator(input -> (1.0f - input) * input + input * input * input);
                        //开始执行动画
                        translateAnimator.start();
                    }
                });
    }
}
