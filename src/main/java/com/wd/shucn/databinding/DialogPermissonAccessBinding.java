/*
 * Wraps the dialog_permisson_access layout, exposing its title, tag, setting and exit text views
 * under a LinearLayoutCompat root. inflate builds the tree and calls bind, which looks up the four
 * children in turn and builds the holder only when all are present.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class DialogPermissonAccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView exit;

  @NonNull
  public final AppCompatTextView setting;

  @NonNull
  public final AppCompatTextView tag;

  @NonNull
  public final AppCompatTextView title;

  public DialogPermissonAccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView exit, @NonNull AppCompatTextView setting,
      @NonNull AppCompatTextView tag, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.exit = exit;
    this.setting = setting;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissonAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout parameters are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissonAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permisson_access, parent, false);
    // A true attachToParent with a null parent fails inside addView, as parent is used without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissonAccessBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing.
    String id;
    // The order is exit, setting, tag, title; id always holds the current name. For example, if
    // R.id.tag is missing, exit and setting are found, the break happens at tag and the message
    // ends in "tag".
    missingId: {
      id = "exit";
      AppCompatTextView exit = (AppCompatTextView) rootView.findViewById(R.id.exit);
      if (exit == null) {
        break missingId;
      }

      id = "setting";
      AppCompatTextView setting = (AppCompatTextView) rootView.findViewById(R.id.setting);
      if (setting == null) {
        break missingId;
      }

      id = "tag";
      AppCompatTextView tag = (AppCompatTextView) rootView.findViewById(R.id.tag);
      if (tag == null) {
        break missingId;
      }

      id = "title";
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; all four children are
      // non-null by this point.
      return new DialogPermissonAccessBinding((LinearLayoutCompat) rootView, exit, setting, tag,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
