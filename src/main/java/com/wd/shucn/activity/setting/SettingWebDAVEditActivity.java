/*
 * Edits one WebDAV connection profile (name, server, port, account, password, backup folder) and
 * browses the server's folders in a grid with a clickable path bar above it. initData reads the
 * profile from the intent and builds both adapters, so it has to run before initViews, which
 * attaches those adapters and either fills the fields from the profile or builds a new one.
 * initListeners binds every row to a shared input dialog and, when credentials are present,
 * creates the backup folder and then lists the root. The webDAVBean and pathStack fields are
 * shared by the click, create, delete and list paths, and the presenter handles saving and
 * deleting.
 */
package com.wd.shucn.activity.setting;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hy.shucn.AccountInputListener;
import com.hy.shucn.AddFolderInputListener;
import com.hy.shucn.BackupFolderInputListener;
import com.hy.shucn.ColorUtils;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.FileItem;
import com.hy.shucn.FileItemClickListener;
import com.hy.shucn.KeyboardUtils;
import com.hy.shucn.NetworkUtils;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.PasswordInputListener;
import com.hy.shucn.ProfileNameInputListener;
import com.hy.shucn.RemotePortInputListener;
import com.hy.shucn.ServerInputListener;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.WebDavEditContract;
import com.hy.shucn.WebDavEditPresenter;
import com.hy.shucn.WebDavManager;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.adapter.filepick.WebDavFileGridAdapter;
import com.wd.shucn.adapter.filepick.WebDavFilePickPathLinkAdapter;
import com.wd.shucn.bean.WebDAVBean;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugGirdLayoutManager;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;
import com.wd.shucn.widget.views.UIRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the view for WebDavEditPresenter and as the click target for both folder cells and
 * path-bar entries. Each remote call runs through WebDavManager callbacks that update the views
 * directly.
 */
public class SettingWebDAVEditActivity extends ActivityEx<WebDavEditPresenter> implements FileItemClickListener, WebDavEditContract.WebDavEditView {

    @BindView(R.id.path_link)
    public RecyclerView pathLinkLv;
    @BindView(R.id.files)
    public AppCompatTextView filesTitle;
    @BindView(R.id.files_lv)
    public UIRecyclerView filesLv;
    @BindView(R.id.file_server)
    public AppCompatTextView fileServer;
    @BindView(R.id.action1)
    public AppCompatImageView actionDelete;
    @BindView(R.id.action2)
    public AppCompatImageView actionSave;
    @BindView(R.id.profile_name_val)
    public AppCompatTextView profileNameVal;
    @BindView(R.id.server_val)
    public AppCompatTextView serverVal;
    @BindView(R.id.remote_port_val)
    public AppCompatTextView remotePortVal;
    @BindView(R.id.account_val)
    public AppCompatTextView accountVal;
    @BindView(R.id.psw_val)
    public AppCompatTextView pswVal;
    @BindView(R.id.backup_folder_val)
    public AppCompatTextView backupFolderVal;
    @BindView(R.id.ll_profile)
    public View llProfile;
    @BindView(R.id.ll_server)
    public View llServer;
    @BindView(R.id.ll_remote_port)
    public View llRemotePort;
    @BindView(R.id.ll_account)
    public View llAccount;
    @BindView(R.id.ll_psw)
    public View llPsw;
    @BindView(R.id.ll_backup_folder)
    public View llBackupFolder;
    @BindView(R.id.fab_add_folder)
    public FloatingActionButton fabAddFolder;
    /**
     * This is the profile being edited. A null value from the intent means a new profile, and
     * initViews then replaces it with a fresh bean, so later code can read it without a null
     * check.
     */
    public WebDAVBean webDAVBean;
    public WebDavFileGridAdapter fileGridAdapter;
    public WebDavFilePickPathLinkAdapter pathLinkAdapter;

    @BindView(R.id.caption)
    public View captionV;

    /**
     * Styles the caption and rows, fills the fields from webDAVBean or creates a new profile, then
     * attaches the layout managers and the adapters made in initData.
     */
    @Override
    public void initViews() {
        super.initViews();
        captionV.findViewById(R.id.navigation_icon).setBackground(DrawableUtils.getSelectableBackground(this, 0));
        ((TextView) captionV.findViewById(R.id.title)).setText(getResources().getString(R.string.webdav_edit));
        actionDelete.setImageResource(R.drawable.ic_clear_cache);
        actionSave.setImageResource(R.drawable.ic_check_black_24dp);

        llProfile.setBackground(DrawableUtils.getSelectableBackground(this, 0));
        llServer.setBackground(DrawableUtils.getSelectableBackground(this, 0));
        llRemotePort.setBackground(DrawableUtils.getSelectableBackground(this, 0));
        llAccount.setBackground(DrawableUtils.getSelectableBackground(this, 0));
        llPsw.setBackground(DrawableUtils.getSelectableBackground(this, 0));
        llBackupFolder.setBackground(DrawableUtils.getSelectableBackground(this, 0));

        if (webDAVBean != null) {
            //可编辑 ;
            profileNameVal.setText(webDAVBean.getName());
            serverVal.setText(webDAVBean.getServer());
            remotePortVal.setText(webDAVBean.getPort());
            accountVal.setText(webDAVBean.getAccount());
            // When an account exists, the placeholder str_hide_psw is shown instead of the real
            // password. The ll_psw click handler swaps it back to the stored password before
            // editing.
            if (!TextUtils.isEmpty(webDAVBean.getAccount())) {
                //已有账号，检查现有密码
                pswVal.setText(getResources().getString(R.string.str_hide_psw));
            } else {
                //无设置密码，显示空
                pswVal.setText(webDAVBean.getPassword());
            }
            backupFolderVal.setText(webDAVBean.getPath());
        } else {
            // A new profile has nothing to delete, so the delete action is hidden.
            actionDelete.setVisibility(View.GONE);
            String serverUrl = getIntent().getStringExtra("server_url");
            // The optional "server_url" extra chooses a preset server type. An invalid type leaves
            // name and server empty so the user must type them.
            WebDavManager.WebDavServerType type = WebDavManager.WebDavServerType.generateTypeByServerUrl(serverUrl);
            // The remaining constructor arguments are "80", two empty strings, the default folder
            // resource string and false. These are the values the edit rows show for a new
            // profile.
            webDAVBean = new WebDAVBean(
                    UUID.randomUUID().toString(),
                    type == WebDavManager.WebDavServerType.invalid ? "" : type.getName(),
                    type == WebDavManager.WebDavServerType.invalid ? "" : type.getServer(),
                    "80",
                    "",
                    "",
                    getResources().getString(R.string.webdav_foloder_defualt),
                    false
            );
            // Only a recognised type has a name and server worth showing. Otherwise the labels
            // stay empty.
            if (type != WebDavManager.WebDavServerType.invalid) {
                //默认类型 勾选完成了。
                profileNameVal.setText(webDAVBean.getName());
                serverVal.setText(webDAVBean.getServer());
            }
        }

        LinearLayoutManager layoutManager = new RecyclerViewNoBugGirdLayoutManager(this, 5);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        filesLv.setLayoutManager(layoutManager);
        filesLv.setAdapter(fileGridAdapter);

        LinearLayoutManager layoutManager2 = new RecyclerViewNoBugLinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        pathLinkLv.setLayoutManager(layoutManager2);
        pathLinkLv.setAdapter(pathLinkAdapter);

        // The server label stands in for the path bar while no listing is shown. loadFiles and
        // onFileClick switch between the two.
        fileServer.setText(webDAVBean.getServer());

        // The add-folder button stays hidden until a listing succeeds, because only loadFiles'
        // success branch shows it.
        fabAddFolder.hide();
    }

    @Override
    public void initData() {
        // This may be null. initViews treats null as a request to create a new profile.
        webDAVBean = getIntent().getParcelableExtra("webDAVBean");
        // The null first entry stands for the server root: onFileClick treats index 0 as root,
        // and deleteRemoteFile maps a null last item to a root listing.
        pathStack.add(null);
        fileGridAdapter = new WebDavFileGridAdapter(this, webDAVBean, new ArrayList<>());
        fileGridAdapter.setSelectMode(false);
        // A plain click does nothing here. Folder navigation comes through setDirClickListener,
        // and a long press opens the delete/set/download menu for that item.
        fileGridAdapter.setItemListener(new OnItemClickListener() {

            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {
                showFileMenu(view, fileGridAdapter.getItem(position));
            }
        });
        fileGridAdapter.setDirClickListener(this);

        // The path bar shares onFileClick with the grid, so clicking a crumb and clicking a folder
        // take the same route.
        pathLinkAdapter = new WebDavFilePickPathLinkAdapter(this, new ArrayList<>());
        pathLinkAdapter.setPathClickListener(this);
    }

    @Override
    public void initContentView() {
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getWindowBackgroundColor(this));
        setContentView(R.layout.activity_setting_webdav_edit);
        // Binding has to follow setContentView, or the @BindView fields would have no views to
        // find.
        ButterKnife.bind(this);
    }

    @Override
    public void applySystemBars() {
        super.applySystemBars();
        statusBar.setStatusBarColor(Color.TRANSPARENT);
        statusBar.apply();
    }

    @Override
    public WebDavEditPresenter createPresenter() {
        return new WebDavEditPresenter();
    }

    /**
     * Holds the breadcrumb trail from the root (a null entry) to the folder currently listed. Its
     * last entry is the folder that delete and create reload afterwards.
     */
    public List<FileItem> pathStack = new ArrayList<>();

    /**
     * Handles both a folder cell and a path-bar entry, moves pathStack to match the target, then
     * lists the target folder.
     */
    @Override
    public void onFileClick(FileItem bean) {
        int index = pathStack.indexOf(bean);
        // Index 0 is the null root. A successful root listing in loadFiles makes the path bar
        // visible again and hides the server label.
        if (index == 0) {
            pathLinkLv.setVisibility(View.GONE);
            fileServer.setVisibility(View.VISIBLE);
        } else {
            pathLinkLv.setVisibility(View.VISIBLE);
            fileServer.setVisibility(View.GONE);
        }
        // A bean already on the stack is a crumb, so every entry after it is dropped. For example,
        // with [null, A, B, C], clicking A (index 1) collects indices 2 and 3 and removes two
        // entries from the end, leaving [null, A].
        if (index >= 0) {
            List<Integer> needRemment = new ArrayList<>();
            for (int i = 0; i < pathStack.size(); i++) {
                if (i > index) {
                    needRemment.add(i);
                }
            }
            for (Integer i : needRemment) {
                pathStack.remove(pathStack.size() - 1);
            }
        } else {
            // A bean not on the stack (index -1) is a folder opened from the grid, so it becomes
            // the new top.
            pathStack.add(bean);
        }
        pathLinkAdapter.setItems(pathStack);
        // Errors are toasted because the user chose this navigation, while success stays quiet.
        loadFiles(bean == null ? null : bean.getBean().getPath(), false, true);
    }

    /**
     * Wires the caption, the two actions, the six edit rows and the add-folder button. It then
     * tries the remote setup when the profile already has credentials.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        captionV.findViewById(R.id.navigation_icon).setOnClickListener(view -> {
            onBackPressed();
        });
        View.OnClickListener onClickListener
                = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.action1:
                        presenter.deleteProfile(webDAVBean);
                        break;
                    case R.id.action2:
                        // Only server, port, account and the password label are required. Name and
                        // backup folder may be empty. The hidden-password placeholder counts as
                        // filled, so a stored profile passes the check without being re-entered.
                        if (serverVal.getText()
                                .toString().isEmpty()
                                || remotePortVal.getText()
                                .toString().isEmpty()
                                || accountVal.getText()
                                .toString().isEmpty()
                                || pswVal.getText()
                                .toString().isEmpty()) {
                            toast(R.string.webdav_config_not_accomplish);
                        } else {
                            // The presenter reports back through onSaveResult, which closes the
                            // screen.
                            presenter.saveProfile(webDAVBean);
                        }
                        break;
                    case R.id.ll_profile:
                        showInputDialog(
                                profileNameVal.getText() == null ? "" : profileNameVal.getText().toString(),
                                getResources().getString(R.string.webdav_profile_name),
                                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
                                new ProfileNameInputListener(SettingWebDAVEditActivity.this),
                                false

                        );
                        break;
                    case R.id.ll_server:
                        showInputDialog(
                                serverVal.getText() == null ? "" : serverVal.getText().toString(),
                                getResources().getString(R.string.webdav_server),
                                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS,
                                new ServerInputListener(SettingWebDAVEditActivity.this),
                                false

                        );
                        break;
                    case R.id.ll_remote_port:
                        showInputDialog(
                                remotePortVal.getText() == null ? "" : remotePortVal.getText().toString(),
                                getResources().getString(R.string.webdav_remote_port),
                                InputType.TYPE_CLASS_NUMBER,
                                new RemotePortInputListener(SettingWebDAVEditActivity.this),
                                false
                        );

                        break;
                    case R.id.ll_account:
                        showInputDialog(
                                accountVal.getText() == null ? "" : accountVal.getText().toString(),
                                getResources().getString(R.string.webdav_account),
                                InputType.TYPE_CLASS_TEXT,
                                new AccountInputListener(SettingWebDAVEditActivity.this),
                                false
                        );
                        break;
                    case R.id.ll_psw:
                        // The label may hold the mask placeholder rather than the password.
                        // Comparing with that resource restores the real password from the bean,
                        // so the dialog never edits the placeholder text.
                        String text = pswVal.getText() == null ? "" : pswVal.getText().toString();
                        if (text.compareTo(getResources().getString(R.string.str_hide_psw)) == 0) {
                            text = webDAVBean.getPassword();
                        }
                        showInputDialog(
                                text == null ? "" : text,
                                getResources().getString(R.string.webdav_auth_psw),
                                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                                new PasswordInputListener(SettingWebDAVEditActivity.this),
                                true
                        );
                        break;
                    case R.id.ll_backup_folder:
                        showInputDialog(
                                backupFolderVal.getText() == null ? "" : backupFolderVal.getText().toString(),
                                getResources().getString(R.string.webdav_backup_folder_rule),
                                InputType.TYPE_CLASS_TEXT,
                                new BackupFolderInputListener(SettingWebDAVEditActivity.this),
                                false
                        );
                        break;
                }
            }
        };
        actionDelete.setOnClickListener(onClickListener);
        actionSave.setOnClickListener(onClickListener);
        llProfile.setOnClickListener(onClickListener);
        llServer.setOnClickListener(onClickListener);
        llRemotePort.setOnClickListener(onClickListener);
        llAccount.setOnClickListener(onClickListener);
        llPsw.setOnClickListener(onClickListener);
        llBackupFolder.setOnClickListener(onClickListener);
        // A new folder name is typed without any old value. AddFolderInputListener receives it,
        // and createFolder with isAbsPath false is the method that turns a bare name into a path.
        fabAddFolder.setOnClickListener(view -> {
            showInputDialog(
                    "",
                    getResources().getString(R.string.webdav_add_folder_hint),
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
                    new AddFolderInputListener(SettingWebDAVEditActivity.this),
                    false
            );
        });
        // Remote work starts only when account, password and server are all set. Otherwise the
        // file area stays as initViews left it.
        if (webDAVBean != null && !TextUtils.isEmpty(webDAVBean.getAccount())
                && !TextUtils.isEmpty(webDAVBean.getPassword())
                && !TextUtils.isEmpty(webDAVBean.getServer())
        ) {
            // The profile's path is passed as an absolute path, toasts are off, and the loading
            // dialog is left to loadFiles. On success the root is listed. If creation fails, no
            // listing follows.
            createFolder(webDAVBean.getPath(), true, false, false);
        }
    }

    /**
     * The screen closes after both an add and an update, since the flag and bean are not read.
     */
    @Override
    public void onSaveResult(boolean isAdd, WebDAVBean webDAVBean) {
        onBackPressed();
    }

    /**
     * The screen closes the same way after a delete, whatever the flags say.
     */
    @Override
    public void onDeleteResult(boolean isAdd, WebDAVBean webDAVBean) {
        onBackPressed();
    }

    /**
     * Receives the result of showInputDialog. onConfirm gets the raw edit text, and cancel is
     * called only from the cancel button, not when the dialog is dismissed another way.
     */
    public interface InputCallback {

        void onConfirm(String content);

        void cancel();
    }

    /**
     * Builds a themed input dialog with one EditText and cancel/OK buttons. When isPsw is true, an
     * eye icon toggles between masked and plain text. Either button calls the callback if it is
     * not null and then dismisses.
     */
    private void showInputDialog(String oldVal, String hint, int inputType, InputCallback callback, boolean isPsw) {
        // The button lambdas are created before the dialog exists, so this one-slot array lets
        // them reach the dialog once show() has filled it.
        Dialog[] dialogs = new Dialog[1];
        View contentView = getLayoutInflater().inflate(R.layout.dialog_normal_input, null, false);
        contentView.setBackground(DrawableUtils.createRoundedBackground(0, getResources().getDimensionPixelSize(R.dimen.pop_dlg_radius), 0, DrawableUtils.getPressedColor(this)));
        EditText et = contentView.findViewById(R.id.input);

        KeyboardUtils.requestEditFocus(et);
        KeyboardUtils.showKeyboard(et);

        et.setInputType(inputType);

        // An empty old value shows the hint instead. A non-empty value is put in as editable text,
        // and the hint is then not visible.
        if (TextUtils.isEmpty(oldVal)) {
            et.setHint(hint);
        } else {
            et.setText(oldVal);
        }

        AppCompatImageView see = contentView.findViewById(R.id.see);

        if (isPsw) {
            // Tracks whether the password is currently shown. It starts false to match the masked
            // transformation set just below.
            AtomicBoolean status = new AtomicBoolean(false);
            et.setTransformationMethod(new PasswordTransformationMethod());
            see.setImageResource(R.drawable.ic_unblock);
            see.setVisibility(View.VISIBLE);
            see.setOnClickListener(view1 -> {
                if (!status.get()) {
                    // 如果选中，显示密码
                    et.setTransformationMethod(new HideReturnsTransformationMethod());
                    see.setImageResource(R.drawable.ic_block);
                    status.set(true);
                } else {
                    // 否则隐藏密码
                    et.setTransformationMethod(new PasswordTransformationMethod());
                    see.setImageResource(R.drawable.ic_unblock);
                    status.set(false);
                }
            });
        } else {
            see.setVisibility(View.GONE);
        }
        TextView cancelButton = contentView.findViewById(R.id.cancel);
        TextView yesButton = contentView.findViewById(R.id.confirm);
        yesButton.setBackground(DrawableUtils.createStrokeBackground(
                0, 0,
                ThemeUtils.resolveColorAttr(this, R.attr.colorBg),
                ThemeUtils.resolveColorAttr(this, R.attr.colorCtlActivated),
                DensityUtils.dpToPx(20)));
        cancelButton.setBackground(DrawableUtils.createStrokeBackground(
                DensityUtils.dpToPx(0.5F), 0,
                ThemeUtils.resolveColorAttr(this, R.attr.colorCardBg),
                ThemeUtils.resolveColorAttr(this, R.attr.colorDivider),
                DensityUtils.dpToPx(20)));

        cancelButton.setTextColor(ThemeUtils.resolveColorAttr(this, R.attr.colorCtlActivated));
        yesButton.setTextColor(ThemeUtils.resolveColorAttr(this, R.attr.colorWidgetDefault));
        cancelButton.setText(R.string.cancel);
        yesButton.setText(R.string.ok);
        // Cancel calls the callback's cancel before dismissing, so the listener runs while the
        // dialog is still open.
        cancelButton.setOnClickListener(view -> {
            if (callback != null) {
                callback.cancel();
            }
            dialogs[0].dismiss();
        });

        // OK passes the text exactly as typed, without trimming. Each listener must check the
        // value itself.
        yesButton.setOnClickListener(view -> {
            if (callback != null) {
                callback.onConfirm(et.getEditableText().toString());
            }

            dialogs[0].dismiss();
        });

        AlertDialog dialog = new AlertDialog.Builder(SettingWebDAVEditActivity.this, R.style.alertDialogTheme)
                .setView(contentView)
                .show();
        // The slot is filled only after show() returns. A button press can only happen after that,
        // so the lambdas never read an empty slot.
        dialogs[0] = dialog;
        // Hides the soft keyboard 400 ms after any kind of dismissal, using a Handler on the
        // thread that runs the dismiss listener.
        dialog.setOnDismissListener(dialogInterface -> {
            new Handler().postDelayed(() -> {
                KeyboardUtils.hideKeyboard(getWindow().getDecorView());
            }, 400);
        });

    }

    /**
     * Shows a small popup under a long-pressed grid item. A null item (no adapter entry) opens
     * nothing.
     */
    private void showFileMenu(View view, FileItem bean) {
        if(bean == null){
            return;
        }
        int colorRipple = DrawableUtils.getPressedColor(getContext());
        int colorDef = ThemeUtils.resolveColorAttr(getContext(), R.attr.rippleColor);
        int colorBgEnd = ColorUtils.blendColors(colorDef, colorRipple);

        PopupWindow window = new PopupWindow(getContext());
        // Folders and files use different menu layouts. The second action is action_set for a
        // folder and action_download for a file.
        View contentView = getLayoutInflater().inflate(bean.isDirectory() ? R.layout.menu_dav_folder : R.layout.menu_dav_file, null, false);
        window.setContentView(contentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getContentView().findViewById(R.id.ll_content).setElevation(getResources().getDimensionPixelSize(R.dimen.pop_context_menu_elevation));
        }
        window.getContentView().findViewById(R.id.ll_content).setBackground(DrawableUtils.createRoundedBackground(0, getResources().getDimensionPixelSize(R.dimen.pop_context_menu_radius), 0, colorRipple));

        TextView del = window.getContentView().findViewById(R.id.action_delete);
        TextView other = bean.isDirectory() ? window.getContentView().findViewById(R.id.action_set) :
                window.getContentView().findViewById(R.id.action_download);

        View.OnClickListener mListener = v -> {
            if (v.getId() == R.id.action_delete) {

                // The jianguoyun root cannot be deleted, so in that case a message is shown
                // instead of calling the server.
                if (pathStack.size() == 0 && webDAVBean.getServer().contains(WebDavManager.jianguoyunUrl)) {
                    //坚果云 根目录不可以删除。
                    showMessage(R.string.webdav_jianguoyun_root_folder_no_delete, 1);
                } else {
                    deleteRemoteFile(bean.getPath());
                }

            } else if (v.getId() == R.id.action_set) {
                //set
                String absPath = bean.getPath();
                // A folder path such as "/dav/backup" becomes "backup/". The leading "/dav/" (5
                // characters) is cut, and a trailing slash is added when missing.
                if (absPath.startsWith("/dav/")) {
                    absPath = absPath.substring(5);
                }
                if (!absPath.endsWith("/")) {
                    absPath = absPath + "/";
                }
                // This changes only the in-memory profile and its label. It is stored when the
                // save action passes webDAVBean to the presenter.
                webDAVBean.setPath(absPath);
                backupFolderVal.setText(absPath);
            }
            //download
            else if (v.getId() == R.id.action_download) {
                downloadFile(bean.getPath());
            }
            window.dismiss();
        };
        del.setOnClickListener(mListener);
        other.setOnClickListener(mListener);

        del.setBackground(DrawableUtils.createRippleBackground(colorBgEnd,colorRipple,
                DrawableUtils.createTopRadiusMask(getResources().getDimensionPixelSize(R.dimen.pop_context_menu_radius))));

        other.setBackground(DrawableUtils.createRippleBackground(colorBgEnd,colorRipple,
                DrawableUtils.createBottomRadiusMask(getResources().getDimensionPixelSize(R.dimen.pop_context_menu_radius))));

        window.setOutsideTouchable(true);
        window.setFocusable(true);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // Anchors the popup below the item, shifted 20 px right and 42 px up, and aligned to its
        // start edge.
        PopupWindowCompat.showAsDropDown(window, view, 20, -42, Gravity.BOTTOM | Gravity.START);
    }

    public void downloadFile(String path) {

    }

    /**
     * Deletes a remote file or folder by path, then lists the folder at the top of pathStack again
     * so the grid drops the removed item.
     */
    public void deleteRemoteFile(String path) {
        if (!NetworkUtils.isNetworkAvailable()) {
            toast(R.string.network_connection_unavailable);
            return;
        }
        showLoading(true, false);
        WebDavManager.getInstance().deleteFile(webDAVBean, path, new WebDavManager.WebDavCallback() {
            @Override
            public void onNext(Object o) {
                toast(R.string.webdav_del_file_success);
                // the root entry of the path stack is null
                FileItem lastItem = pathStack.size() == 0 ? null : pathStack.get(pathStack.size() - 1);
                // The reload passes toastError false, so a failed listing after a successful
                // delete shows only the delete toast.
                loadFiles(lastItem == null ? null : lastItem.getPath(), false, false);
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                toast(R.string.webdav_del_file_err);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Creates a remote folder. When isAbsPath is true, parent is sent unchanged. Otherwise parent
     * is a bare name joined to the current folder. toast controls the result toasts, and
     * cancelOnFinish closes the loading dialog right after success.
     */
    public void createFolder(String parent, boolean isAbsPath, boolean toast, boolean cancelOnFinish) {
        if (!NetworkUtils.isNetworkAvailable()) {
            toast(R.string.network_connection_unavailable);
            return;
        }
        showLoading(true, false);
        if (!isAbsPath) {
            // Slashes are removed from the name, so "a/b" becomes "ab" and the name stays one path
            // segment.
            parent = parent.replaceAll("/", "");
            // At the root the full path is just "name/". Otherwise it is the current folder's path
            // plus "/" if needed, plus "name/".
            String fullPath = null;
            // The root entry of the path stack is null.
            if (pathStack.size() == 0 || pathStack.get(pathStack.size() - 1) == null) {
                fullPath = parent + "/";
            } else {
                fullPath = pathStack.get(pathStack.size() - 1).getPath();
                if (!fullPath.endsWith("/")) {
                    fullPath = fullPath + "/";
                }
                fullPath = fullPath + parent + "/";
            }
            // Only a full path under "/dav/" replaces parent. For example, current "/dav/docs"
            // with name "new" gives "/dav/docs/new/" and sends "docs/new/". At the root, "new/"
            // does not match, so the slash-free name "new" is sent.
            if (fullPath.startsWith("/dav/")) {
                parent = fullPath.substring(5);
            }
        }
        // The folder is created under the profile in webDAVBean. Only the success callback goes on
        // to a listing.
        WebDavManager.getInstance().createFolder(webDAVBean, parent, new WebDavManager.WebDavCallback() {
            @Override
            public void onError(Throwable e) {
                if (toast) {
                    toast(R.string.webdav_add_folder_err);
                }
                // No listing follows a failed creation, so the loading dialog is always closed here.
                dismissLoadingDialog();
            }

            @Override
            public void onNext(Object o) {
                if (toast) {
                    toast(R.string.webdav_add_folder_success);
                }
                // Reloads the folder at the top of the stack. Its null root entry maps to a root
                // listing, which also resets pathStack.
                FileItem fileItem = pathStack.get(pathStack.size() - 1);
                loadFiles(pathStack.size() == 0 || fileItem == null ? null : fileItem.getPath(), false, true);
                // Without cancelOnFinish, the loading dialog stays up until loadFiles closes it in
                // its own callbacks.
                if (cancelOnFinish) {
                    dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * Lists one remote folder into the grid. A null path means the root, and the two flags choose
     * which outcomes get a toast. Without network it toasts and returns before showing the loading
     * dialog.
     */
    public void loadFiles(String path, boolean toastSuccess, boolean toastError) {
        if (!NetworkUtils.isNetworkAvailable()) {
            toast(R.string.network_connection_unavailable);
            return;
        }
        showLoading(true, false);
        WebDavManager.getInstance().listFolders(webDAVBean, path, new WebDavManager.WebDavCallback() {
            @Override
            public void onNext(Object o) {
                // Only a List result updates the grid. It is cast to List<FileItem> for the
                // adapter.
                if (o instanceof List) {
                    // A root listing resets pathStack to [null], shows the path bar instead of the
                    // server label, and reveals the add-folder button.
                    if (path == null) {
                        pathStack.clear();
                        pathStack.add(null);
                        pathLinkAdapter.setItems(pathStack);
                        pathLinkLv.setVisibility(View.VISIBLE);
                        fileServer.setVisibility(View.GONE);
                        fabAddFolder.show();
                    }
                    filesTitle.setVisibility(View.VISIBLE);
                    filesLv.setVisibility(View.VISIBLE);
                    fabAddFolder.setVisibility(View.VISIBLE);
                    fileGridAdapter.setItems((List<FileItem>) o);
                    dismissLoadingDialog();
                    if (toastSuccess) {
                        toast(R.string.webdav_foldr_get_success);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a failed root listing hides the file area. A failed subfolder listing keeps
                // the previous grid visible.
                if (path == null) {
                    filesTitle.setVisibility(View.GONE);
                    filesLv.setVisibility(View.GONE);
                }
                // Folder creation is blocked after any failed listing until a later listing
                // succeeds and shows the button again.
                fabAddFolder.hide();
                dismissLoadingDialog();
                if (toastError) {
                    toast(R.string.webdav_foldr_get_err);

                }
            }
        });
    }

}
