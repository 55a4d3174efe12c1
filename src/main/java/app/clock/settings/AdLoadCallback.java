package app.clock.settings;

import com.garrino.clock.widgets.android.activity.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Ad load callback used by {@link MainActivity} when preparing an interstitial for customization flow.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // A failed load leaves no ad for the customization flow to show.
        activity.adHelper = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd loadedad) {
        MainActivity activity1 = activity;
        // The ad is stored before the callback is attached.
        activity1.adHelper = loadedad;
        AdCustomizationCallback adCustomizationCallback = new AdCustomizationCallback(activity1);
        // The callback opens the customization screen once the ad has been shown.
        loadedad.setFullScreenContentCallback(adCustomizationCallback);
    }
}
