/*
 * Handles ProVersionActivity button clicks: action 0 closes the activity, and any other action
 * starts buying productIdKey. The purchase path requires a network connection and no recorded pro
 * purchase. It then either queries the product on a ready BillingClient or builds and connects a
 * new client, handing the query to PurchaseResultListener.
 */
package app.clock.settings;

import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.garrino.clock.widgets.android.activity.ProVersionActivity;

import checks.NullChecks;
import app.clock.ClockWidgetSettings;
import activity.ActivityUtils;

/**
 * Generic click listener for {@link ProVersionActivity} buttons keyed by an action code.
 */
public final class ProVersionClickListener implements View.OnClickListener {
    public final int action;
    public final ProVersionActivity activity;

    public ProVersionClickListener(ProVersionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProVersionActivity activity = this.activity;
        // Every action other than 0 takes the purchase path, so a new button code falls into it
        // unless it gets its own case.
        switch (action) {
            case 0: {
                int defaultInt = ProVersionActivity.defaultInt;
                NullChecks.checkParameterNotNull(activity, "this$0");
                activity.finish();
                break;
            }

            default: {
                int defaultInt = ProVersionActivity.defaultInt;
                NullChecks.checkParameterNotNull(activity, "this$0");
                ProVersionActivity proActivity = activity.activityRef;
                NullChecks.checkNotNull(proActivity);
                // Without a connection, the user sees only a toast and no billing call is made.
                if (ActivityUtils.isInternetConnected(proActivity)) {
                    NullChecks.checkNotNull(activity.adsHelper);
                    if (!ClockWidgetSettings.isPurchased()) {
                        NullChecks.checkNotNull(activity.adsHelper);
                        if (ClockWidgetSettings.isPurchased()) {
                            Toast.makeText(activity.getApplicationContext(), "Purchase Item " + activity.productIdKey + " is Already Purchased", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        BillingClient billingClient = activity.billingClient;
                        NullChecks.checkNotNull(billingClient);
                        // A ready client is reused; otherwise a new client replaces the field,
                        // with the activity as its purchase listener and pending one-time
                        // purchases enabled.
                        if (billingClient.isReady()) {
                            activity.queryInAppProduct(activity.productIdKey);
                        } else {
                            PendingPurchasesParams pendingPurchases = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
                            BillingClient billingClient1 = BillingClient.newBuilder(activity).setListener(activity).enablePendingPurchases(pendingPurchases).build();
                            activity.billingClient = billingClient1;
                            // The connection result arrives later in PurchaseResultListener, which
                            // receives the product id to query.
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
