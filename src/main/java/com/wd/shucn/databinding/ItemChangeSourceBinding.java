/*
 * Binds the item_change_source layout, whose LinearLayout root holds a checked image, a content
 * LinearLayout and two TextViews. The inflate overloads produce the view tree and pass it to bind.
 * bind looks up the four children by ID and builds the instance only when all of them are present.
 * Field names differ from the names in the error messages: checked is reported as ivChecked,
 * lastChapter as tvLastChapter and sourceName as tvSourceName.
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

public final class ItemChangeSourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checked;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView lastChapter;

  @NonNull
  public final TextView sourceName;

  public ItemChangeSourceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checked, @NonNull LinearLayout content,
      @NonNull TextView lastChapter, @NonNull TextView sourceName) {
    this.rootView = rootView;
    this.checked = checked;
    this.content = content;
    this.lastChapter = lastChapter;
    this.sourceName = sourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_change_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeSourceBinding bind(@NonNull View rootView) {
    // Holds the name of the required child that is looked up last, for the error message.
    String missingName;
    missingId: {
      missingName = "ivChecked";
      AppCompatImageView checked = rootView.findViewById(R.id.iv_checked);
      if (checked == null) {
        break missingId;
      }

      missingName = "llContent";
      LinearLayout content = rootView.findViewById(R.id.ll_content);
      if (content == null) {
        break missingId;
      }

      missingName = "tvLastChapter";
      // This resource ID has a capital letter in it (tv_lastChapter), unlike the all-lowercase IDs
      // around it, so it must be referenced with that exact spelling.
      TextView lastChapter = rootView.findViewById(R.id.tv_lastChapter);
      if (lastChapter == null) {
        break missingId;
      }

      missingName = "tvSourceName";
      TextView sourceName = rootView.findViewById(R.id.tv_source_name);
      if (sourceName == null) {
        break missingId;
      }

      // The constructor takes checked, content, lastChapter and sourceName in the same order as
      // the lookups above.
      return new ItemChangeSourceBinding((LinearLayout) rootView, checked, content, lastChapter,
          sourceName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
