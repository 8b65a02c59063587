package com.hy.shucn;

import java.io.File;

/**
 * A folder of preference files, the external copy that {@link DualStorePrefs} keeps.
 */
public class FilePrefsStore {

    private final File dir;

    public FilePrefsStore(String dirPath) {
        this.dir = new File(dirPath);
    }

    /** The preferences kept in {@code name}.properties in this folder; the mode is not used. */
    public PrefsStore2 getPreferences(String name, int mode) {
        return new PrefsStore2(new File(dir, name + ".properties"));
    }
}
