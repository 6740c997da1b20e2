// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments): the PayPal checkout. It
// cannot be reached here, so it answers RESULT_CANCELED (unpaid).
package com.paypal.android.sdk.payments

import android.app.Activity
import android.os.Bundle

class PaymentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        const val EXTRA_PAYMENT = "com.paypal.android.sdk.payments.PaymentActivity.EXTRA_PAYMENT"
        const val EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation"
        const val RESULT_EXTRAS_INVALID = 2
    }
}
