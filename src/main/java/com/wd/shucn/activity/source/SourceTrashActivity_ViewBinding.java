/*
 * Fills SourceTrashActivity's view fields by id and clears them on unbind; ButterKnife.bind in the
 * activity creates it. Each lookup fails if the view is missing or has the wrong type.
 */
package com.wd.shucn.activity.source;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class SourceTrashActivity_ViewBinding implements Unbinder {
    public SourceTrashActivity target;

    @UiThread
    public SourceTrashActivity_ViewBinding(SourceTrashActivity target) {
        // The activity form searches from the window's decor view, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SourceTrashActivity_ViewBinding(SourceTrashActivity target, View source) {
        this.target = target;

        target.llContent = ViewFinder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ConstraintLayout.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.searchView = ViewFinder.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        // groupV is the action1 view, kept as a plain View.
        target.groupV = ViewFinder.findRequiredView(source, R.id.action1, "field 'groupV'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SourceTrashActivity target = this.target;
        // Because target is cleared first, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.recyclerView = null;
        target.searchView = null;
        target.groupV = null;
    }
}
