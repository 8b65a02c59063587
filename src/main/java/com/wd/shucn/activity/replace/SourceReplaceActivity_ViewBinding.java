/*
 * Copies the activity's five views out of the layout into its public fields and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the place to search, and
 * unbind refuses to run twice.
 */
package com.wd.shucn.activity.replace;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class SourceReplaceActivity_ViewBinding implements Unbinder {
    public SourceReplaceActivity target;

    @UiThread
    public SourceReplaceActivity_ViewBinding(SourceReplaceActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SourceReplaceActivity_ViewBinding(SourceReplaceActivity activity, View source) {
        this.target = activity;
        activity.caption = ViewFinder.findRequiredView(source,2131296457,"field 'caption'");
        activity.backV = ViewFinder.findRequiredView(source, R.id.navigation_icon, "field 'backV'");
        activity.menuV = ViewFinder.findRequiredViewAsType(source, R.id.action1, "field 'menuV'",ImageView.class);
        activity.recyclerViewBookSource= ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewBookSource'", RecyclerView.class);
        activity.content_ll = ViewFinder.findRequiredView(source, R.id.ll_content, "field 'content_ll'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SourceReplaceActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of silently nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.caption = null;
        target.backV = null;
        target.menuV = null;
        target.recyclerViewBookSource = null;
        target.content_ll = null;
    }
}
