// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments): a shipping address.
package com.paypal.android.sdk.payments

import java.io.Serializable

class ShippingAddress : Serializable {
    var line1: String? = null
        private set

    fun line1(line1: String) = apply { this.line1 = line1 }
}
