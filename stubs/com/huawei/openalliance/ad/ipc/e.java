// Stand-in for the Huawei PPS ad SDK's client of its ad service: Code(context) gets it,
// Code(cmd, data, callback, type) calls the service. There is no ad service here: every call
// reports error -1 to its callback.
package com.huawei.openalliance.ad.ipc;

import android.content.Context;

public class e {
    private static final e INSTANCE = new e();

    public static e Code(Context context) {
        return INSTANCE;
    }

    public <T> void Code(String cmd, String data, RemoteCallResultCallback<T> callback, Class<T> resultType) {
        if (callback != null) {
            CallResult<T> result = new CallResult<>();
            result.Code(-1);
            result.Code("no ad service");
            callback.onRemoteCallResult(cmd, result);
        }
    }
}
