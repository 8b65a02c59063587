/*
 * Binds SourceUneditableLsActivity's list, search box, four toolbar actions and block button by
 * id, and nulls them on unbind. The actions map in order: action1 to select-all, action2 to group,
 * action3 to sort and action4 to reverse. Each required lookup fails when its view is missing or
 * has another type.
 */
package com.wd.shucn.activity.source;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class SourceUneditableLsActivity_ViewBinding implements Unbinder {
    public SourceUneditableLsActivity target;

    @UiThread
    public SourceUneditableLsActivity_ViewBinding(SourceUneditableLsActivity target) {
        // Looks views up from the decor view, so the activity's layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SourceUneditableLsActivity_ViewBinding(SourceUneditableLsActivity target, View source) {
        this.target = target;

        target.llContent = ViewFinder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ConstraintLayout.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.searchView = ViewFinder.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        // Here action1 is select-all, while the trash screen binds action1 as its group button.
        target.selectAllV = ViewFinder.findRequiredView(source, R.id.action1, "field 'selectAllV'");
        target.groupV = ViewFinder.findRequiredView(source, R.id.action2, "field 'groupV'");
        target.sortV = ViewFinder.findRequiredView(source, R.id.action3, "field 'sortV'");
        target.reverseV = ViewFinder.findRequiredView(source, R.id.action4, "field 'reverseV'");
        target.fabBlock = ViewFinder.findRequiredViewAsType(source, R.id.fabBlock, "field 'fabBlock'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SourceUneditableLsActivity target = this.target;
        // Throws on a second unbind; target is cleared before the fields so this binding cannot
        // run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled here.
        target.llContent = null;
        target.recyclerView = null;
        target.searchView = null;
        target.selectAllV = null;
        target.groupV = null;
        target.sortV = null;
        target.reverseV = null;
        target.fabBlock = null;
    }
}
