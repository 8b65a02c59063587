// Stand-in for the ByteDance Pangle ad SDK's splash ad. No ad ever fills here, so none is made.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();
}
