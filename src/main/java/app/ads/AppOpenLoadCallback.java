/*
 * Completes a load started by AppOpenAdManager.loadAd and writes the result straight into the
 * manager's fields.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // This method is called when fetch ad fails.
        AppOpenAdManager appOpenAdManager = this.manager;
        // Only isLoading is reset, so the manager holds no fresh ad and the next loadAd call can
        // try again.
        appOpenAdManager.isLoading = false;
        Log.d("MyApplication", "onAdFailedToLoad: " + error.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd loadedAd) {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = loadedAd;
        appOpenAdManager.isLoading = false;
        // Stamped on arrival; this starts the four-hour window that isAdAvailable checks.
        appOpenAdManager.loadTime = new Date().getTime();
        Log.d("MyApplication", "onAdLoaded.");
    }
}
