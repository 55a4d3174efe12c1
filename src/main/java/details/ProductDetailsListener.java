/*
 * Receives product details from ProVersionActivity's billing client. Only type 2 acts on them: on
 * success it finds productId in the list, wraps it in flow parameters and launches the purchase on
 * the activity's client. A failed query or a missing product becomes a toast on the UI thread.
 */
package details;

import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.garrino.clock.widgets.android.activity.ProVersionActivity;

import java.util.ArrayList;
import java.util.List;

import app.clock.settings.UiBillingTask;

/**
 * Product details for {@link ProVersionActivity}. type 2 answers the query for productId that a
 * purchase click makes, and starts the purchase flow; type 5 answers the query made at setup, whose
 * details are not used.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final ProVersionActivity activity;
    public final int type;
    public final String productId;

    public ProductDetailsListener(ProVersionActivity activity, int type, String productId) {
        this.activity = activity;
        this.type = type;
        this.productId = productId;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // Type 5, and any type other than 2, stops here whatever the result.
        if (type != 2) {
            return;
        }
        // 0 is the OK code; code 3 marks the product details query in the toast.
        if (billingResult.getResponseCode() != 0) {
            activity.runOnUiThread(new UiBillingTask(3, billingResult, activity));
            return;
        }
        // The first match wins, and an empty list goes straight to the not-found toast.
        for (ProductDetails productDetails : productDetailsList) {
            if (productDetails.getProductId().equals(productId)) {
                ArrayList<BillingFlowParams.ProductDetailsParams> paramsList = new ArrayList<>();
                paramsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
                // Opens the store's purchase screen over the activity. The result of the purchase
                // goes to that client's purchases listener, not to this one.
                activity.billingClient.launchBillingFlow(activity, flowParams);
                return;
            }
        }
        // Reached only when no entry carries productId, for example when the store has no such
        // product.
        activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(), "Purchase Item " + productId + " not Found", Toast.LENGTH_SHORT).show());
    }
}
