// Stand-in for the Midtrans SDK (com.midtrans.sdk.corekit.core): the payment UI cannot be reached
// here, so every payment flow reports a canceled transaction (unpaid).
package com.midtrans.sdk.corekit.core

import android.content.Context
import com.midtrans.sdk.corekit.callback.TransactionFinishedCallback
import com.midtrans.sdk.corekit.models.snap.TransactionResult

class MidtransSDK(private val callback: TransactionFinishedCallback?) {
    val uiKitCustomSetting = UIKitCustomSetting()

    fun setTransactionRequest(transactionRequest: TransactionRequest) {}

    fun startPaymentUiFlow(context: Context?, snapToken: String?) {
        callback?.onTransactionFinished(TransactionResult(null, null, true))
    }
}

class UIKitCustomSetting {
    var isSkipCustomerDetailsPages = false
}

class TransactionRequest(val orderId: String?, val amount: Double)
