/*
 * Receives the billing client's setup result for a purchase click. On success it hands the saved
 * productId to the activity's product query; a failure becomes a toast on the UI thread.
 */
package app.clock.settings;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.garrino.clock.widgets.android.activity.ProVersionActivity;

/**
 * Setup result of the connection that {@link ProVersionClickListener} starts for a purchase: once
 * it is set up, the product is queried and its purchase flow follows.
 */
public final class PurchaseResultListener implements BillingClientStateListener {
    public final ProVersionActivity activity;
    public final String productId;

    public PurchaseResultListener(ProVersionActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // 0 is the OK response code, and only then is the product queried.
        if (billingResult.getResponseCode() == 0) {
            activity.queryInAppProduct(productId);
        } else {
            // Code 2 marks a failed connection. Posting to the UI thread keeps the toast off
            // whatever thread delivered the setup result.
            activity.runOnUiThread(new UiBillingTask(2, billingResult, activity));
        }
    }

    /**
     * A lost connection does nothing here; no query or message follows from it.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
