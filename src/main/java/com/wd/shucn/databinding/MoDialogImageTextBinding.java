/*
 * Holds typed references to the views of the mo_dialog_image_text layout: a LinearLayout root,
 * another LinearLayout, an AppCompatImageView and a TextView. inflate parses the layout and passes
 * the root to bind. bind resolves the three children and either constructs the holder or throws,
 * naming the first one missing.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class MoDialogImageTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvContent;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView tvCanCopy;

  public MoDialogImageTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvContent,
      @NonNull AppCompatImageView imageView, @NonNull TextView tvCanCopy) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.imageView = imageView;
    this.tvCanCopy = tvCanCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoDialogImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes wait until a container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoDialogImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is the addView below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.mo_dialog_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoDialogImageTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.cv_content;
      // The view with cv_content must be a LinearLayout or a subclass of it, or this cast throws
      // ClassCastException before the null check.
      LinearLayout cvContent = (LinearLayout) rootView.findViewById(id);
      if (cvContent == null) {
        missingId = "cvContent";
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = (AppCompatImageView) rootView.findViewById(id);
      if (imageView == null) {
        missingId = "imageView";
        break missingId;
      }

      id = R.id.tv_can_copy;
      TextView tvCanCopy = (TextView) rootView.findViewById(id);
      if (tvCanCopy == null) {
        missingId = "tvCanCopy";
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new MoDialogImageTextBinding((LinearLayout) rootView, cvContent, imageView, tvCanCopy);
    }
    // Example: if image_view is absent, cvContent is found, missingId becomes imageView, and
    // tv_can_copy is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
