/*
 * A process-wide singleton that reads and writes typed values in the preferences MApp returns,
 * fetching that store on every call instead of holding it. Each put goes through its own editor
 * and apply, so the value reads back at once while the disk write happens in the background.
 */
package com.hy.shucn;

import android.content.SharedPreferences;

import com.wd.shucn.MApp;

/**
 * Typed access to the app's preferences, the same store as {@link MApp#getPreferences()}; each put
 * is applied at once.
 */
public class PrefsManager {

    private static final PrefsManager INSTANCE = new PrefsManager();

    public static PrefsManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return MApp.getPreferences();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * Int-only aliases of getInt and putInt on the same key, so both names see one stored value.
     */
    public int get(String key, int def) {
        return getInt(key, def);
    }

    public void put(String key, int value) {
        putInt(key, value);
    }

    public long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * Floats can be read here, but this class has no float put.
     */
    public float getFloat(String key, float def) {
        return prefs().getFloat(key, def);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
