// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments): a payment to check out;
// it is processable when its amount has at most two decimals.
package com.paypal.android.sdk.payments

import java.io.Serializable
import java.math.BigDecimal

class PayPalPayment(private val amount: BigDecimal, currencyCode: String, shortDescription: String, paymentIntent: String) : Serializable {
    fun providedShippingAddress(address: ShippingAddress) = this

    /**
     * Unlike PayPal's, checks decimals only.
     */
    fun isProcessable() = amount.scale() <= 2

    companion object {
        const val PAYMENT_INTENT_SALE = "sale"
    }
}
