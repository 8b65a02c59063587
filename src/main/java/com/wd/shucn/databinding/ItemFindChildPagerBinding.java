/*
 * Binds a layout whose root is a RecyclerView and exposes that root along with one RecyclerView
 * found by ID. Both inflate overloads end in bind, and bind checks only that single ID, throwing
 * at once when it is absent.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ItemFindChildPagerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView pagerLsv;

  public ItemFindChildPagerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView pagerLsv) {
    this.rootView = rootView;
    this.pagerLsv = pagerLsv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindChildPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindChildPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_find_child_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindChildPagerBinding bind(@NonNull View rootView) {
    // findViewById also matches the view it is called on, so when the root carries pager_lsv
    // itself, both fields refer to the same RecyclerView.
    RecyclerView pagerLsv = (RecyclerView) rootView.findViewById(R.id.pager_lsv);
    if (pagerLsv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("pagerLsv"));
    }

    // The cast requires the inflated root to be a RecyclerView.
    return new ItemFindChildPagerBinding((RecyclerView) rootView, pagerLsv);
  }
}
