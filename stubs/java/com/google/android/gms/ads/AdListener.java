/*
 * Only onAdLoaded is declared, unlike the SDK's AdListener, which also has onAdOpened and
 * onAdClosed.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener (an ad service).
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
