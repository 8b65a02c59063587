// Stand-in for the Huawei PPS ad SDK's callback of a call to its service.
package com.huawei.openalliance.ad.ipc;

public interface RemoteCallResultCallback<T> {
    void onRemoteCallResult(String cmd, CallResult<T> result);
}
