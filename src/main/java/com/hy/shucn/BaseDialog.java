package com.hy.shucn;

import android.content.Context;

/**
 * Texts of the dialog shown when binding to the mobile services fails.
 */
public abstract class BaseDialog {
    public abstract String getBindFailTitle(Context context);

    public abstract String getBindFailMessage(Context context);
}
