/*
 * Calls must follow the order connect, then initialize. Before connect, or after release, every
 * client-backed call does nothing or returns false. ownedSkus is the local record of owned
 * subscriptions: loadOwnedPurchasesFromGoogle replaces it and each successful purchase adds to it.
 * isSubscribed reads only that set.
 */
package com.lannoren.appmakerstorenative.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Subscriptions through the Play billing client: connect, initialize (then onBillingInitialized),
 * the owned subscriptions, and the purchase flow, whose outcome goes to the handler.
 */
class BillingProcessor(context: Context, licenseKey: String, private val handler: IBillingHandler)
    : PurchasesUpdatedListener {

    interface IBillingHandler {
        fun onProductPurchased(productId: String, details: TransactionDetails)
        fun onPurchaseHistoryRestored()
        fun onBillingError(errorCode: Int, error: Throwable?)
        fun onBillingInitialized()
    }

    private var client: BillingClient? = null
    /**
     * Starts empty, so isSubscribed returns false for every product until a load or a purchase
     * succeeds.
     */
    private var ownedSkus = emptySet<String>()

    fun connect(activity: Activity) {
        client = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()
    }

    fun initialize() {
        client?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A non-OK setup passes its response code to onBillingError with a null throwable.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) handler.onBillingInitialized()
                else handler.onBillingError(billingResult.responseCode, null)
            }

            // A dropped connection is not reported to the handler.
            override fun onBillingServiceDisconnected() {}
        })
    }

    /** Reloads the owned subscriptions at once; false when the client could not answer. */
    fun loadOwnedPurchasesFromGoogle(): Boolean {
        // A null client means connect was never called or release has run.
        val result = client?.queryPurchases(BillingClient.SkuType.SUBS) ?: return false
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return false
        // Replaces rather than merges, so a subscription no longer returned by the store drops out
        // here.
        ownedSkus = result.purchasesList.orEmpty().map { it.sku }.toSet()
        return true
    }

    fun isSubscriptionUpdateSupported() = client?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS_UPDATE)
            ?.responseCode == BillingClient.BillingResponseCode.OK

    fun isSubscribed(productId: String) = productId in ownedSkus

    fun subscribe(activity: Activity, productId: String): Boolean {
        val params = BillingFlowParams.newBuilder().setSku(productId).setType(BillingClient.SkuType.SUBS).build()
        // True only means the flow launched; the outcome arrives later in onPurchasesUpdated.
        return client?.launchBillingFlow(activity, params)?.responseCode == BillingClient.BillingResponseCode.OK
    }

    /** The billing client reports purchases through onPurchasesUpdated, so no activity result is ours. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A user cancel, like any other non-OK code, also goes to onBillingError.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            handler.onBillingError(billingResult.responseCode, null)
            return
        }
        purchases.forEach {
            // Added before the handler is called, so isSubscribed already returns true inside
            // onProductPurchased.
            ownedSkus = ownedSkus + it.sku
            handler.onProductPurchased(it.sku, TransactionDetails(it))
        }
    }

    fun release() {
        client?.endConnection()
        client = null
    }
}
