/*
 * Binds AboutActivity's view fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view. unbind may run only once per
 * instance.
 */
package com.wd.shucn.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Uses the whole window's decor view as the search root, so ids anywhere in the activity's
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // The string names the field in the error reported when a required view is missing; the
        // AsType variants also check the view's class.
        target.tvVersion = ViewFinder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvDisclaimer = ViewFinder.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
        target.vwDisclaimer = ViewFinder.findRequiredView(source, R.id.l_disclaimer, "field 'vwDisclaimer'");
        target.vwPrivacy = ViewFinder.findRequiredView(source, R.id.l_privacy, "field 'vwPrivacy'");
        target.vwAgreement = ViewFinder.findRequiredView(source, R.id.l_agreement, "field 'vwAgreement'");
        target.llContent = ViewFinder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ConstraintLayout.class);
        target.tvMail = ViewFinder.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
        target.vwMail = ViewFinder.findRequiredView(source, R.id.l_email, "field 'vwMail'");
        target.tvUpdate = ViewFinder.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        target.vwUpdate = ViewFinder.findRequiredView(source, R.id.l_checkupdate, "field 'vwUpdate'");
        target.tvQq = ViewFinder.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
        target.vwQq = ViewFinder.findRequiredView(source, R.id.l_qq, "field 'vwQq'");
        target.tvAppSummary = ViewFinder.findRequiredViewAsType(source, R.id.tv_app_summary, "field 'tvAppSummary'", TextView.class);
        target.tvShare = ViewFinder.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.vwShare = ViewFinder.findRequiredView(source, R.id.l_share, "field 'vwShare'");
        target.baseInfo = ViewFinder.findRequiredView(source, R.id.l_baseinfo, "field 'baseInfo'");
        target.icon = ViewFinder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.backV = ViewFinder.findRequiredView(source, R.id.navigation_icon, "field 'backV'");
        target.caption = ViewFinder.findRequiredView(source, R.id.caption, "field 'caption'");
    }

    /**
     * A second call throws because target was set to null by the first call.
     */
    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat call fail fast; the activity's fields are then
        // set to null so the views can be released.
        this.target = null;

        target.tvVersion = null;
        target.tvDisclaimer = null;
        target.vwDisclaimer = null;
        target.vwPrivacy = null;
        target.vwAgreement = null;
        target.llContent = null;
        target.tvMail = null;
        target.vwMail = null;
        target.tvUpdate = null;
        target.vwUpdate = null;
        target.tvQq = null;
        target.vwQq = null;
        target.tvAppSummary = null;
        target.tvShare = null;
        target.vwShare = null;
        target.baseInfo = null;
        target.icon = null;
        target.backV = null;
        target.caption = null;
    }
}
