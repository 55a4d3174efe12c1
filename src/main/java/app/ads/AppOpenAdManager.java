/*
 * Holds at most one app-open ad, plus the flags that stop loads and shows from overlapping. loadAd
 * starts an asynchronous load, and AppOpenLoadCallback then stores the ad and its load time and
 * clears isLoading. showAdIfAvailable attaches an AppOpenContentCallback, which clears the ad and
 * isShowing and may start the next load. The callbacks write these public fields directly, so the
 * fields are the state shared between the three classes. A held ad counts as available only while
 * it is less than four hours old.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.garrino.clock.widgets.android.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdManager {
    /**
     * Set by loadAd and cleared by either outcome of AppOpenLoadCallback, so a second request
     * cannot start while one is pending.
     */
    public boolean isLoading;
    public boolean isShowing;
    public AppOpenAd ad;
    public final ConsentInfoHolder consentHolder;
    /**
     * Wall-clock milliseconds at which the held ad arrived; isAdAvailable measures its age from
     * here.
     */
    public long loadTime;

    public AppOpenAdManager(MyApplication myApplication) {
        super();
        ConsentInfoHolderCompanion companion = ConsentInfoHolder.companion;
        Context applicationContext = myApplication.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.consentHolder = companion.getInstance(applicationContext);
    }

    public final void loadAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!this.isLoading) {
            // A stale ad, four hours or older, counts as unavailable, so it is replaced by a new
            // load rather than kept.
            if (!this.isAdAvailable()) {
                this.isLoading = true;
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = requestBuilder.build();
                AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
                // The result arrives later on loadCallback, and isLoading stays true until it
                // does.
                AppOpenAd.load(context, "", adRequest, loadCallback);
            }
        }
    }

    /**
     * Shows the held ad on activity when it is fresh and none is showing. AppOpenContentCallback
     * drops it once it is dismissed or fails to show, and loads the next.
     */
    public final void showAdIfAvailable(Activity activity, Runnable onShowAdComplete) {
        if (this.isShowing || !this.isAdAvailable()) {
            return;
        }
        // The callback must be attached before show so that dismissal or failure events reach it
        // and reset the manager.
        this.ad.setFullScreenContentCallback(new AppOpenContentCallback(this, onShowAdComplete, activity));
        // Set before show, so a call made while the ad is on screen returns early.
        this.isShowing = true;
        this.ad.show(activity);
    }

    public final boolean isAdAvailable() {
        boolean canLoadAgain = false;
        if (this.ad != null) {
            // 14400000 ms is four hours; loaded at 1000000 and checked at 14000000, the age
            // 13000000 is under it and the ad is available, while at 15500000 the age 14500000 is
            // not.
            if (new Date().getTime() - this.loadTime < 14400000L) {
                canLoadAgain = true;
            }
        }

        return canLoadAgain;
    }
}
