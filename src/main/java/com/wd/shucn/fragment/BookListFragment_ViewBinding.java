/*
 * Fills the four view fields of BookListFragment with views found by id in the inflated layout,
 * and sets them back to null on unbind.
 */
package com.wd.shucn.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;
import com.wd.shucn.widget.views.ViewPagerEx;

public class BookListFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind, which is how a second unbind is detected.
     */
    public BookListFragment target;

    @UiThread
    public BookListFragment_ViewBinding(BookListFragment target, View source) {
        this.target = target;

        target.refreshLayout = ViewFinder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rvBookshelf = ViewFinder.findRequiredView(source, R.id.local_book_rv_content, "field 'rvBookshelf'", RecyclerView.class);
        target.llBanner = ViewFinder.findRequiredView(source, R.id.ll_banner, "field 'llBanner'", ViewPagerEx.class);
        target.llLsv = ViewFinder.findRequiredView(source, R.id.ll_lsv, "field 'llLsv'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvBookshelf = null;
        target.llBanner = null;
        target.llLsv = null;
    }
}
