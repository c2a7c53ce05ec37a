package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads (no registry serves it): initializing does nothing, and no ad is
 * ever loaded.
 */
public final class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
