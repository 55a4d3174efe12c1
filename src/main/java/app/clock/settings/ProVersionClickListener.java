package app.clock.settings;

import android.view.View;
import android.widget.Toast;

import com.garrino.clock.widgets.android.activity.ProVersionActivity;

import billing.BillingConnection;
import billing.PendingPurchaseOptions;
import kotlin.jvm.internal.Intrinsics;
import app.clock.ClockWidgetSettings;
import utils.ActivityUtils;

/**
 * Generic click listener for {@link ProVersionActivity} buttons keyed by an action code.
 */
public final class ProVersionClickListener implements View.OnClickListener {
    /**
     * action 0 closes the screen. Any other value starts the pro purchase flow.
     */
    public final int action;
    public final ProVersionActivity activity;

    public ProVersionClickListener(ProVersionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProVersionActivity activity = this.activity;
        switch (action) {
            case 0: {
                int defaultInt = ProVersionActivity.defaultInt;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }

            default: {
                int defaultInt = ProVersionActivity.defaultInt;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProVersionActivity proActivity = activity.activityRef;
                Intrinsics.checkNotNull(proActivity);
                // The purchase flow needs a connection. Offline, or when the pro version is
                // already owned, only a toast is shown.
                if (ActivityUtils.isInternetConnected(proActivity)) {
                    Intrinsics.checkNotNull(activity.adsHelper);
                    if (!ClockWidgetSettings.isPurchased()) {
                        Intrinsics.checkNotNull(activity.adsHelper);
                        if (ClockWidgetSettings.isPurchased()) {
                            Toast.makeText(activity.getApplicationContext(), "Purchase Item " + activity.productIdKey + " is Already Purchased", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        BillingConnection billingClient = activity.billingClient;
                        Intrinsics.checkNotNull(billingClient);
                        // With a ready client, the product is queried at once. Otherwise a new
                        // connection is started, and PurchaseResultListener continues with the
                        // same product id once setup finishes.
                        if (billingClient.isReady()) {
                            activity.queryInAppProduct(activity.productIdKey);
                        } else {
                            PendingPurchaseOptions pendingPurchases = new PendingPurchaseOptions(false);
                            if (!pendingPurchases.enabled) {
                                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                            }
                            // This replaces activity.billingClient, so later clicks use this
                            // connection.
                            BillingConnection billingClient1 = new BillingConnection(pendingPurchases, activity, activity);
                            activity.billingClient = billingClient1;
                            billingClient1.startConnection(new PurchaseResultListener(activity, activity.productIdKey));
                        }
                    } else {
                        Toast.makeText(activity.activityRef, "You are already using Pro Version.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity.activityRef, "No Internet", Toast.LENGTH_LONG).show();
                }
                break;
            }

        }
    }
}
