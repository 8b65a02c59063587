package com.hy.shucn;

/**
 * The settings that ThemeUtils reads; the same store as {@link PrefsManager}, so the theme id saved
 * there is the one read here.
 */
public final class SettingsStore {

    private static final SettingsStore INSTANCE = new SettingsStore();

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public int getInt(String key, int def) {
        return PrefsManager.getInstance().getInt(key, def);
    }
}
