/*
 * Keeps the stored pro flag in step with Play purchases and shows the app open ad when the app
 * returns to the foreground. onCreate wires it all up in order: settings first, then the ad
 * manager, the lifecycle callbacks, and a billing client whose connection leads to one query of
 * owned purchases. The answer to that query, not a purchase flow, is what writes the flag here,
 * and onActivityStarted reads the same flag to decide on the ad.
 */
package com.garrino.clock.widgets.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import app.ads.AppOpenAdManager;
import app.ads.BillingResponseListener;
import app.clock.ClockWidgetSettings;

/**
 * The application: it holds the app open ad manager and a billing client. At start the client
 * queries the owned in-app purchases, and the stored pro flag follows them. Each time the app comes
 * to the foreground, a user who hasn't bought pro is shown the app open ad.
 */
public class MyApplication extends Application implements PurchasesUpdatedListener, PurchasesResponseListener,
        Application.ActivityLifecycleCallbacks {
    /** The one pro version product, as ProVersionActivity.productIdKey sells it. */
    public static final String PRO_PRODUCT_ID = "clock_widgets_pro_id";

    public AppOpenAdManager appOpenAdManager;
    /**
     * It reports purchase updates to onPurchasesUpdated, which ignores them.
     */
    public BillingClient billingClient;
    /** The app's activities now started: going from 0 to 1 is a return to the foreground. */
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, before any code here reads isProUser or calls setPurchased.
        ClockWidgetSettings.INSTANCE.initialize(this);
        appOpenAdManager = new AppOpenAdManager(this);
        // Registered before any activity starts, so startedActivities sees every start and stop of
        // the app's activities.
        registerActivityLifecycleCallbacks(this);

        // Lets one-time purchases that are not paid yet be reported in the pending state (2),
        // which onQueryPurchasesResponse does not count as owned.
        PendingPurchasesParams pendingConfig = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases(pendingConfig)
                .build();
        // On setup, BillingResponseListener queries the owned purchases; they reach
        // onQueryPurchasesResponse.
        billingClient.startConnection(new BillingResponseListener(this, 0));
    }

    /** Purchase flows are launched and handled by ProVersionActivity's own client, not this one. */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }

    /** The pro flag is set while a purchase of the pro product is in the purchased state, else cleared. */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // 0 is the OK response code. On an error, or when no list comes back, the stored flag
        // keeps its old value rather than being cleared.
        if (billingResult.getResponseCode() != 0 || purchases == null) {
            return;
        }
        // One matching purchase is enough, and an OK answer with an empty list clears the flag.
        // Example: a single pro purchase in state 2 (pending) leaves purchased false.
        boolean purchased = false;
        for (Purchase purchase : purchases) {
            if (purchase.getProducts().contains(PRO_PRODUCT_ID) && purchase.getPurchaseState() == 1) {
                purchased = true;
            }
        }
        ClockWidgetSettings.setPurchased(purchased);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // When one activity opens another, the new one starts before the old one stops, so the
        // count goes 1, 2, 1 and no ad is shown. The count reaches 1 from 0 only after every
        // activity has stopped.
        startedActivities++;
        if (startedActivities == 1 && !ClockWidgetSettings.isProUser()) {
            // The ad is requested for the activity that just started, with an empty callback.
            appOpenAdManager.showAdIfAvailable(activity, () -> { });
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pairs with the increment in onActivityStarted. Stopping every activity brings the count
        // back to 0, so the next start shows the ad.
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
