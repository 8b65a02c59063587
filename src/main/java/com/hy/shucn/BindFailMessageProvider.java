/*
 * Supplies the bind-failure dialog title from a named string resource, and no message.
 */
package com.hy.shucn;

import android.content.Context;

public abstract class BindFailMessageProvider extends BaseDialog {
    @Override
    public String getBindFailTitle(Context context) {
        String s = null;
        // The loader's context is set only when it is still unset.
        if(ResourceLoader.getContext() == null)
            ResourceLoader.setContext(context);
        s = ResourceLoader.getString("hms_bindfaildlg_title");
        return s;
    }

    @Override
    public String getBindFailMessage(Context context) {
        return null;
    }
}
