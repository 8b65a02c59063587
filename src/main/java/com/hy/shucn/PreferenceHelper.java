package com.hy.shucn;

import android.content.Context;

import com.wd.shucn.R;

/**
 * String settings by key (an unset key reads as ""), kept by {@link DualStorePrefs} both in the
 * app and in the app's folder on external storage, so they outlive a reinstall.
 */
public final class PreferenceHelper {

    private static PreferenceHelper instance;

    private final DualStorePrefs prefs;

    private PreferenceHelper(Context context) {
        prefs = new DualStorePrefs(context, context.getString(R.string.local_folder_name), "prefs", true, false);
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key);
    }

    public void putString(String key, String value) {
        prefs.putString(key, value);
        prefs.commit();
    }
}
