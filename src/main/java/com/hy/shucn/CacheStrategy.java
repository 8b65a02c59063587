package com.hy.shucn;

/**
 * What a load keeps: NONE keeps nothing, RESOURCE keeps the decoded image in memory, the others
 * also keep downloaded data on disk.
 */
public enum CacheStrategy {
    ALL,
    NONE,
    RESOURCE,
    STANDARD,
    PREFERRED;

    boolean memory() {
        return this != NONE;
    }

    boolean disk() {
        return this != NONE && this != RESOURCE;
    }
}
