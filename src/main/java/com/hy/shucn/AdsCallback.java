package com.hy.shucn;

/**
 * What an ad loader reports. The response is the ad network's own object (its ad, or its error).
 * Every event does nothing unless overridden.
 */
public abstract class AdsCallback {
    public void onAdLoaded() {
    }

    /** The splash ad is on screen. */
    public void onAdShow(Object response) {
    }

    /** A banner ad is on screen. */
    public void onAdShown(Object response) {
    }

    public void onAdClosed(Object response) {
    }

    /** No ad: the response is the network's error, or its loader when it gives no error object. */
    public void onAdError(Object response) {
    }

    public void onAdClicked() {
    }

    /** The ad is over (skipped or dismissed). */
    public void onCancel() {
    }
}
