/*
 * Binds BookCacheActivity's view fields to views found by id and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root and assigns all eight fields. unbind may run once: it drops the target before nulling
 * the fields, and a second call throws IllegalStateException.
 */
package com.wd.shucn.activity.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class BookCacheActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public BookCacheActivity target;

  @UiThread
  public BookCacheActivity_ViewBinding(BookCacheActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCacheActivity_ViewBinding(BookCacheActivity target, View source) {
    this.target = target;

    target.caption = ViewFinder.findRequiredView(source, 2131296457, "field 'caption'");
    target.backV = ViewFinder.findRequiredView(source, R.id.navigation_icon, "field 'backV'");
    // The typed lookups also pass the expected class, for example ImageView for cancelV, so each
    // field receives its declared type.
    target.cancelV = ViewFinder.findRequiredViewAsType(source, R.id.action1, "field 'cancelV'", ImageView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llContent = ViewFinder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ConstraintLayout.class);
    target.tvEmpty = ViewFinder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlEmptyView = ViewFinder.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.emptyImg = ViewFinder.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCacheActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caption = null;
    target.backV = null;
    target.cancelV = null;
    target.recyclerView = null;
    target.llContent = null;
    target.tvEmpty = null;
    target.rlEmptyView = null;
    target.emptyImg = null;
  }
}
