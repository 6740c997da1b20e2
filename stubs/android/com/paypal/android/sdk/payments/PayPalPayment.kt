// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments): a payment to check out.
package com.paypal.android.sdk.payments

import java.io.Serializable
import java.math.BigDecimal

class PayPalPayment(amount: BigDecimal, currencyCode: String, shortDescription: String, paymentIntent: String) : Serializable {
    fun providedShippingAddress(address: ShippingAddress) = this

    companion object {
        const val PAYMENT_INTENT_SALE = "sale"
    }
}
