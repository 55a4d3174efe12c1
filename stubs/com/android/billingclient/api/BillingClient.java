// Stand-in for Play Billing's BillingClient (the library is not served to this build).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A client of a store that sells nothing: no purchase is owned and a purchase flow ends as
 * cancelled by the user, never as paid. Only a test's own call to {@link #addOwnedPurchaseForTest}
 * makes a purchase owned. As in the library, every answer reaches its listener later on the main
 * thread.
 */
public final class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;
    private static final int SERVICE_DISCONNECTED = -1;

    private static final List<Purchase> ownedPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook: the store answers this purchase as owned from now on. */
    public static void addOwnedPurchaseForTest(Purchase purchase) {
        synchronized (ownedPurchases) {
            ownedPurchases.add(purchase);
        }
    }

    /** Test hook: the store owns nothing again. */
    public static void clearOwnedPurchasesForTest() {
        synchronized (ownedPurchases) {
            ownedPurchases.clear();
        }
    }

    private static List<Purchase> owned() {
        synchronized (ownedPurchases) {
            return new ArrayList<>(ownedPurchases);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Connects at once and always reports OK, while the library binds to the Play Store
        // service, can fail, and may later call onBillingServiceDisconnected, which this stub
        // never calls.
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result(OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!ready) {
            mainHandler.post(() -> responseListener.onQueryPurchasesResponse(
                    result(SERVICE_DISCONNECTED, "Service disconnected."), Collections.emptyList()));
            return;
        }
        // Only the "inapp" type returns the purchases a test made owned, and any other type gets
        // an empty list, where the library returns what the user owns of that type.
        List<Purchase> purchases = "inapp".equals(params.getProductType()) ? owned() : new ArrayList<>();
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(result(OK, ""), purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            mainHandler.post(() -> responseListener.onProductDetailsResponse(
                    result(SERVICE_DISCONNECTED, "Service disconnected."), new ArrayList<>()));
            return;
        }
        // Every requested id gets details, whether or not such a product is set up, and none carry
        // prices; the library leaves out unknown products.
        ArrayList<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new ProductDetails(product.getProductId(), product.getProductType()));
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(result(OK, ""), details));
    }

    /** The flow ends as cancelled, or as already owned when a test made the product owned. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(SERVICE_DISCONNECTED, "Service disconnected.");
        }
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        boolean alreadyOwned = false;
        for (Purchase purchase : owned()) {
            alreadyOwned |= purchase.getProducts().contains(productId);
        }
        BillingResult flowResult = alreadyOwned
                ? result(ITEM_ALREADY_OWNED, "Item is already owned.")
                : result(USER_CANCELED, "User canceled the purchase.");
        mainHandler.post(() -> listener.onPurchasesUpdated(flowResult, null));
        return result(OK, "");
    }

    /** Answers OK only for the token of an owned purchase. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        boolean known = false;
        for (Purchase purchase : owned()) {
            known |= purchase.getPurchaseToken().equals(params.getPurchaseToken());
        }
        // An OK here records nothing, so a later query still shows isAcknowledged as the purchase
        // JSON has it, unlike the library's store.
        BillingResult ackResult = !ready ? result(SERVICE_DISCONNECTED, "Service disconnected.")
                : known ? result(OK, "") : result(ITEM_NOT_OWNED, "Item is not owned.");
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(ackResult));
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams pendingPurchasesParams) {
            this.pendingPurchasesParams = pendingPurchasesParams;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (pendingPurchasesParams == null || !pendingPurchasesParams.oneTimeProductsEnabled) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(listener);
        }
    }
}
