/*
 * Connects each view field of BookSearchCatoActivity to the view with the matching id in the
 * activity's layout, and clears those fields again in unbind. The one-argument constructor
 * searches the activity's decor view; the two-argument one searches any given root. Each lookup
 * passes a string naming the field it fills.
 */
package com.wd.shucn.activity.book;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;
import com.wd.shucn.widget.views.UIToolbarMenuButton;

public class BookSearchCatoActivity_ViewBinding implements Unbinder {
    public BookSearchCatoActivity target;

    @UiThread
    public BookSearchCatoActivity_ViewBinding(BookSearchCatoActivity target) {
        // The decor view is used as the search root so every view in the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookSearchCatoActivity_ViewBinding(BookSearchCatoActivity target, View source) {
        this.target = target;

        target.captionV = ViewFinder.findRequiredView(source, R.id.caption, "field 'captionV'");
        target.backV = ViewFinder.findRequiredView(source, R.id.navigation_icon, "field 'backV'");
        target.vPager = ViewFinder.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
        target.tabStrip = ViewFinder.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", PagerTabStrip.class);
        target.cato_lv = ViewFinder.findRequiredViewAsType(source, R.id.cato_lv, "field 'cato_lv'", RecyclerView.class);
        target.cato_lv_parent = ViewFinder.findRequiredView(source, R.id.cato_lv_parent, "field 'cato_lv_parent'");
        target.closeV = ViewFinder.findRequiredView(source, R.id.closeV, "field 'closeV'");
        target.menuBtn = ViewFinder.findRequiredViewAsType(source, R.id.menu_btn, "field 'menuBtn'", UIToolbarMenuButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookSearchCatoActivity target = this.target;
        // target is cleared on the first call, so a second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.captionV = null;
        target.backV = null;
        target.vPager = null;
        target.tabStrip = null;
        target.cato_lv = null;
        target.cato_lv_parent = null;
        target.closeV = null;
        target.menuBtn = null;
    }
}
