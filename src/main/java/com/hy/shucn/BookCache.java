package com.hy.shucn;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects too big for an Intent, such as a shelf book with its chapters, from one screen
 * to the next: the sender puts the object under a key and sends only the key.
 */
public class BookCache {
    private static final BookCache instance = new BookCache();

    private final Map<String, Object> data = new HashMap<>();

    public static BookCache getInstance() {
        return instance;
    }

    public synchronized void put(String key, Object value) {
        data.put(key, value);
    }

    public synchronized Object get(String key) {
        return data.get(key);
    }

    public synchronized void remove(String key) {
        data.remove(key);
    }
}
