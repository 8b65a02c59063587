/*
 * Binds the item_chapter_list layout: a LinearLayout root holding two LinearLayouts, a TextView
 * and a plain View. inflate inflates the layout and returns whatever bind builds from it. bind
 * refuses to build an instance unless all four child IDs resolve. A failure names the first
 * missing child, checked in the order flContent, llName, tvName, vLine.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ItemChapterListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvName;

  /**
   * Kept as a plain View, so any view type under R.id.v_line is accepted.
   */
  @NonNull
  public final View vLine;

  public ItemChapterListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flContent,
      @NonNull LinearLayout llName, @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llName = llName;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterListBinding bind(@NonNull View rootView) {
    // Holds the name of the required child that is looked up last, for the error message.
    String missingName;
    // The block is left on the first null lookup, and a layout with all four children never
    // reaches the throw after it.
    missingId: {
      missingName = "flContent";
      LinearLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      missingName = "llName";
      LinearLayout llName = rootView.findViewById(R.id.ll_name);
      if (llName == null) {
        break missingId;
      }

      missingName = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingName = "vLine";
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Unlike the children, its type is checked only by this
      // cast.
      return new ItemChapterListBinding((LinearLayout) rootView, flContent, llName, tvName, vLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
