package com.hy.shucn;

/**
 * How urgently a {@link DataFetcher} should load.
 */
public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
