package app.clock.settings;

import com.android.billingclient.api.Purchase;
import com.garrino.clock.widgets.android.activity.ProVersionActivity;

import billing.BillingResponse;
import billing.PurchasesCallback;
import kotlin.jvm.internal.Intrinsics;
import app.clock.ClockWidgetSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Purchase query callback in {@link ProVersionActivity}.
 * Mode 0 passes owned purchases on to the activity; other modes also
 * update the stored pro-version flag for each known product.
 */
public final class PurchaseUpdateListener implements PurchasesCallback {

    /**
     * mode 0 only passes owned purchases on; any other value also sets the stored pro flag.
     * billingResult is handed to UiBillingTask on failure, while billingResult1 is the result of
     * this query.
     */
    public final int mode;
    public final ProVersionActivity activity;
    public final BillingResponse billingResult;

    public PurchaseUpdateListener(int mode, BillingResponse billingResult,
                                       ProVersionActivity activity) {
        this.mode = mode;
        this.activity = activity;
        this.billingResult = billingResult;
    }

    @Override
    public final void onPurchasesUpdated(BillingResponse billingResult1, List alreadyPurchases) {
        switch (mode) {
            case 0: {
                int defaultInt = ProVersionActivity.defaultInt;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(billingResult,"$billingResult");
                Intrinsics.checkNotNullParameter(billingResult1, "billingResult1");
                Intrinsics.checkNotNullParameter(alreadyPurchases,"alreadyPurchases");

                // In mode 0, a successful query with no purchases does nothing. A failed query is
                // reported through runOnUiThread, which runs UiBillingTask on the main thread.
                if (billingResult1.responseCode == 0) {
                    if (alreadyPurchases.size() > 0) {
                        activity.handlePurchases(alreadyPurchases);
                        break;
                    }
                } else {
                    activity.runOnUiThread(new UiBillingTask(1, billingResult, activity));
                    break;
                }
                break;
            }
            default:{
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(billingResult,"$billingResult");
            Intrinsics.checkNotNullParameter(billingResult1, "billingResult1");
            Intrinsics.checkNotNullParameter(alreadyPurchases,"queryPurchases");

            if (billingResult1.responseCode == 0) {
                if (alreadyPurchases.size() > 0) {
                    activity.handlePurchases(alreadyPurchases);
                }
                // Collects the positions in productIds that some purchase matched.
                ArrayList purchaseItemIndex = new ArrayList();
                if (alreadyPurchases.size() > 0) {
                    for (int i = 0; i < alreadyPurchases.size(); i++) {
                        String productId = "";
                        // When several product ids match one purchase, the last match in
                        // productIds wins.
                        for (int m = 0; m < activity.productIds.size(); m++) {
                            // Matching is by substring containment in a(), so an id contained in
                            // another id can match both.
                            if (((Purchase) alreadyPurchases.get(i)).a().contains(activity.productIds.get(m))) {
                                Object product = activity.productIds.get(m);
                                Intrinsics.checkExpressionValueIsNotNull(product, "get(...)");
                                productId = (String) product;
                            }
                        }
                        int index = activity.productIds.indexOf(productId);
                        if (index > -1) {
                            purchaseItemIndex.add(Integer.valueOf(index));
                            // Each matched purchase sets the flag from b() == 1. With several
                            // matched purchases, the later ones overwrite earlier results.
                            if (((Purchase) alreadyPurchases.get(i)).b() == 1) {
                                Intrinsics.checkNotNull(activity.adsHelper);
                                ClockWidgetSettings.setPurchased(true);
                            } else {
                                Intrinsics.checkNotNull(activity.adsHelper);
                                ClockWidgetSettings.setPurchased(false);
                            }

                        }
                    }

                    // Runs after the purchase loop. Every product in productIds without a matched
                    // purchase sets the flag to false.
                    for (int i = 0; i < activity.productIds.size(); i++) {
                        if (purchaseItemIndex.indexOf(Integer.valueOf(i)) == -1) {
                            Intrinsics.checkNotNull(activity.adsHelper);
                            ClockWidgetSettings.setPurchased(false);
                        }
                    }

                } else {
                    // With no purchases, the flag is cleared once per product. An empty productIds
                    // leaves the flag unchanged.
                    for (int i = 0; i < activity.productIds.size(); i++) {
                        Intrinsics.checkNotNull(activity.adsHelper);
                        ClockWidgetSettings.setPurchased(false);
                    }
                }

            } else {
                // A failed query goes to UiBillingTask on the UI thread, here with code 4 rather
                // than the 1 used in mode 0.
                activity.runOnUiThread(new UiBillingTask(4, billingResult, activity));
            }
            break;
            }
        }


    }
}
