/*
 * Builds a full-width popup from the confirm layout, tinted with the theme's card color and titled
 * with the book name. Its two buttons go to the listener.
 */
package com.wd.shucn.widget.dlg.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wd.shucn.R;

/**
 * Asked when leaving the reader with a book that is not on the shelf: add it to the shelf, or
 * leave without it. Uses the layout dialog_normal_confirm.
 */
public class ShelfAddPop extends PopupWindow {

    public interface OnItemClickListener {
        void clickAddShelf();

        void clickExit();
    }

    public ShelfAddPop(Activity activity, String bookName, OnItemClickListener listener) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_normal_confirm, null, false);
        TypedValue bg = new TypedValue();
        // resolveRefs is true, so bg.data holds the final color value, which the next line uses as
        // a background color.
        activity.getTheme().resolveAttribute(R.attr.colorCardBg, bg, true);
        root.setBackgroundColor(bg.data);
        ((TextView) root.findViewById(R.id.title)).setText(bookName);
        ((TextView) root.findViewById(R.id.msg_tv)).setText("是否将本书加入书架？");
        TextView exit = root.findViewById(R.id.cancel);
        TextView add = root.findViewById(R.id.confirm);
        exit.setText("退出阅读");
        add.setText(R.string.add_to_shelf);
        // Leaving closes the popup before calling back.
        exit.setOnClickListener(v -> {
            dismiss();
            listener.clickExit();
        });
        // Unlike leaving, adding does not close the popup.
        add.setOnClickListener(v -> listener.clickAddShelf());
        setContentView(root);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background is set so that, with outside touches allowed, a touch outside
        // can close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
