/*
 * Looks up each view of BookLocalImportActivity's layout by id and stores it in the activity's
 * matching public field, then sets those fields back to null in unbind.
 */
package com.wd.shucn.activity.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

/**
 * Holds the activity from construction until unbind, which is the only place target is cleared.
 */
public class BookLocalImportActivity_ViewBinding implements Unbinder {
  public BookLocalImportActivity target;

  @UiThread
  public BookLocalImportActivity_ViewBinding(BookLocalImportActivity target) {
    // With only an activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookLocalImportActivity_ViewBinding(BookLocalImportActivity target, View source) {
    this.target = target;

    target.caption = ViewFinder.findView(source, R.id.caption, "field 'caption'");
    target.backV = ViewFinder.findView(source, R.id.navigation_icon, "field 'backV'");
    // findViewAsType also takes the expected class, here RecyclerView, for fields typed narrower
    // than View. The quoted name identifies the field being bound.
    target.pathLinkLv = ViewFinder.findViewAsType(source, R.id.path_link, "field 'pathLinkLv'", RecyclerView.class
        );
    target.viewModeV = ViewFinder.findViewAsType(source, R.id.view_mode, "field 'viewModeV'", ImageView.class
        );
    target.choiceModeV = ViewFinder.findViewAsType(source, R.id.choice_mode, "field 'choiceModeV'", TextView.class
        );
    target.fileLv = ViewFinder.findViewAsType(source, R.id.file_lv, "field 'fileLv'", RecyclerView.class
        );
    target.bottomDivider = ViewFinder.findView(source, R.id.bottom_shadow, "field 'bottomDivider'");
    target.bottomMenu = ViewFinder.findView(source, R.id.bottom_menu, "field 'bottomMenu'");
    target.selectedCount = ViewFinder.findViewAsType(source, R.id.selected_count, "field 'selectedCount'", TextView.class
        );
    target.unselectAll = ViewFinder.findView(source, R.id.unselect_all, "field 'unselectAll'");
    target.importSelected = ViewFinder.findView(source, R.id.import_selected, "field 'importSelected'");
    target.action1 = ViewFinder.findViewAsType(source, R.id.action1, "field 'action1'", AppCompatTextView.class
        );
  }

  @Override
  @CallSuper
  public void unbind() {
    BookLocalImportActivity target = this.target;
    // unbind works once. A second call finds target null and throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.caption = null;
    target.backV = null;
    target.pathLinkLv = null;
    target.viewModeV = null;
    target.choiceModeV = null;
    target.fileLv = null;
    target.bottomDivider = null;
    target.bottomMenu = null;
    target.selectedCount = null;
    target.unselectAll = null;
    target.importSelected = null;
    target.action1 = null;
  }
}
