/*
 * Keeps the live activities in creation order, adding each when it is created and dropping it when
 * it is destroyed, so isActivityExist can tell whether a screen of a given class is still open.
 * Every access to the list is synchronized on the one shared instance.
 */
package com.hy.shucn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, oldest first, learnt from the application's lifecycle callbacks
 * (the application registers this instance).
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isActivityExist(Class<?> cls) {
        for (Activity a : activities) {
            // Only an exact class match counts, not a subclass, and a screen that is already
            // finishing counts as gone.
            if (a.getClass() == cls && !a.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The contains check keeps one activity from being listed twice if its creation is
        // reported again.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
