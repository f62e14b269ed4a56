// Stand-in for Google Mobile Ads (the served 19.x lacks this API; ad services are not rebuilt):
// ads load nothing and report no ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}
