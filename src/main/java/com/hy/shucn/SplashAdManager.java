package com.hy.shucn;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Loads a splash ad into a container and reports it through an {@link AdsCallback}. The first try
 * goes to the GDT network; a retry with noReload set goes to the Pangle network instead.
 */
public class SplashAdManager {
    /** How long a network may take to fetch a splash ad, in ms. */
    public static final int FETCH_TIMEOUT = 3000;

    private static final SplashAdManager INSTANCE = new SplashAdManager();

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Activity activity, AdPosition position, AdsCallback callback, View skipView,
                       boolean noReload, ViewGroup container) {
        if (noReload) {
            loadPangle(activity, position, callback, container);
        } else {
            loadGdt(activity, position, callback, container);
        }
    }

    private void loadGdt(Activity activity, AdPosition position, AdsCallback callback, ViewGroup container) {
        final SplashAD[] ad = new SplashAD[1];
        ad[0] = new SplashAD(activity, position.getPosId(), new SplashADListener() {
            @Override
            public void onADPresent() {
                callback.onAdShow(ad[0]);
            }

            @Override
            public void onADClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onADDismissed() {
                callback.onCancel();
            }

            @Override
            public void onNoAD(AdError error) {
                callback.onAdError(error);
            }
        }, FETCH_TIMEOUT);
        ad[0].fetchAndShowIn(container);
    }

    private void loadPangle(Activity activity, AdPosition position, AdsCallback callback, ViewGroup container) {
        final TTAdNative adNative = TTAdSdk.createAdNative(activity);
        adNative.loadSplashAd(position.getPosId(), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                callback.onAdError(adNative);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        callback.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        callback.onCancel();
                    }

                    @Override
                    public void onAdTimeOver() {
                        callback.onCancel();
                    }
                });
                if (container != null) {
                    container.removeAllViews();
                    container.addView(ad.getSplashView());
                }
                callback.onAdShow(ad);
            }
        }, FETCH_TIMEOUT);
    }
}
