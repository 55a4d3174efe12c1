/*
 * Brings the billing library's acknowledgement answer back to ProVersionActivity. On success it
 * posts a ProductPurchaseRunnable of type 0 for the same product index, which stores the pro flag
 * and shows a toast.
 */
package callbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.garrino.clock.widgets.android.activity.ProVersionActivity;

import proversion.ProductPurchaseRunnable;

/**
 * Result of acknowledging a verified purchase of productIds[productIndex] in
 * {@link ProVersionActivity}: once acknowledged, the purchase is granted on the UI thread.
 */
public final class ConsumeCallback implements AcknowledgePurchaseResponseListener {
    public final int productIndex;
    public final ProVersionActivity activity;

    public ConsumeCallback(int productIndex, ProVersionActivity activity) {
        this.productIndex = productIndex;
        this.activity = activity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Any code other than 0 (OK) ends here, with no toast and no change to the pro flag.
        if (billingResult.getResponseCode() == 0) {
            activity.runOnUiThread(new ProductPurchaseRunnable(activity, productIndex, 0));
        }
    }
}
