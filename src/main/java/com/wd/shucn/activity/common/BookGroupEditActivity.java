/*
 * Shows a bottom panel for creating or renaming a book group and, for some existing groups,
 * deleting it. onCreate reads the "grpval" intent extra: -1 (absent) builds a new group, any other
 * value loads that group from GroupIconRes. tintNavigationIcon fills the panel and initListeners
 * wires the save, delete, view-mode and dismiss clicks. Save writes through GroupIconRes, and both
 * save and delete announce the change on RxBus with the group's val. A file browser rooted at
 * external storage is set up in list or grid mode, but both branches of tintNavigationIcon hide
 * its list and caption.
 */
package com.wd.shucn.activity.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.GroupIconRes;
import com.hy.shucn.AppDatabase;
import com.hy.shucn.KeyboardUtils;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.Presenter;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.ViewSettings;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.adapter.filepick.FilePickGridAdapter;
import com.wd.shucn.adapter.filepick.FilePickListAdapter;
import com.wd.shucn.adapter.filepick.FilePickPathLinkAdapter;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.dao.BookGroupBeanDao;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugGirdLayoutManager;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class BookGroupEditActivity extends ActivityEx {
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
    @BindView(R.id.name)
    public AppCompatEditText nameEditV;
    @BindView(R.id.save)
    public AppCompatImageView saveV;
    @BindView(R.id.delete)
    public AppCompatImageView deleteV;
    @BindView(R.id.pathlv_ll)
    public View captionV;
    @BindView(R.id.top_shadow)
    public View topDivider;
    /**
     * Shared preferences, assigned in loadViewMode and later used by the view-mode toggle to store
     * the chosen mode.
     */
    public PrefsManager prefs2;
    public FilePickPathLinkAdapter pathLinkAdapter;
    /**
     * Directories shown as path links; tintNavigationIcon puts only rootDir here.
     */
    public ArrayList<File> pathLinks = new ArrayList<>();
    public FilePickListAdapter fileListAdapter;
    public FilePickGridAdapter fileGridAdapter;
    /**
     * Holds the listing of the directory last passed to loadFiles; both file adapters are given
     * this same list.
     */
    public ArrayList<File> currentFiles = new ArrayList<>();
    public ViewSettings.ViewMode viewMode;
    /**
     * Intent value: -1 means a new group, anything else is the val of the group being edited.
     */
    public long groupVal;

    public BookGroupBean group;

    public File rootDir = Environment.getExternalStorageDirectory().getAbsoluteFile();

    /**
     * Replaces currentFiles with the children of currentFile. If listFiles returns null (not a
     * directory, or unreadable), the list stays empty and no adapter is updated. Adapters are
     * refreshed only when update is true and they already exist.
     */
    private void loadFiles(File currentFile, boolean update) {

        currentFiles.clear();
        File files[] = currentFile.listFiles();
        if(files != null) {
            currentFiles.addAll(Arrays.asList(files));
            if(update) {
                if(fileListAdapter != null) {
                    fileListAdapter.setFiles(currentFiles);
                }
                if(fileGridAdapter != null) {
                    fileGridAdapter.setFiles(currentFiles);
                }
            }
        }
    }

    @Override
    public void applySystemBars() {
        super.applySystemBars();
        // Colour int 0 is fully transparent, so the content shows through the status bar.
        statusBar.setStatusBarColor(0);
        statusBar.apply();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Toggles between list and grid, rebuilds the file list, stores the mode's val under the
        // import-view-mode key and swaps the icon to match.
        viewModeV.setOnClickListener(v -> {
            if(viewMode == ViewSettings.ViewMode.list) {
                viewMode = ViewSettings.ViewMode.grid;
            } else {
                viewMode = ViewSettings.ViewMode.list;
            }

            applyViewMode(viewMode);
            prefs2.putInt(getResources().getString(R.string.pk_import_view_mode), viewMode.val);
            viewModeV.setImageResource(viewMode == ViewSettings.ViewMode.list ? R.drawable.ic_view_mode_list : R.drawable.ic_view_mode_grid);
        });

        viewSys.setOnClickListener(view -> {
            RxBus.get().post("SELECT_FILE_SYS", false);
        });

        // Tapping the area outside the panel hides the keyboard and plays the slide-out before
        // finishing.
        llContent.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(llContent);
            onBackPressed();
        });


        saveV.setOnClickListener(v -> {
            if(nameEditV.getText() != null) {
                // Only ASCII spaces are removed, so "a b" is saved as "ab". If getText is null,
                // the tap does nothing.
                String name = nameEditV.getText().toString().replace(" ", "");
                if(name.length() > 0) {
                    // Names longer than two characters are rejected: "abc" gives length 3 and
                    // shows the error toast without saving.
                    if(name.length() > 2) {
                        showToast("书架名长度不能 >2");
                        return;
                    }
                    // Counts every group whose fullName equals the new name; any match stops the
                    // save unless the name is the group's own current name.
                    long val = AppDatabase.getInstance().getBookGroupBeanDao().queryBuilder()
                            .where(BookGroupBeanDao.Properties.fullName.eq(name))
                            .count();
                    if(val > 0 && !name.equals(group.getFullName())) {
                        showToast("书架名已存在。不能重复创建！");
                        return;
                    }
                    // The short name is the first character, so "ab" gives "a"; name is non-empty
                    // here, so substring(0,1) cannot fail.
                    group.setFullName(name);
                    group.setSimpleName(name.substring(0,1));
                    GroupIconRes.saveGroup(group, false);

                    RxBus.get().post("GROUP_INFO_CHANGED", group.getVal().intValue());
                    KeyboardUtils.hideSoftInput(llContent);
                    onBackPressed();
                } else {
                    showToast("分类名输入错误");
                }
            }
        });

        deleteV.setOnClickListener(v -> {
            // The button is GONE for new groups and for vals 0, 1 and 2, so a click that still
            // gets through is ignored.
            if(deleteV.getVisibility() != View.VISIBLE) {
                return;
            }

            // The dialog is created only after both button listeners are built, so a one-slot
            // array lets those lambdas reach it later through an effectively final variable.
            final AlertDialog[] dialog = {null};
            @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.dialog_normal_confirm, null, false);
            dialogView.setBackground(DrawableUtils.createRoundRect(0, getResources().getDimensionPixelSize(R.dimen.pop_dlg_radius), 0, DrawableUtils.getDialogBgColor(this)));

            TextView titleV = dialogView.findViewById(R.id.title);
            TextView msgV = dialogView.findViewById(R.id.msg_tv);
            TextView cancelV = dialogView.findViewById(R.id.cancel);
            TextView confirmV = dialogView.findViewById(R.id.confirm);

            confirmV.setBackground(DrawableUtils.createButtonDrawable(0, 0, ThemeUtils.resolveColorAttr(BookGroupEditActivity.this, R.attr.colorBg),
                    ThemeUtils.resolveColorAttr(BookGroupEditActivity.this, R.attr.colorCtlActivated), DensityUtils.dp2px(20f)));

            cancelV.setBackground(DrawableUtils.createButtonDrawable(DensityUtils.dp2px(0.5f), 0, ThemeUtils.resolveColorAttr(BookGroupEditActivity.this, R.attr.colorCardBg),
                    ThemeUtils.resolveColorAttr(BookGroupEditActivity.this, R.attr.colorDivider), DensityUtils.dp2px(20f)));

            cancelV.setTextColor(ThemeUtils.resolveColorAttr(this, R.attr.colorCtlActivated));
            confirmV.setTextColor(ThemeUtils.resolveColorAttr(this, R.attr.colorWidgetDefault));

            titleV.setText(R.string.delete_grp_confirmation);
            msgV.setText(String.format(getResources().getString(R.string.delete_grp_message_fmt), group.getFullName()));
            cancelV.setText(R.string.cancel);
            confirmV.setText(String.format(getResources().getString(R.string.delete_grp_action_yes_fmt), group.getFullName()));

            cancelV.setOnClickListener(view -> {
                dialog[0].dismiss();
            });
            // The group is not removed from the database here; the handler only posts
            // ON_GROUP_DELETED and UPDATE_GROUP. If the deleted group is the one stored under
            // "bookshelfGroup", UPDATE_GROUP carries groupIdAll, otherwise groupIdSelf.
            confirmV.setOnClickListener(view -> {
                int selectedGrp = PrefsManager.getInstance().getInt("bookshelfGroup", -1);
                RxBus.get().post("ON_GROUP_DELETED", group.getVal().intValue());
                RxBus.get().post("UPDATE_GROUP", selectedGrp == group.getVal().intValue() ? BookGroupBean.groupIdAll : BookGroupBean.groupIdSelf);
                dialog[0].dismiss();
                onBackPressed();
            });

            dialog[0] = new AlertDialog.Builder(this, R.style.alertDialogTheme)
                    .setView(dialogView)
                    .show();
        });
    }

    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();

        viewModeV.setImageResource(viewMode == ViewSettings.ViewMode.list ? R.drawable.ic_view_mode_list : R.drawable.ic_view_mode_grid);

        // A horizontal list shows the path links in a row.
        LinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        pathLinkLv.setLayoutManager(layoutManager);

        pathLinks.add(rootDir);

        // update is false because no file adapter exists yet; applyViewMode below hands
        // currentFiles to the adapter it creates.
        loadFiles(rootDir, false);

        pathLinkAdapter = new FilePickPathLinkAdapter(this, pathLinks);
        pathLinkLv.setAdapter(pathLinkAdapter);

        // Must run after pathLinkAdapter is created, since applyViewMode calls setPathFiles on it.
        applyViewMode(viewMode);

        showBottomPanel();
        bottom.setBackground(DrawableUtils.createPanelBackground(this));
        if(groupVal != -1) {
            GroupIconRes.getIconRes(group.getVal());
            nameEditV.setText(group.getFullName());
            // Groups flagged inner can be opened but not renamed, because the name field is
            // disabled.
            if(group.getIsInner()) {
                nameEditV.setEnabled(false);
            } else {
                nameEditV.setEnabled(true);
            }
            fileLv.setVisibility(View.GONE);
            captionV.setVisibility(View.GONE);
        } else {
            nameEditV.setEnabled(true);
            fileLv.setVisibility(View.GONE);
            captionV.setVisibility(View.GONE);
        }
        // Delete is offered only for existing groups whose val is not 0, 1 or 2; for example,
        // groupVal 3 shows it, and a new group (-1) hides it.
        if(groupVal != -1 && groupVal != 0 && groupVal != 1 && groupVal != 2) {
            deleteV.setVisibility(View.VISIBLE);
        } else {
            deleteV.setVisibility(View.GONE);
        }
    }

    // Slides the bottom panel up once it has been laid out, fading the content in.
    private void showBottomPanel() {
        bottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the animation start once, on the first layout
                // pass, when bottom.getHeight() is known.
                bottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The panel stays hidden until the animator starts, so it is not drawn at its
                // final place for a frame before sliding up from its own height.
                bottom.setVisibility(View.INVISIBLE);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bottom, View.TRANSLATION_Y, bottom.getHeight(), 0);
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        bottom.setVisibility(View.VISIBLE);
                    }
                });
                objectAnimator.addUpdateListener(animation -> llContent.setAlpha(animation.getAnimatedFraction()));
                objectAnimator.setDuration(200);
                objectAnimator.setInterpolator(new Interpolator() {
                    @Override
                    public float getInterpolation(float t) {
                        // Custom easing with f(0)=0 and f(1)=1; at t=0.5 it gives
                        // 0.25+0.125=0.375.
                        return t * (1.0f-t) + t*t*t;
                    }
                });
                objectAnimator.start();
            }
        });
    }

    @Override
    public void loadViewMode() {
        prefs2 = PrefsManager.getInstance();
        // Any stored value other than list.val, including unknown ones, is read as grid.
        int val = prefs2.getInt(getResources().getString(R.string.pk_import_view_mode), ViewSettings.ViewMode.list.val);
        viewMode = val == ViewSettings.ViewMode.list.val ? ViewSettings.ViewMode.list : ViewSettings.ViewMode.grid;
    }


    @Override
    public void initContentView() {
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setTransparentTheme();
        setContentView(R.layout.activity_book_group_edit);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Reverses the entry animation: the panel slides down by its height while the content
        // fades from 1 to 0, and finish runs only when the slide ends.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bottom, View.TRANSLATION_Y, 0, bottom.getHeight());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finish();
                // A zero transition means the window itself does not animate on top of the slide.
                overridePendingTransition(0, 0);
            }
        });
        objectAnimator.addUpdateListener(animation -> llContent.setAlpha(1.0f - animation.getAnimatedFraction()));
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                return t * (1.0f-t) + t*t*t;
            }
        });
        objectAnimator.start();
    }

    @Override
    public Presenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        groupVal = getIntent().getLongExtra("grpval", -1);
        if(groupVal == -1) {
            // The new group's val follows the highest one, so it never takes a kept group's val
            // after a delete.
            long val = 0;
            // For example, vals 0, 1, 2 and 5 give 6, and an empty group list gives 0.
            for (BookGroupBean g : GroupIconRes.getGroups()) {
                val = Math.max(val, g.getVal() + 1);
            }
            group = new BookGroupBean(val, "", "", null, false);
        } else {
            group = GroupIconRes.getGroup((int)groupVal);
        }
        // group and groupVal are assigned before the base onCreate, so they are already set if the
        // base class calls the overridden setup methods from there.
        super.onCreate(savedInstanceState);
    }

    /**
     * Creates each adapter only once and carries the selected files over from the other adapter,
     * so switching modes keeps the selection. Grid mode uses five columns.
     */
    private void applyViewMode(@NonNull ViewSettings.ViewMode viewMode) {
        if(viewMode == ViewSettings.ViewMode.list) {
            if(fileListAdapter == null) {
                fileListAdapter = new FilePickListAdapter(this, new ArrayList<>());
                fileListAdapter.setSelectMode(false);
            }

            fileListAdapter.setFiles(currentFiles);
            pathLinkAdapter.setPathFiles(pathLinks);

            fileLv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));

            if(fileGridAdapter != null) {
                fileListAdapter.setSelectedFiles(fileGridAdapter.getSelectedFiles());
            }

            fileLv.setAdapter(fileListAdapter);
        } else {
            if(fileGridAdapter == null) {
                fileGridAdapter = new FilePickGridAdapter(this, new ArrayList<>());
                fileGridAdapter.setSelectMode(false);
            }

            fileGridAdapter.setFiles(currentFiles);
            pathLinkAdapter.setPathFiles(pathLinks);
            fileLv.setLayoutManager(new RecyclerViewNoBugGirdLayoutManager(this, 5));
            if(fileListAdapter != null) {
                fileGridAdapter.setSelectedFiles(fileListAdapter.getSelectedFiles());
            }

            fileLv.setAdapter(fileGridAdapter);
        }
    }
}
