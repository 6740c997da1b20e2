package com.lannoren.appmakerstorenative.billing

import com.android.billingclient.api.Purchase

/**
 * A purchase as BillingProcessor reports it.
 */
class TransactionDetails(val purchase: Purchase) {
    /**
     * The readable form is the Purchase's own string.
     */
    override fun toString() = purchase.toString()
}
