// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments): its background service,
// which does nothing here.
package com.paypal.android.sdk.payments

import android.app.Service
import android.content.Intent
import android.os.IBinder

class PayPalService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val EXTRA_PAYPAL_CONFIGURATION = "com.paypal.android.sdk.paypalConfiguration"
    }
}
