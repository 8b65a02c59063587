/*
 * Binds the file-item layout: a selection checkbox, an icon frame with its image, a brief block,
 * date, name, size and sub-count texts, and a tag view of the app's UIAccentBgTextView type. Both
 * inflate overloads end in bind, which resolves all nine children from the root in a fixed order.
 * The first child that is absent stops the lookup and throws, so a binding object exists only when
 * every field is non-null. Callers then read the public final fields directly; none of them can be
 * reassigned after construction.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIAccentBgTextView;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox fileCbSelect;

  @NonNull
  public final FrameLayout fileFlIcon;

  @NonNull
  public final AppCompatImageView fileIvIcon;

  @NonNull
  public final LinearLayout fileLlBrief;

  @NonNull
  public final TextView fileTvDate;

  @NonNull
  public final TextView fileTvName;

  @NonNull
  public final TextView fileTvSize;

  @NonNull
  public final TextView fileTvSubCount;

  @NonNull
  public final UIAccentBgTextView fileTvTag;

  /**
   * Only stores the views it is given and checks nothing. bind is the path that resolves them from
   * a root and guarantees they are non-null.
   */
  public ItemFileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox fileCbSelect, @NonNull FrameLayout fileFlIcon,
      @NonNull AppCompatImageView fileIvIcon, @NonNull LinearLayout fileLlBrief,
      @NonNull TextView fileTvDate, @NonNull TextView fileTvName, @NonNull TextView fileTvSize,
      @NonNull TextView fileTvSubCount, @NonNull UIAccentBgTextView fileTvTag) {
    this.rootView = rootView;
    this.fileCbSelect = fileCbSelect;
    this.fileFlIcon = fileFlIcon;
    this.fileIvIcon = fileIvIcon;
    this.fileLlBrief = fileLlBrief;
    this.fileTvDate = fileTvDate;
    this.fileTvName = fileTvName;
    this.fileTvSize = fileTvSize;
    this.fileTvSubCount = fileTvSubCount;
    this.fileTvTag = fileTvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned root equal to the layout's top view.
    // Attaching is done after that with addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break reports the field that failed. If
    // file_cb_select and file_fl_icon resolve but file_iv_icon does not, the exception message
    // ends in fileIvIcon, and the later six lookups never run.
    missingId: {
      missingId = "fileCbSelect";
      AppCompatCheckBox fileCbSelect = (AppCompatCheckBox) rootView.findViewById(R.id.file_cb_select);
      if (fileCbSelect == null) {
        break missingId;
      }

      missingId = "fileFlIcon";
      FrameLayout fileFlIcon = (FrameLayout) rootView.findViewById(R.id.file_fl_icon);
      if (fileFlIcon == null) {
        break missingId;
      }

      missingId = "fileIvIcon";
      AppCompatImageView fileIvIcon = (AppCompatImageView) rootView.findViewById(R.id.file_iv_icon);
      if (fileIvIcon == null) {
        break missingId;
      }

      missingId = "fileLlBrief";
      LinearLayout fileLlBrief = (LinearLayout) rootView.findViewById(R.id.file_ll_brief);
      if (fileLlBrief == null) {
        break missingId;
      }

      missingId = "fileTvDate";
      TextView fileTvDate = (TextView) rootView.findViewById(R.id.file_tv_date);
      if (fileTvDate == null) {
        break missingId;
      }

      missingId = "fileTvName";
      TextView fileTvName = (TextView) rootView.findViewById(R.id.file_tv_name);
      if (fileTvName == null) {
        break missingId;
      }

      missingId = "fileTvSize";
      TextView fileTvSize = (TextView) rootView.findViewById(R.id.file_tv_size);
      if (fileTvSize == null) {
        break missingId;
      }

      missingId = "fileTvSubCount";
      TextView fileTvSubCount = (TextView) rootView.findViewById(R.id.file_tv_sub_count);
      if (fileTvSubCount == null) {
        break missingId;
      }

      missingId = "fileTvTag";
      // The result is cast to the app's own view class, so a view with this ID of another type
      // fails with a ClassCastException, not the missing-view exception.
      UIAccentBgTextView fileTvTag = (UIAccentBgTextView) rootView.findViewById(R.id.file_tv_tag);
      if (fileTvTag == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ItemFileBinding((LinearLayout) rootView, fileCbSelect, fileFlIcon, fileIvIcon,
          fileLlBrief, fileTvDate, fileTvName, fileTvSize, fileTvSubCount, fileTvTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
