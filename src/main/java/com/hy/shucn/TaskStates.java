package com.hy.shucn;

/**
 * The states a {@link TaskInfo} carries.
 */
public final class TaskStates {
    private TaskStates() {
    }

    public enum HandlerStatus {
        NOT_HANDLER
    }

    public enum InstallState {
        INSTALL
    }
}
