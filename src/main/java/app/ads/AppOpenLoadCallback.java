package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.ue;

import h4.l_2;

import java.util.Date;

import j4.a_2;

public final class AppOpenLoadCallback extends a_2 {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void l(l_2 error) {
        // This method is called when fetch ad fails.
        AppOpenAdManager appOpenAdManager = this.manager;
        // Clearing isLoading lets the next loadAd call send a new request.
        appOpenAdManager.isLoading = false;
        Log.d("MyApplication", "onAdFailedToLoad: " + (String) error.C);
    }

    @Override
    public final void m(Object ad) {
        ue loadedAd = (ue) ad;
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = loadedAd;
        appOpenAdManager.isLoading = false;
        // loadTime feeds the four-hour freshness check in AppOpenAdManager.isAdAvailable.
        appOpenAdManager.loadTime = new Date().getTime();
        Log.d("MyApplication", "onAdLoaded.");
    }
}
