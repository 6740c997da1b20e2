// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments): a payment to check out.
package com.paypal.android.sdk.payments

import java.io.Serializable
import java.math.BigDecimal

class PayPalPayment(val amount: BigDecimal, val currencyCode: String, val shortDescription: String,
                    val paymentIntent: String) : Serializable {
    var shippingAddress: ShippingAddress? = null
        private set

    fun providedShippingAddress(address: ShippingAddress) = apply { shippingAddress = address }

    companion object {
        const val PAYMENT_INTENT_SALE = "sale"
    }
}
