package com.wd.shucn.fragment.bottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that shows a view built by its caller. The dismiss callback runs once the sheet is
 * gone, however it was closed.
 */
public class BottomSheetDialogFragmentEx extends BottomSheetDialogFragment {

    private View contentView;
    private Runnable dismissCallback;

    public void setContentView(View view) {
        this.contentView = view;
    }

    public void setContent(View view) {
        setContentView(view);
    }

    public void setDismissCallback(Runnable callback) {
        this.dismissCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            // Re-created by the system without the caller's view: nothing to show.
            dismissAllowingStateLoss();
            return null;
        }
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.run();
        }
    }
}
