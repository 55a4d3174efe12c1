package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Mobile Ads SDK interstitial (no ads are served here): load always hands the
 * callback an ad, and showing that ad reports it shown and then dismissed, unless a test's own
 * call to {@link #failLoadsForTest} or {@link #failShowsForTest} makes them fail.
 */
public abstract class InterstitialAd {
    private static LoadAdError loadError;
    private static AdError showError;

    private FullScreenContentCallback fullScreenContentCallback;

    /** Test hook: loads fail with this error from now on (null: they succeed again). */
    public static void failLoadsForTest(LoadAdError error) {
        loadError = error;
    }

    /** Test hook: showing an ad fails with this error from now on (null: it shows again). */
    public static void failShowsForTest(AdError error) {
        showError = error;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        if (loadError != null) {
            loadCallback.onAdFailedToLoad(loadError);
            return;
        }
        // Unlike the SDK, which makes a network request and calls back later on the main thread,
        // this stub calls back at once, before load returns.
        loadCallback.onAdLoaded(new InterstitialAd() {
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = this.fullScreenContentCallback;
        // With no callback set, this stub shows nothing, whereas the SDK still shows the ad.
        if (callback == null) {
            return;
        }
        if (showError != null) {
            callback.onAdFailedToShowFullScreenContent(showError);
            return;
        }
        callback.onAdShowedFullScreenContent();
        // Dismissal follows straight after showing here, whereas the SDK reports it only when the
        // user closes the ad.
        callback.onAdDismissedFullScreenContent();
    }
}
