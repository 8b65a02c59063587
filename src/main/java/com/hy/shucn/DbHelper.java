package com.hy.shucn;

/**
 * The name some screens use for the app's database; it is the same session as AppDatabase.
 */
public class DbHelper {
    public static AppDatabase getInstance() {
        return AppDatabase.getInstance();
    }
}
