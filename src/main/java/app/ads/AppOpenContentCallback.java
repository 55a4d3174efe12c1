/*
 * Receives the full-screen events for one shown app-open ad and returns the manager to a state
 * where it can load again. Dismissal and failure both clear the ad and isShowing, then reload into
 * the same activity when consent allows ad requests. A successful show only logs.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final Runnable adCallback;
    public final AppOpenAdManager manager;

    public AppOpenContentCallback(AppOpenAdManager manager, Runnable adCallback, Activity activity) {
        this.manager = manager;
        this.adCallback = adCallback;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        final var manager = this.manager;
        // Dropping the shown ad makes isAdAvailable false, so loadAd fetches a new one. It is
        // called only when consentInformation.canRequestAds() returns true.
        manager.ad = null;
        manager.isShowing = false;
        Log.d("MyApplication", "onAdDismissedFullScreenContent.");
        if (manager.consentHolder.consentInformation.canRequestAds()) {
            manager.loadAd(this.activity);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        var manager = this.manager;
        // Clearing the ad here, as on dismissal, stops showAdIfAvailable from trying the same ad
        // again.
        manager.ad = null;
        manager.isShowing = false;
        Log.d("MyApplication", "onAdFailedToShowFullScreenContent: " + error.getMessage());

        if (manager.consentHolder.consentInformation.canRequestAds()) {
            manager.loadAd(this.activity);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // isShowing stays true from this point until dismissal or failure.
        Log.d("MyApplication", "onAdShowedFullScreenContent.");
    }
}
