package com.wd.shucn.widget.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.DensityUtils;

/**
 * Leaves a gap below the last row, so the end of a list can scroll clear of what floats over it.
 */
public class BottomGapDecoration extends RecyclerView.ItemDecoration {

    private final int gap;

    private BottomGapDecoration(int gap) {
        this.gap = gap;
    }

    /**
     * @param gapDp the gap in dp
     */
    public static BottomGapDecoration newInstance(float gapDp) {
        return new BottomGapDecoration(DensityUtils.dpToPx(gapDp));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION && position == adapter.getItemCount() - 1) {
            outRect.bottom = gap;
        }
    }
}
