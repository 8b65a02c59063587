// Stand-in for the ByteDance Pangle ad SDK's entry point. No ad service can be reached here, so the
// loader it makes never fills: each load reports an error to its listener on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    /** Error code of a load that found no ad. */
    public static final int NO_AD = 20001;

    public static TTAdNative createAdNative(Context context) {
        return (codeId, listener, timeout) -> new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(NO_AD, "no ad for code " + codeId));
    }
}
