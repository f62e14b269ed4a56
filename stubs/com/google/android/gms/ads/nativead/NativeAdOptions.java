// Stand-in for Google Mobile Ads (the served 19.x lacks this API; ad services are not rebuilt):
// ads load nothing and report no ad.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
