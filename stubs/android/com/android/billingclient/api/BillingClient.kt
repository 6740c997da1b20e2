// Stand-in for Google Play Billing Library (com.android.billingclient.api): the members that
// billing.BillingProcessor calls. It connects, owns no purchase (unpaid), and every purchase flow
// ends canceled; only a test's own call (ownSubscriptionForTest) adds an owned subscription.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object SkuType {
        const val SUBS = "subs"
    }

    object FeatureType {
        const val SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener!!)
    }

    private val handler = Handler(Looper.getMainLooper())

    fun startConnection(stateListener: BillingClientStateListener) {
        synchronized(clients) { clients.add(this) }
        handler.post { stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        synchronized(clients) { clients.remove(this) }
    }

    fun isFeatureSupported(feature: String) = BillingResult(BillingResponseCode.OK)

    /**
     * This stub ignores skuType and returns every owned sku, while the library returns only
     * purchases of the given type.
     */
    fun queryPurchases(skuType: String) =
            Purchase.PurchasesResult(BillingResult(BillingResponseCode.OK), synchronized(owned) { owned.map { Purchase(it) } })

    /**
     * No purchase screen opens in this stub: the listener always hears USER_CANCELED with null
     * purchases, while the Play Billing Library shows the purchase flow and reports the user's
     * choice.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        handler.post { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null) }
        return BillingResult(BillingResponseCode.OK)
    }

    companion object {
        private val owned = mutableSetOf<String>()
        private val clients = mutableListOf<BillingClient>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** Test-only: the subscription becomes owned and connected clients hear of the purchase. */
        @JvmStatic
        fun ownSubscriptionForTest(sku: String) {
            synchronized(owned) { owned.add(sku) }
            synchronized(clients) { clients.toList() }.forEach {
                it.handler.post { it.listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(Purchase(sku))) }
            }
        }

        /** Test-only: back to owning nothing. */
        @JvmStatic
        fun clearOwnedForTest() = synchronized(owned) { owned.clear() }
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

class BillingResult(val responseCode: Int)

class Purchase(val sku: String) {
    class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>?)

    override fun toString() = "Purchase. Json: {\"productId\":\"$sku\"}"
}

class BillingFlowParams private constructor() {
    class Builder internal constructor() {
        fun setSku(sku: String) = this
        fun setType(type: String) = this
        fun build() = BillingFlowParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
