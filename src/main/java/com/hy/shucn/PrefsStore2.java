/*
 * Keeps the whole file as a map in memory, filled once by the constructor. Reads look only at that
 * map, under the store's lock. An editor collects puts, removes and a clear flag. commit merges
 * them into the map and then rewrites the entire file from the map, so the file always mirrors the
 * map as a whole.
 */
package com.hy.shucn;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Preferences kept in a properties file: each value is stored with a type letter (s, i, l, f, b)
 * before a colon, so it is read back as the type it was written with. Read once when opened;
 * an editor's changes are written by commit().
 */
public class PrefsStore2 {

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    PrefsStore2(File file) {
        this.file = file;
        Properties p = new Properties();
        // A missing file is not an error: the store starts empty, and the first commit creates the
        // file.
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                p.load(in);
            } catch (IOException ignored) {
                // an unreadable file counts as empty
            }
        }
        // Entries that do not decode are left out, so a malformed line reads as an unset key.
        for (String k : p.stringPropertyNames()) {
            Object v = decode(p.getProperty(k));
            if (v != null) {
                values.put(k, v);
            }
        }
    }

    private static Object decode(String s) {
        // A value needs a type letter and a colon, for example "i:42", which gives Integer 42; "x"
        // is too short and gives null, and "s:" gives an empty String.
        if (s == null || s.length() < 2 || s.charAt(1) != ':') {
            return null;
        }
        String v = s.substring(2);
        try {
            switch (s.charAt(0)) {
                case 's': return v;
                // A bad number such as "i:abc" throws and is caught below as null. Boolean.valueOf
                // never throws, so "b:yes" reads as false.
                case 'i': return Integer.valueOf(v);
                case 'l': return Long.valueOf(v);
                case 'f': return Float.valueOf(v);
                case 'b': return Boolean.valueOf(v);
                default: return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String encode(Object v) {
        // Any type other than the four wrappers is stored under 's' with its toString, so it reads
        // back as a String: a Double 1.5 becomes "s:1.5".
        char t = v instanceof Integer ? 'i' : v instanceof Long ? 'l' : v instanceof Float ? 'f'
                : v instanceof Boolean ? 'b' : 's';
        return t + ":" + v;
    }

    public synchronized Map<String, ?> getAll() {
        // Returns a copy, so changes to the returned map do not reach the store.
        return new HashMap<>(values);
    }

    public synchronized String getString(String key, String def) {
        Object v = values.get(key);
        // A value of another type reads as def. A key written with putInt is not found by getLong,
        // because it holds an Integer, not a Long.
        return v instanceof String ? (String) v : def;
    }

    public synchronized long getLong(String key, long def) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : def;
    }

    /** Whether the folder of the file is still there to write to. */
    public boolean isValid() {
        // Checks only the parent folder. The file itself may not exist yet, since commit creates
        // it.
        File dir = file.getParentFile();
        return dir != null && dir.isDirectory();
    }

    public PrefsEditor openEditor() {
        return new PrefsEditor();
    }

    /** Collects changes; commit() applies them and writes the whole file. */
    public class PrefsEditor {
        /**
         * A key is never pending in both puts and removes: put drops a pending remove, and remove
         * drops a pending put, so the last call for a key wins.
         */
        private final Map<String, Object> puts = new HashMap<>();
        private final java.util.Set<String> removes = new java.util.HashSet<>();
        /**
         * Set by clear() and applied before any removes or puts in commit, whatever order the
         * calls were made in.
         */
        private boolean clear;

        public PrefsEditor putString(String k, String v) {
            return put(k, v);
        }

        public PrefsEditor putInt(String k, int v) {
            return put(k, v);
        }

        public PrefsEditor putLong(String k, long v) {
            return put(k, v);
        }

        public PrefsEditor putFloat(String k, float v) {
            return put(k, v);
        }

        public PrefsEditor putBoolean(String k, boolean v) {
            return put(k, v);
        }

        private synchronized PrefsEditor put(String k, Object v) {
            removes.remove(k);
            puts.put(k, v);
            return this;
        }

        public synchronized PrefsEditor remove(String k) {
            puts.remove(k);
            removes.add(k);
            return this;
        }

        public synchronized PrefsEditor clear() {
            clear = true;
            return this;
        }

        public boolean commit() {
            // The store is locked before the editor, so reads wait until the merge is done and the
            // file is written.
            synchronized (PrefsStore2.this) {
                synchronized (this) {
                    // Because clear runs first, put("a") followed by clear() still keeps "a" after
                    // commit, while every key that was not put is dropped.
                    if (clear) {
                        values.clear();
                    }
                    for (String k : removes) {
                        values.remove(k);
                    }
                    for (Map.Entry<String, Object> e : puts.entrySet()) {
                        // A null value, as from putString(k, null), deletes the key instead of
                        // storing it.
                        if (e.getValue() == null) {
                            values.remove(e.getKey());
                        } else {
                            values.put(e.getKey(), e.getValue());
                        }
                    }
                    // The pending changes are reset, so the same editor can be used for a later
                    // commit.
                    clear = false;
                    removes.clear();
                    puts.clear();
                }
                Properties p = new Properties();
                for (Map.Entry<String, Object> e : values.entrySet()) {
                    p.setProperty(e.getKey(), encode(e.getValue()));
                }
                // The map is already merged before this write, so a false result means only that
                // the file was not updated.
                try (OutputStream os = new FileOutputStream(file)) {
                    p.store(os, null);
                    return true;
                } catch (IOException e) {
                    return false;
                }
            }
        }
    }
}
