/*
 * Connects each view field of UpdateActivity to its view in the layout and clears the fields
 * again. One constructor searches the window's decor view, and the other takes any root view. Each
 * field is looked up by its id and, where a type is given, returned as that field's type. unbind
 * clears all fields and may run once.
 */
package com.wd.shucn.activity.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIProgressBar;

public class UpdateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public UpdateActivity target;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target) {
    // Searches the whole window, so the layout must already be set, as initLayout does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
    this.target = target;

    target.caption = ViewFinder.findRequiredView(source, R.id.caption, "field 'caption'");
    target.navigation_icon = ViewFinder.findRequiredView(source, R.id.navigation_icon, "field 'navigation_icon'");
    target.tvMarkdown = ViewFinder.findRequiredViewAsType(source, R.id.tv_markdown, "field 'tvMarkdown'", TextView.class);
    target.llContent = ViewFinder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ConstraintLayout.class);
    target.tvDownloadProgress = ViewFinder.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'tvDownloadProgress'", TextView.class);
    target.progressBar = ViewFinder.findRequiredViewAsType(source, R.id.pb_download, "field 'progressBar'", UIProgressBar.class);
    target.hackTip_ll = ViewFinder.findRequiredView(source, R.id.hack_tip_ll, "field 'hackTip_ll'");
    target.tip = ViewFinder.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.vDownload = ViewFinder.findRequiredViewAsType(source, R.id.vdownload, "field 'vDownload'", CardView.class);
  }

  /**
   * Clears target before the fields, so a second call throws IllegalStateException; nulling the
   * fields drops the activity's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caption = null;
    target.navigation_icon = null;
    target.tvMarkdown = null;
    target.llContent = null;
    target.tvDownloadProgress = null;
    target.progressBar = null;
    target.hackTip_ll = null;
    target.tip = null;
    target.vDownload = null;
  }
}
