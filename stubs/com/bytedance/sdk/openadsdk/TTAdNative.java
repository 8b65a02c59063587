// Stand-in for the ByteDance Pangle ad SDK's ad loader: the splash load SplashAdManager uses.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    void loadSplashAd(String codeId, SplashAdListener listener, int timeout);

    interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }
}
