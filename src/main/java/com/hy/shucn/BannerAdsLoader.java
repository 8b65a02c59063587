package com.hy.shucn;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

/**
 * Loads a banner ad of the given size into a container and reports it through an
 * {@link AdsCallback}: a load that finds no ad is reported as closed, so the shelf drops its page.
 */
public class BannerAdsLoader {
    private static final BannerAdsLoader INSTANCE = new BannerAdsLoader();

    public static BannerAdsLoader getInstance() {
        return INSTANCE;
    }

    public void loadAd(Context context, AdsCallback callback, int width, int height, ViewGroup container) {
        new NativeExpressAD(context, new ADSize(width, height), AdPosition.BANNER.getPosId(),
                callback::onAdClosed).loadAD(1);
    }
}
