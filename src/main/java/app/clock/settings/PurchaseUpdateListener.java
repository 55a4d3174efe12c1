/*
 * Receives the result of a purchases query made from ProVersionActivity. With response code 0 (OK
 * in the Billing library), owned purchases go to handlePurchases. Otherwise, a UiBillingTask runs
 * on the UI thread with the result captured at construction. Every mode other than 0 also rewrites
 * the stored purchased flag by matching each purchase against activity.productIds. The flag is a
 * single value, so the last write in the loops decides it.
 */
package app.clock.settings;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.garrino.clock.widgets.android.activity.ProVersionActivity;

import checks.NullChecks;
import app.clock.ClockWidgetSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Purchase query callback in {@link ProVersionActivity}.
 * Mode 0 passes owned purchases on to the activity; other modes also
 * update the stored pro-version flag for each known product.
 */
public final class PurchaseUpdateListener implements PurchasesResponseListener {

    public final int mode;
    public final ProVersionActivity activity;
    /**
     * The result captured when this listener was built; UiBillingTask receives this one, not the
     * result passed to the callback.
     */
    public final BillingResult billingResult;

    public PurchaseUpdateListener(int mode, BillingResult billingResult,
                                       ProVersionActivity activity) {
        this.mode = mode;
        this.activity = activity;
        this.billingResult = billingResult;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult1, List alreadyPurchases) {
        switch (mode) {
            case 0: {
                int defaultInt = ProVersionActivity.defaultInt;
                NullChecks.checkParameterNotNull(activity, "this$0");
                NullChecks.checkParameterNotNull(billingResult,"$billingResult");
                NullChecks.checkParameterNotNull(billingResult1, "billingResult1");
                NullChecks.checkParameterNotNull(alreadyPurchases,"alreadyPurchases");

                // In mode 0, a successful query with no purchases does nothing.
                if (billingResult1.getResponseCode() == 0) {
                    if (alreadyPurchases.size() > 0) {
                        activity.handlePurchases(alreadyPurchases);
                        break;
                    }
                } else {
                    // Code 1 selects the mode-0 error handling in UiBillingTask.
                    activity.runOnUiThread(new UiBillingTask(1, billingResult, activity));
                    break;
                }
                break;
            }
            default:{
            NullChecks.checkParameterNotNull(activity, "this$0");
            NullChecks.checkParameterNotNull(billingResult,"$billingResult");
            NullChecks.checkParameterNotNull(billingResult1, "billingResult1");
            NullChecks.checkParameterNotNull(alreadyPurchases,"queryPurchases");

            if (billingResult1.getResponseCode() == 0) {
                if (alreadyPurchases.size() > 0) {
                    activity.handlePurchases(alreadyPurchases);
                }
                // Indices into productIds of the known products that some purchase matched; an
                // index appears twice when two purchases match the same product.
                ArrayList purchaseItemIndex = new ArrayList();
                if (alreadyPurchases.size() > 0) {
                    for (int i = 0; i < alreadyPurchases.size(); i++) {
                        // Reset for each purchase, so a purchase that matches no known product
                        // keeps the initial value and fails the index check below.
                        String productId = "";
                        // When one purchase lists several known ids, the last match in productIds
                        // wins: with productIds [a, b] and a purchase listing both, productId ends
                        // as b.
                        for (int m = 0; m < activity.productIds.size(); m++) {
                            // Matching is by membership in the purchase's product list.
                            if (((Purchase) alreadyPurchases.get(i)).getProducts().contains(activity.productIds.get(m))) {
                                Object product = activity.productIds.get(m);
                                NullChecks.checkExpressionValueIsNotNull(product, "get(...)");
                                productId = (String) product;
                            }
                        }
                        int index = activity.productIds.indexOf(productId);
                        if (index > -1) {
                            purchaseItemIndex.add(Integer.valueOf(index));
                            // Each matched purchase sets the flag from getPurchaseState() == 1. With several
                            // matched purchases, the later ones overwrite earlier results.
                            if (((Purchase) alreadyPurchases.get(i)).getPurchaseState() == 1) {
                                NullChecks.checkNotNull(activity.adsHelper);
                                ClockWidgetSettings.setPurchased(true);
                            } else {
                                NullChecks.checkNotNull(activity.adsHelper);
                                ClockWidgetSettings.setPurchased(false);
                            }

                        }
                    }

                    // Any known product that no purchase matched clears the flag afterwards. With
                    // productIds [a, b] and one purchased item for a, the loop above sets true,
                    // then i = 1 is not in purchaseItemIndex and the flag ends false.
                    for (int i = 0; i < activity.productIds.size(); i++) {
                        if (purchaseItemIndex.indexOf(Integer.valueOf(i)) == -1) {
                            NullChecks.checkNotNull(activity.adsHelper);
                            ClockWidgetSettings.setPurchased(false);
                        }
                    }

                } else {
                    // With no purchases, the flag is cleared once per known product; if productIds
                    // is empty, the flag keeps its value.
                    for (int i = 0; i < activity.productIds.size(); i++) {
                        NullChecks.checkNotNull(activity.adsHelper);
                        ClockWidgetSettings.setPurchased(false);
                    }
                }

            } else {
                // Code 4 selects this mode's error handling in UiBillingTask.
                activity.runOnUiThread(new UiBillingTask(4, billingResult, activity));
            }
            break;
            }
        }


    }
}
