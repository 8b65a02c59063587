/*
 * Casts each arriving value to a rule list and gives it to the activity's adapter, marking the
 * activity's data as changed. An error shows as a long snackbar with its message.
 */
package com.hy.shucn;

import com.google.android.material.snackbar.Snackbar;
import com.wd.shucn.activity.replace.SourceReplaceActivity;
import com.wd.shucn.bean.ReplaceRuleBean;

import java.util.List;

/**
 * Shows the rules read back after a rule was saved from the editor.
 */
public class ReplaceRuleSubscriber extends RxObserver<Object> {
    public SourceReplaceActivity activity;

    public ReplaceRuleSubscriber(SourceReplaceActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object rules) {
        // A value that is not a List fails here; wrong element types fail only when the adapter
        // reads them.
        activity.adapter.setRules((List<ReplaceRuleBean>) rules);
        activity.dataChanged = true;
    }

    @Override
    public void onError(Throwable e) {
        activity.makeSnackbar(e.getMessage(), Snackbar.LENGTH_LONG).show();
    }
}
