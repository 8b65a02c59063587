package com.hy.shucn;

import android.content.pm.ApplicationInfo;

import java.lang.reflect.Field;

/**
 * The vendor flags an {@link android.content.pm.ApplicationInfo} may carry on Huawei systems, read
 * by reflection; null where this system has none.
 */
public final class HuaweiFlags {
    private HuaweiFlags() {
    }

    /** The system-app flag value, or null. */
    public static Integer getSystemFlagValue() {
        try {
            return ApplicationInfo.class.getField("FLAG_HW_SYSTEM").getInt(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The vendor flags field, or null. */
    public static Field getFlagsField() {
        try {
            return ApplicationInfo.class.getField("hwFlags");
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** No vendor upgrade flag is known for any package here. */
    public static int getUpgradeFlag(String packageName) {
        return 0;
    }
}
