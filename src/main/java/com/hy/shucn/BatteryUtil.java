/*
 * Reads the charge without a receiver, because registering null returns the last sticky battery
 * intent.
 */
package com.hy.shucn;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The battery charge in percent, from the sticky battery broadcast.
 */
public final class BatteryUtil {

    private BatteryUtil() {
    }

    public static int getLevel(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 100;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // A missing level or a bad scale counts as full; for example, level 45 of scale 50 gives
        // 45 * 100 / 50 = 90.
        return level < 0 || scale <= 0 ? 100 : level * 100 / scale;
    }
}
