// Stand-in for Play Billing's ProductDetails (the library is not served to this build).
package com.android.billingclient.api;

/** The details the stand-in store gives for a queried product: its id and type, no price. */
public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
