/*
 * Fills and clears the view fields of ReadBottomReadSys. The two-argument constructor looks up
 * each view id under a source view and stores it in the target's public field. unbind sets every
 * field back to null and may run only once per binding.
 */
package com.wd.shucn.widget.dlg.readbottom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.hy.shucn.ViewFinder;
import com.wd.shucn.R;

/**
 * ButterKnife.bind(target, source) finds this class by its name and calls the two-argument
 * constructor.
 */
public class ReadBottomReadSys_ViewBinding implements Unbinder {
    public ReadBottomReadSys target;

    @UiThread
    public ReadBottomReadSys_ViewBinding(ReadBottomReadSys target) {
        // Uses the panel itself as the search root, which works because the inflated layout is its
        // child.
        this(target, target);
    }

    @UiThread
    public ReadBottomReadSys_ViewBinding(ReadBottomReadSys target, View source) {
        this.target = target;
        // Each lookup passes the field name as text, for use in the failure message when an id is
        // absent or of the wrong type.
        target.tv_time = ViewFinder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
        target.time0 = ViewFinder.findRequiredViewAsType(source, R.id.time0, "field 'time0'", AppCompatTextView.class);
        target.time10 = ViewFinder.findRequiredViewAsType(source, R.id.time10, "field 'time10'", AppCompatTextView.class);
        target.time20 = ViewFinder.findRequiredViewAsType(source, R.id.time20, "field 'time20'", AppCompatTextView.class);
        target.time30 = ViewFinder.findRequiredViewAsType(source, R.id.time30, "field 'time30'", AppCompatTextView.class);
        target.time40 = ViewFinder.findRequiredViewAsType(source, R.id.time40, "field 'time40'", AppCompatTextView.class);
        target.time50 = ViewFinder.findRequiredViewAsType(source, R.id.time50, "field 'time50'", AppCompatTextView.class);
        target.time60 = ViewFinder.findRequiredViewAsType(source, R.id.time60, "field 'time60'", AppCompatTextView.class);
        target.tts_sys_setting = ViewFinder.findRequiredViewAsType(source, R.id.tts_sys_setting, "field 'tts_sys_setting'", AppCompatTextView.class);
        target.tts_engine = ViewFinder.findRequiredViewAsType(source, R.id.tts_engine, "field 'tts_engine'", AppCompatTextView.class);
        // tts_action is looked up without a type check because its field is a plain View.
        target.tts_action = ViewFinder.findRequiredView(source, R.id.tts_action, "field 'tts_action'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadBottomReadSys target = this.target;
        // A second call to unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so this binding no longer holds the panel.
        this.target = null;

        // After this the panel's handlers would hit null fields, so unbind should follow the end
        // of the panel's use.
        target.tv_time = null;
        target.time0 = null;
        target.time10 = null;
        target.time20 = null;
        target.time30 = null;
        target.time40 = null;
        target.time50 = null;
        target.time60 = null;
        target.tts_sys_setting = null;
        target.tts_engine = null;
        target.tts_action = null;
    }
}
