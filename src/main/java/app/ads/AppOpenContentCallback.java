package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.ads.xv0;

/**
 * Reacts to the app open ad being shown, dismissed or failing to show.
 */
public final class AppOpenContentCallback extends n5.a_2 {
    public final Activity activity;
    public final n.a_2 adCallback;
    public final AppOpenAdManager manager;

    public AppOpenContentCallback(AppOpenAdManager manager, n.a_2 adCallback, Activity activity) {
        this.manager = manager;
        this.adCallback = adCallback;
        this.activity = activity;
    }

    @Override
    public final void j() {
        final var manager = this.manager;
        // Dropping the shown ad makes isAdAvailable false, so loadAd fetches a new one. It is
        // called only when consentInformation.a() returns true.
        manager.ad = null;
        manager.isShowing = false;
        Log.d("MyApplication", "onAdDismissedFullScreenContent.");
        if (manager.consentHolder.consentInformation.a()) {
            manager.loadAd(this.activity);
        }
    }

    @Override
    public final void k(xv0 error) {
        var manager = this.manager;
        // A failed show is handled the same way as a dismissal.
        manager.ad = null;
        manager.isShowing = false;
        Log.d("MyApplication", "onAdFailedToShowFullScreenContent: " + (String) error.C);

        if (manager.consentHolder.consentInformation.a()) {
            manager.loadAd(this.activity);
        }
    }

    @Override
    public final void l() {
        Log.d("MyApplication", "onAdShowedFullScreenContent.");
    }
}
