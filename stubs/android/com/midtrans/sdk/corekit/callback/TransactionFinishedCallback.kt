// Stand-in for the Midtrans SDK (com.midtrans.sdk.corekit.callback): the end of a payment flow.
package com.midtrans.sdk.corekit.callback

import com.midtrans.sdk.corekit.models.snap.TransactionResult

interface TransactionFinishedCallback {
    fun onTransactionFinished(result: TransactionResult)
}
