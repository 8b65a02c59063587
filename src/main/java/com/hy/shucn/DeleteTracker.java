package com.hy.shucn;

/**
 * Counts the confirmed deletions of book sources in this run.
 */
public final class DeleteTracker {

    private static final DeleteTracker INSTANCE = new DeleteTracker();

    private int count;

    public static DeleteTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onDelete() {
        count++;
    }
}
