// Stand-in for the Tencent GDT ad SDK's splash ad. No ad service can be reached here, so an ad never
// fills: fetchAndShowIn reports "no ad" to the listener on the main thread, as the SDK reports a
// failed fetch.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    /** Error code of a fetch that found no ad. */
    public static final int NO_AD = 5004;

    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onNoAD(new AdError(NO_AD, "no ad for position " + posId)));
    }
}
