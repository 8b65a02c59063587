/*
 * Binds BookChapterLsActivity's five view fields (tab layout, pager, search icon, back icon and
 * search view) by id, using the window's decor view as root unless another root is given. unbind
 * may run only once: it clears the target first, nulls every field, and throws
 * IllegalStateException on a repeated call.
 */
package com.wd.shucn.activity.book;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class BookChapterLsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  public BookChapterLsActivity target;

  @UiThread
  public BookChapterLsActivity_ViewBinding(BookChapterLsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookChapterLsActivity_ViewBinding(BookChapterLsActivity target, View source) {
    this.target = target;

    // Typed lookups, such as TabLayout here, give each field its declared class; the two plain
    // View fields use the untyped lookup.
    target.mTlIndicator = ViewFinder.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'mTlIndicator'", TabLayout.class);
    target.mVp = ViewFinder.findRequiredViewAsType(source, R.id.tab_vp, "field 'mVp'", ViewPager.class);
    target.searchMenuV = ViewFinder.findRequiredView(source, R.id.action1, "field 'searchMenuV'");
    target.backV = ViewFinder.findRequiredView(source, R.id.navigation_icon, "field 'backV'");
    target.searchView = ViewFinder.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookChapterLsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlIndicator = null;
    target.mVp = null;
    target.searchMenuV = null;
    target.backV = null;
    target.searchView = null;
  }
}
