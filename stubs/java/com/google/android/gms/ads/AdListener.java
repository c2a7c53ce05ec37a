package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' listener. Since the stand-in never loads an ad, neither is
 * called.
 */
public abstract class AdListener {
    /** An ad has loaded. */
    public void onAdLoaded() {
    }

    /** The ad has been closed. */
    public void onAdClosed() {
    }
}
