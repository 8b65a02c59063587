/*
 * Holds typed references to the pop_soft_keyboard_top_tool layout: a FrameLayout root with a
 * FrameLayout tip container and a LinearLayout content area. Either inflate method, or bind called
 * on an existing root, resolves both children by id. An absent child makes it throw
 * NullPointerException naming that child, rather than return a partly filled object.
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

public final class PopSoftKeyboardTopToolBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout keyboardTopViewTipContainer;

  @NonNull
  public final LinearLayout llContent;

  public PopSoftKeyboardTopToolBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout keyboardTopViewTipContainer, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.keyboardTopViewTipContainer = keyboardTopViewTipContainer;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSoftKeyboardTopToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSoftKeyboardTopToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params, and addView attaches
    // the view afterward. This requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_soft_keyboard_top_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSoftKeyboardTopToolBinding bind(@NonNull View rootView) {
    String missingId;
    // keyboardTopViewTipContainer is checked before llContent, so if both are absent, the message
    // names keyboardTopViewTipContainer.
    missingId: {
      missingId = "keyboardTopViewTipContainer";
      FrameLayout keyboardTopViewTipContainer = rootView.findViewById(R.id.keyboard_top_view_tip_container);
      if (keyboardTopViewTipContainer == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root class throws
      // ClassCastException.
      return new PopSoftKeyboardTopToolBinding((FrameLayout) rootView, keyboardTopViewTipContainer,
          llContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
