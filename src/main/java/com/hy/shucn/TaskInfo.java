/*
 * Data record for a task with title, message, priority, display sequence, handler and install
 * states and a hidden flag, which also serves as a Comparator that orders tasks by priority. The
 * comparator reads only its two arguments and never the instance it is called on, so any TaskInfo
 * can act as the sorter. Handler status goes through HandlerStatusResolver before it is stored.
 */
package com.hy.shucn;

import java.io.Serializable;
import java.util.Comparator;

public class TaskInfo implements Serializable, Comparator {
    public String title;
    public String message;
    public int priority;
    /**
     * Starts at -1, while priority starts at 0, so a newly built task does not count as unset.
     */
    public int sequence = -1;
    public TaskStates.HandlerStatus handlerStatus = TaskStates.HandlerStatus.NOT_HANDLER;
    public boolean hidden = false;
    public TaskStates.InstallState installState = TaskStates.InstallState.INSTALL;

    public TaskInfo() {
    }

    public TaskInfo(String title, String message) {
        this.message = message;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getPriority() {
        return priority;
    }

    public String getMessage() {
        return message;
    }

    public TaskStates.InstallState getInstallState() {
        return installState;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * An unset item always sorts ahead of a set one. Otherwise the higher priority sorts after, and
     * equal priorities return 0.
     */
    public int compareByPriority(TaskInfo info1, TaskInfo info2) {
        if (info1.isUnset()) {
            return info2.isUnset() ? 0 : -1;
        }
        if (info2.isUnset()) {
            return 1;
        }
        // Example: priorities 3 and 5 give a negative result, so the task with 3 sorts first.
        return Integer.compare(info1.getPriority(), info2.getPriority());
    }

    public boolean isUnset() {
        return getPriority() == -1;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // An argument that is not a TaskInfo throws ClassCastException at the cast.
        return compareByPriority((TaskInfo) o1, (TaskInfo) o2);
    }

    public void setHandlerStatus(TaskStates.HandlerStatus handlerStatus) {
        // The stored value is whatever the resolver returns, which may differ from the argument.
        this.handlerStatus = HandlerStatusResolver.resolve(handlerStatus);
    }

    public void setInstallState(TaskStates.InstallState installState) {
        this.installState = installState;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
