package com.hy.shucn;

import com.huawei.hms.support.api.client.Status;

/**
 * The result of an {@link AsyncResultFuture}: its status.
 */
public class DownloadResult {
    private Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
