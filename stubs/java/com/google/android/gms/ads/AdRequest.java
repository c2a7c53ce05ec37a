package com.google.android.gms.ads;

/**
 * Stand-in for a Google Mobile Ads request. No ad is ever served, so what it asks for is not kept.
 */
public final class AdRequest {
    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
