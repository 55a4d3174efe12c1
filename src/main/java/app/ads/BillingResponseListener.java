/*
 * The type value chooses a role. With 0, context is MyApplication, and a successful setup queries
 * its owned in-app purchases with the application as listener. With any other value, context is
 * ProVersionActivity, and a successful setup queries the details of each of its productIds and
 * also its owned in-app purchases. Other setup response codes start no query. On disconnection
 * only the activity role reacts, by posting a ShowMessageRunnable to the UI thread.
 */
package app.ads;

import android.content.ContextWrapper;

import app.clock.settings.PurchaseUpdateListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.garrino.clock.widgets.android.MyApplication;
import com.garrino.clock.widgets.android.activity.ProVersionActivity;

import details.ProductDetailsListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import proversion.ShowMessageRunnable;

// Reacts to BillingClient setup results for the application and the pro version screen.
public final class BillingResponseListener implements BillingClientStateListener {
    private final ContextWrapper context;
    /**
     * Must match the class of context, because each branch casts context; a mismatch throws
     * ClassCastException.
     */
    private final int type;


    public BillingResponseListener(ContextWrapper context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        int type = this.type;
        ContextWrapper context = this.context;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");

                // Response code 0 is BillingClient.BillingResponseCode.OK.
                if (billingResult.getResponseCode() == 0) {
                    MyApplication app = (MyApplication) context;
                    BillingClient client = app.billingClient;
                    // Throws if the application's billingClient has not been assigned yet.
                    Intrinsics.checkNotNull(client);
                    QueryPurchasesParams.Builder purchasesQuery = QueryPurchasesParams.newBuilder();
                    purchasesQuery.setProductType("inapp");

                    client.queryPurchasesAsync(purchasesQuery.build(), app);
                }

                return;
            default:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                if (billingResult.getResponseCode() == 0) {
                    ProVersionActivity activity = (ProVersionActivity) context;

                    ArrayList arrayList = new ArrayList();
                    // Builds one in-app product entry for each id, in list order.
                    for (String str : (Iterable<String>) activity.productIds) {
                        QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                        productBuilder.setProductId(str);
                        productBuilder.setProductType("inapp");
                        arrayList.add(productBuilder.build());
                    }
                    QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                    paramsBuilder.setProductList(arrayList);
                    QueryProductDetailsParams productQuery = paramsBuilder.build();

                    BillingClient client = activity.billingClient;
                    Intrinsics.checkNotNull(client);
                    // The details query and the purchases query below are started back to back,
                    // without either waiting for the other.
                    client.queryProductDetailsAsync(productQuery, new ProductDetailsListener(activity, 5, null));

                    BillingClient billingClient = activity.billingClient;
                    Intrinsics.checkNotNull(billingClient);
                    QueryPurchasesParams.Builder purchasesQuery = QueryPurchasesParams.newBuilder() ;
                    purchasesQuery.setProductType("inapp");
                    // Passes the setup billingResult and the activity to the purchases callback.
                    PurchaseUpdateListener internal = new PurchaseUpdateListener(1, billingResult, activity);


                    billingClient.queryPurchasesAsync(purchasesQuery.build(), internal);
                }

                return;
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        switch (type) {
            case 0:
                // The application role ignores disconnection and does not reconnect.
                return;
            default:
                ProVersionActivity activity = (ProVersionActivity) context;
                activity.runOnUiThread(new ShowMessageRunnable(activity, 3));
        }
    }
}
