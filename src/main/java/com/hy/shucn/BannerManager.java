package com.hy.shucn;

import android.content.Context;

import com.hwangjr.rxbus.RxBus;

/**
 * Refreshes the shelf banner (the suggested book and its ads) by posting GET_BANNER_SUG_ADS, as the
 * banner's own refresh button does.
 */
public class BannerManager {
    private static BannerManager instance;

    public static synchronized BannerManager getInstance(Context context) {
        if (instance == null) {
            instance = new BannerManager();
        }
        return instance;
    }

    public void refreshBanner() {
        RxBus.get().post("GET_BANNER_SUG_ADS", true);
    }
}
