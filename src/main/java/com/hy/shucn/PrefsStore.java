/*
 * A lazily created singleton over a private preferences file named upgrade_prefs, opened with the
 * context AppContext gives on the first getInstance call.
 */
package com.hy.shucn;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the update request classes (cached package digests).
 */
public final class PrefsStore {
    private static PrefsStore instance;
    private final SharedPreferences prefs;

    private PrefsStore(Context context) {
        prefs = context.getSharedPreferences("upgrade_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsStore getInstance() {
        if (instance == null) {
            instance = new PrefsStore(AppContext.getInstance().getContext());
        }
        return instance;
    }

    public String getString(String key) {
        // An unset key reads as the empty string, never null.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply changes the value in memory at once and writes it to disk in the background.
        prefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
