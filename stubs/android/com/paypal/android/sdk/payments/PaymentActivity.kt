// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments): the PayPal checkout. It
// cannot be reached here, so it answers RESULT_CANCELED (unpaid), or RESULT_EXTRAS_INVALID for a
// payment that is not processable.
package com.paypal.android.sdk.payments

import android.app.Activity
import android.os.Bundle

class PaymentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val payment = intent.getSerializableExtra(EXTRA_PAYMENT) as PayPalPayment
        setResult(if (payment.isProcessable()) RESULT_CANCELED else RESULT_EXTRAS_INVALID)
        finish()
    }

    companion object {
        const val EXTRA_PAYMENT = "com.paypal.android.sdk.payments.PaymentActivity.EXTRA_PAYMENT"
        const val EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation"
        const val RESULT_EXTRAS_INVALID = 2
    }
}
