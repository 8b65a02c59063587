/*
 * Fills SubscriptionActivity's toolbar and recyclerView fields from a view tree through
 * ViewFinder, and unbind sets both fields back to null. The one-argument constructor searches the
 * activity window's decor view. unbind also drops the target, so a second call throws
 * IllegalStateException.
 */
package com.wd.shucn.activity.subscribe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class SubscriptionActivity_ViewBinding implements Unbinder {

    public SubscriptionActivity target;

    @UiThread
    public SubscriptionActivity_ViewBinding(SubscriptionActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SubscriptionActivity_ViewBinding(SubscriptionActivity activity, View source) {
        target = activity;

        activity.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscriptionActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
