package com.hy.shucn;

/**
 * Looks a string up by key, answering defaultValue when there is none.
 */
public interface StringLookup {
    String getString(String key, String defaultValue);
}
