/*
 * Wires the activity's view fields to their views by id and clears them again on unbind. The
 * constructor looks up every view under a root view, by default the window's decor view, and
 * stores each one straight into the activity's public fields. unbind nulls those same fields and
 * drops the activity reference, so the binding can be cleared only once.
 */
package com.wd.shucn.activity.book;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;
import com.wd.shucn.widget.blur.BlurringConstrainLayout;

public class BookDescEditActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the bindings as cleared.
     */
    public BookDescEditActivity activity;
    
    @UiThread
    public BookDescEditActivity_ViewBinding(BookDescEditActivity activity) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(activity, activity.getWindow().getDecorView());
    }
    
    @UiThread
    public BookDescEditActivity_ViewBinding(BookDescEditActivity activity, View source) {
        this.activity = activity;
        // Each lookup passes the id, a field description string and the expected class. Every view
        // must exist under source, since all lookups here are the required kind.
        activity.ivCover = ViewFinder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'",
                ImageView.class);
        activity.tieBookName = ViewFinder.findRequiredViewAsType(source, R.id.tie_book_name, "field 'tieBookName'",
                EditText.class);
        activity.tilBookName = ViewFinder.findRequiredViewAsType(source, R.id.til_book_name, "field 'tilBookName'",
                TextInputLayout.class);
        activity.tieBookAuthor = ViewFinder.findRequiredViewAsType(source, R.id.tie_book_author, "field 'tieBookAuthor'",
                EditText.class);
        activity.tilBookAuthor = ViewFinder.findRequiredViewAsType(source, R.id.til_book_author, "field 'tilBookAuthor'",
                TextInputLayout.class);
        activity.tieCoverUrl = ViewFinder.findRequiredViewAsType(source, R.id.tie_cover_url, "field 'tieCoverUrl'",
                EditText.class);
        activity.tilCoverUrl = ViewFinder.findRequiredViewAsType(source, R.id.til_cover_url, "field 'tilCoverUrl'",
                TextInputLayout.class);
        activity.tvSelectCover = ViewFinder.findRequiredViewAsType(source, R.id.tv_select_cover, "field " +
                        "'tvSelectCover'",
                TextView.class);
        activity.tvChangeCover = ViewFinder.findRequiredViewAsType(source, R.id.tv_change_cover, "field " +
                        "'tvChangeCover'",
                TextView.class);
        activity.tvRefreshCover = ViewFinder.findRequiredViewAsType(source, R.id.tv_refresh_cover, "field " +
                        "'tvRefreshCover'",
                TextView.class);
        activity.tieBookJj = ViewFinder.findRequiredViewAsType(source, R.id.tie_book_jj, "field 'tieBookJj'",
                EditText.class);
        activity.tilBookJj = ViewFinder.findRequiredViewAsType(source, R.id.til_book_jj, "field 'tilBookJj'",
                TextInputLayout.class);
        // captionV is declared as a plain View, so the untyped lookup is enough.
        activity.captionV = ViewFinder.findRequiredView(source, R.id.caption, "field 'captionV'");
        activity.scrollView = ViewFinder.findRequiredViewAsType(source, R.id.scroll_area, "field 'scrollView'",
                NestedScrollView.class);
        activity.coverBlurV = ViewFinder.findRequiredViewAsType(source, R.id.iv_blur_cover, "field 'coverBlurV'",
                BlurringConstrainLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        BookDescEditActivity target = this.activity;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, every bound view field on the activity is null, so activity code that
        // touches one of these views later gets a NullPointerException.
        this.activity = null;
        target.ivCover = null;
        target.tieBookName = null;
        target.tilBookName = null;
        target.tieBookAuthor = null;
        target.tilBookAuthor = null;
        target.tieCoverUrl = null;
        target.tilCoverUrl = null;
        target.tvSelectCover = null;
        target.tvChangeCover = null;
        target.tvRefreshCover = null;
        target.tieBookJj = null;
        target.tilBookJj = null;
        target.captionV = null;
        target.scrollView = null;
        target.coverBlurV = null;
    }
}
