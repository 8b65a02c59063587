/*
 * Callback contract for a view: receives a k listener through Code, and receives visibility
 * changes.
 */
package com.hy.shucn;

import com.huawei.openalliance.ad.views.interfaces.j;
import com.huawei.openalliance.ad.views.interfaces.k;

public interface ViewListener<V extends j> {
    void Code(k adListener);

    void onVisibilityChanged(int visibility, boolean viewVisible);
}
