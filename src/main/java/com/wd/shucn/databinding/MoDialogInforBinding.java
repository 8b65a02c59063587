/*
 * Holds typed references to the views of the mo_dialog_infor layout: a LinearLayout root, a
 * LinearLayout, a message TextView and a UIAccentBgTextView. inflate parses the layout and passes
 * the root to bind. bind resolves the three children in order and either builds the holder or
 * throws, naming the first one missing.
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
import com.wd.shucn.widget.views.UIAccentBgTextView;

public final class MoDialogInforBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final UIAccentBgTextView tvClose;

  public MoDialogInforBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView msgTv, @NonNull UIAccentBgTextView tvClose) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.msgTv = msgTv;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoDialogInforBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoDialogInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the following addView attaches, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mo_dialog_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoDialogInforBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        missingId = "llContent";
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = (TextView) rootView.findViewById(id);
      if (msgTv == null) {
        missingId = "msgTv";
        break missingId;
      }

      id = R.id.tv_close;
      // The view with tv_close must be a UIAccentBgTextView or a subclass of it; a plain TextView
      // under this id throws ClassCastException here.
      UIAccentBgTextView tvClose = (UIAccentBgTextView) rootView.findViewById(id);
      if (tvClose == null) {
        missingId = "tvClose";
        break missingId;
      }

      return new MoDialogInforBinding((LinearLayout) rootView, llContent, msgTv, tvClose);
    }
    // Example: if msg_tv is missing, llContent is found, missingId becomes msgTv, and tv_close is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
