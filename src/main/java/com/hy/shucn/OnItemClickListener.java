package com.hy.shucn;

import android.view.View;

/**
 * Click and long click on the item at a position; a long click does nothing unless overridden.
 */
public interface OnItemClickListener {

    void onClick(View view, int position);

    default void onLongClick(View view, int position) {
    }
}
