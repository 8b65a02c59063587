// Stand-in for the Tencent GDT ad SDK's splash-ad listener (the callbacks SplashAdManager uses).
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADPresent();

    void onADClicked();

    void onADDismissed();

    void onNoAD(AdError error);
}
