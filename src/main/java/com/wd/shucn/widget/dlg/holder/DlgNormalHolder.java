/*
 * Builds each small dialog from its own layout, wires its buttons, and hands the view to show().
 * show() calls dismiss() first, so the dialog field holds the latest box and opening one box
 * closes the one before it. dismiss() also stops a running source search held in
 * sourceChangeHolder before closing the dialog. Where a box closes itself on a button press, it
 * calls dismiss() before invoking the callback. A callback that opens another box through this
 * holder therefore keeps it open.
 */
package com.wd.shucn.widget.dlg.holder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.wd.shucn.R;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.BookmarkBean;
import com.wd.shucn.bean.ReplaceRuleBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.widget.views.UILoadingView;

/**
 * The small dialogs of a screen: an input box, a loading box, a selectable text, the download
 * range, a bookmark, a replace rule and the change of source. One dialog shows at a time; opening
 * another, or dismiss(), closes the current one.
 */
public class DlgNormalHolder {

    public interface InputCallback {
        void setInputText(String text);
    }

    public interface DownloadCallback {
        /**
         * @param start first chapter index (from 0)
         * @param end   last chapter index, inclusive
         */
        void download(int start, int end);
    }

    public interface ReplaceRuleCallback {
        void saveRule(ReplaceRuleBean rule);
    }

    public interface ChangeSourceCallback {
        void changeSource(SearchBookBean bean);
    }

    /**
     * Used to inflate every layout, as the dialog's context, for toasts and for the clipboard
     * service.
     */
    public final Activity activity;
    /**
     * Null before the first box and after dismiss(). It can also be non-null while not showing,
     * when the user closes a box by back or an outside touch, which is why isShowing() checks
     * both.
     */
    public AlertDialog dialog;
    /**
     * Set only while the change-source box is open. It is cleared by dismiss() or by that box's
     * dismiss listener.
     */
    private DlgSourceChangeHolder sourceChangeHolder;

    public DlgNormalHolder(Activity activity) {
        this.activity = activity;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * The search is stopped before the dialog closes, so no results are added to a list that is
     * going away. With nothing open, this does nothing.
     */
    public void dismiss() {
        if (sourceChangeHolder != null) {
            sourceChangeHolder.stop();
            sourceChangeHolder = null;
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Clearing the field makes isShowing() false and keeps a later dismiss() from touching
            // an old box.
            dialog = null;
        }
    }

    /**
     * Returns the shown dialog so callers can change it afterwards, such as blocking outside
     * touches or adding a dismiss listener.
     */
    private AlertDialog show(View view) {
        dismiss();
        dialog = new AlertDialog.Builder(activity, R.style.alertDialogTheme).setView(view).create();
        dialog.show();
        return dialog;
    }

    /**
     * An input box with a title, the current value and, when given, values to pick from. OK hands
     * the text to the callback and closes the box.
     */
    public void showInputBox(String title, String defaultValue, String[] presets, InputCallback callback) {
        View view = activity.getLayoutInflater().inflate(R.layout.mo_dialog_input, null, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        AutoCompleteTextView etInput = view.findViewById(R.id.et_input);
        tvTitle.setText(title);
        etInput.setText(defaultValue);
        // Puts the cursor after the default text. It is skipped for null, where length() cannot be
        // called.
        if (defaultValue != null) {
            etInput.setSelection(defaultValue.length());
        }
        // Presets turn the field into a drop-down. A click opens the whole list, so a value can be
        // picked without typing.
        if (presets != null && presets.length > 0) {
            etInput.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, presets));
            etInput.setThreshold(0);
            etInput.setOnClickListener(v -> etInput.showDropDown());
        }
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // The text is read before dismiss(), and the callback gets it after the box is gone.
            String text = etInput.getText().toString();
            dismiss();
            if (callback != null) {
                callback.setInputText(text);
            }
        });
        show(view);
    }

    public void showLoading(String msg) {
        View view = activity.getLayoutInflater().inflate(R.layout.mo_dialog_loading, null, false);
        ((TextView) view.findViewById(R.id.msg_tv)).setText(msg);
        UILoadingView loadingView = view.findViewById(R.id.rl_loading);
        loadingView.start();
        show(view).setCanceledOnTouchOutside(false);
    }

    /**
     * Shows a text whose parts can be selected and copied.
     */
    public void showTextWithCustomSelectActionMode(String text) {
        View view = activity.getLayoutInflater().inflate(R.layout.mo_dialog_text_large, null, false);
        TextView tv = view.findViewById(R.id.tv_can_copy);
        tv.setText(text);
        tv.setTextIsSelectable(true);
        // Replaces the selection menu with just copy and select-all.
        tv.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                menu.clear();
                menu.add(Menu.NONE, android.R.id.copy, 0, android.R.string.copy);
                menu.add(Menu.NONE, android.R.id.selectAll, 1, android.R.string.selectAll);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // False: the menu built in onCreateActionMode is left unchanged.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (item.getItemId() == android.R.id.copy) {
                    // The selection ends can be in either order when selecting backwards, so min
                    // and max order them. For example, start 10 and end 4 copy subSequence(4, 10).
                    int start = Math.max(0, Math.min(tv.getSelectionStart(), tv.getSelectionEnd()));
                    int end = Math.max(tv.getSelectionStart(), tv.getSelectionEnd());
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, tv.getText().subSequence(start, end)));
                    Toast.makeText(activity, R.string.copy_complete, Toast.LENGTH_SHORT).show();
                    mode.finish();
                    return true;
                }
                // Other items, such as select-all, return false and are left to the TextView's own
                // handling.
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        show(view);
    }

    /**
     * Asks for a range of chapters to download, shown from 1: start (an index from 0) and end are
     * pre-filled; the callback gets indexes from 0 with start &lt;= end &lt; size.
     */
    public void showDownloadList(int start, int end, int size, DownloadCallback callback) {
        View view = activity.getLayoutInflater().inflate(R.layout.mo_dialog_download_choice, null, false);
        EditText edtStart = view.findViewById(R.id.edt_start);
        EditText edtEnd = view.findViewById(R.id.edt_end);
        // Fields show numbers from 1. For example, start 0 and end 9 appear as 1 and 10.
        edtStart.setText(String.valueOf(start + 1));
        edtEnd.setText(String.valueOf(end + 1));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_download).setOnClickListener(v -> {
            // An unparsable field gives -1, and -1 minus 1 is -2, which the check below rejects.
            // For example, fields 3 and 5 with size 10 pass 2 and 4.
            int from = parseInt(edtStart.getText().toString()) - 1;
            int to = parseInt(edtEnd.getText().toString()) - 1;
            // Accepts only 0 <= from <= to < size. The toast names the range 1 to size, and the
            // box stays open.
            if (from < 0 || to < from || to >= size) {
                Toast.makeText(activity, "章节范围应在 1 到 " + size + " 之间", Toast.LENGTH_SHORT).show();
                return;
            }
            // The download button does not close the box itself.
            callback.download(from, to);
        });
        show(view);
    }

    /**
     * Trims spaces first. Empty, non-numeric or out-of-int-range text all give -1.
     */
    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public void showBookmark(BookmarkBean bookmark, boolean isNew, DlgBookmarkEditHolder.OnBookmarkClick listener) {
        // The bookmark holder gets this holder so each of its buttons can close the box.
        View view = new DlgBookmarkEditHolder(activity, bookmark, isNew, listener, this).getView();
        show(view);
    }

    /**
     * Edits a replace rule, or a new one when rule is null. OK hands the rule with the entered
     * values to the callback; a rule without a pattern is refused.
     */
    public void showPutReplaceRule(ReplaceRuleBean rule, ReplaceRuleCallback callback) {
        View view = activity.getLayoutInflater().inflate(R.layout.mo_dialog_replace_rule, null, false);
        EditText summary = view.findViewById(R.id.tie_replace_summary);
        EditText regex = view.findViewById(R.id.tie_replace_rule);
        EditText replacement = view.findViewById(R.id.tie_replace_to);
        EditText useTo = view.findViewById(R.id.tie_use_to);
        CheckBox isRegex = view.findViewById(R.id.cb_use_regex);
        // An existing rule fills the fields. A new one starts with the regex box checked.
        if (rule != null) {
            summary.setText(rule.getReplaceSummary());
            regex.setText(rule.getRegex());
            replacement.setText(rule.getReplacement());
            useTo.setText(rule.getUseTo());
            isRegex.setChecked(rule.getIsRegex());
        } else {
            isRegex.setChecked(true);
        }
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // An empty pattern shows a toast and leaves the box open with its input kept.
            if (TextUtils.isEmpty(regex.getText())) {
                Toast.makeText(activity, "替换规则不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // An existing rule is changed in place and the same object passed on. A new rule is
            // also switched on.
            ReplaceRuleBean target = rule != null ? rule : new ReplaceRuleBean();
            if (rule == null) {
                target.setEnable(true);
            }
            target.setReplaceSummary(summary.getText().toString());
            target.setRegex(regex.getText().toString());
            target.setReplacement(replacement.getText().toString());
            target.setUseTo(useTo.getText().toString());
            target.setIsRegex(isRegex.isChecked());
            dismiss();
            callback.saveRule(target);
        });
        show(view);
    }

    /**
     * Searches the enabled sources for the book and lists those that have it; the picked one goes
     * to the callback.
     */
    public void showChangeSource(BookShelfBean bookShelf, ChangeSourceCallback callback) {
        View view = activity.getLayoutInflater().inflate(R.layout.mo_dialog_change_source, null, false);
        // The box must be shown before the holder is assigned, because show() calls dismiss(),
        // which would stop and clear any holder set earlier.
        AlertDialog shown = show(view);
        // Picking a source stops the search and closes the box before the callback runs.
        sourceChangeHolder = new DlgSourceChangeHolder(activity, view, bookShelf, bean -> {
            dismiss();
            callback.changeSource(bean);
        });
        // The listener compares against this local copy. dismiss() clears the field before closing
        // the dialog, so the listener then skips the stop, while a close by back or an outside
        // touch still stops and clears it.
        DlgSourceChangeHolder holder = sourceChangeHolder;
        shown.setOnDismissListener(d -> {
            if (sourceChangeHolder == holder) {
                holder.stop();
                sourceChangeHolder = null;
            }
        });
        // Started last, once the list, the field and the dismiss listener are all in place.
        sourceChangeHolder.start();
    }
}
