package app.clock.settings;

import android.os.RemoteException;

import com.garrino.clock.widgets.android.activity.MainActivity;
import com.google.android.gms.internal.ads.vn;

import adformat.LoadedAd;
import aderror.LoadError;
import adload.AdLoadCallbackBase;
import adlog.AdLog;
import adremote.ContentCallbackWrapper;
import adremote.RemoteAdCallback;

/**
 * Ad load callback used by {@link MainActivity} when preparing an interstitial for customization flow.
 */
public final class AdLoadCallback extends AdLoadCallbackBase {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadError adError) {
        // A failed load leaves no ad for the customization flow to show.
        activity.adHelper = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        LoadedAd loadedad = (LoadedAd) obj;
        MainActivity activity1 = activity;
        // The ad is stored before the callback is attached, so it is kept even if attaching fails
        // below.
        activity1.adHelper = loadedad;
        AdCustomizationCallback adCustomizationCallback = new AdCustomizationCallback(activity1);
        {
            // Assumes the loaded ad is a vn. Any other LoadedAd type throws ClassCastException.
            vn loadedAdImpl = (vn) loadedad;
            try {
                RemoteAdCallback adinteractionlistener = loadedAdImpl.c;
                // When c is null, no full-screen callback is attached, and ad events will not open
                // a customization screen.
                if (adinteractionlistener != null) {
                    adinteractionlistener.setFullScreenContentCallback(new ContentCallbackWrapper(adCustomizationCallback));
                }
            } catch (RemoteException remoteexception) {
                // A failed remote call is logged and swallowed, and the ad stays stored.
                AdLog.error("#007 Could not call remote method.", remoteexception);
            }
        }
    }
}
