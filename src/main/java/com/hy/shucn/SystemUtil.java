package com.hy.shucn;

import android.content.Context;
import android.provider.Settings;

/**
 * System settings the reader follows.
 */
public final class SystemUtil {

    private SystemUtil() {
    }

    /** The system's screen-off timeout in milliseconds (0 when it can't be read). */
    public static int getScreenOffTime(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            return 0;
        }
    }
}
