/*
 * Wires MainActivity's view fields to views found under a root view, and clears them again later.
 * The one-argument constructor uses the window's decor view as that root. The two-argument
 * constructor looks up each field by resource id through ViewFinder. unbind() may succeed only
 * once: it drops the activity reference before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.wd.shucn.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity activity;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity) {
    // Delegates with the decor view so lookups search the whole window content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity, View view) {
    this.activity = activity;

    activity.searchIcon = ViewFinder.findRequiredView(view, R.id.search_icon, "field 'searchIcon'");
    activity.funcIcon = ViewFinder.findRequiredView(view, R.id.func_icon, "field 'funcIcon'");
    activity.mainView = ViewFinder.findRequiredView(view, R.id.main_view, "field 'mainView'");
    // Lookups that pass a class argument fill the ViewPager, AppCompatImageView and
    // ConstraintLayout fields. The other lookups are assigned without one.
    activity.content_ll = ViewFinder.findRequiredViewAsType(view, R.id.content_ll, "field 'content_ll'", ViewPager.class);
    activity.tabShelf = ViewFinder.findRequiredViewAsType(view, R.id.tab_shelf, "field 'tabShelf'", AppCompatImageView.class);
    activity.tabFind = ViewFinder.findRequiredViewAsType(view, R.id.tab_find, "field 'tabFind'", AppCompatImageView.class);
    activity.tabTheme = ViewFinder.findRequiredViewAsType(view, R.id.tab_theme, "field 'tabTheme'", AppCompatImageView.class);
    activity.tabData = ViewFinder.findRequiredViewAsType(view, R.id.tab_data, "field 'tabData'", AppCompatImageView.class);
    activity.bottomNavi = ViewFinder.findRequiredViewAsType(view, R.id.bottom_navi, "field 'bottomNavi'", ConstraintLayout.class);
    activity.appName = ViewFinder.findRequiredView(view, R.id.app_name, "field 'appName'");
    activity.icMenu = ViewFinder.findRequiredView(view, R.id.ic_menu, "field 'icMenu'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first is what makes a repeated unbind() hit the exception above.
    this.activity = null;

    // Nulls every field bound in the constructor, so the activity keeps no view references after
    // unbinding.
    activity.searchIcon = null;
    activity.funcIcon = null;
    activity.mainView = null;
    activity.content_ll = null;
    activity.tabShelf = null;
    activity.tabFind = null;
    activity.tabTheme = null;
    activity.tabData = null;
    activity.bottomNavi = null;
    activity.appName = null;
    activity.icMenu = null;
  }
}
