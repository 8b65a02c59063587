package com.hy.shucn;

/**
 * Whether {@link InitBuilder.Builder#apply} has run, and the settings it applied.
 */
public final class SdkState {
    private static volatile InitBuilder settings;

    private SdkState() {
    }

    static void start(InitBuilder applied) {
        settings = applied;
    }

    public static boolean isRunning() {
        return settings != null;
    }
}
