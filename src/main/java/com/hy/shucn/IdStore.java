/*
 * Returns one random UUID per install, read from a private preferences file named "device_id" and
 * stored only when none is there yet. getInstance and getId are both synchronized, so two first
 * calls made at once still get the same id.
 */
package com.hy.shucn;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This install's device id: made once at random and kept in the app's preferences.
 */
public final class IdStore {
    private static IdStore instance;
    private final SharedPreferences prefs;

    private IdStore(Context context) {
        // Holding the application context keeps the singleton from keeping whichever context asked
        // first.
        prefs = context.getApplicationContext().getSharedPreferences("device_id", Context.MODE_PRIVATE);
    }

    public static synchronized IdStore getInstance(Context context) {
        if (instance == null) {
            instance = new IdStore(context);
        }
        return instance;
    }

    public synchronized String getId() {
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
