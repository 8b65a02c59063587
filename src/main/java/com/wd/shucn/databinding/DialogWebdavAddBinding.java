/*
 * Wraps the dialog_webdav_add layout, exposing its divider, title, the text view named other and a
 * UIRecyclerView. The inflate overloads inflate the layout and pass the root to bind, which
 * resolves all four children by ID before returning the holder.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIRecyclerView;

public final class DialogWebdavAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView other;

  @NonNull
  public final UIRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  public DialogWebdavAddBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView other, @NonNull UIRecyclerView recyclerView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.other = other;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebdavAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must add getRoot() to a container or
    // dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebdavAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_webdav_add, parent, false);
    // Attachment happens after inflation and before bind, so the root is already in the parent
    // while its children are looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebdavAddBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing.
    String id;
    // Order is divider, other, recyclerView, title. For example, a layout missing only R.id.title
    // gets through three lookups and fails with a message ending in "title".
    missingId: {
      id = "divider";
      // Kept as a plain View, so the divider's actual widget type does not matter.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = "other";
      AppCompatTextView other = (AppCompatTextView) rootView.findViewById(R.id.other);
      if (other == null) {
        break missingId;
      }

      id = "recyclerView";
      // The found view must be a UIRecyclerView; a stock RecyclerView with this ID would make the
      // cast throw.
      UIRecyclerView recyclerView = (UIRecyclerView) rootView.findViewById(
          R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = "title";
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new DialogWebdavAddBinding((ConstraintLayout) rootView, divider, other, recyclerView,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
