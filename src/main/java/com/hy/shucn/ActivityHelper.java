package com.hy.shucn;

/**
 * Second name for {@link ActivityStack}'s question whether a screen is open.
 */
public final class ActivityHelper {

    private static final ActivityHelper INSTANCE = new ActivityHelper();

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    public boolean isExist(Class<?> cls) {
        return ActivityStack.getInstance().isActivityExist(cls);
    }
}
