/*
 * Binds SlapActivity's content group, splash placeholder image and skip text to views found by
 * resource id, using the window's decor view when no root is given. unbind() clears the activity
 * reference before nulling the three fields. It can therefore succeed once, and a second call
 * throws IllegalStateException.
 */
package com.wd.shucn.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class SlapActivity_ViewBinding implements Unbinder {
  public SlapActivity activity;

  @UiThread
  public SlapActivity_ViewBinding(SlapActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SlapActivity_ViewBinding(SlapActivity activity, View view) {
    this.activity = activity;

    // All three lookups pass a class argument matching the ViewGroup, AppCompatImageView and
    // AppCompatTextView field types.
    activity.content = ViewFinder.findRequiredViewAsType(view, R.id.ll_content, "field 'content'", ViewGroup.class);
    activity.splashHolder = ViewFinder.findRequiredViewAsType(view, R.id.splash_holder, "field 'splashHolder'", AppCompatImageView.class);
    activity.skipView = ViewFinder.findRequiredViewAsType(view, R.id.skip_view, "field 'skipView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlapActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulls each bound field so the activity keeps no view references after unbinding.
    activity.content = null;
    activity.splashHolder = null;
    activity.skipView = null;
  }
}
