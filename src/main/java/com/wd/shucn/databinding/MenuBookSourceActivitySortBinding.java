/*
 * Holds the views of the menu_book_source_activity_sort layout: the llContent container and three
 * LinearLayout entries, sortAuto, sortManual and sortPinYin. The inflate overloads build the tree
 * from that layout and pass it to bind. bind finds each view by ID and either returns a fully
 * populated binding or throws, naming the first view it could not find. getRoot returns the
 * FrameLayout root.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class MenuBookSourceActivitySortBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout sortAuto;

  @NonNull
  public final LinearLayout sortManual;

  @NonNull
  public final LinearLayout sortPinYin;

  public MenuBookSourceActivitySortBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout sortAuto,
      @NonNull LinearLayout sortManual, @NonNull LinearLayout sortPinYin) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.sortAuto = sortAuto;
    this.sortManual = sortManual;
    this.sortPinYin = sortPinYin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBookSourceActivitySortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBookSourceActivitySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches the view here, so it returns the layout root. A non-null parent
    // only shapes the root's layout parameters, and addView below does the attaching when it is
    // requested.
    View root = inflater.inflate(R.layout.menu_book_source_activity_sort, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBookSourceActivitySortBinding bind(@NonNull View rootView) {
    String missingId;
    // Views are checked in the order llContent, sortAuto, sortManual, sortPinYin. If sortManual is
    // absent, missingId holds "sortManual" at the break, and sortPinYin is never looked up.
    missingId: {
      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "sortAuto";
      LinearLayout sortAuto = rootView.findViewById(R.id.sort_auto);
      if (sortAuto == null) {
        break missingId;
      }

      missingId = "sortManual";
      LinearLayout sortManual = rootView.findViewById(R.id.sort_manual);
      if (sortManual == null) {
        break missingId;
      }

      missingId = "sortPinYin";
      LinearLayout sortPinYin = rootView.findViewById(R.id.sort_pin_yin);
      if (sortPinYin == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even after all four children
      // were found.
      return new MenuBookSourceActivitySortBinding((FrameLayout) rootView, llContent, sortAuto,
          sortManual, sortPinYin);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
