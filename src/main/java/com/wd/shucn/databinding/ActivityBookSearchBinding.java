/*
 * Holds typed references to the views of the activity_book_search layout, so callers can reach
 * them without looking them up again. Both inflate methods end in bind, and bind can also be
 * called on a view that is already inflated. bind finds each required id under the root and wraps
 * the caption view in its own CaptionSearchBinding. The first id it cannot find stops the lookup
 * and raises a NullPointerException naming that field.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wd.shucn.R;
import com.wd.shucn.widget.recycler.refresh.RefreshRecyclerView;

public final class ActivityBookSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so the root must be
   * of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stored as a nested binding built by CaptionSearchBinding.bind, not as a raw view, so callers
   * reach the caption's own children through it.
   */
  @NonNull
  public final CaptionSearchBinding caption;

  @NonNull
  public final FloatingActionButton fabSearchStop;

  @NonNull
  public final AppCompatImageView historyClean;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RefreshRecyclerView rfRvSearchBooks;

  @NonNull
  public final FlexboxLayout tflSearchHistory;

  @NonNull
  public final View topShadow;

  public ActivityBookSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptionSearchBinding caption, @NonNull FloatingActionButton fabSearchStop,
      @NonNull AppCompatImageView historyClean, @NonNull LinearLayout llSearchHistory,
      @NonNull RefreshRecyclerView rfRvSearchBooks, @NonNull FlexboxLayout tflSearchHistory,
      @NonNull View topShadow) {
    this.rootView = rootView;
    this.caption = caption;
    this.fabSearchStop = fabSearchStop;
    this.historyClean = historyClean;
    this.llSearchHistory = llSearchHistory;
    this.rfRvSearchBooks = rfRvSearchBooks;
    this.tflSearchHistory = tflSearchHistory;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching is requested, so the
    // parent only supplies layout params. The view is added by hand below, which means parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSearchBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first writes its field name into missingId, and a null result breaks out of this
    // labeled block to the throw. For example, if R.id.fabSearchStop is absent, the caption lookup
    // passes, missingId then holds fabSearchStop, and the message ends in fabSearchStop.
    missingId: {
      missingId = "caption";
      View caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        break missingId;
      }
      CaptionSearchBinding binding_caption = CaptionSearchBinding.bind(caption);

      missingId = "fabSearchStop";
      FloatingActionButton fabSearchStop = (FloatingActionButton) rootView.findViewById(R.id.fabSearchStop);
      if (fabSearchStop == null) {
        break missingId;
      }

      missingId = "historyClean";
      AppCompatImageView historyClean = (AppCompatImageView) rootView.findViewById(R.id.history_clean);
      if (historyClean == null) {
        break missingId;
      }

      missingId = "llSearchHistory";
      LinearLayout llSearchHistory = (LinearLayout) rootView.findViewById(R.id.ll_search_history);
      if (llSearchHistory == null) {
        break missingId;
      }

      missingId = "rfRvSearchBooks";
      RefreshRecyclerView rfRvSearchBooks = (RefreshRecyclerView) rootView.findViewById(R.id.rfRv_search_books);
      if (rfRvSearchBooks == null) {
        break missingId;
      }

      missingId = "tflSearchHistory";
      FlexboxLayout tflSearchHistory = (FlexboxLayout) rootView.findViewById(R.id.tfl_search_history);
      if (tflSearchHistory == null) {
        break missingId;
      }

      missingId = "topShadow";
      View topShadow = rootView.findViewById(R.id.top_shadow);
      if (topShadow == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. Any cast throws ClassCastException if the
      // view with that id is of another type.
      return new ActivityBookSearchBinding((ConstraintLayout) rootView, binding_caption,
          fabSearchStop, historyClean, llSearchHistory, rfRvSearchBooks, tflSearchHistory,
          topShadow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
