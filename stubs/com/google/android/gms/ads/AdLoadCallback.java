package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK load callback: told the loaded ad or the load error. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
