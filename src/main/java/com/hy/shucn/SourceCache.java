package com.hy.shucn;

import com.wd.shucn.bean.BookSourceBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Book sources already read from the database, by source URL, so the engine does not query the
 * database for every request. Cleared when the stored sources are wiped.
 */
public class SourceCache {
    private static final SourceCache instance = new SourceCache();

    private final Map<String, BookSourceBean> sources = new HashMap<>();

    public static SourceCache getInstance() {
        return instance;
    }

    public synchronized BookSourceBean get(String url) {
        return sources.get(url);
    }

    public synchronized void put(BookSourceBean source) {
        sources.put(source.getBookSourceUrl(), source);
    }

    public synchronized void clear() {
        sources.clear();
    }
}
