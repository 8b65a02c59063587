package com.hy.shucn;

/**
 * The handler status a {@link TaskInfo} stores: an unset status counts as not handled.
 */
public final class HandlerStatusResolver {
    private HandlerStatusResolver() {
    }

    public static TaskStates.HandlerStatus resolve(TaskStates.HandlerStatus status) {
        return status == null ? TaskStates.HandlerStatus.NOT_HANDLER : status;
    }
}
