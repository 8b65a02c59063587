/*
 * Holds typed views of the item_subscription_order layout: three text views, a nested
 * ConstraintLayout and the ConstraintLayout root. Inflating goes through bind. bind resolves
 * coin_icon, cost, list_item, name and summary in that order and either returns a full instance or
 * throws a NullPointerException naming the first ID it could not find. The constructor only stores
 * references, so bind is the sole place where the layout is checked.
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

public final class ItemSubscriptionOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Although named coinIcon, it is bound as a text view under R.id.coin_icon.
   */
  @NonNull
  public final AppCompatTextView coinIcon;

  @NonNull
  public final AppCompatTextView cost;

  /**
   * A nested ConstraintLayout found under R.id.list_item. It is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout listItem;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView summary;

  public ItemSubscriptionOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView coinIcon, @NonNull AppCompatTextView cost,
      @NonNull ConstraintLayout listItem, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView summary) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.cost = cost;
    this.listItem = listItem;
    this.name = name;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching, when requested, happens only through addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_subscription_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionOrderBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // missingId is updated just before each lookup. If coin_icon and cost exist but list_item does
    // not, the exception text ends in "listItem" and name and summary are skipped.
    missingId: {
      missingId = "coinIcon";
      AppCompatTextView coinIcon = rootView.findViewById(R.id.coin_icon);
      if (coinIcon == null) {
        break missingId;
      }

      missingId = "cost";
      AppCompatTextView cost = rootView.findViewById(R.id.cost);
      if (cost == null) {
        break missingId;
      }

      missingId = "listItem";
      ConstraintLayout listItem = rootView.findViewById(R.id.list_item);
      if (listItem == null) {
        break missingId;
      }

      missingId = "name";
      AppCompatTextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "summary";
      AppCompatTextView summary = rootView.findViewById(R.id.summary);
      if (summary == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a non-ConstraintLayout root fails only once
      // every ID has been found.
      return new ItemSubscriptionOrderBinding((ConstraintLayout) rootView, coinIcon, cost, listItem,
          name, summary);
    }
    // Reached only by a break, never after a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
