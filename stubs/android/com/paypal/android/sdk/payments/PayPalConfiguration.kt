// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments), a payment service: the
// checkout configuration (nothing reads it here).
package com.paypal.android.sdk.payments

import java.io.Serializable

class PayPalConfiguration : Serializable {
    fun environment(environment: String) = this
    fun clientId(clientId: String) = this

    companion object {
        const val ENVIRONMENT_LIVE = "live"
    }
}
