/*
 * Binds BookReadActivity's reading views by id into its public fields and sets those fields to
 * null in unbind. Construction from the activity alone searches the window's decor view.
 */
package com.wd.shucn.activity.book;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;
import com.wd.shucn.drawpage.PageView;
import com.wd.shucn.widget.dlg.readbottom.ReadActivityMenuRoot;

public class BookReadActivity_ViewBinding implements Unbinder {
  public BookReadActivity target;

  @UiThread
  public BookReadActivity_ViewBinding(BookReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookReadActivity_ViewBinding(BookReadActivity target, View source) {
    this.target = target;

    // Each typed lookup passes the field's expected class and a label naming the field.
    target.flContent = ViewFinder.findViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class
        );
    target.pageView = ViewFinder.findViewAsType(source, R.id.pageView, "field 'pageView'", PageView.class
        );
    target.bookCoverV = ViewFinder.findViewAsType(source, R.id.book_cover, "field 'bookCoverV'", AppCompatImageView.class
        );
    target.progressBarNextPage = ViewFinder.findViewAsType(source, R.id.pb_nextPage, "field 'progressBarNextPage'", ProgressBar.class
        );
    target.readActivityMenuRoot = ViewFinder.findViewAsType(source, R.id.read_activity_menu_root, "field 'readActivityMenuRoot'", ReadActivityMenuRoot.class
        );
    // These two fields are typed as View, so no class is passed.
    target.caption = ViewFinder.findView(source, R.id.caption, "field 'caption'");
    target.backV = ViewFinder.findView(source, R.id.navigation_icon, "field 'backV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookReadActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.pageView = null;
    target.bookCoverV = null;
    target.progressBarNextPage = null;
    target.readActivityMenuRoot = null;
    target.caption = null;
    target.backV = null;
  }
}
