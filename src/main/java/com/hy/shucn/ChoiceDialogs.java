/*
 * Builds a bottom sheet from one of nine fixed layouts, picked by item count, and wires each radio
 * button to close the sheet and report its index to the listener.
 */
package com.hy.shucn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.wd.shucn.R;
import com.wd.shucn.fragment.bottomsheet.BottomSheetDialogFragmentEx;

/**
 * Single-choice bottom sheet: one radio button per item (2 to 10 items, layouts
 * dialog_bottom_radio_pick_N), the checked item preselected. Picking an item closes the sheet and
 * hands its index to the listener.
 */
public final class ChoiceDialogs {

    public interface OnChoiceListener {
        void onChoice(int index);
    }

    /**
     * Indexed by count minus 2: entry 0 holds two buttons and entry 8 holds ten.
     */
    private static final int[] LAYOUTS = {
            R.layout.dialog_bottom_radio_pick_2, R.layout.dialog_bottom_radio_pick_3,
            R.layout.dialog_bottom_radio_pick_4, R.layout.dialog_bottom_radio_pick_5,
            R.layout.dialog_bottom_radio_pick_6, R.layout.dialog_bottom_radio_pick_7,
            R.layout.dialog_bottom_radio_pick_8, R.layout.dialog_bottom_radio_pick_9,
            R.layout.dialog_bottom_radio_pick_10};
    /**
     * The button ids in order; this array's length, 10, is the most items that can show.
     */
    private static final int[] PICKS = {
            R.id.pick_0, R.id.pick_1, R.id.pick_2, R.id.pick_3, R.id.pick_4,
            R.id.pick_5, R.id.pick_6, R.id.pick_7, R.id.pick_8, R.id.pick_9};

    private ChoiceDialogs() {
    }

    public static BottomSheetDialogFragmentEx showChoiceDialog(FragmentManager fm, Context context, String title,
                                                               String[] items, int checked, OnChoiceListener listener) {
        // Clamped to 2..10. One item still uses the two-button layout with the second button
        // hidden; twelve items show only the first ten.
        int count = Math.max(2, Math.min(items.length, PICKS.length));
        View root = LayoutInflater.from(context).inflate(LAYOUTS[count - 2], null, false);
        ((TextView) root.findViewById(R.id.title)).setText(title);
        BottomSheetDialogFragmentEx dialog = new BottomSheetDialogFragmentEx();
        for (int i = 0; i < count; i++) {
            RadioButton button = root.findViewById(PICKS[i]);
            // Reached only when fewer than two items are given; the layout's extra buttons are
            // hidden.
            if (i >= items.length) {
                button.setVisibility(View.GONE);
                continue;
            }
            button.setText(items[i]);
            // A checked index outside the items leaves every button unchecked.
            button.setChecked(i == checked);
            final int index = i;
            button.setOnClickListener(v -> {
                // Dismissing first means the sheet is already closing when the listener gets the
                // index.
                dialog.dismiss();
                if (listener != null) {
                    listener.onChoice(index);
                }
            });
        }
        dialog.setContentView(root);
        dialog.show(fm, "ChoiceDialogs");
        return dialog;
    }
}
