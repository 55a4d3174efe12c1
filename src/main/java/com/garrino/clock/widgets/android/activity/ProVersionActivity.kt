/*
 * Shows the premium upgrade screen and runs the Play Billing flow for one-time in-app products.
 * onCreate sets up the toolbar and click listeners, initializes ClockWidgetSettings, builds a
 * BillingClient with this activity as its purchase listener and starts the connection; onDestroy
 * ends it. Purchase results arrive in onPurchasesUpdated, which hands them to handlePurchases,
 * queries owned purchases again, or posts UI work to the main thread. The billingClient field is
 * shared by all of these and is dereferenced with !!, so it must be built in onCreate before any
 * of them runs.
 */
package com.garrino.clock.widgets.android.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import callbacks.ConsumeCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.garrino.clock.widgets.android.free.R
import details.ProductDetailsListener
import java.io.IOException
import app.ads.BillingResponseListener as BillingSetupListener
import app.clock.settings.ProVersionClickListener
import app.clock.settings.ProductIdList
import proversion.ProductPurchaseRunnable
import app.clock.settings.PurchaseUpdateListener
import proversion.ShowMessageRunnable
import app.clock.settings.UiBillingTask
import security.SecurityUtil
import app.clock.ClockWidgetSettings

/**
 * Implementing PurchasesUpdatedListener lets the billing client built in onCreate deliver purchase
 * results to onPurchasesUpdated.
 */
class ProVersionActivity : AppCompatActivity(), PurchasesUpdatedListener {
    @JvmField var activityRef: ProVersionActivity? = null
    var toolbar: Toolbar? = null
    var premiumTextView: TextView? = null
    /**
     * Created in onCreate and closed in onDestroy; handlePurchases, queryInAppProduct and the
     * already-owned branch use it with !!, so calling them before onCreate throws.
     */
    @JvmField var billingClient: BillingClient? = null
    /**
     * Holds the ClockWidgetSettings object once it has been initialized; handlePurchases reads
     * isPurchased from it with !!.
     */
    @JvmField var adsHelper: ClockWidgetSettings? = null

    // Product IDs
    @JvmField val productIdKey = "clock_widgets_pro_id"
    /**
     * handlePurchases compares purchases against these entries by index and passes the matching
     * index to its callbacks, so changing their order changes which index they receive.
     */
    @JvmField val productIds = ProductIdList(this)


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pro_version)
        activityRef = this@ProVersionActivity
        toolbar = findViewById<View>(R.id.activity_premium_version_toolbar) as Toolbar
        val selectThemeTitleTV = findViewById<View>(R.id.dialog_pro_version_tv_title) as TextView
        val subTitleTV = findViewById<View>(R.id.dialog_pro_version_tv_sub_title) as TextView

        premiumTextView = findViewById<View>(R.id.activity_premium_version_tv_get_premium) as TextView
        // This must come before the supportActionBar!! calls below, which throw if no action bar
        // has been set.
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar!!.navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_back_arrow, null)
        supportActionBar!!.title = resources.getString(R.string.premium_title_version)
        toolbar!!.setTitleTextColor(ResourcesCompat.getColor(resources, R.color.colorWhite, null))
        toolbar!!.setNavigationOnClickListener(ProVersionClickListener(this, 0))

        val widgetSettings = ClockWidgetSettings
        widgetSettings.initialize(this)
        adsHelper = widgetSettings

        // Allowing pending one-time purchases means handlePurchases can receive purchases in the
        // pending state as well as completed ones.
        val pendingConfig = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases(pendingConfig)
            .build()
        // The connection is set up asynchronously and its result goes to the listener, so billing
        // calls in this activity depend on the setup having finished first.
        billingClient?.startConnection(BillingSetupListener(this, 1))
        premiumTextView!!.setOnClickListener(ProVersionClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (billingClient != null) {
            billingClient?.endConnection()
        }
    }


    /**
     * The codes are BillingClient response codes: 0 is OK, 7 is ITEM_ALREADY_OWNED and 1 is
     * USER_CANCELED. An OK result with a null list falls through to the final branch.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        if (responseCode == 0 && list != null) {
            handlePurchases(list)
        } else if (responseCode == 7) {
            val client: BillingClient? = billingClient
            val purchaseParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
            client!!.queryPurchasesAsync(
                purchaseParams,
                PurchaseUpdateListener(0, billingResult, this)
            )
        } else if (responseCode == 1) {
            runOnUiThread(ShowMessageRunnable(this, 0))
        } else {
            // Every other response code, including errors, is passed on together with the
            // BillingResult.
            runOnUiThread(UiBillingTask(0, billingResult, this))
        }
    }

    /**
     * Every purchase is checked against every product ID. For example, two purchases and one ID
     * give two checks, and a purchase that covers two listed IDs is handled once for each of them.
     */
    fun handlePurchases(purchases: List<Purchase>) {
        for (i in purchases.indices) {
            for (productIndex in productIds.indices) {
                if (purchases[i].products.contains(productIds[productIndex])) {
                    val purchaseState = purchases[i].purchaseState
                    // Purchase state 1 is PURCHASED, 2 is PENDING and 0 is UNSPECIFIED_STATE.
                    if (purchaseState == 1) {
                        val purchaseJSON = purchases[i].originalJson
                        val signature = purchases[i].signature
                        var isSignatureValid = false
                        try {
                            // If verifyPurchase throws an IOException, the flag stays false and
                            // the purchase is treated as having an invalid signature.
                            isSignatureValid = SecurityUtil.verifyPurchase(purchaseJSON, signature)
                        } catch (e: IOException) {
                            // Ignore
                        }
                        if (!isSignatureValid) {
                            runOnUiThread(ShowMessageRunnable(this, 1))
                        } else if (!purchases[i].isAcknowledged) {
                            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchases[i].purchaseToken)
                                .build()
                            billingClient!!.acknowledgePurchase(
                                acknowledgeParams,
                                ConsumeCallback(
                                    productIndex,
                                    this
                                )
                            )
                        } else if (!adsHelper!!.isPurchased()) {
                            runOnUiThread(ProductPurchaseRunnable(this, productIndex, 0))
                        }
                    } else if (purchaseState == 2) {
                        runOnUiThread(ProductPurchaseRunnable(this, productIndex, 1))
                    } else if (purchaseState == 0) {
                        runOnUiThread(ProductPurchaseRunnable(this, productIndex, 2))
                    }
                }
            }
        }
    }

    /**
     * Requests details for exactly one in-app product. The ID is passed to ProductDetailsListener
     * along with the result.
     */
    fun queryInAppProduct(productId: String) {
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        val productParamsBuilder = QueryProductDetailsParams.Product.newBuilder()
        productParamsBuilder.setProductId(productId).setProductType("inapp")
        productList.add(productParamsBuilder.build())
        val queryProductDetailsParamsBuilder = QueryProductDetailsParams.newBuilder().setProductList(productList)
        val queryProductDetailsParams = queryProductDetailsParamsBuilder.build()
        billingClient!!.queryProductDetailsAsync(
            queryProductDetailsParams,
            ProductDetailsListener(this, 2, productId)
        )
    }

    companion object {
        const val defaultInt: Int = 0
    }

}
