// Stand-in for Google Mobile Ads (the served 19.x lacks this API; ad services are not rebuilt):
// ads load nothing and report no ad.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
