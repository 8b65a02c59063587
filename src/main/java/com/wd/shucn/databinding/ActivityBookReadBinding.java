/*
 * Binds the five views of the activity_book_read layout, whose root is a FrameLayout, to final
 * fields. inflate inflates the layout detached, adds it to the parent when asked, and passes the
 * root to bind. bind looks up each id in order and throws a NullPointerException naming the first
 * field it cannot find.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.drawpage.PageView;
import com.wd.shucn.widget.dlg.readbottom.ReadActivityMenuRoot;

public final class ActivityBookReadBinding implements ViewBinding {
  /**
   * The tree given to bind, cast to FrameLayout there; a layout with another root element type
   * throws ClassCastException at that cast.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bookCover;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final PageView pageView;

  @NonNull
  public final ProgressBar pbNextPage;

  @NonNull
  public final ReadActivityMenuRoot readActivityMenuRoot;

  /**
   * Assigns the arguments unchecked; only bind guarantees they are non-null.
   */
  public ActivityBookReadBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bookCover, @NonNull FrameLayout flContent,
      @NonNull PageView pageView, @NonNull ProgressBar pbNextPage,
      @NonNull ReadActivityMenuRoot readActivityMenuRoot) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.flContent = flContent;
    this.pageView = pageView;
    this.pbNextPage = pbNextPage;
    this.readActivityMenuRoot = readActivityMenuRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; attaching, if requested,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReadBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that could not be found
    String missingId;
    missingId: {
      id = R.id.book_cover;
      AppCompatImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        missingId = "bookCover";
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        missingId = "flContent";
        break missingId;
      }

      id = R.id.pageView;
      PageView pageView = rootView.findViewById(id);
      if (pageView == null) {
        missingId = "pageView";
        break missingId;
      }

      // A missing pb_nextPage is reported by its field name pbNextPage, not by the resource id.
      id = R.id.pb_nextPage;
      ProgressBar pbNextPage = rootView.findViewById(id);
      if (pbNextPage == null) {
        missingId = "pbNextPage";
        break missingId;
      }

      id = R.id.read_activity_menu_root;
      ReadActivityMenuRoot readActivityMenuRoot = rootView.findViewById(id);
      if (readActivityMenuRoot == null) {
        missingId = "readActivityMenuRoot";
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ActivityBookReadBinding((FrameLayout) rootView, bookCover, flContent, pageView,
          pbNextPage, readActivityMenuRoot);
    }
    // Thrown only after a break, so missingId names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
