// Stand-in for the Tencent GDT ad SDK's native express (banner) ad loader. No ad service can be
// reached here, so a load never fills: loadAD reports "no ad" to the listener on the main thread.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class NativeExpressAD {
    /** Error code of a load that found no ad. */
    public static final int NO_AD = 5004;

    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onNoAD(new AdError(NO_AD, "no ad for position " + posId)));
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);
    }

    /** Hands an ad view core's events to the media listener of a NativeExpressADView. */
    public static class ADListenerAdapter {
        private final NativeExpressMediaListener mediaListener;

        public ADListenerAdapter(NativeExpressMediaListener mediaListener) {
            this.mediaListener = mediaListener;
        }
    }
}
