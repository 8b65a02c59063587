package com.hy.shucn;

import android.view.View;

import com.wd.shucn.activity.common.AboutActivity;
import com.wd.shucn.fragment.bottomsheet.BottomSheetDialogFragmentEx;

/**
 * A row of the about screen's QQ group sheet: closes the sheet and joins the group of that row.
 */
public class QqGroupClickListener implements OnItemClickListener {
    public AboutActivity activity;
    public BottomSheetDialogFragmentEx dialog;

    public QqGroupClickListener(AboutActivity activity, BottomSheetDialogFragmentEx dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v, int position) {
        dialog.dismiss();
        activity.handleQqGroupClick(activity.qqGroups[position]);
    }

    @Override
    public void onLongClick(View v, int position) {
    }
}
