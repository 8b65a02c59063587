/*
 * Assigns each view field of BookWebDAVImportActivity from a layout, then clears those fields
 * again on unbind. Each lookup is required, and unbind releases the activity reference.
 */
package com.wd.shucn.activity.book;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class BookWebDAVImportActivity_ViewBinding implements Unbinder {
    public BookWebDAVImportActivity target;

    @UiThread
    public BookWebDAVImportActivity_ViewBinding(BookWebDAVImportActivity target) {
        // Without an explicit root, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookWebDAVImportActivity_ViewBinding(BookWebDAVImportActivity target, View source) {
        this.target = target;

        // Each field is looked up as a required view, typed where the field needs a RecyclerView,
        // TextView or AppCompatTextView.
        target.caption = ViewFinder.findRequiredView(source, 2131296457, "field 'caption'");
        target.backV = ViewFinder.findRequiredView(source, R.id.navigation_icon, "field 'backV'");
        target.pathLinkLv = ViewFinder.findRequiredViewAsType(source, R.id.path_link, "field 'pathLinkLv'", RecyclerView.class);
        target.fileLv = ViewFinder.findRequiredViewAsType(source, R.id.file_lv, "field 'fileLv'", RecyclerView.class);
        target.bottomDivider = ViewFinder.findRequiredView(source, R.id.bottom_shadow, "field 'bottomDivider'");
        target.bottomMenu = ViewFinder.findRequiredView(source, R.id.bottom_menu, "field 'bottomMenu'");
        target.selectedCount = ViewFinder.findRequiredViewAsType(source, R.id.selected_count, "field 'selectedCount'", TextView.class);
        target.unselectAll = ViewFinder.findRequiredView(source, R.id.unselect_all, "field 'unselectAll'");
        target.importSelected = ViewFinder.findRequiredView(source, R.id.import_selected, "field 'importSelected'");
        target.server = ViewFinder.findRequiredViewAsType(source, R.id.server, "field 'server'", AppCompatTextView.class);
        target.action1 = ViewFinder.findRequiredViewAsType(source, R.id.action1, "field 'action1'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookWebDAVImportActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.caption = null;
        target.backV = null;
        target.pathLinkLv = null;
        target.fileLv = null;
        target.bottomDivider = null;
        target.bottomMenu = null;
        target.selectedCount = null;
        target.unselectAll = null;
        target.importSelected = null;
        target.server = null;
        target.action1 = null;
    }
}
