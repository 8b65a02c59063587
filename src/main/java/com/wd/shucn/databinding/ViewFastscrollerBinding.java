/*
 * Binds the fast-scroller layout, a bubble label, a handle and a track image, and the scrollbar
 * frame, whose children are merged straight into a caller-supplied parent. The only inflate
 * overload requires that parent. It adds the layout's children to it and then binds against the
 * parent itself, so the binding's root is the caller's view. bind throws at the first of the four
 * ids it cannot find.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;

public final class ViewFastscrollerBinding implements ViewBinding {
  /**
   * The root is typed as plain View because it is whatever container the layout was merged into,
   * not a view this layout defines.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView fastscrollBubble;

  @NonNull
  public final AppCompatImageView fastscrollHandle;

  @NonNull
  public final FrameLayout fastscrollScrollbar;

  @NonNull
  public final AppCompatImageView fastscrollTrack;

  public ViewFastscrollerBinding(@NonNull View rootView, @NonNull TextView fastscrollBubble,
      @NonNull AppCompatImageView fastscrollHandle, @NonNull FrameLayout fastscrollScrollbar,
      @NonNull AppCompatImageView fastscrollTrack) {
    this.rootView = rootView;
    this.fastscrollBubble = fastscrollBubble;
    this.fastscrollHandle = fastscrollHandle;
    this.fastscrollScrollbar = fastscrollScrollbar;
    this.fastscrollTrack = fastscrollTrack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is {@code null}.
   */
  @NonNull
  public static ViewFastscrollerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check is needed because @NonNull is not enforced at runtime, and inflating
    // this layout needs a parent to hold its children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the scroller views
    // become direct descendants of the caller's container.
    inflater.inflate(R.layout.view_fastscroller, parent);
    // Binding the parent means the lookups search the whole container, including any views it
    // already held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewFastscrollerBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookup order is bubble, handle, scrollbar, track; the first null ends the block and its
    // name goes into the exception.
    missingId: {
      TextView fastscrollBubble = rootView.findViewById(R.id.fastscroll_bubble);
      if (fastscrollBubble == null) {
        missingId = "fastscrollBubble";
        break missingId;
      }

      AppCompatImageView fastscrollHandle = rootView.findViewById(R.id.fastscroll_handle);
      if (fastscrollHandle == null) {
        missingId = "fastscrollHandle";
        break missingId;
      }

      FrameLayout fastscrollScrollbar = rootView.findViewById(R.id.fastscroll_scrollbar);
      if (fastscrollScrollbar == null) {
        missingId = "fastscrollScrollbar";
        break missingId;
      }

      AppCompatImageView fastscrollTrack = rootView.findViewById(R.id.fastscroll_track);
      if (fastscrollTrack == null) {
        missingId = "fastscrollTrack";
        break missingId;
      }

      // No cast is made, so any parent type works as the root.
      return new ViewFastscrollerBinding(rootView, fastscrollBubble, fastscrollHandle,
          fastscrollScrollbar, fastscrollTrack);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
